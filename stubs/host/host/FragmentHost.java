/*
 * Part of the host (see RunHost): a bare activity for `./run --activity CLASS` where CLASS is a part
 * that nothing in the app hosts: a fragment, one of the home part's pickers (a Dialog), its pager
 * or its search history. It is the app's own BaseActivity, which the fragments expect as their
 * activity. The caller's values come from the intent: --extra items=A,B,C (a list) and
 * --extra at:int=N (a position); what a picker hands its listener is printed.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.BaseActivity;
import com.bf.zuqiubifen360.bean.SearchBean;
import com.bf.zuqiubifen360.db.SearchDao;
import com.bf.zuqiubifen360.views.MainPagerAdapter;
import com.bf.zuqiubifen360.views.wheel.DaikuanYearPickerDialog;
import com.bf.zuqiubifen360.views.wheel.LilvPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentHost extends BaseActivity {

    /** An intent for an activity class, or for this host holding another part. */
    public static Intent intentFor(String cls) throws ClassNotFoundException {
        Intent i = new Intent().setClassName(Device.pkg(), cls);
        if (!Activity.class.isAssignableFrom(Class.forName(cls))) {
            i.setClassName(Device.pkg(), FragmentHost.class.getName()).putExtra("part", cls);
        }
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout box = new FrameLayout(this);
        box.setId(android.R.id.content + 1);
        setContentView(box);
        String part = getIntent().getStringExtra("part");
        String given = getIntent().getStringExtra("items");
        ArrayList<String> items = new ArrayList<>(given == null ? new ArrayList<String>() : Arrays.asList(given.split(",")));
        int at = getIntent().getIntExtra("at", 0);
        if (part.equals(LilvPickerDialog.class.getName())) {
            new LilvPickerDialog(this, 0, items, at, (item, position) -> System.out.println("== listener: " + item + " @" + position)).show();
        } else if (part.equals(DaikuanYearPickerDialog.class.getName())) {
            new DaikuanYearPickerDialog(this, 0, at, year -> System.out.println("== listener: " + year)).show();
        } else if (part.equals(MainPagerAdapter.class.getName())) {
            // plain pages, one per item, over the dot bar that the adapter looks up
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            ViewPager pager = new ViewPager(this);
            root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
            LinearLayout dots = new LinearLayout(this);
            dots.setId(R.id.bottomIndex);
            root.addView(dots);
            box.addView(root);
            List<View> pages = new ArrayList<>();
            for (String item : items) {
                TextView page = new TextView(this);
                page.setText(item);
                pages.add(page);
            }
            MainPagerAdapter adapter = new MainPagerAdapter(this, pages, pages.size(), pager, () -> System.out.println("== listener: gotoPage"));
            pager.setAdapter(adapter);
            pager.setOnPageChangeListener(adapter);
        } else if (part.equals(SearchDao.class.getName())) {
            // each item searched in turn, then the history as the dao lists it
            SearchDao dao = new SearchDao(this);
            for (int i = 0; i < items.size(); i++) {
                SearchBean b = new SearchBean();
                b.content = items.get(i);
                b.time = System.currentTimeMillis() + i;
                b.type = 1;
                dao.addHistory(b);
            }
            StringBuilder shown = new StringBuilder("搜索历史:");
            for (SearchBean b : dao.findAllList(1)) {
                shown.append(' ').append(b.content);
            }
            TextView list = new TextView(this);
            list.setText(shown);
            box.addView(list);
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(box.getId(), Fragment.instantiate(this, part)).commit();
        }
    }

    public void findViews() {
    }

    public void addAction() {
    }

    public void onClick(android.view.View v) {
    }
}
