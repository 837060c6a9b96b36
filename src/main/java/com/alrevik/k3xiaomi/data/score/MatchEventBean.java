/*
 * Holds a match's event list. Each MEventBean row carries a player name, a time point, an event
 * type, a description and a home flag, and rows are appended in order by addVectorEvent. The outer
 * String fields hold key names equal to their own names, for example timePoint is "timePoint".
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class MatchEventBean extends BaseBean {

	public String value = "value";
	public String playerName = "playerName";
	public String timePoint = "timePoint";
	public String eventType = "eventType";
	public String eventDesc = "eventDesc";
	public String isHome = "isHome";

	private Vector<MEventBean> vectorEvent = new Vector<MEventBean>();

	public Vector<MEventBean> getVectorEvent() {
		return vectorEvent;
	}

	public void addVectorEvent(MEventBean event) {
		this.vectorEvent.add(event);
	}

	/**
	 * Non-static inner class, so it is created through an outer instance. Its own fields hide the
	 * outer key fields of the same names, so getPlayerName returns the stored name, not
	 * "playerName". Here eventType and isHome are ints that default to 0, even though the outer
	 * fields with those names are strings.
	 */
	public class MEventBean {
		public String getPlayerName() {
			return playerName;
		}

		public void setPlayerName(String playerName) {
			this.playerName = playerName;
		}

		public String getTimePoint() {
			return timePoint;
		}

		public void setTimePoint(String timePoint) {
			this.timePoint = timePoint;
		}

		public int getEventType() {
			return eventType;
		}

		public void setEventType(int eventType) {
			this.eventType = eventType;
		}

		public String getEventDesc() {
			return eventDesc;
		}

		public void setEventDesc(String eventDesc) {
			this.eventDesc = eventDesc;
		}

		public int getIsHome() {
			return isHome;
		}

		public void setIsHome(int isHome) {
			this.isHome = isHome;
		}

		public String playerName;
		public String timePoint;
		public int eventType;
		public String eventDesc;
		public int isHome;

	}

}
