package bets;

import static org.junit.Assert.*;

import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;

import org.junit.Test;
import standin.StandInServer;

/** The 北单 lists (让球胜平负, 比分, 总进球, 上下单双), and a 北单 bet with its issue. */
public class BjdcListTest extends BetsBase {

    @Test
    public void listsOfTheIssueByDateAndTheirKeys() throws Exception {
        openLottery("北京单场");
        assertEquals("4051", last("/support/dcmatchlist.do").get("gameId"));
        assertTrue(device.screen(), device.screen().contains(" | " + header(0) + " | 共 | 5 | 场 | 1 | 英超 | 19:50 | 曼联 | -1 | 切尔西 | 胜3.19"));
        tap("平3.78");
        assertEquals("[1]", picked("001"));
        // 比分: 北单's panel starts with 胜其他 (key 1)
        tap("waifaView", "全场比分", "胜", "胜其他", "1:0");
        assertEquals("[1, 2]", picked("001"));
        // 总进球 keys count from 1; 上下单双 keys 1-4
        tap("waifaView", "总进球", "13.16");
        assertEquals("[1]", picked("001"));
        tap("waifaView", "上下单双", "下双");
        assertEquals("[4]", picked("001"));
        // match 2 has no SP for 下双: its cell takes no tap
        tap("-");
        assertNull(picked("002"));
    }

    @Test
    public void aSingleMatchBetCarriesTheListsIssue() throws Exception {
        String name = account("50.00");
        openLottery("北京单场");
        tap("胜3.19", "选好了");
        // one match is enough for 北单, as 单关
        assertEquals(AicaisdkBetConfirmJjcUI.class, device.top().getClass());
        assertEquals("单关", text("guoguanTxt"));
        assertEquals("¥2", text("betMoney"));
        // the 北单 bonus is 65% of the SPs
        assertEquals(String.format("¥%.2f", 3.19 * 2 * 0.65), text("maxJiangTxt"));
        tap("betTxt");
        login(name);
        tap("commitBtn");
        StandInServer.Req bet = last("/bet/bd.do");
        assertEquals("4051", bet.get("gameId"));
        assertEquals("40312", bet.get("issueNo"));
        assertEquals("401", bet.get("passType"));
        assertEquals("1(3)", content(bet));
        assertEquals("", bet.get("extendInfo"));
        assertEquals("48.00", server.accounts.find(name).get("balance").getAsString());
    }
}
