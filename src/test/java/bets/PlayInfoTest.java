package bets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cysabex.sdk.ui.bet.AicaisdkPlayInfoUI;
import com.msftiygiy.utfu.R;

import java.io.InputStream;
import org.junit.Test;

/** The play rules page from the bet centre's 玩法. */
public class PlayInfoTest extends BetsBase {

    @Test
    public void playRulesComeFromTheAppsAssets() throws Exception {
        openLottery("北京单场");
        tap("waifaTxt");
        assertEquals(AicaisdkPlayInfoUI.class, device.top().getClass());
        WebView web = device.top().findViewById(R.id.webView);
        assertEquals("file:///android_asset/aicaisdk_help_bjdc.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = device.top().getAssets().open("aicaisdk_help_bjdc.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("北京单场"));
        }
    }
}
