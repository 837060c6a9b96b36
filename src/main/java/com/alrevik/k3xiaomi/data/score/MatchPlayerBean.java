package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 功能描述：比赛阵容，每行一个位置上的主队和客队球员(host、location、guest)
 */
public class MatchPlayerBean extends BaseBean {

	private Vector<HashMap<String, String>> vectorPlayer = new Vector<HashMap<String, String>>();

	public Vector<HashMap<String, String>> getVectorPlayer() {
		return vectorPlayer;
	}

	public void addVectorPlayer(HashMap<String, String> player) {
		this.vectorPlayer.add(player);
	}
}
