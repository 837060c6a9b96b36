package com.alrevik.k3xiaomi.xmlparsar.db;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.db.LeagueShooterBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * 射手榜: the code and message tags, and the JSON array in the value element, one ShooterItemBean
 * per scorer.
 */
public class LeagueShooterParser extends BaseHandler {

	private LeagueShooterBean leagueShooterBean;
	private StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		builder = new StringBuilder();
		leagueShooterBean = new LeagueShooterBean();
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);
		if (leagueShooterBean == null) {
			return;
		}
		if (localName.equalsIgnoreCase(LeagueShooterBean.RESPCODE)) {
			leagueShooterBean.setRespCode(builder.toString());
		} else if (localName.equalsIgnoreCase(LeagueShooterBean.RESPMESG)) {
			leagueShooterBean.setRespMesg(builder.toString());
		} else if (localName.equalsIgnoreCase("value")) {
			try {
				JSONArray jsonArray = new JSONArray(builder.toString().trim());
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject shooterObject = jsonArray.getJSONObject(i);
					LeagueShooterBean.ShooterItemBean itemBean = leagueShooterBean.new ShooterItemBean();
					itemBean.setPlayerName(shooterObject.getString("playerName"));
					itemBean.setTeamName(shooterObject.getString("teamName"));
					itemBean.setSpotGoals(shooterObject.getString("spotGoals"));
					itemBean.setHostGoals(shooterObject.getString("hostGoals"));
					itemBean.setAwayGoals(shooterObject.getString("awayGoals"));
					leagueShooterBean.addVectorLeagueShooter(itemBean);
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
		return leagueShooterBean;
	}
}
