/*
 * Converts a basketball odds JSON string into a MatchOddsInfoBean without SAX. Entries from three
 * optional arrays, rfOdd, dxOdd and europ, are each copied into a HashMap of string fields and
 * added both to a type-specific list and to one shared vector, so that vector holds rfOdd rows
 * first, then dxOdd, then europ. Any exception ends parsing quietly, and the bean is returned with
 * whatever was set before the failure.
 */
package com.alrevik.k3xiaomi.xmlparsar.odds;

import com.alrevik.k3xiaomi.data.odds.MatchOddsInfoBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BKOddsInfoParser {

	/**
	 * Never throws: invalid JSON yields an empty bean, and a failure partway leaves earlier rows
	 * and fields in place.
	 */
	public static MatchOddsInfoBean getBean(String json) {
		MatchOddsInfoBean matchOddsInfoBean = new MatchOddsInfoBean();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// betProportion is set only when the key is present; otherwise the bean keeps its
			// default.
			if (jsonObject.has("betProportion")) {
				matchOddsInfoBean.setBetProportion(jsonObject.optString(
						"betProportion", ""));
			}
			// The JSON keys are resCode and resMesg, stored as the response code and message.
			matchOddsInfoBean.setRespCode(jsonObject
					.optString("resCode", ""));
			matchOddsInfoBean.setRespMesg(jsonObject
					.optString("resMesg", ""));
			if (jsonObject.has("rfOdd")) {
				JSONArray jsonArrayRF = jsonObject.optJSONArray("rfOdd");
				for (int i = 0; i < jsonArrayRF.length(); i++) {
					HashMap<String,String> hashMap = new HashMap<String,String>();
					JSONObject jObject = jsonArrayRF.optJSONObject(i);
					// The source key comName is stored under companyName; every other key keeps
					// its JSON name.
					hashMap.put("companyName", Tool.getJSONNotNull(jObject, "comName"));
					hashMap.put("hostFirstOdd", Tool.getJSONNotNull(jObject, "hostFirstOdd"));
					hashMap.put("awayFirstOdd", Tool.getJSONNotNull(jObject, "awayFirstOdd"));
					hashMap.put("firsttape",Tool.getJSONNotNull(jObject, "firsttape"));
					hashMap.put("hostOdd", Tool.getJSONNotNull(jObject, "hostOdd"));
					hashMap.put("awayOdd", Tool.getJSONNotNull(jObject, "awayOdd"));
					hashMap.put("tape", Tool.getJSONNotNull(jObject, "tape"));
					hashMap.put("hostOddsState", Tool.getJSONNotNull(jObject, "hostOddsState"));
					hashMap.put("awayOddsState", Tool.getJSONNotNull(jObject, "awayOddsState"));
					hashMap.put("tapeState",Tool.getJSONNotNull(jObject, "tapeState"));
					matchOddsInfoBean.addRangfenOddsList(hashMap);
					// The same map object is placed in both the handicap list and the combined
					// vector.
					matchOddsInfoBean.addVector(hashMap);
				}
			}
			if (jsonObject.has("dxOdd")) {
				// Over/under rows use the same ten fields as rfOdd and differ only in the list
				// they join.
				JSONArray jsonArrayDX = jsonObject.optJSONArray("dxOdd");;
				for (int i = 0; i < jsonArrayDX.length(); i++) {
					HashMap<String,String> hashMap = new HashMap<String,String>();
					JSONObject jObject = jsonArrayDX.optJSONObject(i);
					hashMap.put("companyName", Tool.getJSONNotNull(jObject, "comName"));
					hashMap.put("hostFirstOdd", Tool.getJSONNotNull(jObject, "hostFirstOdd"));
					hashMap.put("awayFirstOdd", Tool.getJSONNotNull(jObject, "awayFirstOdd"));
					hashMap.put("firsttape",Tool.getJSONNotNull(jObject, "firsttape"));
					hashMap.put("hostOdd", Tool.getJSONNotNull(jObject, "hostOdd"));
					hashMap.put("awayOdd", Tool.getJSONNotNull(jObject, "awayOdd"));
					hashMap.put("tape", Tool.getJSONNotNull(jObject, "tape"));
					hashMap.put("hostOddsState", Tool.getJSONNotNull(jObject, "hostOddsState"));
					hashMap.put("awayOddsState", Tool.getJSONNotNull(jObject, "awayOddsState"));
					hashMap.put("tapeState",Tool.getJSONNotNull(jObject, "tapeState"));
					matchOddsInfoBean.addDaxiaofenOddsList(hashMap);
					matchOddsInfoBean.addVector(hashMap);
				}
			}
			if (jsonObject.has("europ")) {
				JSONArray jsonArrayEUR = jsonObject.optJSONArray("europ");;
				for (int i = 0; i < jsonArrayEUR.length(); i++) {
					HashMap<String,String> hashMap = new HashMap<String,String>();
					JSONObject jObject = jsonArrayEUR.optJSONObject(i);
					// European rows carry no tape fields and add winState and loseState instead,
					// so consumers of the combined vector see two map shapes.
					hashMap.put("companyName", Tool.getJSONNotNull(jObject, "comName"));
					hashMap.put("hostFirstOdd", Tool.getJSONNotNull(jObject, "hostFirstOdd"));
					hashMap.put("awayFirstOdd", Tool.getJSONNotNull(jObject, "awayFirstOdd"));
					hashMap.put("firsttape",Tool.getJSONNotNull(jObject, "firsttape"));
					hashMap.put("hostOdd", Tool.getJSONNotNull(jObject, "hostOdd"));
					hashMap.put("awayOdd", Tool.getJSONNotNull(jObject, "awayOdd"));
					hashMap.put("winState", Tool.getJSONNotNull(jObject, "winState"));
					hashMap.put("loseState", Tool.getJSONNotNull(jObject, "loseState"));
					matchOddsInfoBean.addEuropOddsList(hashMap);
					matchOddsInfoBean.addVector(hashMap);
				}
			}
		} catch (Exception e) {
		}
		// Reached on both success and failure, so callers must check the bean's content rather
		// than rely on an exception.
		return matchOddsInfoBean;
	}
}
