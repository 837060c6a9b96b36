/*
 * Static helpers that each build a request URL for a match list or a bet. Each one appends Config
 * fragments and its arguments to Config.serverURL, then hands the string, with
 * Config.reserveParams, to Tool.getResultUrl. The class holds no state, so the methods can be
 * called in any order. None of them encodes its arguments; values are concatenated as given.
 */
package com.cysabex.sdk.data.bet;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.velteren.commontool.CommonConfig;

public class JjcAgainstList {
	/**
	 * 查询竞彩足球赛事
	 * @param iGameId   彩种id
	 * @param iPn   页号
	 */
	public static String getJCZQAgainstURL(String iGameId, int iPn, String matchType, String filters)
	{
		StringBuffer againstListURL = new StringBuffer();
		againstListURL.append(Config.serverURL+"/support/zcmatchlist.do");
		// The play type is fixed at 0 for this list.
		againstListURL.append(Config.playType+"0");
		// Page size depends on the game: 200 rows when iGameId equals CommonConfig.JCZQSPF, 10
		// otherwise; a null iGameId throws NullPointerException.
		if(iGameId.equals(CommonConfig.JCZQSPF)){//胜平负每页200条
			againstListURL.append(Config.GameId +iGameId+ Config.pn+iPn+
					Config.ps+200+ Config.matchType+matchType);
		}else{
			againstListURL.append(Config.GameId +iGameId+ Config.pn+iPn+
					Config.ps+10+ Config.matchType+matchType);
		}
		
		// The filter string is appended only when Tool.isNotNull accepts it; otherwise the URL has
		// no filter part.
		if(Tool.isNotNull(filters)){//筛选串
			againstListURL.append(Config.filters+filters);
		}
		
		return Tool.getResultUrl(againstListURL.toString(), Config.reserveParams);
	}
	
	/**
	 * 查询北单赛事
	 * @param iGameId   彩种id
	 * @param iPn   页号
	 */
	public static String getBDAgainstURL(String iGameId, int iPn, String matchValue, String filters)
	{
		StringBuffer againstListURL = new StringBuffer();
		againstListURL.append(Config.serverURL+"/support/dcmatchlist.do");
		// Page size is fixed at 10, and matchValue fills the match type parameter.
		againstListURL.append(Config.GameId +iGameId+ Config.pn+iPn+
				Config.ps+10+ Config.matchType+matchValue);
		
		if(Tool.isNotNull(filters)){//筛选串
			againstListURL.append(Config.filters+filters);
		}
		return Tool.getResultUrl(againstListURL.toString(), Config.reserveParams);
	}
	
	/**
	 * 查询篮彩赛事
	 * @param iGameId   彩种id
	 * @param iPn   页号
	 */
	public static String getLCAgainstURL(String iGameId, int iPn)
	{
		StringBuffer againstListURL = new StringBuffer();
		againstListURL.append(Config.serverURL+"/support/lcmatchlist.do");
		// Apart from the game id and page, every parameter is fixed: showNba false, play type 0,
		// match type 0 and page size 200.
		againstListURL.append(Config.GameId +iGameId+"&showNba=false"+ Config.playType+"0"+
				 Config.matchType+"0"+ Config.pn+iPn+
				 Config.ps+200);
		
		return Tool.getResultUrl(againstListURL.toString(), Config.reserveParams);
	}
	
	/**
	 * 查询胜负彩赛程
	 */
	public static String getSfcAgainstURL(String iTerm)
	{
		StringBuffer footBallURL = new StringBuffer();
		footBallURL.append(Config.serverURL+Config.matchlistFileStr+Config.term+iTerm);
		
		return Tool.getResultUrl(footBallURL.toString(), Config.reserveParams);
	}
	/**
	 * 获取投注请求的URL
	 */
	public static String getShoppingJjcURL(String iTerm, String iLotteryType, String iPassType, String iAmount, String iContent,int iMultiple, String lotteryId) 
	{
		StringBuffer shoppingURL = new StringBuffer();
		shoppingURL.append(Config.serverURL+Config.betbdFileStr);
		shoppingURL.append(Config.GameId+iLotteryType);
		shoppingURL.append( Config.issueNo+iTerm);
		shoppingURL.append( Config.passType+iPassType);
		shoppingURL.append( Config.amount+iAmount);
		shoppingURL.append( Config.content+iContent);
		shoppingURL.append( Config.multiple+iMultiple);
		
		// extendInfo=0 is added only when lotteryId matches CommonConfig.JCZQ or CommonConfig.LC;
		// other lotteries get no extendInfo part.
		if(CommonConfig.JCZQ.equals(lotteryId) || CommonConfig.LC.equals(lotteryId)){
			shoppingURL.append( Config.extendInfo+"0");
		}
		
		return Tool.getResultUrl(shoppingURL.toString(), Config.reserveParams);
	}
}
