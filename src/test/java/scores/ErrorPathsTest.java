package scores;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import com.alrevik.k3xiaomi.ui.score.BKMatchDetailUI;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The error paths the score jobs rest on: a refusal (respCode not ok) and an empty list, on the screens. */
public class ErrorPathsTest extends ScoresBase {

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
