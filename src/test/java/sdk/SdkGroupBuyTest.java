package sdk;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.cysabex.sdk.ui.hm.AicaisdkHmDetailUI;
import com.cysabex.sdk.ui.hm.AicaisdkHmListUI;

import org.junit.Test;

/** The group-buy hall, a plan's detail and the follow-buy. */
public class SdkGroupBuyTest extends SdkBase {

    private String firstRow() {
        View row = ((ListView) device.find("lvHM")).getChildAt(0);
        return ((android.widget.TextView) row.findViewById(device.find("tvInitiator").getId())).getText().toString();
    }

    /** The title opens the lottery picker; picks one. */
    private void pickLottery(String name) throws Exception {
        device.act("click:tvTitle").act("click:" + name);
    }

    /** The list scrolled to its end, then pulled up past the footer: the next page. */
    private void pullUp() throws Exception {
        ListView list = (ListView) device.find("lvHM");
        list.setSelection(list.getCount() - 1);
        device.settle(300);
        View pull = device.find("refreshHM");
        long t = SystemClock.uptimeMillis();
        int[] ys = {400, 380, 100};
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, ys[2], 0));
        device.settle(1500);
    }

    private void openHall() throws Exception {
        openSdkHome();
        device.act("click:hmView");
        assertEquals(AicaisdkHmListUI.class, device.top().getClass());
    }

    @Test
    public void theHallSortsPagesFiltersByLotteryAndOpensAPlan() throws Exception {
        openHall();
        assertEquals("合买跟单-竞彩足球", text("tvTitle"));
        assertEquals("9", last("/group/grouplist.do").get("sortType"));
        assertEquals("稳胆王", firstRow());

        device.act("pick:0");
        assertEquals("8", last("/group/grouplist.do").get("sortType"));
        assertEquals("追梦人", firstRow());
        device.act("pick:2");
        assertEquals("2", last("/group/grouplist.do").get("sortType"));
        assertEquals("稳胆王", firstRow());
        assertEquals(10, ((ListView) device.find("lvHM")).getCount());

        pullUp();
        assertEquals("2", last("/group/grouplist.do").get("pn"));
        assertEquals(12, ((ListView) device.find("lvHM")).getCount());

        pickLottery("竞彩篮球");
        assertEquals("406", last("/group/grouplist.do").get("gameId"));
        assertEquals("合买跟单-竞彩篮球", text("tvTitle"));
        device.act("click:篮球疯子");
        assertEquals(AicaisdkHmDetailUI.class, device.top().getClass());
        assertEquals("HM24060013", last("/group/groupdetail.do").get("planNo"));
        assertTrue(device.screen().contains("篮球疯子 | 周三301 主胜@1.45"));
    }

    @Test
    public void theBuyNeedsALoginThenTakesThePartsFromTheBalance() throws Exception {
        String name = account("30.00");
        openHall();
        pickLottery("竞彩篮球");
        device.act("click:大小分达人");
        int surplus = Integer.parseInt(text("tvSurplus"));
        device.act("type:etGouMaiFenShu=5").act("click:betBtn");
        assertEquals(LoginUI.class, device.top().getClass());
        assertEquals("COM.ACP.SDK.ACTION.LOGIN.INNER", device.top().getIntent().getAction());
        login(name);
        assertEquals(AicaisdkHmDetailUI.class, device.top().getClass());
        assertEquals("30.00", text("tvMyBalance"));

        device.act("click:betBtn");
        assertEquals("5", last("/group/follow.do").get("part"));
        assertTrue(device.screen().startsWith(" | 合买提示 | 参与合买成功"));
        assertEquals("25.00", server.accounts.find(name).get("balance").getAsString());
        device.act("click:查看购彩记录");
        assertEquals("购彩记录", text("titleTxt"));
        device.act("back").act("click:大小分达人");
        assertEquals(String.valueOf(surplus - 5), text("tvSurplus"));
    }

    @Test
    public void theAmountChecksAndAShortBalanceSendNothingOrShowTheRefusal() throws Exception {
        String name = account("3.00");
        openHall();
        device.act("click:稳胆王").act("click:betBtn");
        login(name);
        int sent = received("/group/follow.do").size();
        device.act("type:etGouMaiFenShu=000").act("click:betBtn");
        assertEquals("请输入认购金额", toast());
        device.act("type:etGouMaiFenShu=" + (Integer.parseInt(text("tvSurplus")) + 1)).act("click:betBtn");
        assertEquals("认购金额不能大于剩余金额", toast());
        assertEquals(sent, received("/group/follow.do").size());

        device.act("type:etGouMaiFenShu=5").act("click:betBtn");
        assertEquals(sent + 1, received("/group/follow.do").size());
        assertTrue(device.screen().startsWith(" | 合买结果 | 账户余额不足，请先充值 | 返回 | 马上充值"));
        assertEquals("3.00", server.accounts.find(name).get("balance").getAsString());
    }
}
