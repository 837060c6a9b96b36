/*
 * Turns a JSON reply into past match results kept in a Vector. teamResultBeanParser reads the
 * teamHistory array, builds one TeamResult per element and appends it, so calling it again adds to
 * the results already held instead of replacing them.
 */
package com.alrevik.k3xiaomi.data;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamResultListBean {
    private static final String TEAMHISTORY = "teamHistory";
    /**
     * getTeamResultList returns this same Vector, so callers see later additions.
     */
    public Vector<TeamResult> teamResultList = new Vector<TeamResult>();

    public Vector<TeamResult> getTeamResultList() {
        return teamResultList;
    }

    public void addTeamResultBean(TeamResult teamResultBean){
        this.teamResultList.add(teamResultBean);
    }

    public void teamResultBeanParser(String json){
        try{
            // Invalid JSON or a missing teamHistory array throws JSONException, which is caught
            // and printed, leaving the list as it was. If a later element is not an object, the
            // entries already appended stay.
            JSONObject obj = new JSONObject(json);
            JSONArray teamHistoryObj = obj.getJSONArray(TEAMHISTORY);
            for(int i=0;i< teamHistoryObj.length();i++){
                JSONObject jsonObject = teamHistoryObj.getJSONObject(i);
                TeamResult teamResultBean = new TeamResult();
                // optString with a "" default fills absent keys with empty strings instead of
                // throwing, and turns numbers into text, so {"hostScore":2} gives "2".
                teamResultBean.setLeagueName(jsonObject.optString("leagueName",""));
                teamResultBean.setHostTeamName(jsonObject.optString("hostTeamName",""));
                teamResultBean.setHostScore(jsonObject.optString("hostScore",""));
                teamResultBean.setAwayTeamName(jsonObject.optString("awayTeamName",""));
                teamResultBean.setAwayScore(jsonObject.optString("awayScore",""));
                teamResultBean.setMatchTime(jsonObject.optString("matchTime",""));
                this.addTeamResultBean(teamResultBean);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Inner and non-static, so each TeamResult belongs to an enclosing TeamResultListBean, which
     * the parser supplies by calling new TeamResult() inside an instance method.
     */
    public class TeamResult{
        private String leagueName;
        private String hostTeamName;
        private String awayTeamName;
        private String matchTime;
        private String hostScore;
        private String awayScore;

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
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

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
    }
}
