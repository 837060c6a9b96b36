/*
 * Reads a cup-schedule XML response whose value element carries a JSON string, and fills a
 * CupCourseBean with seasons, the current round, per-round info and the matches. startDocument
 * creates the bean, the buffer and the sortGroup list. endElement stores the response code and
 * message directly and hands the value text to parserJson. The flagName passed to the constructor
 * selects the round whose groups decide which grouped matches are read and in what order.
 */
package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.CupCourseBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

public class CupCourseParser extends BaseHandler {
	private StringBuilder builder;
	private CupCourseBean cupCourseBean;
	/**
	 * Group labels of the selected round, in the order its groups string gives them. They decide
	 * which matchInfo arrays are read in the grouped case.
	 */
	private Vector<String> sortGroup;
	/**
	 * Round to show. When Tool.isNotNull rejects it, parserJson replaces it with curRound, and the
	 * field keeps that value for later documents parsed by this instance.
	 */
	private String flagName = "";

	public CupCourseParser(String flagName) {
		super();
		this.flagName = flagName;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		if (cupCourseBean != null) {
			if (localName.equalsIgnoreCase(CupCourseBean.RESPCODE)) {
				cupCourseBean.setRespCode(builder.toString());
			} else if (localName.equalsIgnoreCase(CupCourseBean.RESPMESG)) {
				cupCourseBean.setRespMesg(builder.toString());
			} else if (localName.equalsIgnoreCase("value")) {
				String jsonStr = builder.toString();
				parserJson(jsonStr);
			}
		}
		builder.setLength(0);
	}

	/**
	 * Any JSONException, such as one raised by a missing key, ends parsing at that point; whatever
	 * was already added to the bean stays there.
	 */
	private void parserJson(String jsonStr) {
		try {

			JSONObject jsonObject = new JSONObject(jsonStr);
			String strSeasons = jsonObject.getString("seasonInfo");
			// For example, seasonInfo "2018,2019" adds the two seasons "2018" and "2019".
			String[] strs = strSeasons.split(",");
			for (String string : strs) {
				cupCourseBean.addSeasons(string);
			}
			cupCourseBean.setCurRound(jsonObject.getString("curRound"));
			if (!Tool.isNotNull(flagName)) {
				flagName = cupCourseBean.getCurRound();
			}
			JSONArray arrayRounds = jsonObject.getJSONArray("roundsInfo");
			int len = arrayRounds.length();
			for (int i = 0; i < len; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				JSONObject objRounds = arrayRounds.getJSONObject(i);
				String roundAlias = objRounds.getString("roundAlias");
				String round = objRounds.getString("round");
				String groups = objRounds.getString("groups");
				map.put("roundAlias", roundAlias);
				map.put("round", round);
				map.put("groups", groups);
				// Only the round whose round value equals flagName, ignoring case, fills
				// sortGroup. For example, flagName "2" and {"round":"2","groups":"A,B"} give
				// sortGroup [A, B]. This loop must finish before matchInfo is read, because the
				// grouped branch iterates sortGroup.
				if (Tool.isNotNull(groups) && Tool.isNotNull(flagName)
						&& round.equalsIgnoreCase(flagName)) {
					String[] split = groups.split(",");
					for (String string : split) {
						sortGroup.add(string);
					}
				}
				cupCourseBean.addRoundsInfo(map);
			}
			JSONObject matchInfoObj = jsonObject.getJSONObject("matchInfo");
			// More than one key in matchInfo means grouped data keyed by group label, and one key
			// means a single "matchs" array. An empty matchInfo also takes the else branch, where
			// getJSONArray throws and the JSONException ends parsing.
			if (matchInfoObj.length() > 1) {
				cupCourseBean.setFlagGroup(true);
				for (String item : sortGroup) {
					Vector<CupCourseBean.CourseItemBean> vectorCourseItem = new Vector<CupCourseBean.CourseItemBean>();
					// Each label and the vector added after the inner loop sit at the same
					// position in their lists, so the order follows sortGroup rather than the key
					// order of matchInfo.
					cupCourseBean.addGroupLabel(item);
					JSONArray jsonArray = matchInfoObj.getJSONArray(item);
					len = jsonArray.length();
					for (int i = 0; i < len; i++) {
						CupCourseBean.CourseItemBean courseBean = cupCourseBean.new CourseItemBean();
						JSONObject item__ = jsonArray.getJSONObject(i);
						courseBean.setAwayHalfScore(item__
								.getString("awayHalfScore"));
						courseBean.setAwayScore(item__.getString("awayScore"));
						courseBean.setAwayTeamName(item__
								.getString("awayTeamName"));
						courseBean.setHostHalfScore(item__
								.getString("hostHalfScore"));
						courseBean.setHostScore(item__.getString("hostScore"));
						courseBean.setHostTeamName(item__
								.getString("hostTeamName"));
						courseBean.setMatchTime(item__.getString("matchTime"));
						try {
							courseBean.setStatus(item__.getInt("status"));
						} catch (Exception e) {
							// A missing or non-integer status falls back to 101.
							courseBean.setStatus(101);
						}
						vectorCourseItem.add(courseBean);
					}
					cupCourseBean.addGroupedData(vectorCourseItem);
				}
			} else {
				cupCourseBean.setFlagGroup(false);
				JSONArray arrayUnGrouped = matchInfoObj.getJSONArray("matchs");
				len = arrayUnGrouped.length();
				for (int i = 0; i < len; i++) {
					CupCourseBean.CourseItemBean courseBean = cupCourseBean.new CourseItemBean();
					JSONObject item__ = arrayUnGrouped.getJSONObject(i);
					courseBean.setAwayHalfScore(item__
							.getString("awayHalfScore"));
					courseBean.setAwayScore(item__.getString("awayScore"));
					courseBean.setAwayTeamName(item__
							.getString("awayTeamName"));
					courseBean.setHostHalfScore(item__
							.getString("hostHalfScore"));
					courseBean.setHostScore(item__.getString("hostScore"));
					courseBean.setHostTeamName(item__
							.getString("hostTeamName"));
					courseBean.setMatchTime(item__.getString("matchTime"));
					try {
						courseBean.setStatus(item__.getInt("status"));
					} catch (Exception e) {
						courseBean.setStatus(101);
					}
					cupCourseBean.addUnGroupedData(courseBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
		cupCourseBean = new CupCourseBean();
		sortGroup = new Vector<String>();
	}

	@Override
	public BaseBean getDataBean() {
		return cupCourseBean;
	}
}
