package bets;

import static org.junit.Assert.*;

import org.junit.Test;

/** The league filter of the 竞彩足球 and 北单 lists. */
public class FilterTest extends BetsBase {

    @Test
    public void onlyTheChosenLeaguesAreListed() throws Exception {
        openLottery("竞彩足球");
        tap("筛选");
        assertTrue(device.screen(), device.screen().contains("英超 | 西甲 | 中超 | 欧冠 | 德甲 | 意甲"));
        // invert (all off), then 西甲 alone
        tap("fxBtn", "西甲", "comfirmBtn");
        assertEquals("西甲", last("/support/zcmatchlist.do").get("filters"));
        String screen = device.screen();
        assertTrue(screen, screen.contains("皇马") && screen.contains("马竞"));
        assertFalse(screen, screen.contains("曼联") || screen.contains("拜仁"));
    }
}
