package sdk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;

import host.Device;
import java.util.List;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;
import support.AppTest;

/** The way into the lottery SDK as a user takes it, and a fresh account for each test. */
abstract class SdkBase extends AppTest {

    @Before
    public void loggedOut() {
        SdkAppData.userData = null;
    }

    /** Launcher → splash → boot → tab host → user centre → 我的彩票: the SDK home. */
    void openSdkHome() throws Exception {
        device.start(Device.launcher());
        // to the tab host, and its update prompt closed with Back
        for (int i = 0; i < 20 && !(device.top() instanceof CenterUI && ShadowDialog.getLatestDialog() != null); i++) {
            device.settle(500);
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            device.act("back");
        }
        device.act("click:footer_attention").act("click:我的彩票");
        assertEquals(AicaisdkMainUI.class, device.top().getClass());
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
}
