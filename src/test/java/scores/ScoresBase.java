package scores;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.user.LoginBean;
import com.msftiygiy.utfu.R;

import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import support.AppTest;

/** What the score tests share: the way from the tab host's home tab to a score list, a row tap, a login. */
abstract class ScoresBase extends AppTest {

    @Before
    public void loggedOut() {
        SdkAppData.userData = null;
    }

    /** The tab host's home tab (its update prompt closed), then a score tile: 球队 (football) or 比分 (basketball). */
    void scoreList(boolean basketball) throws Exception {
        device.start(new Intent(RuntimeEnvironment.getApplication(), CenterUI.class));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null) {
            d.dismiss();
        }
        device.act("click:" + (basketball ? "bifenLayout" : "qiuduiLayout"));
    }

    /** Taps a row of the match list on screen (position 1 is the first match: the list's header is 0). */
    void row(int position, int listId) throws Exception {
        AdapterView<?> list = device.top().findViewById(listId);
        list.performItemClick(null, position, position);
        device.settle(1500);
    }

    void row(int position) throws Exception {
        row(position, R.id.list_score);
    }

    /** A finger pull down the list from its top, as a refresh is asked for. */
    void pullDown(int listId) throws Exception {
        android.view.View v = device.top().findViewById(listId);
        long t = android.os.SystemClock.uptimeMillis();
        int[] ys = {50, 120, 700};
        for (int i = 0; i < ys.length; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, i == 0 ? 0 : 2, 100, ys[i], 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, 1, 100, 700, 0));
        device.settle(1500);
    }

    /** Scrolls the list to its end and taps its footer (查看更多). */
    void more(int listId) throws Exception {
        ListView list = device.top().findViewById(listId);
        list.setSelection(list.getAdapter().getCount() - 1);
        device.settle(300);
        device.act("click:查看更多");
    }

    /** Logs in as the app's login does: the account's session on SdkAppData.userData. */
    String logIn() {
        String name = "fan" + System.nanoTime();
        server.accounts.register(name, "123456");
        LoginBean b = new LoginBean();
        b.setRespCode("0000");
        b.setAccount(name);
        b.setSessionId(server.accounts.login(name, "123456"));
        SdkAppData.userData = b;
        return name;
    }

    /** The last request of the path, or null. */
    StandInServer.Req last(String path) {
        List<StandInServer.Req> all = received(path);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The text of the latest toast (the app's own toasts show it in their view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) t.getView().findViewById(R.id.aicaibf_toast_tv)).getText().toString();
    }
}
