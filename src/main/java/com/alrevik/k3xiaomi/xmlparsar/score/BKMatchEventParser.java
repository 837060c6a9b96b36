/*
 * Turns the JSON text of a basketball match event response into a BKMatchEventBean. getBean first
 * reads the response code and message. If scoreInfo is present, it fills per-quarter score maps
 * for host and away, then reads each side's player statistics when available. For each side
 * present, a helper called parserJson is run once per leader category (score, rebound, assist,
 * steal, block), and all five results are collected into one map per side. JSONExceptions are
 * caught and the partly filled bean is returned.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.alrevik.k3xiaomi.data.score.BKMatchEventBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BKMatchEventParser {
	public static BKMatchEventBean getBean(String json) {
		BKMatchEventBean bean = new BKMatchEventBean();

		try {
			JSONObject JsonBean = new JSONObject(json);
			// optString with an empty default means missing codes never abort parsing, unlike the
			// analysis parser.
			bean.setRespCode(JsonBean.optString("resCode", ""));
			bean.setRespMesg(JsonBean.optString("resMesg", ""));

			JSONObject scoreInfoBean = JsonBean.optJSONObject("scoreInfo");
			// Without scoreInfo, the returned bean carries only the response code and message.
			// Player statistics are not read even if they are present.
			if (scoreInfoBean == null) {
				return bean;
			}
			bean.setIndexString(scoreInfoBean.optString("index", ""));
			bean.setDescString(scoreInfoBean.optString("desc", ""));

			JSONObject hostObject = scoreInfoBean.optJSONObject("host");
			JSONObject awayObject = scoreInfoBean.optJSONObject("away");

			// Score maps are keyed by side-prefixed names, so the host map uses hostQ1Score and
			// the away map uses awayQ1Score rather than shared keys.
			HashMap<String, String> scoreHostMap = new HashMap<String, String>();
			scoreHostMap.put("hostQ1Score", Tool.getJSONNotNull(hostObject, "hostQ1Score"));
			scoreHostMap.put("hostQ2Score", Tool.getJSONNotNull(hostObject, "hostQ2Score"));
			scoreHostMap.put("hostQ3Score", Tool.getJSONNotNull(hostObject, "hostQ3Score"));
			scoreHostMap.put("hostQ4Score", Tool.getJSONNotNull(hostObject, "hostQ4Score"));
			scoreHostMap.put("hostScore", Tool.getJSONNotNull(hostObject, "hostScore"));
			bean.putScoreInfoMap("host", scoreHostMap);

			HashMap<String, String> scoreAwayMap = new HashMap<String, String>();
			scoreAwayMap.put("awayQ1Score", Tool.getJSONNotNull(awayObject, "awayQ1Score"));
			scoreAwayMap.put("awayQ2Score", Tool.getJSONNotNull(awayObject, "awayQ2Score"));
			scoreAwayMap.put("awayQ3Score", Tool.getJSONNotNull(awayObject, "awayQ3Score"));
			scoreAwayMap.put("awayQ4Score", Tool.getJSONNotNull(awayObject, "awayQ4Score"));
			scoreAwayMap.put("awayScore", Tool.getJSONNotNull(awayObject, "awayScore"));
			bean.putScoreInfoMap("away", scoreAwayMap);

			// The ternaries keep a missing playerStatInfo from throwing. Both side objects become
			// null, and the two blocks below are skipped.
			JSONObject playerStatInfoBean = JsonBean.optJSONObject("playerStatInfo");
			JSONObject hostStatInfoObject = playerStatInfoBean == null ? null
					: playerStatInfoBean.optJSONObject("host");
			JSONObject awayStatInfoObject = playerStatInfoBean == null ? null
					: playerStatInfoBean.optJSONObject("away");

			if (hostStatInfoObject != null) {
				HashMap<String, String> statHostMap = new HashMap<String, String>();
				statHostMap.put("sumScore", Tool.getJSONNotNull(hostStatInfoObject, "sumScore"));
				statHostMap.put("sumBlock", Tool.getJSONNotNull(hostStatInfoObject, "sumBlock"));
				statHostMap.put("shootPercent",
						Tool.getJSONNotNull(hostStatInfoObject, "shootPercent"));
				statHostMap.put("freeThrowPercent",
						Tool.getJSONNotNull(hostStatInfoObject, "freeThrowPercent"));
				statHostMap.put("shoot3Percent",
						Tool.getJSONNotNull(hostStatInfoObject, "shoot3Percent"));
				statHostMap.put("sumFoul", Tool.getJSONNotNull(hostStatInfoObject, "sumFoul"));
				statHostMap.put("sumReBound", Tool.getJSONNotNull(hostStatInfoObject, "sumReBound"));
				statHostMap.put("sumMisPlay", Tool.getJSONNotNull(hostStatInfoObject, "sumMisPlay"));
				bean.putPlayerStatInfoMap("host", statHostMap);

				JSONArray topScoreArrayHost;
				JSONArray topReboundArrayHost;
				JSONArray topAssisArrayHost;
				JSONArray topStealArrayHost;
				JSONArray topBlockArrayHost;

				// One map per side collects all five leader categories. Each parserJson call adds
				// its entry under the category name, so the map holds five entries once the calls
				// finish.
				HashMap<String, BKMatchEventBean.BKTopEventBean> hashMapnew = new HashMap<String, BKMatchEventBean.BKTopEventBean>();

				topScoreArrayHost = hostStatInfoObject.optJSONArray("topScore");
				parserJson(bean, topScoreArrayHost, "topScore", hashMapnew);

				topReboundArrayHost = hostStatInfoObject.optJSONArray("topRebound");
				parserJson(bean, topReboundArrayHost, "topRebound", hashMapnew);

				topAssisArrayHost = hostStatInfoObject.optJSONArray("topAssis");
				parserJson(bean, topAssisArrayHost, "topAssis", hashMapnew);

				topStealArrayHost = hostStatInfoObject.optJSONArray("topSteal");
				parserJson(bean, topStealArrayHost, "topSteal", hashMapnew);

				topBlockArrayHost = hostStatInfoObject.optJSONArray("topBlock");
				parserJson(bean, topBlockArrayHost, "topBlock", hashMapnew);

				bean.putPlayerTopInfoMap("host", hashMapnew);

			}

			if (awayStatInfoObject != null) {
				HashMap<String, String> statAwayMap = new HashMap<String, String>();
				statAwayMap.put("sumScore", Tool.getJSONNotNull(awayStatInfoObject, "sumScore"));
				statAwayMap.put("sumBlock", Tool.getJSONNotNull(awayStatInfoObject, "sumBlock"));
				statAwayMap.put("shootPercent",
						Tool.getJSONNotNull(awayStatInfoObject, "shootPercent"));
				statAwayMap.put("freeThrowPercent",
						Tool.getJSONNotNull(awayStatInfoObject, "freeThrowPercent"));
				statAwayMap.put("shoot3Percent",
						Tool.getJSONNotNull(awayStatInfoObject, "shoot3Percent"));
				statAwayMap.put("sumFoul", Tool.getJSONNotNull(awayStatInfoObject, "sumFoul"));
				statAwayMap.put("sumReBound", Tool.getJSONNotNull(awayStatInfoObject, "sumReBound"));
				statAwayMap.put("sumMisPlay", Tool.getJSONNotNull(awayStatInfoObject, "sumMisPlay"));
				bean.putPlayerStatInfoMap("away", statAwayMap);

				JSONArray topScoreArrayAway;
				JSONArray topReboundArrayAway;
				JSONArray topAssisArrayAway;
				JSONArray topStealArrayAway;
				JSONArray topBlockArrayAway;

				HashMap<String, BKMatchEventBean.BKTopEventBean> hashMapnew = new HashMap<String, BKMatchEventBean.BKTopEventBean>();

				topScoreArrayAway = awayStatInfoObject.optJSONArray("topScore");
				parserJson(bean, topScoreArrayAway, "topScore", hashMapnew);

				topReboundArrayAway = awayStatInfoObject.optJSONArray("topRebound");
				parserJson(bean, topReboundArrayAway, "topRebound", hashMapnew);

				topAssisArrayAway = awayStatInfoObject.optJSONArray("topAssis");
				parserJson(bean, topAssisArrayAway, "topAssis", hashMapnew);

				topStealArrayAway = awayStatInfoObject.optJSONArray("topSteal");
				parserJson(bean, topStealArrayAway, "topSteal", hashMapnew);

				topBlockArrayAway = awayStatInfoObject.optJSONArray("topBlock");
				parserJson(bean, topBlockArrayAway, "topBlock", hashMapnew);

				bean.putPlayerTopInfoMap("away", hashMapnew);
			}
		} catch (JSONException e) {
		}
		return bean;
	}

	/**
	 * 将榜单中的球员名按换行拼接，topNum 取最后一项的值
	 */
	private static void parserJson(BKMatchEventBean bean, JSONArray array, String key,
			HashMap<String, BKMatchEventBean.BKTopEventBean> hashMapnew) {
		// A null array counts as length zero. The category still gets an entry with an empty name
		// string and an empty topNum.
		int len = array == null ? 0 : array.length();
		// BKTopEventBean is an inner class, so it must be created through an enclosing bean
		// instance.
		BKMatchEventBean.BKTopEventBean bkTop = bean.new BKTopEventBean();

		StringBuffer buffer = new StringBuffer();
		String string = "";
		for (int i = 0; i < len; i++) {
			JSONObject beanObject;
			try {
				beanObject = array.optJSONObject(i);
				// topNum is read before playerName. If playerName is missing, this element's
				// topNum is kept but its name and separator are not. If topNum is missing, the
				// whole element is skipped and the previous topNum stays.
				string = beanObject.getString("topNum");
				buffer.append(beanObject.getString("playerName"));
				// A separator is added only between elements. For names A, B, C with topNum 30,
				// 25, 20, the result is "A\nB\nC" with topNum "20".
				if (i < len - 1) {
					buffer.append("\n");
				}
			} catch (JSONException e) {
			}
		}
		bkTop.setPlayerNames(buffer.toString());
		bkTop.setTopNum(string);

		// The entry is put under the category key even when no element was read.
		hashMapnew.put(key, bkTop);
	}
}
