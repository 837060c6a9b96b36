/*
 * The host that ./run starts: Robolectric stands in for the Android device. It opens the manifest's
 * launcher activity (or --activity CLASS), follows every activity the app starts (results go back
 * to the caller), acts out the steps given on the command line as a user's taps, and after each
 * step prints the foreground activity and the texts on screen and saves a PNG under target/screens/.
 * Steps: click:ID_OR_TEXT  type:ID=TEXT  pick:ROW (row of the first list on screen)  back  wait[:MS]
 * Options: --activity CLASS  --extra KEY=VALUE (string extra, also KEY:int=N)
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunHost {

    /** An activity on the stack, with the intent and request code it was started with. */
    static class Entry {
        ActivityController<? extends Activity> ctl;
        Intent intent;
        int request;
    }

    private final List<Entry> stack = new ArrayList<>();
    private int shot;

    public static void main(String[] args) {
        System.setProperty("run.args", String.join("\u0001", args));
        org.junit.runner.Result r = JUnitCore.runClasses(RunHost.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Gives the device's ActivityThread the system context that activity groups need to host their tabs. */
    public static void prepareDevice() throws Exception {
        Object thread = org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"), "currentActivityThread");
        android.content.Context sys = RuntimeEnvironment.getApplication().getBaseContext();
        org.robolectric.util.ReflectionHelpers.setField(thread, "mSystemContext", sys);
        Object pm = sys.getPackageManager();
        Object ipm = org.robolectric.util.ReflectionHelpers.getField(pm, "mPM");
        Class<?> type = Class.forName("android.content.pm.IPackageManager");
        org.robolectric.util.ReflectionHelpers.setField(pm, "mPM", java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> {
                    if (m.getName().equals("getSdkSandboxPackageName")) {
                        return "com.android.sdksandbox";
                    }
                    try {
                        return m.invoke(ipm, a);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
    }

    @Test
    public void run() throws Exception {
        prepareDevice();
        String joined = System.getProperty("run.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0001");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--activity")) {
                start = new Intent().setClassName(pkg, args[++i]);
            } else if (args[i].equals("--extra")) {
                String[] kv = args[++i].split("=", 2);
                if (kv[0].endsWith(":int")) {
                    start.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                } else {
                    start.putExtra(kv[0], kv[1]);
                }
            } else {
                steps.add(args[i]);
            }
        }
        open(start, -1);
        settle(1500);
        report("start");
        for (String step : steps) {
            act(step);
            settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 1500);
            report(step);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).ctl.get();
    }

    private void open(Intent intent, int request) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null) {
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
        e.ctl = Robolectric.buildActivity(cls, intent);
        stack.add(e);
        e.ctl.setup();
        System.out.println("-> started " + cls.getName());
    }

    /** Lets the main looper and the app's network threads run, then follows starts and finishes. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            follow();
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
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

    private List<View> roots() {
        List<View> r = new ArrayList<>();
        if (top() != null) {
            r.add(top().getWindow().getDecorView());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            r.add(0, d.getWindow().getDecorView());
        }
        return r;
    }

    private void act(String step) {
        Activity a = top();
        if (a == null) {
            return;
        }
        if (step.equals("back")) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                d.onBackPressed();
            } else {
                a.onBackPressed();
            }
        } else if (step.startsWith("click:")) {
            View v = find(step.substring(6));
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
        } else if (step.startsWith("pick:")) {
            int row = Integer.parseInt(step.substring(5));
            AdapterView<?> list = null;
            for (View root : roots()) {
                list = list != null ? list : firstList(root);
            }
            if (list == null) {
                System.out.println("!! no list on screen");
            } else {
                list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
            }
        }
    }

    private View find(String key) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", pkg);
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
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

    private static AdapterView<?> firstList(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof AdapterView) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> f = firstList(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder out) {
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

    private void report(String step) throws Exception {
        Activity a = top();
        System.out.println("== after " + step + ": " + (a == null ? "(app ended)" : a.getClass().getName()));
        if (a == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        System.out.println("   screen:" + sb);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        List<View> roots = roots();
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
        File f = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_.-]", "_")));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   png: " + f.getPath());
    }
}
