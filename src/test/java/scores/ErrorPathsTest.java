package scores;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import com.alrevik.k3xiaomi.data.FocusBean;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchPlayerBean;
import com.alrevik.k3xiaomi.ui.score.BKMatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;
import com.alrevik.k3xiaomi.xmlparsar.FocusParser;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchPlayerParser;
import com.velteren.basexml.BaseHandler;
import com.velteren.http.NetHttpCon;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The error paths the score jobs rest on: a refusal (respCode not ok) and an empty list, in the parsers and on the screens. */
public class ErrorPathsTest extends ScoresBase {

    /** The server's reply to a path, read by a parser as the app's network layer reads XML. */
    static <T> T parse(String path, BaseHandler parser) throws Exception {
        try (InputStream in = new ByteArrayInputStream(new URL(server.url() + path).openStream().readAllBytes())) {
            @SuppressWarnings("unchecked")
            T bean = (T) new NetHttpCon(null).parser(in, parser);
            return bean;
        }
    }

    static String body(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void theListParsersReadARefusalAndAnEmptyList() throws Exception {
        MatchListBean refused = parse("/info/queryMatchList.do?matchType=99&pn=1&ps=8", new MatchListParser());
        assertEquals("9999", refused.getRespCode());
        assertEquals("参数错误", refused.getRespMesg());
        MatchListBean empty = parse("/info/queryMatchList.do?matchType=6&filters=%E5%BE%B7%E7%94%B2%7C_0&filterType=1&pn=1&ps=8", new MatchListParser());
        assertEquals("0000", empty.getRespCode());
        assertEquals(0, empty.getTp());
        assertTrue(empty.getMatchScoreList().isEmpty());

        BKMatchListBean bkRefused = BKMatchListParser.getBean(body("/score/queryBKMatchList.do?matchType=8&pn=1&ps=8"));
        assertEquals("1111", bkRefused.getRespCode());
        assertEquals("用户未登录", bkRefused.getRespMesg());
        BKMatchListBean bkEmpty = BKMatchListParser.getBean(body("/score/queryBKMatchList.do?matchType=4&matchDate=0&pn=1&ps=8"));
        assertEquals("0000", bkEmpty.getRespCode());
        assertTrue(bkEmpty.getMatchScoreList().isEmpty());

        FocusBean focus = parse("/info/addUserFocusMatch.do?matchBetId=2107&dataType=1", new FocusParser());
        assertEquals("用户未登录", focus.getRespMesg());
        MatchPlayerBean noLineUp = parse("/info/queryTeamPlayer.do?matchBetId=2109", new MatchPlayerParser());
        assertEquals("0000", noLineUp.getRespCode());
        assertTrue(noLineUp.getVectorPlayer().isEmpty());
    }

    Bundle football(String id, int state) {
        Bundle b = new Bundle();
        for (String[] kv : new String[][] {{"matchBetId", id}, {"leagueName", "中超"}, {"matchTime", "2026-01-01 19:35"}, {"onTime", ""},
                {"hostTeamName", "山东泰山"}, {"guestTeamName", "北京国安"}, {"hostRank", ""}, {"guestRank", ""}, {"letPoint", "0"},
                {"leagueType", "1"}, {"matchStateDesc", ""}}) {
            b.putString(kv[0], kv[1]);
        }
        b.putInt("matchStateIndex", state);
        return b;
    }

    /** Each tab's toast, for the tabs in order. */
    String tabs(String... tabs) throws Exception {
        StringBuilder seen = new StringBuilder();
        for (String tab : tabs) {
            ShadowToast.reset();
            device.act("click:" + tab);
            seen.append(tab).append(":").append(toast()).append(" ");
        }
        return seen.toString().trim();
    }

    @Test
    public void aFootballMatchTheServerRefusesSaysSoOnEveryTabAndOneWithoutDataSaysThereIsNone() throws Exception {
        device.start(new Intent(RuntimeEnvironment.getApplication(), MatchDetailUI.class).putExtra("bundleKey", football("9999", 1)));
        assertEquals("获取数据失败", toast());
        assertEquals("阵容:获取数据失败 分析:获取数据失败 赔率:获取数据失败", tabs("阵容", "分析", "赔率"));

        device.start(new Intent(RuntimeEnvironment.getApplication(), MatchDetailUI.class).putExtra("bundleKey", football("2109", 0)));
        assertEquals("实况:暂无数据 阵容:暂无数据", tabs("实况", "阵容"));
        device.act("click:赔率");
        assertTrue(device.screen().contains("亚盘") && !device.screen().contains("投注数据"));
    }

    @Test
    public void aBasketballGameTheServerRefusesSaysSoOnEveryTab() throws Exception {
        Bundle b = football("9999", 0);
        b.putInt("matchStatus", 52);
        b.putString("awayQScore", "1");
        b.putString("hostQScore", "2");
        device.start(new Intent(RuntimeEnvironment.getApplication(), BKMatchDetailUI.class).putExtra("bundleKey", b));
        assertEquals("获取数据失败", toast());
        assertEquals("阵容:比赛不存在 分析:获取数据失败 赔率:获取数据失败", tabs("阵容", "分析", "赔率"));
    }
}
