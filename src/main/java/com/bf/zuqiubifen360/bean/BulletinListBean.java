/*
 * Holds a bulletin response: the response code and message fields inherited from BaseBean, plus a
 * list of items. Each item carries game name, id, issue and result strings. BulletinParser fills
 * this bean: it matches XML elements case-insensitively against the tag-name fields below and
 * calls setItemList once for each closed item element. The static methods build request URLs by
 * appending Config pieces and the arguments in a fixed order. Each then passes that string, with
 * Config.reserveParams, to Tool.getResultUrl.
 */
package com.bf.zuqiubifen360.bean;

import com.velteren.basedata.BaseBean;
import com.cysabex.sdk.tool.Config;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.Vector;

public class BulletinListBean extends BaseBean{

	public class BulletinBean {
		private String gameName;
		private String id;
		private String issue;
		private String result;
		
		public void setId(String iId){
			id=iId;
		}
		public String getId(){
			return id;
		}
		
		/**
		 * The setter and getter pair is spelled Issuse, but both read and write the issue field.
		 */
		public void setIssuse(String iIssuse){
			issue=iIssuse;
		}
		
		public String getIssuse(){
			return issue;
		}
		
		public void setResult(String iResult){
			result=iResult;
		}
		public String getResult(){
			return result;
		}
		public String getGameName()
		{
		    
		    return gameName;
		}
		
		public void setGameName(String gameName)
		{
		    this.gameName = gameName;
		}
		
	}

	/**
	 * These are instance fields, not constants, so the parser reads them through a bean instance
	 * to match element names.
	 */
	public String ITEM="item";
	public String ID="id";
	public String ISSUE="issue";
	public String RESULT="result";
	public String GAMENAME="gameName";
	
	private Vector<BulletinBean> itemList=new Vector<BulletinBean>();
	
	/**
	 * Appends rather than replaces, so each call adds one item to the Vector; a null argument is
	 * added as is.
	 */
	public void setItemList(BulletinBean iItem){
		itemList.add(iItem);
	}
	
	public Vector<BulletinBean> getItemList(){
		return itemList;
	}
	

	/**
	 * No separators are added here, so each argument is placed directly after the Config piece
	 * before it: lottery type after GameId, then pn with the page number, then ps with the page
	 * size.
	 */
	public static String getBulletinOneTypeListURL( String iLotteryType,int iPN, int iPS){
	    StringBuffer bulletinURL=new StringBuffer();
	    bulletinURL.append(Config.serverURL);
	    bulletinURL.append(Config.openFileStr);
	    bulletinURL.append(Config.GameId);
	    bulletinURL.append(iLotteryType);
	    bulletinURL.append(Config.pn);
	    bulletinURL.append(iPN);
	    bulletinURL.append(Config.ps);
	    bulletinURL.append(iPS);    
	    return Tool.getResultUrl(bulletinURL.toString(),
	        Config.reserveParams);
	}
	
	/**
	 * Same layout as the one-type URL, with Config.issueNo and the issue number inserted between
	 * the lottery type and the paging part.
	 */
	public static String getBulletinBjdcListURL( String iLotteryType,String issueNo,int iPN, int iPS){
	    StringBuffer bulletinURL=new StringBuffer();
	    bulletinURL.append(Config.serverURL);
	    bulletinURL.append(Config.openFileStr);
	    bulletinURL.append(Config.GameId);
	    bulletinURL.append(iLotteryType);
	    bulletinURL.append(Config.issueNo);
	    bulletinURL.append(issueNo);
	    bulletinURL.append(Config.pn);
	    bulletinURL.append(iPN);
	    bulletinURL.append(Config.ps);
	    bulletinURL.append(iPS);        
	    return Tool.getResultUrl(bulletinURL.toString(),
	        Config.reserveParams);
	}

	/**
	 * 公告发布Url地址拼接
	 * @param iLotteryType String 彩种编号
	 * @return String
	 */
	public static String getBulletinURL(String iLotteryType){
		StringBuffer bulletinURL=new StringBuffer();
		// The server URL comes from the k3xiaomi Config class, while every other piece comes from
		// the imported Config.
		bulletinURL.append(com.alrevik.k3xiaomi.tools.Config.serverURL);
		bulletinURL.append(Config.lastOpenStr);
		bulletinURL.append(Config.sessionId);
		bulletinURL.append(Config.GameIds);
		bulletinURL.append(iLotteryType);
		return Tool.getResultUrl(bulletinURL.toString(),
				Config.reserveParams);
	}
}
