package bets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.control.BetCfmBottomControl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import host.Device;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TreeSet;
import java.util.Vector;
import java.util.Base64;
import java.util.List;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import support.AppTest;

/** The way to a lottery's betting list as a user takes it, and a fresh account for each test. */
abstract class BetsBase extends AppTest {

    @Before
    public void freshState() {
        // a user taps the screen, so the windows are in touch mode (lists keep no key selection)
        ((Instrumentation) ReflectionHelpers.callInstanceMethod(ActivityThread.currentActivityThread(), "getInstrumentation")).setInTouchMode(true);
        // the app's static state a test before may have left: login, picks, multiple, play types
        SdkAppData.userData = null;
        AicaisdkSubJjcUI.selectMatchs.clear();
        AicaisdkSubJjcUI.selectMatchNos.clear();
        BetCfmBottomControl.initCtlValue();
        for (LotteryBean b : Config.Lottery_List) {
            b.curTypeBean = b.playTypeList.isEmpty() ? null : b.playTypeList.get(0);
        }
    }

    /** Launcher → splash → boot → tab host → user centre → 我的彩票 → the lottery's row: its list. */
    void openLottery(String name) throws Exception {
        device.start(Device.launcher());
        for (int i = 0; i < 20 && !(device.top() instanceof CenterUI); i++) {
            device.settle(500);
        }
        device.act("click:footer_attention").act("click:我的彩票").act("click:" + name);
        assertEquals(AicaisdkJjcCenterUI.class, device.top().getClass());
    }

    /** Taps each view (an id name or a text on screen) in turn, as device.act("click:...") does. */
    void tap(String... keys) throws Exception {
        for (String k : keys) {
            View v = device.find(k);
            assertNotNull("no view " + k + " on" + device.screen(), v);
            v.performClick();
            device.settle(500);
        }
    }

    /** The row of the first list on screen at this position, scrolled into view. */
    View row(int position) throws Exception {
        ListView list = list(device.roots().get(0));
        list.setSelection(position);
        device.settle(200);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static ListView list(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** A date header as the lists show it: today plus the offset, and its weekday. */
    static String header(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** Today plus the offset as the 竞彩 match keys start ("yyMMdd"). */
    static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyMMdd").format(c.getTime());
    }

    /** The options picked on the match with this key, sorted, or null. */
    static String picked(String key) {
        Vector<Object> sel = AicaisdkSubJjcUI.selectMatchs.get(key);
        return sel == null ? null : new TreeSet<>(((java.util.Map<?, ?>) sel.get(0)).keySet()).toString();
    }

    String text(String id) {
        View v = device.find(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    StandInServer.Req last(String path) {
        List<StandInServer.Req> all = received(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The bet content as the client sent it, decoded. */
    static String content(StandInServer.Req r) {
        return new String(Base64.getDecoder().decode(r.get("content").replace('-', '+').replace('*', '/').replace(' ', '+')));
    }

    /** The account's orders on the server. */
    JsonArray orders(String name) {
        JsonObject a = server.accounts.find(name);
        return a.has("orders") ? a.getAsJsonArray("orders") : new JsonArray();
    }
}
