/*
 * Turns the JSON text of a basketball match analysis response into a BKMatchAnalysisBean through
 * the single static getBean method. The response code and message are mandatory. Four optional
 * sections are each read only when present: host recent results, away recent results, head-to-head
 * history, and league rank statistics for both sides. Every match record is flattened into a
 * String-to-String map under the same six keys and handed to the bean, while each rank object
 * becomes one twenty-key map. A JSONException ends parsing early, and the bean is returned holding
 * whatever was set before the failure.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.alrevik.k3xiaomi.data.score.BKMatchAnalysisBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 比赛分析
 * 
 */
public class BKMatchAnalysisParser {
	/**
	 * Builds the bean top-down from one JSONObject. Sections are independent: a missing or
	 * non-object section is skipped and the next one is still read. Callers get a bean back even
	 * when the text cannot be parsed as JSON, so they must check the response code rather than
	 * test for null.
	 */
	public static BKMatchAnalysisBean getBean(String json) {
		BKMatchAnalysisBean bean = new BKMatchAnalysisBean();

		try {
			JSONObject JsonBean = new JSONObject(json);
			// Unlike every later read, getString throws JSONException when resCode or resMesg is
			// missing. The catch below then returns a bean with none of the sections filled.
			bean.setRespCode(JsonBean.getString("resCode"));
			bean.setRespMesg(JsonBean.getString("resMesg"));

			// optJSONObject returns null when the key is absent or holds a non-object. The null
			// check therefore skips the whole host section instead of throwing.
			JSONObject hostMilitInfoJsonObject = JsonBean.optJSONObject("hostMilitInfo");
			HashMap<String, String> hashMapHost;
			if (hostMilitInfoJsonObject != null) {
				// The host description uses optString with an empty default, whereas the away and
				// history descriptions go through Tool.getJSONNotNull.
				bean.setHostMilitDes(hostMilitInfoJsonObject.optString("hostMilitDes", ""));
				JSONArray hostMilitArray = hostMilitInfoJsonObject.optJSONArray("hostMilit");
				if (hostMilitArray != null) {
					for (int i = 0; i < hostMilitArray.length(); i++) {
						JSONObject hostMilitjJsonObject = hostMilitArray.optJSONObject(i);
						// A new map is built for each record rather than cleared and reused. As a
						// result, no map already handed to the bean is changed by a later
						// iteration.
						hashMapHost = new HashMap<String, String>();
						hashMapHost.put("leagueName",
								Tool.getJSONNotNull(hostMilitjJsonObject, "leagueName"));
						hashMapHost.put("matchDate",
								Tool.getJSONNotNull(hostMilitjJsonObject, "matchDate"));
						hashMapHost.put("hostName",
								Tool.getJSONNotNull(hostMilitjJsonObject, "hostName"));
						hashMapHost.put("awayName",
								Tool.getJSONNotNull(hostMilitjJsonObject, "awayName"));
						hashMapHost.put("hostScore",
								Tool.getJSONNotNull(hostMilitjJsonObject, "hostScore"));
						hashMapHost.put("awayScore",
								Tool.getJSONNotNull(hostMilitjJsonObject, "awayScore"));
						bean.addHostMilit(hashMapHost);
					}
				}
			}

			JSONObject awayMilitInfoJsonObject = JsonBean.optJSONObject("awayMilitInfo");
			HashMap<String, String> hashMap;
			if (awayMilitInfoJsonObject != null) {
				bean.setAwayMilitDes(Tool.getJSONNotNull(awayMilitInfoJsonObject, "awayMilitDes"));
				// The has() test and the null check on the array together skip the loop when
				// awayMilit is missing or is not an array.
				if (awayMilitInfoJsonObject.has("awayMilit")) {
					JSONArray awayMilitArray = awayMilitInfoJsonObject.optJSONArray("awayMilit");
					if (awayMilitArray != null) {
						for (int i = 0; i < awayMilitArray.length(); i++) {
							JSONObject awayMilitjJsonObject = awayMilitArray.optJSONObject(i);
							hashMap = new HashMap<String, String>();
							hashMap.put("leagueName",
									Tool.getJSONNotNull(awayMilitjJsonObject, "leagueName"));
							hashMap.put("matchDate",
									Tool.getJSONNotNull(awayMilitjJsonObject, "matchDate"));
							hashMap.put("hostName",
									Tool.getJSONNotNull(awayMilitjJsonObject, "hostName"));
							hashMap.put("awayName",
									Tool.getJSONNotNull(awayMilitjJsonObject, "awayName"));
							hashMap.put("hostScore",
									Tool.getJSONNotNull(awayMilitjJsonObject, "hostScore"));
							hashMap.put("awayScore",
									Tool.getJSONNotNull(awayMilitjJsonObject, "awayScore"));
							bean.addAwayMilit(hashMap);
						}
					}
				}
			}

			// History records reuse the hashMap variable declared for the away section, but each
			// record still gets its own newly created map.
			JSONObject historyInfoObject = JsonBean.optJSONObject("historyInfo");
			if (historyInfoObject != null) {
				bean.setHistoryRecordDesc(Tool.getJSONNotNull(historyInfoObject,
						"historyRecordDesc"));
				JSONArray historyRecordArray = historyInfoObject.optJSONArray("historyRecord");
				if (historyRecordArray != null) {
					for (int i = 0; i < historyRecordArray.length(); i++) {
						JSONObject hisJsonObject = historyRecordArray.optJSONObject(i);
						hashMap = new HashMap<String, String>();
						hashMap.put("leagueName", Tool.getJSONNotNull(hisJsonObject, "leagueName"));
						hashMap.put("matchDate", Tool.getJSONNotNull(hisJsonObject, "matchDate"));
						hashMap.put("hostName", Tool.getJSONNotNull(hisJsonObject, "hostName"));
						hashMap.put("awayName", Tool.getJSONNotNull(hisJsonObject, "awayName"));
						hashMap.put("hostScore", Tool.getJSONNotNull(hisJsonObject, "hostScore"));
						hashMap.put("awayScore", Tool.getJSONNotNull(hisJsonObject, "awayScore"));
						bean.addHistoryRecord(hashMap);
					}
				}
			}

			// Host and away rank objects are read independently. Either side may be absent,
			// leaving the corresponding setter uncalled, and both are skipped when leagueRankInfo
			// itself is missing.
			JSONObject rankInfoObject = JsonBean.optJSONObject("leagueRankInfo");
			if (rankInfoObject != null) {
				JSONObject hostRankObject = rankInfoObject.optJSONObject("hostLeagueRank");
				if (hostRankObject != null) {
					hashMap = new HashMap<String, String>();
					hashMap.put("allRank", Tool.getJSONNotNull(hostRankObject, "allRank"));
					hashMap.put("alliance", Tool.getJSONNotNull(hostRankObject, "alliance"));
					hashMap.put("hostRank", Tool.getJSONNotNull(hostRankObject, "hostRank"));
					hashMap.put("awayRank", Tool.getJSONNotNull(hostRankObject, "awayRank"));
					hashMap.put("hostWin", Tool.getJSONNotNull(hostRankObject, "hostWin"));
					hashMap.put("awayWin", Tool.getJSONNotNull(hostRankObject, "awayWin"));
					hashMap.put("hostLose", Tool.getJSONNotNull(hostRankObject, "hostLose"));
					hashMap.put("awayLose", Tool.getJSONNotNull(hostRankObject, "awayLose"));
					hashMap.put("hostShoot", Tool.getJSONNotNull(hostRankObject, "hostShoot"));
					hashMap.put("awayShoot", Tool.getJSONNotNull(hostRankObject, "awayShoot"));
					hashMap.put("hostShootHit", Tool.getJSONNotNull(hostRankObject, "hostShootHit"));
					hashMap.put("awayShootHit", Tool.getJSONNotNull(hostRankObject, "awayShootHit"));
					hashMap.put("hostShoot3", Tool.getJSONNotNull(hostRankObject, "hostShoot3"));
					hashMap.put("awayShoot3", Tool.getJSONNotNull(hostRankObject, "awayShoot3"));
					hashMap.put("hostShootHit3",
							Tool.getJSONNotNull(hostRankObject, "hostShootHit3"));
					hashMap.put("awayShootHit3",
							Tool.getJSONNotNull(hostRankObject, "awayShootHit3"));
					hashMap.put("hostScore", Tool.getJSONNotNull(hostRankObject, "hostScore"));
					hashMap.put("awayScore", Tool.getJSONNotNull(hostRankObject, "awayScore"));
					// Map keys copy the JSON field names exactly, including hostLostScore beside
					// awayLoseScore. Code reading these maps must use the same spellings.
					hashMap.put("hostLostScore", Tool.getJSONNotNull(hostRankObject, "hostLostScore"));
					hashMap.put("awayLoseScore", Tool.getJSONNotNull(hostRankObject, "awayLoseScore"));
					hashMap.put("hostRebound", Tool.getJSONNotNull(hostRankObject, "hostRebound"));
					hashMap.put("awayRebound", Tool.getJSONNotNull(hostRankObject, "awayRebound"));
					bean.setHostLeagueRank(hashMap);
				}

				JSONObject awayRankObject = rankInfoObject.optJSONObject("awayLeagueRank");
				if (awayRankObject != null) {
					hashMap = new HashMap<String, String>();
					hashMap.put("allRank", Tool.getJSONNotNull(awayRankObject, "allRank"));
					hashMap.put("alliance", Tool.getJSONNotNull(awayRankObject, "alliance"));
					hashMap.put("hostRank", Tool.getJSONNotNull(awayRankObject, "hostRank"));
					hashMap.put("awayRank", Tool.getJSONNotNull(awayRankObject, "awayRank"));
					hashMap.put("hostWin", Tool.getJSONNotNull(awayRankObject, "hostWin"));
					hashMap.put("awayWin", Tool.getJSONNotNull(awayRankObject, "awayWin"));
					hashMap.put("hostLose", Tool.getJSONNotNull(awayRankObject, "hostLose"));
					hashMap.put("awayLose", Tool.getJSONNotNull(awayRankObject, "awayLose"));
					hashMap.put("hostShoot", Tool.getJSONNotNull(awayRankObject, "hostShoot"));
					hashMap.put("awayShoot", Tool.getJSONNotNull(awayRankObject, "awayShoot"));
					hashMap.put("hostShootHit", Tool.getJSONNotNull(awayRankObject, "hostShootHit"));
					hashMap.put("awayShootHit", Tool.getJSONNotNull(awayRankObject, "awayShootHit"));
					hashMap.put("hostShoot3", Tool.getJSONNotNull(awayRankObject, "hostShoot3"));
					hashMap.put("awayShoot3", Tool.getJSONNotNull(awayRankObject, "awayShoot3"));
					hashMap.put("hostShootHit3", Tool.getJSONNotNull(awayRankObject, "hostShootHit3"));
					hashMap.put("awayShootHit3", Tool.getJSONNotNull(awayRankObject, "awayShootHit3"));
					hashMap.put("hostScore", Tool.getJSONNotNull(awayRankObject, "hostScore"));
					hashMap.put("awayScore", Tool.getJSONNotNull(awayRankObject, "awayScore"));
					hashMap.put("hostLostScore", Tool.getJSONNotNull(awayRankObject, "hostLostScore"));
					hashMap.put("awayLoseScore", Tool.getJSONNotNull(awayRankObject, "awayLoseScore"));
					hashMap.put("hostRebound", Tool.getJSONNotNull(awayRankObject, "hostRebound"));
					hashMap.put("awayRebound", Tool.getJSONNotNull(awayRankObject, "awayRebound"));
					bean.setAwayLeagueRank(hashMap);
				}
			}

		} catch (JSONException e) {
		}
		// Reached both on success and after a swallowed JSONException. In the latter case the
		// fields and records added before the failing read remain in the bean.
		return bean;
	}
}
