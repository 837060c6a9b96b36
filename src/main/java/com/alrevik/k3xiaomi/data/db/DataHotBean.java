package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：热门联赛
 */
public class DataHotBean extends BaseBean {
    private Vector<HotLeagueBean> vectorHot;

    public Vector<HotLeagueBean> getVectorHot() {
        return vectorHot;
    }

    public void addVectorHot(HotLeagueBean hot) {
        this.vectorHot.add(hot);
    }

    public DataHotBean() {
        vectorHot = new Vector<HotLeagueBean>();
    }

    /**
     * Created as bean.new HotLeagueBean().
     */
    public class HotLeagueBean {
        private String leagueId;
        private String leagueLevel;
        private String leagueName;

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueLevel() {
            return leagueLevel;
        }

        public void setLeagueLevel(String leagueLevel) {
            this.leagueLevel = leagueLevel;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }
    }
}
