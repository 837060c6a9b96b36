package bets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.user.AicaisdkWebviewUI;
import com.google.gson.JsonObject;
import com.msftiygiy.utfu.R;

import org.junit.Test;

/** Bets the app or the server refuses, and what the user is shown. */
public class RefusedBetTest extends BetsBase {

    /** A new account with real-name data (so 充值 goes to the recharge page). */
    private String named(String balance) {
        String name = account(balance);
        JsonObject a = server.accounts.find(name);
        a.addProperty("name", "李四");
        a.addProperty("certNo", "110101199001011234");
        a.addProperty("phone", "13900139000");
        return name;
    }

    /** 竞彩足球 让球胜平负: 胜 and 平 on one match, 负 on another, at 2串1: 2 bets, ¥4. */
    private void twoBets() throws Exception {
        openLottery("竞彩足球");
        tap("胜3.19", "平3.78", "负1.42", "选好了");
        assertEquals("¥4", text("betMoney"));
    }

    @Test
    public void aShortBalanceLeadsToTheRechargePageAndSendsNothing() throws Exception {
        String name = named("3.00");
        twoBets();
        int sent = received("/bet/bd.do").size();
        tap("betTxt");
        login(name);
        tap("commitBtn");
        assertTrue(device.screen(), device.screen().startsWith(" | 投注提示 | 您的余额不足,请及时充值! | 取 消 | 马上充值"));
        tap("马上充值");
        assertEquals(AicaisdkWebviewUI.class, device.top().getClass());
        WebView page = device.top().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "/m/chargeIndex.do?vt=3&"));
        assertEquals(sent, received("/bet/bd.do").size());
    }

    @Test
    public void theServersRefusalsAreShownAndTakeNothing() throws Exception {
        String name = named("100000.00");
        JsonObject a = server.accounts.find(name);
        twoBets();
        // over the server's cap for one bet: its message, with one button
        device.act("type:beiEdit=9999");
        assertEquals("¥39996", text("betMoney"));
        tap("betTxt");
        login(name);
        tap("commitBtn");
        assertTrue(device.screen(), device.screen().startsWith(" | 单笔投注金额不能超过20000元 | 确 定 | 返回"));
        tap("diaBtnLeft");
        assertEquals("100000.00", a.get("balance").getAsString());

        // the balance went down elsewhere: the server's 余额 message offers the top-up
        device.act("type:beiEdit=1");
        a.addProperty("balance", "1.00");
        tap("betTxt", "commitBtn");
        assertTrue(device.screen(), device.screen().startsWith(" | 投注提示 | 账户余额不足，请先充值 | 取 消 | 马上充值"));
        tap("马上充值");
        assertEquals(AicaisdkWebviewUI.class, device.top().getClass());
        device.act("back");

        // the session ended: only a toast
        a.addProperty("balance", "100.00");
        server.accounts.logout(SdkAppData.userData.getSessionId());
        tap("betTxt", "commitBtn");
        assertEquals("登录超时, 请重新登录!", toast());
        assertEquals(AicaisdkBetConfirmJjcUI.class, device.top().getClass());
        assertEquals("100.00", a.get("balance").getAsString());
        assertEquals(0, orders(name).size());
    }
}
