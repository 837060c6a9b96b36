/*
 * Turns a cup group-standings XML response into a CupGroupScoreBean. The response code and message
 * are copied directly, and the value element's text is read as a JSON object that maps each group
 * label to an array of team rows. startDocument creates the bean and the buffer, and getDataBean
 * returns the bean after parsing.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.CupGroupScoreBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class CupGroupScoreParser extends BaseHandler {

	private StringBuilder builder;
	private CupGroupScoreBean groupScoreBean;

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (groupScoreBean != null) {
			if (localName.equalsIgnoreCase(CupGroupScoreBean.RESPCODE)) {
				groupScoreBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(CupGroupScoreBean.RESPMESG)) {
				groupScoreBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("value")) {

				String jsonStr = builder.toString();
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					Iterator<String> it = jsonObject.keys();
					ArrayList<String> listKey = new ArrayList<String>();
					while (it.hasNext()) {
						Object key = it.next();
						listKey.add(key.toString());
					}
					// Sorting gives a fixed label order, since JSON object keys have none. The
					// sort compares strings, so "A","B","C" come out alphabetically and "10" would
					// come before "9".
					Collections.sort(listKey);
					for (String item : listKey) {
						Vector<CupGroupScoreBean.GroupItemBean> vector = new Vector<CupGroupScoreBean.GroupItemBean>();
						// Each label is added just before its vector of rows, so labels and row
						// vectors line up by index.
						groupScoreBean.addVectorGroupLabel(item);
						JSONArray jsonArray = jsonObject.getJSONArray(item);
						for (int i = 0; i < jsonArray.length(); i++) {
							CupGroupScoreBean.GroupItemBean groupItemBean = groupScoreBean.new GroupItemBean();
							JSONObject item__ = jsonArray.getJSONObject(i);
							groupItemBean.setDrawGame(item__
									.getString("drawGame"));
							groupItemBean.setGame(item__.getString("game"));
							groupItemBean.setGoal(item__.getString("goal"));
							groupItemBean.setLoseGame(item__
									.getString("loseGame"));
							// The JSON key is loseGoal while the setter is named setLosegoal.
							groupItemBean
									.setLosegoal(item__.getString("loseGoal"));
							groupItemBean.setScore(item__.getString("score"));
							groupItemBean.setTeamName(item__
									.getString("teamName"));
							groupItemBean.setWinGame(item__.getString("winGame"));
							vector.add(groupItemBean);
						}
						groupScoreBean.addVectorData(vector);
					}

				} catch (JSONException e) {
					// A malformed value or a missing key ends the JSON parsing; groups already
					// added stay in the bean.
					e.printStackTrace();
				}

			}
		}
		builder.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
		groupScoreBean = new CupGroupScoreBean();
	}

	@Override
	public BaseBean getDataBean() {
		return groupScoreBean;
	}
}
