package users;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.cysabex.sdk.data.SdkAppData;
import com.msftiygiy.utfu.R;

import host.Device;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

/** What the users' tests share: a logged-out start, the tab host on a tab, the text of the last toast. */
abstract class UserScreens extends AppTest {

    private static int names;

    @Before
    public void loggedOut() {
        SdkAppData.userData = null;
    }

    /** From the launcher (splash, boot) to the tab host, then the footer tab with this id. */
    void tab(String footer) throws Exception {
        device.start(Device.launcher()).settle(3000);
        assertTrue(device.top() instanceof CenterUI);
        device.act("click:" + footer);
    }

    /** Types into the text fields named by id (as the device's "type:" step, without waiting after each). */
    void type(String... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2) {
            ((EditText) device.find(idAndText[i])).setText(idAndText[i + 1]);
        }
    }

    /** Lets the app run until the condition holds, for at most 10 s; whether it holds. */
    boolean until(java.util.function.BooleanSupplier c) throws Exception {
        for (int i = 0; i < 40 && !c.getAsBoolean(); i++) {
            device.settle(250);
        }
        return c.getAsBoolean();
    }

    /** Whether the last toast says this, within 10 s. */
    boolean toasted(String text) throws Exception {
        return until(() -> text.equals(toast()));
    }

    /** A name no account has yet (at most 14 characters, as the register screen allows). */
    static String newName() {
        return "u" + (System.currentTimeMillis() % 100000000L) + (names++);
    }

    /** The text of the last toast, the app's own toast view included. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        TextView tv = v == null ? null : (TextView) v.findViewById(R.id.aicaibf_toast_tv);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
