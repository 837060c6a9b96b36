package home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.CaiDetailActivity;
import com.bf.zuqiubifen360.activity.CaipuListActivity;
import com.bf.zuqiubifen360.activity.LoginActivity;
import com.bf.zuqiubifen360.activity.ZjtjActivity;

import org.junit.Test;
import standin.StandInServer;

/** Recipes: categories, a class's list, a recipe, the comment's login gate; the four-tab list. */
public class RecipesTest extends HomeBase {

    @Test
    public void aCategoryOpensItsRecipesAndARecipeShowsMaterialsAndSteps() throws Exception {
        Global.person = null;
        open("com.bf.zuqiubifen360.activity.fragment.NewCaiFragment");
        assertFalse(received("/recipe/class").isEmpty());
        assertTrue(device.screen(), device.screen().contains("菜系 | 家常"));
        device.act("pick:0");
        device.act("pick:1");
        Activity recipes = device.top();
        assertTrue(recipes instanceof CaipuListActivity);
        assertEquals("中餐", text(recipes, R.id.commonTitleTv));
        StandInServer.Req asked = last("/recipe/byclass");
        assertEquals("599", asked.get("classid"));
        assertEquals("0", asked.get("start"));
        assertEquals(6, ((ListView) recipes.findViewById(R.id.list)).getAdapter().getCount());
        // each load-more asks the next page
        for (int page = 1; page <= 2; page++) {
            ((CaipuListActivity) recipes).onFooterRefresh(null);
            device.settle(1000);
            assertEquals(String.valueOf(page * 10), last("/recipe/byclass").get("start"));
        }

        device.act("pick:0");
        Activity recipe = device.top();
        assertTrue(recipe instanceof CaiDetailActivity);
        assertEquals("宫保鸡丁", text(recipe, R.id.titleTv));
        assertEquals("鸡胸肉   300克\n花生米   50克\n干辣椒   8个\n", text(recipe, R.id.yongliaoTv));
        assertTrue(text(recipe, R.id.buzouTv).startsWith("1、鸡肉切丁"));
        assertTrue(text(recipe, R.id.buzouTv).contains("\n3、下鸡丁炒散"));
        device.act("click:commit");
        assertTrue(device.top() instanceof LoginActivity);
        // logged in, a comment shows on top of the recipe's comments
        System.setProperty("avos.data", "stubs/data/avos.json");
        device.act("type:et_username=13800000000").act("type:et_password=123456").act("click:btn_login");
        assertSame(recipe, device.top());
        device.act("type:et=火候刚好，很下饭").act("click:commit");
        ListView comments = recipe.findViewById(R.id.list);
        android.view.View first = comments.getAdapter().getView(1, null, comments);
        assertEquals("13800000000 火候刚好，很下饭", text(first, R.id.unameTv) + " " + text(first, R.id.infoTv));
        assertEquals("", text(recipe, R.id.et));
        Global.person = null;
        device.act("back");
        device.act("back");
        device.act("click:commonRightBtn");
        assertTrue(device.top() instanceof ZjtjActivity);
    }

    @Test
    public void theFourTabListLoadsMoreRefreshesAndSwitchesClass() throws Exception {
        Activity host = open("com.bf.zuqiubifen360.activity.fragment.FenleiFragment");
        ListView list = host.findViewById(R.id.list);
        assertEquals("598", last("/recipe/byclass").get("classid"));
        assertEquals(10, list.getAdapter().getCount());
        list.setSelection(9);
        device.settle(200);
        drag(host.findViewById(R.id.pullToRefreshView), 400, 0);
        device.settle(1500);
        assertEquals("10", last("/recipe/byclass").get("start"));
        assertEquals(13, list.getAdapter().getCount());

        device.act("click:tiandianLayout");
        assertEquals("601", last("/recipe/byclass").get("classid"));
        assertEquals(3, list.getAdapter().getCount());
        drag(host.findViewById(R.id.pullToRefreshView), 100, 600);
        device.settle(1500);
        assertEquals("0", last("/recipe/byclass").get("start"));
        assertEquals("601", last("/recipe/byclass").get("classid"));
        assertEquals(3, list.getAdapter().getCount());
        device.act("pick:2");
        assertEquals("红豆沙", text(device.top(), R.id.titleTv));
    }

}
