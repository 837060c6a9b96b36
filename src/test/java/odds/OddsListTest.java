package odds;

import static org.junit.Assert.*;

import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.odds.OddsListUI;
import com.alrevik.k3xiaomi.ui.odds.OddsMoreUI;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

/** The odds list (football day by day, the 必发指数 tab, basketball) and one match's odds of every company. */
public class OddsListTest extends OddsBase {

    static String ms(int days) {
        return String.valueOf(LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    @Test
    public void footballOddsDayByDayMarketByMarketAndTheBetfairIndex() throws Exception {
        home("赔率", 0);
        assertTrue(device.top() instanceof OddsListUI);
        assertEquals("101", last("/info/queryMatchListOdds.do").get("queryType"));
        assertEquals(ms(0), last("/info/queryMatchListOdds.do").get("oddsDate"));
        // today: the finished match shows its score, the odds table its companies
        assertTrue(screen(), screen().contains("巴黎圣日耳曼 | 1:1 | (1:0) | 切尔西 | 公司 | 主胜 | 平 | 客胜"));
        assertFalse(screen(), screen().contains("马德里竞技"));
        ((OddsListUI) device.top()).onLoadMore();
        device.settle(1500);
        assertEquals("2", last("/info/queryMatchListOdds.do").get("pn"));
        assertTrue(screen(), screen().contains("马德里竞技 | VS | 瓦伦西亚"));

        device.act("click:date_next_btn");
        assertEquals(ms(1), last("/info/queryMatchListOdds.do").get("oddsDate"));
        assertEquals("a new day starts at its first page", "1", last("/info/queryMatchListOdds.do").get("pn"));
        assertTrue(screen().contains("那不勒斯 | VS | AC米兰"));
        assertFalse(screen().contains("巴黎圣日耳曼"));
        device.act("click:亚赔");
        assertEquals("102", last("/info/queryMatchListOdds.do").get("queryType"));
        assertTrue(screen().contains("上盘 | 盘口 | 下盘"));

        device.act("click:必发指数");
        assertEquals("1", last("/info/queryMatchBF.do").get("pn"));
        assertTrue(screen(), screen().contains("巴黎圣日耳曼 | 1:1 | (1:0) | 切尔西 | 主胜 | 平 | 客胜 | 3.61 | 3.99 | 4.28"));
        device.act("click:查看更多");
        assertEquals("2", last("/info/queryMatchBF.do").get("pn"));
        assertTrue(screen(), screen().contains("阿森纳 | VS | 曼城") && !screen().contains("查看更多"));
        row("list_odds", 1);
        assertTrue("a Betfair row opens nothing", device.top() instanceof OddsListUI);
    }

    @Test
    public void basketballOddsFollowTheBallTypeTheHomeTabLeft() throws Exception {
        home("赔率", 1);
        assertEquals("102", last("/score/queryBKMatchListOdds.do").get("queryType"));
        assertTrue(screen(), screen().contains("勇士(客) | 112:98 | 湖人(主) | 公司 | 客队 | 让分 | 主队"));
        device.act("click:欧赔赔率");
        assertEquals("101", last("/score/queryBKMatchListOdds.do").get("queryType"));
        device.act("click:date_next_btn");
        assertEquals(ms(1), last("/score/queryBKMatchListOdds.do").get("oddsDate"));
        assertTrue(screen().contains("公牛(客) | VS | 骑士(主)"));
    }

    @Test
    public void theListOpensOnTodayWhateverDayTheScoreListShowedFirst() throws Exception {
        Tool.setSharedData(org.robolectric.RuntimeEnvironment.getApplication(), "TODAY", LocalDate.now().minusDays(2).toString());
        home("赔率", 0);
        assertEquals(ms(0), last("/info/queryMatchListOdds.do").get("oddsDate"));
        device.act("click:date_next_btn").act("click:date_next_btn");
        assertEquals(ms(2), last("/info/queryMatchListOdds.do").get("oddsDate"));
        assertTrue(screen(), screen().contains("英超"));
    }

    @Test
    public void aRowOpensEveryCompanysOddsOfThatMatchAndMarket() throws Exception {
        home("赔率", 0);
        device.act("click:亚赔");
        row("list_odds", 2);
        assertTrue(device.top() instanceof OddsMoreUI);
        assertEquals("201502", last("/info/queryMatchOddsInfo.do").get("matchBetId"));
        assertEquals("3", last("/info/queryMatchOddsInfo.do").get("queryType"));
        assertTrue(screen(), screen().contains(" | 亚赔盘口 | 日职联 | 12:00 | 浦和红钻 | 1:0 | 鹿岛鹿角 | (1:0)"));
    }
}
