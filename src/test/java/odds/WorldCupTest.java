package odds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupRankUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupScheduleUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupTeamResultUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupUI;
import com.alrevik.k3xiaomi.ui.usercenter.BbsDetailUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;

/** The World Cup: the home tab's 赛程 and 榜单 tiles, and the hub's news, teams and a team's results. */
public class WorldCupTest extends OddsBase {

    @Test
    public void theScheduleTileShowsTheGroupsThenEachRound() throws Exception {
        home("赛程", 0);
        assertTrue(device.top() instanceof WorldCupScheduleUI);
        assertEquals("2018", last("/info/queryCupScoreRace.do").get("season"));
        assertTrue(screen(), screen().contains("2018世界杯 | 分组赛 | 16强 | 半准决赛 | 准决赛 | 季军赛 | 决赛 | A组"));
        assertTrue(screen().contains("2018-06-14 | 俄罗斯 | 5:0 | 沙特阿拉伯 | (2:0)"));
        assertTrue(screen().contains("H组"));
        device.act("click:16强");
        assertEquals("16强", last("/info/queryCupScoreRace.do").get("round"));
        assertTrue(screen(), screen().contains("决赛 | 时间 | 主队 | 比分 | 客队 | 半场 | 2018-06-30 | 法国 | 4:3 | 阿根廷 | (1:1)"));
        assertFalse(screen().contains("俄罗斯 | 5:0"));
    }

    @Test
    public void theRankTileOpensOnTheStandingsItHighlightsThenTheScorers() throws Exception {
        home("榜单", 0);
        assertTrue(device.top() instanceof WorldCupRankUI);
        assertEquals("分组赛", last("/info/queryCupGroupScore.do").get("round"));
        assertTrue(screen(), screen().contains("积分榜 | 射手榜 | A组 | 排名 | 球队 | 积分 | 赛 | 进 | 失 | 胜 | 平 | 负 | 1 | 乌拉圭 | 9 | 3 | 5 | 0 | 3 | 0 | 0"));
        device.act("click:射手榜");
        assertEquals("2018", last("/info/queryShooterRankList.do").get("season"));
        assertTrue(screen(), screen().contains("1 | 凯恩 | 英格兰 | 6 | 2 |"));
    }

    @Test
    public void theHubsNewsOpenTheArticleAndItsTeamsTheirResults() throws Exception {
        home("资料库", 0);
        row("gridHot", 6);
        assertTrue(device.top() instanceof WorldCupUI);
        device.act("click:footer_news");
        assertEquals("1401", last("/info/newslist.do").get("type"));
        assertTrue(screen(), screen().contains("法国4比2克罗地亚 时隔20年再夺世界杯 | 2018-07-16 08:30"));
        row("listNews", 2);
        assertTrue(device.top() instanceof BbsDetailUI);
        assertTrue(screen().contains("世界杯资讯"));
        WebView web = device.top().findViewById(R.id.webview);
        assertEquals(server.url() + "/transfer/cmsInfo.do?type=1&activityId=140102", shadowOf(web).getLastLoadedUrl());
        device.act("back");

        device.act("click:footer_team");
        assertTrue(screen(), screen().contains("球队风采 | 俄罗斯 | 沙特阿拉伯 | 埃及 | 乌拉圭"));
        row("listTeam", 8);
        assertTrue(device.top() instanceof WorldCupTeamResultUI);
        assertEquals("2", last("/score/queryTeamRecent.do").get("leagueType"));
        assertTrue(screen(), screen().contains("法国 | 日期 | 主队 | 比分 | 客队 | 赛事 | 结果 | 18-07-15 | 法国 | 4:2 | 克罗地亚 | 世界杯 | 胜"));
        assertTrue(screen().contains("18-06-26 | 丹麦 | 0:0 | 法国 | 世界杯 | 平"));
    }
}
