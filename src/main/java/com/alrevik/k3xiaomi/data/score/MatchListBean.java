package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：足球比赛列表(一页)：tp、pn、ps，比赛行，关注数，联赛列表的json串
 */
public class MatchListBean extends BaseBean {

    public static final String MATCHLIST = "matchList";

    private int tp;
    private int pn;
    private int ps;
    private String focusCountString = "";// 关注数
    private String leagueNameListString = "";// 联赛列表json

    private Vector<MatchScoreBean> matchScoreList = new Vector<MatchScoreBean>();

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

    public void setPs(int ps) {
        this.ps = ps;
    }

    public String getFocusCountString() {
        return focusCountString;
    }

    public void setFocusCountString(String focusCountString) {
        this.focusCountString = focusCountString;
    }

    public String getLeagueNameListString() {
        return leagueNameListString;
    }

    public void setLeagueNameListString(String leagueNameListString) {
        this.leagueNameListString = leagueNameListString;
    }

    /**
     * The live vector; null after setMatchScoreListNull.
     */
    public Vector<MatchScoreBean> getMatchScoreList() {
        return matchScoreList;
    }

    public void addMatchScoreList(MatchScoreBean matchScoreBean) {
        matchScoreList.add(matchScoreBean);
    }

    public void setMatchScoreListNull() {
        matchScoreList = null;
    }

    /**
     * 一场比赛. Created as list.new MatchScoreBean().
     */
    public class MatchScoreBean {

        private String leagueName;
        private String guestScore;
        private int focusState;
        private String hostRank;
        private String hostScore;
        private String letPoint;
        private String guestRank;
        private String hostHalfScore;
        private String guestHalfScore;
        private String matchTime;
        private int matchStateIndex;
        private String matchStateDesc;
        private String guestTeamName;
        private String halfStartTime;
        private String onTime;
        private String id;
        private String leagueId;
        private String matchBetId;
        private String hostTeamName;
        private int leagueType;

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public void setGuestScore(String guestScore) {
            this.guestScore = guestScore;
        }

        public int getFocusState() {
            return focusState;
        }

        public void setFocusState(int focusState) {
            this.focusState = focusState;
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

        public String getLetPoint() {
            return letPoint;
        }

        public void setLetPoint(String letPoint) {
            this.letPoint = letPoint;
        }

        public String getGuestRank() {
            return guestRank;
        }

        public void setGuestRank(String guestRank) {
            this.guestRank = guestRank;
        }

        public String getHostHalfScore() {
            return hostHalfScore;
        }

        public void setHostHalfScore(String hostHalfScore) {
            this.hostHalfScore = hostHalfScore;
        }

        public String getGuestHalfScore() {
            return guestHalfScore;
        }

        public void setGuestHalfScore(String guestHalfScore) {
            this.guestHalfScore = guestHalfScore;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public int getMatchStateIndex() {
            return matchStateIndex;
        }

        public void setMatchStateIndex(int matchStateIndex) {
            this.matchStateIndex = matchStateIndex;
        }

        public String getMatchStateDesc() {
            return matchStateDesc;
        }

        public void setMatchStateDesc(String matchStateDesc) {
            this.matchStateDesc = matchStateDesc;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }

        public String getHalfStartTime() {
            return halfStartTime;
        }

        public void setHalfStartTime(String halfStartTime) {
            this.halfStartTime = halfStartTime;
        }

        public String getOnTime() {
            return onTime;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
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

        public int getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(int leagueType) {
            this.leagueType = leagueType;
        }
    }
}
