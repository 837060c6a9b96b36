package home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.AddRizhiActivity;
import com.bf.zuqiubifen360.activity.EditRizhiActivity;

import org.junit.Test;

/** Memos in SQLite: add (empty refused), list newest first, edit, delete. */
public class MemoTest extends HomeBase {

    @Test
    public void memosAreAddedListedNewestFirstEditedAndDeleted() throws Exception {
        Activity memos = open("com.bf.zuqiubifen360.activity.fragment.BeiwangFragment");
        assertEquals(View.VISIBLE, memos.findViewById(R.id.rizhiNullIv).getVisibility());
        assertEquals(View.GONE, memos.findViewById(R.id.rizhiLayout).getVisibility());

        device.act("click:addRizhiIv");
        assertTrue(device.top() instanceof AddRizhiActivity);
        assertEquals("新增备忘", text(device.top(), R.id.commonTitleTv));
        device.act("click:save");
        assertEquals("请输入备忘", toast());
        assertTrue(device.top() instanceof AddRizhiActivity);
        device.act("type:contentEt=买菜");
        device.act("click:save");
        assertEquals("保存成功", toast());
        assertSame(memos, device.top());
        device.act("click:addRizhiIv");
        device.act("type:contentEt=交电费");
        device.act("click:save");
        assertEquals("交电费|买菜", rows(memos));
        assertEquals(View.GONE, memos.findViewById(R.id.rizhiNullIv).getVisibility());

        device.act("pick:1");
        Activity edit = device.top();
        assertTrue(edit instanceof EditRizhiActivity);
        assertEquals("编辑备忘", text(edit, R.id.commonTitleTv));
        assertEquals("买菜", text(edit, R.id.contentEt));
        assertTrue(text(edit, R.id.dateTv).matches("\\d{4}-\\d{2}-\\d{2}"));
        device.act("type:contentEt=买菜和水果");
        device.act("click:save");
        assertEquals("修改成功", toast());
        assertEquals("买菜和水果|交电费", rows(memos));

        device.act("pick:0");
        device.act("click:del");
        assertEquals("删除成功", toast());
        assertEquals("交电费", rows(memos));
    }

    private static String rows(Activity memos) {
        ListView list = memos.findViewById(R.id.list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(i == 0 ? "" : "|").append(text(list.getAdapter().getView(i, null, list), R.id.contentTv));
        }
        return sb.toString();
    }
}
