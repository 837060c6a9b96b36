package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.FeedBackActivity;
import com.bf.zuqiubifen360.activity.LoginActivity;
import com.bf.zuqiubifen360.activity.RigistActivity;
import com.bf.zuqiubifen360.bean.Person;

import org.junit.Before;
import org.junit.Test;

/** Logout from the settings tab, login, register, the settings panel, feedback. */
public class AccountTest extends HomeBase {

    @Before
    public void leanCloud() {
        System.setProperty("avos.data", "stubs/data/avos.json");
        Global.person = null;
    }

    @Test
    public void logoutOnTheSettingsTabOpensLogin() throws Exception {
        Global.person = new Person();
        tab("footer_setting");
        device.act("click:退出");
        assertTrue(device.top() instanceof LoginActivity);
        assertNull(Global.person);
    }

    @Test
    public void loginAsksForBothFieldsAndKeepsTheUser() throws Exception {
        Activity login = open(LoginActivity.class.getName());
        device.act("click:btn_login");
        assertEquals("请输入账号", toast());
        device.act("type:et_username=13800000000");
        device.act("click:btn_login");
        assertEquals("请输入密码", toast());
        device.act("type:et_password=000000");
        device.act("click:btn_login");
        assertEquals("The username and password mismatch.", toast());
        assertSame(login, device.top());
        assertNull(Global.person);
        device.act("type:et_password=123456");
        device.act("click:btn_login");
        assertEquals("登录成功！", toast());
        assertTrue(login.isFinishing());
        assertEquals("13800000000", Global.person.getName());
    }

    @Test
    public void registerChecksItsFieldsInOrderThenSignsUp() throws Exception {
        String name = "u" + System.nanoTime();
        open(LoginActivity.class.getName());
        device.act("click:btn_regist");
        assertTrue(device.top() instanceof RigistActivity);
        String[][] steps = {{"btn_login", "请输入账号"}, {"et_username=" + name, "请输入密码(至少6位)"},
                {"et_password=12345", "请输入密码(至少6位)"}, {"et_password=123456", "请重复输入密码"},
                {"et_password2=654321", "两次密码输入不一致"}};
        for (String[] s : steps) {
            if (s[0].contains("=")) {
                device.act("type:" + s[0]);
            }
            device.act("click:btn_login");
            assertEquals(s[0], s[1], toast());
            assertTrue(device.top() instanceof RigistActivity);
        }
        device.act("type:et_password2=123456");
        device.act("click:btn_login");
        assertEquals("注册成功！", toast());
        assertTrue(device.top() instanceof LoginActivity);

        device.act("click:btn_regist");
        for (String f : new String[] {"et_username=" + name, "et_password=123456", "et_password2=123456"}) {
            device.act("type:" + f);
        }
        device.act("click:btn_login");
        assertEquals("Username has already been taken.", toast());
        device.act("back");

        device.act("type:et_username=" + name);
        device.act("type:et_password=123456");
        device.act("click:btn_login");
        assertEquals(name, Global.person.getName());
    }

    @Test
    public void theSettingsPanelGatesOnLoginThenDoesWhatEachRowSays() throws Exception {
        Activity host = open("com.bf.zuqiubifen360.activity.fragment.GuanliFragment");
        tap(host, R.id.kaijiangIv);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("0", host.getPreferences(Context.MODE_PRIVATE).getString("kaijiang", "0"));

        Global.person = new Person();
        tap(host, R.id.kaijiangIv);
        assertEquals(null, started());
        assertEquals("1", host.getPreferences(Context.MODE_PRIVATE).getString("kaijiang", "0"));
        assertEquals(R.mipmap.ic_kaiguan_on, shadowOf(((ImageView) host.findViewById(R.id.kaijiangIv)).getDrawable()).getCreatedFromResId());
        tap(host, R.id.gengxinLayout);
        assertEquals("已经是最新的版本", toast());
        tap(host, R.id.fankuiLayout);
        assertEquals(FeedBackActivity.class.getName(), started().getComponent().getClassName());

        AVUser.logInInBackground("13800000000", "123456", new LogInCallback<AVUser>() {
            public void done(AVUser user, AVException e) {
            }
        });
        device.settle(100);
        assertNotNull(AVUser.getCurrentUser());
        Activity again = open("com.bf.zuqiubifen360.activity.fragment.GuanliFragment");
        assertEquals(R.mipmap.ic_kaiguan_on, shadowOf(((ImageView) again.findViewById(R.id.kaijiangIv)).getDrawable()).getCreatedFromResId());
        tap(again, R.id.tuichuLayout);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(Global.person);
        assertNull(AVUser.getCurrentUser());
    }

    @Test
    public void feedbackClearsTheBoxAndAnswers() throws Exception {
        Activity fb = open(FeedBackActivity.class.getName());
        device.act("type:feedbackEt=比分更新很及时");
        device.act("click:feedback");
        assertEquals("反馈成功！", toast());
        assertEquals("", ((EditText) fb.findViewById(R.id.feedbackEt)).getText().toString());
    }
}
