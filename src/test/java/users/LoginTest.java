package users;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.alrevik.k3xiaomi.ui.CenterUI;
import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.ui.login.ZhaoHuiPswUI;
import com.alrevik.k3xiaomi.ui.usercenter.AttentionUI;
import com.alrevik.k3xiaomi.user.UserDataManage;
import com.cysabex.sdk.data.SdkAppData;
import com.msftiygiy.utfu.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;

/** Login, its checks, remembered password, find password. */
public class LoginTest extends UserScreens {

    private void openLogin() throws Exception {
        device.start(new Intent(RuntimeEnvironment.getApplication(), LoginUI.class));
    }

    private void login(String name, String pwd) throws Exception {
        type("nameET", name, "pwdET", pwd);
        device.act("click:loginbtn");
    }

    @Test
    public void theFollowGateLogsInAndTheListGoesOn() throws Exception {
        tab("footer_attention");
        device.act("click:我的关注");
        assertTrue("the followed list needs a login", until(() -> device.top() instanceof LoginUI));
        login("zhangsan", "123456");
        assertTrue(until(() -> device.top() instanceof AttentionUI && device.screen().contains("足球比赛 | 篮球比赛")));
        assertSame(server.accounts.find("zhangsan"), server.accounts.session(SdkAppData.userData.getSessionId()));
        List<StandInServer.Req> asked = received("/info/queryMatchList.do");
        assertEquals(SdkAppData.userData.getSessionId(), asked.get(asked.size() - 1).get("sid"));
    }

    @Test
    public void theBackButtonIsNotALogin() throws Exception {
        tab("footer_attention");
        device.act("click:我的关注");
        assertTrue(until(() -> device.top() instanceof LoginUI));
        int asked = received("/info/queryMatchList.do").size();
        device.act("click:btnBack");
        assertTrue("no login screen again", device.top() instanceof CenterUI);
        assertEquals(asked, received("/info/queryMatchList.do").size());
    }

    @Test
    public void fieldsTheCodeRefusesAreNotSent() throws Exception {
        int sent = received("/member/login.do").size();
        openLogin();
        login("", "123456");
        assertEquals("提示:输入4-14位用户名.", toast());
        login("zhangsan", "12345");
        assertEquals("提示:输入6-15位密码.", toast());
        login("zhangsan", "abc_123");
        assertEquals("提示:密码只能输入字母和数字.", toast());
        assertEquals(sent, received("/member/login.do").size());
        assertTrue(device.top() instanceof LoginUI);
    }

    @Test
    public void aWrongPasswordOrNameShowsTheServersMessage() throws Exception {
        openLogin();
        login("zhangsan", "654321");
        assertTrue(toasted("密码错误"));
        login("nosuchuser", "123456");
        assertTrue(toasted("用户名不存在"));
        assertTrue(device.top() instanceof LoginUI);
        assertNull(SdkAppData.userData);
    }

    @Test
    public void theNextLoginIsFilledWithTheSavedAccountAndPassword() throws Exception {
        openLogin();
        login("zhangsan", "123456");
        assertTrue("the screen closed", until(() -> device.top() == null));
        openLogin();
        assertEquals("zhangsan", ((EditText) device.top().findViewById(R.id.nameET)).getText().toString());
        assertEquals("123456", ((EditText) device.top().findViewById(R.id.pwdET)).getText().toString());
        assertEquals("no auto-login is kept", 0, new UserDataManage(device.top()).getAutoLoginUserData().size());
    }

    @Test
    public void findPasswordSendsItToTheBoundPhone() throws Exception {
        openLogin();
        device.act("click:zhaohuibtn");
        assertTrue(device.top() instanceof ZhaoHuiPswUI);
        device.act("click:zhaohuiSubmit");
        assertEquals("请输入1-14位用户名", toast());
        type("zhaohuiAccount", "zhangsan", "zhaohuiPhone", "1380013");
        device.act("click:zhaohuiSubmit");
        assertEquals("请输入注册时绑定的11位手机号", toast());
        type("zhaohuiPhone", "13900000000");
        device.act("click:zhaohuiSubmit");
        assertTrue(toasted("手机号与帐号绑定的手机号不符"));
        type("zhaohuiPhone", "13800138000");
        device.act("click:zhaohuiSubmit");
        assertTrue(toasted("密码已发送到手机138****8000"));
        assertTrue("back on the login screen", until(() -> device.top() instanceof LoginUI));
        List<StandInServer.Req> sent = received("/member/findpwd.do");
        assertEquals("13800138000", sent.get(sent.size() - 1).get("phone"));
    }
}
