package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.CenterUI;

import host.FragmentHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import support.AppTest;

/** What the home tests share: the tab host, the screen a tab embeds, a screen opened as `--activity` opens it. */
abstract class HomeBase extends AppTest {

    /** Opens the tab host and, unless it is the home tab (0), the footer tab given. */
    Activity tab(String footer) throws Exception {
        device.start(new Intent(RuntimeEnvironment.getApplication(), CenterUI.class));
        if (footer != null) {
            device.act("click:" + footer);
        }
        return embedded();
    }

    /** The screen that the tab host on top embeds now. */
    Activity embedded() {
        return ((ActivityGroup) device.top()).getLocalActivityManager().getCurrentActivity();
    }

    /** An activity or fragment that nothing starts, as `./run --activity CLASS` opens it. */
    Activity open(String cls, Object... extras) throws Exception {
        Intent i = FragmentHost.intentFor(cls);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], (String) extras[k + 1]);
            }
        }
        device.start(i);
        return device.top();
    }

    /** Taps a view of a screen, without letting the device follow what it starts. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the app asked to start (taken off both queues, so the device does not open it). */
    Intent started() {
        shadowOf(device.top()).getNextStartedActivityForResult();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A finger drag on a view from one height to another (a pull down or up of a refresh view). */
    static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {fromY, fromY + (toY - fromY) / 8, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The last request the server got for a path. */
    StandInServer.Req last(String path) {
        java.util.List<StandInServer.Req> r = received(path);
        return r.get(r.size() - 1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
