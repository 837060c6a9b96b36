package users;

import static org.junit.Assert.*;

import com.alrevik.k3xiaomi.ui.usercenter.AttentionUI;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The followed matches, football and basketball, with refresh. */
public class AttentionTest extends UserScreens {

    @Test
    public void theFollowedMatchesOfBothSportsWithRefresh() throws Exception {
        String name = newName();
        JsonObject a = server.accounts.register(name, "abc123");
        JsonArray follows = new JsonArray();
        follows.add("2107");
        follows.add("3104");
        a.add("follows", follows);
        tab("footer_attention");
        device.act("click:我的关注");
        type("nameET", name, "pwdET", "abc123");
        device.act("click:loginbtn");
        assertTrue(until(() -> device.screen().contains("阿森纳")));
        AttentionUI list = (AttentionUI) device.top();
        String shown = device.screen();
        assertTrue(shown, shown.contains("热刺") && !shown.contains("利物浦"));

        follows.add("2111");
        list.onRefresh();
        assertTrue(until(() -> device.screen().contains("利物浦")));

        device.act("click:篮球比赛");
        assertTrue(until(() -> device.screen().contains("勇士")));
        assertFalse(device.screen().contains("阿森纳"));
        device.act("back");
        assertTrue("the count on the user centre", device.screen().contains("我的关注 | 3 | 我的彩票"));
    }
}
