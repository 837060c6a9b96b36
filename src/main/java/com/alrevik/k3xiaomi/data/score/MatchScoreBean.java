package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 功能描述：对战积分。rankType "1" 是主客队的联赛积分(mapTotal)，"2" 是主客队的近期比赛(每场一个map)。
 */
public class MatchScoreBean extends BaseBean {

	/**
	 * The key name of the rank type element.
	 */
	public String rankType = "rankType";

	private String rankTypeValue;

	private HashMap<String, String> mapTotal_Host = new HashMap<String, String>();
	private HashMap<String, String> mapTotal_Guest = new HashMap<String, String>();

	private Vector<HashMap<String, String>> hostScore = new Vector<HashMap<String, String>>();
	private Vector<HashMap<String, String>> guestScore = new Vector<HashMap<String, String>>();

	public String getRankType() {
		return rankTypeValue;
	}

	public void setRankType(String rankType) {
		this.rankTypeValue = rankType;
	}

	public HashMap<String, String> getMapTotal_Host() {
		return mapTotal_Host;
	}

	/**
	 * The team's whole standings row; a later map replaces the earlier one.
	 */
	public void addMapTotal_Host(HashMap<String, String> mapTotal) {
		this.mapTotal_Host = mapTotal;
	}

	public HashMap<String, String> getMapTotal_Guest() {
		return mapTotal_Guest;
	}

	public void addMapTotal_Guest(HashMap<String, String> mapTotal) {
		this.mapTotal_Guest = mapTotal;
	}

	public Vector<HashMap<String, String>> getHostScore() {
		return hostScore;
	}

	public void addHostScore(HashMap<String, String> match) {
		this.hostScore.add(match);
	}

	public Vector<HashMap<String, String>> getGuestScore() {
		return guestScore;
	}

	public void addGuestScore(HashMap<String, String> match) {
		this.guestScore.add(match);
	}
}
