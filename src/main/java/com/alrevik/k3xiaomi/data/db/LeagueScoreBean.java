package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：联赛积分榜
 */
public class LeagueScoreBean extends BaseBean {

    private Vector<ScoreItemBean> vectorLeagueScore;

    public Vector<ScoreItemBean> getVectorLeagueScore() {
        return vectorLeagueScore;
    }

    public void addVectorLeagueScore(ScoreItemBean scoreBean) {
        this.vectorLeagueScore.add(scoreBean);
    }

    public LeagueScoreBean() {
        vectorLeagueScore = new Vector<ScoreItemBean>();
    }

    /**
     * Created as bean.new ScoreItemBean().
     */
    public class ScoreItemBean {
        String teamName;// 球队
        String game;// 已赛
        String wingame;// 胜
        String drawGame;// 平
        String lostGame;// 负
        String goal;// 进球
        String losegoal;// 失球
        String rank;// 排名
        String score;// 积分

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getWingame() {
            return wingame;
        }

        public void setWingame(String wingame) {
            this.wingame = wingame;
        }

        public String getDrawGame() {
            return drawGame;
        }

        public void setDrawGame(String drawGame) {
            this.drawGame = drawGame;
        }

        public String getLostGame() {
            return lostGame;
        }

        public void setLostGame(String lostGame) {
            this.lostGame = lostGame;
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

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
