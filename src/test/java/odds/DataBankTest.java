package odds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alrevik.k3xiaomi.ui.gamedb.ChoicenessUI;
import com.alrevik.k3xiaomi.ui.gamedb.CupDetailUI;
import com.alrevik.k3xiaomi.ui.gamedb.DataSearchResultUI;
import com.alrevik.k3xiaomi.ui.gamedb.LeagueDetailUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupUI;
import com.alrevik.k3xiaomi.ui.usercenter.BbsDetailUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;

/** The data bank's lists and search, a search's or an area's leagues, the NBA news of the basketball data bank. */
public class DataBankTest extends OddsBase {

    @Test
    public void hotIntercontinentalAndContinentListsAndTheHotLeaguesOpenTheirScreens() throws Exception {
        home("资料库", 0);
        assertTrue(device.top() instanceof ChoicenessUI);
        assertTrue(screen(), screen().contains("热门 | 洲际 | 欧洲 | 美洲 | 亚洲 | 非洲 | 英超 | 西甲 | 德甲 | 意甲 | 中超 | 欧冠 | 世界杯 | 足总杯"));
        device.act("click:洲际");
        assertTrue(screen().contains("非洲 | 欧洲赛事 | 亚洲赛事 | 世界赛事"));
        device.act("click:亚洲");
        assertEquals("3", last("/info/queryInternationCountrys.do").get("area"));
        assertTrue(screen().endsWith("非洲 | 中国 | 日本"));

        device.act("click:热门");
        row("gridHot", 0);
        assertTrue(device.top() instanceof LeagueDetailUI);
        assertEquals("36", last("/info/queryLeagueScoreRace.do").get("leagueId"));
        device.act("back");
        row("gridHot", 5);
        assertTrue(device.top() instanceof CupDetailUI);
        device.act("back");
        row("gridHot", 6);
        assertTrue(device.top() instanceof WorldCupUI);
        assertEquals("71", last("/info/queryCupScoreRace.do").get("leagueId"));
    }

    @Test
    public void aSearchListsTheLeaguesByNameAndAnEmptyOneIsRefused() throws Exception {
        home("资料库", 0);
        device.act("click:btnSearch");
        assertEquals(getString(R.string.aicaibf_search_canotnull), toast());
        assertTrue(device.top() instanceof ChoicenessUI);
        device.act("type:etSearch=杯");
        device.act("click:btnSearch");
        assertTrue(device.top() instanceof DataSearchResultUI);
        assertEquals("杯", last("/info/queryFilterLeague.do").get("Filters"));
        assertTrue(screen(), screen().endsWith(" | 搜索结果 | 足总杯 | 世界杯"));
    }

    @Test
    public void anAreasLeaguesOpenTheLeagueOrTheCup() throws Exception {
        home("资料库", 0);
        device.act("click:欧洲");
        row("gridHot", 0);
        assertEquals("c1", last("/info/queryCountryAreaLeagues.do").get("orgId"));
        assertTrue(screen(), screen().endsWith(" | 英格兰 | 英超 | 足总杯"));
        row("listSearchResult", 1);
        assertTrue(device.top() instanceof CupDetailUI);
        assertEquals("67", last("/info/queryCupScoreRace.do").get("leagueId"));
        device.act("back");
        row("listSearchResult", 0);
        assertTrue(device.top() instanceof LeagueDetailUI);
    }

    @Test
    public void theWorldCupOpensOnTheFirstTap() throws Exception {
        home("资料库", 0);
        device.act("click:洲际");
        row("gridHot", 2);
        assertTrue(screen(), screen().endsWith(" | 世界赛事 | 世界杯"));
        row("listSearchResult", 0);
        assertTrue(device.top() instanceof WorldCupUI);
    }

    @Test
    public void theBasketballDataBankIsTheNbaNewsWithMoreAndItsArticles() throws Exception {
        home("资料库", 1);
        assertEquals("1407", last("/info/newslist.do").get("type"));
        assertTrue(screen(), screen().contains("勇士锁定西部头号种子 库里当选常规赛MVP呼声最高 | 2015-04-16 12:20"));
        assertFalse(screen().contains("灰熊主场击败开拓者"));
        device.act("click:查看更多");
        assertEquals("2", last("/info/newslist.do").get("pn"));
        assertTrue(screen(), screen().contains("灰熊主场击败开拓者 加索尔两双 | 2015-04-08 11:00 | 无更多内容"));
        row("lvInformation", 1);
        assertTrue(device.top() instanceof BbsDetailUI);
        assertTrue(screen().contains("篮球资讯"));
        WebView web = device.top().findViewById(R.id.webview);
        assertEquals(server.url() + "/transfer/cmsInfo.do?type=1&activityId=140701", shadowOf(web).getLastLoadedUrl());
    }

    static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
