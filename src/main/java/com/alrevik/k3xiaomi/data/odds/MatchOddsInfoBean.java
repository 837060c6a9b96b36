/*
 * Collects odds data into several parallel Vectors of string-keyed maps: a general list plus one
 * list for each odds kind. Each list is filled by its own add method and read back through its
 * getter as the same live Vector. The static strings are key names; list names such as
 * EUROPODDSLIST are spelled like the matching Vector field. A query-type int and a bet-proportion
 * string are plain stored values.
 */
package com.alrevik.k3xiaomi.data.odds;

import com.velteren.basedata.BaseBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class MatchOddsInfoBean extends BaseBean implements Serializable {
    /**
     * A fixed stream version; changing it makes objects serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2L;

    public static String EUROPODDSLIST = "europOddsList";// 欧赔
    public static String ITEM = "item"; // 欧赔数据单元数组
    public static String COMPANYNAME = "companyName"; // 公司名称
    public static String CREATETIME = "createTime"; // 创建时间
    public static String LASTUPDATETIME = "lastUpdateTime";// 最后更新时间
    public static String FIRSTWINODDS = "firstWinOdds";// 起始胜赔
    public static String FIRSTDROWODDS = "firstDrowOdds";// 起始平赔
    public static String FIRSTLOSEODDS = "firstLoseOdds";// 起始负赔
    public static String WINODDS = "winOdds";// 即时胜赔
    public static String DROWODDS = "drowOdds";// 即时平赔
    public static String LOSEODDS = "loseOdds";// 即时负赔
    public static String WINSTATE = "winState";// =0 不变 =1 上升 =-1下降
    public static String DROWSTATE = "drowState";// =0 不变 =1 上升 =-1下降
    public static String LOSESTATE = "loseState";// =0 不变 =1 上升 =-1下降

    public static String ASIAODDSLIST = "asiaOddsList";// 亚盘
    public static String FIRSTTAPE = "firstTape";// 起始主/客盘口比
    public static String FIRSTTAPESTR = "firstTapeStr";// 起始主/客盘口比
    public static String FIRSTHOSTODDS = "firstHostOdds";// 初始主队赔率
    public static String FIRSTAWAYODDS = "firstAwayOdds";// 初始客队赔率
    public static String TAPE = "tape";// 即时主/客盘口比
    public static String TAPESTR = "tapeStr";// 即时主/客盘口比
    public static String HOSTODDS = "hostOdds";// 即时主队赔率
    public static String AWAYODDS = "awayOdds";// 即时客队赔率
    public static String TAPESTATE = "tapeState";// =0 不变 =1 上升 =-1下降
    public static String HOSTODDSSTATE = "hostOddsState";// =0 不变 =1 上升 =-1下降
    public static String AWAYODDSSTATE = "awayOddsState";// =0 不变 =1 上升 =-1下降

    public static String DAXIAOODDSLIST = "daxiaoOddsList";// 大小球
    /**
     * Spelled the same as the betProportion field below, which is held as a plain string outside
     * the map lists.
     */
    public static String BETPROPORTION = "betProportion"; // 人气高低比例

    public String betProportion = "";

    /**
     * Starts at 0. Being private, it is changed only through setQueryType.
     */
    private int queryType = 0;// 查询类型

    /**
     * The general list, filled by addVector and returned by getVector. It is separate from the
     * per-kind lists below, so a map added here appears in none of them.
     */
    public Vector<HashMap<String, String>> oddsinfos = new Vector<>();

    public Vector<HashMap<String, String>> europOddsList = new Vector<>();

    public Vector<HashMap<String, String>> asiaOddsList = new Vector<>();

    public Vector<HashMap<String, String>> daxiaoOddsList = new Vector<>();

    /**
     * Unlike the other per-kind lists, this one and daxiaofenOddsList have no key-name constant
     * above.
     */
    public Vector<HashMap<String, String>> rangfenOddsList = new Vector<>();

    public Vector<HashMap<String, String>> daxiaofenOddsList = new Vector<>();

    public Vector<HashMap<String, String>> getRangfenOddsList() {
        return rangfenOddsList;
    }

    public Vector<HashMap<String, String>> getDaxiaofenOddsList() {
        return daxiaofenOddsList;
    }

    private HashMap<String, String> oddsinfoMap;

    /**
     * Returns the live Vector, not a copy; every list getter in this class does the same, so
     * callers can change the bean's data through what they receive.
     */
    public Vector<HashMap<String, String>> getVector() {
        return oddsinfos;
    }

    /**
     * 向队列中加入数据
     */
    public void addVector(HashMap<String, String> map) {
        this.oddsinfos.add(map);
    }

    /**
     * 查询类型
     */
    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public Vector<HashMap<String, String>> getEuropOddsList() {
        return europOddsList;
    }

    /**
     * Each add method appends the map as given, with no null or duplicate check. The list keeps a
     * reference to the caller's map object, so later edits to that map show through here.
     */
    public void addEuropOddsList(HashMap<String, String> map) {
        this.europOddsList.add(map);
    }

    public void addDaxiaofenOddsList(HashMap<String, String> map) {
        this.daxiaofenOddsList.add(map);
    }

    public void addRangfenOddsList(HashMap<String, String> map) {
        this.rangfenOddsList.add(map);
    }

    public Vector<HashMap<String, String>> getAsiaOddsList() {
        return asiaOddsList;
    }

    public void addAsiaOddsList(HashMap<String, String> map) {
        this.asiaOddsList.add(map);
    }

    public Vector<HashMap<String, String>> getDaxiaoOddsList() {
        return daxiaoOddsList;
    }

    public void addDaxiaoOddsList(HashMap<String, String> map) {
        this.daxiaoOddsList.add(map);
    }

    public String getBetProportion() {
        return betProportion;
    }

    public void setBetProportion(String betProportion) {
        // Stores the value as given; a null passed in replaces the empty-string default.
        this.betProportion = betProportion;
    }


}
