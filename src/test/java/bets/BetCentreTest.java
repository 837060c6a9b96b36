package bets;

import static org.junit.Assert.*;

import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;

import org.junit.Test;

/** The bet centre (title, play-type switch, bottom bar, leaving with a confirm). */
public class BetCentreTest extends BetsBase {

    @Test
    public void titlePlayTypeSwitchBottomBarAndLeaving() throws Exception {
        openLottery("竞彩足球");
        assertEquals("让球胜平负", text("titleTxt"));
        assertEquals("4071", last("/support/zcmatchlist.do").get("gameId"));

        // the title's arrow opens the play types; one tap switches the list
        tap("waifaView");
        assertTrue(device.screen(), device.screen().startsWith(" | 让球胜平负 | 胜平负 | 全场比分 | 总进球 | 混合投注 | 返回"));
        tap("胜平负");
        assertEquals("胜平负", text("titleTxt"));
        assertEquals("4076", last("/support/zcmatchlist.do").get("gameId"));

        // bottom bar: 选好了 wants two matches, 清空 drops the picks
        tap("胜1.73", "选好了");
        assertEquals("至少选择2场比赛", toast());
        tap("清空");
        assertTrue(AicaisdkSubJjcUI.selectMatchs.isEmpty());

        // leaving with a pick asks first; cancel stays, confirm goes home and drops the picks
        tap("胜1.73", "backTxt");
        assertTrue(device.screen(), device.screen().startsWith(" | 离开提示 | 离开后已选的比赛将被清空，确定离开吗？"));
        tap("diaBtnLeft");
        assertEquals(AicaisdkJjcCenterUI.class, device.top().getClass());
        device.act("back");
        tap("diaBtnRight");
        assertEquals(AicaisdkMainUI.class, device.top().getClass());
        assertTrue(AicaisdkSubJjcUI.selectMatchs.isEmpty());
    }
}
