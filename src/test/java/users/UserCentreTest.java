package users;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.ui.usercenter.BbsDetailUI;
import com.alrevik.k3xiaomi.ui.usercenter.BbsUI;
import com.alrevik.k3xiaomi.ui.usercenter.RecommendUI;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.google.gson.JsonObject;
import com.cysabex.sdk.ui.user.AicaisdkUserCenterUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The user centre, the forum, the recommended apps. */
public class UserCentreTest extends UserScreens {

    @Test
    public void logInFromTheUserCentreThenMyLotteryShowsNameAndBalance() throws Exception {
        String name = newName();
        JsonObject a = server.accounts.register(name, "abc123");
        a.addProperty("balance", "88.00");
        tab("footer_attention");
        assertTrue(device.screen().contains("个人中心 | 我的关注 | 我的彩票 | 论坛交流 | 推荐应用"));
        device.act("click:我的彩票");
        device.act("click:meView");
        assertTrue("logged out: the login screen", until(() -> device.top() instanceof LoginUI));
        type("nameET", name, "pwdET", "abc123");
        device.act("click:loginbtn");
        assertTrue(until(() -> device.top() instanceof AicaisdkMainUI));
        device.act("click:meView");
        assertTrue(device.top() instanceof AicaisdkUserCenterUI);
        assertTrue(device.screen(), device.screen().contains(name + " | 88.00 元"));
        a.addProperty("balance", "66.00");
        device.act("click:刷新");
        assertTrue(until(() -> device.screen().contains(name + " | 66.00 元")));
    }

    @Test
    public void aForumRowOpensItsPage() throws Exception {
        tab("footer_attention");
        device.act("click:论坛交流");
        assertTrue(device.top() instanceof BbsUI);
        device.act("click:竞彩篮球");
        assertTrue(device.top() instanceof BbsDetailUI);
        assertTrue(device.screen().contains("竞彩篮球"));
        WebView web = device.top().findViewById(R.id.webview);
        assertEquals(server.url() + "/forum.php?mod=forumdisplay&fid=35&mobile=sc", shadowOf(web).getLastLoadedUrl());
        device.start(new Intent(RuntimeEnvironment.getApplication(), BbsUI.class)).act("click:北京单场");
        assertTrue(device.top() instanceof BbsDetailUI);
        assertTrue("the fourth forum's page is titled by its own name", device.screen().contains("北京单场"));
    }

    @Test
    public void recommendedAppsShowWithTheirIcons() throws Exception {
        int icons = received("/score/hotAppIcon.do").size();
        tab("footer_attention");
        device.act("click:推荐应用");
        assertTrue(device.top() instanceof RecommendUI);
        ListView list = device.top().findViewById(R.id.listHotApp);
        assertTrue(until(() -> list.getAdapter() != null && received("/score/hotAppIcon.do").size() == icons + 3));
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("彩票开奖", ((TextView) row.findViewById(R.id.tvHotAppName)).getText().toString());
        ImageView icon = row.findViewById(R.id.ivHotAppIcon);
        assertEquals(48, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        device.act("pick:2");
        assertEquals(server.url() + "/download/3.apk", device.outside.get(device.outside.size() - 1).getDataString());
    }
}
