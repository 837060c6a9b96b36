/*
 * Holds one page of match rows with score and odds fields. A caller creates this list bean, builds
 * each row as an inner BFOddsBean tied to that list instance, fills the row through its setters or
 * public fields, and appends it with addbFOddsBean. Readers get the same Vector back from
 * getbFOddsBean. The static strings are key names, each spelled exactly like the BFOddsBean field
 * it pairs with. Three int values and a league-list string are only stored and returned.
 */
package com.alrevik.k3xiaomi.data.odds;

import com.velteren.basedata.BaseBean;

import java.io.Serializable;
import java.util.Vector;

/**
 * Both this class and its row type are Serializable, and the rows sit in a Vector, so serializing
 * this bean writes the page together with all its rows.
 */
public class BFOddsListBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Each value equals the name of its paired BFOddsBean field; for example, LEAGUEID is
     * "leagueId" for the field leagueId. LEAGUE is the one key with no field of its own.
     */
    public static String LEAGUE = "league";
    public static String LEAGUEID = "leagueId";
    public static String LEAGUENAME = "leagueName";
    public static String MATCHTIME = "matchTime";
    public static final String HOSTTEAMNAME = "hostTeamName";
    public static String HOSTSCORE = "hostScore";
    public static String HOSTHALFSCORE = "hostHalfScore";
    public static final String GUESTTEAMNAME = "guestTeamName";
    public static String GUESTSCORE = "guestScore";
    public static String GUESTHALFSCORE = "guestHalfScore";
    public static String HOMEINDEX = "homeIndex";
    public static String DRAWINDEX = "drawIndex";
    public static String AWAYINDEX = "awayIndex";
    /**
     * Pairs with the int field status rather than with a String field like the other keys.
     */
    public static String STATUS = "status";// 比赛状态
    private int ps = 0;
    private int tp = 0;
    private int pn = 0;

    /**
     * Starts as an empty string rather than null, so the getter returns that until the setter is
     * called.
     */
    private String leagueListJsonString = "";

    /**
     * Rows are kept in insertion order. Vector locks each single call, but a loop over it while
     * another thread appends still needs outside locking.
     */
    private Vector<BFOddsBean> bFOddsBeans = new Vector<>();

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
     * Appends the row as given, with no check, so null rows and repeated rows are both kept.
     */
    public void addbFOddsBean(BFOddsBean bfBean) {
        bFOddsBeans.add(bfBean);
    }

    public String getLeagueListJsonString() {
        return leagueListJsonString;
    }

    public void setLeagueListJsonString(String leagueListJsonString) {
        this.leagueListJsonString = leagueListJsonString;
    }

    /**
     * Returns the live Vector, not a copy, so changes a caller makes to it change this bean's
     * rows.
     */
    public Vector<BFOddsBean> getbFOddsBean() {
        return bFOddsBeans;
    }
    /**
     * This is a non-static inner class, so a row can only be created from an existing list bean
     * (listBean.new BFOddsBean()). The row keeps a hidden reference to that bean, so serializing
     * one row also writes the whole enclosing list.
     */
    public class BFOddsBean implements Serializable {
        /**
         * The only private row field; it starts at 0 until setStatus is called.
         */
        private int status=0;
        /**
         * These fields are public, so callers can set them directly as well as through the setters
         * below. They all start as null.
         */
        public String leagueId;
        public String leagueName;
        public String matchTime;
        public String hostTeamName;
        public String hostScore;
        public String hostHalfScore;
        public String guestTeamName;
        public String guestScore;
        public String guestHalfScore;
        public String homeIndex;
        public String drawIndex;
        public String awayIndex;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getHomeIndex() {
            return homeIndex;
        }

        public void setHomeIndex(String homeIndex) {
            this.homeIndex = homeIndex;
        }

        public String getDrawIndex() {
            return drawIndex;
        }

        public void setDrawIndex(String drawIndex) {
            this.drawIndex = drawIndex;
        }

        public String getAwayIndex() {
            return awayIndex;
        }

        public void setAwayIndex(String awayIndex) {
            this.awayIndex = awayIndex;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public void setHostTeamName(String hostTeamName) {
            this.hostTeamName = hostTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }
    }
}
