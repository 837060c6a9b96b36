package scores;

import static org.junit.Assert.*;

import android.app.ActivityGroup;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI;
import com.alrevik.k3xiaomi.ui.usercenter.AttentionUI;
import com.msftiygiy.utfu.R;

import org.junit.Test;

/** Following a match (after the login gate), the follow count, the followed list and unfollowing. */
public class FollowTest extends ScoresBase {

    /** Taps the follow star of a row of the match list on screen (1 is the first match). */
    void star(int position) throws Exception {
        ListView list = device.top().findViewById(R.id.list_score);
        list.setSelection(position);
        device.settle(300);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        ((View) row.findViewById(R.id.score_collection_btn).getParent()).performClick();
        device.settle(1500);
    }

    @Test
    public void aFollowNeedsALoginThenCountsAndListsTheMatchUntilItIsUnfollowed() throws Exception {
        scoreList(false);
        star(4);
        assertTrue(device.top() instanceof LoginUI);
        assertTrue(received("/info/addUserFocusMatch.do").isEmpty());
        device.act("back");
        assertTrue(device.top() instanceof ScoreListUI);

        String name = logIn();
        star(4);
        assertEquals("2107", last("/info/addUserFocusMatch.do").get("matchBetId"));
        assertEquals("关注成功!", toast());
        assertEquals("[\"2107\"]", server.accounts.find(name).get("follows").toString());

        device.act("back");
        TextView badge = device.top().findViewById(R.id.aicaibf_attention_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        device.act("click:footer_attention");
        ((ActivityGroup) device.top()).getLocalActivityManager().getCurrentActivity().findViewById(R.id.userAttentionLayout).performClick();
        device.settle(1500);
        assertTrue(device.top() instanceof AttentionUI);
        assertEquals("8", last("/info/queryMatchList.do").get("matchType"));
        assertTrue(device.screen().contains("阿森纳 | 2:1") && !device.screen().contains("上海海港"));

        star(1);
        assertEquals("2107", last("/info/userCancelFocusMatch.do").get("matchBetId"));
        assertEquals("取消关注成功!", toast());
        assertEquals("[]", server.accounts.find(name).get("follows").toString());
    }
}
