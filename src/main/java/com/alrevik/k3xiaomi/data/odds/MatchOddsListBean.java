/*
 * Holds a list of matches, appended in order through addMatchBeans and read back via
 * getMatchBeans. Each match is an inner MatchBean carrying id, league, time, team, rank and score
 * strings plus its own Vector of odds maps. The static strings give key names for match fields and
 * for three odds kinds. EuropOddsBean, AsiaOddsBean and DaxiaoqiuBean offer typed fields whose
 * names match those keys, while MatchBean keeps its odds as maps in oddslist. Three int values and
 * a league-list string are simply stored and returned.
 */
package com.alrevik.k3xiaomi.data.odds;

import com.velteren.basedata.BaseBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class MatchOddsListBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No method in this class reads any of these constants; they only supply fixed key spellings
     * for other code.
     */
    public static String MATCHLIST = "matchList";
    public static String MATCH = "match";
    /**
     * From ID down to GUESTHALFSCORE, each value is spelled exactly like the MatchBean field it
     * pairs with; for example, HOSTRANK is "hostRank" for the field hostRank. MatchBean's onTime
     * and oddsType have no key here.
     */
    public static String ID = "id";
    public static String LEAGUEID = "leagueId";
    public static String LEAGUENAME = "leagueName";
    public static String MATCHTIME = "matchTime";
    public static String LETPOINT = "letPoint";
    public static String MATCHBETID = "matchBetId";
    public static String HOSTTEAMNAME = "hostTeamName";
    public static String HOSTRANK = "hostRank";
    public static String HOSTSCORE = "hostScore";
    public static String HOSTHALFSCORE = "hostHalfScore";
    public static String GUESTTEAMNAME = "guestTeamName";
    public static String GUESTRANK = "guestRank";
    public static String GUESTSCORE = "guestScore";
    public static String GUESTHALFSCORE = "guestHalfScore";
    public static String MATCHODDSLIST = "matchOddsList";
    public static String MATCHODDS = "matchOdds";
    /**
     * From COMPANYNAME to LOSEODDS, these keys match EuropOddsBean's twelve field names one for
     * one; for example, FIRSTWINODDS is "firstWinOdds". EUROPODDSLIST and ITEM have no matching
     * field.
     */
    public static String EUROPODDSLIST = "europOddsList";// 欧赔
    public static String ITEM = "item"; // 欧赔数据单元数组
    public static String COMPANYNAME = "companyName"; // 公司名称
    public static String CREATETIME = "createTime"; // 创建时间
    public static String LASTUPDATETIME = "lastUpdateTime";// 最后更新时间
    public static String WINSTATE = "winState";// =0 不变 =1 上升 =-1下降
    public static String DROWSTATE = "drowState";// =0 不变 =1 上升 =-1下降
    public static String LOSESTATE = "loseState";// =0 不变 =1 上升 =-1下降
    public static String FIRSTWINODDS = "firstWinOdds";// 起始胜赔
    public static String FIRSTDROWODDS = "firstDrowOdds";// 起始平赔
    public static String FIRSTLOSEODDS = "firstLoseOdds";// 起始负赔
    public static String WINODDS = "winOdds";// 即时胜赔
    public static String DROWODDS = "drowOdds";// 即时平赔
    public static String LOSEODDS = "loseOdds";// 即时负赔

    /**
     * These keys, together with COMPANYNAME, CREATETIME and LASTUPDATETIME, match all fourteen
     * fields of AsiaOddsBean. DaxiaoqiuBean has the same fourteen fields, so they serve it as
     * well.
     */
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

    /**
     * Brings no field keys of its own; DaxiaoqiuBean's fields are spelled like the tape and odds
     * keys above.
     */
    public static String DAXIAOODDSLIST = "daxiaoOddsList";// 大小球
    /**
     * Pairs with MatchBean's int status field rather than with a String field like most keys here.
     */
    public static String STATUS = "status";// 比赛状态

    private int ps = 0;
    private int tp = 0;
    private int pn = 0;

    /**
     * Starts as an empty string rather than null.
     */
    private String leagueListJsonString = "";

    /**
     * Holds matches in the order addMatchBeans appended them. Vector locks each call on its own,
     * not a whole iteration.
     */
    private Vector<MatchBean> matchBeans = new Vector<MatchBean>();

    /**
     * This is a non-static inner class, so create it from an existing list (list.new MatchBean()).
     * It keeps a hidden reference to that list, so serializing one MatchBean also writes the
     * enclosing list with all its matches.
     */
    public class MatchBean implements Serializable {
        /**
         * Only status and oddsType are ints, and both start at 0. The other match fields are
         * Strings that stay null until set.
         */
        private int status=0;//比赛状态
        /**
         * Unlike the fields below it, this one has no key constant in the outer class.
         */
        private String onTime;
        private String id;// 比赛id
        private String leagueId;// 联赛ID
        private String leagueName;// 联赛名字
        private String matchTime;// 开赛时间
        private String letPoint;// 让分盘
        private String matchBetId;// 投注ID
        private String hostTeamName;// 主队名称
        private String hostRank;// 主队排名
        private String hostScore;// 主队得分
        private String hostHalfScore;// 主队半场得分
        private String guestTeamName;// 客队名字
        private String guestRank;// 客队排名
        private String guestScore;// 客队得分
        private String guestHalfScore;// 客队半场得分

        /**
         * Starts at 0; nothing in this class ties its value to the maps put in oddslist.
         */
        private int oddsType;// 赔率类型

        /**
         * Each match creates its own Vector, so appending to one match's list leaves every other
         * match's list unchanged.
         */
        private Vector<HashMap<String, String>> oddslist = new Vector<HashMap<String, String>>();

        /**
         * The getters and setters here store and return values unchanged, with no parsing or
         * validation, so scores and ranks stay as strings exactly as supplied.
         */
        public String getOnTime() {
            return onTime;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getLetPoint() {
            return letPoint;
        }

        public void setLetPoint(String letPoint) {
            this.letPoint = letPoint;
        }

        public String getMatchBetId() {
            return matchBetId;
        }

        public void setMatchBetId(String matchBetId) {
            this.matchBetId = matchBetId;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public void setHostTeamName(String hostTeamName) {
            this.hostTeamName = hostTeamName;
        }

        public String getHostRank() {
            return hostRank;
        }

        public void setHostRank(String hostRank) {
            this.hostRank = hostRank;
        }

        public String getHostScore() {
            return hostScore;
        }

        public void setHostScore(String hostScore) {
            this.hostScore = hostScore;
        }

        public String getHostHalfScore() {
            return hostHalfScore;
        }

        public void setHostHalfScore(String hostHalfScore) {
            this.hostHalfScore = hostHalfScore;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }

        public String getGuestRank() {
            return guestRank;
        }

        public void setGuestRank(String guestRank) {
            this.guestRank = guestRank;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public void setGuestScore(String guestScore) {
            this.guestScore = guestScore;
        }

        public String getGuestHalfScore() {
            return guestHalfScore;
        }

        public void setGuestHalfScore(String guestHalfScore) {
            this.guestHalfScore = guestHalfScore;
        }

        public int getOddsType() {
            return oddsType;
        }

        public void setOddsType(int oddsType) {
            this.oddsType = oddsType;
        }

        /**
         * Returns the live Vector, so a caller can also append or remove odds maps through it.
         */
        public Vector<HashMap<String, String>> getOddslist() {
            return oddslist;
        }

        /**
         * The parameter shares the field's name, so the field is reached through this. The map is
         * appended as given, null included.
         */
        public void addOddslist(HashMap<String, String> oddslist) {
            this.oddslist.add(oddslist);
        }
    }

    /**
     * A typed holder for one row of European odds, created only from an existing outer instance.
     * Unlike MatchBean, it is not marked Serializable.
     */
    public class EuropOddsBean {
        private String companyName;// 公司名称
        private String createTime; // 创建时间
        private String lastUpdateTime;// 最后更新时间
        private String firstWinOdds;// 起始胜赔
        private String firstDrowOdds;// 起始平赔
        private String firstLoseOdds;// 起始负赔
        private String winOdds;// 即时胜赔
        private String drowOdds;// 即时平赔
        private String loseOdds;// 即时负赔
        /**
         * The state values are kept as Strings, not ints, so callers compare or parse them as
         * text.
         */
        private String winState;
        private String drowState;
        private String loseState;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getFirstWinOdds() {
            return firstWinOdds;
        }

        public void setFirstWinOdds(String firstWinOdds) {
            this.firstWinOdds = firstWinOdds;
        }

        public String getFirstDrowOdds() {
            return firstDrowOdds;
        }

        public void setFirstDrowOdds(String firstDrowOdds) {
            this.firstDrowOdds = firstDrowOdds;
        }

        public String getFirstLoseOdds() {
            return firstLoseOdds;
        }

        public void setFirstLoseOdds(String firstLoseOdds) {
            this.firstLoseOdds = firstLoseOdds;
        }

        public String getWinOdds() {
            return winOdds;
        }

        public void setWinOdds(String winOdds) {
            this.winOdds = winOdds;
        }

        public String getDrowOdds() {
            return drowOdds;
        }

        public void setDrowOdds(String drowOdds) {
            this.drowOdds = drowOdds;
        }

        public String getLoseOdds() {
            return loseOdds;
        }

        public void setLoseOdds(String loseOdds) {
            this.loseOdds = loseOdds;
        }

        public String getWinState() {
            return winState;
        }

        public void setWinState(String winState) {
            this.winState = winState;
        }

        public String getDrowState() {
            return drowState;
        }

        public void setDrowState(String drowState) {
            this.drowState = drowState;
        }

        public String getLoseState() {
            return loseState;
        }

        public void setLoseState(String loseState) {
            this.loseState = loseState;
        }

    }

    /**
     * A typed holder for one row of Asian odds. Its fourteen fields match DaxiaoqiuBean's exactly,
     * and like EuropOddsBean it is not marked Serializable.
     */
    public class AsiaOddsBean {
        private String companyName;// 公司名称
        private String createTime; // 创建时间
        private String lastUpdateTime;// 最后更新时间
        private String firstTape;// 起始主/客盘口比
        /**
         * firstTape and firstTapeStr have separate setters, and setting one never updates the
         * other; the same holds for tape and tapeStr.
         */
        private String firstTapeStr;// 起始主/客盘口比
        private String firstHostOdds;// 初始主队赔率
        private String firstAwayOdds;// 初始客队赔率
        private String tape;// 即时主/客盘口比
        private String tapeStr;// 即时主/客盘口比
        private String hostOdds;// 即时主队赔率
        private String awayOdds;// 即时客队赔率
        /**
         * The state values are Strings here too, so any numeric use of them needs parsing first.
         */
        private String tapeState;
        private String hostOddsState;
        private String awayOddsState;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getFirstTape() {
            return firstTape;
        }

        public void setFirstTape(String firstTape) {
            this.firstTape = firstTape;
        }

        public String getFirstHostOdds() {
            return firstHostOdds;
        }

        public void setFirstHostOdds(String firstHostOdds) {
            this.firstHostOdds = firstHostOdds;
        }

        public String getFirstAwayOdds() {
            return firstAwayOdds;
        }

        public void setFirstAwayOdds(String firstAwayOdds) {
            this.firstAwayOdds = firstAwayOdds;
        }

        public String getTape() {
            return tape;
        }

        public void setTape(String tape) {
            this.tape = tape;
        }

        public String getHostOdds() {
            return hostOdds;
        }

        public void setHostOdds(String hostOdds) {
            this.hostOdds = hostOdds;
        }

        public String getAwayOdds() {
            return awayOdds;
        }

        public void setAwayOdds(String awayOdds) {
            this.awayOdds = awayOdds;
        }

        public String getFirstTapeStr() {
            return firstTapeStr;
        }

        public void setFirstTapeStr(String firstTapeStr) {
            this.firstTapeStr = firstTapeStr;
        }

        public String getTapeStr() {
            return tapeStr;
        }

        public void setTapeStr(String tapeStr) {
            this.tapeStr = tapeStr;
        }

        public String getTapeState() {
            return tapeState;
        }

        public void setTapeState(String tapeState) {
            this.tapeState = tapeState;
        }

        public String getHostOddsState() {
            return hostOddsState;
        }

        public void setHostOddsState(String hostOddsState) {
            this.hostOddsState = hostOddsState;
        }

        public String getAwayOddsState() {
            return awayOddsState;
        }

        public void setAwayOddsState(String awayOddsState) {
            this.awayOddsState = awayOddsState;
        }

    }

    /**
     * Field for field the same as AsiaOddsBean, with the accessors in a different order. The two
     * classes share no base type, so a change to one's fields is not carried over to the other.
     */
    public class DaxiaoqiuBean {
        private String companyName;// 公司名称
        private String createTime; // 创建时间
        private String lastUpdateTime;// 最后更新时间
        private String firstTape;// 起始主/客盘口比
        /**
         * As in AsiaOddsBean, each of the two tape fields and its Str variant are stored
         * independently, with no derivation between them.
         */
        private String firstTapeStr;// 起始主/客盘口比
        private String firstHostOdds;// 初始主队赔率
        private String firstAwayOdds;// 初始客队赔率
        private String tape;// 即时主/客盘口比
        private String tapeStr;// 即时主/客盘口比
        private String hostOdds;// 即时主队赔率
        private String awayOdds;// 即时客队赔率
        /**
         * String-typed like the other state fields, so callers compare or parse them as text.
         */
        private String tapeState;
        private String hostOddsState;
        private String awayOddsState;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getFirstTape() {
            return firstTape;
        }

        public void setFirstTape(String firstTape) {
            this.firstTape = firstTape;
        }

        public String getFirstHostOdds() {
            return firstHostOdds;
        }

        public void setFirstHostOdds(String firstHostOdds) {
            this.firstHostOdds = firstHostOdds;
        }

        public String getFirstAwayOdds() {
            return firstAwayOdds;
        }

        public void setFirstAwayOdds(String firstAwayOdds) {
            this.firstAwayOdds = firstAwayOdds;
        }

        public String getTape() {
            return tape;
        }

        public void setTape(String tape) {
            this.tape = tape;
        }

        public String getHostOdds() {
            return hostOdds;
        }

        public void setHostOdds(String hostOdds) {
            this.hostOdds = hostOdds;
        }

        public String getAwayOdds() {
            return awayOdds;
        }

        public void setAwayOdds(String awayOdds) {
            this.awayOdds = awayOdds;
        }

        public String getFirstTapeStr() {
            return firstTapeStr;
        }

        public void setFirstTapeStr(String firstTapeStr) {
            this.firstTapeStr = firstTapeStr;
        }

        public String getTapeStr() {
            return tapeStr;
        }

        public void setTapeStr(String tapeStr) {
            this.tapeStr = tapeStr;
        }

        public String getTapeState() {
            return tapeState;
        }

        public void setTapeState(String tapeState) {
            this.tapeState = tapeState;
        }

        public String getHostOddsState() {
            return hostOddsState;
        }

        public void setHostOddsState(String hostOddsState) {
            this.hostOddsState = hostOddsState;
        }

        public String getAwayOddsState() {
            return awayOddsState;
        }

        public void setAwayOddsState(String awayOddsState) {
            this.awayOddsState = awayOddsState;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

    }

    /**
     * Stored and returned as given, with no range check; it starts at 0, and the same holds for
     * the other two int values.
     */
    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    /**
     * Returns an empty string until the setter runs; a null passed to the setter is then stored
     * and returned as null.
     */
    public String getLeagueListJsonString() {
        return leagueListJsonString;
    }

    public void setLeagueListJsonString(String leagueListJsonString) {
        this.leagueListJsonString = leagueListJsonString;
    }

    /**
     * Returns the live Vector, not a copy, so removing or adding matches through it changes this
     * bean.
     */
    public Vector<MatchBean> getMatchBeans() {
        return matchBeans;
    }

    /**
     * Appends without any check, so null or repeated MatchBeans are kept in the order given.
     */
    public void addMatchBeans(MatchBean mBean) {
        matchBeans.add(mBean);
    }
}
