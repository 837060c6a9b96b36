package odds;

import static org.junit.Assert.*;

import com.alrevik.k3xiaomi.ui.gamedb.CupDetailUI;
import com.alrevik.k3xiaomi.ui.gamedb.LeagueDetailUI;

import org.junit.Test;

/** A league's rounds, standings and scorers; a cup's schedule (grouped or flat), seasons, rounds, standings and scorers. */
public class LeagueCupTest extends OddsBase {

    @Test
    public void aLeagueOpensOnItsCurrentRoundStepsAndPicksRoundsAndShowsStandingsAndScorers() throws Exception {
        home("资料库", 0);
        row("gridHot", 0);
        assertTrue(device.top() instanceof LeagueDetailUI);
        assertEquals("", last("/info/queryLeagueScoreRace.do").get("round"));
        assertTrue(screen(), screen().contains("英超2014-2015赛季 | 赛程 | 积分 | 射手榜 | 第8轮"));
        assertTrue(screen().contains("2014-10-04 | 曼联 | VS | 切尔西"));
        device.act("click:tvLeftRound");
        assertEquals("第7轮", last("/info/queryLeagueScoreRace.do").get("round"));
        assertTrue(screen(), screen().contains("第7轮 | 时间 | 主队 | 比分 | 客队 | 半场 | 2014-09-27 | 切尔西 | 1:1 | 利物浦 | (0:1)"));
        device.act("click:linearRound1");
        row("szcRandomGrid", 1);
        assertEquals("第2轮", last("/info/queryLeagueScoreRace.do").get("round"));
        assertTrue(screen(), screen().contains("第2轮 | 时间 | 主队 | 比分 | 客队 | 半场 | 2014-08-23 | 利物浦 | 0:2 | 切尔西"));

        device.act("click:积分");
        assertEquals("2014-2015", last("/info/queryLeagueScore.do").get("season"));
        assertTrue(screen(), screen().contains("1 | 热刺 | 13 | 7 | 4 | 1 | 2 | 12 | 9 | 2 | 切尔西 | 11"));
        device.act("click:射手榜");
        assertTrue(screen(), screen().contains("1 | 阿圭罗 | 曼城 | 9 | 5 | 4 | 2 | 科斯塔 | 切尔西 | 7"));
    }

    @Test
    public void aCupShowsItsRoundFlatOrGroupedWithTheTabsOfThatRoundAndOtherSeasons() throws Exception {
        home("资料库", 0);
        row("gridHot", 5);
        assertTrue(device.top() instanceof CupDetailUI);
        // the current round, a final: a flat list, and no standings tab
        assertTrue(screen(), screen().contains("欧冠 | 赛季： | 2014-2015 | 轮次： | 决赛 | 赛程 | 射手榜 | 时间"));
        assertTrue(screen().contains("2015-06-07 | 尤文图斯 | VS | 马德里竞技"));
        device.act("click:linearRound");
        row("linearSeasonContainer", 0);
        assertEquals("分组赛", last("/info/queryCupScoreRace.do").get("round"));
        assertTrue(screen(), screen().contains("分组赛 | 赛程 | 射手榜 | 积分 | A | 时间"));
        assertTrue(screen().contains("2014-09-17 | 马德里竞技 | 2:2 | 尤文图斯 | (2:2)"));
        assertTrue(screen().contains("尤文图斯 | 2:3 | 奥林匹亚科斯 | (0:3) | B | 时间"));

        device.act("click:积分");
        assertEquals("分组赛", last("/info/queryCupGroupScore.do").get("round"));
        assertTrue(screen(), screen().contains("A | 排名 | 球队 | 积分 | 赛 | 进 | 失 | 胜 | 平 | 负 | 1 | 奥林匹亚科斯 | 5 | 3 | 8 | 7 | 1 | 2 | 0"));
        device.act("click:射手榜");
        assertTrue(screen(), screen().contains("1 | C罗 | 皇家马德里 | 7 | 2 | 莫拉塔"));

        device.act("click:linearSeason");
        row("linearSeasonContainer", 1);
        assertEquals("2013-2014", last("/info/queryCupScoreRace.do").get("season"));
        assertTrue(screen(), screen().contains("2013-2014 | 轮次： | 分组赛 | 赛程 | 射手榜 | 积分 | A | 时间"));
        assertTrue(screen().contains("2013-09-18 | 曼联 | 2:0 | 勒沃库森"));
    }

    @Test
    public void aLeagueTheServerDoesNotKnowSaysSo() throws Exception {
        device.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LeagueDetailUI.class)
                .putExtra("leagueId", "999").putExtra("leagueName", "无此联赛"));
        assertEquals("获取数据失败", toast());
        assertFalse(screen().contains("时间 | 主队"));
    }
}
