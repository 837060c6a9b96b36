package users;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.ui.login.UserRegistUI;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register, its checks, and a taken name. */
public class RegisterTest extends UserScreens {

    private void fill(String account, String pwd, String repwd) throws Exception {
        type("account", account, "pwd", pwd, "repwd", repwd);
        device.act("click:regisSubmit");
    }

    @Test
    public void aNewAccountIsLoggedInAndLogsInAgain() throws Exception {
        String name = newName();
        tab("footer_attention");
        device.act("click:我的彩票");
        device.act("click:meView");
        assertTrue(until(() -> device.top() instanceof LoginUI));
        device.act("click:registbtn");
        assertTrue(device.top() instanceof UserRegistUI);
        fill(name, "abc123", "abc123");
        assertTrue(toasted("恭喜您,已注册并登录成功!"));
        assertTrue(until(() -> device.top() instanceof AicaisdkMainUI));
        assertSame(server.accounts.find(name), server.accounts.session(SdkAppData.userData.getSessionId()));

        SdkAppData.userData = null;
        device.act("click:meView");
        assertEquals(name, ((EditText) device.top().findViewById(R.id.nameET)).getText().toString());
        device.act("type:pwdET=abc123");
        device.act("click:loginbtn");
        assertTrue(until(() -> device.top() instanceof AicaisdkMainUI));
        assertEquals(name, SdkAppData.userData.getAccount());
    }

    @Test
    public void fieldsTheCodeRefusesAreNotSent() throws Exception {
        int sent = received("/member/memberRegiste.do").size();
        device.start(new Intent(RuntimeEnvironment.getApplication(), UserRegistUI.class));
        fill("", "abc123", "abc123");
        assertEquals("请输入1-14位用户名", toast());
        fill(newName(), "abc12", "abc12");
        assertEquals("请输入6-15位密码", toast());
        fill(newName(), "abc_123", "abc_123");
        assertEquals("密码只能由6-15位字母或数字组成", toast());
        fill(newName(), "abc123", "abc_123");
        assertEquals("确认密码只能由6-15位字母或数字组成", toast());
        fill(newName(), "abc123", "abc124");
        assertEquals("两次输入的密码不一致", toast());
        fill(newName(), "abc123", "ABC123");
        assertEquals("passwords differing in case only", "两次输入的密码不一致", toast());
        device.act("click:xieyibtn");
        fill(newName(), "abc123", "abc123");
        assertEquals("请先同意《用户注册协议》", toast());
        assertEquals(sent, received("/member/memberRegiste.do").size());
    }

    @Test
    public void aTakenNameShowsTheServersMessage() throws Exception {
        device.start(new Intent(RuntimeEnvironment.getApplication(), UserRegistUI.class));
        fill("zhangsan", "abc123", "abc123");
        assertTrue(toasted("用户名已被注册"));
        assertTrue(device.top() instanceof UserRegistUI);
        assertNull(SdkAppData.userData);
        assertEquals("123456", server.accounts.find("zhangsan").get("password").getAsString());
    }
}
