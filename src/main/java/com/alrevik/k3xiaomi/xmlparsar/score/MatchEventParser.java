package com.alrevik.k3xiaomi.xmlparsar.score;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.score.MatchEventBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * 比赛事件: respCode, respMesg and a value element holding a JSON array of events, each with
 * playerName, timePoint, eventType, eventDesc and isHome.
 */
public class MatchEventParser extends BaseHandler {

	private MatchEventBean matchEventBean;
	private StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
		matchEventBean = new MatchEventBean();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);
		if (matchEventBean == null) {
			return;
		}
		if (localName.equalsIgnoreCase(MatchEventBean.RESPCODE)) {
			matchEventBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(MatchEventBean.RESPMESG)) {
			matchEventBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase(matchEventBean.value)) {
			try {
				JSONArray jsonArray = new JSONArray(builder.toString().trim());
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject eventObject = jsonArray.getJSONObject(i);
					MatchEventBean.MEventBean event = matchEventBean.new MEventBean();
					event.setPlayerName(eventObject.optString(matchEventBean.playerName, ""));
					event.setTimePoint(eventObject.optString(matchEventBean.timePoint, ""));
					event.setEventType(eventObject.optInt(matchEventBean.eventType, 0));
					event.setEventDesc(eventObject.optString(matchEventBean.eventDesc, ""));
					event.setIsHome(eventObject.optInt(matchEventBean.isHome, 0));
					matchEventBean.addVectorEvent(event);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		builder.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		builder.append(ch, start, length);
	}

	@Override
	public BaseBean getDataBean() {
		return matchEventBean;
	}
}
