/*
 * Converts a JSON response into a DataHotBean holding the response code, the message and a list of
 * hot leagues, each with an id, a level and a name. Keys that are missing are read as empty
 * strings.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.alrevik.k3xiaomi.data.db.DataHotBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHotParser {

	public static DataHotBean getBean(String jsonStr) {
		DataHotBean bean = new DataHotBean();
		try {
			JSONObject jsonObjectBean = new JSONObject(jsonStr);
			// The JSON keys resCode and resMesg fill the respCode and respMesg fields.
			bean.setRespCode(jsonObjectBean.optString("resCode", ""));
			bean.setRespMesg(jsonObjectBean.optString("resMesg", ""));
			// If hotleagues is missing or is not an array, the list stays empty.
			JSONArray jsonArray = jsonObjectBean.optJSONArray("hotleagues");
			if (jsonArray != null) {
				int len = jsonArray.length();
				DataHotBean.HotLeagueBean hotLeagueBean;
				JSONObject hotJsonObject;
				for (int i = 0; i < len; i++) {
					hotJsonObject = jsonArray.optJSONObject(i);
					hotLeagueBean = bean.new HotLeagueBean();
					hotLeagueBean.setLeagueId(hotJsonObject.optString(
							"leagueId", ""));
					// The level is taken from the leagueType key.
					hotLeagueBean.setLeagueLevel(hotJsonObject.optString(
							"leagueType", ""));
					hotLeagueBean.setLeagueName(hotJsonObject.optString(
							"leagueName", ""));
					bean.addVectorHot(hotLeagueBean);
				}
			}
		} catch (JSONException e) {
		}
		// If the text is not a valid JSON object, the exception is swallowed and the bean comes
		// back with nothing set by this method.
		return bean;
	}
}
