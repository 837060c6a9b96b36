package odds;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.CenterUI;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import support.AppTest;

/** What the odds, data bank and World Cup tests share. A tall screen, so a list shows all its rows. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h4000dp")
abstract class OddsBase extends AppTest {

    /** The home tab, then a tile of it (赔率, 资料库, 赛程, 榜单), with the ball type the home tab last left. */
    void home(String tile, int bollType) throws Exception {
        Config.bollType = bollType;
        device.start(new Intent(RuntimeEnvironment.getApplication(), CenterUI.class));
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            device.act("back"); // the update prompt the tab host may show first
        }
        device.act("click:" + tile);
    }

    /** Taps a row of a list or grid on screen, found by its id name. */
    void row(String list, int position) throws Exception {
        AdapterView<?> v = (AdapterView<?>) device.find(list);
        v.performItemClick(null, position, v.getItemIdAtPosition(position));
        device.settle(1500);
    }

    String screen() {
        return device.screen();
    }

    /** The text of the latest toast (the app's own toast view or a plain one). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier("aicaibf_toast_tv", "id", host.Device.pkg());
        return v != null && v.findViewById(id) != null ? ((TextView) v.findViewById(id)).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The last request the server got for a path. */
    StandInServer.Req last(String path) {
        List<StandInServer.Req> r = received(path);
        return r.isEmpty() ? null : r.get(r.size() - 1);
    }
}
