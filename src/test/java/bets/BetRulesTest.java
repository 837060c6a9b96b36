package bets;

import static org.junit.Assert.*;

import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JCZQLogic;
import com.velteren.logic.JjcAgainstBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bet count and bet string rules the confirm screens rest on, per play type (JCZQLogic, the pass-type arrays). */
@RunWith(RobolectricTestRunner.class)
public class BetRulesTest {

    private final JCZQLogic logic = new JCZQLogic();
    private final Map<String, Vector<Object>> sel = new HashMap<>();
    private final ArrayList<String> order = new ArrayList<>();

    /** A picked match under its key, as the lists store it: its options (with SPs where the play keeps them), banker or not. */
    private void pick(String key, String no, boolean dan, String... optSp) {
        JjcAgainstBean.MatchBean m = new JjcAgainstBean().new MatchBean();
        m.setPublishTime("261216");
        m.setMatchNo(no);
        m.setId(no);
        m.setConcede("-4.5");
        for (int i = 0; i < 54; i++) {
            m.jczqspvaluelist.add("sp" + i);
        }
        HashMap<String, String> opts = new HashMap<>();
        for (int i = 0; i < optSp.length; i += 2) {
            opts.put(optSp[i], optSp[i + 1]);
        }
        Vector<Object> v = new Vector<>();
        v.add(opts);
        v.add(m);
        v.add(dan);
        sel.put(key, v);
        order.add(key);
        Collections.sort(order);
    }

    private int count(int... sizes) {
        int n = 0;
        for (int s : sizes) {
            n += logic.getSPFDanTuo(logic.getSPFContent(sel, order), s);
        }
        return n;
    }

    @Test
    public void everyPassTypeNamedNChuanMCountsMBetsOnNSingleMatches() {
        String[][] arrays = {{"aicaisdk_JczqSpfGuoguanNames", "aicaisdk_JczqSpfGuoguanValues"}, {"aicaisdk_JczqBfGuoguanNames", "aicaisdk_JczqBfGuoguanValues"},
                {"aicaisdk_JczqHHtzGuoguanNames8", "aicaisdk_JczqHHtzGuoguanValues8"}, {"aicaisdk_bdGuoguanNames", "aicaisdk_bdGuoguanValues"}};
        for (String[] a : arrays) {
            String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(MResource.getId(RuntimeEnvironment.getApplication(), "array", a[0]));
            String[] values = RuntimeEnvironment.getApplication().getResources().getStringArray(MResource.getId(RuntimeEnvironment.getApplication(), "array", a[1]));
            assertEquals(a[0], names.length, values.length);
            for (int i = 0; i < names.length; i++) {
                int n = names[i].equals("单关") ? 1 : Integer.parseInt(names[i].split("串")[0]);
                int m = names[i].equals("单关") ? 1 : Integer.parseInt(names[i].split("串")[1]);
                sel.clear();
                order.clear();
                for (int k = 0; k < n; k++) {
                    pick(String.format("%03d", k + 1), "" + k, false, "3", "1.50");
                }
                int bets = 0;
                for (String size : values[i].split(",")) {
                    bets += count(Integer.parseInt(size));
                }
                assertEquals(a[0] + " " + names[i], m, bets);
            }
        }
    }

    @Test
    public void countsMultiplyTheOptionsAndKeepEveryBankerInEachBet() {
        pick("a", "001", false, "3", "", "1", "");
        pick("b", "002", false, "3", "");
        pick("c", "003", false, "0", "");
        pick("d", "004", false, "3", "", "1", "", "0", "");
        // options 2,1,1,3: pairs 2+2+6+1+3+3, triples 2+6+6+3, all four 6
        assertEquals(17, count(2));
        assertEquals(17, count(3));
        assertEquals(6, count(4));
        // the first a banker: 2 times each pair of the others (1+3+3)
        sel.get("a").set(2, true);
        assertEquals(14, count(3));

        // 任九: ten matches, one with two options: 2x9 + 1 bets of nine; with a banker of one option, C(10,8)
        sel.clear();
        order.clear();
        for (int i = 1; i <= 10; i++) {
            pick(String.format("%03d", i), "" + i, false, "3", "");
        }
        ((Map<String, String>) sel.get("001").get(0)).put("1", "");
        assertEquals(19, count(9));
        pick("011", "11", true, "0", "");
        ((Map<String, String>) sel.get("001").get(0)).remove("1");
        assertEquals(45, count(9));
    }

    @Test
    public void jczqScoreAndMixedStrings() {
        // 比分: keys are score slots (1 = 1:0, 14 = 0:0, 3 = 2:1, 31 = 负其他), two bankers then the rest
        pick("a", "001", true, "1", "");
        pick("b", "002", true, "14", "", "3", "");
        pick("c", "003", false, "31", "");
        assertEquals("261216001(10-sp0)|261216002(00-sp13,21-sp2)#261216003(09-sp30)", logic.getBfBetContent(sel, order));

        // 混合: each play of a match in braces, the handicap with 让球, 比分/半全场 by their slots; a banker first
        sel.clear();
        order.clear();
        pick("a", "001", false, "spf_3", "", "rqspf_1", "", "dcbf_10", "");
        pick("b", "002", true, "zjq_2", "", "bqc_33", "");
        assertEquals("261216002(2-sp39){4072}~261216002(33-sp45){4074}#261216001(3-sp0){4076}~261216001[-4.5](1-sp4){4071}~261216001(10-sp6){4073}==1,1",
                logic.gethhtzBetContent(sel, order));
    }

    @Test
    public void bjdcBasketballAndSfcStrings() {
        // 北单: 让球 options high to low, 比分 slots in number order, no SPs
        pick("001", "1", true, "3", "0.00");
        pick("002", "2", false, "0", "0.00", "3", "0.00");
        assertEquals("1(3)#2(3,0)", logic.getBjdcBetContent(CommonConfig.DCSFP, sel, order));
        sel.clear();
        order.clear();
        pick("005", "5", false, "12", "", "2", "");
        assertEquals("5(2,12)", logic.getBjdcBetContent(CommonConfig.DCBF, sel, order));

        // 篮球: the handicap in brackets except for 胜负
        sel.clear();
        order.clear();
        pick("a", "301", false, "1", "1.70");
        assertEquals("261216301[-4.5](1-1.70)", logic.getLcBetContent(CommonConfig.LCRFSF, sel, order));
        assertEquals("261216301(1-1.70)", logic.getLcBetContent(CommonConfig.LCSF, sel, order));

        // 胜负彩: one slot per match, options in order; 任九: all 14 slots, "_" where none, bankers in their own row
        sel.clear();
        order.clear();
        for (int i = 1; i <= 14; i++) {
            pick(String.format("%03d", i), "" + i, false, "3", "");
        }
        ((Map<String, String>) sel.get("002").get(0)).put("0", "");
        assertEquals("3|0,3|3|3|3|3|3|3|3|3|3|3|3|3", logic.getSfcContent(sel, order));
        for (int i = 11; i <= 14; i++) {
            sel.remove(String.format("%03d", i));
        }
        assertEquals("3|0,3|3|3|3|3|3|3|3|3|_|_|_|_", logic.getR9Content(false, sel, order));
        sel.get("001").set(2, true);
        assertEquals("3|_|_|_|_|_|_|_|_|_|_|_|_|_#_|0,3|3|3|3|3|3|3|3|3|_|_|_|_", logic.getR9Content(true, sel, order));
    }
}
