/*
 * Reads a league standings response with SAX and turns the JSON array held in its value element
 * into one ScoreItemBean per row on a LeagueScoreBean. Text is gathered by characters and cleared
 * after every end tag; the response code and message come straight from their own elements.
 * getDataBean returns the bean once parsing ends.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.LeagueScoreBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class LeagueScoreParser extends BaseHandler {

	private LeagueScoreBean leagueScoreBean;
	private StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		{
			super.startDocument();
			builder = new StringBuilder();
			leagueScoreBean = new LeagueScoreBean();
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		{
			super.endElement(uri, localName, name);
			if (leagueScoreBean == null) {
				return;
			}
			if (localName.equalsIgnoreCase(LeagueScoreBean.RESPCODE)) {
				leagueScoreBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(LeagueScoreBean.RESPMESG)) {
				leagueScoreBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("value")) {
				String jsonStr = builder.toString();
				try {
					// The value text must be a JSON array; each element is one team's row.
					JSONArray jsonArray = new JSONArray(jsonStr);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject courseObject = jsonArray.getJSONObject(i);
						// ScoreItemBean is an inner class, so it is created through the owning
						// bean.
						LeagueScoreBean.ScoreItemBean itemBean = leagueScoreBean.new ScoreItemBean();
						itemBean.setTeamName(courseObject.getString("teamName"));
						itemBean.setGame(courseObject.getString("game"));
						// JSON keys and setter names differ in places: winGame goes to setWingame,
						// loseGame to setLostGame and loseGoal to setLosegoal.
						itemBean.setWingame(courseObject.getString("winGame"));
						itemBean.setDrawGame(courseObject.getString("drawGame"));
						itemBean.setLostGame(courseObject.getString("loseGame"));
						itemBean.setGoal(courseObject.getString("goal"));
						itemBean.setLosegoal(courseObject.getString("loseGoal"));
						itemBean.setRank(courseObject.getString("rank"));
						itemBean.setScore(courseObject.getString("score"));
						// A row missing any of these keys throws before this add, so that row and
						// every later one are dropped while earlier rows are kept.
						leagueScoreBean.addVectorLeagueScore(itemBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Reset after each end tag so the next element starts with an empty buffer.
			builder.setLength(0);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		{ builder.append(ch, start, length); }
	}

	@Override
	public BaseBean getDataBean() {
		return leagueScoreBean;
	}

}
