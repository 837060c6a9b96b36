/*
 * Serializable holder for one match's home team, guest team and match date, all set once by the
 * constructor.
 */
package com.cysabex.sdk.data;

import java.io.Serializable;

/**
 * 彩票AVA中赛程信息对象
 */

public class CPMatchObject implements Serializable{
	private final static long serialVersionUID = -5400921391923230295L;
	public String homeTeam;
	public String guestTeam;
	public String matchDate;
	
	public CPMatchObject(String iHomeTeam, String iGuestTeam, String iMatchDate)
	{
		this.homeTeam = iHomeTeam;
		this.guestTeam = iGuestTeam;
		this.matchDate = iMatchDate;
	}
}
