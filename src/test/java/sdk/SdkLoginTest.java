package sdk;

import static org.junit.Assert.*;

import android.content.Intent;

import com.cysabex.sdk.data.CPObject;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.user.AicaisdkThirdRegUI;
import com.cysabex.sdk.ui.user.AicaisdkUserCenterUI;
import com.cysabex.sdk.ui.user.LoginTool;

import host.Device;
import org.junit.After;
import org.junit.Test;

/** The third-party register and login, the demo login helper: screens and code nothing in the app starts. */
public class SdkLoginTest extends SdkBase {

    @After
    public void noThirdPartyUser() {
        Config.cPObject = null;
    }

    private void openThirdReg() throws Exception {
        device.start(new Intent().setClassName(Device.pkg(), AicaisdkThirdRegUI.class.getName()).putExtra("loginType", "11"));
    }

    @Test
    public void theThirdPartyRegisterNeedsTheHostsUserThenRegistersAndLogsIn() throws Exception {
        openSdkHome();
        openThirdReg();
        assertEquals("欢迎您登录示例网", text("titleInfoTxt"));
        int sent = received("/member/memberRegiste.do").size();
        device.act("type:userNameEdit=abcd1234").act("click:submitBtn");
        assertEquals("用户信息不全，无法登录", toast());

        // the host app hands its user over as Config.cPObject
        Config.cPObject = new CPObject("wb10086", "微博用户");
        openThirdReg();
        assertEquals("微博用户，欢迎您登录示例网", text("titleInfoTxt"));
        assertEquals("微博用户", text("userNameEdit"));
        device.act("type:userNameEdit=abc").act("click:submitBtn");
        assertEquals("提示:输入4-14位用户名", toast());
        assertEquals(sent, received("/member/memberRegiste.do").size());

        String name = "微博" + System.nanoTime() % 100000;
        device.act("type:userNameEdit=" + name).act("click:submitBtn");
        assertEquals(name, last("/member/memberRegiste.do").get("account"));
        assertEquals("wb10086", last("/member/memberRegiste.do").get("weiboId"));
        assertEquals("登录成功!", toast());
        assertTrue(Tool.isLogin());
        assertEquals(AicaisdkUserCenterUI.class, device.top().getClass());
        assertEquals(name, text("usermore_account"));
    }

    @Test
    public void theDemoLoginLogsInItsAccount() throws Exception {
        openSdkHome();
        new LoginTool((BaseUI) device.top()).aicaiLogin();
        device.settle(1500);
        assertEquals("demo_user", last("/member/login.do").get("account"));
        assertEquals("登录成功", toast());
        assertEquals("demo_user", SdkAppData.userData.getAccount());
        assertTrue(Tool.isLogin());
    }
}
