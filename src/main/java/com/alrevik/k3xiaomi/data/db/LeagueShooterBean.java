/*
 * Holds a league's scorer list as a Vector of player rows created in the constructor; each add
 * appends in call order and the getter returns the live Vector. Each row keeps a player name, team
 * name and goal counts.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：射手榜
 */
public class LeagueShooterBean extends BaseBean {

    private Vector<ShooterItemBean> vectorLeagueShooter;

    public Vector<ShooterItemBean> getVectorLeagueShooter() {
        return vectorLeagueShooter;
    }

    public void addVectorLeagueShooter(ShooterItemBean shooterBean) {
        this.vectorLeagueShooter.add(shooterBean);
    }

    public LeagueShooterBean() {
        vectorLeagueShooter = new Vector<ShooterItemBean>();
    }

    /**
     * Non-static inner class, built through an outer bean as bean.new ShooterItemBean(); goal
     * counts are Strings, so comparing them as text puts "10" before "9", and sorting needs them
     * parsed to numbers first.
     */
    public class ShooterItemBean {
        /**
         * 球员名字
         */
        String playerName;

        /**
         * 球队队名
         */
        String teamName;

        /**
         * 总进球数
         */
        String spotGoals;

        /**
         * 主场进球数
         */
        String hostGoals;

        /**
         * 客场进球数
         */
        String awayGoals;

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getSpotGoals() {
            return spotGoals;
        }

        /**
         * Stored as given; nothing checks that it equals hostGoals plus awayGoals.
         */
        public void setSpotGoals(String spotGoals) {
            this.spotGoals = spotGoals;
        }

        public String getHostGoals() {
            return hostGoals;
        }

        public void setHostGoals(String hostGoals) {
            this.hostGoals = hostGoals;
        }

        public String getAwayGoals() {
            return awayGoals;
        }

        public void setAwayGoals(String awayGoals) {
            this.awayGoals = awayGoals;
        }

    }

}
