/*
 * Holds one league's schedule view: the list of match rows plus round and season details kept
 * beside it. Only the match list is created by the constructor; the round array, current round,
 * season strings and round count stay null or 0 until their setters run. Getters return stored
 * references, so the Vector and the round array are shared with callers.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class LeagueDetailBean extends BaseBean {

    private Vector<LeagueCourseBean> vectorLeagueCourse;

    /**
     * Stored and returned as the same array object; writing into it after setRoundInfo changes
     * what the bean holds.
     */
    private String[] roundInfo;
    private String   curRound;

    /**
     * Set apart from roundInfo; nothing checks that it equals roundInfo.length.
     */
    private int      sumRound;
    private String   curSeason;
    private String   seasonInfo;

    public String[] getRoundInfo() {
        return roundInfo;
    }

    public void setRoundInfo(String[] roundInfo) {
        this.roundInfo = roundInfo;
    }

    public String getCurRound() {
        return curRound;
    }

    public void setCurRound(String curRound) {
        this.curRound = curRound;
    }

    public int getSumRound() {
        return sumRound;
    }

    public void setSumRound(int sumRound) {
        this.sumRound = sumRound;
    }

    public String getCurSeason() {
        return curSeason;
    }

    public void setCurSeason(String curSeason) {
        this.curSeason = curSeason;
    }

    public String getSeasonInfo() {
        return seasonInfo;
    }

    public void setSeasonInfo(String seasonInfo) {
        this.seasonInfo = seasonInfo;
    }

    public Vector<LeagueCourseBean> getVectorLeagueCourse() {
        return vectorLeagueCourse;
    }

    public void addVectorLeagueCourse(LeagueCourseBean courseBean) {
        this.vectorLeagueCourse.add(courseBean);
    }

    public LeagueDetailBean() {
        // Creating the list here lets addVectorLeagueCourse append without a null check.
        vectorLeagueCourse = new Vector<LeagueDetailBean.LeagueCourseBean>();
    }

    /**
     * Non-static inner class, so rows are made through an outer bean as detail.new
     * LeagueCourseBean(); status starts at 0 and the name and score fields at null. Scores are
     * strings, so an unset score reads null rather than 0.
     */
    public class LeagueCourseBean {

        /**
         * 比赛进程状态
         */
        int      status;

        /**
         * 比赛时间
         */
        String   matchTime;

        /**
         * 主队名字
         */
        String   hostTeamName;

        /**
         * 主队总得分
         */
        String   hostScore;

        /**
         * 主队半场得分
         */
        String   hostHalfScore;

        /**
         * 客队名字
         */
        String   awayTeamName;

        /**
         * 客队总得分
         */
        String   awayScore;

        /**
         * 客队半场得分
         */
        String   awayHalfScore;

        /**
         * Returns 0 for a row whose status was never set.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getHostTeamName() {
            return hostTeamName;
        }

        public void setHostTeamName(String hostTeamName) {
            this.hostTeamName = hostTeamName;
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

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }

        public String getAwayHalfScore() {
            return awayHalfScore;
        }

        public void setAwayHalfScore(String awayHalfScore) {
            this.awayHalfScore = awayHalfScore;
        }

    }

}
