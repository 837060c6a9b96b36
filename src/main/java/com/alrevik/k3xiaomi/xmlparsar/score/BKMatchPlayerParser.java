/*
 * Turns a basketball lineup JSON response into a BKMatchPlayerBean. The bean gets the response
 * code and message, each team's injury entries, and each team's reserve and starter players; every
 * entry is stored as a HashMap of strings and appended through the bean's add methods. getBean
 * builds a fresh bean on each call, so calls share no state. Parsing stops at the first
 * JSONException, which is swallowed. The returned bean therefore holds whatever was filled in
 * before the failure, and setVector is called on it either way.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.alrevik.k3xiaomi.data.score.BKMatchPlayerBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe[描述] 篮球首发
 */
public class BKMatchPlayerParser {
    /**
     * The parameter is parsed as JSON text. A missing resCode or resMesg becomes an empty string.
     * A missing injuryList or playerList object skips that section instead of failing.
     */
    public static BKMatchPlayerBean getBean(String xmlString) {
        BKMatchPlayerBean bean = new BKMatchPlayerBean();
        try
        {
            JSONObject jsonBean = new JSONObject(xmlString);
            bean.setRespCode(jsonBean.optString("resCode", ""));
            bean.setRespMesg(jsonBean.optString("resMesg", ""));
            JSONObject jsonInjuryList = jsonBean.optJSONObject("injuryList");
            if (jsonInjuryList != null){
                // getString throws when team1Id or team2Id is absent. That jumps to the catch and
                // leaves both injury lists and the whole playerList section unparsed.
                bean.setTeam1IdInjuryListString(Tool.getNotNullStr(jsonInjuryList.getString("team1Id")));
                bean.setTeam2IdInjuryListString(Tool.getNotNullStr(jsonInjuryList.getString("team2Id")));
                JSONArray jsonInjuryListArray = jsonInjuryList.optJSONArray("team1Injury");
                if (jsonInjuryListArray != null){
                    // Each injury entry becomes a map with the same five keys (injuryDate,
                    // position, playerName, reason, remark), each value supplied by
                    // Tool.getJSONNotNull. getJSONObject throws on a non-object element, which
                    // ends the parse there; earlier entries are kept.
                    for(int i = 0; i < jsonInjuryListArray.length(); i++)
                    {
                        JSONObject jsonteam1Injury = jsonInjuryListArray.getJSONObject(i);
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("injuryDate", Tool.getJSONNotNull(jsonteam1Injury, "injuryDate"));
                        hashMap.put("position", Tool.getJSONNotNull(jsonteam1Injury, "position"));
                        hashMap.put("playerName", Tool.getJSONNotNull(jsonteam1Injury, "playerName"));
                        hashMap.put("reason", Tool.getJSONNotNull(jsonteam1Injury, "reason"));
                        hashMap.put("remark",Tool.getJSONNotNull(jsonteam1Injury, "remark"));
                        bean.addTeam1InjuryList(hashMap);
                    }
                }
                // Team 2 injuries are read separately from team 1, so a missing team1Injury array
                // does not stop this one.
                JSONArray jsonInjuryListArray2 = jsonInjuryList.optJSONArray("team2Injury");
                if (jsonInjuryListArray2 != null){
                    for(int i = 0; i < jsonInjuryListArray2.length(); i++)
                    {
                        JSONObject jsonteam2Injury = jsonInjuryListArray2.optJSONObject(i);
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("injuryDate", Tool.getJSONNotNull(jsonteam2Injury, "injuryDate"));
                        hashMap.put("position", Tool.getJSONNotNull(jsonteam2Injury, "position"));
                        hashMap.put("playerName", Tool.getJSONNotNull(jsonteam2Injury, "playerName"));
                        hashMap.put("reason", Tool.getJSONNotNull(jsonteam2Injury, "reason"));
                        hashMap.put("remark",Tool.getJSONNotNull(jsonteam2Injury, "remark"));
                        bean.addTeam2InjuryList(hashMap);
                    }
                }

            }

            JSONObject jsonPlayerList = jsonBean.optJSONObject("playerList");
            if(jsonPlayerList != null){
                // These ids go through Tool.getJSONNotNull rather than getString, so a missing key
                // here is handled by that helper instead of throwing out of the parse.
                bean.setTeam1IdPlayerListString(Tool.getJSONNotNull(jsonPlayerList, "team1Id"));
                bean.setTeam2IdPlayerListString(Tool.getJSONNotNull(jsonPlayerList, "team2Id"));
                JSONArray jsonListArray = jsonPlayerList.optJSONArray("team1Player");
                if(jsonListArray != null){
                    // team1Player is an array of objects, and each object holds its own
                    // teamReserve and teamStarter arrays. All of them feed the same two team 1
                    // lists, with one element's reserves added before its starters. Elements that
                    // are not objects are passed over by the null check.
                    for(int i = 0; i < jsonListArray.length(); i++)
                    {
                        JSONObject jsonteam1Player = jsonListArray.optJSONObject(i);
                        if(jsonteam1Player != null){
                            JSONArray teamReserveJson= jsonteam1Player.optJSONArray("teamReserve");
                            if(teamReserveJson != null){
                                for(int j = 0; j < teamReserveJson.length(); j++)
                                {
                                    JSONObject teamJson= teamReserveJson.getJSONObject(j);

                                    HashMap<String, String> hashMap = new HashMap<String, String>();
                                    // Player entries keep only playerName and position, unlike the
                                    // five-key injury entries.
                                    hashMap.put("playerName", Tool.getJSONNotNull(teamJson, "playerName"));
                                    hashMap.put("position", Tool.getJSONNotNull(teamJson, "position"));
                                    bean.addTeam1ReserveList(hashMap);
                                }
                            }

                            JSONArray teamStarterJson= jsonteam1Player.optJSONArray("teamStarter");
                            if(teamStarterJson != null){
                                for(int j = 0; j < teamStarterJson.length(); j++)
                                {
                                    JSONObject teamJson= teamStarterJson.optJSONObject(j);
                                    HashMap<String, String> hashMap = new HashMap<String, String>();
                                    hashMap.put("playerName", Tool.getJSONNotNull(teamJson, "playerName"));
                                    hashMap.put("position", Tool.getJSONNotNull(teamJson, "position"));
                                    bean.addTeam1StarterList(hashMap);
                                }
                            }

                        }

                    }
                    // This block sits inside the team1Player null check, so team 2 players are
                    // read only when a team1Player array is present.
                    JSONArray jsonListArray2 = jsonPlayerList.optJSONArray("team2Player");
                    if (jsonListArray2 != null) {
                        for (int i = 0; i < jsonListArray2.length(); i++) {
                            JSONObject jsonteam2Player = jsonListArray2.optJSONObject(i);
                            if (jsonteam2Player != null) {
                                JSONArray teamReserveJson = jsonteam2Player.optJSONArray("teamReserve");
                                if (teamReserveJson != null) {
                                    for (int j = 0; j < teamReserveJson.length(); j++) {
                                        JSONObject teamJson = teamReserveJson.optJSONObject(j);

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put("playerName", Tool.getJSONNotNull(teamJson, "playerName"));
                                        hashMap.put("position", Tool.getJSONNotNull(teamJson, "position"));
                                        bean.addTeam2ReserveList(hashMap);
                                    }
                                }

                                JSONArray teamStarterJson = jsonteam2Player.optJSONArray("teamStarter");
                                if (teamStarterJson != null) {
                                    for (int j = 0; j < teamStarterJson.length(); j++) {
                                        JSONObject teamJson = teamStarterJson.optJSONObject(j);
                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put("playerName", Tool.getJSONNotNull(teamJson, "playerName"));
                                        hashMap.put("position", Tool.getJSONNotNull(teamJson, "position"));
                                        bean.addTeam2StarterList(hashMap);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {

        }
        // This runs both after success and after a swallowed JSONException, so the bean is
        // finalised from partial data too.
        bean.setVector();
        return bean;
    }
}
