/*
 * Part of the host (see RunHost): the device that Robolectric stands in for. It starts activities,
 * follows every activity the app starts (results go back to the caller), acts out a user's taps,
 * reads the texts on screen and saves screenshots. Tests drive the app through it too.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class Device {

    /** An activity on the stack, with the intent and request code it was started with. */
    static class Entry {
        ActivityController<? extends Activity> ctl;
        Intent intent;
        int request;
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents that leave the app (a browser, the dialer), in order. */
    public final List<Intent> outside = new ArrayList<>();

    public Device() throws Exception {
        // Activity groups host their tabs through ActivityThread, which needs the system context
        // and a package manager that answers the SDK-sandbox question.
        Object thread = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"), "currentActivityThread");
        Context sys = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.setField(thread, "mSystemContext", sys);
        Object pm = sys.getPackageManager();
        Object ipm = ReflectionHelpers.getField(pm, "mPM");
        if (!Proxy.isProxyClass(ipm.getClass()) || !(Proxy.getInvocationHandler(ipm) instanceof Sandboxed)) {
            Class<?> type = Class.forName("android.content.pm.IPackageManager");
            ReflectionHelpers.setField(pm, "mPM", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Sandboxed(ipm)));
        }
        // An activity that a group hosts gets the group as its parent, as on a device (the shadow's
        // getParent only returns what is set on it).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Embedded());
    }

    static class Embedded implements android.app.Application.ActivityLifecycleCallbacks {
        public void onActivityPreCreated(Activity a, android.os.Bundle b) {
            shadowOf(a).setParent((Activity) ReflectionHelpers.getField(a, "mParent"));
        }
        public void onActivityCreated(Activity a, android.os.Bundle b) {}
        public void onActivityStarted(Activity a) {}
        public void onActivityResumed(Activity a) {}
        public void onActivityPaused(Activity a) {}
        public void onActivityStopped(Activity a) {}
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) {}
        public void onActivityDestroyed(Activity a) {}
    }

    static class Sandboxed implements java.lang.reflect.InvocationHandler {
        final Object real;

        Sandboxed(Object real) {
            this.real = real;
        }

        public Object invoke(Object p, java.lang.reflect.Method m, Object[] a) throws Throwable {
            if (m.getName().equals("getSdkSandboxPackageName")) {
                return "com.android.sdksandbox";
            }
            try {
                return m.invoke(real, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    public static String pkg() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    /** The manifest's launcher intent. */
    public static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).ctl.get();
    }

    /** Starts an activity as the system would, on top of the current one. */
    public Device start(Intent intent) throws Exception {
        open(intent, -1);
        return settle(1500);
    }

    private void open(Intent intent, int request) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null) {
                outside.add(intent);
                System.out.println("-> outside the app: " + intent);
                return;
            }
            cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).ctl.pause().stop();
        }
        Entry e = new Entry();
        e.intent = intent;
        e.request = request;
        // a copy: building sets the component, and the caller's result is matched by the intent it sent
        e.ctl = Robolectric.buildActivity(cls, new Intent(intent));
        stack.add(e);
        e.ctl.setup();
        System.out.println("-> started " + cls.getName());
    }

    /** Lets the main looper and the app's network threads run for a while, following starts and finishes. */
    public Device settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(50);
            // the device's clock runs with the real one, so delayed work and animations go on
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            follow();
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
        return this;
    }

    private void follow() throws Exception {
        Activity top = top();
        if (top == null) {
            return;
        }
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            open(next.intent, next.requestCode);
            return;
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            Entry under = stack.get(i);
            if (under.ctl.get().isFinishing()) {
                stack.remove(i);
                under.ctl.destroy();
                System.out.println("-> finished " + under.ctl.get().getClass().getName());
            }
        }
        if (top.isFinishing()) {
            Entry done = stack.remove(stack.size() - 1);
            int code = shadowOf(top).getResultCode();
            Intent data = shadowOf(top).getResultIntent();
            done.ctl.pause().stop().destroy();
            System.out.println("-> finished " + top.getClass().getName());
            if (!stack.isEmpty()) {
                Entry caller = stack.get(stack.size() - 1);
                if (done.request >= 0) {
                    shadowOf(caller.ctl.get()).receiveResult(done.intent, code, data);
                }
                caller.ctl.restart().start().resume();
            }
        }
    }

    /** The windows on screen, the top one first: a showing dialog, then the activity. */
    public List<View> roots() {
        List<View> r = new ArrayList<>();
        if (top() != null) {
            r.add(top().getWindow().getDecorView());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            r.add(0, d.getWindow().getDecorView());
        }
        // the activity's popup windows (a menu, a detail panel) over it and under a dialog, the newest on top
        try {
            Object wmg = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            int at = r.size() - 1;
            for (View v : ReflectionHelpers.<List<View>>getField(wmg, "mViews")) {
                if (v.getClass().getSimpleName().equals("PopupDecorView") && top() != null && v.getContext() == top()) {
                    r.add(at, v);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return r;
    }

    /** Acts out one step: click:ID_OR_TEXT, type:ID=TEXT, pick:[LIST_ID:]ROW, scroll:[LIST_ID:]ROW, back, wait[:MS]. */
    public Device act(String step) throws Exception {
        Activity a = top();
        if (a != null) {
            if (step.equals("back")) {
                // the key goes down and up, as the device's Back key does
                Dialog d = ShadowDialog.getLatestDialog();
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (d != null && d.isShowing()) {
                        d.dispatchKeyEvent(key);
                    } else {
                        a.dispatchKeyEvent(key);
                    }
                }
            } else if (step.startsWith("click:")) {
                View v = find(step.substring(6));
                // a tap lands on the nearest view that takes taps
                while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                if (v == null) {
                    System.out.println("!! no view " + step.substring(6));
                } else {
                    v.performClick();
                }
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(kv[0]);
                if (v instanceof EditText) {
                    ((EditText) v).setText(kv[1]);
                } else {
                    System.out.println("!! no text field " + kv[0]);
                }
            } else if (step.startsWith("pick:") || step.startsWith("scroll:")) {
                // pick:ROW or pick:LIST_ID:ROW, the same for scroll
                String[] arg = step.substring(step.indexOf(':') + 1).split(":");
                View named = arg.length > 1 ? find(arg[0]) : null;
                AdapterView<?> list = named instanceof AdapterView ? (AdapterView<?>) named : list();
                int row = Integer.parseInt(arg[arg.length - 1]);
                if (list == null) {
                    System.out.println("!! no list on screen");
                } else if (step.startsWith("pick:")) {
                    list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
                } else {
                    list.setSelection(row);
                }
            }
        }
        return settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 1500);
    }

    /** The first list on screen, or null. */
    private AdapterView<?> list() {
        AdapterView<?> list = null;
        for (View root : roots()) {
            list = list != null ? list : firstList(root, true);
        }
        for (View root : roots()) {
            list = list != null ? list : firstList(root, false);
        }
        return list;
    }


    /** A view on screen by its id name, else by its text (then its nearest clickable parent). */
    public View find(String key) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", pkg());
        for (View root : roots()) {
            View v = id != 0 ? byId(root, id) : null;
            if (v == null) {
                v = byText(root, key);
                while (v != null && !v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Like findViewById, but also inside the windows of the activities that a tab host embeds. */
    private static View byId(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The first list in the window, with taps on its rows (or any, when not asked to). */
    private static AdapterView<?> firstList(View v, boolean tappable) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof AdapterView && (!tappable || ((AdapterView<?>) v).getOnItemClickListener() != null)) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> f = firstList(((ViewGroup) v).getChildAt(i), tappable);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The visible texts on screen, top window first, joined with " | ". */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        return sb.toString();
    }

    static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.append(" | ").append(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (the activity, then a dialog over it, centred) into a PNG file. */
    public void screenshot(File f) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View root = roots.get(roots.size() - 1);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            c.save();
            c.translate((root.getWidth() - r.getWidth()) / 2f, (root.getHeight() - r.getHeight()) / 2f);
            r.draw(c);
            c.restore();
        }
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
