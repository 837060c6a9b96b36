package sdk;

import static org.junit.Assert.*;

import com.alrevik.k3xiaomi.tools.Tool;
import com.cysabex.sdk.data.CPMatchObject;
import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;

import org.junit.Test;

/** The SDK home (lottery hall, best-bet line) and the page ids the app opens it with. */
public class SdkHomeTest extends SdkBase {

    private LotteryBean bean() {
        assertEquals(AicaisdkJjcCenterUI.class, device.top().getClass());
        return (LotteryBean) device.top().getIntent().getSerializableExtra("bean");
    }

    @Test
    public void theHallRowsAndTheServersBestBetOpenTheirLotteries() throws Exception {
        openSdkHome();
        // 我的彩票 sends page id 11, which the home leaves as it is: the hall with the server's line
        String screen = device.screen();
        assertTrue(screen, screen.contains("竞彩篮球，今晚NBA焦点战开售 | 立即投注 | 竞彩足球 | 竞彩篮球 | 胜负彩 | 任9 | 北京单场"));
        assertEquals("20", last("/support/serviceDemand.do").get("customType"));

        device.act("click:北京单场");
        assertEquals("405", bean().id);
        device.act("back");
        assertEquals(AicaisdkMainUI.class, device.top().getClass());
        device.act("click:立即投注");
        assertEquals("406", bean().id);
    }

    @Test
    public void eachPageIdTheAppSendsOpensItsPageWithTheMatch() throws Exception {
        openSdkHome();
        String[][] pages = {{"6", "407"}, {"7", "406"}, {"8", "405"}, {"10", "401"}};
        for (String[] p : pages) {
            // as a match detail's bet button sends it
            Tool.gotoSDK(device.top(), "巴西", "阿根廷", Integer.parseInt(p[0]));
            device.settle(1500);
            assertEquals(p[0], p[1], bean().id);
            CPMatchObject match = (CPMatchObject) device.top().getIntent().getSerializableExtra("cPMatchObject");
            if (p[0].equals("6") || p[0].equals("7")) {
                assertEquals("巴西", match.homeTeam);
                assertEquals("阿根廷", match.guestTeam);
            } else {
                assertNull(match);
            }
        }
    }
}
