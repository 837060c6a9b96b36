package home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrevik.k3xiaomi.ui.TuijianActivity;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.KJListUI;
import com.bf.zuqiubifen360.activity.KaijiangDetailActivity;
import com.bf.zuqiubifen360.activity.kaijiangDetailPrizeActivity;

import host.Device;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import org.junit.Test;
import standin.StandInServer;

/** Draws: the latest draw of each lottery (tab 1), the draw history, its detail and the lottery menu. */
public class DrawsTest extends HomeBase {

    @Test
    public void theDrawTabShowsTheLatestDrawOfEachLottery() throws Exception {
        device.start(Device.launcher()).settle(3000);
        device.act("click:footer_score");
        Activity draws = embedded();
        assertTrue(draws instanceof KJListUI);
        List<StandInServer.Req> asked = received("/support/lastopen.do");
        assertEquals("101-201-204-104-202-203-305-102-308-307", asked.get(asked.size() - 1).get("gameIds"));
        ListView list = draws.findViewById(R.id.lvKJ);
        assertEquals(10, list.getAdapter().getCount());
        View ssq = list.getAdapter().getView(0, null, list);
        assertEquals("双色球", text(ssq, R.id.tvKJCZ));
        assertEquals("2024062", text(ssq, R.id.tvKJTerm));
        assertEquals("02 03 10 13 21 33 04", balls(ssq));
        View dlt = list.getAdapter().getView(1, null, list);
        assertEquals("大乐透", text(dlt, R.id.tvKJCZ));
        assertEquals(7, ((ViewGroup) dlt.findViewById(R.id.horScrollLinear)).getChildCount());
    }

    @Test
    public void aServerWithoutDrawsGivesNoRowsAndSaysSo() throws Exception {
        File dir = Files.createTempDirectory("draws").toFile();
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(dir, "home-draws.json").toPath(), "[]".getBytes());
        StandInServer empty = new StandInServer(0, dir).start();
        com.alrevik.k3xiaomi.tools.Config.serverURL = empty.url();
        try {
            Activity draws = open(KJListUI.class.getName());
            assertEquals("暂无数据", toast());
            assertEquals(0, ((ListView) draws.findViewById(R.id.lvKJ)).getAdapter().getCount());
        } finally {
            com.alrevik.k3xiaomi.tools.Config.serverURL = server.url();
            empty.stop();
        }
    }

    @Test
    public void eachLotteryTabShowsItsDrawHistoryAndARowOpensItsDetail() throws Exception {
        Activity history = open("com.bf.zuqiubifen360.activity.KaijiangDetailActivity", "t", 1);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tt).getVisibility());
        ListView list = history.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("11", last("/caipiao/history").get("caipiaoid"));
        assertEquals("双色球", text(history, R.id.commonTitleTv));
        // each load-more asks the next page: 22 draws in three pages
        for (int page = 1; page <= 2; page++) {
            ((KaijiangDetailActivity) history).onFooterRefresh(null);
            device.settle(1000);
            assertEquals(String.valueOf(page * 10), last("/caipiao/history").get("start"));
        }
        assertEquals(22, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("第2024062期", text(row, R.id.qihao));
        assertEquals("02 03 10 13 21 33 04", cells(row));
        assertEquals("奖项：一等奖", text(row, R.id.jiangxiang));
        row.performClick();
        device.settle(1000);
        Activity detail = device.top();
        assertTrue(detail instanceof kaijiangDetailPrizeActivity);
        assertEquals("第2024062期", text(detail, R.id.qihao));
        assertEquals("02 03 10 13 21 33 04", cells(detail.getWindow().getDecorView()));
        assertEquals("开奖日期：2024-05-30", text(detail, R.id.riqi));
        device.act("back");

        device.act("click:dlt");
        assertEquals("14", last("/caipiao/history").get("caipiaoid"));
        assertEquals("大乐透", text(history, R.id.commonTitleTv));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("06 11 26 29 32 05 09", cells(list.getChildAt(0)));
        device.act("click:fc3d");
        assertEquals("12", last("/caipiao/history").get("caipiaoid"));
        assertEquals(3, cells(list.getChildAt(0)).split(" ").length);
        device.act("click:ssq");
        assertEquals("02 03 10 13 21 33 04", cells(list.getChildAt(0)));
    }

    @Test
    public void oneLotteryWithoutTabsTakesItsTypeAndNameFromTheCaller() throws Exception {
        Activity history = open("com.bf.zuqiubifen360.activity.KaijiangDetailActivity", "type", "17", "name", "排列5");
        assertEquals(View.GONE, history.findViewById(R.id.tt).getVisibility());
        assertEquals("排列5", text(history, R.id.commonTitleTv));
        assertEquals("17", last("/caipiao/history").get("caipiaoid"));
        assertEquals(5, cells(((ListView) history.findViewById(R.id.list)).getChildAt(0)).split(" ").length);
    }

    @Test
    public void theLotteryMenuRowsOpenExpertPicks() throws Exception {
        Activity menu = open("com.bf.zuqiubifen360.activity.fragment.KaijiangFragment");
        int[] rows = {R.id.dlt, R.id.fc3d, R.id.x5, R.id.ssc, R.id.p3, R.id.p5, R.id.ssq};
        int[] types = {0, 1, 2, 4, 5, 6, 7};
        for (int i = 0; i < rows.length; i++) {
            tap(menu, rows[i]);
            android.content.Intent in = started();
            assertEquals(TuijianActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(types[i], in.getIntExtra("type", -1));
        }
    }


    private static String balls(View row) {
        ViewGroup g = row.findViewById(R.id.horScrollLinear);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            sb.append(i == 0 ? "" : " ").append(text(g.getChildAt(i), R.id.tvKJBall));
        }
        return sb.toString();
    }

    /** The shown number cells t1..t7 of a draw row or detail. */
    private static String cells(View v) {
        int[] t = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7};
        StringBuilder sb = new StringBuilder();
        for (int id : t) {
            if (v.findViewById(id).getVisibility() == View.VISIBLE) {
                sb.append(sb.length() == 0 ? "" : " ").append(text(v, id));
            }
        }
        return sb.toString();
    }
}
