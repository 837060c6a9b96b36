/*
 * Holds a cup competition's schedule as filled in by callers: season names, per-round info maps,
 * group labels, the current round, and match rows kept either as one list per group or as a single
 * flat list. The constructor creates every collection, so the add methods can append at once and
 * the getters never return null for them. Getters hand back the live Vector, not a copy, so a
 * caller that changes it changes the bean. The grouping flag and group count are set apart from
 * the match lists.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 功能描述：赛程<br/>
 */
public class CupCourseBean extends BaseBean {

    /**
     * Starts true in the constructor; nothing here updates it when grouped or ungrouped rows are
     * added, so whoever fills the bean must keep it in step with the data.
     */
    private boolean flagGroup;

    /**
     * Changes only through setGroupCount; adding to the grouped list leaves it alone, so after
     * three addGroupedData calls it still reads 0 unless set.
     */
    private int groupCount = 0;

    private Vector<String> listSeason;

    /**
     * Each map is stored as passed, so later changes to the caller's map show through here.
     */
    private Vector<HashMap<String, String>> vectorRoundsInfo;

    /**
     * Labels and grouped lists are appended by separate calls and their sizes are never compared.
     */
    private Vector<String> vectorGroupLabel;
    private String        curRound;
    private Vector<Vector<CourseItemBean>> vectorGrouped;
    private Vector<CourseItemBean>         vectorUnGrouped;

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int count) {
        this.groupCount = count;
    }

    public boolean isFlagGroup() {
        return flagGroup;
    }

    public void setFlagGroup(boolean flagGroup) {
        this.flagGroup = flagGroup;
    }

    public Vector<String> getSeasons() {
        return listSeason;
    }

    public void addSeasons(String season) {
        listSeason.add(season);
    }

    public Vector<HashMap<String, String>> getRoundsInfo() {
        return vectorRoundsInfo;
    }

    public void addRoundsInfo(HashMap<String, String> infoItem) {
        vectorRoundsInfo.add(infoItem);
    }


    public Vector<String> getGroupLabel() {
        return vectorGroupLabel;
    }

    public void addGroupLabel(String groupLabel) {
        vectorGroupLabel.add(groupLabel);
    }

    public String getCurRound() {
        return curRound;
    }

    public void setCurRound(String curRound) {
        this.curRound = curRound;
    }

    public Vector<Vector<CourseItemBean>> getGroupedData() {
        return vectorGrouped;
    }

    public void addGroupedData(Vector<CourseItemBean> groupItem) {
        vectorGrouped.add(groupItem);
    }

    public Vector<CourseItemBean> getUnGroupedData() {
        return vectorUnGrouped;
    }

    public void addUnGroupedData(CourseItemBean unGroupItem) {
        vectorUnGrouped.add(unGroupItem);
    }

    public CupCourseBean() {
        flagGroup = true;
        groupCount = 0;
        listSeason = new Vector<String>();
        vectorGroupLabel = new Vector<String>();
        vectorGrouped = new Vector<Vector<CourseItemBean>>();
        vectorRoundsInfo = new Vector<HashMap<String, String>>();
        vectorUnGrouped = new Vector<CupCourseBean.CourseItemBean>();
    }

    /**
     * Non-static inner class, so each row needs an outer bean to be created, as in bean.new
     * CourseItemBean(); its package-private fields read 0 or null until set.
     */
    public class CourseItemBean {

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
