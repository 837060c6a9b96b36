/*
 * Holds a group-stage standings table: a list of group labels and, separately, a list of team rows
 * for each group. The constructor creates both lists, so appends work at once, and the getters
 * return the live Vectors rather than copies. Labels and row lists are added through separate
 * calls and their sizes are not compared.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：积分排名 <br/>
 */
public class CupGroupScoreBean extends BaseBean {

    private Vector<String> vectorGroupLabel;

    private Vector<Vector<GroupItemBean>> vectorData;

    public Vector<String> getVectorGroupLabel() {
        return vectorGroupLabel;
    }

    public void addVectorGroupLabel(String groupLabel) {
        vectorGroupLabel.add(groupLabel);
    }

    public Vector<Vector<GroupItemBean>> getVectorData() {
        return vectorData;
    }

    public void addVectorData(Vector<GroupItemBean> item) {
        vectorData.add(item);
    }

    public CupGroupScoreBean() {
        vectorGroupLabel = new Vector<String>();
        vectorData = new Vector<Vector<GroupItemBean>>();
    }

    /**
     * Non-static inner class, created through an outer bean as bean.new GroupItemBean(); every
     * figure is kept as a String, so no totals are checked, and making wins, draws and losses add
     * up to the games count is left to whoever fills the row.
     */
    public class GroupItemBean {
        /**
         * 球队名字
         */
        String teamName;
        /**
         * Carries no description; like the other fields it is stored and returned unchanged, with
         * no parsing or check.
         */
        String score;
        /**
         * 总比赛场次
         */
        String game;
        /**
         * 进球个数
         */
        String goal;
        /**
         * 失球个数
         */
        String losegoal;
        /**
         * 总赢球场次
         */
        String winGame;
        /**
         * 总平局场次
         */
        String drawGame;
        /**
         * 总输球场次
         */
        String loseGame;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getLosegoal() {
            return losegoal;
        }

        public void setLosegoal(String losegoal) {
            this.losegoal = losegoal;
        }

        public String getWinGame() {
            return winGame;
        }

        public void setWinGame(String winGame) {
            this.winGame = winGame;
        }

        public String getDrawGame() {
            return drawGame;
        }

        public void setDrawGame(String drawGame) {
            this.drawGame = drawGame;
        }

        public String getLoseGame() {
            return loseGame;
        }

        public void setLoseGame(String loseGame) {
            this.loseGame = loseGame;
        }

    }

}
