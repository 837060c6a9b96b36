package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.SetActivity;
import com.bf.zuqiubifen360.activity.ShouYeActivity;
import com.bf.zuqiubifen360.activity.post.PostListActivity;
import com.bf.zuqiubifen360.bean.SearchBean;
import com.bf.zuqiubifen360.db.SearchDao;
import com.bf.zuqiubifen360.views.MainPagerAdapter;
import com.bf.zuqiubifen360.views.wheel.DaikuanYearPickerDialog;
import com.bf.zuqiubifen360.views.wheel.LilvPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The trend chart, the pickers, the pager's dots and the search history, the second tab host. */
public class ToolsTest extends HomeBase {

    @Test
    public void theTrendChartShowsTwoSyncedListsWithDrawnDigitsMarked() throws Exception {
        Activity chart = open("com.bf.zuqiubifen360.activity.caipiao.QushiActivity");
        ListView left = chart.findViewById(R.id.contentListViewLeft);
        ListView right = chart.findViewById(R.id.contentListViewRight);
        assertEquals(58, left.getAdapter().getCount());
        assertEquals(58, right.getAdapter().getCount());
        assertEquals("1期", ((TextView) left.getAdapter().getView(0, null, left).findViewById(R.id.tv_qishu)).getText());
        int red = chart.getResources().getColor(R.color.price_red_color);
        int[] cells = {R.id.tv_item1, R.id.tv_item2, R.id.tv_item3, R.id.tv_item4, R.id.tv_item5, R.id.tv_item6, R.id.tv_item7, R.id.tv_item8, R.id.tv_item9, R.id.tv_item10};
        for (int row = 0; row < 58; row += 19) {
            View v = right.getAdapter().getView(row, null, right);
            List<String> drawn = Arrays.asList(text(v, R.id.tv_kaijiang).split(" "));
            for (int d = 0; d < 10; d++) {
                TextView cell = v.findViewById(cells[d]);
                assertEquals(String.valueOf(d), cell.getText());
                assertEquals(drawn + " " + d, drawn.contains(String.valueOf(d)), cell.getCurrentTextColor() == red);
            }
        }
        chart.findViewById(R.id.rightContentHorscrollView).scrollTo(60, 0);
        assertEquals(60, chart.findViewById(R.id.rightTitleHorscrollView).getScrollX());
        chart.findViewById(R.id.rightTitleHorscrollView).scrollTo(20, 0);
        assertEquals(20, chart.findViewById(R.id.rightContentHorscrollView).getScrollX());
    }

    @Test
    public void eachPickerReturnsTheChosenValueToItsListener() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();
        ArrayList<String> rates = new ArrayList<>(Arrays.asList("基准利率", "基准利率1.1倍", "自定义"));
        LilvPickerDialog rate = new LilvPickerDialog(a, 0, rates, 0, (item, position) -> got.add(item + "@" + position));
        rate.show();
        EditText own = rate.findViewById(R.id.lilvEt);
        assertFalse(own.isEnabled());
        drag(rate.findViewById(R.id.lilv_wheel), 500, 0);
        assertTrue(own.isEnabled());
        rate.findViewById(R.id.user_detail_birthday_dialog_true_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入利率", toast());
        assertTrue(rate.isShowing());
        own.setText("4.9");
        rate.findViewById(R.id.user_detail_birthday_dialog_true_btn).performClick();
        assertFalse(rate.isShowing());
        LilvPickerDialog first = new LilvPickerDialog(a, 0, rates, 1, (item, position) -> got.add(item + "@" + position));
        first.show();
        first.findViewById(R.id.user_detail_birthday_dialog_true_btn).performClick();

        DaikuanYearPickerDialog years = new DaikuanYearPickerDialog(a, 0, 4, year -> got.add(year));
        years.show();
        years.findViewById(R.id.user_detail_birthday_dialog_true_btn).performClick();
        DaikuanYearPickerDialog longest = new DaikuanYearPickerDialog(a, 0, 4, year -> got.add(year));
        longest.show();
        drag(longest.findViewById(R.id.year_wheel), 2000, 0);
        longest.findViewById(R.id.user_detail_birthday_dialog_true_btn).performClick();
        assertEquals(Arrays.asList("自定义(4.9%)@2", "基准利率1.1倍@1", "年限5年", "年限30年"), got);
    }

    @Test
    public void thePagerDrawsADotPerPageAndCallsOnAtTheLastPage() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(a);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(a);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        LinearLayout dots = new LinearLayout(a);
        dots.setId(R.id.bottomIndex);
        root.addView(dots);
        a.setContentView(root);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new TextView(a));
        }
        final int[] gone = {0};
        MainPagerAdapter adapter = new MainPagerAdapter(a, pages, 3, pager, () -> gone[0]++);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(adapter);
        ShadowLooper.idleMainLooper();
        assertEquals(3, dots.getChildCount());
        assertEquals(R.mipmap.feature_point_cur, dotImage(dots, 0));
        assertEquals(R.mipmap.feature_point, dotImage(dots, 2));
        for (int page = 1; page <= 2; page++) {
            swipe(pager);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, Global.PAGENUMHOW);
        }
        assertEquals(3, dots.getChildCount());
        assertEquals(R.mipmap.feature_point, dotImage(dots, 0));
        assertEquals(R.mipmap.feature_point_cur, dotImage(dots, 2));
        assertEquals(0, gone[0]);
        swipe(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, gone[0]);
    }

    @Test
    public void theSearchHistoryKeepsTheLatestFivePerType() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SearchDao dao = new SearchDao(a);
        String[] words = {"曼联", "皇马", "巴萨", "拜仁", "米兰", "国米"};
        for (int i = 0; i < words.length; i++) {
            dao.addHistory(search(words[i], 100 + i, 1));
        }
        dao.addHistory(search("湖人", 200, 2));
        assertEquals("国米 米兰 拜仁 巴萨 皇马", history(dao, 1));
        dao.addHistory(search("巴萨", 300, 1));
        assertEquals("巴萨 国米 米兰 拜仁 皇马", history(dao, 1));
        assertEquals("湖人", history(dao, 2));
        assertFalse(dao.addHistory(null));
    }

    @Test
    public void theSecondTabHostBehavesAsTheFirst() throws Exception {
        com.cysabex.sdk.tool.Config.serverURL = ""; // no boot work has run before this host
        open("com.bf.zuqiubifen360.activity.MainActivity2");
        assertTrue(embedded() instanceof ShouYeActivity);
        device.act("click:footer_score");
        assertEquals(10, ((ListView) embedded().findViewById(R.id.lvKJ)).getAdapter().getCount());
        com.cysabex.sdk.tool.Config.serverURL = server.url();
        device.act("click:footer_odds");
        assertTrue(embedded() instanceof PostListActivity);
        assertEquals("老张", text(((ListView) embedded().findViewById(R.id.list)).getChildAt(0), R.id.nameTv));
        device.act("click:footer_setting");
        assertTrue(embedded() instanceof SetActivity);
        device.act("click:footer_kaijiang");
        assertTrue(embedded() instanceof ShouYeActivity);
    }

    /** One finger swipe to the left across most of the pager. */
    private void swipe(ViewPager pager) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        int w = pager.getWidth();
        int[] xs = {w - 10, w - 40, w / 2, 10};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, action, xs[i], 100, 0));
        }
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private static int dotImage(LinearLayout dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    private static SearchBean search(String content, long time, int type) {
        SearchBean b = new SearchBean();
        b.content = content;
        b.time = time;
        b.type = type;
        return b;
    }

    private static String history(SearchDao dao, int type) {
        StringBuilder sb = new StringBuilder();
        for (SearchBean b : dao.findAllList(type)) {
            sb.append(sb.length() == 0 ? "" : " ").append(b.content);
        }
        return sb.toString();
    }
}
