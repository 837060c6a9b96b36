/*
 * SAX handler that fills a MatchListBean from a response whose matchList element carries a JSON
 * document. respCode and respMesg are copied as plain text. addlist parses the JSON into paging
 * values and one MatchScoreBean per match. The bean is created once in the constructor, while
 * builder is recreated in startDocument, so reusing one instance for another document keeps
 * writing into the same bean.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.score.MatchListBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * @describe[描述] 比赛信息列表 节点解析器
 */
public class MatchListParser extends BaseHandler {

	private MatchListBean matchListBean;
	private StringBuilder builder;
	
	public MatchListParser() {
		super();
		matchListBean = new MatchListBean();
	}

	@Override
	public void endElement(String uri,
						   String localName,
						   String name)
			throws SAXException
	{
		super.endElement(uri, localName, name);
		if(matchListBean != null) {
			if (localName.equalsIgnoreCase(MatchListBean.RESPCODE)) {
				matchListBean.setRespCode(builder.toString());
			}else if (localName.equalsIgnoreCase(MatchListBean.RESPMESG)) {
				matchListBean.setRespMesg(builder.toString());
			}else if (localName.equalsIgnoreCase(MatchListBean.MATCHLIST)){
				String jsonString = builder.toString().trim();
				addlist(jsonString);
			}
			builder.setLength(0);
		}
	}

	@Override
	public void characters(char[] ch,
						   int start,
						   int length)
			throws SAXException
	{
		builder.append(ch, start, length);
	}


	private void addlist(String jsonString) {

		try {
			JSONObject obj = new JSONObject(jsonString);
			matchListBean.setFocusCountString(obj.optString("focusCount", ""));
			// Paging values fall back to 0 when absent, and focusCount and leagueList fall back to
			// empty strings.
			matchListBean.setPn(obj.optInt("pn", 0));
			matchListBean.setPs(obj.optInt("ps", 0));
			matchListBean.setTp(obj.optInt("tp", 0));
			matchListBean.setLeagueNameListString(obj.optString("leagueList", ""));

			JSONArray arr = obj.optJSONArray("matchList");

			if (arr != null) {
				for (int i = 0; i < arr.length(); i++) {

					JSONObject subObj = arr.getJSONObject(i);

					// MatchScoreBean is an inner class, so each entry is created through the same
					// bean it is then added to.
					MatchListBean.MatchScoreBean game = matchListBean.new MatchScoreBean();

					// Every field uses getString or getInt, so one entry missing any key throws.
					// The catch then calls setMatchScoreListNull, while values set earlier, such
					// as pn, ps and tp, stay in the bean.
					game.setLeagueName(subObj.getString("leagueName"));
					game.setGuestScore(subObj.getString("guestScore"));
					game.setFocusState(subObj.getInt("focusState"));
					game.setHostRank(subObj.getString("hostRank"));
					game.setHostScore(subObj.getString("hostScore"));
					game.setLetPoint(subObj.getString("letPoint"));
					game.setGuestRank(subObj.getString("guestRank"));
					game.setHostHalfScore(subObj.getString("hostHalfScore"));
					game.setGuestHalfScore(subObj.getString("guestHalfScore"));
					game.setMatchTime(subObj.getString("matchTime"));
					game.setMatchStateIndex(subObj.getInt("matchStateIndex"));
					game.setMatchStateDesc(subObj.getString("matchStateDesc"));
					game.setGuestTeamName(subObj.getString("guestTeamName"));
					game.setHalfStartTime(subObj.getString("halfStartTime"));
					game.setOnTime(subObj.getString("onTime"));
					game.setId(subObj.getString("id"));
					game.setLeagueId(subObj.getString("leagueId"));
					game.setMatchBetId(subObj.getString("matchBetId"));
					game.setHostTeamName(subObj.getString("hostTeamName"));
					game.setLeagueType(subObj.getInt("leagueType"));

					matchListBean.addMatchScoreList(game);
				}
			}

		} catch (Exception e) {

			matchListBean.setMatchScoreListNull();
		}
	}

	@Override
	public void startDocument()
			throws SAXException
	{
		// builder exists only after this runs, so characters and endElement rely on the parser
		// calling startDocument first.
		builder = new StringBuilder();
	}
	
	@Override
	public BaseBean getDataBean() {
		return matchListBean;
	}

}
