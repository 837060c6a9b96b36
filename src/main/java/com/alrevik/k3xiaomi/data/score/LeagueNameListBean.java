package com.alrevik.k3xiaomi.data.score;

import com.alrevik.k3xiaomi.data.BFBaseBean;

/**
 * 功能描述：联赛筛选列表
 */
public class LeagueNameListBean extends BFBaseBean<LeagueNameListBean.LeagueBean> {

    /**
     * 一个联赛. Created as list.new LeagueBean(); a league starts checked.
     */
    public class LeagueBean {
        private String leagueId;
        private String leagueName;
        /**
         * 联赛级别，也就是联赛类型
         */
        private String leagueLevel;
        private boolean checked = true;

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

        public void setLeagueLevel(String leagueLevel) {
            this.leagueLevel = leagueLevel;
        }

        public String getLeagueType() {
            return leagueLevel;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
