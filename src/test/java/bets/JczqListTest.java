package bets;

import static org.junit.Assert.*;

import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;

import org.junit.Test;

/** The 竞彩足球 lists (让球胜平负, 比分, 总进球, 混合). */
public class JczqListTest extends BetsBase {

    @Test
    public void listsByDatePicksScorePanelAndTheCost() throws Exception {
        openLottery("竞彩足球");
        String first = day(0) + "_001";
        // today's six matches first
        assertTrue(device.screen(), device.screen().contains(" | " + header(0) + " | 共 | 6 | 场 | 周"));
        tap("胜3.19");
        assertEquals("[3]", picked(first));
        tap("胜3.19");
        assertNull(picked(first));
        // a date header folds its matches away and back
        tap(header(0));
        assertFalse(device.screen().contains("曼联"));
        tap(header(0));
        assertTrue(device.screen().contains("曼联"));

        // 比分: 胜 opens the score panel; two scores make 胜(多个)
        tap("waifaView", "全场比分", "胜", "1:0", "2:1");
        assertEquals("[1, 3]", picked(first));
        assertEquals("胜(多个)", text("item_sheng"));

        // 总进球 keys are the goals
        tap("waifaView", "总进球", "13.16");
        assertEquals("[0]", picked(first));

        // 混合: 胜 and 让平 on one match, 平 on another; 2串1 of 2x1 bets costs ¥4
        tap("waifaView", "混合投注", "1.73", "3.78", "3.52", "选好了");
        assertEquals("[rqspf_1, spf_3]", picked(first));
        assertEquals(AicaisdkBetConfirmJjcUI.class, device.top().getClass());
        assertEquals("¥4", text("betMoney"));
        // back to the list: 清空 drops the picks
        tap("sxBtn", "清空");
        assertEquals(AicaisdkJjcCenterUI.class, device.top().getClass());
        assertNull(picked(first));
    }
}
