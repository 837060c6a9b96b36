package bets;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import standin.StandInServer;

/** The 竞彩/北单 confirm screen and the submit (/bet/bd.do). */
public class JjcConfirmTest extends BetsBase {

    @Test
    public void passTypesMultipleRemovalLoginGateAndSubmit() throws Exception {
        String name = account("100.00");
        openLottery("竞彩足球");
        // 让球胜平负: two options on 曼联-切尔西, one each on 阿森纳-利物浦 and 曼城-热刺
        tap("胜3.19", "平3.78", "负1.42", "胜2.17", "选好了");
        assertEquals(AicaisdkBetConfirmJjcUI.class, device.top().getClass());
        assertEquals("3", text("betCountTxt"));
        // 3串1 is chosen for three matches: 2x1x1 bets of ¥2
        assertEquals("3串1", text("guoguanTxt"));
        assertEquals("¥4", text("betMoney"));

        // pass types: 2串1 and 3串1 add up, 2x1 + 2x1 + 1x1 + 2 = 7 bets; the multiple scales them
        device.act("click:guoguanTxt").act("click:2串1").act("click:comfirmBtn");
        assertEquals("2串1...", text("guoguanTxt"));
        assertEquals("¥14", text("betMoney"));
        device.act("type:beiEdit=2");
        assertEquals("¥28", text("betMoney"));
        // max prize: the best SP of each match, every combination, times the multiple
        double best = 3.78 * 1.42 + 3.78 * 2.17 + 1.42 * 2.17 + 3.78 * 1.42 * 2.17;
        assertEquals(String.format("¥%.2f", best * 2 * 2), text("maxJiangTxt"));

        // removing 曼城-热刺 clears the pass choice; 2串1 again
        ListView rows = device.top().findViewById(com.msftiygiy.utfu.R.id.betlist);
        rows.setSelection(2);
        device.settle(300);
        rows.getChildAt(2 - rows.getFirstVisiblePosition()).findViewById(com.msftiygiy.utfu.R.id.item_del).performClick();
        device.settle(300);
        assertEquals("2", text("betCountTxt"));
        assertEquals("¥0", text("betMoney"));
        device.act("click:guoguanTxt").act("click:2串1").act("click:comfirmBtn");
        assertEquals("¥8", text("betMoney"));

        // not logged in: the bet button goes to the app's login, then the detail shows
        device.act("click:betTxt");
        assertEquals("com.alrevik.k3xiaomi.ui.login.LoginUI", device.top().getClass().getName());
        login(name);
        assertEquals(AicaisdkBetConfirmJjcUI.class, device.top().getClass());
        assertTrue(device.screen(), device.screen().contains("投注确认 | 曼联 -1 切尔西: [平,胜] 阿森纳 -1 利物浦: [负]"));
        device.act("click:commitBtn");

        StandInServer.Req bet = last("/bet/bd.do");
        String day = new SimpleDateFormat("yyMMdd").format(new Date());
        assertEquals("4071", bet.get("gameId"));
        assertEquals("20000", bet.get("issueNo"));
        assertEquals("402", bet.get("passType"));
        assertEquals("8", bet.get("amount"));
        assertEquals("2", bet.get("multiple"));
        assertEquals(day + "001(3-3.19,1-3.78)|" + day + "002(0-1.42)", content(bet));
        assertEquals("92.00", server.accounts.find(name).get("balance").getAsString());
        JsonObject order = orders(name).get(0).getAsJsonObject();
        assertEquals("竞彩足球", order.get("game").getAsString());
        assertTrue(device.screen(), device.screen().startsWith(" | 投注提示 | 投注成功"));
        device.act("click:diaBtnRight");
        assertEquals(AicaisdkJjcCenterUI.class, device.top().getClass());
    }
}
