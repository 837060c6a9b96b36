package start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.alrevik.k3xiaomi.ui.ExitDialog;
import com.alrevik.k3xiaomi.ui.TuijianActivity;
import com.alrevik.k3xiaomi.ui.usercenter.UserCenterUI;
import com.bf.zuqiubifen360.activity.KJListUI;
import com.bf.zuqiubifen360.activity.NewsActivity;
import com.bf.zuqiubifen360.activity.SetActivity;
import com.bf.zuqiubifen360.activity.ShouYeActivity;
import com.bf.zuqiubifen360.activity.post.PostListActivity;
import com.cysabex.sdk.data.SdkAppData;
import com.msftiygiy.utfu.R;

import host.Device;
import java.io.File;
import java.security.Permission;
import java.util.List;
import mu.mutil.MUp;
import mu.mutil.MWeb;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;
import support.AppTest;

/** The start and the shell. */
public class StartTest extends AppTest {

    private Device center() throws Exception {
        return device.start(new Intent(RuntimeEnvironment.getApplication(), CenterUI.class));
    }

    @Test
    public void aConfigRowThatShowsNothingLeadsIntoTheApp() throws Exception {
        System.setProperty("avos.data", "stubs/data/avos.json");
        device.start(Device.launcher()).settle(3000);
        assertTrue(device.top() instanceof CenterUI);
    }

    @Test
    public void theWebSwitchShowsThePageInsteadOfTheApp() throws Exception {
        System.setProperty("avos.data", "stubs/data/avos-web.json");
        device.start(Device.launcher());
        assertTrue(device.top() instanceof MWeb);
        WebView web = device.top().findViewById(R.id.mweb_webview);
        assertEquals("http://127.0.0.1:8088/wap/index.html", shadowOf(web).getLastLoadedUrl());
        // the page is served (asked of the server under test, on its own port)
        try (java.io.InputStream page = new java.net.URL(server.url() + new java.net.URL(shadowOf(web).getLastLoadedUrl()).getPath()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>足球比分</title>"));
        }
    }

    @Test
    public void theForcedUpdateOffersOnlyTheDownload() throws Exception {
        System.setProperty("avos.data", "stubs/data/avos-update.json");
        device.start(Device.launcher());
        assertTrue(device.top() instanceof MUp);
        device.act("click:mup_update");
        assertEquals("http://127.0.0.1:8088/download/score.apk", device.outside.get(0).getDataString());
        device.act("back");
        assertNull("no way on into the app", device.top());
    }

    @Test
    public void bootWorkRunsOnTheWayToTheTabHost() throws Exception {
        SdkAppData.serverURL = "";
        int posted = received("/support/clientinfo.do").size();
        device.start(Device.launcher()).settle(3000);
        assertTrue(device.top() instanceof CenterUI);
        assertEquals(server.url(), SdkAppData.serverURL);
        List<StandInServer.Req> info = received("/support/clientinfo.do");
        assertEquals(posted + 1, info.size());
        assertEquals(SdkAppData.IMEI, info.get(posted).get("imei"));
        List<Intent> shortcuts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).collect(java.util.stream.Collectors.toList());
        assertEquals(1, shortcuts.size());
        // the shortcut opens the boot screen
        Intent open = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.alrevik.k3xiaomi.AicaibfBootUI",
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(open.getComponent(), 0).targetActivity);
    }

    @Test
    public void footerTabsShowTheirScreensAndBackAsksToExit() throws Exception {
        center();
        String[] footers = {"footer_kaijiang", "footer_score", "footer_odds", "footer_gamedb", "footer_attention", "footer_setting"};
        Class<?>[] screens = {ShouYeActivity.class, KJListUI.class, PostListActivity.class, NewsActivity.class, UserCenterUI.class, SetActivity.class};
        for (int i = 0; i < footers.length; i++) {
            device.act("click:" + footers[i]);
            Activity tab = ((CenterUI) device.top()).getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], tab.getClass());
        }
        dismissDialog();
        device.act("back");
        assertTrue(device.top() instanceof ExitDialog);
        device.act("click:exit_close");
        // the home tab too, where a view of the tab screen has focus; the tab stays
        device.act("click:footer_kaijiang");
        Activity home = ((CenterUI) device.top()).getLocalActivityManager().getCurrentActivity();
        device.act("back");
        assertTrue(device.top() instanceof ExitDialog);
        device.act("click:exit_close");
        assertFalse(home.isFinishing());
    }

    private void dismissDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null) {
            d.dismiss();
        }
    }

    @Test
    public void anUpdateIsOfferedOnceADay() throws Exception {
        center();
        assertTrue(device.screen().contains("1.新增篮球比分直播"));
        device.act("click:下载");
        assertEquals("http://127.0.0.1:8088/download/score.apk", device.outside.get(0).getDataString());
        dismissDialog();

        new Device().start(new Intent(RuntimeEnvironment.getApplication(), CenterUI.class));
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(again != null && again.isShowing());
    }

    @Test
    public void exitDialogClosesOrClearsTheAppAndEnds() throws Exception {
        center();
        dismissDialog();
        File prefs = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "shared_prefs/acp_bootset.xml");
        assertTrue(prefs.exists());

        device.act("click:footer_setting");
        device.act("back");
        device.act("click:exit_close");
        assertTrue(device.top() instanceof CenterUI);

        device.act("back");
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            public void checkPermission(Permission p) {
            }
        });
        try {
            device.act("click:exit_ok");
            fail("the app did not end");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(prefs.exists());
        assertNull(SdkAppData.userData);
    }

    @Test
    public void expertPicksShowNumbersWithinTheLotteryRules() throws Exception {
        center();
        dismissDialog();
        device.act("click:ssq");
        assertTrue(device.top() instanceof TuijianActivity);
        assertEquals("专家预测", ((TextView) device.top().findViewById(R.id.commonTitleTv)).getText());
        ListView list = device.top().findViewById(R.id.list);
        assertTrue(list.getChildCount() > 0);
        int[] ids = {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7};
        for (int row = 0; row < list.getChildCount(); row++) {
            java.util.Set<Integer> reds = new java.util.HashSet<>();
            for (int i = 0; i < ids.length; i++) {
                int n = Integer.parseInt(((TextView) list.getChildAt(row).findViewById(ids[i])).getText().toString());
                assertTrue(n >= 1 && n <= (i < 6 ? 33 : 16));
                if (i < 6) {
                    reds.add(n);
                }
            }
            assertEquals("six different reds", 6, reds.size());
        }
    }
}
