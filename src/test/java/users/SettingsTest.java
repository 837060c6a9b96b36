package users;

import static org.junit.Assert.*;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.setting.AboutUI;
import com.alrevik.k3xiaomi.ui.setting.FeedBackUI;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import android.app.Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInServer;

/** Settings: feedback, about, version check. */
public class SettingsTest extends UserScreens {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void feedbackOfTenCharactersOrMoreReachesTheServer() throws Exception {
        tab("footer_setting");
        device.act("click:意见反馈");
        assertTrue(device.top() instanceof FeedBackUI);
        int sent = received("/support/feedback.do").size();
        device.act("type:etProblem=  比分不刷新  ");
        device.act("click:提交");
        assertEquals("问题描述不能少于10个字", toast());
        assertEquals(sent, received("/support/feedback.do").size());

        device.act("type:etProblem=篮球比分页面下拉刷新以后没有更新");
        device.act("click:提交");
        assertTrue(until(() -> device.screen().contains("提交成功，感谢您的反馈！")));
        List<StandInServer.Req> got = received("/support/feedback.do");
        assertEquals(sent + 1, got.size());
        assertEquals("篮球比分页面下拉刷新以后没有更新", got.get(sent).get("content"));
        assertEquals("1", got.get(sent).get("type"));
    }

    @Test
    public void aboutShowsThePage() throws Exception {
        tab("footer_setting");
        device.act("click:关于我们");
        assertTrue(device.top() instanceof AboutUI);
        assertTrue(device.screen().contains("足球、篮球即时比分、赔率与资料库"));
    }

    @Test
    public void aNewerVersionIsOfferedForDownload() throws Exception {
        tab("footer_setting");
        Dialog boot = ShadowDialog.getLatestDialog();
        device.act("click:检查新版本");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != boot));
        assertTrue(device.screen().startsWith(" | 版本升级 | 1.新增篮球比分直播 2.修复已知问题 | 下载 |"));
        device.act("click:下载");
        assertTrue(device.outside.get(device.outside.size() - 1).getDataString().endsWith("/download/score.apk"));
    }

    @Test
    public void theLatestVersionIsSaidSo() throws Exception {
        File data = tmp.newFolder();
        for (File f : new File("stubs/data").listFiles()) {
            Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        }
        Files.write(new File(data, "boot.json").toPath(),
                "{\"1\":{\"newVersion\":\"ACP_SCORE_2.0.0\",\"updateURL\":\"\",\"feature\":\"\"}}".getBytes(StandardCharsets.UTF_8));
        StandInServer same = new StandInServer(0, data).start();
        String was = Config.serverURL;
        Config.serverURL = same.url();
        try {
            tab("footer_setting");
            device.act("click:检查新版本");
            assertTrue(toasted("当前已是最新版本"));
            assertEquals(1, same.received.stream().filter(r -> r.path.equals("/support/checkversion.do")).count());
        } finally {
            Config.serverURL = was;
            same.stop();
        }
    }
}
