package com.alrevik.k3xiaomi.data;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：一个联赛一届的球队列表，来自json {"teamList":[{"teamId":..,"teamName":..}]}
 */
public class TeamListBean {
    private static final String TEAMLIST = "teamList";

    public Vector<Team> teamList = new Vector<Team>();

    public Vector<Team> getTeamList() {
        return teamList;
    }

    public void addTeamBean(Team teamBean){
        this.teamList.add(teamBean);
    }

    /**
     * Each element of the "teamList" array becomes one Team; a parse error stops at that point and
     * keeps the teams added before it.
     */
    public void teamBeanParser(String json){
        try{
            JSONObject obj = new JSONObject(json);
            JSONArray teamArray = obj.getJSONArray(TEAMLIST);
            for(int i=0;i< teamArray.length();i++){
                JSONObject jsonObject = teamArray.getJSONObject(i);
                Team teamBean = new Team();
                teamBean.setTeamId(jsonObject.optString("teamId",""));
                teamBean.setTeamName(jsonObject.optString("teamName",""));
                this.addTeamBean(teamBean);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    public class Team{
        private String teamId;
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
