/*
 * Shows the detail screen for one basketball match. getExtraData fills the header (date, weekday,
 * teams, ranks, logos, score line) from the intent bundle, and four tabs fetch live events,
 * line-ups, analysis and odds over the network. Each fetch shows the progress view and queues a
 * request whose reply goes to its own BaseNetHandler, which parses a bean and inflates rows into
 * linearParent, the one container all tabs share. Switching tabs first empties linearParent and
 * the previous tab's data. The event, analysis and odds handlers check the adapter's xzIndex so a
 * late reply is not shown under another tab.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.odds.MatchOddsInfoBean;
import com.alrevik.k3xiaomi.data.score.BKMatchAnalysisBean;
import com.alrevik.k3xiaomi.data.score.BKMatchEventBean;
import com.alrevik.k3xiaomi.data.score.BKMatchPlayerBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.MatchDetailDescLinear;
import com.alrevik.k3xiaomi.ui.control.PullToRefreshListView;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.odds.OddsMoreUI;
import com.alrevik.k3xiaomi.xmlparsar.odds.BKOddsInfoParser;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchAnalysisParser;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchEventParser;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchPlayerParser;
import com.msftiygiy.utfu.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * Activity state is shared across all tabs: the team names and ids read from the bundle key every
 * request, and the per-tab collections are cleared in clearData when their tab is left. The three
 * odds containers and their unfold labels are only assigned once an odds reply has been rendered.
 */
public class BKMatchDetailUI extends BaseUI {
    /**
     * Placeholder text written into any event statistic or top-player cell whose value is missing,
     * so an empty cell is never left showing the previous row's text.
     */
    private final String NULLFALLBACK = "暂无数据";

    private LayoutInflater inflater;
    /**
     * linearParent receives whichever tab content is current; every tab either adds a freshly
     * inflated view or one of the long-lived containers, so it must be emptied before another tab
     * adds its own.
     */
    private LinearLayout linearParent, playerContainer;//赛事资料
    /**
     * scoreContainer is inflated once in initViews and re-added each time the analysis tab
     * renders; the other fields are looked up inside it or inside the odds container when a reply
     * arrives.
     */
    private LinearLayout scoreContainer, linearHostScore, linearGuestScore, linearAsiaOdds,
            linearEuropeOdds, linearDaXiaoOdds, linearCurContainer;
    private TextView tvUnfoldAsiaOdds, tvUnfoldEuropeOdds, tvUnfoldDaXiaoOdds;

    /**
     * Inflated once and reused for every event refresh; it is removed from linearParent before it
     * is added again, because a view that still has a parent cannot be added a second time.
     */
    private View eventContainer;//事件容器
    private PullToRefreshListView list_event;
    private TabBtnControl tabBtn;
    private CustomProgress netDialog;

    /**
     * The order of these labels defines the tab indices 0 to 3 that tabClick, setMainScore and the
     * handlers' xzIndex checks rely on.
     */
    private String[] tabBtStrings = {"实况", "阵容", "分析", "赔率"};

    /**
     * Key of the match, passed into every request URL and to the odds-detail screen; it stays
     * empty until getExtraData reads the bundle.
     */
    public String matchBetId = "";
    private String hostTeamId, awayTeamId, leagueType;
    public String hostTeamName = "", guestTeamName = "";
    private Bundle bundle;

    /**
     * Holds at most one bean: the event handler clears it before adding the parsed reply, and
     * EventAdapter always renders element 0.
     */
    private Vector<BKMatchEventBean> dataEvent = new Vector<>();//事件
    private Vector<HashMap<String, ArrayList<HashMap<String, String>>>> dataPlayer = new Vector<>();//阵容
    /**
     * Recent-results and head-to-head rows for the analysis tab; historyRecord is replaced by the
     * parsed bean's list, and setHistoryValues reads it rather than the bean.
     */
    private Vector<HashMap<String, String>> hostMilit = new Vector<>(),//战绩
            awayMilit = new Vector<>(), historyRecord = new Vector<>();
    /**
     * League-rank maps for each team, replaced on each analysis reply and turned into the ranking
     * block by setRankingViews.
     */
    private HashMap<String, String> hostLeagueRank = new HashMap<>(),
            awayLeagueRank = new HashMap<>();
    /**
     * The three odds lists are replaced wholesale by each odds reply, then read by the matching
     * set...OddsValues method to build one row per bookmaker entry.
     */
    private Vector<HashMap<String, String>> rangfenOddsList = new Vector<>(),//赔率
            europOddsList = new Vector<>(), daxiaofenOddsList = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature request has to come before setContentView, since Android rejects window
        // features once content has been set.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aicaibf_match_detail_bk);
        // initViews must precede getExtraData: getExtraData calls setMainScore with isShow true,
        // which selects a tab through tabBtn and starts a fetch that shows netDialog, and both are
        // assigned in initViews.
        initBase();
        initViews();
        getExtraData();
    }

    /**
     * Reads the match fields from the "bundleKey" bundle, stores the ids and names later requests
     * need, and fills every header view; it ends by letting setMainScore pick the first tab and
     * start its fetch.
     */
    public void getExtraData() {
        bundle = getIntent().getBundleExtra("bundleKey");
        matchBetId = bundle.getString("matchBetId");
        hostTeamName = bundle.getString("hostTeamName");
        guestTeamName = bundle.getString("guestTeamName");
        // matchTime is split on a space: for a value shaped yyyy-MM-dd HH:mm, element 0 is the
        // date and element 1 the clock time shown in score_time_tv1; substring(5) on the date
        // leaves MM-dd for the date label.
        String[] matchTime = bundle.getString("matchTime").split(" ");
        int matchStateIndex = bundle.getInt("matchStatus");
        bundle.getString("quarters");
        leagueType = bundle.getString("leagueType");
        hostTeamId = bundle.getString("hostTeamId");
        awayTeamId = bundle.getString("awayTeamId");
        // onTime ends up holding the bundle's onTime value either way, and is passed on to
        // setMainScore as the state text.
        String onTime = "";
        if (bundle.getString("onTime").equals("")) {
            onTime = "";
        } else {
            onTime = bundle.getString("onTime");
        }
        boolean isFocus;
        // The focus flag arrives as an int under the key "isFoucs"; only the value 1 counts as
        // focused and picks the pressed collection drawable.
        if (bundle.getInt("isFoucs") == 1) {
            isFocus = true;
        } else {
            isFocus = false;
        }
        //关注
        ((ImageView) findViewById(R.id.score_collection_btn)).setImageResource(isFocus ? R.drawable.aicaibf_collection_down : R.drawable.aicaibf_collection_up);

        //日期
        ((TextView) findViewById(R.id.score_team_date_tv)).setText(matchTime[0].substring(5));
        // The weekday label needs a Calendar, so the date part is parsed; if it does not match the
        // yyyy-MM-dd pattern, the current date is used instead, so the label still shows a weekday
        // rather than failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(matchTime[0]);
        } catch (ParseException ex) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String xq = Tool.getweek(cal);
        ((TextView) findViewById(R.id.score_team_xq_tv)).setText(xq);

        //时间
        ((TextView) findViewById(R.id.score_time_tv1)).setText(matchTime[1]);

        ((TextView) findViewById(R.id.score_time_tv3)).setVisibility(View.GONE);

        // The bundle is passed in away-first order, matching the away:host layout of the score
        // line; isShow is true so this first call also selects a tab and fetches its data.
        setMainScore(matchStateIndex, bundle.getString("awayQScore"), bundle.getString("hostQScore"), bundle.getString("guestScore"), bundle.getString("hostScore"), onTime, true);

        //排名
        String rankStringHost = bundle.getString("hostRank");
        String rankStringAway = bundle.getString("guestRank");
        // An empty or missing rank hides its label entirely instead of showing an empty box; the
        // two teams are handled independently.
        if (!Tool.isNotNull(rankStringHost)) {
            ((TextView) findViewById(R.id.score_team_name_peilv_host)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.score_team_name_peilv_host)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.score_team_name_peilv_host)).setText(rankStringHost);
        }
        if (!Tool.isNotNull(rankStringAway)) {
            ((TextView) findViewById(R.id.score_team_name_peilv_away)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.score_team_name_peilv_away)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.score_team_name_peilv_away)).setText(rankStringAway);
        }

        //队名
        String leagueNameString = bundle.getString("leagueName");
        ((TextView) findViewById(R.id.score_team_tv1)).setText(leagueNameString);
        String hostTeamNameString = bundle.getString("hostTeamName");
        String guestTeamNameString = bundle.getString("guestTeamName");

        // The team-logo table is filled before NBATeamImg is read below; logos are only attempted
        // when the league name equals NBA, ignoring case.
        Tool.initNBATeamLog(context);
        if (leagueNameString.equalsIgnoreCase("NBA")) {
            // Any exception while looking up or setting the guest logo hides the view and resets
            // it to the default guest drawable, so one missing logo does not stop the rest of the
            // header.
            try {
                findViewById(R.id.ivGuestTeam).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.ivGuestTeam)).setImageResource(Tool.NBATeamImg.get(guestTeamNameString));
            } catch (Exception e) {
                findViewById(R.id.ivGuestTeam).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.ivGuestTeam)).setImageResource(R.drawable.aicaibf_lc_item_guest);
            }
            // Same fallback for the host logo, with the default home drawable.
            try {
                findViewById(R.id.ivHostTeam).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.ivHostTeam)).setImageResource(Tool.NBATeamImg.get(hostTeamNameString));
            } catch (Exception e) {
                findViewById(R.id.ivHostTeam).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.ivHostTeam)).setImageResource(R.drawable.aicaibf_lc_item_home);
            }
        } else {
            // For any league other than NBA both logo views are hidden and reset, so a reused
            // layout never shows a stale logo.
            findViewById(R.id.ivHostTeam).setVisibility(View.GONE);
            findViewById(R.id.ivGuestTeam).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.ivGuestTeam)).setImageResource(R.drawable.aicaibf_lc_item_guest);
            ((ImageView) findViewById(R.id.ivHostTeam)).setImageResource(R.drawable.aicaibf_lc_item_home);
        }
        ((TextView) findViewById(R.id.score_team_name_away)).setText(guestTeamNameString);
        ((TextView) findViewById(R.id.score_team_name_host)).setText(hostTeamNameString);

        //盘口
        String qiubanString = bundle.getString("minOdd");
        ((TextView) findViewById(R.id.score_state_qiuban_tv)).setText(qiubanString);
    }

    /**
     * Sets the score header from a numeric match status and picks the tab to open. -50 shows the
     * final score and 已完场, 50 shows VS in green, 51–55 and 60–70 show the running score in red
     * with a bracketed part score, and anything else shows VS in black. The score reads away:host,
     * e.g. away 88 and host 92 gives 88:92. When isShow is true it also selects a tab and starts
     * that tab's fetch; the event handler passes false, because true would start another event
     * fetch from every event reply.
     */
    public void setMainScore(int matchStateIndex, String awayQScore, String hostQScore, String awayScore, String hostScore, String onTime, boolean isShow) {
        //比分
        switch (matchStateIndex) {
            // Status -50 is the finished state: the state label reads 已完场, the half-score label is
            // blanked, and the collection button gets its disabled drawable.
            case -50:
                ((TextView) findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.score_state_half_tv)).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.score_state_bifen_tv)).setText(awayScore + ":" + hostScore);
                ((TextView) findViewById(R.id.score_state_half_tv)).setText("");
                ((TextView) findViewById(R.id.score_state_tv)).setText("已完场");
                ((TextView) findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);
                //收藏
                ((ImageView) findViewById(R.id.score_collection_btn)).setImageResource(R.drawable.aicaibf_collection_unable);
                ((ImageView) findViewById(R.id.score_collection_bg)).setImageResource(R.drawable.aicaibf_collection_bg);

                ((TextView) findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
                ((TextView) findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
                // Tab 2 (分析) is selected before the analysis request goes out; handlerAnalysis
                // renders only while the adapter's xzIndex is 2.
                if (isShow) {
                    tabBtn.adapter.setPos(2);
                    getAnalysisData();
                }
                break;
            // Status 50 keeps the score as VS, shows onTime as the state text, makes score_tz_tv
            // visible and colours the header green.
            case 50:
                ((TextView) findViewById(R.id.score_state_half_tv)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.score_state_tv)).setText(onTime);
                ((TextView) findViewById(R.id.score_state_bifen_tv)).setText("VS");
                ((TextView) findViewById(R.id.score_tz_tv)).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));
                ((TextView) findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));
                // As for a finished match, the analysis tab is opened for status 50.
                if (isShow) {
                    tabBtn.adapter.setPos(2);
                    getAnalysisData();
                }
                break;
            // Every in-progress status shares this branch; 60 carries its own 中场 label in the
            // source, and the others differ only in the part score the caller supplies.
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 60://中场
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                // The literal string "null", in any case, stands for a part score that is not
                // known and is shown as "-": status 52 with quarter scores "24" and "20" gives
                // (24:20), while a status the event handler has no quarter for gives (-:-).
                String awayQScoreString = awayQScore.equalsIgnoreCase("null") ? "-" : awayQScore;
                String hostQScoreString = hostQScore.equalsIgnoreCase("null") ? "-" : hostQScore;


                ((TextView) findViewById(R.id.score_state_bifen_tv)).setText(awayScore + ":" + hostScore);
                ((TextView) findViewById(R.id.score_state_tv)).setText(onTime);
                ((TextView) findViewById(R.id.score_state_half_tv)).setText("(" + awayQScoreString + ":" + hostQScoreString + ")");
                ((TextView) findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);

                ((TextView) findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_red));
                ((TextView) findViewById(R.id.score_state_bifen_tv)).setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_red));
                // A match in progress opens on the 实况 tab (index 0) and fetches live events
                // instead of analysis.
                if (isShow) {
                    tabBtn.adapter.setPos(0);
                    getEventData();
                }
                break;
            // Unlisted statuses, such as 55's neighbours below 50, fall here: the header shows VS
            // with onTime as state text, and the analysis tab is opened.
            default:
                ((TextView) findViewById(R.id.score_state_tv)).setVisibility(View.VISIBLE);

                ((TextView) findViewById(R.id.score_state_tv)).setText(onTime);

                ((TextView) findViewById(R.id.score_state_bifen_tv)).setText("VS");
                ((TextView) findViewById(R.id.score_tz_tv)).setVisibility(View.GONE);


                ((TextView) findViewById(R.id.score_state_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
                ((TextView) findViewById(R.id.score_state_bifen_tv)).setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));
                if (isShow) {
                    tabBtn.adapter.setPos(2);
                    getAnalysisData();
                }
                break;
        }
    }

    /**
     * Binds the progress view, the tab bar and the long-lived event container, and wires the tab
     * and pull-to-refresh callbacks; it does not request any data itself.
     */
    public void initViews() {
        inflater = LayoutInflater.from(this);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        linearParent = (LinearLayout) findViewById(R.id.linearParent);

        // Inflated without a parent so it can be attached to linearParent later, and kept for the
        // whole activity so each analysis reply reuses the same views.
        scoreContainer = (LinearLayout) inflater.inflate(R.layout.aicaibf_score_container_bk, null);
        ((TitleControl) findViewById(R.id.title_match_detail)).bindView("赛事资料", this, true, false);

        tabBtn = (TabBtnControl) findViewById(R.id.tab_match_detail);
        // On every tab change the previous tab's views and data are dropped first, then the
        // selected tab's fetch starts; the index order matches tabBtStrings.
        TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {
            @Override
            public void tabClick(int preIndex, int selIndex) {
                clearData(preIndex);
                switch (selIndex) {
                    case 0:
                        getEventData();
                        break;
                    case 1:
                        getPlayerData();
                        break;
                    case 2:
                        getAnalysisData();
                        break;
                    case 3:
                        getOddsData();
                        break;
                }
            }

            // Tapping the tab that is already selected is ignored, so it does not re-fetch or
            // duplicate content.
            @Override
            public void sameClick(int selIndex) {
            }
        };
        // The count 4 matches the four labels in tabBtStrings.
        tabBtn.initView(4, tabBtStrings, tabClick);
        eventContainer = inflater.inflate(R.layout.aicaibf_event_container, null);
        list_event = (PullToRefreshListView) eventContainer.findViewById(R.id.list_event);
        // The divider line inside the event container is hidden for this screen.
        eventContainer.findViewById(R.id.ivLine).setVisibility(View.GONE);
        // Pulling the event list re-runs the same event request; handleFirst ends the refresh
        // animation when the reply arrives.
        list_event.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEventData();
            }
        });
    }

    /**
     * Empties linearParent and the data held for the tab that is being left. The views are removed
     * for any index, while indices outside 0–3 clear no data.
     */
    private void clearData(int preIndex) {
        // Removing all children is what lets the long-lived event container and scoreContainer be
        // added again later without a parent conflict.
        linearParent.removeAllViews();
        switch (preIndex) {
            case 0:
                dataEvent.clear();
                break;
            case 1:
                dataPlayer.clear();
                break;
            case 2:
                hostMilit.clear();
                awayMilit.clear();
                historyRecord.clear();
                hostLeagueRank.clear();
                awayLeagueRank.clear();
                break;
            case 3:
                rangfenOddsList.clear();
                europOddsList.clear();
                daxiaofenOddsList.clear();
                break;
        }
    }

    /**
     * Shows the progress view and queues the live-event request; the reply is handled by
     * handlerEvent. Each fetch method passes its own handler and its own code (234 here, then 235,
     * 236, 238).
     */
    public void getEventData() {
        netDialog.setVisibility(View.VISIBLE);
        String url = InterfaceUtil.getBKMatchEventURL(matchBetId);
        NetHttpParam netParam = new NetHttpParam(this,
                url, null, handlerEvent, 234);
        netHttpClient.addNet(netParam);
    }

    /**
     * Adapter for the event list that always has exactly one row, built from dataEvent's single
     * bean; it must only be attached after dataEvent has been filled, as handlerEvent does.
     */
    private class EventAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 1;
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
            // Standard holder pattern: the layout is inflated and its views looked up only when no
            // recycled row is given, and the holder is kept in the row's tag for later calls.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.aicaibf_event_bk_item, null);
                holder.tvTeamNameHost = (TextView) convertView.findViewById(R.id.tvTeamNameHost);
                holder.tvTeamNameAway = (TextView) convertView.findViewById(R.id.tvTeamNameAway);
                holder.tvHostNameCount = (TextView) convertView.findViewById(R.id.tvHostNameCount);
                holder.tvAwayNameCount = (TextView) convertView.findViewById(R.id.tvAwayNameCount);

                // Index 0–3 hold the four quarter scores and index 4 the full score, for each
                // side.
                holder.tvAwayScore[0] = (TextView) convertView.findViewById(R.id.tvAwayNO1);
                holder.tvAwayScore[1] = (TextView) convertView.findViewById(R.id.tvAwayNO2);
                holder.tvAwayScore[2] = (TextView) convertView.findViewById(R.id.tvAwayNO3);
                holder.tvAwayScore[3] = (TextView) convertView.findViewById(R.id.tvAwayNO4);
                holder.tvAwayScore[4] = (TextView) convertView.findViewById(R.id.tvAwayScore);

                holder.tvHostScore[0] = (TextView) convertView.findViewById(R.id.tvHostNO1);
                holder.tvHostScore[1] = (TextView) convertView.findViewById(R.id.tvHostNO2);
                holder.tvHostScore[2] = (TextView) convertView.findViewById(R.id.tvHostNO3);
                holder.tvHostScore[3] = (TextView) convertView.findViewById(R.id.tvHostNO4);
                holder.tvHostScore[4] = (TextView) convertView.findViewById(R.id.tvHostScore);


                // The eight summary cells per team, in order: points, blocks, shooting %,
                // free-throw %, three-point %, fouls, rebounds, turnovers; the stat keys read
                // below follow the same order.
                holder.tvSumAway[0] = (TextView) convertView.findViewById(R.id.tvSumScoreAway);
                holder.tvSumAway[1] = (TextView) convertView.findViewById(R.id.tvsumBlockAway);
                holder.tvSumAway[2] = (TextView) convertView.findViewById(R.id.tvshootPercentAway);
                holder.tvSumAway[3] = (TextView) convertView.findViewById(R.id.tvfreeThrowPercentAway);
                holder.tvSumAway[4] = (TextView) convertView.findViewById(R.id.tvshoot3PercentAway);
                holder.tvSumAway[5] = (TextView) convertView.findViewById(R.id.tvsumFoulAway);
                holder.tvSumAway[6] = (TextView) convertView.findViewById(R.id.tvsumReBoundAway);
                holder.tvSumAway[7] = (TextView) convertView.findViewById(R.id.tvsumMisPlayAway);

                holder.tvSumHost[0] = (TextView) convertView.findViewById(R.id.tvSumScoreHost);
                holder.tvSumHost[1] = (TextView) convertView.findViewById(R.id.tvsumBlockHost);
                holder.tvSumHost[2] = (TextView) convertView.findViewById(R.id.tvshootPercentHost);
                holder.tvSumHost[3] = (TextView) convertView.findViewById(R.id.tvfreeThrowPercentHost);
                holder.tvSumHost[4] = (TextView) convertView.findViewById(R.id.tvshoot3PercentHost);
                holder.tvSumHost[5] = (TextView) convertView.findViewById(R.id.tvsumFoulAwayHost);
                holder.tvSumHost[6] = (TextView) convertView.findViewById(R.id.tvsumReBoundHost);
                holder.tvSumHost[7] = (TextView) convertView.findViewById(R.id.tvsumMisPlayHost);

                // Five top-player categories per side, in order score, rebound, assist, steal,
                // block; each has a name cell and a matching number cell.
                holder.tvTopPlayerAway[0] = (TextView) convertView.findViewById(R.id.tvtopScoreAwayPlayer);
                holder.tvTopPlayerAway[1] = (TextView) convertView.findViewById(R.id.tvtopReboundAwayPlayer);
                holder.tvTopPlayerAway[2] = (TextView) convertView.findViewById(R.id.tvtopAssisAwayPlayer);
                holder.tvTopPlayerAway[3] = (TextView) convertView.findViewById(R.id.tvtopStealAwayPlayer);
                holder.tvTopPlayerAway[4] = (TextView) convertView.findViewById(R.id.tvtopBlockAwayPlayer);

                holder.tvTopNumAway[0] = (TextView) convertView.findViewById(R.id.tvtopScoreAwayNum);
                holder.tvTopNumAway[1] = (TextView) convertView.findViewById(R.id.tvtopReboundAwayNum);
                holder.tvTopNumAway[2] = (TextView) convertView.findViewById(R.id.tvtopAssisAwayNum);
                holder.tvTopNumAway[3] = (TextView) convertView.findViewById(R.id.tvtopStealAwayNum);
                holder.tvTopNumAway[4] = (TextView) convertView.findViewById(R.id.tvtopBlockAwayNum);

                holder.tvTopPlayerHost[0] = (TextView) convertView.findViewById(R.id.tvtopScoreHostPlayer);
                holder.tvTopPlayerHost[1] = (TextView) convertView.findViewById(R.id.tvtopReboundHostPlayer);
                holder.tvTopPlayerHost[2] = (TextView) convertView.findViewById(R.id.tvtopAssisHostPlayer);
                holder.tvTopPlayerHost[3] = (TextView) convertView.findViewById(R.id.tvtopStealHostPlayer);
                holder.tvTopPlayerHost[4] = (TextView) convertView.findViewById(R.id.tvtopBlockHostPlayer);

                holder.tvTopNumHost[0] = (TextView) convertView.findViewById(R.id.tvtopScoreHostNum);
                holder.tvTopNumHost[1] = (TextView) convertView.findViewById(R.id.tvtopReboundHostNum);
                holder.tvTopNumHost[2] = (TextView) convertView.findViewById(R.id.tvtopAssisHostNum);
                holder.tvTopNumHost[3] = (TextView) convertView.findViewById(R.id.tvtopStealHostNum);
                holder.tvTopNumHost[4] = (TextView) convertView.findViewById(R.id.tvtopBlockHostNum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The single event bean is always at index 0, because getCount returns 1 and the
            // handler stores exactly one bean.
            BKMatchEventBean mBean = dataEvent.get(0);
            holder.tvTeamNameHost.setText(hostTeamName + "(主)");
            holder.tvHostNameCount.setText(hostTeamName + "(主)");
            holder.tvTeamNameAway.setText(guestTeamName + "(客)");
            holder.tvAwayNameCount.setText(guestTeamName + "(客)");

            // A side's quarter cells are only written when its score map exists; otherwise they
            // keep whatever the layout or a recycled row held.
            HashMap<String, String> awayScoreMap = mBean.getScoreInfoMap().get("away");
            if (awayScoreMap != null) {
                holder.tvAwayScore[0].setText(Tool.getNotNullStr(awayScoreMap.get("awayQ1Score")));
                holder.tvAwayScore[1].setText(Tool.getNotNullStr(awayScoreMap.get("awayQ2Score")));
                holder.tvAwayScore[2].setText(Tool.getNotNullStr(awayScoreMap.get("awayQ3Score")));
                holder.tvAwayScore[3].setText(Tool.getNotNullStr(awayScoreMap.get("awayQ4Score")));
                holder.tvAwayScore[4].setText(Tool.getNotNullStr(awayScoreMap.get("awayScore")));
            }
            HashMap<String, String> hostScoreMap = mBean.getScoreInfoMap().get("host");
            if (hostScoreMap != null) {
                holder.tvHostScore[0].setText(Tool.getNotNullStr(hostScoreMap.get("hostQ1Score")));
                holder.tvHostScore[1].setText(Tool.getNotNullStr(hostScoreMap.get("hostQ2Score")));
                holder.tvHostScore[2].setText(Tool.getNotNullStr(hostScoreMap.get("hostQ3Score")));
                holder.tvHostScore[3].setText(Tool.getNotNullStr(hostScoreMap.get("hostQ4Score")));
                holder.tvHostScore[4].setText(Tool.getNotNullStr(hostScoreMap.get("hostScore")));
            }
            HashMap<String, String> hostStatMap = mBean.getPlayerStatInfoMap().get("host");
            if (hostStatMap != null) {
                // The points cell takes the total from the score map, not the stat map; the other
                // seven cells come from the stat map, with NULLFALLBACK for a missing value.
                holder.tvSumHost[0].setText(Tool.getNotNullStr(hostScoreMap.get("hostScore"), NULLFALLBACK));
                holder.tvSumHost[1].setText(Tool.getNotNullStr(hostStatMap.get("sumBlock"), NULLFALLBACK));
                holder.tvSumHost[2].setText(Tool.getNotNullStr(hostStatMap.get("shootPercent"), NULLFALLBACK));
                holder.tvSumHost[3].setText(Tool.getNotNullStr(hostStatMap.get("freeThrowPercent"), NULLFALLBACK));
                holder.tvSumHost[4].setText(Tool.getNotNullStr(hostStatMap.get("shoot3Percent"), NULLFALLBACK));
                holder.tvSumHost[5].setText(Tool.getNotNullStr(hostStatMap.get("sumFoul"), NULLFALLBACK));
                holder.tvSumHost[6].setText(Tool.getNotNullStr(hostStatMap.get("sumReBound"), NULLFALLBACK));
                holder.tvSumHost[7].setText(Tool.getNotNullStr(hostStatMap.get("sumMisPlay"), NULLFALLBACK));
            } else {
                holder.tvSumHost[0].setText(NULLFALLBACK);
                holder.tvSumHost[1].setText(NULLFALLBACK);
                holder.tvSumHost[2].setText(NULLFALLBACK);
                holder.tvSumHost[3].setText(NULLFALLBACK);
                holder.tvSumHost[4].setText(NULLFALLBACK);
                holder.tvSumHost[5].setText(NULLFALLBACK);
                holder.tvSumHost[6].setText(NULLFALLBACK);
                holder.tvSumHost[7].setText(NULLFALLBACK);
            }
            HashMap<String, String> awayStatMap = mBean.getPlayerStatInfoMap().get("away");
            if (awayStatMap != null) {
                holder.tvSumAway[0].setText(Tool.getNotNullStr(awayScoreMap.get("awayScore"), NULLFALLBACK));
                holder.tvSumAway[1].setText(Tool.getNotNullStr(awayStatMap.get("sumBlock"), NULLFALLBACK));
                holder.tvSumAway[2].setText(Tool.getNotNullStr(awayStatMap.get("shootPercent"), NULLFALLBACK));
                holder.tvSumAway[3].setText(Tool.getNotNullStr(awayStatMap.get("freeThrowPercent"), NULLFALLBACK));
                holder.tvSumAway[4].setText(Tool.getNotNullStr(awayStatMap.get("shoot3Percent"), NULLFALLBACK));
                holder.tvSumAway[5].setText(Tool.getNotNullStr(awayStatMap.get("sumFoul"), NULLFALLBACK));
                holder.tvSumAway[6].setText(Tool.getNotNullStr(awayStatMap.get("sumReBound"), NULLFALLBACK));
                holder.tvSumAway[7].setText(Tool.getNotNullStr(awayStatMap.get("sumMisPlay"), NULLFALLBACK));
            } else {
                holder.tvSumAway[0].setText(NULLFALLBACK);
                holder.tvSumAway[1].setText(NULLFALLBACK);
                holder.tvSumAway[2].setText(NULLFALLBACK);
                holder.tvSumAway[3].setText(NULLFALLBACK);
                holder.tvSumAway[4].setText(NULLFALLBACK);
                holder.tvSumAway[5].setText(NULLFALLBACK);
                holder.tvSumAway[6].setText(NULLFALLBACK);
                holder.tvSumAway[7].setText(NULLFALLBACK);
            }

            // Each top-player category is looked up by key in the side's map and gives both the
            // player names and the number, e.g. topScore with names and 31 fills cells [0].
            HashMap<String, BKMatchEventBean.BKTopEventBean> hostTopMap = mBean.getPlayerTopInfoMap().get("host");
            if (hostTopMap != null) {
                holder.tvTopPlayerHost[0].setText(Tool.getNotNullStr(hostTopMap.get("topScore").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumHost[0].setText(Tool.getNotNullStr(hostTopMap.get("topScore").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerHost[1].setText(Tool.getNotNullStr(hostTopMap.get("topRebound").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumHost[1].setText(Tool.getNotNullStr(hostTopMap.get("topRebound").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerHost[2].setText(Tool.getNotNullStr(hostTopMap.get("topAssis").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumHost[2].setText(Tool.getNotNullStr(hostTopMap.get("topAssis").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerHost[3].setText(Tool.getNotNullStr(hostTopMap.get("topSteal").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumHost[3].setText(Tool.getNotNullStr(hostTopMap.get("topSteal").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerHost[4].setText(Tool.getNotNullStr(hostTopMap.get("topBlock").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumHost[4].setText(Tool.getNotNullStr(hostTopMap.get("topBlock").getTopNum(), NULLFALLBACK));
            } else {
                holder.tvTopPlayerHost[0].setText(NULLFALLBACK);
                holder.tvTopPlayerHost[1].setText(NULLFALLBACK);
                holder.tvTopPlayerHost[2].setText(NULLFALLBACK);
                holder.tvTopPlayerHost[3].setText(NULLFALLBACK);
                holder.tvTopPlayerHost[4].setText(NULLFALLBACK);
            }

            HashMap<String, BKMatchEventBean.BKTopEventBean> awayTopMap = mBean.getPlayerTopInfoMap().get("away");
            if (awayTopMap != null) {
                holder.tvTopPlayerAway[0].setText(Tool.getNotNullStr(awayTopMap.get("topScore").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumAway[0].setText(Tool.getNotNullStr(awayTopMap.get("topScore").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerAway[1].setText(Tool.getNotNullStr(awayTopMap.get("topRebound").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumAway[1].setText(Tool.getNotNullStr(awayTopMap.get("topRebound").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerAway[2].setText(Tool.getNotNullStr(awayTopMap.get("topAssis").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumAway[2].setText(Tool.getNotNullStr(awayTopMap.get("topAssis").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerAway[3].setText(Tool.getNotNullStr(awayTopMap.get("topSteal").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumAway[3].setText(Tool.getNotNullStr(awayTopMap.get("topSteal").getTopNum(), NULLFALLBACK));
                holder.tvTopPlayerAway[4].setText(Tool.getNotNullStr(awayTopMap.get("topBlock").getPlayerNames(), NULLFALLBACK));
                holder.tvTopNumAway[4].setText(Tool.getNotNullStr(awayTopMap.get("topBlock").getTopNum(), NULLFALLBACK));
            } else {
                holder.tvTopPlayerAway[0].setText(NULLFALLBACK);
                holder.tvTopPlayerAway[1].setText(NULLFALLBACK);
                holder.tvTopPlayerAway[2].setText(NULLFALLBACK);
                holder.tvTopPlayerAway[3].setText(NULLFALLBACK);
                holder.tvTopPlayerAway[4].setText(NULLFALLBACK);
            }

            return convertView;
        }
    }

    /**
     * Caches the event row's views; array sizes match the index layouts used in getView (5 score
     * cells, 8 summary cells, 5 top categories).
     */
    class ViewHolder {
        TextView tvTeamNameHost, tvTeamNameAway, tvHostNameCount, tvAwayNameCount;
        TextView[] tvAwayScore = new TextView[5];
        TextView[] tvHostScore = new TextView[5];
        TextView[] tvSumAway = new TextView[8];
        TextView[] tvSumHost = new TextView[8];
        TextView[] tvTopPlayerAway = new TextView[5];
        TextView[] tvTopNumAway = new TextView[5];
        TextView[] tvTopPlayerHost = new TextView[5];
        TextView[] tvTopNumHost = new TextView[5];
    }

    /**
     * Receives the live-event reply: it parses a BKMatchEventBean, refreshes the list and the
     * score header, and re-attaches the event container if the live tab is still selected.
     */
    private Handler handlerEvent = new BaseNetHandler(this) {
        @Override
        public void handleFirst() {
            // Hides the progress view and ends the pull-to-refresh animation for this request.
            netDialog.setVisibility(View.GONE);
            list_event.onRefreshComplete();
        }

        @Override
        public void handleBean(int what, BaseBean baseBean) {
            BKMatchEventBean bean = BKMatchEventParser.getBean(baseBean.getRespMesg());
            // A reply that cannot be parsed is ignored without a message.
            if (bean == null) {
            } else {
                if (bean.getRespCode().equals(Config.respCode_ok)) {
                    // The list is replaced, not appended, so the adapter's single row always shows
                    // the latest reply.
                    dataEvent.clear();
                    dataEvent.add(bean);
                    if (dataEvent.size() > 0) {
                        list_event.setAdapter(new EventAdapter());

                        // The status arrives as text and is trimmed before parsing, then drives
                        // the same status switch used for the bundle values.
                        String indexString = bean.getIndexString().trim();
                        int matchStateIndex = Integer.parseInt(indexString);
                        String awayScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("away").get("awayScore"));
                        String hostScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("host").get("hostScore"));
                        String onTime = bean.getDescString();

                        // Only statuses 51–54 have a quarter to show; for the rest the "null"
                        // marker makes setMainScore print (-:-).
                        String awayQScore = "null";
                        String hostQScore = "null";
                        switch (matchStateIndex) {
                            // Status 51 shows the first-quarter pair, 52 the second, 53 the third,
                            // 54 the fourth: for 53 with away Q3 "22" and host Q3 "19" the header
                            // reads (22:19).
                            case 51:
                                awayQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("away").get("awayQ1Score"));
                                hostQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("host").get("hostQ1Score"));
                                break;
                            case 52:
                                awayQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("away").get("awayQ2Score"));
                                hostQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("host").get("hostQ2Score"));
                                break;
                            case 53:
                                awayQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("away").get("awayQ3Score"));
                                hostQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("host").get("hostQ3Score"));
                                break;
                            case 54:
                                awayQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("away").get("awayQ4Score"));
                                hostQScore = Tool.getNotNullStr(bean.getScoreInfoMap().get("host").get("hostQ4Score"));
                                break;
                        }
                        // isShow is false here so the header refresh does not change the selected
                        // tab or trigger another event fetch.
                        setMainScore(matchStateIndex, awayQScore, hostQScore, awayScore, hostScore, onTime, false);
                        // The container is always detached first so that a refresh can add it
                        // again without a parent conflict.
                        linearParent.removeView(eventContainer);
                        // It is re-attached only while tab 0 is selected; a reply that lands after
                        // the user moved to another tab updates the header but leaves that tab's
                        // content alone.
                        if (tabBtn.adapter.xzIndex == 0) {
                            linearParent.addView(eventContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    } else {
                        Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_search_nodate));
                    }
                } else if (bean.getRespCode().equals(Config.respCode_fail)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getDataError));
                } else if (bean.getRespCode().equals(Config.respCode_logout)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getUserError));
                }
            }
        }
    };

    /**
     * Queues the line-up request and immediately attaches an empty player container with both team
     * names, so the tab shows its headings while the request runs; handlerPlayer fills svPlayer
     * inside this same container.
     */
    public void getPlayerData() {
        netDialog.setVisibility(View.VISIBLE);
        String url = InterfaceUtil.getBKMatchPlayerURL(matchBetId);
        NetHttpParam netParam = new NetHttpParam(this,
                url, null, handlerPlayer, 235);
        netHttpClient.addNet(netParam);

        playerContainer = (LinearLayout) inflater.inflate(R.layout.aicaibf_player_container_bk, null);
        linearParent.addView(playerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) playerContainer.findViewById(R.id.tvHostTeamName)).setText(hostTeamName+"(主)");
        ((TextView) playerContainer.findViewById(R.id.tvAwayTeamName)).setText(guestTeamName+"(客)");
    }

    /**
     * Receives the line-up reply and fills the player container built by getPlayerData.
     */
    private Handler handlerPlayer = new BaseNetHandler(this) {
        @Override
        public void handleFirst() {
            netDialog.setVisibility(View.GONE);
        }

        @Override
        public void handleBean(int what, BaseBean baseBean) {
            BKMatchPlayerBean bean = BKMatchPlayerParser.getBean(baseBean.getRespMesg());
            if (bean != null && bean.getRespCode().equals(Config.respCode_ok)) {
                // Sections are drawn if any of the three groups has players; list 0 holds
                // starters, 1 reserves and 2 injured, each keyed by team id, and an empty group
                // still gets its own heading and a no-data row.
                if (bean.getSizeStarter() > 0 || bean.getSizeReserve() > 0 || bean.getSizeInjury() > 0) {
                    LinearLayout layout = (LinearLayout) playerContainer.findViewById(R.id.svPlayer);
                    setPlayersValues(layout, "正选", bean.getMatchPlayers().get(0), bean.getSizeStarter());
                    setPlayersValues(layout, "备选", bean.getMatchPlayers().get(1), bean.getSizeReserve());
                    setPlayersValues(layout, "伤停", bean.getMatchPlayers().get(2), bean.getSizeInjury());
                } else {
                    setNoDateLinear((LinearLayout) playerContainer.findViewById(R.id.svPlayer));
                }
            } else {
                setNoDateLinear((LinearLayout) playerContainer.findViewById(R.id.svPlayer));
                if (bean != null) {
                    Tool.toastCustom(context, bean.getRespMesg());
                }
            }
        }
    };

    /**
     * Queues the analysis request, keyed by the match, league type and both team ids; the reply
     * goes to handlerAnalysis.
     */
    public void getAnalysisData() {
        netDialog.setVisibility(View.VISIBLE);
        String url = InterfaceUtil.getMatchAnalysisURL(matchBetId, leagueType, hostTeamId, awayTeamId);
        NetHttpParam netParam = new NetHttpParam(this,
                url, null, handlerAnalysis, 236);
        netHttpClient.addNet(netParam);
    }

    /**
     * Receives the analysis reply and builds ranks, head-to-head history and each team's recent
     * matches inside scoreContainer.
     */
    private Handler handlerAnalysis = new BaseNetHandler(this) {
        @Override
        public void handleFirst() {
            netDialog.setVisibility(View.GONE);
        }

        @Override
        public void handleBean(int what, BaseBean baseBean) {
            BKMatchAnalysisBean bean = BKMatchAnalysisParser.getBean(baseBean.getRespMesg());
            if (bean == null) {
            } else if (tabBtn.adapter.xzIndex == 2) {
                if (bean.getRespCode().equals(Config.respCode_ok)) {
                    // historyRecord must be set before setHistoryValues runs, because that method
                    // reads the field rather than the bean.
                    historyRecord = bean.getHistoryRecord();
                    hostLeagueRank = bean.getHostLeagueRank();
                    awayLeagueRank = bean.getAwayLeagueRank();

                    TextView tvHostTeamName = ((TextView) scoreContainer.findViewById(R.id.tvHostTeam));
                    TextView tvGuestTeamName = ((TextView) scoreContainer.findViewById(R.id.tvGuestTeam));
                    tvHostTeamName.setText(hostTeamName+"(主)");
                    tvGuestTeamName.setText(guestTeamName+"(客)");

                    linearHostScore = (LinearLayout) scoreContainer.findViewById(R.id.linearHostScoreBF);
                    linearGuestScore = (LinearLayout) scoreContainer.findViewById(R.id.linearGuestScore);

                    // setRankingViews is used for both teams, with each team's own rank map.
                    setRankingViews(linearHostScore, hostLeagueRank);
                    setRankingViews(linearGuestScore, awayLeagueRank);
                    // scoreContainer is attached before its lower sections are filled; since the
                    // views are the same objects, filling them afterwards still shows on screen.
                    linearParent.addView(scoreContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    TextView tenHostTeamName = ((TextView) scoreContainer.findViewById(R.id.tvHostTeamName));
                    TextView tenGuesTeamName = ((TextView) scoreContainer.findViewById(R.id.tvGuesTeamName));
                    tenHostTeamName.setText(hostTeamName);
                    tenGuesTeamName.setText(guestTeamName);
                    LinearLayout linearHistory = ((LinearLayout) scoreContainer.findViewById(R.id.linearHistory));
                    linearCurContainer = ((LinearLayout) scoreContainer.findViewById(R.id.linearCurContainer));
                    LinearLayout linearHostTen = ((LinearLayout) scoreContainer.findViewById(R.id.linearHostTen));
                    LinearLayout linearGuestTen = ((LinearLayout) scoreContainer.findViewById(R.id.linearGuestTen));

                    // The recent-match lists are passed straight from the bean; isHost picks which
                    // team name decides the highlight and which description block is rebuilt.
                    setHistoryValues(linearHistory, bean);
                    setHostTenValues(linearHostTen, bean.getHostMilit(), true, bean);
                    setHostTenValues(linearGuestTen, bean.getAwayMilit(), false, bean);
                } else if (bean.getRespCode().equals(Config.respCode_fail)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getDataError));
                } else if (bean.getRespCode().equals(Config.respCode_logout)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getUserError));
                }
            }
        }
    };

    /**
     * Builds the ranking block for one team into the given layout, which is emptied first. All
     * eighteen counters must parse as integers; if any is missing or non-numeric the whole block
     * is replaced by the no-data row. Despite the parameter names, it is called for both the host
     * and the guest rank maps.
     */
    protected void setRankingViews(LinearLayout linearHostScore, HashMap<String, String> hostLeagueRank) {
        linearHostScore.removeAllViews();
        View mainView = inflater.inflate(R.layout.aicaibf_match_detil_ranking, null);
        try {
            int hostWin = Integer.parseInt(hostLeagueRank.get("hostWin"));
            int awayWin = Integer.parseInt(hostLeagueRank.get("awayWin"));
            int hostLose = Integer.parseInt(hostLeagueRank.get("hostLose"));
            int awayLose = Integer.parseInt(hostLeagueRank.get("awayLose"));
            int hostShoot = Integer.parseInt(hostLeagueRank.get("hostShoot"));
            int awayShoot = Integer.parseInt(hostLeagueRank.get("awayShoot"));
            int hostShootHit = Integer.parseInt(hostLeagueRank.get("hostShootHit"));
            int awayShootHit = Integer.parseInt(hostLeagueRank.get("awayShootHit"));
            int hostShoot3 = Integer.parseInt(hostLeagueRank.get("hostShoot3"));
            int awayShoot3 = Integer.parseInt(hostLeagueRank.get("awayShoot3"));
            int hostShootHit3 = Integer.parseInt(hostLeagueRank.get("hostShootHit3"));
            int awayShootHit3 = Integer.parseInt(hostLeagueRank.get("awayShootHit3"));
            int hostScore = Integer.parseInt(hostLeagueRank.get("hostScore"));
            int awayScore = Integer.parseInt(hostLeagueRank.get("awayScore"));
            int hostLostScore = Integer.parseInt(hostLeagueRank.get("hostLostScore"));
            int awayLoseScore = Integer.parseInt(hostLeagueRank.get("awayLoseScore"));
            int hostRebound = Integer.parseInt(hostLeagueRank.get("hostRebound"));
            int awayRebound = Integer.parseInt(hostLeagueRank.get("awayRebound"));

            // Hit rate counts two-point and three-point attempts together: 30 hits plus 10 threes
            // out of 60 plus 20 shots gives 40/80×100, shown as 50.00%. The text stays empty when
            // the hit or shot count is 0.
            String hitProbabilityHostString = "";
            if (hostShootHit != 0 && hostShoot != 0) {
                float hitProbabilityHost = ((hostShootHit + hostShootHit3) * 1f) / ((hostShoot + hostShoot3) * 1f) * 100f;
                hitProbabilityHostString = String.format("%1$.2f", hitProbabilityHost) + "%";
            }
            String hitProbabilityAwayString = "";
            if (awayShootHit != 0 && awayShoot != 0) {
                float hitProbabilityAway = ((awayShootHit + awayShootHit3) * 1f) / ((awayShoot + awayShoot3) * 1f) * 100f;
                hitProbabilityAwayString = String.format("%1$.2f", hitProbabilityAway) + "%";
            }
            // The combined rate pools both columns' hits and shots, and is computed only when the
            // away hit and shot counts are non-zero; otherwise it stays empty.
            String hitProbabilityString = "";
            if (awayShootHit != 0 && awayShoot != 0) {
                float hitProbability = ((hostShootHit + awayShootHit + hostShootHit3 + awayShootHit3) * 1f) / ((hostShoot + awayShoot + hostShoot3 + awayShoot3) * 1f) * 100f;
                hitProbabilityString = String.format("%1$.2f", hitProbability) + "%";
            }

            // Wins and losses are summed across the two columns; with 30 wins and 10 losses the
            // rates are 75.00% and 25.00%. If either sum is zero both rates stay at 0%.
            int sumWin = hostWin + awayWin;
            int sumLose = hostLose + awayLose;
            String winProbabilityString = "0%";
            String loseProbabilityString = "0%";
            if (sumWin != 0 && sumLose != 0) {
                float winProbability = (sumWin * 1f) / ((sumWin + sumLose) * 1f) * 100f;
                float loseProbability = (sumLose * 1f) / ((sumWin + sumLose) * 1f) * 100f;
                winProbabilityString = String.format("%1$.2f", winProbability) + "%";
                loseProbabilityString = String.format("%1$.2f", loseProbability) + "%";
            }

            ((TextView) mainView.findViewById(R.id.tvWinScore)).setText(String.valueOf((hostScore + awayScore) / 2));
            ((TextView) mainView.findViewById(R.id.tvLostScore)).setText(String.valueOf((awayLoseScore + hostLostScore) / 2));
            ((TextView) mainView.findViewById(R.id.tvShootHit)).setText(hitProbabilityString);
            ((TextView) mainView.findViewById(R.id.tvRebound)).setText(String.valueOf((hostRebound + awayRebound) / 2));
            ((TextView) mainView.findViewById(R.id.tvShootHitHost)).setText(hitProbabilityHostString);
            ((TextView) mainView.findViewById(R.id.tvShootHitAway)).setText(hitProbabilityAwayString);
            ((TextView) mainView.findViewById(R.id.tvWin)).setText(String.valueOf(sumWin));
            ((TextView) mainView.findViewById(R.id.tvLose)).setText(String.valueOf(sumLose));
            ((TextView) mainView.findViewById(R.id.tvWinProbability)).setText(winProbabilityString);
            ((TextView) mainView.findViewById(R.id.tvLoseProbability)).setText(loseProbabilityString);
            ((TextView) mainView.findViewById(R.id.tvState)).setText(hostLeagueRank.get("alliance"));
            ((TextView) mainView.findViewById(R.id.tvRanking)).setText(hostLeagueRank.get("allRank"));
            ((TextView) mainView.findViewById(R.id.tvRankingHost)).setText(hostLeagueRank.get("hostRank"));
            ((TextView) mainView.findViewById(R.id.tvWinScoreHost)).setText(hostLeagueRank.get("hostScore"));
            ((TextView) mainView.findViewById(R.id.tvLostScoreHost)).setText(hostLeagueRank.get("hostLostScore"));
            ((TextView) mainView.findViewById(R.id.tvReboundHost)).setText(hostLeagueRank.get("hostRebound"));
            ((TextView) mainView.findViewById(R.id.tvRankingAway)).setText(hostLeagueRank.get("awayRank"));
            ((TextView) mainView.findViewById(R.id.tvWinScoreAway)).setText(hostLeagueRank.get("awayScore"));
            ((TextView) mainView.findViewById(R.id.tvLostScoreAway)).setText(hostLeagueRank.get("awayLoseScore"));
            ((TextView) mainView.findViewById(R.id.tvReboundAway)).setText(hostLeagueRank.get("awayRebound"));
            // The block is only added after every field is set, so a failed parse never leaves a
            // half-filled block on screen.
            linearHostScore.addView(mainView);
        } catch (Exception e) {
            setNoDateLinear(linearHostScore);
        }
    }

    /**
     * Queues the odds request for this match; the reply is handled by handlerOdds.
     */
    public void getOddsData() {
        netDialog.setVisibility(View.VISIBLE);
        String url = InterfaceUtil.getBKMatchOddsInfoURL(1, matchBetId);
        NetHttpParam netParam = new NetHttpParam(this,
                url, null, handlerOdds, 238);
        netHttpClient.addNet(netParam);
    }

    /**
     * Receives the odds reply and builds a new odds container with three foldable sections and an
     * optional betting-proportion bar.
     */
    private Handler handlerOdds = new BaseNetHandler(this) {

        @Override
        public void handleFirst() {
            netDialog.setVisibility(View.GONE);
        }

        @Override
        public void handleBean(int what, BaseBean baseBean) {
            MatchOddsInfoBean bean = BKOddsInfoParser.getBean(baseBean.getRespMesg());
            if (bean == null) {
            } else if (tabBtn.adapter.xzIndex == 3) {
                if (bean.getRespCode().equals(Config.respCode_ok)) {
                    // The three lists are stored in fields first, because the set...OddsValues
                    // methods read the fields rather than the bean.
                    rangfenOddsList = bean.getRangfenOddsList();
                    europOddsList = bean.getEuropOddsList();
                    daxiaofenOddsList = bean.getDaxiaofenOddsList();
                    View oddsContainer = inflater.inflate(R.layout.aicaibf_odds_container, null);
                    ((TextView) oddsContainer.findViewById(R.id.tvRF)).setText("让分");
                    ((TextView) oddsContainer.findViewById(R.id.tvDXF)).setText("大小分");
                    // These fields point into the new container and are what the three unfold
                    // click handlers toggle, so they are only valid once an odds reply has been
                    // drawn.
                    tvUnfoldAsiaOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldAsiaOdds);
                    linearAsiaOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearAsiaOdds);
                    tvUnfoldEuropeOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldEuropeOdds);
                    linearEuropeOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearEuropeOdds);
                    tvUnfoldDaXiaoOdds = (TextView) oddsContainer.findViewById(R.id.tvUnfoldDaXiaoOdds);
                    linearDaXiaoOdds = (LinearLayout) oddsContainer.findViewById(R.id.linearDaXiaoOdds);

                    setRangfenOddsValues(linearAsiaOdds);
                    setEuropeOddsValues(linearEuropeOdds);
                    setDaXiaoOddsValues(linearDaXiaoOdds);

                    ((LinearLayout) oddsContainer.findViewById(R.id.linearPing)).setVisibility(View.GONE);

                    // The proportion is a comma-separated pair; an empty or missing value hides
                    // both proportion views.
                    String betProportion = bean.getBetProportion();
                    if (Tool.isNotNull(betProportion)) {
                        String[] betProportions = betProportion.split(",");
                        addProgress(oddsContainer, betProportions);
                    } else {
                        oddsContainer.findViewById(R.id.relativeTZSJ).setVisibility(View.GONE);
                        oddsContainer.findViewById(R.id.linearTZSJ).setVisibility(View.GONE);
                    }
                    ((Button) oddsContainer.findViewById(R.id.btnLottery)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the lottery flow for the two team names with type 7.
                            Tool.gotoSDK(BKMatchDetailUI.this, hostTeamName, guestTeamName, 7);
                        }
                    });

                    linearParent.addView(oddsContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else if (bean.getRespCode().equals(Config.respCode_fail)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getDataError));
                } else if (bean.getRespCode().equals(Config.respCode_logout)) {
                    Tool.toastCustom(BKMatchDetailUI.this, getString(R.string.aicaibf_getUserError));
                }
            }
        }
    };

    /**
     * Shows the first two comma-separated values as the red and blue bars and their labels, e.g.
     * "60,40" sets red to 60 and blue to 40. With fewer than two parts, such as "60", both
     * proportion views are hidden instead.
     */
    protected void addProgress(View oddsContainer, String[] betProportions) {
        if (betProportions != null && betProportions.length >= 2) {
            ((ProgressBar) oddsContainer.findViewById(R.id.progressBarRed)).setProgress(Tool.getStringToInt(betProportions[0]));
            ((ProgressBar) oddsContainer.findViewById(R.id.progressBarBlue)).setProgress(Tool.getStringToInt(betProportions[1]));
            ((TextView) oddsContainer.findViewById(R.id.tvHostProgress)).setText(betProportions[0]);
            ((TextView) oddsContainer.findViewById(R.id.tvAwayProgress)).setText(betProportions[1]);
        } else {
            oddsContainer.findViewById(R.id.relativeTZSJ).setVisibility(View.GONE);
            oddsContainer.findViewById(R.id.linearTZSJ).setVisibility(View.GONE);
        }
    }

    //让分
    private void setRangfenOddsValues(LinearLayout parent) {
        // An empty list shows the no-data row in place of the title and rows.
        if (rangfenOddsList.size() <= 0) {
            setNoDateLinear(parent);
        } else {
            View titleAsia = inflater.inflate(R.layout.aicaibf_odds_title, null);
            ((TextView) titleAsia.findViewById(R.id.tvLabel2)).setText("    ");
            ((TextView) titleAsia.findViewById(R.id.tvLabel3)).setText("客队");
            ((TextView) titleAsia.findViewById(R.id.tvLabel4)).setText("让分");
            ((TextView) titleAsia.findViewById(R.id.tvLabel5)).setText("主队");
            parent.addView(titleAsia, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // One row per entry, showing opening values in the first three cells and current
            // values in the second three.
            for (int i = 0; i < rangfenOddsList.size(); ++i) {
                View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
                ((TextView) view.findViewById(R.id.tvAsiaCompany)).setText(rangfenOddsList.get(i).get(MatchOddsInfoBean.COMPANYNAME).trim());
                ((TextView) view.findViewById(R.id.tvShangPan)).setText(rangfenOddsList.get(i).get("hostFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvPanKou)).setText(rangfenOddsList.get(i).get("firsttape").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan)).setText(rangfenOddsList.get(i).get("awayFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvShangPan2)).setText(rangfenOddsList.get(i).get("hostOdd").trim());
                ((TextView) view.findViewById(R.id.tvPanKou2)).setText(rangfenOddsList.get(i).get("tape").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan2)).setText(rangfenOddsList.get(i).get("awayOdd").trim());
                // Each state flag picks the colour of its current-value cell: 0 black, 1 red, any
                // other number blue; e.g. host state 1, tape state 0 and away state 2 give red,
                // black and blue.
                int winflag = Integer.parseInt(rangfenOddsList.get(i).get(MatchOddsInfoBean.HOSTODDSSTATE));
                int drowflag = Integer.parseInt(rangfenOddsList.get(i).get("tapeState"));
                int loseState = Integer.parseInt(rangfenOddsList.get(i).get(MatchOddsInfoBean.AWAYODDSSTATE));

                int blueID = getResources().getColor(R.color.aicaibf_table_blue);
                int redID = getResources().getColor(R.color.aicaibf_table_red);
                int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);

                try {
                    if (winflag == 0)
                        ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(blackID);
                    else if (winflag == 1)
                        ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
                    if (loseState == 0)
                        ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(blackID);
                    else if (loseState == 1)
                        ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
                    if (drowflag == 0) ((TextView) view.findViewById(R.id.tvPanKou2))
                            .setTextColor(blackID);
                    else if (drowflag == 1)
                        ((TextView) view.findViewById(R.id.tvPanKou2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvPanKou2)).setTextColor(blueID);
                } catch (Exception e) {
                }
                // Tapping any handicap row opens the odds detail with type 3.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoOddsMore(3);
                    }
                });
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Appends the no-data row to the parent without clearing it, so callers that need an empty
     * parent remove its children first.
     */
    private void setNoDateLinear(LinearLayout parent) {
        View nodate = inflater.inflate(R.layout.aicaibf_table_nodate, null);
        parent.addView(nodate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    //欧赔
    private void setEuropeOddsValues(LinearLayout parent) {
        // European odds reuse the handicap row layout with the middle columns hidden, leaving
        // home-win and away-win values only.
        if (europOddsList.size() <= 0) {
            setNoDateLinear(parent);
        } else {
            View titleEurope = inflater.inflate(R.layout.aicaibf_odds_title, null);
            ((TextView) titleEurope.findViewById(R.id.tvLabel2)).setText("    ");
            ((TextView) titleEurope.findViewById(R.id.tvLabel3)).setText("主胜");
            ((TextView) titleEurope.findViewById(R.id.tvLabel4)).setVisibility(View.GONE);
            ((TextView) titleEurope.findViewById(R.id.tvLabel5)).setText("客胜");
            parent.addView(titleEurope, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < europOddsList.size(); ++i) {
                View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
                ((TextView) view.findViewById(R.id.tvPanKou)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tvPanKou2)).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.tvAsiaCompany)).setText(europOddsList.get(i).get("companyName").trim());
                ((TextView) view.findViewById(R.id.tvShangPan)).setText(europOddsList.get(i).get("hostFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan)).setText(europOddsList.get(i).get("awayFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvShangPan2)).setText(europOddsList.get(i).get("hostOdd").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan2)).setText(europOddsList.get(i).get("awayOdd").trim());
                // Only the win and lose flags are read; the colour rule is the same as for
                // handicap odds: 0 black, 1 red, anything else blue.
                int winflag = Integer.parseInt(europOddsList.get(i).get(MatchOddsInfoBean.WINSTATE));
                int loseState = Integer.parseInt(europOddsList.get(i).get(MatchOddsInfoBean.LOSESTATE));

                int blueID = getResources().getColor(R.color.aicaibf_table_blue);
                int redID = getResources().getColor(R.color.aicaibf_table_red);
                int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
                if (winflag == 0) ((TextView) view.findViewById(R.id.tvShangPan2))
                        .setTextColor(blackID);
                else if (winflag == 1) ((TextView) view.findViewById(R.id.tvShangPan2))
                        .setTextColor(redID);
                else ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
                if (loseState == 0) ((TextView) view.findViewById(R.id.tvXiaPan2))
                        .setTextColor(blackID);
                else if (loseState == 1)
                    ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
                else ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
                // Tapping a European row opens the odds detail with type 2.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoOddsMore(2);
                    }
                });
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    //大小分
    private void setDaXiaoOddsValues(LinearLayout parent) {
        // Over/under odds use the full three-column row: over, total line and under.
        if (daxiaofenOddsList.size() <= 0) {
            setNoDateLinear(parent);
        } else {
            View titleDaXiao = inflater.inflate(R.layout.aicaibf_odds_title, null);
            ((TextView) titleDaXiao.findViewById(R.id.tvLabel2)).setText("    ");
            ((TextView) titleDaXiao.findViewById(R.id.tvLabel3)).setText("大分");
            ((TextView) titleDaXiao.findViewById(R.id.tvLabel4)).setText("总分");
            ((TextView) titleDaXiao.findViewById(R.id.tvLabel5)).setText("小分");
            parent.addView(titleDaXiao, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < daxiaofenOddsList.size(); ++i) {
                View view = inflater.inflate(R.layout.aicaibf_odds_asia_item, null);
                ((TextView) view.findViewById(R.id.tvAsiaCompany)).setText(daxiaofenOddsList.get(i).get(MatchOddsInfoBean.COMPANYNAME).trim());
                ((TextView) view.findViewById(R.id.tvShangPan)).setText(daxiaofenOddsList.get(i).get("hostFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvPanKou)).setText(daxiaofenOddsList.get(i).get("firsttape").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan)).setText(daxiaofenOddsList.get(i).get("awayFirstOdd").trim());
                ((TextView) view.findViewById(R.id.tvShangPan2)).setText(daxiaofenOddsList.get(i).get("hostOdd").trim());
                ((TextView) view.findViewById(R.id.tvPanKou2)).setText(daxiaofenOddsList.get(i).get("tape").trim());
                ((TextView) view.findViewById(R.id.tvXiaPan2)).setText(daxiaofenOddsList.get(i).get("awayOdd").trim());
                // The same three-flag colouring as the handicap section applies to the over, line
                // and under cells.
                int winflag = Integer.parseInt(daxiaofenOddsList.get(i).get("hostOddsState"));
                int drowflag = Integer.parseInt(daxiaofenOddsList.get(i).get("tapeState"));
                int loseState = Integer.parseInt(daxiaofenOddsList.get(i).get("awayOddsState"));

                int blueID = getResources().getColor(R.color.aicaibf_table_blue);
                int redID = getResources().getColor(R.color.aicaibf_table_red);
                int blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
                try {
                    if (winflag == 0)
                        ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(blackID);
                    else if (winflag == 1)
                        ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvShangPan2)).setTextColor(blueID);
                    if (loseState == 0)
                        ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(blackID);
                    else if (loseState == 1)
                        ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvXiaPan2)).setTextColor(blueID);
                    if (drowflag == 0) ((TextView) view.findViewById(R.id.tvPanKou2))
                            .setTextColor(blackID);
                    else if (drowflag == 1)
                        ((TextView) view.findViewById(R.id.tvPanKou2)).setTextColor(redID);
                    else ((TextView) view.findViewById(R.id.tvPanKou2)).setTextColor(blueID);
                } catch (Exception e) {
                }
                // Tapping an over/under row opens the odds detail with type 4.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoOddsMore(4);
                    }
                });
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Rebuilds the head-to-head list from the historyRecord field, or a no-data row when it is
     * empty, and fills the history description block from the bean's comma-separated text.
     */
    private void setHistoryValues(LinearLayout parent, BKMatchAnalysisBean bean) {
        parent.removeAllViews();

        int size = historyRecord.size();
        if (size <= 0) {
            setNoDateLinear(parent);
        } else {
            View titleHistory = inflater.inflate(R.layout.aicaibf_ten_title_bk, null);
            parent.addView(titleHistory, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < historyRecord.size(); i++) {
                View view = inflater.inflate(R.layout.aicaibf_hostten_item_bk, null);
                // The first two characters of the match date are dropped to keep the column short;
                // both scores must parse as integers to decide the result text.
                String matchTime = historyRecord.get(i).get("matchDate").trim().substring(2);
                String leagueName = historyRecord.get(i).get("leagueName").trim();
                String hostName = historyRecord.get(i).get("hostName").trim();
                String awayName = historyRecord.get(i).get("awayName").trim();
                String hostScore = historyRecord.get(i).get("hostScore").trim();
                String awayScore = historyRecord.get(i).get("awayScore").trim();
                int hostInt = Integer.parseInt(hostScore);
                int awayInt = Integer.parseInt(awayScore);

                ((TextView) view.findViewById(R.id.tvMatchTime)).setText(matchTime);
                ((TextView) view.findViewById(R.id.tvLeagueName)).setText(leagueName);
                ((TextView) view.findViewById(R.id.tvHostTeamName)).setText(hostName);
                ((TextView) view.findViewById(R.id.tvAwayTeamName)).setText(awayName);
                ((TextView) view.findViewById(R.id.tvHostScore)).setText(hostScore);
                ((TextView) view.findViewById(R.id.tvAwayScore)).setText(awayScore);

                // The host name turns red when the past match's host is this match's host team,
                // compared ignoring case; otherwise the away name is coloured.
                boolean redFlag = hostName.equalsIgnoreCase(hostTeamName);
                changeColor(view, redFlag);

                String isWinString = getIsWinString(hostInt, awayInt);
                ((TextView) view.findViewById(R.id.tvResult)).setText(isWinString);

                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // The description block is cleared before each add, so only one description view
                // remains however many rows there are.
                LinearLayout tvHisRecord = (LinearLayout) scoreContainer.findViewById(R.id.linearDescHis);
                tvHisRecord.removeAllViews();
                tvHisRecord.addView(new MatchDetailDescLinear(context, bean.getHistoryRecordDesc().split(","), true, false, false));
            }
        }
    }

    /**
     * Appends a heading with the group title on both sides, then size rows pairing the i-th away
     * and i-th host player. A team id absent from the map, or a list shorter than size, leaves
     * those cells blank; with size 5 and an away list of 3, rows 4 and 5 have no away player.
     */
    private void setPlayersValues(LinearLayout parent, String title, HashMap<String, ArrayList<HashMap<String, String>>> matchPlayers, int size) {
        View titleView = inflater.inflate(R.layout.aicaibf_match_detil_player_head, null);
        ((TextView) titleView.findViewById(R.id.tvAway)).setText(title.toString());
        ((TextView) titleView.findViewById(R.id.tvHost)).setText(title.toString());
        parent.addView(titleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (size <= 0) {
            setNoDateLinear(parent);
        } else {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.aicaibf_match_detil_player_item, null);
                TextView tvAwayPosition = (TextView) view.findViewById(R.id.tvAwayPosition);
                TextView tvAwayName = (TextView) view.findViewById(R.id.tvAwayName);
                TextView tvHostPosition = (TextView) view.findViewById(R.id.tvHostPosition);
                TextView tvHostName = (TextView) view.findViewById(R.id.tvHostName);
                if (matchPlayers.containsKey(awayTeamId)) {
                    ArrayList<HashMap<String, String>> awayList = matchPlayers.get(awayTeamId);
                    tvAwayPosition.setText(awayList.size() > i ? awayList.get(i).get("position") : "");
                    tvAwayName.setText(awayList.size() > i ? awayList.get(i).get("playerName") : "");
                } else {
                    tvAwayPosition.setText("");
                    tvAwayName.setText("");
                }
                if (matchPlayers.containsKey(hostTeamId)) {
                    ArrayList<HashMap<String, String>> hostList = matchPlayers.get(hostTeamId);
                    tvHostPosition.setText(hostList.size() > i ? hostList.get(i).get("position") : "");
                    tvHostName.setText(hostList.size() > i ? hostList.get(i).get("playerName") : "");
                } else {
                    tvHostPosition.setText("");
                    tvHostName.setText("");
                }
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Colours exactly one name cell red: the host cell when the flag is true, otherwise the away
     * cell.
     */
    private void changeColor(View view, boolean hostFlag) {
        if (hostFlag) {
            ((TextView) view.findViewById(R.id.tvHostTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
        } else {
            ((TextView) view.findViewById(R.id.tvAwayTeamName)).setTextColor(getResources().getColor(R.color.aicaibf_table_red));
        }
    }

    /**
     * Only a positive host margin gives 主胜; any other margin, including zero, gives 主负, e.g.
     * 98:101 gives 主负.
     */
    private String getIsWinString(int hostInt, int awayInt) {
        return (hostInt - awayInt) > 0 ? "主胜" : "主负";
    }

    /**
     * Rebuilds one team's recent-match list into the parent, which is emptied first. isHost picks
     * which description block is filled from the bean and which team name decides the red
     * highlight. With no rows it shows a no-data row and sets the two description blocks'
     * visibility by isHost.
     */
    private void setHostTenValues(LinearLayout parent, Vector<HashMap<String, String>> dataHostGuestTen, boolean isHost, BKMatchAnalysisBean bean) {
        parent.removeAllViews();

        LinearLayout tvHostRecord = (LinearLayout) scoreContainer.findViewById(R.id.linearDescHost);
        LinearLayout tvGuestRecord = (LinearLayout) scoreContainer.findViewById(R.id.linearDescAway);
        if (dataHostGuestTen.size() <= 0) {
            setNoDateLinear(parent);
            // For the host list this hides the host description and shows the guest one; for the
            // guest list it does the reverse.
            tvHostRecord.setVisibility(isHost ? View.GONE : View.VISIBLE);
            tvGuestRecord.setVisibility(isHost ? View.VISIBLE : View.GONE);
        } else {
            // Only the description block of the side being built is rebuilt, from its own
            // comma-separated text.
            if (isHost) {
                tvHostRecord.removeAllViews();
                tvHostRecord.addView(new MatchDetailDescLinear(context, bean.getHostMilitDes().split(","), false, false, false));
            } else {
                tvGuestRecord.removeAllViews();
                tvGuestRecord.addView(new MatchDetailDescLinear(context, bean.getAwayMilitDes().split(","), false, false, false));
            }
            View titleTen = inflater.inflate(R.layout.aicaibf_ten_title_bk, null);
            parent.addView(titleTen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (int i = 0; i < dataHostGuestTen.size(); i++) {
                String matchTime = dataHostGuestTen.get(i).get("matchDate").trim().substring(2);
                String leagueName = dataHostGuestTen.get(i).get("leagueName").trim();
                String hostName = dataHostGuestTen.get(i).get("hostName").trim();
                String awayName = dataHostGuestTen.get(i).get("awayName").trim();
                String hostScore = dataHostGuestTen.get(i).get("hostScore").trim();
                String awayScore = dataHostGuestTen.get(i).get("awayScore").trim();
                int hostInt = Integer.parseInt(hostScore);
                int awayInt = Integer.parseInt(awayScore);
                // In the host list a row is highlighted when its host is this match's host team;
                // in the guest list, when its host is this match's guest team. Otherwise the row's
                // away name is coloured.
                boolean isRed;
                if (isHost) {
                    isRed = hostName.equalsIgnoreCase(hostTeamName);
                } else {
                    isRed = hostName.equalsIgnoreCase(guestTeamName);
                }
                View view = inflater.inflate(R.layout.aicaibf_hostten_item_bk, null);
                ((TextView) view.findViewById(R.id.tvMatchTime)).setText(matchTime);
                ((TextView) view.findViewById(R.id.tvLeagueName)).setText(leagueName);
                ((TextView) view.findViewById(R.id.tvHostTeamName)).setText(hostName);
                ((TextView) view.findViewById(R.id.tvAwayTeamName)).setText(awayName);
                ((TextView) view.findViewById(R.id.tvHostScore)).setText(hostScore);
                ((TextView) view.findViewById(R.id.tvAwayScore)).setText(awayScore);

                changeColor(view, isRed);
                String isWinString = getIsWinString(hostInt, awayInt);
                ((TextView) view.findViewById(R.id.tvResult)).setText(isWinString);
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * The three unfold handlers toggle their section between visible and gone and swap the arrow
     * drawable; they read fields set in handlerOdds, so they depend on the odds container having
     * been drawn.
     */
    public void asiaOdds_click(View view) {
        if (linearAsiaOdds.getVisibility() == View.VISIBLE) {
            linearAsiaOdds.setVisibility(View.GONE);
            tvUnfoldAsiaOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
        } else {
            linearAsiaOdds.setVisibility(View.VISIBLE);
            tvUnfoldAsiaOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
        }
    }

    public void europe_click(View view) {
        if (linearEuropeOdds.getVisibility() == View.VISIBLE) {
            linearEuropeOdds.setVisibility(View.GONE);
            tvUnfoldEuropeOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
        } else {
            linearEuropeOdds.setVisibility(View.VISIBLE);
            tvUnfoldEuropeOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
        }
    }

    public void daxiaoqiu_click(View view) {
        if (linearDaXiaoOdds.getVisibility() == View.VISIBLE) {
            linearDaXiaoOdds.setVisibility(View.GONE);
            tvUnfoldDaXiaoOdds.setBackgroundResource(R.drawable.aicaibf_unfold1);
        } else {
            linearDaXiaoOdds.setVisibility(View.VISIBLE);
            tvUnfoldDaXiaoOdds.setBackgroundResource(R.drawable.aicaibf_unfold2);
        }
    }

    /**
     * Reshapes one flat league-table map into eight rows of the same keys: a 全场 header row,
     * totals, home, away, the last six, a 半场 header row, first half and second half. Goal
     * difference in each data row is the parsed goals minus goals conceded, e.g. goal 45 and
     * loseGoal 30 give 15; if either value fails to parse, that cell is empty instead.
     */
    public Vector<HashMap<String, String>> FormatData(HashMap<String, String> map) {
        Vector<HashMap<String, String>> vectorFormat_Host = new Vector<HashMap<String, String>>();
        HashMap<String, String> mapTemp = new HashMap<String, String>();
        mapTemp.put("TotalFull", "全场");
        mapTemp.put("TotalGame", "赛");
        mapTemp.put("TotalWin", "胜");
        mapTemp.put("TotalDraw", "平");
        mapTemp.put("TotalLose", "负");
        mapTemp.put("TotalGoal", "得");
        mapTemp.put("TotalLoseGoal", "失");
        mapTemp.put("TotalFullWin", "净胜");
        mapTemp.put("TotalScore", "积分");
        mapTemp.put("TotalRank", "排名");
        vectorFormat_Host.add(mapTemp);

        // Full-table totals come straight from the unprefixed keys, with 总 as the row label.
        HashMap<String, String> mapFull = new HashMap<String, String>();
        try {
            int iFull = Integer.parseInt(map.get("goal").trim())
                    - Integer.parseInt(map.get("loseGoal").trim());
            mapFull.put("TotalFullWin", iFull + "");
        } catch (Exception e) {
            mapFull.put("TotalFullWin", "");
        }
        mapFull.put("TotalFull", "总");
        mapFull.put("TotalGame", map.get("game"));
        mapFull.put("TotalWin", map.get("winGame"));
        mapFull.put("TotalDraw", map.get("drawGame"));
        mapFull.put("TotalLose", map.get("loseGame"));
        mapFull.put("TotalGoal", map.get("goal"));
        mapFull.put("TotalLoseGoal", map.get("loseGoal"));
        mapFull.put("TotalScore", map.get("score"));
        mapFull.put("TotalRank", map.get("rank"));
        vectorFormat_Host.add(mapFull);

        // Home figures use the host-prefixed keys and are labelled 主场.
        HashMap<String, String> mapHost = new HashMap<String, String>();
        try {
            int iHost = Integer.parseInt(map.get("hostGoal").trim())
                    - Integer.parseInt(map.get("hostLoseGoal").trim());
            mapHost.put("TotalFullWin", iHost + "");
        } catch (Exception e) {
            mapHost.put("TotalFullWin", "");
        }
        mapHost.put("TotalFull", "主场");
        mapHost.put("TotalGame", map.get("hostGame"));
        mapHost.put("TotalWin", map.get("hostWinGame"));
        mapHost.put("TotalDraw", map.get("hostDrawGame"));
        mapHost.put("TotalLose", map.get("hostLoseGame"));
        mapHost.put("TotalGoal", map.get("hostGoal"));
        mapHost.put("TotalLoseGoal", map.get("hostLoseGoal"));
        mapHost.put("TotalScore", map.get("hostScore"));
        mapHost.put("TotalRank", map.get("hostRank"));
        vectorFormat_Host.add(mapHost);

        // Away figures use the away-prefixed keys and are labelled 客场.
        HashMap<String, String> mapGuest = new HashMap<String, String>();
        try {
            int iGuest = Integer.parseInt(map.get("awayGoal").trim())
                    - Integer.parseInt(map.get("awayLoseGoal").trim());
            mapGuest.put("TotalFullWin", iGuest + "");
        } catch (Exception e) {
            mapGuest.put("TotalFullWin", "");
        }
        mapGuest.put("TotalFull", "客场");
        mapGuest.put("TotalGame", map.get("awayGame"));
        mapGuest.put("TotalWin", map.get("awayWinGame"));
        mapGuest.put("TotalDraw", map.get("awayDrawGame"));
        mapGuest.put("TotalLose", map.get("awayLoseGame"));
        mapGuest.put("TotalGoal", map.get("awayGoal"));
        mapGuest.put("TotalLoseGoal", map.get("awayLoseGoal"));
        mapGuest.put("TotalScore", map.get("awayScore"));
        mapGuest.put("TotalRank", map.get("awayRank"));
        vectorFormat_Host.add(mapGuest);

        // The last-six row has no games, score or rank column, so those cells are set to empty
        // strings.
        HashMap<String, String> mapJing = new HashMap<String, String>();
        try {
            int iJing = Integer.parseInt(map.get("goal6").trim())
                    - Integer.parseInt(map.get("loseGoal6").trim());
            mapJing.put("TotalFullWin", iJing + "");
        } catch (Exception e) {
            mapJing.put("TotalFullWin", "");
        }
        mapJing.put("TotalFull", "近6场");
        mapJing.put("TotalGame", "");
        mapJing.put("TotalWin", map.get("win"));
        mapJing.put("TotalDraw", map.get("draw").trim());
        mapJing.put("TotalLose", map.get("lose"));
        mapJing.put("TotalGoal", map.get("goal6").trim());
        mapJing.put("TotalLoseGoal", map.get("loseGoal6").trim());
        mapJing.put("TotalScore", "");
        mapJing.put("TotalRank", "");
        vectorFormat_Host.add(mapJing);


        // A second header row separates the half-match figures from the full-match ones.
        HashMap<String, String> mapHalfTemp = new HashMap<String, String>();
        mapHalfTemp.put("TotalFull", "半场");
        mapHalfTemp.put("TotalGame", "赛");
        mapHalfTemp.put("TotalWin", "胜");
        mapHalfTemp.put("TotalDraw", "平");
        mapHalfTemp.put("TotalLose", "负");
        mapHalfTemp.put("TotalGoal", "得");
        mapHalfTemp.put("TotalLoseGoal", "失");
        mapHalfTemp.put("TotalFullWin", "净胜");
        mapHalfTemp.put("TotalScore", "积分");
        mapHalfTemp.put("TotalRank", "排名");
        vectorFormat_Host.add(mapHalfTemp);

        // First-half and second-half rows use their own prefixed keys, built the same way as the
        // full-match rows.
        HashMap<String, String> mapFullHalf = new HashMap<String, String>();
        try {
            int iFullHalf = Integer.parseInt(map.get("firstHalfGoal").trim())
                    - Integer.parseInt(map.get("firstHalfLoseGoal").trim());
            mapFullHalf.put("TotalFullWin", iFullHalf + "");
        } catch (Exception e) {
            mapFullHalf.put("TotalFullWin", "");
        }
        mapFullHalf.put("TotalFull", "上半场");
        mapFullHalf.put("TotalGame", "");
        mapFullHalf.put("TotalWin", map.get("firstHalfWin"));
        mapFullHalf.put("TotalDraw", map.get("firstHalfDraw").trim());
        mapFullHalf.put("TotalLose", map.get("firstHalfLose"));
        mapFullHalf.put("TotalGoal", map.get("firstHalfGoal").trim());
        mapFullHalf.put("TotalLoseGoal", map.get("firstHalfLoseGoal").trim());
        mapFullHalf.put("TotalScore", map.get("firstHalfScore"));
        mapFullHalf.put("TotalRank", map.get("firstHalfRank"));
        vectorFormat_Host.add(mapFullHalf);

        HashMap<String, String> mapFullHalf2 = new HashMap<String, String>();
        try {
            int iFullHalf2 = Integer.parseInt(map.get("secondHalfGoal").trim())
                    - Integer.parseInt(map.get("secondHalfLoseGoal").trim());
            mapFullHalf2.put("TotalFullWin", iFullHalf2 + "");
        } catch (Exception e) {
            mapFullHalf2.put("TotalFullWin", "");
        }
        mapFullHalf2.put("TotalFull", "下半场");
        mapFullHalf2.put("TotalGame", "");
        mapFullHalf2.put("TotalWin", map.get("secondHalfWin"));
        mapFullHalf2.put("TotalDraw", map.get("secondHalfDraw").trim());
        mapFullHalf2.put("TotalLose", map.get("secondHalfLose"));
        mapFullHalf2.put("TotalGoal", map.get("secondHalfGoal").trim());
        mapFullHalf2.put("TotalLoseGoal", map.get("secondHalfLoseGoal").trim());
        mapFullHalf2.put("TotalScore", map.get("secondHalfScore"));
        mapFullHalf2.put("TotalRank", map.get("secondHalfRank"));
        vectorFormat_Host.add(mapFullHalf2);

        return vectorFormat_Host;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the base resources and finishes through ActManage, then returns true so
        // the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseBase();
            ActManage.getAppManager().finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the odds-detail screen for this match, passing league, time, names, a ball type of 1
     * and the section type (2, 3 or 4 from the row click listeners). The score passed depends on
     * the bundle's status and is built from the bundle's values.
     */
    public void gotoOddsMore(int oddsType) {
        Intent intent = new Intent(this, OddsMoreUI.class);
        intent.putExtra("LeagueName", bundle.getString("leagueName"));
        intent.putExtra("matchTime", bundle.getString("matchTime"));
        intent.putExtra("hostName", hostTeamName);
        intent.putExtra("guestName", guestTeamName);
        intent.putExtra("matchBetId", matchBetId);
        intent.putExtra("bollType", 1);
        intent.putExtra(Config.oddsNum, oddsType);
        switch (bundle.getInt("matchStatus")) {
            // Statuses -1 to 4 pass host:guest plus a bracketed half score, e.g. hostScore 80 and
            // guestScore 75 give 80:75.
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
                intent.putExtra("score", bundle.getString("hostScore") + ":" + bundle.getString("guestScore"));
                intent.putExtra("halfScore", "(" + bundle.getString("hostHalfScore") + ":" + bundle.getString("guestHalfScore") + ")");
                break;
            // These statuses pass guest:host and no half score, e.g. the same scores give 75:80.
            case -50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
                intent.putExtra("score", bundle.getString("guestScore") + ":" + bundle.getString("hostScore"));
                break;
            // Any other status, including 50 and 60, passes VS and an empty half score.
            default:
                intent.putExtra("score", "VS");
                intent.putExtra("halfScore", "");
                break;
        }
        startActivity(intent);
    }
}
