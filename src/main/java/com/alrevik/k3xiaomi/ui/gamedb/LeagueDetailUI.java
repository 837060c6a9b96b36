/*
 * Shows a league's fixtures for one round, its points table and its top-scorer list in one
 * ListView, switched by a three-tab control. Each tab switch clears all three lists and sends one
 * network request. That request's handler replaces the matching Vector field, shows that tab's
 * header row and binds the matching adapter. For fixtures, the arrow buttons, the round popup and
 * the fixtures handler share the round state: roundInfoStrings, curRoundNum indexing it, curRound
 * holding the selected label and sumRound as the bound. The first successful fixtures response
 * supplies the season and current round, which later requests send back.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.LeagueDetailBean;
import com.alrevik.k3xiaomi.data.db.LeagueScoreBean;
import com.alrevik.k3xiaomi.data.db.LeagueShooterBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.CustomSZCRandom;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueDetailParser;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueScoreParser;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueShooterParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 赛程页面
 */
public class LeagueDetailUI extends BaseUI implements AdapterView.OnItemClickListener {
	
	private String leagueId;
	private String leagueName;
	private ListView listView;
	private CourseAdapter courseAdapter;
	private ScoreAdapter scoreAdapter;
	private ShooterAdapter shooterAdapter;
	private LayoutInflater inflater;
	private LinearLayout linearCourseTilte,linearTotalTilte,linearShooterTilte,linearRound;//界面上面的字段；包括第几轮、比赛时间等
	private TextView tvRound;//第几轮
	private TextView tvLeftRound;//左箭头
	private TextView tvRightRound;//右箭头
	private CustomProgress netDialog;
	private TextView tvTitle;// 顶部栏标题
	private CustomSZCRandom redRandom;// 自定义轮次下拉窗口

	/**
	 * Tab labels; their order gives the indices 0, 1 and 2 that tabClick and curIndex use.
	 */
	private String[] tabBtStrings = { "赛程", "积分", "射手榜" };

	/**
	 * Round labels from the server, indexed by curRoundNum; stays null until a successful fixtures
	 * response, and the round popup and both arrow handlers index into it.
	 */
	private String[] roundInfoStrings;// 轮次信息
	/**
	 * Each handler replaces these three Vectors with the parsed result rather than filling them in
	 * place; the adapters read the fields on every call, so reassigning a field is enough for the
	 * next getCount and getView.
	 */
	private Vector<LeagueScoreBean.ScoreItemBean> dataScore = new Vector<LeagueScoreBean.ScoreItemBean>();// 积分榜
	private Vector<LeagueDetailBean.LeagueCourseBean> dataCourse = new Vector<LeagueDetailBean.LeagueCourseBean>();// 赛程
	private Vector<LeagueShooterBean.ShooterItemBean> dataShooter = new Vector<LeagueShooterBean.ShooterItemBean>();// 射手榜

	/**
	 * Sent with every request; set from the fixtures response while flagFirst is true.
	 */
	private String seasonInfo = "";// 赛季信息
	private Vector<String> listSeason = new Vector<String>();// 赛季List
	/**
	 * Stays 0 until a fixtures response arrives, so the right arrow does nothing before then,
	 * because 0 < -1 fails.
	 */
	private int sumRound = 0;// 总轮次数
	private String curRound = "";// 当前轮次
	private int curRoundNum = 0;// 当前轮次标号
	private String thisSeason = "";// 当前赛季
	/**
	 * Index of the selected tab, matching tabBtStrings; getDataBySeason uses it to choose which
	 * list to reload.
	 */
	private int curIndex = 0;// 当前选项卡标识
	/**
	 * While true, the next successful fixtures response takes the season, round list and current
	 * round from the server, and then clears this flag.
	 */
	private boolean flagFirst = true;//第一次进入为true
	private boolean flagSeasonChange = false;//赛季修改标志


	
	/**
	 * The order matters: getExtraData must run before initViews, which puts leagueName in the
	 * title, and initViews must run before getCourseData, which shows netDialog. The first
	 * fixtures request goes out with the initial season and round values.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_league_detail_center);
		initBase();
		
		getExtraData();
		initViews();		
		getCourseData();
	}
	/**
     * 获取传递来的参数
     */
	public void getExtraData() {
		// getStringExtra returns null for a missing extra, and leagueId is passed as it is to
		// every URL builder.
		leagueId = getIntent().getStringExtra("leagueId");
		leagueName = getIntent().getStringExtra("leagueName");
	}

	/**
     * 初始化各项控件
     */
	public void initViews() {
		// All three adapters are created here, but only one is bound at a time, set by the handler
		// of the last request that returned data.
		listView = (ListView) findViewById(R.id.listView);
		courseAdapter = new CourseAdapter();
		scoreAdapter = new ScoreAdapter();
		shooterAdapter = new ShooterAdapter();
		inflater = LayoutInflater.from(this);
		linearCourseTilte = (LinearLayout) findViewById(R.id.linearCourseTilte);
		linearTotalTilte = (LinearLayout) findViewById(R.id.linearTotalTilte);
		linearShooterTilte = (LinearLayout) findViewById(R.id.linearShooterTilte);
		tvRound = (TextView)findViewById(R.id.tvRound);

		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);

		tvLeftRound = (TextView) findViewById(R.id.tvLeftRound);// 轮次减
		// Steps back one round. It hides the fixtures header, empties the list, lowers
		// curRoundNum, shows the new label and requests that round; nothing happens at round 0.
		// Reaching round 0 gives the left arrow its end-of-range background, and the right arrow
		// is reset because a later round now exists.
		tvLeftRound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearData();
				if (curRoundNum > 0) {
					linearCourseTilte.setVisibility(View.GONE);
					dataCourse.clear();
					courseAdapter.notifyDataSetChanged();
					curRoundNum -= 1;
					curRound = roundInfoStrings[curRoundNum];
					tvRound.setText(curRound);
					getCourseData();
					if (curRoundNum == 0) {
						tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_enable);
					} else {
						tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_btn_normal);
					}
					// 已离开最后一轮，右箭头恢复可用
					tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_btn_normal);
				}
			}
		});
		tvRightRound = (TextView) findViewById(R.id.tvRightRound);// 轮次加
		// Mirrors the left arrow, bounded by sumRound - 1. Example: with sumRound 5 and
		// curRoundNum 3, a tap moves to 4, which equals sumRound - 1, so the right arrow takes its
		// end-of-range background and the left one is reset.
		tvRightRound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (curRoundNum < sumRound - 1) {
					linearCourseTilte.setVisibility(View.GONE);
					dataCourse.clear();
					courseAdapter.notifyDataSetChanged();
					curRoundNum += 1;
					curRound = roundInfoStrings[curRoundNum];
					tvRound.setText(curRound);
					getCourseData();
					if (curRoundNum == sumRound - 1) {
						tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
					} else {
						tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_btn_normal);
					}
					// 已离开第一轮，左箭头恢复可用
					tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_btn_normal);
				}
			}
		});
		
		linearRound = (LinearLayout) findViewById(R.id.linearRound1);
		// Each tap builds a new CustomSZCRandom popup over the round labels with the current index
		// passed in, and routes its item taps to this activity's onItemClick.
		linearRound.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				redRandom = new CustomSZCRandom(LeagueDetailUI.this);
				redRandom.bindLayout2(roundInfoStrings, 8, curRoundNum,
						CustomSZCRandom.RANDOM_RED, "0");
				redRandom.setOnItemClickLis(LeagueDetailUI.this);
				int[] pos = new int[2];
				v.getLocationInWindow(pos);
				// The popup is centred horizontally with its top at the bar's window y plus its
				// height, so it opens just below the tapped bar.
				redRandom.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
						pos[1] + v.getHeight());
			}
		});
		
		TextView view = (TextView) findViewById(R.id.tvShow);
		//从顶部栏
		TitleControl title = (TitleControl) findViewById(R.id.title_leagueDetail);
        // The title text view is also kept in tvTitle so the fixtures handler can later append the
        // season to leagueName.
        title.bindView(leagueName, this, true, false);
		tvTitle = (TextView) title.findViewById(R.id.titTest);
		tvTitle.setText(leagueName);
		
		//选项卡
		TabBtnControl tabBtn = (TabBtnControl) findViewById(R.id.tab_leagueDetail);
		//选项卡点击接口实现
		TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {
			
			@Override
			public void tabClick(int preIndex, int selIndex) {
				// Every tab switch empties all three lists first, so no stale rows show while the
				// new request runs. Each case hides the other tabs' header rows, and the fixtures
				// case leaves the round bar and its header for the response handler to show.
				clearData();
				switch (selIndex) {
				case 0:
					curIndex = 0;
					linearTotalTilte.setVisibility(View.GONE);
					linearShooterTilte.setVisibility(View.GONE);
					getCourseData();
					break;
				case 1:
					curIndex = 1;
					// The round bar belongs only to fixtures, so it is hidden for the points and
					// scorer tabs.
					linearRound.setVisibility(View.GONE);
					linearCourseTilte.setVisibility(View.GONE);
					linearShooterTilte.setVisibility(View.GONE);
					getScoreData();
					break;
				case 2:
					curIndex = 2;
					linearRound.setVisibility(View.GONE);
					linearCourseTilte.setVisibility(View.GONE);
					linearTotalTilte.setVisibility(View.GONE);
					getShooterData();
					break;
				}
			}
			
			@Override
			public void sameClick(int selIndex) {}
		};
		// The count 3 matches the length of tabBtStrings.
		tabBtn.initView(3, tabBtStrings, tabClick);
	}

	/**
     * 确定轮次
     */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Handles a pick from the round popup. The position indexes roundInfoStrings directly, the
		// popup is closed, the label and arrow backgrounds are set for a first, last or middle
		// round, and that round's fixtures are requested. Example: with sumRound 10, picking
		// position 9 gives the right arrow its end-of-range background and resets the left one.
		clearData();
		linearCourseTilte.setVisibility(View.GONE);
		redRandom.dismiss();
		curRound = roundInfoStrings[position];
		tvRound.setText(curRound);
		curRoundNum = position;
		if (curRoundNum == 0) {
			tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_enable);
			tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_btn_normal);
		} else if (curRoundNum == sumRound - 1) {
			tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
			tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_btn_normal);
		} else {
			tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_btn_normal);
			tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_btn_normal);
		}
		getCourseData();
	}
	
	/**
     * 清空数据
     */
	public void clearData() {
		// Each clear is followed by notifyDataSetChanged so the bound ListView drops its rows at
		// once; the Vector cleared is whichever one the field references then, which after a
		// response is the one taken from the parsed bean.
		dataCourse.clear();
		courseAdapter.notifyDataSetChanged();
		dataScore.clear();
		scoreAdapter.notifyDataSetChanged();
		dataShooter.clear();
		shooterAdapter.notifyDataSetChanged();
	}

	/**
     * 根据赛季网络请求数据
     */
	public void getDataBySeason() {
		// Reloads the current tab for whatever seasonInfo holds. For fixtures, a season equal to
		// thisSeason sets flagFirst, so the next response resets the season and round from the
		// server. Any other season wipes the round state and sets flagSeasonChange, so the next
		// response loads that season's round list and current round. The points and scorer cases
		// only clear their list and header before requesting.
		switch (curIndex) {
		case 0:
			if (thisSeason.equals(seasonInfo)) {
				flagFirst = true;
			} else {
				tvRound.setText("");
				curRoundNum = 0;
				curRound = "";
				sumRound = 0;
				// A one-element array keeps roundInfoStrings non-null for the round popup until
				// the response replaces it; with sumRound at 0, neither arrow moves.
				roundInfoStrings = new String[] { "" };
				flagSeasonChange = true;
			}
			dataCourse.clear();
			courseAdapter.notifyDataSetChanged();
			linearCourseTilte.setVisibility(View.GONE);
			linearRound.setVisibility(View.GONE);
			getCourseData();
			break;
		case 1:
			dataScore.clear();
			scoreAdapter.notifyDataSetChanged();
			linearTotalTilte.setVisibility(View.GONE);
			getScoreData();
			break;
		case 2:
			dataShooter.clear();
			shooterAdapter.notifyDataSetChanged();
			linearShooterTilte.setVisibility(View.GONE);
			getShooterData();
			break;
		default:
			break;
		}
	}

	/**
     * 赛程网络请求 入参leagueId、seasonInfo、curRound
     */
	public void getCourseData() {
		// Shows the loading indicator, builds the URL from leagueId, seasonInfo and curRound, and
		// queues it on the netHttpClient inherited from BaseUI. It passes a new parser and
		// handlerLeagueDetail. The number 500, like 501 and 502 in the other two requests, is a
		// separate value for each kind of request.
		netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getLeagueDetailURL(leagueId, seasonInfo,
				curRound);
		LeagueDetailParser parser = new LeagueDetailParser();
		NetHttpParam param = new NetHttpParam(this, url, parser,
				handlerLeagueDetail, 500);
		netHttpClient.addNet(param);
	}
	
	/**
     * 积分榜网络请求  入参leagueId、seasonInfo
     */
	public void getScoreData() {
		// Requests by league and season only, with no round parameter, after hiding the
		// fixtures-only round bar.
		linearRound.setVisibility(View.GONE);
		netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getLeagueScoreURL(leagueId, seasonInfo);
		LeagueScoreParser parser = new LeagueScoreParser();
		NetHttpParam param = new NetHttpParam(this, url, parser, handlerScore,
				501);
		netHttpClient.addNet(param);
	}

	/**
     * 射手榜网络请求 入参leagueId、seasonInfo
     */
	public void getShooterData() {
		// Same pattern as getScoreData, with the scorer parser and handlerShooter.
		linearRound.setVisibility(View.GONE);
		netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getLeagueShooterURL(leagueId, seasonInfo);
		LeagueShooterParser parser = new LeagueShooterParser();
		NetHttpParam param = new NetHttpParam(this, url, parser,
				handlerShooter, 502);
		netHttpClient.addNet(param);
	}

	/**
     * 射手榜适配器
     */
	class ShooterAdapter extends BaseAdapter {

		/**
		 * The row count follows whatever Vector dataShooter references at the time of the call.
		 */
		@Override
		public int getCount() {
			return dataShooter.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId both return the position; getView reads rows straight from the
			// field instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderShooter holder;
			// Holder pattern: a new row is inflated and its text views are cached in the tag, and
			// recycled rows reuse that tag, so each findViewById runs once per row view.
			if (convertView == null) {
				holder = new ViewHolderShooter();
				convertView = inflater.inflate(
						R.layout.aicaibf_league_shooter_item, null);
				holder.tvSort = (TextView) convertView.findViewById(R.id.tvSort);
				holder.tvShooter = (TextView) convertView.findViewById(R.id.tvShooter);
				holder.tvTeamName = (TextView) convertView.findViewById(R.id.tvTeamName);
				holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
				holder.tvHostScore = (TextView) convertView.findViewById(R.id.tvHostScore);
				holder.tvGuestScore = (TextView) convertView.findViewById(R.id.tvGuestScore);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderShooter) convertView.getTag();
			}
			// The rank shown is position + 1, not a server value, so it follows list order; for
			// example, the third row shows 3.
			holder.tvSort.setText("" + (position + 1));
			holder.tvShooter.setText(dataShooter.get(position).getPlayerName());
			holder.tvTeamName.setText(dataShooter.get(position).getTeamName());
			holder.tvScore.setText(dataShooter.get(position).getSpotGoals());
			holder.tvHostScore.setText(dataShooter.get(position).getHostGoals());
			holder.tvGuestScore.setText(dataShooter.get(position).getAwayGoals());
			return convertView;
		}

	}

	/**
	 * Caches the six text views of one scorer row.
	 */
	class ViewHolderShooter {
		TextView tvSort, tvShooter,tvTeamName,tvScore,tvHostScore,tvGuestScore;
	}

	/**
     * 积分榜适配器
     */
	class ScoreAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The row count comes from the current dataScore field, which handlerScore replaces.
			return dataScore.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderScore holder;
			// A new row is inflated and its nine views are cached in the tag; recycled rows get
			// them back from the tag.
			if (convertView == null) {
				holder = new ViewHolderScore();
				convertView = inflater.inflate(
						R.layout.aicaibf_league_score_item, null);
				holder.tvScoreSort = (TextView) convertView.findViewById(R.id.tvScoreSort);
				holder.tvTeamName = (TextView) convertView.findViewById(R.id.tvTeamName);
				holder.tvTotalScore = (TextView) convertView.findViewById(R.id.tvTotalScore);
				holder.tvSai = (TextView) convertView.findViewById(R.id.tvSai);
				holder.tvDe = (TextView) convertView.findViewById(R.id.tvDe);
				holder.tvShi = (TextView) convertView.findViewById(R.id.tvShi);
				holder.tvWin = (TextView) convertView.findViewById(R.id.tvWin);
				holder.tvDraw = (TextView) convertView.findViewById(R.id.tvDraw);
				holder.tvLose = (TextView) convertView.findViewById(R.id.tvLose);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderScore) convertView.getTag();
			}
			// Unlike the scorer list, the rank here comes from the server bean, not from the row
			// position.
			holder.tvScoreSort.setText(dataScore.get(position).getRank());
			holder.tvTeamName.setText(dataScore.get(position).getTeamName());
			holder.tvTotalScore.setText(dataScore.get(position).getScore());
			holder.tvSai.setText(dataScore.get(position).getGame());
			holder.tvDe.setText(dataScore.get(position).getGoal());
			holder.tvShi.setText(dataScore.get(position).getLosegoal());
			holder.tvWin.setText(dataScore.get(position).getWingame());
			holder.tvDraw.setText(dataScore.get(position).getDrawGame());
			holder.tvLose.setText(dataScore.get(position).getLostGame());
			return convertView;
		}

	}

	/**
	 * Caches the text views of one points-table row.
	 */
	class ViewHolderScore {
		TextView tvScoreSort, tvTeamName,tvTotalScore,tvSai,tvDe,tvShi,tvWin,tvDraw,tvLose;
	}

	/**
     * 赛程适配器
     */
	class CourseAdapter extends BaseAdapter {

		
		@Override
		public int getCount() {
			// The row count comes from the current dataCourse field, which handlerLeagueDetail
			// replaces.
			return dataCourse.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolderCourse holder;
			if (convertView == null) {
				holder = new ViewHolderCourse();
				convertView = inflater.inflate(R.layout.aicaibf_league_course_item,
						null);
				holder.tvMatchTime = (TextView) convertView.findViewById(R.id.tvMatchTime);
				holder.tvHostTeamName = (TextView) convertView.findViewById(R.id.tvHostTeamName);
				holder.tvAwayTeamName = (TextView) convertView.findViewById(R.id.tvAwayTeamName);
				holder.tvHostScore1 = (TextView) convertView.findViewById(R.id.tvHostScore1);
				holder.tvHostHalf1 = (TextView) convertView.findViewById(R.id.tvHostHalf1);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderCourse) convertView.getTag();
			}
			String matchTime = dataCourse.get(position).getMatchTime();
			// Drops the last nine characters of the match time, so a 19-character value keeps its
			// first 10; every match time must be at least nine characters long or substring
			// throws.
			matchTime = matchTime.substring(0, matchTime.length()-9);
			holder.tvMatchTime.setText(matchTime);
			holder.tvHostTeamName.setText(dataCourse.get(position).getHostTeamName());
			holder.tvAwayTeamName.setText(dataCourse.get(position).getAwayTeamName());
			// Statuses -1 and 1 to 4 show the full-time score and a bracketed half-time score;
			// every other status shows "VS" and an empty half-time text. Both branches set both
			// views, so a recycled row never keeps an earlier row's score.
			switch (dataCourse.get(position).getStatus()) {
			case -1:
			case 1:
			case 2:
			case 3:
			case 4:
				String scoreString = dataCourse.get(position).getHostScore() + ":" + dataCourse.get(position).getAwayScore();				
				holder.tvHostScore1.setText(scoreString);	
				String halfScore = "(" + dataCourse.get(position).getHostHalfScore() + ":" + dataCourse.get(position).getAwayHalfScore() + ")";
				holder.tvHostHalf1.setText(halfScore);
				break;

			default:
				holder.tvHostScore1.setText("VS");
				holder.tvHostHalf1.setText("");
				break;
			}
			return convertView;
		}

	}

	/**
	 * Holds the text views of one fixture row.
	 */
	class ViewHolderCourse {
		TextView tvMatchTime, tvHostTeamName,tvAwayTeamName,tvHostScore1,tvHostHalf1,tvAwayScore1,tvAwayHalf1;
	}

	/**
	 * Receives the parsed fixtures response. On the ok code it takes the course list and shows the
	 * round bar and header. On the first load (flagFirst) or after a season switch
	 * (flagSeasonChange) it also copies the season, round labels and current round from the bean.
	 * The fail and logout codes show a toast, and any other code changes nothing.
	 */
	private Handler handlerLeagueDetail = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			// Hides the loading indicator that getCourseData made visible.
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean baseBean) {
			LeagueDetailBean bean = (LeagueDetailBean) baseBean;
			if (bean != null) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					dataCourse = bean.getVectorLeagueCourse();
					linearRound.setVisibility(View.VISIBLE);
					linearCourseTilte.setVisibility(View.VISIBLE);
					if (flagFirst) {
						// The season is stored in both seasonInfo, sent with later requests, and
						// thisSeason, which getDataBySeason compares against.
						seasonInfo = bean.getCurSeason();
						tvTitle.setText(leagueName + bean.getCurSeason() + "赛季");
						thisSeason = bean.getCurSeason();//当前赛季
						int k = 0;
						try {
							curRound = bean.getCurRound();
							roundInfoStrings = bean.getRoundInfo();
							// Finds the server's current round among the labels, ignoring case. If
							// no label matches, curRoundNum keeps its earlier value, and an
							// exception anywhere in this block is swallowed with the same result.
							for (int i = 0; i < roundInfoStrings.length; i++) {
								if (curRound.equalsIgnoreCase(roundInfoStrings[i])) {
									k = i;
									curRoundNum = k;
									break;
								}
							}
						} catch (Exception e) {
						}
						tvRound.setText(bean.getCurRound());
						// Only the end-of-range backgrounds are set here; an arrow for a middle
						// round keeps its layout background.
						if (curRoundNum == 0) {
							tvLeftRound.setBackgroundResource(R.drawable.aicaibf_date_left_enable);
						}
						if (curRoundNum == bean.getSumRound() - 1) {
							tvRightRound.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
						}
						flagFirst = false;
					}					
					
					// The season list is rebuilt from a comma-separated string on every ok
					// response; for example, "a,b,c" gives three entries.
					String[] sesonStrings = bean.getSeasonInfo().split(",");
					listSeason.clear();
					for (String string: sesonStrings) {
						listSeason.add(string);
					}
					// Refreshed on every ok response because both arrow handlers bound their
					// movement on it.
					sumRound = bean.getSumRound();
					if (flagSeasonChange) {
						// Same search as on first load, but curRoundNum is reset to 0 first, so an
						// unmatched round falls back to the first label.
						curRoundNum = 0;
						roundInfoStrings = bean.getRoundInfo();
						curRound = bean.getCurRound();
						tvRound.setText(curRound);
						for (int i = 0; i < roundInfoStrings.length; i++) {
							if (curRound.equalsIgnoreCase(roundInfoStrings[i])) {
								curRoundNum = i;
								break;
							}
						}
						flagSeasonChange = false;
					}
					// The adapter is rebound even for an empty list, so the ListView stops showing
					// another tab's rows; a no-data toast follows.
					listView.setAdapter(courseAdapter);
					if (dataCourse.size() <= 0) {
						Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_search_nodate));
					}
				}else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getDataError));
				}else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};

	/**
	 * Unlike the fixtures handler, this one shows its header and binds its adapter only when rows
	 * came back, and shows a no-data toast otherwise.
	 */
	private Handler handlerScore = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean baseBean) {
			LeagueScoreBean bean = (LeagueScoreBean) baseBean;
			if (bean != null) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					dataScore = bean.getVectorLeagueScore();	
					if (dataScore.size() > 0) {
						linearTotalTilte.setVisibility(View.VISIBLE);
						listView.setAdapter(scoreAdapter);
					}else {
						Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_search_nodate));
					}
				}else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getDataError));
				}else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};

	/**
	 * Follows the same pattern as handlerScore for the scorer list, binding shooterAdapter only
	 * when dataShooter has rows.
	 */
	private Handler handlerShooter = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int type, BaseBean baseBean) {
			LeagueShooterBean bean = (LeagueShooterBean) baseBean;
			if (bean != null) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					dataShooter = bean.getVectorLeagueShooter();
					if (dataShooter.size() > 0) {
						linearShooterTilte.setVisibility(View.VISIBLE);
						listView.setAdapter(shooterAdapter);
					}else {
						Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_search_nodate));
					}
				} else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getDataError));
				}else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(LeagueDetailUI.this, getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};

}
