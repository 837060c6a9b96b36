package home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.NewsActivity;
import com.bf.zuqiubifen360.activity.NewsDetailActivity;
import com.bf.zuqiubifen360.activity.post.PostListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** The post list (tab 2) with its comments and pages, the news list (tab 3) and an article. */
public class PostsNewsTest extends HomeBase {

    @Test
    public void thePostTabListsPostsNewestFirstPageByPageAndShowsAPostsComments() throws Exception {
        Activity posts = tab("footer_odds");
        assertTrue(posts instanceof PostListActivity);
        ListView list = posts.findViewById(R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("老张", text(first, R.id.nameTv));
        assertEquals("2024-05-30 21:00", text(first, R.id.timeTv));
        assertEquals("评论 2    赞 3", text(first, R.id.countTv));
        StandInServer.Req asked = last("/JS/AppHome/getBBSList.do");
        assertEquals("1", asked.get("page"));
        assertEquals("10", asked.get("rows"));

        device.act("pick:0");
        assertEquals("b01", last("/JS/AppHome/getCommentList.do").get("BBS_ID"));
        AlertDialog comments = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(comments.isShowing());
        assertTrue(device.screen(), device.screen().contains("彩民小李：同守这注，一起加油"));
        device.act("back");

        list.setSelection(9);
        device.settle(200);
        View pull = posts.findViewById(R.id.pullToRefreshView);
        drag(pull, 400, 0);
        device.settle(1500);
        assertEquals("2", last("/JS/AppHome/getBBSList.do").get("page"));
        assertEquals(12, list.getAdapter().getCount());
        list.setSelection(0);
        device.settle(200);
        drag(pull, 100, 600);
        device.settle(1500);
        assertEquals("1", last("/JS/AppHome/getBBSList.do").get("page"));
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void aNewsRowOpensItsArticle() throws Exception {
        Activity news = tab("footer_gamedb");
        assertTrue(news instanceof NewsActivity);
        String title = text(((ListView) news.findViewById(R.id.list)).getChildAt(1), R.id.titleTv);
        device.act("pick:1");
        Activity article = device.top();
        assertTrue(article instanceof NewsDetailActivity);
        assertEquals(title, text(article, R.id.titleTv));
        assertTrue(text(article, R.id.detailTv).length() > 100);
        assertEquals(R.mipmap.new2, shadowOf(((android.widget.ImageView) article.findViewById(R.id.iconIv)).getDrawable()).getCreatedFromResId());
    }

}
