/*
 * The host that ./run starts: Robolectric stands in for the Android device (see Device). It opens
 * the manifest's launcher activity (or --activity CLASS), follows every activity the app starts,
 * acts out the steps given on the command line as a user's taps, and after each step prints the
 * foreground activity and the texts on screen and saves a PNG under target/screens/.
 * Steps: click:ID_OR_TEXT  type:ID=TEXT  pick:[LIST_ID:]ROW (a row of the named list, or the first list on screen)  scroll:[LIST_ID:]ROW (that row to the top)  back  wait[:MS]
 * Options: --activity CLASS (a part that is no activity is hosted in a bare activity, see FragmentHost)
 *   --extra KEY=VALUE (also KEY:int=N)
 *   --partner USER_ID,USER_NAME: the part of the app that embeds the lottery SDK, which hands the SDK its user
 *   (Config.cPObject) and its server address
 * The step aicaiLogin is that app's call of the SDK's login helper (LoginTool) from the SDK screen on top.
 */
package host;

import android.content.Intent;

import com.cysabex.sdk.data.CPObject;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.user.LoginTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunHost {

    public static void main(String[] args) {
        System.setProperty("run.args", String.join("\u0001", args));
        org.junit.runner.Result r = JUnitCore.runClasses(RunHost.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private int shot;

    @Test
    public void run() throws Exception {
        String joined = System.getProperty("run.args", "");
        String[] args = joined.isEmpty() ? new String[0] : joined.split("\u0001");
        Intent start = Device.launcher();
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--activity")) {
                start = FragmentHost.intentFor(args[++i]);
            } else if (args[i].equals("--partner")) {
                String[] user = args[++i].split(",", 2);
                com.cysabex.sdk.tool.Config.cPObject = new CPObject(user[0], user.length > 1 ? user[1] : "");
                SdkAppData.serverURL = com.cysabex.sdk.tool.Config.serverURL = com.alrevik.k3xiaomi.tools.Config.serverURL;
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
        Device d = new Device();
        d.start(start).settle(2500);
        report(d, "start");
        for (String step : steps) {
            if (step.equals("aicaiLogin")) {
                new LoginTool((BaseUI) d.top()).aicaiLogin();
                d.settle(1500);
            } else {
                d.act(step);
            }
            report(d, step);
        }
    }

    private void report(Device d, String step) throws Exception {
        System.out.println("== after " + step + ": " + (d.top() == null ? "(app ended)" : d.top().getClass().getName()));
        if (d.top() == null) {
            return;
        }
        System.out.println("   screen:" + d.screen());
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            String text = ShadowToast.getTextOfLatestToast();
            if (text == null && toast.getView() != null) {
                StringBuilder sb = new StringBuilder();
                Device.texts(toast.getView(), sb);
                text = sb.toString();
            }
            System.out.println("   toast: " + text);
        }
        File f = new File(System.getProperty("screens", "target/screens"), String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_.-]", "_")));
        d.screenshot(f);
        System.out.println("   png: " + f.getPath());
    }
}
