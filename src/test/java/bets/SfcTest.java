package bets;

import static org.junit.Assert.*;

import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.bet.sfc.AicaisdkBetConfirmSfcUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;
import standin.StandInServer;

/** The 胜负彩/任九 list of the current or next issue, 任九's bankers, and the bet (/bet/betPlan.do). */
public class SfcTest extends BetsBase {

    /** Taps an option (item_sheng, item_ping, item_fu) of a list row. */
    private void pick(int row, int id) throws Exception {
        row(row).findViewById(id).performClick();
        device.settle(100);
    }

    @Test
    public void theIssuesMatchesAndRenjiusBankerCap() throws Exception {
        openLottery("胜负彩");
        assertEquals("401", last("/support/gameissue.do").get("gameId"));
        assertEquals("14035", last("/support/matchlist.do").get("issueNo"));
        assertTrue(device.screen(), device.screen().contains(" | 当前期 | 下一期 | 1 | 英超 | 19:30 | 曼联 | VS | 切尔西 | 3 | 胜1.94"));
        tap("胜1.94");
        assertEquals("[3]", picked("001"));
        // the next issue's matches; the picks go
        tap("nextTxt");
        assertEquals("14036", last("/support/matchlist.do").get("issueNo"));
        assertTrue(device.screen(), device.screen().contains(" | 1 | 荷甲 | 19:30 | 阿贾克斯 | VS | 埃因霍温"));
        assertTrue(AicaisdkSubJjcUI.selectMatchs.isEmpty());

        // 任九: nine matches, and at most eight bankers on the confirm screen
        device.act("back");
        tap("任9");
        for (int i = 0; i < 9; i++) {
            pick(i, R.id.item_sheng);
        }
        tap("选好了");
        assertEquals(AicaisdkBetConfirmSfcUI.class, device.top().getClass());
        assertEquals("¥2", text("betMoney"));
        for (int i = 0; i < 8; i++) {
            row(i).findViewById(R.id.item_dan).performClick();
        }
        assertEquals("¥2", text("betMoney"));
        row(8).findViewById(R.id.item_dan).performClick();
        assertEquals("设胆不能超过9个", toast());
        assertFalse((Boolean) AicaisdkSubJjcUI.selectMatchs.get("009").get(2));
    }

    @Test
    public void aFourteenMatchBetReachesTheServerWithItsIssue() throws Exception {
        String name = account("20.00");
        openLottery("胜负彩");
        for (int i = 0; i < 14; i++) {
            pick(i, R.id.item_sheng);
        }
        pick(3, R.id.item_ping);
        tap("选好了");
        assertEquals(AicaisdkBetConfirmSfcUI.class, device.top().getClass());
        assertEquals("14", text("betCountTxt"));
        assertEquals("¥4", text("betMoney"));
        tap("betTxt");
        login(name);
        assertTrue(device.screen(), device.screen().contains("注数: | 2 | 金额: | ¥4"));
        tap("commitBtn");
        StandInServer.Req bet = last("/bet/betPlan.do");
        assertEquals("401", bet.get("gameId"));
        assertEquals("14035-1", bet.get("multiples"));
        assertEquals("4", bet.get("amount"));
        assertEquals("264%3|3|3|1,3|3|3|3|3|3|3|3|3|3|3", content(bet));
        assertEquals("16.00", server.accounts.find(name).get("balance").getAsString());
        assertTrue(device.screen(), device.screen().startsWith(" | 投注提示 | 投注成功"));
    }
}
