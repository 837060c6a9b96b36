/*
 * Carries one page of a basketball match list: paging values, a follower-count text, the raw
 * league-list JSON and a list of per-match rows. Each row is a BKMatchScoreBean that holds one
 * match's teams, times, scores, overtime data and follow state. Rows are appended with
 * addMatchScoreList and read back through getMatchScoreList, which returns the same Vector, so
 * callers share it. The final String fields hold key names as literals, such as MATCHLIST holding
 * "matchList".
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class BKMatchListBean extends BaseBean {

    /**
     * Fixed stream version for Java serialization. If instances are serialized, changing this
     * value makes older serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public final String TP = "tp";
    public final String PN = "pn";
    public final String PS = "ps";
    /**
     * These are instance constants rather than static ones, so each bean carries its own copy, and
     * each value is a key name spelled as a literal.
     */
    public final String MATCHLIST = "matchList";
    public final String LEAGUELIST = "leagueList";

    private int tp;
    private int pn;
    private int ps;
    /**
     * Starts as an empty string rather than null, so it can be read before its setter runs without
     * a null check.
     */
    private String focusCountString = "";// 关注人数

    /**
     * A Vector synchronizes each single add or get. Iterating over it while another thread adds
     * still needs outside locking.
     */
    private Vector<BKMatchScoreBean> BKmatchScoreList = new Vector<BKMatchScoreBean>();

    /**
     * Stored as raw JSON text, and nothing in this class parses or checks it.
     */
    private String leagueListJsonString = "";// 联赛列表json

    public String getLeagueListJsonString() {
        return leagueListJsonString;
    }

    public void setLeagueListJsonString(String leagueListJsonString) {
        this.leagueListJsonString = leagueListJsonString;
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

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public String getFocusCountString() {
        return focusCountString;
    }

    public void setFocusCountString(String focusCountString) {
        this.focusCountString = focusCountString;
    }

    public Vector<BKMatchScoreBean> getMatchScoreList() {
        return this.BKmatchScoreList;
    }

    /**
     * Drops the list reference itself, not just its contents. After this call getMatchScoreList
     * returns null and addMatchScoreList throws NullPointerException, because no setter here puts
     * a list back.
     */
    public void setMatchScoreListNull() {
        BKmatchScoreList = null;
    }

    /**
     * Appends in call order, and the same row added twice appears twice.
     */
    public void addMatchScoreList( BKMatchScoreBean matchScoreBean) {
        BKmatchScoreList.add(matchScoreBean);
    }

    /**
     * Non-static inner class: each row needs an enclosing list bean to create it, as in
     * listBean.new BKMatchScoreBean(), and keeps a reference to that bean. Only matchStatus and
     * focusState are ints, and everything else, including scores and ranks, is kept as text.
     */
    public class BKMatchScoreBean  {

        private String matchBetId;
        /**
         * Defaults to 0 until setMatchStatus runs, and this class puts no limit on its range.
         */
        private int matchStatus;
        private String matchTime;
        private String leagueName;
        private String leagueType;
        private String onTime;
        private String remainTime;
        private String quarters;
        private String hostTeamName;
        private String hostTeamId;
        private String awayTeamName;
        private String awayTeamId;
        private String hostRank;// 排名
        private String awayRank;// 排名
        /**
         * Kept as text exactly as it was set, with no numeric parsing in this class.
         */
        private String minOdd;

        /**
         * Scores are strings, so empty or non-numeric values pass through unchanged; parse them
         * before doing arithmetic.
         */
        private String hostScore;
        /**
         * hostQScore and awayQScore are stored apart from the totals, and nothing here checks that
         * they agree with hostScore or awayScore.
         */
        private String hostQScore;
        private String awayScore;
        private String awayQScore;

        /**
         * The overtime count is text as well, and the per-side overtime scores are not checked
         * against it.
         */
        private String overTimeCount;
        private String hostOverTimeScore;
        private String awayOverTimeScore;

        /**
         * Defaults to 0 until setFocusState runs.
         */
        private int focusState;// 是否关注

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }

        public String getMatchBetId() {
            return matchBetId;
        }

        public void setMatchBetId(String matchBetId) {
            this.matchBetId = matchBetId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(String leagueType) {
            this.leagueType = leagueType;
        }

        public String getOnTime() {
            return onTime;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public String getQuarters() {
            return quarters;
        }

        public void setQuarters(String quarters) {
            this.quarters = quarters;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public void setHostTeamName(String hostTeamName) {
            this.hostTeamName = hostTeamName;
        }

        public String getHostTeamId() {
            return hostTeamId;
        }

        public void setHostTeamId(String hostTeamId) {
            this.hostTeamId = hostTeamId;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public String getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(String awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getHostRank() {
            return hostRank;
        }

        public void setHostRank(String hostRank) {
            this.hostRank = hostRank;
        }

        public String getAwayRank() {
            return awayRank;
        }

        public void setAwayRank(String awayRank) {
            this.awayRank = awayRank;
        }

        public String getMinOdd() {
            return minOdd;
        }

        public void setMinOdd(String minOdd) {
            this.minOdd = minOdd;
        }

        public String getHostScore() {
            return hostScore;
        }

        public void setHostScore(String hostScore) {
            this.hostScore = hostScore;
        }

        public String getHostQScore() {
            return hostQScore;
        }

        public void setHostQScore(String hostQScore) {
            this.hostQScore = hostQScore;
        }

        public String getAwayQScore() {
            return awayQScore;
        }

        public void setAwayQScore(String awayQScore) {
            this.awayQScore = awayQScore;
        }

        public String getOverTimeCount() {
            return overTimeCount;
        }

        public void setOverTimeCount(String overTimeCount) {
            this.overTimeCount = overTimeCount;
        }

        public String getHostOverTimeScore() {
            return hostOverTimeScore;
        }

        public void setHostOverTimeScore(String hostOverTimeScore) {
            this.hostOverTimeScore = hostOverTimeScore;
        }

        public String getAwayOverTimeScore() {
            return awayOverTimeScore;
        }

        public void setAwayOverTimeScore(String awayOverTimeScore) {
            this.awayOverTimeScore = awayOverTimeScore;
        }

        public int getFocusState() {
            return focusState;
        }

        public void setFocusState(int focusState) {
            this.focusState = focusState;
        }
    }

}
