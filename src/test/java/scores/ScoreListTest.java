package scores;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.score.AWeekScoreUI;
import com.alrevik.k3xiaomi.ui.score.BKMatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchFilter;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI2;
import com.msftiygiy.utfu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The score lists: K1 live list, K2 results, K3 the week, K4 the league filter. */
public class ScoreListTest extends ScoresBase {

    @Test
    public void theTeamTileListsTodaysMatchesByStatePageByPageAndARowOpensTheMatch() throws Exception {
        scoreList(false);
        assertTrue(device.top() instanceof ScoreListUI);
        assertEquals("0", last("/info/queryMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("上海海港 | 1:0"));
        ListView list = device.top().findViewById(R.id.list_score);
        assertEquals(8, list.getAdapter().getCount() - 2);

        more(R.id.list_score);
        assertEquals("2", last("/info/queryMatchList.do").get("pn"));
        assertEquals(10, list.getAdapter().getCount() - 2);

        device.act("click:进行中");
        assertEquals("1", last("/info/queryMatchList.do").get("matchType"));
        String live = device.screen();
        assertTrue(live.contains("阿森纳 | 2:1") && live.contains("塞维利亚") && !live.contains("上海海港"));

        int asked = received("/info/queryMatchList.do").size();
        pullDown(R.id.list_score);
        assertEquals(asked + 1, received("/info/queryMatchList.do").size());
        assertEquals("1", last("/info/queryMatchList.do").get("matchType"));

        row(1);
        assertTrue(device.top() instanceof MatchDetailUI);
        assertTrue(device.screen().contains("阿森纳"));
    }

    @Test
    public void theScoreTileListsBasketballAndARowOpensTheGame() throws Exception {
        scoreList(true);
        assertEquals("0", last("/score/queryBKMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("凯尔特人"));
        device.act("click:进行中");
        assertTrue(device.screen().contains("勇士") && !device.screen().contains("凯尔特人"));
        row(1);
        assertTrue(device.top() instanceof BKMatchDetailUI);
        assertTrue(device.screen().contains("勇士") && device.screen().contains("火箭"));
    }

    @Test
    public void theResultsListOpensOnFinishedMatches() throws Exception {
        Config.bollType = 0;
        device.start(new Intent(RuntimeEnvironment.getApplication(), ScoreListUI2.class));
        assertEquals("3", last("/info/queryMatchList.do").get("matchType"));
        String shown = device.screen();
        assertTrue(shown.contains("赛果") && shown.contains("曼城 | 3:1") && !shown.contains("阿森纳"));
        row(2);
        assertTrue(device.top() instanceof MatchDetailUI);
        assertTrue(device.screen().contains("曼城") && device.screen().contains("3:1"));
    }

    @Test
    public void theWeekScreenStepsThroughTheDaysOfSchedulesAndResults() throws Exception {
        scoreList(false);
        device.act("click:更多");
        assertTrue(device.top() instanceof AWeekScoreUI);
        assertEquals("5", last("/info/queryMatchList.do").get("matchType"));
        // the schedules start tomorrow, the results yesterday, whichever day the list showed first
        assertTrue(device.screen().contains("利物浦 | VS | 曼城") && !device.screen().contains("阿森纳"));
        device.act("click:date_next_btn");
        assertTrue(device.screen().contains("切尔西 | VS | 曼联") && !device.screen().contains("利物浦"));
        device.act("click:一周完场比分");
        assertEquals("4", last("/info/queryMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("曼城 | 3:1") && !device.screen().contains("马竞"));
        device.act("click:date_previous_btn");
        assertTrue(device.screen().contains("马竞 | 0:0") && !device.screen().contains("曼城"));
        // the title's sport switch goes back to the first tab, the schedule
        device.act("click:足球比分").act("pick:1");
        assertEquals("5", last("/score/queryBKMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("凯尔特人 | VS | 湖人"));

        scoreList(true);
        device.act("click:更多");
        assertTrue(device.screen().contains("凯尔特人 | VS | 湖人") && device.screen().contains("马刺"));
        device.act("click:一周完场比分");
        assertEquals("4", last("/score/queryBKMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("热火 | 95:98") && !device.screen().contains("马刺"));
        device.act("click:篮球比分").act("pick:0");
        assertEquals("5", last("/info/queryMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("利物浦 | VS | 曼城"));
    }

    @Test
    public void theFilterButtonOffersTheListedLeaguesAndTheListKeepsTheChosenOnes() throws Exception {
        scoreList(false);
        device.act("click:titlebtnright");
        assertTrue(device.top() instanceof MatchFilter);
        assertTrue(device.screen().contains("中超 | 英超 | 西甲 | 欧冠"));
        device.act("click:search_none");
        device.act("click:英超");
        device.act("click:search_ok");
        assertTrue(device.top() instanceof ScoreListUI);
        assertEquals("6", last("/info/queryMatchList.do").get("matchType"));
        assertEquals("英超|_0", last("/info/queryMatchList.do").get("filters"));
        String shown = device.screen();
        assertTrue(shown.contains("曼城") && shown.contains("阿森纳") && !shown.contains("中超") && !shown.contains("西甲"));
    }
}
