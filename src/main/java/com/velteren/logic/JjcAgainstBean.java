package com.velteren.logic;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * @ClassName: JjcAgainstBean
 * @Description: 竞彩对阵数据解析
 */

public class JjcAgainstBean extends BaseBean {

	/** 总条数 */
	public final String TOTAL = "total";
	/** Maper集合 */
	public final String SPMAPERS = "spmapers";
	/** Maper */
	public final String MAPER = "maper";
	/**Maper的value*/
	public final String MAPERVALUE = "mvalue";
	/**Maper的name*/
	public final String NAME = "name";
	/**赛制名称*/
	public final String ITEM = "item";
	/**场次的id*/
	public final String MATCHNO = "matchNo";
	/**场次id*/
	public final String BETID = "betId";
	/**联赛名称*/
	public final String MATCHNAME = "matchName";
	/**主队*/
	public final String HOMETEAM = "homeTeam";
	/**让球数*/
	public final String CONCEDE = "concede";
	/**客队*/
	public final String GUESTTEAM = "guestTeam";
	/**投注结束时间*/
	public final String ENDTIME = "endTime";
	/**投注结束时间*/
	public final String ENDTIMEVO = "endTimeVo";
	/**比赛时间-小时分钟*/
	public final String MATCHTIMEHM = "matchTimeHM";
	/**比赛时间*/
	public final String MATCHTIME = "matchTime";
	public final String AVG = "avg";
	/**主胜赔率*/
	public final String WIN = "win";
	/**平局赔率*/
	public final String DRAW = "draw";
	/**客胜赔率*/
	public final String LOSS = "loss";
	/**赔率集合*/
	public final String SPLIST = "splist";
	public final String SP = "sp";
	/**比赛的key*/
	public final String SPVALUE = "spValue";
	/**比赛的结果*/
	public final String VALUE = "value";
	/**联赛名称*/
	public final String LEAGUENAME = "leagueName";
	/**期号*/
	public final String ISSUENO = "issueNo";
	/**发表时间*/
	public final String PUBLISHTIME = "publishTime";

	private String issueNo;
	/**每组比赛中的总场次*/
	private String total;
	
	/**
	 * Lists are created here, so they start empty rather than null, and the set* methods below
	 * append to them.
	 */
	private Vector<Maper> maperList = new Vector<Maper>();
	private Vector<MatchBean> matchList = new Vector<MatchBean>();

	private Vector<String> endTimeList = new Vector<String>();
	private Vector<String> matchNameList = new Vector<String>();
	private Vector<String> leagueNameList = new Vector<String>();

	public JjcAgainstBean() {
	}

	/**
	 * Description: 设置总条数.
	 * 
	 * @param iTotal
	 *            总条数.
	 */
	public void setTotal(String iTotal) {
		total = iTotal;
	}

	/**
	 * Description: 获取总条数.
	 * 
	 * @return 总条数.
	 */
	public String getTotal() {
		return total;
	}
	/**
	 * Description: 设置期号.
	 * 
	 * @param iIssueNo
	 *            期号.
	 */
	public void setISSueNo(String iIssueNo) {
		issueNo = iIssueNo;
	}

	/**
	 * Description: 获取期号
	 * 
	 * @return 期号
	 */
	public String getISSueNo() {
		return issueNo;
	}

	/**
	 * Description: 设置maper.
	 * 
	 * @param iMaper
	 *            maper.
	 */
	public void setMaperList(Maper iMaper) {
		// Despite the name, this appends; repeated calls accumulate and nothing here clears the
		// list.
		maperList.add(iMaper);
	}

	/**
	 * Description: 获取Maper.
	 * 
	 * @return Maper.
	 */
	public Vector<Maper> getMaperList() {
		// Returns the bean's own Vector, so changes made by the caller show up here.
		return maperList;
	}

	/**
	 * Description: 设置对阵对象.
	 * 
	 * @param iMatchBean
	 *            对阵对象
	 */
	public void setMatchList(MatchBean iMatchBean) {
		// Appends like setMaperList. MatchBean is a non-static inner class, so it is created
		// through an instance, as bean.new MatchBean().
		matchList.add(iMatchBean);
	}

	/**
	 * Description: 获取对阵对象列表.
	 * 
	 * @return 对阵对象列表
	 */
	public Vector<MatchBean> getMatchList() {
		return matchList;
	}

	/**
	 * @Description: 足彩对阵，每个对象的属性.
	 */
	public class MatchBean {
		
		/**比赛编号*/
		private String matchNo;
		/**比赛名称*/
		private String matchName;
		/**主队*/
		private String homeTeam;
		/**客队*/
		private String guestTeam;
		/**投注结束时间*/
		private String endTime;
		/**投注结束时间*/
		private String endTimeVo;
		/**比赛时间*/
		private String matchTime;
		/**投注结束时间*/
		private String endTimeHM;
		/**比赛时间*/
		private String matchTimeHM;
		private String id;
		/**让球数*/
		private String concede;
		/**胜负平*/
		private String select;
		/**胜负平*/
		private String win;
		/**胜负平*/
		private String draw;
		/**胜负平*/
		private String loss;
		/**存放胜负平的value和spvalue*/
		public HashMap<String, String> spValueList = new HashMap<String, String>();
		/**存放spvalue*/
		public Vector<String> jczqspvaluelist = new Vector<String>();
		
		/**
		 * Stays false until setDan is called.
		 */
		private boolean isDan;

		/**
		 * Public and read directly; false until set.
		 */
		public boolean isTop = false;
		
		private String betId;
		
		private String publishTime;
		
		private String advancedscore;
		public String getAdvancedscore() {
			return advancedscore;
		}

		public void setAdvancedscore(String advancedscore) {
			this.advancedscore = advancedscore;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPublishTime() {
			return publishTime;
		}

		public void setPublishTime(String publishtime) {
			this.publishTime = publishtime;
		}

		/**
		 * Description:设置比赛id
		 * 
		 * @param iMatchNo 比赛id.
		 */
		public void setMatchNo(String iMatchNo) {
			matchNo = iMatchNo;
		}
		/**
		 * Description:获取比赛id
		 * 
		 * @return 比赛id
		 */
		public String getMatchNo() {
			return matchNo;
		}
		/**
		 * Description:获取betId
		 * 
		 * @return String
		 */
		public String getBetId() {
			return betId;
		}

		/**
		 * Description:
		 * 
		 * @param betId 设置betId
		 */
		public void setBetId(String betId) {
			this.betId = betId;
		}
		/**
		 * Description:设置联赛名
		 * @param iMatchName .
		 */
		public void setMatchName(String iMatchName) {
			matchName = iMatchName;
		}
		/**
		 * Description: 获取联赛名称.
		 * @return 联赛名称 
		 */
		public String getMatchName() {
			return matchName;
		}
		/**
		 * Description: 设置主队名称.
		 * @param iHomeTeam 主队名称.
		 */
		public void setHomeTeam(String iHomeTeam) {
			homeTeam = iHomeTeam;
		}
		/**
		 * Description: 获取主队名称
		 * @return 主队的名称
		 */
		public String getHomeTeam() {
			return homeTeam;
		}

		/** 
		 * Description: 获取select
		 * @return String
		 */
		public String getSelect() {
			return select;
		}

		/** 
		 * Description: 设置select
		 * @param select 设置select
		 */
		public void setSelect(String select) {
			this.select = select;
		}

		/** 
		 * Description: 是否为胆
		 * @return boolean
		 */
		public boolean isDan() {
			return isDan;
		}

		/** 
		 * Description: 设置是否为胆
		 * @param isDan 设置isDan
		 */
		public void setDan(boolean isDan) {
			this.isDan = isDan;
		}
		/**
		 * Description: getEndTimeVo.
		 * @return String
		 */
		public String getEndTimeVo() {
			return endTimeVo;
		}

		/**
		 * Description: setEndTimeVo.
		 * @param endTimeVo 设置 endTimeVo
		 */
		public void setEndTimeVo(String endTimeVo) {
			this.endTimeVo = endTimeVo;
		}
		/**
		 * Description: 获取endTimeHM.
		 * 
		 * @return String
		 */
		public String getEndTimeHM() {
			return endTimeHM;
		}

		/**
		 * Description: 获取matchTime
		 * 
		 * @return String
		 */
		public String getMatchTime() {
			return matchTime;
		}

		/**
		 * Description: 设置mathTime
		 * 
		 * @param matchTime
		 *            设置mathTime
		 */
		public void setMatchTime(String matchTime) {
			this.matchTime = matchTime;
		}

		/**
		 * Description: 设置endTimeHM
		 * 
		 * @param endTimeHM
		 *            设置endTimeHM
		 */
		public void setEndTimeHM(String endTimeHM) {
			this.endTimeHM = endTimeHM;
		}

		/**
		 * Description: 获取matchTimeHM
		 * 
		 * @return matchTimeHM
		 */
		public String getMatchTimeHM() {
			return matchTimeHM;
		}

		/**
		 * Description: 设置matchTimeHM
		 * 
		 * @param matchTimeHM
		 *            设置matchTimeHM
		 */
		public void setMatchTimeHM(String matchTimeHM) {
			this.matchTimeHM = matchTimeHM;
		}

		/**
		 * Description: 设置让球情况
		 * @param iConcede
		 */
		public void setConcede(String iConcede) {
			concede = iConcede;
		}
		/**
		 * Description: 获取让球情况
		 * @return 让球情况
		 */
		public String getConcede() {
			return concede;
		}
		/**
		 * Description: 设置客队名称
		 * @param iGuestTeam 客队名称
		 */
		public void setGuestTeam(String iGuestTeam) {
			guestTeam = iGuestTeam;
		}
		/**
		 * Description: 获取客队名称
		 * @return 客队名称
		 */
		public String getGuestTeam() {
			return guestTeam;
		}
		/**
		 * Description: 设置投注截止时间
		 * @param iEndTime 投注截至时间 
		 */
		public void setEndTime(String iEndTime) {
			endTime = iEndTime;
		}
		/**
		 * Description: 获取投注截止时间
		 * @return 投注截止时间
		 */
		public String getEndTime() {
			return endTime;
		}

		/**
		 * Description: 设置主胜赔率
		 * @param iWin 主胜赔率
		 */
		public void setWin(String iWin) {
			win = iWin;
		}
		/**
		 * Description: 获取主胜赔率
		 * @return 主胜赔率
		 */
		public String getWin() {
			return win;
		}
		/**
		 * Description: 设置平局赔率
		 * @param iDraw 平局赔率
		 */
		public void setDraw(String iDraw) {
			draw = iDraw;
		}
		/**
		 * Description: 获取平局赔率
		 * @return 平局赔率
		 */
		public String getDraw() {
			return draw;
		}
		/**
		 * Description: 设置客胜赔率
		 * @param iLoss 客胜赔率
		 */
		public void setLoss(String iLoss) {
			loss = iLoss;
		}
		/**
		 * Description: 获取客胜赔率
		 * @return 客胜赔率
		 */
		public String getLoss() {
			return loss;
		}
		/**
		 * Description: 胜负平赔率集合
		 * @param iSpValue 胜负平赔率集合.
		 */
		public void setSpValue(SPValue iSpValue) {
			// Both key and odds are trimmed, so lookups need a trimmed key; a repeated key
			// overwrites the earlier odds. A null value or spValue throws NullPointerException.
			spValueList.put(iSpValue.getValue().trim(), iSpValue.getSpValue().trim());
		}
		/**
		 * Description: 获取对阵赔率.
		 * @param iKey 
		 * @return 对阵赔率.
		 */
		public String getSpValue(String iKey) {
			// Returns null for a key never stored.
			return spValueList.get(iKey);
		}
		
		/**
		 * Description: 存储除了胜平负以外的包含比分的对阵.
		 * @param iSpValue 胜平负以外包含比分的对阵.
		 */
		public void setMoreSpValue(String iSpValue){
			// Appends with no duplicate check; the same list is also reachable as the public field
			// jczqspvaluelist.
			jczqspvaluelist.add(iSpValue);
		}
		/**
		 * Description: 获取除了胜平外还有剩余的比分.
		 * @return 除了胜平外还有剩余的比分
		 */
		public Vector<String> getMoreSpValue(){
			return jczqspvaluelist;
		}
	}

	/**
	 * @Description: 足彩对阵，每个对象的胜负平的支持的所有数据
	 */
	public class SPValue {
		/**
		 * SPValue is an inner class too, so it needs an enclosing JjcAgainstBean instance. value
		 * becomes the key and spValue the odds in MatchBean.setSpValue.
		 */
		private String spValue;
		private String value;

		/**
		 * Description: 设置赔率
		 * @param iSpValue 赔率
		 */
		public void setSpValue(String iSpValue) {
			spValue = iSpValue;
		}
		/**
		 * Description: 获取赔率
		 * @return 赔率
		 */
		public String getSpValue() {
			return spValue;
		}
		/**
		 * Description: 设置value
		 * @param iValue 胜负平的value
		 */
		public void setValue(String iValue) {
			value = iValue;
		}
		/**
		 * Description: 获取胜负平的value
		 * @return 胜负平的value
		 */
		public String getValue() {
			return value;
		}
	}

	/**
	 * @Description: 足彩对阵，赛制的name和value
	 */
	public class Maper {
		/**
		 * Also an inner class; create it from a JjcAgainstBean instance.
		 */
		private String name;
		private String value;

		/**
		 * Description: 设置赛制
		 * @param iName 赛制.
		 */
		public void setName(String iName) {
			name = iName;
		}

		/**
		 * Description: 获取赛制
		 * @return 赛制
		 */
		public String getName() {
			return name;
		}

		/**
		 * Description: 设置value
		 * @param iValue
		 *            设置value.
		 */
		public void setValue(String iValue) {
			value = iValue;
		}

		/**
		 * Description: 获取value
		 * @return value
		 */
		public String getValue() {
			return value;
		}
	}

	/**
	 * Description: 将截止日期(只取前10位)添加进集合, 已存在的不重复添加.
	 * @param iEndTime 投注截止时间
	 */
	public void setEndTimeList(String iEndTime) {
		String str = iEndTime;
		// Only the first 10 characters are kept, so end times equal up to there collapse into one
		// entry; null and shorter strings are stored as given.
		if (str != null && str.length() >= 10) {
			str = str.substring(0, 10);
		}
		// Duplicates are found with equals by a linear scan; insertion order is kept.
		if (!endTimeList.contains(str)) {
			endTimeList.add(str);
		}
	}

	/**
	 * Description: 获取截止时间集合
	 * @return 投注截止时间
	 */
	public Vector<String> getEndTimeList() {
		// Like the other getters, hands out the internal Vector itself.
		return endTimeList;
	}

	/**
	 * Description: 将每期的联赛名添加进集合, 已存在的不重复添加.
	 * @param iMatchName 联赛名
	 */
	public void setMatchNameList(String iMatchName) {
		// Same dedup rule as setEndTimeList, but the name is stored whole; null can be added once.
		if (!matchNameList.contains(iMatchName)) {
			matchNameList.add(iMatchName);
		}
	}

	/**
	 * Description: 获取联赛名.
	 * @return 联赛名
	 */
	public Vector<String> getMatchNameList() {
		return matchNameList;
	}

	/**
	 * Description: 设置联赛名列表.
	 * @param iLeagueName 联赛名
	 */
	public void setLeagueNameList(String iLeagueName) {
		// Separate from matchNameList; each list keeps its own dedup.
		if (!leagueNameList.contains(iLeagueName)) {
			leagueNameList.add(iLeagueName);
		}
	}

	/**
	 * Description: 获取联赛名列表.
	 * @return 联赛名列表
	 */
	public Vector<String> getLeagueNameList() {
		return leagueNameList;
	}
}
