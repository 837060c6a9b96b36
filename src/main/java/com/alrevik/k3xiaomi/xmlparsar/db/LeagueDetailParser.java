/*
 * Reads a league detail response with SAX and decodes the JSON text held in its value element into
 * a LeagueDetailBean. That JSON carries the current round and season, season info, a round list
 * and a matchList whose entries become LeagueCourseBeans. Text is buffered by characters and
 * consumed and cleared at each end tag; getDataBean returns the bean filled so far.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.LeagueDetailBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class LeagueDetailParser extends BaseHandler {

	private LeagueDetailBean leagueDetailBean;
	private StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		{
			super.startDocument();
			// Both objects are recreated per document so each parse starts empty.
			builder = new StringBuilder();
			leagueDetailBean = new LeagueDetailBean();
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		{
			super.endElement(uri, localName, name);
			if (leagueDetailBean == null) {
				return;
			}
			if (localName.equalsIgnoreCase(LeagueDetailBean.RESPCODE)) {
				leagueDetailBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(LeagueDetailBean.RESPMESG)) {
				leagueDetailBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("value")) {
				// The whole JSON payload is the text of the value element, so it is parsed only
				// once that element closes.
				String jsonStr = builder.toString();
				try {
					// Any JSONException in this block skips the remaining steps, but fields
					// already set stay on the bean.
					JSONObject jsonObject = new JSONObject(jsonStr);
					leagueDetailBean.setCurRound(jsonObject.getString("curRound"));
					leagueDetailBean.setCurSeason(jsonObject.getString("curSeason"));
					leagueDetailBean.setSeasonInfo(jsonObject.getString("seasonInfo"));
					// This catch takes any Exception, so a missing or non-array roundInfo both
					// select the fallback; sumRound then equals the array length, e.g. three names
					// give 3.
					try {
						JSONArray jString = jsonObject.getJSONArray("roundInfo");
						String[] jStrings = new String[jString.length()];
						for (int i = 0; i < jString.length(); i++) {
							jStrings[i] = jString.getString(i);
						}
						leagueDetailBean.setRoundInfo(jStrings);
						leagueDetailBean.setSumRound(leagueDetailBean.getRoundInfo().length);
					} catch (Exception e) {
						// No round list: fall back to numbered rounds from sumRound
						int jsonSumRound = jsonObject.getInt("sumRound");
						leagueDetailBean.setSumRound(jsonSumRound);
						// For example, sumRound 3 gives round names "0", "1" and "2". A missing
						// sumRound throws to the outer catch, which also skips matchList.
						int size = leagueDetailBean.getSumRound();
						String[] roundInfoStrings = new String[size];
						for (int i = 0; i < roundInfoStrings.length; i++) {
							roundInfoStrings[i] = String.valueOf(i);
						}
						leagueDetailBean.setRoundInfo(roundInfoStrings);
					}
					JSONArray jsonArray = jsonObject.getJSONArray("matchList");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject courseObject = jsonArray.getJSONObject(i);
						// LeagueCourseBean is an inner class, so it is created through the detail
						// bean instance.
						LeagueDetailBean.LeagueCourseBean courseBean = leagueDetailBean.new LeagueCourseBean();
						courseBean.setMatchTime(courseObject.getString("matchTime"));
						courseBean.setHostTeamName(courseObject
								.getString("hostTeamName"));
						courseBean.setHostScore(courseObject.getString("hostScore"));
						courseBean.setHostHalfScore(courseObject
								.getString("hostHalfScore"));
						courseBean
								.setAwayTeamName(courseObject.getString("awayTeamName"));
						courseBean.setAwayScore(courseObject.getString("awayScore"));
						courseBean.setAwayHalfScore(courseObject
								.getString("awayHalfScore"));
						// A missing or non-integer status falls back to 101.
						try {
							courseBean.setStatus(courseObject.getInt("status"));
						} catch (Exception e) {
							courseBean.setStatus(101);
						}
						leagueDetailBean.addVectorLeagueCourse(courseBean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			builder.setLength(0);
		}

	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		{ builder.append(ch, start, length); }
	}

	@Override
	public BaseBean getDataBean() {
		return leagueDetailBean;
	}

}
