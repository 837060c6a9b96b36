/*
 * Turns a JSON odds response string into a MatchOddsListBean: the top-level response and paging
 * fields first, then one MatchBean per entry of "matchList", each with one string map per entry of
 * its "oddList". An exception thrown while reading stops the parse silently, and whatever was
 * filled in up to that point is still returned.
 */
package com.alrevik.k3xiaomi.xmlparsar.odds;

import com.alrevik.k3xiaomi.data.odds.MatchOddsListBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKOddsListParser {

	public static MatchOddsListBean getBean(String jsonStr) {
		MatchOddsListBean tb = new MatchOddsListBean();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Absent keys fall back to an empty string or 0, so callers cannot tell a missing
			// field from an empty one.
			tb.setLeagueListJsonString(jsonObject.optString("leagueList", ""));
			tb.setRespCode(jsonObject.optString("resCode", ""));
			tb.setRespMesg(jsonObject.optString("resMesg", ""));
			tb.setPn(jsonObject.optInt("pn", 0));
			tb.setPs(jsonObject.optInt("ps", 0));
			tb.setTp(jsonObject.optInt("tp", 0));

			if (jsonObject.has("matchList")) {
				JSONArray jsonA = jsonObject.optJSONArray("matchList");
				for (int i = 0; i < jsonA.length(); i++) {
					JSONObject json = jsonA.optJSONObject(i);
					// MatchBean is an inner class, so each instance is created through the bean it
					// will be added to.
					MatchOddsListBean.MatchBean matchBean = tb.new MatchBean();
					matchBean.setLeagueName(json.optString("leagueName", ""));
					matchBean.setMatchBetId(json.optString("matchBetId", ""));
					matchBean.setHostTeamName(json.optString("hostTeamName", ""));
					// The JSON uses "away" names; these values are stored under the bean's guest
					// fields.
					matchBean.setGuestTeamName(json.optString("awayTeamName", ""));
					matchBean.setHostScore(json.optString("hostScore", ""));
					matchBean.setGuestScore(json.optString("awayScore", ""));
					matchBean.setMatchTime(json.optString("matchTime", ""));
					matchBean.setOnTime(json.optString("onTime", ""));
					matchBean.setStatus(json.optInt("matchStatus", 0));
					try {
						JSONArray jsonArray = json.optJSONArray("oddList");
						if (jsonArray != null) {
							for (int k = 0; k < jsonArray.length(); k++) {
								JSONObject obj = jsonArray.optJSONObject(k);
								// Each map uses fixed keys, and most match the JSON names; the
								// company name comes from "comName". Missing values are filled in
								// by Tool.getJSONNotNull.
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("companyName", Tool.getJSONNotNull(obj, "comName"));
								map.put("hostFirstOdd", Tool.getJSONNotNull(obj, "hostFirstOdd"));
								map.put("awayFirstOdd", Tool.getJSONNotNull(obj, "awayFirstOdd"));
								map.put("hostOdd", Tool.getJSONNotNull(obj, "hostOdd"));
								map.put("awayOdd", Tool.getJSONNotNull(obj, "awayOdd"));
								map.put("winState", Tool.getJSONNotNull(obj, "winState"));
								map.put("loseState", Tool.getJSONNotNull(obj, "loseState"));
								map.put("firsttape", Tool.getJSONNotNull(obj, "firsttape"));
								map.put("hostOdd", Tool.getJSONNotNull(obj, "hostOdd"));
								map.put("awayOdd", Tool.getJSONNotNull(obj, "awayOdd"));
								map.put("tape", Tool.getJSONNotNull(obj, "tape"));
								map.put("hostOddsState", Tool.getJSONNotNull(obj, "hostOddsState"));
								map.put("awayOddsState", Tool.getJSONNotNull(obj, "awayOddsState"));
								map.put("tapeState", Tool.getJSONNotNull(obj, "tapeState"));
								matchBean.addOddslist(map);
							}

						}

					} catch (Exception e) {
					}

					tb.addMatchBeans(matchBean);
				}
			}
		} catch (Exception e) {
		}
		return tb;
	}
}
