/*
 * Collects basketball match event data in three outer maps: quarter and total scores, team
 * statistics, and top-player lists. Each outer map is keyed by a type string that the caller
 * chooses. The many public String fields hold their own names as values, so code can use them as
 * keys into the inner maps instead of typing literals. Data goes in through the put methods, which
 * replace any earlier entry under the same type, and comes out through getters that return the
 * live maps.
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;

public class BKMatchEventBean extends BaseBean {

	/**
	 * Each key field equals its own name, for example hostQ1Score is "hostQ1Score". These are
	 * non-final instance fields, so reassigning one changes the key that code using this instance
	 * will look up.
	 */
	public String scoreInfo = "scoreInfo";

	public String host = "host";
	public String hostQ1Score = "hostQ1Score";
	public String hostQ2Score = "hostQ2Score";
	public String hostQ3Score = "hostQ3Score";
	public String hostQ4Score = "hostQ4Score";
	public String hostScore = "hostScore";
	
	public String away = "away";
	public String awayQ1Score = "awayQ1Score";
	public String awayQ2Score = "awayQ2Score";
	public String awayQ3Score = "awayQ3Score";
	public String awayQ4Score = "awayQ4Score";
	public String awayScore = "awayScore";

	public String index = "index";
	public String desc = "desc";

	public String playerStatInfo = "playerStatInfo";
	public String sumScore = "sumScore";
	public String sumBlock = "sumBlock";
	public String shootPercent = "shootPercent";
	public String freeThrowPercent = "freeThrowPercent";
	public String shoot3Percent = "shoot3Percent";
	public String sumFoul = "sumFoul";
	public String sumReBound = "sumReBound";
	public String sumMisPlay = "sumMisPlay";

	public String topScore = "topScore";
	public String topAssis = "topAssis";
	public String topSteal = "topSteal";
	public String topBlock = "topBlock";
	public String topNum = "topNum";
	public String playerName = "playerName";
	/**
	 * Unlike the key fields above, these two start as empty strings and carry data rather than key
	 * names.
	 */
	public String indexString = "";
	public String descString = "";

	// score
	public HashMap<String, HashMap<String, String>> scoreInfoMap = new HashMap<String, HashMap<String, String>>(); // 0/1
																													// 主队/客队（主队比分）

	public HashMap<String, HashMap<String, String>> playerStatInfoMap = new HashMap<String, HashMap<String, String>>(); // 0/1
																													// 主队/客队
																													// （球员消息）
	public HashMap<String, HashMap<String, BKTopEventBean>> playerTopInfoMap = new HashMap<String, HashMap<String, BKTopEventBean>>(); // 0/01/2/3/4主队/客队（得分Top球员,助攻（场均），抢断，盖帽总数）

	public String getIndexString() {
		return indexString;
	}

	public void setIndexString(String indexString) {
		this.indexString = indexString;
	}

	public String getDescString() {
		return descString;
	}

	public void setDescString(String descString) {
		this.descString = descString;
	}

	public HashMap<String, HashMap<String, String>> getScoreInfoMap() {
		return scoreInfoMap;
	}

	/**
	 * A second put under an existing type replaces the first inner map, and HashMap also accepts
	 * null as a type.
	 */
	public void putScoreInfoMap(String type, HashMap<String, String> scoreInfoMap) {
		this.scoreInfoMap.put(type, scoreInfoMap);
	}

	public HashMap<String, HashMap<String, String>> getPlayerStatInfoMap() {
		return playerStatInfoMap;
	}

	public void putPlayerStatInfoMap(String type, HashMap<String, String> playerStatInfoMap) {
		this.playerStatInfoMap.put(type, playerStatInfoMap);
	}

	public HashMap<String, HashMap<String, BKTopEventBean>> getPlayerTopInfoMap() {
		return playerTopInfoMap;
	}

	/**
	 * Stores the inner map by reference; entries added to it later are seen through
	 * getPlayerTopInfoMap.
	 */
	public void putPlayerTopInfoMap(String type, HashMap<String, BKTopEventBean> playerTopInfoMap) {
		this.playerTopInfoMap.put(type, playerTopInfoMap);
	}

	/**
	 * Non-static inner class, so it is created through an outer instance, as in bean.new
	 * BKTopEventBean(). Its own topNum field hides the outer key field of the same name, so
	 * getTopNum returns the value stored here, not the string "topNum".
	 */
	public class BKTopEventBean {
		public String getTopNum() {
			return topNum;
		}

		public void setTopNum(String topNum) {
			this.topNum = topNum;
		}

		public String topNum;

		public String getPlayerNames() {
			return playerNames;
		}

		public void setPlayerNames(String playerNames) {
			this.playerNames = playerNames;
		}

		public String playerNames;

	}

}
