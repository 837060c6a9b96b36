package bets;

import static org.junit.Assert.*;

import org.junit.Test;

/** The 竞彩篮球 list (胜负, 让分胜负, 大小分). */
public class JclqListTest extends BetsBase {

    @Test
    public void listByDateAndTheButtonsKeys() throws Exception {
        openLottery("竞彩篮球");
        assertEquals("4061", last("/support/lcmatchlist.do").get("gameId"));
        assertTrue(device.screen(), device.screen().contains(" | " + header(0) + " | 共 | 3 | 场 | 周"));
        assertTrue(device.screen(), device.screen().contains("湖人(主) | VS | 凯尔特人(客) | 1.55 | 2.35 | 主胜 SP 1.47 | 主负 SP 2.23"));
        tap("主胜 SP 1.47", "主负 SP 2.75");
        assertEquals("[1]", picked(day(0) + "_301"));
        assertEquals("[2]", picked(day(0) + "_302"));
        // 让分胜负 shows the handicap; 大小分 the total, with 大分 on the right keyed 1
        tap("waifaView", "让分胜负");
        assertTrue(device.screen(), device.screen().contains("湖人(主) | -4.5 | 凯尔特人(客)"));
        tap("waifaView", "大小分", "大分 SP 1.80");
        assertTrue(device.screen(), device.screen().contains("湖人(主) | 205.5 | 凯尔特人(客)"));
        assertEquals("[1]", picked(day(0) + "_301"));
        // an option the server gives no SP for takes no tap
        tap("小分 SP null");
        assertNull(picked(day(0) + "_303"));
        assertEquals("4064", last("/support/lcmatchlist.do").get("gameId"));
    }
}
