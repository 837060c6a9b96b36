/*
 * Converts the JSON text of a basketball score list response into a BKMatchListBean. It reads
 * paging values, the focus count and response codes, then builds one inner BKMatchScoreBean per
 * matchList element. Any exception clears the match list through setMatchScoreListNull.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.alrevik.k3xiaomi.data.score.BKMatchListBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比分列表
 * 
 */
public class BKMatchListParser {
	public static BKMatchListBean getBean(String json) {
		BKMatchListBean matchListBean = new BKMatchListBean();
		try {
			JSONObject jsonObject = new JSONObject(json);
			matchListBean.setFocusCountString(jsonObject.optString("focusCount", ""));
			matchListBean.setRespCode(jsonObject.optString("resCode", ""));
			matchListBean.setRespMesg(jsonObject.optString("resMesg", ""));
			matchListBean.setPn(jsonObject.optInt("pn", 0));
			matchListBean.setPs(jsonObject.optInt("ps", 0));
			matchListBean.setTp(jsonObject.optInt("tp", 0));
			// optString returns the league list as its JSON text, so it is kept unparsed for later
			// use. An absent key gives an empty string.
			matchListBean.setLeagueListJsonString(jsonObject.optString("leagueList", ""));
			JSONObject jsonObject2;
			JSONArray jsonArray = jsonObject.optJSONArray("matchList");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					// getJSONObject throws for a non-object element. The broad catch below then
					// stops the loop, so later elements are never read.
					jsonObject2 = jsonArray.getJSONObject(i);

					BKMatchListBean.BKMatchScoreBean game = matchListBean.new BKMatchScoreBean();
					game.setMatchBetId(jsonObject2.optString("matchBetId", ""));
					game.setMatchTime(jsonObject2.optString("matchTime", ""));
					game.setLeagueName(jsonObject2.optString("leagueName", ""));
					game.setLeagueType(jsonObject2.optString("leagueType", ""));
					game.setOnTime(jsonObject2.optString("onTime", ""));
					game.setRemainTime(jsonObject2.optString("remainTime", ""));
					game.setQuarters(jsonObject2.optString("quarters", ""));
					game.setHostTeamName(jsonObject2.optString("hostTeamName", ""));
					game.setHostTeamId(jsonObject2.optString("hostTeamId", ""));
					game.setAwayTeamName(jsonObject2.optString("awayTeamName", ""));
					game.setAwayTeamId(jsonObject2.optString("awayTeamId", ""));
					game.setHostRank(jsonObject2.optString("hostRank", ""));
					game.setAwayRank(jsonObject2.optString("awayRank", ""));
					game.setMinOdd(jsonObject2.optString("minOdd", ""));
					game.setHostScore(jsonObject2.optString("hostScore", ""));
					game.setAwayScore(jsonObject2.optString("awayScore", ""));
					game.setHostQScore(jsonObject2.optString("hostQScore", ""));
					game.setAwayQScore(jsonObject2.optString("awayQScore", ""));
					game.setOverTimeCount(jsonObject2.optString("overTimeCount", ""));
					game.setHostOverTimeScore(jsonObject2.optString("hostOverTimeScore", ""));
					game.setAwayOverTimeScore(jsonObject2.optString("awayOverTimeScore", ""));
					game.setFocusState(jsonObject2.optInt("focusState", 0));
					game.setMatchStatus(jsonObject2.optInt("matchStatus", 0));
					matchListBean.addMatchScoreList(game);
				}
			}
		} catch (Exception e) {
			// Any exception leads here, whether from malformed text or a bad element. Scalar
			// fields that were set before the failure keep their values.
			matchListBean.setMatchScoreListNull();
		}
		return matchListBean;
	}
}
