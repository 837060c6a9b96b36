package scores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alrevik.k3xiaomi.ui.odds.OddsMoreUI;
import com.alrevik.k3xiaomi.ui.score.BKMatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;
import com.cysabex.sdk.data.CPMatchObject;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;

/** The match screens: football, basketball, the bet button of their odds tabs. */
public class MatchDetailTest extends ScoresBase {

    @Test
    public void aLiveFootballMatchShowsEventsLineUpsAnalysisOddsAndTheFullListAndBetsThroughTheSdk() throws Exception {
        scoreList(false);
        row(4);
        assertTrue(device.top() instanceof MatchDetailUI);
        assertEquals("2107", last("/info/queryMatchEvent.do").get("matchBetId"));
        assertTrue(device.screen().contains("阿森纳 | 3 | 67 | ' | 2:1 | (1:1)"));
        assertTrue(device.screen().contains("林一帆 | 12' | 30' | 孙浩 | 38' | 郑凯"));
        device.act("click:阵容");
        assertTrue(device.screen().contains("林一帆 | 前锋 | 郑凯 | 周博 | 前锋 | 暂无数据 | 吴越 | 中场 | 孙浩"));
        device.act("click:分析");
        String analysis = device.screen();
        assertTrue(analysis.contains("两队 | 阿森纳 | 近 | 3 | 场 | 交锋 | : | 2 | 胜 | 1 | 平 | 0 | 负"));
        assertTrue(analysis.contains("英超 | 切尔西 | 0 | : | 1 | 阿森纳 | 胜"));
        assertTrue(analysis.contains("积分 | 排名 | 总 | 4 | 3 | 1 | 0 | 6 | 2 | 4 | 10 | 3"));
        leftBeforeItsReply();
        device.act("click:赔率");
        assertEquals("1", last("/info/queryMatchOddsInfo.do").get("queryType"));
        assertTrue(device.screen().contains("主胜 | 61 | 平 | 23 | 客胜 | 16"));
        assertTrue(device.screen().contains("澳门 | 初 | 0.92 | 半球 | 0.94 | 即 | 0.88 | 半球/一球 | 0.98"));
        device.act("click:威廉希尔");
        assertTrue(device.top() instanceof OddsMoreUI);
        assertEquals("2", last("/info/queryMatchOddsInfo.do").get("queryType"));
        assertTrue(device.screen().contains("易胜博 | 1.97 | 1.97") && !device.screen().contains("半球"));

        device.act("back");
        Intent bet = bet();
        assertEquals(6, bet.getIntExtra("pageId", 0));
        CPMatchObject match = (CPMatchObject) bet.getSerializableExtra("cPMatchObject");
        assertEquals("阿森纳", match.homeTeam);
        assertEquals("热刺", match.guestTeam);
    }

    @Test
    public void aFootballMatchOnSaleIsPinnedOnTopOfTheSdkList() throws Exception {
        scoreList(false);
        row(6);
        device.act("click:赔率");
        bet();
        String list = device.screen();
        assertTrue(list, list.indexOf("山东泰山 | -1 | 北京国安") < list.indexOf("曼联"));
    }

    @Test
    public void aLiveBasketballGameShowsItsFourTabsAndBetsThroughTheSdk() throws Exception {
        scoreList(true);
        row(3);
        assertTrue(device.top() instanceof BKMatchDetailUI);
        assertTrue(device.screen().contains("火箭(客) | 27 | 24 | 14 | 65 | 勇士(主) | 30 | 26 | 18 | 74"));
        assertTrue(device.screen().contains("蓝天 | 18 | 得分 | 林涛 | 24"));
        device.act("click:阵容");
        assertTrue(device.screen().contains("正选 | 正选 | PG | 蓝天 | PG | 林涛"));
        device.act("click:分析");
        assertEquals("1610612745", last("/score/queryBKAnalysis.do").get("awayTeamId"));
        assertTrue(device.screen().contains("胜 | 3 | 负 | 3 | 胜率 | 50.00% | 负率 | 50.00% | 赛区 | 西部 | 排名 | 2"));
        assertTrue(device.screen().contains("NBA | 火箭 | 101 | : | 112 | 勇士 | 主负"));
        leftBeforeItsReply();
        device.act("click:赔率");
        assertTrue(device.screen().contains("主胜 | 71 | 客胜 | 29"));
        assertTrue(device.screen().contains("澳门 | 初 | 0.90 | -5.5 | 0.90 | 即 | 0.85 | -7.5 | 0.95"));
        device.act("click:澳门");
        assertTrue(device.top() instanceof OddsMoreUI);
        assertEquals("3", last("/score/queryBKMatchOddsInfo.do").get("queryType"));
        assertTrue(device.screen().contains("让分赔率") && device.screen().contains("易胜博"));

        device.act("back");
        Intent bet = bet();
        assertEquals(7, bet.getIntExtra("pageId", 0));
        assertEquals("勇士", ((CPMatchObject) bet.getSerializableExtra("cPMatchObject")).homeTeam);
    }

    /** The odds tab left for the line-ups before its reply comes: the reply shows nowhere. */
    private void leftBeforeItsReply() throws Exception {
        device.find("赔率").performClick();
        device.find("阵容").performClick();
        device.settle(1500);
        assertFalse(device.screen(), device.screen().contains("投注本场"));
    }

    /** Taps the odds tab's 投注本场: the intent it starts, once the device has followed it into the SDK. */
    private Intent bet() throws Exception {
        Activity detail = device.top();
        detail.findViewById(R.id.btnLottery).performClick();
        Intent bet = shadowOf(detail).peekNextStartedActivity();
        device.settle(1500);
        assertEquals(AicaisdkMainUI.class.getName(), bet.getComponent().getClassName());
        assertTrue(device.top().getClass().getName().startsWith("com.cysabex.sdk."));
        return bet;
    }
}
