/*
 * Builds request URLs for a sports score, odds and news server. Each static method concatenates
 * Config.serverURL, one endpoint path constant ending in '?', and a fixed sequence of name=value
 * pairs. It then passes that string with Config.reserveParams to Tool.getResultUrl and returns the
 * result. The constants are shared building blocks: paths name the endpoint, bare 'name=' strings
 * open the query, and '&name=' strings add further pairs. General and basketball ('BK') endpoints
 * have parallel builders, and paging comes either inline from Config.pn and Config.ps or
 * afterwards through getPNAdd. The two news builders are the only ones that return the raw
 * concatenation without calling Tool.getResultUrl.
 */
package com.alrevik.k3xiaomi.tools;

public class InterfaceUtil {

	/**
	 * Type ids appended after Config.type by the news builders: worldCupTypeId by getNewsListUrl
	 * and nbaTypeId by getNBANewsListUrl.
	 */
	public static final String worldCupTypeId = "1401";
	public static final String nbaTypeId = "1407";
	/**
	 * Path constants end in '?', so the builder that uses one supplies everything after it;
	 * constants that start with '&' add a further pair to a query already begun.
	 */
	public final static String bf_leagueNameList = "/info/queryLeagueNameList.do?";
	public final static String bf_searchString = "/info/homePageMatchSearch.do?";
	/**
	 * bf_searchfiltersString is the opening form used by getSearchURL. bf_filterString is the '&'
	 * form used after matchType by the filter builders; getBKMatchOddsListURL also uses it to
	 * carry its leagues value.
	 */
	public final static String bf_searchfiltersString = "filters=";
	public final static String bf_filterString = "&filters=";
	public final static String bf_filterTypeString = "&filterType=";
	public final static String bf_matchType = "matchType=";
	/**
	 * Sent as versionType by getMatchURL, getBKMatchURL and both focus builders, so changing it
	 * changes all four requests at once.
	 */
	public static final String FOCUSVERSIONTYPE = "1";
	public static final String matchListFileString = "/info/queryMatchList.do?";
	public static final String matchEventFileString = "/info/queryMatchEvent.do?";
	public static final String matchPlayerFileString = "/info/queryTeamPlayer.do?";
	public static final String matchAnalysisFileString = "/info/querySportRecordList.do?";
	public static final String matchScoreFileString = "/info/queryTeamScore.do?";
	public static final String matchOddsFileString = "/info/queryMatchOddsInfo.do?";
	/**
	 * Same path text as matchOddsFileString; getMatchOddsInfoURL(int, String) reads this constant.
	 */
	public static final String oddsInfoString = "/info/queryMatchOddsInfo.do?";
	/**
	 * queryTypeString opens the query in the odds builders, and oddsDateString or matchBetIdString
	 * follows it.
	 */
	public static final String queryTypeString = "queryType=";
	public static final String oddsDateString = "&oddsDate=";
	/**
	 * matchBetId is the bare form appended straight after the path by the event, player, analysis
	 * and score builders. matchBetIdString carries the '&' prefix and is used by the odds-info and
	 * focus builders.
	 */
	public final static String matchBetId = "matchBetId=";
	public final static String matchBetIdString = "&matchBetId=";
	public final static String matchTimeString = "&matchTime=";
	public static final String leagueScoreFileString = "/info/queryLeagueScore.do?";
	public static final String leagueDetailFileString = "/info/queryLeagueScoreRace.do?";
	/**
	 * Used by the six-argument getMatchOddsListURL and by getMatchOddsInfoURL(String); the
	 * basketball odds list sends its leagues under bf_filterString instead.
	 */
	public static final String leaguesString = "&leagues=";
	public static final String asiaOddCompanyString = "&asiaOddCompany=";
	public static final String europOddCompanyString = "&europOddCompany=";
	public static final String daxiaoqiuCompanyString = "&daxiaoqiuCompany=";
	public static final String defaultCompanyString = "&defaultCompany=";
	public static final String leagueShooterFileString = "/info/queryShooterRankList.do?";
	public static final String cupScoreFileString = "/info/queryCupGroupScore.do?";
	public static final String cupCourseFileString = "/info/queryCupScoreRace.do?";
	public static final String teamResultFileString = "/score/queryTeamRecent.do?";
	public static final String teamListFileString = "/score/queryLeagueTeams.do?";
	public static final String oddsMatchListString = "/info/queryMatchListOdds.do?";
	public static final String dataHotFileString = "/info/queryHotLeague.do?";
	public static final String dataCountrysFileString = "/info/queryInternationCountrys.do?";
	public static final String dataCountryLeaguesString = "/info/queryCountryAreaLeagues.do?";
	public static final String dataSearchFileString = "/info/queryFilterLeague.do?";
	public static final String dataInterFileString = "/info/queryInternationalRaceArea.do?";
	public static final String oddsMatchBFString = "/info/queryMatchBF.do?";

	public static final String hotAppListFileString = "/score/queryHotAppList.do?";
	//篮球专有
	public static final String BKmatchListFileString = "/score/queryBKMatchList.do?";
	public static final String BKoddsInfoString = "/score/queryBKMatchOddsInfo.do?";
	public static final String oddsBKMatchListString = "/score/queryBKMatchListOdds.do?";
	public static final String BKmatchEventFileString = "/score/queryMatchLiveInfo.do?";
	public static final String BKmatchPlayerFileString = "/score/queryBKPlayerList.do?";
	public static final String BKmatchAnalysisFileString = "/score/queryBKAnalysis.do?";
	//关注
	public static final String addfocusString = "/info/addUserFocusMatch.do?";
	public static final String cancelfocusString = "/info/userCancelFocusMatch.do?";
	//新闻
	public static final String newsListFileStr = "/info/newslist.do?";

	/**
	 * Paged match list for one gameId, with parameters in the order matchType, gameId, page number
	 * after Config.pn, page size after Config.ps, then versionType. For example, matchType 2,
	 * gameId "7", pn 1 and ps 20 give serverURL + '/info/queryMatchList.do?matchType=2&gameId=7' +
	 * Config.pn + '1' + Config.ps + '20&versionType=1' before Tool.getResultUrl.
	 */
	public static String getMatchURL(int matchType, String gameId, int pn, int ps) {
		StringBuffer matchURL = new StringBuffer();
		matchURL.append(Config.serverURL);
		matchURL.append(matchListFileString);
		matchURL.append(bf_matchType);
		matchURL.append(matchType);
		matchURL.append("&gameId=");
		// String arguments are appended without URL encoding, so a value holding '&' or '=' would
		// split into extra pairs, and a null gameId is appended as the text 'null'.
		matchURL.append(gameId);
		matchURL.append(Config.pn);
		matchURL.append(pn);
		matchURL.append(Config.ps);
		matchURL.append(ps);
		matchURL.append("&versionType=");
		matchURL.append(FOCUSVERSIONTYPE);

		return Tool.getResultUrl(matchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Same endpoint as getMatchURL, but it selects one day through matchDate instead of gameId and
	 * sends no versionType.
	 */
	public static String getMatchOrderByDayURL(int matchType, String matchDate,  int pn, int ps) {
		StringBuffer onedayMatchURL = new StringBuffer();
		onedayMatchURL.append(Config.serverURL);
		onedayMatchURL.append(matchListFileString);
		onedayMatchURL.append(bf_matchType);
		onedayMatchURL.append(matchType);
		onedayMatchURL.append(bf_matchDateString);
		onedayMatchURL.append(matchDate);
		onedayMatchURL.append(Config.pn);
		onedayMatchURL.append(pn);
		onedayMatchURL.append(Config.ps);
		onedayMatchURL.append(ps);
		
		return Tool.getResultUrl(onedayMatchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Same endpoint, narrowed by a filters string and a numeric filterType. Filters comes before
	 * filterType, and both precede the paging pair; an int filterType of 3 is written as '3'.
	 */
	public static String getMatchOrderByFilterURL(int matchType,int  filterType, String filters, int pn, int ps) {
		StringBuffer filterMatchURL = new StringBuffer();
		filterMatchURL.append(Config.serverURL);
		filterMatchURL.append(matchListFileString);
		filterMatchURL.append(bf_matchType);
		filterMatchURL.append(matchType);
		filterMatchURL.append(bf_filterString);
		filterMatchURL.append(filters);	
		filterMatchURL.append(bf_filterTypeString);
		filterMatchURL.append(filterType);	
		filterMatchURL.append(Config.pn);
		filterMatchURL.append(pn);
		filterMatchURL.append(Config.ps);
		filterMatchURL.append(ps);
		
		return Tool.getResultUrl(filterMatchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Marks a match as followed, sending matchBetId, matchTime, dataType and versionType in that
	 * order. getCancelFoucsURL is the reverse request for the same matchBetId and dataType.
	 */
	public static String getAddFoucsURL(String matchBetId, String matchTime, int dataType) {
		StringBuffer addFoucsURL = new StringBuffer();
		addFoucsURL.append(Config.serverURL);
		addFoucsURL.append(addfocusString);
		addFoucsURL.append(InterfaceUtil.matchBetIdString);
		addFoucsURL.append(matchBetId);
		addFoucsURL.append(InterfaceUtil.matchTimeString);
		addFoucsURL.append(matchTime);
		addFoucsURL.append("&dataType=");
		addFoucsURL.append(dataType);
		addFoucsURL.append("&versionType=");
		addFoucsURL.append(FOCUSVERSIONTYPE);

		return Tool.getResultUrl(addFoucsURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Reverses getAddFoucsURL for a matchBetId and dataType; it sends no matchTime.
	 */
	public static String getCancelFoucsURL(String matchBetId,int dataType) {
		StringBuffer delFoucsURL = new StringBuffer();
		delFoucsURL.append(Config.serverURL);
		delFoucsURL.append(cancelfocusString);
		delFoucsURL.append(InterfaceUtil.matchBetIdString);
		delFoucsURL.append(matchBetId);
		delFoucsURL.append("&dataType=");
		delFoucsURL.append(dataType);
		delFoucsURL.append("&versionType=");
		delFoucsURL.append(FOCUSVERSIONTYPE);
		return Tool.getResultUrl(delFoucsURL.toString(), Config.reserveParams);
	}


	/**
	 * Event request keyed only by matchBetId. getBKMatchEventURL has the same shape on a /score/
	 * path.
	 */
	public static String getMatchEventURL(String matchBetId) {
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(matchEventFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 获取球队阵容
	 * @param matchBetId
	 * @return
	 */
	public static String getMatchPlayerURL(String matchBetId) {
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(matchPlayerFileString);
		// Same single-parameter shape as getMatchEventURL; only the path differs.
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 获取比赛分析
	 * @param matchBetId
	 * @param leagueType
	 * @return
	 */
	public static String getMatchAnalysisURL(String matchBetId, String leagueType) {
		// Adds leagueType after matchBetId. The four-argument overload with team ids has the same
		// name but targets the basketball analysis path.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(matchAnalysisFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);
		url.append("&leagueType=");
		url.append(leagueType);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 获取球队积分
	 * @param matchBetId
	 * @return
	 */
	public static String getMatchScoreURL(String matchBetId) {
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		// Same matchBetId-only shape as the event and player builders, on the team score path.
		url.append(matchScoreFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * queryType comes first, then matchBetId in its '&' form. getBKMatchOddsInfoURL differs from
	 * this method only in its path.
	 */
	public static String getMatchOddsInfoURL(int queryType,String matchBetId) {
		StringBuffer matchURL = new StringBuffer();
		matchURL.append(Config.serverURL);
		matchURL.append(oddsInfoString);
		matchURL.append(queryTypeString);
		matchURL.append(queryType);
		matchURL.append(matchBetIdString);
		matchURL.append(matchBetId);

		return Tool.getResultUrl(matchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Paged odds list for one oddsDate and gameId. The six-argument overload inserts '&leagues='
	 * between gameId and paging to narrow the list by league.
	 */
	public static String getMatchOddsListURL(int queryType,String oddsDate,String gameId,int pn,int ps) {
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsMatchListString);
		oddsListURL.append(queryTypeString);
		oddsListURL.append(queryType);
		oddsListURL.append(oddsDateString);
		oddsListURL.append(oddsDate);
		oddsListURL.append("&gameId=");
		oddsListURL.append(gameId);
		oddsListURL.append(Config.pn);
		oddsListURL.append(pn);
		oddsListURL.append(Config.ps);
		oddsListURL.append(ps);
		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}

	/**
	 * leagues goes after gameId and before Config.pn, so the paging pair stays last, as in the
	 * shorter overload.
	 */
	public static String getMatchOddsListURL(int queryType, String oddsDate,String gameId, String leagues,int pn, int ps) {
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsMatchListString);
		oddsListURL.append(queryTypeString);
		oddsListURL.append(queryType);
		oddsListURL.append(oddsDateString);
		oddsListURL.append(oddsDate);
		oddsListURL.append("&gameId=");
		oddsListURL.append(gameId);
		oddsListURL.append(leaguesString);
		oddsListURL.append(leagues);
		oddsListURL.append(Config.pn);
		oddsListURL.append(pn);
		oddsListURL.append(Config.ps);
		oddsListURL.append(ps);
		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}
	/**
	 * 赔率
	 * @param pn
	 * @param ps
	 * @return
	 */
	public static String getMatchOddsInfoURL(int pn,int ps) {
		// Writes Config.pn2, not Config.pn, before the page number, while Config.ps is the same
		// prefix the other builders use. Only pn and ps are sent, with no league or date.
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsMatchBFString);
		oddsListURL.append(Config.pn2);
		oddsListURL.append(pn);
		oddsListURL.append(Config.ps);
		oddsListURL.append(ps);

		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}
	/**
	 * 赔率主要联赛
	 * @param league
	 * @return
	 */
	public static String getMatchOddsInfoURL(String league) {
		// Paging is fixed at page 1 with size 99, so only the first 99 rows are requested. For
		// league "8", the string is serverURL + '/info/queryMatchBF.do?&leagues=8' + Config.pn +
		// '1' + Config.ps + '99'.
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsMatchBFString);
		oddsListURL.append(leaguesString);
		oddsListURL.append(league);
		oddsListURL.append(Config.pn);
		oddsListURL.append(1);
		oddsListURL.append(Config.ps);
		oddsListURL.append(99);

		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}
	
	/**
	 * 热门联赛
	 * @return
	 */
	public static String getDataHotURL() {
		// No parameters: the path alone, with only what Tool.getResultUrl adds from
		// Config.reserveParams.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(dataHotFileString);
		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 国家
	 * @param area
	 * @return
	 */
	public static String getDataCountrysURL(String area) {
		// area is the only parameter and is sent unencoded after 'area='.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(dataCountrysFileString);
		url.append("area=");
		url.append(area);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 国家赛事
	 * @return
	 */
	public static String getDataCountrysAreaURL(String orgId) {
		// orgId is the only parameter, appended after 'orgId='.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(dataCountryLeaguesString);
		url.append("orgId=");
		url.append(orgId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 搜索
	 * @param Filters
	 * @return
	 */
	public static String getDataSearchURL(String Filters) {
		// Sent as 'Filters=' with a capital F, while getSearchURL uses 'filters='. These are
		// distinct keys in a query string, so neither spelling can replace the other without
		// changing the request.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(dataSearchFileString);
		url.append("Filters=");
		url.append(Filters);	

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 国际赛事
	 * @return
	 */
	public static String getDataInterURL() {
		// Parameterless like getDataHotURL; only the path differs.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(dataInterFileString);
		
		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 联赛积分榜
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getLeagueScoreURL(String leagueId, String season) {
		// The two-argument form reads the league table. The three-argument overload of the same
		// name adds round and switches to the cup group path.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(leagueScoreFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 联赛射手排行
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getLeagueShooterURL(String leagueId, String season) {
		// Same leagueId and season pair as getLeagueScoreURL, but on the scorer-ranking path.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(leagueShooterFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 联赛小组排名
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getLeagueScoreURL(String leagueId, String season, String round) {
		// Although it shares the name getLeagueScoreURL, this overload builds a cup group request
		// from cupScoreFileString, and Java picks it whenever a round is passed. round is appended
		// unchanged, unlike in getLeagueDetailURL.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(cupScoreFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);
		url.append("&round=");
		url.append(round);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * 杯赛赛程
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getCupCourseURL(String leagueId, String season, String round) {
		// Cup schedule by leagueId, season and round. It uses the same parameter order as the
		// three-argument getLeagueScoreURL but a different path.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(cupCourseFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);
		url.append("&round=");
		url.append(round);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	/**
	 * 球队近期战绩
	 * @param teamId
	 * @param leagueType
	 * @return
	 */
	public static String getTeamResultURL(String teamId, String leagueType) {
		// teamId and leagueType on a /score/ path. leagueType also appears in the match analysis
		// builders.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(teamResultFileString);
		url.append("teamId=");
		url.append(teamId);
		url.append("&leagueType=");
		url.append(leagueType);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	/**
	 * 球队列表
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getTeamURL(String leagueId, String season) {
		// Same leagueId and season order as the league builders, on the /score/ team list path.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(teamListFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	//====================篮球的列表
	public static String getBKMatchURL(int matchType, int pn, int ps) {
		// Unlike getMatchURL, this basketball list sends no gameId and places versionType before
		// the paging pair instead of after it.
		StringBuffer matchURL = new StringBuffer();
		matchURL.append(Config.serverURL);
		matchURL.append(BKmatchListFileString);
		matchURL.append(bf_matchType);
		matchURL.append(matchType);
		matchURL.append("&versionType=");
		matchURL.append(FOCUSVERSIONTYPE);
		matchURL.append(Config.pn);
		matchURL.append(pn);
		matchURL.append(Config.ps);
		matchURL.append(ps);

		return Tool.getResultUrl(matchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Basketball counterpart of getMatchOrderByDayURL, with the same parameter order and no
	 * versionType.
	 */
	public static String getBKMatchOrderByDayURL(int matchType, String matchDate,  int pn, int ps) {
		StringBuffer onedayMatchURL = new StringBuffer();
		onedayMatchURL.append(Config.serverURL);
		onedayMatchURL.append(BKmatchListFileString);
		onedayMatchURL.append(bf_matchType);
		onedayMatchURL.append(matchType);
		onedayMatchURL.append(bf_matchDateString);
		onedayMatchURL.append(matchDate);
		onedayMatchURL.append(Config.pn);
		onedayMatchURL.append(pn);
		onedayMatchURL.append(Config.ps);
		onedayMatchURL.append(ps);
		
		
		return Tool.getResultUrl(onedayMatchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Basketball counterpart of getMatchOrderByFilterURL, with filters before filterType and
	 * paging last.
	 */
	public static String getBKMatchOrderByFilterURL(int matchType,int  filterType, String filters, int pn, int ps) {
		StringBuffer filterMatchURL = new StringBuffer();
		filterMatchURL.append(Config.serverURL);
		filterMatchURL.append(BKmatchListFileString);
		filterMatchURL.append(bf_matchType);
		filterMatchURL.append(matchType);
		filterMatchURL.append(bf_filterString);
		filterMatchURL.append(filters);	
		filterMatchURL.append(bf_filterTypeString);
		filterMatchURL.append(filterType);	
		filterMatchURL.append(Config.pn);
		filterMatchURL.append(pn);
		filterMatchURL.append(Config.ps);
		filterMatchURL.append(ps);
		
		return Tool.getResultUrl(filterMatchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Basketball counterpart of getMatchEventURL, keyed only by matchBetId.
	 */
	public static String getBKMatchEventURL(String matchBetId) {
		
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(BKmatchEventFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * Same queryType and matchBetId order as getMatchOddsInfoURL(int, String), on the basketball
	 * odds path.
	 */
	public static String getBKMatchOddsInfoURL(int queryType,String matchBetId) {
		StringBuffer matchURL = new StringBuffer();
		matchURL.append(Config.serverURL);
		matchURL.append(BKoddsInfoString);
		matchURL.append(queryTypeString);
		matchURL.append(queryType);
		matchURL.append(matchBetIdString);
		matchURL.append(matchBetId);

		return Tool.getResultUrl(matchURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Basketball odds list for one date, with no gameId parameter; the five-argument overload adds
	 * a league filter.
	 */
	public static String getBKMatchOddsListURL(int queryType,String oddsDate,int pn,int ps) {
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsBKMatchListString);
		oddsListURL.append(queryTypeString);
		oddsListURL.append(queryType);
		oddsListURL.append(oddsDateString);
		oddsListURL.append(oddsDate);
		oddsListURL.append(Config.pn);
		oddsListURL.append(pn);
		oddsListURL.append(Config.ps);
		oddsListURL.append(ps);
		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}
	
	/**
	 * Leagues are sent under the name 'filters' via bf_filterString, while the general odds list
	 * sends them as 'leagues'. The two therefore cannot share one constant without changing one of
	 * the requests.
	 */
	public static String getBKMatchOddsListURL(int queryType, String oddsDate,String leagues,int pn,int ps) {
		StringBuffer oddsListURL = new StringBuffer();
		oddsListURL.append(Config.serverURL);
		oddsListURL.append(oddsBKMatchListString);
		oddsListURL.append(queryTypeString);
		oddsListURL.append(queryType);
		oddsListURL.append(oddsDateString);
		oddsListURL.append(oddsDate);
		oddsListURL.append(bf_filterString);
		oddsListURL.append(leagues);
		oddsListURL.append(Config.pn);
		oddsListURL.append(pn);
		oddsListURL.append(Config.ps);
		oddsListURL.append(ps);
		return Tool.getResultUrl(oddsListURL.toString(), Config.reserveParams);
	}
	

	/**
	 * Basketball player list keyed only by matchBetId.
	 */
	public static String getBKMatchPlayerURL(String matchBetId) {
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(BKmatchPlayerFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	

	/**
	 * Overloads the general getMatchAnalysisURL by arity but uses BKmatchAnalysisFileString, so
	 * passing team ids switches to the basketball endpoint. Parameters go in the order matchBetId,
	 * leagueType, hostTeamId, awayTeamId.
	 */
	public static String getMatchAnalysisURL(String matchBetId, String leagueType,String hostTeamId,String awayTeamId) {
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(BKmatchAnalysisFileString);
		url.append(InterfaceUtil.matchBetId);
		url.append(matchBetId);
		url.append("&leagueType=");
		url.append(leagueType);
		url.append("&hostTeamId=");
		url.append(hostTeamId);
		url.append("&awayTeamId=");
		url.append(awayTeamId);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}

	//========热门应用
	public static String getHotAppURL() {
		// Parameterless; the path plus what Tool.getResultUrl adds.
		StringBuffer hotAppURL = new StringBuffer();
		hotAppURL.append(Config.serverURL);
		hotAppURL.append(hotAppListFileString);
		return Tool.getResultUrl(hotAppURL.toString(), Config.reserveParams);
	}
	
	//========新闻
	public static String getNewsListUrl(){
		// Returns the bare concatenation without Tool.getResultUrl, so Config.reserveParams is not
		// applied. The result is serverURL + '/info/newslist.do?' + Config.type + worldCupTypeId.
		StringBuffer newsURL = new StringBuffer();
		newsURL.append(Config.serverURL);
		newsURL.append(newsListFileStr);
		newsURL.append(Config.type);
		newsURL.append(worldCupTypeId);
		return newsURL.toString();
	}
	
	/**
	 * Identical to getNewsListUrl except that it appends nbaTypeId, and it also skips
	 * Tool.getResultUrl.
	 */
	public static String getNBANewsListUrl(){
		StringBuffer newsURL = new StringBuffer();
		newsURL.append(Config.serverURL);
		newsURL.append(newsListFileStr);
		newsURL.append(Config.type);
		newsURL.append(nbaTypeId);
		return newsURL.toString();
		
	}
	
	/****************************************************************************************************
	 * 公共方法区
	 */

	/**
	 * 联赛赛程
	 * @param leagueId
	 * @param season
	 * @return
	 */
	public static String getLeagueDetailURL(String leagueId, String season, String round) {
		// League schedule by leagueId, season and round, with round normalised before it is
		// appended.
		StringBuffer url = new StringBuffer();
		url.append(Config.serverURL);
		url.append(leagueDetailFileString);
		url.append("leagueId=");
		url.append(leagueId);
		url.append("&season=");
		url.append(season);
		url.append("&round=");
		// A round of "0" becomes an empty string, so the URL ends with '&round=' and no value; any
		// other round, such as "5", is sent as is. A null round throws NullPointerException here,
		// because equals is called on it.
		if (round.equals("0")) {
			round = "";
		}
		url.append(round);

		return Tool.getResultUrl(url.toString(), Config.reserveParams);
	}
	
	/**
	 * Parameterless league name list, on a path in the bf_ group of constants.
	 */
	public static String getLeagueURL() {
		StringBuffer matchURL = new StringBuffer();
		matchURL.append(Config.serverURL);
		matchURL.append(bf_leagueNameList);
		return Tool.getResultUrl(matchURL.toString(), Config.reserveParams);
	}

	/**
	 * filterString follows 'filters=' directly after the '?', with no leading '&'.
	 */
	public static String getSearchURL(String filterString) {
		StringBuffer URL = new StringBuffer();
		URL.append(Config.serverURL);
		URL.append(bf_searchString);
		URL.append(bf_searchfiltersString);
		URL.append(filterString);

		return Tool.getResultUrl(URL.toString(), Config.reserveParams);
	}

	/**
	 * Adds paging to a URL built elsewhere. When hasMore is true, it appends Config.pn, PN,
	 * Config.ps and PS; when false, baseUrl goes to Tool.getResultUrl unchanged. For baseUrl 'X',
	 * hasMore true, PN 2 and PS 20, the input becomes 'X' + Config.pn + '2' + Config.ps + '20'. If
	 * baseUrl already carries paging, the pairs appear twice.
	 */
	public static String getPNAdd(String baseUrl, boolean hasMore,int PN,int PS) {

		StringBuffer newStringBuffer = new StringBuffer();

		newStringBuffer.append(baseUrl);

		// 是否有更多
		if (hasMore) {
			newStringBuffer.append(Config.pn);
			newStringBuffer.append(PN);
			newStringBuffer.append(Config.ps);
			newStringBuffer.append(PS);
		}

		// Tool.getResultUrl runs in both branches, so Config.reserveParams is applied even when no
		// paging is added.
		return Tool.getResultUrl(newStringBuffer.toString(),
				Config.reserveParams);

	}

	/**
	 * Declared last but read by both order-by-day builders. As a static final constant, its
	 * position in the class does not affect them.
	 */
	public static final String bf_matchDateString = "&matchDate=";
}
