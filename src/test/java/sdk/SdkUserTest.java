package sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.cysabex.sdk.ui.user.AicaisdkMyInfoSubmitUI;
import com.cysabex.sdk.ui.user.AicaisdkMyInfoUI;
import com.cysabex.sdk.ui.user.AicaisdkUserCenterUI;
import com.cysabex.sdk.ui.user.AicaisdkWebviewUI;

import com.google.gson.JsonObject;
import org.junit.Test;

/** The user centre, the account pages, my info and the real-name submit, the login hand-off. */
public class SdkUserTest extends SdkBase {

    /** The SDK home, logged in through the hand-off, then the user centre. */
    private void openUserCentre(String name) throws Exception {
        openSdkHome();
        device.act("click:meView");
        login(name);
        device.act("click:meView");
        assertEquals(AicaisdkUserCenterUI.class, device.top().getClass());
    }

    @Test
    public void aScreenThatNeedsALoginOpensTheAppsLoginAndGoesOnAfterIt() throws Exception {
        String name = account("1.00");
        openSdkHome();
        device.act("click:meView");
        assertEquals(LoginUI.class, device.top().getClass());
        assertEquals("COM.ACP.SDK.ACTION.LOGIN.INNER", device.top().getIntent().getAction());
        device.act("back");
        assertEquals(AicaisdkMainUI.class, device.top().getClass());
        assertFalse(Tool.isLogin());

        device.act("click:meView");
        login(name);
        assertEquals(AicaisdkMainUI.class, device.top().getClass());
        assertTrue(Tool.isLogin());
        device.act("click:meView");
        assertEquals(AicaisdkUserCenterUI.class, device.top().getClass());
    }

    @Test
    public void theCentreShowsTheBalancesRefreshesThemAndOpensItsRows() throws Exception {
        String name = account("12.50");
        openUserCentre(name);
        assertTrue(device.screen(), device.screen().contains(name + " | 12.50 元 | 0.00 元"));

        server.accounts.pay(server.accounts.find(name), 2.5);
        device.act("click:刷新");
        assertEquals(SdkAppData.userData.getSessionId(), last("/member/account.do").get("sid"));
        assertEquals("10.00 元", text("usermore_keyong"));

        device.act("click:冻结资金");
        assertTrue(device.screen().startsWith(" | 冻结资金 | 关闭 | 当您进行购彩或提现后"));
        device.act("back").act("click:客服电话：400-000-0000");
        Intent dial = device.outside.get(device.outside.size() - 1);
        assertEquals("tel:400-000-0000", dial.getDataString());
        device.act("click:我的资料");
        assertEquals(AicaisdkMyInfoUI.class, device.top().getClass());
    }

    @Test
    public void eachAccountPageOpensWithItsTitleAndAddressOnTheServer() throws Exception {
        String name = account("8.00");
        JsonObject a = server.accounts.find(name);
        a.addProperty("name", "王五");
        a.addProperty("certNo", "110101199001011234");
        a.addProperty("phone", "13900001111");
        openUserCentre(name);
        String[][] pages = {{"充值", "用户充值", "/m/chargeIndex.do?"}, {"提款", "用户提款", "/transfer/wapdraw.do?"},
                {"账户收支", "账户收支", "/sdk/needSid/sdkTrans.do?"}, {"购彩记录", "购彩记录", "/sdk/needSid/queryOrder.do?"},
                {"礼品中心", "礼品中心", "/transfer/wapgiftCenter.do?"}, {"back", "开奖列表", "/sdk/open.do?"}};
        for (String[] p : pages) {
            device.act(p[0].equals("back") ? "back" : "click:" + p[0]);
            if (p[0].equals("back")) {
                device.act("click:kjView");
            }
            assertEquals(AicaisdkWebviewUI.class, device.top().getClass());
            assertEquals(p[1], text("titleTxt"));
            String url = shadowOf((WebView) device.find("webView")).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.url() + p[2]) && url.contains("sid=" + SdkAppData.userData.getSessionId()));
            device.act("back");
        }
    }

    @Test
    public void rechargeAsksForTheRealNameFirst() throws Exception {
        openUserCentre(account("0.00"));
        device.act("click:充值");
        assertEquals("请您先完成实名认证后，再充值", toast());
        assertEquals(AicaisdkMyInfoSubmitUI.class, device.top().getClass());
    }

    @Test
    public void myInfoSubmitsTheRealNameAsTypedAndShowsIt() throws Exception {
        String name = account("0.00");
        openUserCentre(name);
        device.act("click:我的资料").act("click:完善资料");
        assertEquals(AicaisdkMyInfoSubmitUI.class, device.top().getClass());
        int sent = received("/member/modifyphone.do").size();
        device.act("click:submitBtn");
        assertEquals("提示:输入真实姓名", toast());
        assertEquals(sent, received("/member/modifyphone.do").size());

        device.act("type:userNameEdit=李四").act("type:certNoEdit=11010119900101123X").act("type:phoneEdit=13912345678").act("click:submitBtn");
        assertEquals("李四", last("/member/modifyphone.do").get("name"));
        assertEquals("11010119900101123X", last("/member/modifyphone.do").get("certNo"));
        assertEquals("完善资料成功!", toast());
        assertEquals(AicaisdkMyInfoUI.class, device.top().getClass());
        assertTrue(device.screen().contains("13912345678 | 李四 | 11010119900101****"));
        assertEquals("李四", server.accounts.find(name).get("name").getAsString());
    }

    @Test
    public void theSubmitRefusesFieldsOutOfForm() throws Exception {
        openUserCentre(account("0.00"));
        device.act("click:我的资料").act("click:完善资料");
        int sent = received("/member/modifyphone.do").size();
        String[][] cases = {{"Li Si", "110101199001011234", "13912345678", "提示:真实姓名只能输入汉字"},
                {"李四", "1101011990", "13912345678", "提示:输入15或18位身份证号"},
                {"李四", "110101199001011234", "2391234567", "输入正确手机号"}};
        for (String[] c : cases) {
            device.act("type:userNameEdit=" + c[0]).act("type:certNoEdit=" + c[1]).act("type:phoneEdit=" + c[2]).act("click:submitBtn");
            assertEquals(c[3], toast());
        }
        assertEquals(sent, received("/member/modifyphone.do").size());
    }
}
