package com.velteren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.commontool.CommonTool;
import com.velteren.http.NetHttpClient;
import com.velteren.http.NetHttpParam;
import com.velteren.logic.*;
import com.velteren.net.NetConnect;
import com.velteren.net.NetParam;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.Attributes;

/** The library jobs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> reply(ex, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><respCode>0000</respCode><respMesg>成功</respMesg></rss>"));
        server.createContext("/bad", ex -> reply(ex, "<html>not the reply</html>"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws java.io.IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** A handler of the app's kind: the bean is made at the document's start. */
    static class ReplyHandler extends BaseHandler {
        public void startDocument() throws org.xml.sax.SAXException {
            super.startDocument();
            bean = new BaseBean();
        }
        public void startElement(String uri, String localName, String qName, Attributes a) {
            builder.setLength(0);
        }
    }

    static class Result extends BaseNetHandler {
        BaseBean bean;
        boolean done;
        Result(Activity a) { super(a); }
        public void handleFirst() { done = true; }
        public void handleBean(int what, BaseBean bb) { bean = bb; }
    }

    private void await(Result r) throws InterruptedException {
        for (int i = 0; i < 200 && !r.done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply reached the UI", r.done);
    }

    @Test
    public void bothQueuesParseRepliesAndReportErrors() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();

        Result a = new Result(act);
        new NetHttpClient().addNet(new NetHttpParam(act, base + "/ok", new ReplyHandler(), a, 5));
        await(a);
        assertEquals("0000", a.bean.getRespCode());
        assertEquals("成功", a.bean.getRespMesg());

        Result b = new Result(act);
        new NetConnect().addNet(new NetParam(act, base + "/ok", new ReplyHandler(), b, 6));
        await(b);
        assertEquals("0000", b.bean.getRespCode());

        Result c = new Result(act);
        new NetConnect().addNet(new NetParam(act, base + "/bad", new ReplyHandler(), c, 7));
        await(c);
        assertNull(c.bean);
        assertEquals("网络连接错误,请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    private static Vector<Object> pick(String no, boolean dan, String... optSp) {
        JjcAgainstBean.MatchBean m = new JjcAgainstBean().new MatchBean();
        m.setPublishTime("20261216");
        m.setMatchNo(no);
        HashMap<String, String> sel = new HashMap<String, String>();
        for (int i = 0; i < optSp.length; i += 2) sel.put(optSp[i], optSp[i + 1]);
        Vector<Object> v = new Vector<Object>();
        v.add(sel);
        v.add(m);
        v.add(dan);
        return v;
    }

    @Test
    public void competitionBetCountStringAndBonus() {
        JCZQLogic logic = new JCZQLogic();
        Map<String, Vector<Object>> sel = new HashMap<String, Vector<Object>>();
        sel.put("a", pick("001", false, "3", "2.00", "1", "3.00"));
        sel.put("b", pick("002", true, "0", "4.00"));
        sel.put("c", pick("003", false, "3", "1.50"));
        ArrayList<String> order = new ArrayList<String>(Arrays.asList("a", "b", "c"));

        String content = logic.getSPFContent(sel, order);
        assertEquals("11,(1),1", content);
        // 2x1: the banker with each of three options
        assertEquals(3, logic.getSPFDanTuo(content, 2));
        assertEquals("20261216002(0-4.00)#20261216001(3-2.00,1-3.00)|20261216003(3-1.50)",
                logic.getSPFBetContent(CommonConfig.JCZQSPF, sel, order));
        // banker 4.00 times the best of each other match: 4*3 + 4*1.5
        Vector<Vector<Double>> sp = logic.getSpBonusVector(CommonConfig.JCZQSPF, sel, order);
        assertEquals(18.0, logic.getBonusMaxValue(sp, 2), 1e-9);
    }

    @Test
    public void numberLotteryCalculatorsAndRandomPicks() {
        assertEquals(7, new SsqLogic().getNormalZhushu(7, 1));
        assertEquals(6, new DltLogic().getNormalZhushu(5, 4));
        assertEquals(8, new QlcLogic().getQlcNormalZhushu(8));
        assertEquals(6, new FcLogic().getFC3Zhushu(3));
        assertEquals(10, new X115Logic().getX115NormalZhushu(5, CommonConfig.X115_PLAY_BZ_R3));
        assertEquals(120, CommonLogic.combination(10, 3));

        String[] red = new RandomNumberGen().randomNumInInterval(1, 33, 6, false, "00");
        Set<String> seen = new HashSet<String>();
        for (String r : red) {
            int n = Integer.parseInt(r);
            assertTrue(n >= 1 && n <= 33);
            assertTrue("repeated " + r, seen.add(r));
        }
        assertEquals(6, seen.size());
    }

    @Test
    public void settingsStoredAndReadBack() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("", CommonTool.getSharedData(act, "hmSort"));
        assertTrue(CommonTool.setSharedDatas(act, new String[] {"hmSort", "hmLottery"}, new String[] {"2", "101"}));
        assertEquals("2", CommonTool.getSharedData(act, "hmSort"));
        assertEquals("101", CommonTool.getSharedData(act, "hmLottery"));
        assertFalse(CommonTool.setSharedData(act, " ", "x"));
    }
}
