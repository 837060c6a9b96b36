package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.TuijianActivity;
import com.alrevik.k3xiaomi.ui.gamedb.ChoicenessUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupRankUI;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupScheduleUI;
import com.alrevik.k3xiaomi.ui.odds.OddsListUI;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.ShouYeActivity;
import com.bf.zuqiubifen360.activity.fragment.Moni11x5Fragment;
import com.bf.zuqiubifen360.activity.fragment.MonissqFragment;

import org.junit.Test;

/** The home tab: tiles and simulator tabs, the prize form, the simulated draws. */
public class HomeTabTest extends HomeBase {

    @Test
    public void tilesOpenTheirScreensAndTheSimulatorTabsSwap() throws Exception {
        Activity home = tab(null);
        assertTrue(home instanceof ShouYeActivity);
        int[] tiles = {R.id.ssq, R.id.dlt, R.id.fc3d, R.id.pl3, R.id.pl5, R.id.k3, R.id.x5, R.id.ssc};
        int[] types = {7, 0, 1, 5, 6, 3, 2, 4};
        String[] names = {"双色球", "大乐透", "福彩3d", "北京赛车", "排列5", "快三", "11选5", "重庆时时彩"};
        for (int i = 0; i < tiles.length; i++) {
            tap(home, tiles[i]);
            Intent in = started();
            assertEquals(TuijianActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(types[i], in.getIntExtra("type", -1));
            assertEquals(names[i], in.getStringExtra("name"));
        }
        tap(home, R.id.bifenLayout);
        assertEquals(ScoreListUI.class.getName(), started().getComponent().getClassName());
        assertEquals(1, Config.bollType);
        tap(home, R.id.qiuduiLayout);
        assertEquals(ScoreListUI.class.getName(), started().getComponent().getClassName());
        assertEquals(0, Config.bollType);
        tap(home, R.id.peilvLayout);
        assertEquals(OddsListUI.class.getName(), started().getComponent().getClassName());
        tap(home, R.id.ziliaoLayout);
        assertEquals(ChoicenessUI.class.getName(), started().getComponent().getClassName());
        tap(home, R.id.saichengLayout);
        Intent schedule = started();
        assertEquals(WorldCupScheduleUI.class.getName(), schedule.getComponent().getClassName());
        assertEquals("71", schedule.getStringExtra("leagueId"));
        tap(home, R.id.bangdanLayout);
        Intent rank = started();
        assertEquals(WorldCupRankUI.class.getName(), rank.getComponent().getClassName());
        assertEquals("71", rank.getStringExtra("leagueId"));

        assertTrue(shown(home) instanceof MonissqFragment);
        tap(home, R.id.other);
        assertTrue(shown(home) instanceof Moni11x5Fragment);
        assertNotNull(shown(home).getView().findViewById(R.id.k19));
        tap(home, R.id.ssq1);
        assertTrue(shown(home) instanceof MonissqFragment);
        assertNull(shown(home).getView().findViewById(R.id.k19));
    }

    @Test
    public void thePrizeFormAsksForEachFieldThenAnswers() throws Exception {
        Activity home = tab(null);
        tap(home, R.id.btn);
        assertEquals("红球不能为空", toast());
        ((EditText) home.findViewById(R.id.hq)).setText("01 05 12 19 23 30");
        tap(home, R.id.btn);
        assertEquals("蓝球不能为空", toast());
        tap(home, R.id.cdltTv);
        tap(home, R.id.cz3Iv);
        ((EditText) home.findViewById(R.id.lq)).setText("07");
        tap(home, R.id.btn);
        device.settle(1000);
        assertEquals("很遗憾没有中奖！", toast());
        // against the latest draws: 双色球 02 03 10 13 21 33|04, 大乐透 06 11 26 29 32|05 09
        assertEquals("201", last("/support/lastopen.do").get("gameIds"));
        ((EditText) home.findViewById(R.id.hq)).setText("6,11,26,29,1");
        ((EditText) home.findViewById(R.id.lq)).setText("9 12");
        tap(home, R.id.btn);
        device.settle(1000);
        assertEquals("恭喜您中了五等奖！", toast());
        tap(home, R.id.cssqTv);
        ((EditText) home.findViewById(R.id.hq)).setText("2 3 10 13 21 5");
        ((EditText) home.findViewById(R.id.lq)).setText("04");
        tap(home, R.id.btn);
        device.settle(1000);
        assertEquals("101", last("/support/lastopen.do").get("gameIds"));
        assertEquals("恭喜您中了三等奖！", toast());
    }

    @Test
    public void theSsqAndDltDrawShowsDistinctBallsWithinEachGamesRange() throws Exception {
        View sim = shown(tab(null)).getView();
        int[] k = {R.id.k1, R.id.k2, R.id.k3, R.id.k4, R.id.k5, R.id.k6, R.id.k7, R.id.k8, R.id.k9, R.id.k10, R.id.k11, R.id.k12, R.id.k13, R.id.k14};
        String[] kind = {"red", "red", "red", "red", "red", "red", "blue", "red", "red", "red", "red", "red", "blue", "blue"};
        int[] max = {33, 33, 33, 33, 33, 33, 16, 35, 35, 35, 35, 35, 12, 12};
        // a draw of six reds from 33 repeats a number more often than not, so ten draws show a repeat
        for (int draw = 0; draw < 10; draw++) {
            sim.findViewById(R.id.begin).performClick();
            assertEquals(View.VISIBLE, sim.findViewById(R.id.back1).getVisibility());
            assertEquals(View.GONE, sim.findViewById(R.id.k1).getVisibility());
            device.settle(1500);
            java.util.Set<String> drawn = new java.util.HashSet<>();
            for (int i = 0; i < k.length; i++) {
                String group = i < 6 ? "ssq" : i < 7 ? "ssqBlue" : i < 12 ? "dlt" : "dltBack";
                assertTrue(drawn.toString(), drawn.add(group + assertBall(sim, k[i], kind[i], 1, max[i])));
            }
        }
        assertEquals(View.GONE, sim.findViewById(R.id.back1).getVisibility());
        assertEquals("重新模拟", text(sim, R.id.begin));
    }

    @Test
    public void the11x5DrawShowsBallsWithinEachSlotsRange() throws Exception {
        Activity home = tab(null);
        tap(home, R.id.other);
        View sim = shown(home).getView();
        sim.findViewById(R.id.begin).performClick();
        assertEquals(View.GONE, sim.findViewById(R.id.k19).getVisibility());
        device.settle(1500);
        for (int i = 1; i <= 19; i++) {
            int id = home.getResources().getIdentifier("k" + i, "id", home.getPackageName());
            assertBall(sim, id, "red", i <= 5 ? 1 : 0, i <= 5 ? 11 : 8);
        }
        assertEquals("重新模拟", text(sim, R.id.begin));
    }

    /** The ball at id is shown and is the image named kind+N, min <= N <= max; returns that name. */
    private static String assertBall(View sim, int id, String kind, int min, int max) {
        ImageView v = sim.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        String name = sim.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
        assertTrue(name, name.startsWith(kind));
        int n = Integer.parseInt(name.substring(kind.length()));
        assertTrue(name, n >= min && n <= max);
        return name;
    }

    private static Fragment shown(Activity home) {
        Fragment f = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.content);
        return f != null && f.isVisible() ? f : null;
    }
}
