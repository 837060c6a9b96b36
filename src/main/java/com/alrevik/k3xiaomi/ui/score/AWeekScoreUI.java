/*
 * Shows a week of football or basketball matches, either upcoming fixtures or finished results, in
 * a paged pull-to-refresh list. The sport (bollType), the tab (which) and the selected day
 * (whichDate, picked through index into weekLabels/weekDates) feed getData. getData queues a
 * request for one page of one day; the football or basketball handler then hides the progress view
 * and calls bindResult or bindBKResult. Those methods either replace the list (isPull true) or
 * append a page (isPull false), and show or hide the "more" footer. initSwitcher must build
 * weekLabels before getdays, initListView or any date click, because they all index those arrays.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.BKScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.ScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.DateLinearLayout;
import com.alrevik.k3xiaomi.ui.control.PopDismiss;
import com.alrevik.k3xiaomi.ui.control.PopOnClick;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchListParser;
import com.msftiygiy.utfu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * 赛事一周赛程（足球、篮球）
 */
public class AWeekScoreUI extends BaseUI implements PopOnClick, PopDismiss, XListView.IXListViewListener,
        AdapterView.OnItemClickListener, DateLinearLayout.ObserverClick {
	/**
	 * Basketball rows shown by bkScoreAdapter; created only the first time initLQ runs, so it
	 * stays null until basketball is selected.
	 */
	private Vector<BKMatchListBean.BKMatchScoreBean> bkMatchlist;
	private BKScoreListAdapter bkScoreAdapter;

    /**
     * Static, so the title chosen in initTitle is shared by every instance of this screen.
     */
    private static String TITLESTRING = "新浪比分";

    private DateLinearLayout dateLinearLayout;
    private ImageButton date_previous_btn, date_next_btn;
    private TextView date_textSwitcher;

    /**
     * weekLabels are the switcher texts from Tool.getaweek (7 requested); weekDates hold each
     * label's text before its first space and are the values sent as whichDate.
     */
    private String[] weekDates, weekLabels;

    /**
     * Day sent with every request; set from weekDates[index], or from Tool.getTomorrow for the
     * basketball schedule.
     */
    private String whichDate;
    /**
     * Remembers the isorder argument of the last initSwitcher call.
     */
    private boolean flag;
    /**
     * Today's date from Tool.getDate in yyyy-MM-dd form; every week and the basketball "tomorrow"
     * are built from it.
     */
    private String dateString;
    private LinearLayout linearDate;
    private Button dateButton;
    private TitleControl title;
    private TabBtnControl tabBtn;
    private TabBtnControlAdapter.TabClickable tabClick;
    private BKMatchListBean bKMatchListBean;
    private MatchListBean matchListBean;
    private XListView listView;
    private Vector<MatchListBean.MatchScoreBean> matchlist;
    private ScoreListAdapter scoreAdapter;

    /**
     * Replaced in initZQ and initLQ, because basketball labels its first tab differently.
     */
    private String[] tabBtStrings = {"一周赛程", "一周完场比分"};
    /**
     * Indexed by bollType, so position 0 is football and 1 is basketball for both the title and
     * the sport popup.
     */
    String[] titleStrings = {"足球比分", "篮球比分"};
    String[] zcStrings = {"北单", "竞足", "足彩"};
    // 标志变量
    private int bollType = 0; // 球类型：0足球、1篮球
    /**
     * Position in weekLabels/weekDates; the arrow handlers keep it within 0..6, matching the 7
     * days requested from Tool.getaweek.
     */
    private int index = 0; // 记录日期变化
    private int which = 5; // 赛事类型：4完场比分、5赛程
    private boolean dialogFlag = true; // ListView标志变量

    // 分页处理变量
    private int pageSize = 8; // ListView每页数据条数
    /**
     * True means the next successful response replaces the list (refresh, date or tab change);
     * false means it is appended as a further page.
     */
    private boolean isPull = false;
    /**
     * One-based page requested from the server; after a successful response it is overwritten with
     * the page number the server reports.
     */
    private int pageNumber = 1;
    /**
     * Rows already covered by loaded pages, computed in onLoadMore as pageNumber * pageSize.
     */
    private int PNMax = 0;
    /**
     * Total row count reported by the server (tp); compared with pageNumber * pageSize to decide
     * whether more pages exist.
     */
    private int totalCount = 0;
    private boolean isShow = false; // 时间标志控件是否展示

    /**
     * Handles basketball responses; getData passes it with no parser, so the raw response message
     * is parsed here.
     */
    private Handler jsonParserHandler = new BaseNetHandler(this) {
        public void handleFirst() {
            // Ends any pull-to-refresh or load-more animation before the result is bound.
            onLoad();
            if (netDialog != null) {
                netDialog.setVisibility(View.GONE);
            }
        }

        public void handleBean(int action, BaseBean baseBean) {// netId
            // Parses the response text into a BKMatchListBean; the action id is not checked here.
            bKMatchListBean = BKMatchListParser.getBean(baseBean.getRespMesg());
            bindBKResult();
        }

        @Override
        public void handleBeanNull() {
            // When no bean arrives, pageNumber is stepped back one so the page counter does not
            // stay ahead of what was actually loaded.
            super.handleBeanNull();
            pageNumber--;
            Tool.toastCustom(context, context.getString(R.string.aicaibf_search_nodate));
        }

    };
    /**
     * Handles football responses, which MatchListParser has already turned into a MatchListBean.
     */
    private Handler matchListParserHandler = new BaseNetHandler(this) {
        public void handleBean(int action, BaseBean baseBean) {// netId
            // 7 is the request id that getData passes for both sports, so only that request is
            // bound.
            if (action == 7) {
                matchListBean = (MatchListBean) baseBean;
                bindResult();
            }
        }

        public void handleFirst() {
            onLoad(); //停止异步加载
            if (netDialog != null) {
                netDialog.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Full-screen progress view; shown by getData and the date and tab handlers, hidden in each
     * handler's handleFirst.
     */
    private CustomProgress netDialog;
    /**
     * Main-thread handler used to post the refresh and load-more work.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBase is paired with releaseBase in finish.
        initBase();
        dateString = Tool.getDate("yyyy-MM-dd", this);
        // Starts with the sport last chosen, which PopOnClickZL also writes back to Config.
        bollType = Config.bollType;
        mHandler = new Handler();
        setContentView(R.layout.aicaibf_score_week_ui);

        // 实例化数据容器
        matchlist = new Vector<MatchListBean.MatchScoreBean>();

        title = (TitleControl) this.findViewById(R.id.title_score_week);
        tabBtn = (TabBtnControl) this.findViewById(R.id.tab_score_week);
        listView = (XListView) this.findViewById(R.id.list_score_week);
        // Football adapter; initZQ replaces it whenever football is shown.
        scoreAdapter = new ScoreListAdapter(this, false, true);
        linearDate = (LinearLayout) findViewById(R.id.linearDate);
        dateButton = (Button) findViewById(R.id.week_date);
        date_previous_btn = (ImageButton) findViewById(R.id.date_previous_btn);
        date_next_btn = (ImageButton) findViewById(R.id.date_next_btn);
        date_textSwitcher = (TextView) findViewById(R.id.date_textSwitcher);
        dateLinearLayout = (DateLinearLayout) findViewById(R.id.dateLinearLayout);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);

        dateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isShow = !isShow;
                // Shifts the list down by the date strip's height while the strip is open, so the
                // strip does not cover the first rows. Example: a strip 120 pixels high lays the
                // list out from y 120 to its height plus 120; closing it puts the list back at 0.
                listView.layout(0, isShow ? dateLinearLayout.getHeight() : 0, listView.getWidth(), listView.getHeight()
                        + (isShow ? dateLinearLayout.getHeight() : 0));
                dateLinearLayout.setVisibility(!isShow ? View.INVISIBLE : View.VISIBLE);
            }
        });
        initTitle();
        initTabBtn();
        // With no current date there is no week to build, so no list is set up and nothing is
        // requested.
        if (!dateString.equals("")) {
            // Builds the forward-ordered week first, because getdays, initListView and
            // dateLinearLayout.setText all read weekLabels/weekDates.
            initSwitcher(dateString, true);
            getdays();
            initListView();
        } else {
            Toast.makeText(this, "请检查网络状态", Toast.LENGTH_SHORT).show();
        }

    }

    private void initListView() {
        // Each branch attaches an adapter and sends the first request for the current sport.
        switch (bollType) {
            case 0:
                initZQ();
                break;
            case 1:
                initLQ();
            default:
                break;
        }
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        // The popup date strip shows the same days as the arrow switcher, and dateClick reports
        // back the chosen position.
        dateLinearLayout.setText(weekDates);
        dateLinearLayout.setObserver(this);
    }

    /**
     * Builds the URL for one page of the given tab type and day, then queues it on netHttpClient.
     * The day is converted with Tool.getMillisecond before being put into the URL. Both sports use
     * request id 7, and each sport routes the answer to its own handler.
     */
    private void getData(int whiches, String whichDate) {
        NetHttpParam netParam = null;
        String dateStringSecond = Tool.getMillisecond(whichDate);
        String urlString;
        switch (bollType) {
            case 0:
                // While dialogFlag is true the current rows are wiped and the progress view is
                // shown. Refresh and load more set it to false, so their existing rows stay
                // visible while loading.
                if (dialogFlag) { // 下拉刷新标志 不执行此操作
                    // 清空一次数据，防止数据累加
                    scoreAdapter.getList().clear();
                    scoreAdapter.notifyDataSetChanged();
                    netDialog.setVisibility(View.VISIBLE);
                }
                urlString = InterfaceUtil.getMatchOrderByDayURL(whiches, dateStringSecond, pageNumber, pageSize);
                MatchListParser matchListParser = new MatchListParser();
                netParam = new NetHttpParam(this, urlString, matchListParser, matchListParserHandler, 7);
                break;
            case 1:
                if (dialogFlag) {
                    netDialog.setVisibility(View.VISIBLE);
                    bkScoreAdapter.getList().clear();
                    bkScoreAdapter.notifyDataSetChanged();
                }

                urlString = InterfaceUtil.getBKMatchOrderByDayURL(whiches, dateStringSecond, pageNumber, pageSize);
                // A null parser leaves parsing to jsonParserHandler.handleBean.
                netParam = new NetHttpParam(this, urlString, null, jsonParserHandler, 7);
                break;
            default:
                break;
        }
        netHttpClient.addNet(netParam);
    }

    /**
     * Applies a basketball response. A "not logged in" message sends the user to LoginUI and
     * closes this screen. A success code appends the page (after clearing on isPull) and updates
     * paging. A failure code shows the server's message, and a null bean shows a network error.
     */
    private void bindBKResult() {
        String respCode;
        String respMSG;
        if (bKMatchListBean != null) {
            respCode = bKMatchListBean.getRespCode();
            respMSG = bKMatchListBean.getRespMesg();
            if (respMSG.equals("用户未登录")) {
                Tool.toastCustom(context, "请重新登录!");
                ActManage.gotoAct(this, LoginUI.class, Config.fromWhere, 0);
                finish();
            } else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {

                // A refresh, date or tab change must not stack the new day's rows under the old
                // ones.
                if (isPull) {
                    bkMatchlist.clear();
                }

                try {
                    // get(0) throws when the returned list is empty. The catch below then hides
                    // the footer, so an empty day shows no "more" link.
                    if (bKMatchListBean.getMatchScoreList().get(0) != null) {
                        Vector<BKMatchListBean.BKMatchScoreBean> vector = bKMatchListBean.getMatchScoreList();
                        totalCount = bKMatchListBean.getTp();
                        pageNumber = bKMatchListBean.getPn();
                        // Example: tp 20, pn 2, pageSize 8 gives 16 < 20, so "查看更多" is shown. With
                        // pn 3, 24 >= 20, so the footer is hidden.
                        if (totalCount <= pageNumber * pageSize) { // 判断是否可继续加载更多
                            listView.setFootGone();
                        } else {
                            listView.setFootNomal("查看更多");
                        }
                        bkMatchlist.addAll(vector);
                        bkScoreAdapter.addList(bkMatchlist);
                        // For a logged-in user, the focus count in the response is forwarded
                        // through ActManage.sendAttention; a count that is missing or not a number
                        // is ignored.
                        if (Tool.isLogin()) {
                            try {
                                String focusString = bKMatchListBean.getFocusCountString();
                                int count = Integer.parseInt(focusString);
                                ActManage.sendAttention(this, count);
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                    listView.setFootGone();
                }
                bkScoreAdapter.notifyDataSetChanged();
            } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                Tool.toastCustom(context, respMSG);
            }
        } else {
            Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
        }

    }

    /**
     * Football counterpart of bindBKResult. It also notifies the adapter right after a clear,
     * empties the adapter when the first row is null, and on a failure code shows a fixed error
     * string instead of the server message.
     */
    private void bindResult() {
        String respCode;
        if (matchListBean != null) {
            respCode = matchListBean.getRespCode();
            String respMSG = matchListBean.getRespMesg();
            if (respMSG.equals("用户未登录")) {
                Tool.toastCustom(context, "请重新登录!");
                ActManage.gotoAct(this, LoginUI.class, Config.fromWhere, 0);
                finish();
            } else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {

                if (isPull) {
                    matchlist.clear();
                    scoreAdapter.notifyDataSetChanged();
                }

                try {
                    if (matchListBean.getMatchScoreList().get(0) != null) {
                        Vector<MatchListBean.MatchScoreBean> vector = matchListBean.getMatchScoreList();
                        totalCount = matchListBean.getTp();
                        pageNumber = matchListBean.getPn();
                        if (totalCount <= pageNumber * pageSize) { // 判断是否可继续加载更多
                            listView.setFootGone();
                        } else {
                            listView.setFootNomal("查看更多");
                        }
                        matchlist.addAll(vector);
                        // Hands the adapter the accumulated list, which is how a freshly created
                        // adapter from initZQ gets its rows.
                        scoreAdapter.addList(matchlist);
                    } else {
                        scoreAdapter.clearList();
                        listView.setFootGone();
                    }
                } catch (Exception e) {
                    listView.setFootGone();
                }
                scoreAdapter.notifyDataSetChanged();
            } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                Tool.toastCustom(context, context.getString(R.string.aicaibf_getDataError));
            }
        } else {
            Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
        }
    }

    /**
     * Example: a label "A B" yields "A"; a label without a space is kept whole. weekLabels must be
     * set before this runs.
     */
    private void getdays() {
        weekDates = new String[weekLabels.length];
        for (int i = 0; i < weekDates.length; i++) {
            weekDates[i] = weekLabels[i].split(" ")[0];
        }
    }

    /**
     * isorder true sets up a forward week: the left arrow lowers index and the right arrow raises
     * it. isorder false sets up the other ordering from Tool.getaweek, and there the left arrow
     * raises index and the right arrow lowers it. Each call replaces both arrow listeners and
     * leaves index as the caller set it.
     */
    private void initSwitcher(String dateString, boolean isorder) {
        if (!dateString.equals("")) {
            flag = isorder;
            if (isorder) {
                weekLabels = Tool.getaweek(dateString, isorder, 7, false);
                date_textSwitcher.setText(weekLabels[index]);
                getdays();
                whichDate = weekDates[index];
                date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_enable);
                date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                date_previous_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Any day change restarts at page 1 and replaces the list.
                        isPull = true;
                        pageNumber = 1; // 日期变换，页码默认为1

                        // At the first day the arrow only redraws its disabled look and sends no
                        // request.
                        if (index <= 0) {
                            date_previous_btn
                                    .setBackgroundResource(R.drawable.aicaibf_date_left_enable);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            index = 0;
                        } else {
                            netDialog.setVisibility(View.VISIBLE);
                            date_previous_btn
                                    .setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            index--;
                            whichDate = weekDates[index];
                            date_textSwitcher.setText(
                                    weekLabels[index]);
                            getData(which, whichDate);
                        }
                    }
                });
                date_next_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isPull = true;
                        pageNumber = 1; // 日期变换，页码默认为1

                        // Index 6 is the last of the 7 days, so the right arrow stops there.
                        if (index >= 6) {
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
                            date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            index = 6;
                        } else {

                            netDialog.setVisibility(View.VISIBLE);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            index++;
                            whichDate = weekDates[index];
                            date_textSwitcher.setText(
                                    weekLabels[index]);

                            getData(which, whichDate);
                        }
                    }
                });

            } else {
                // Used for the finished-results tab; this starts at index 0 with the right arrow
                // shown disabled, because its end of the week is index 0.
                weekLabels = Tool.getaweek(dateString, isorder, 7, false);
                date_textSwitcher.setText(
                        weekLabels[index]);
                getdays();
                whichDate = weekDates[index];
                date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
                date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                date_previous_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isPull = true;
                        pageNumber = 1; // 日期变换，页码默认为1

                        // In this ordering the left arrow walks toward index 6 and stops there.
                        if (index >= 6) {
                            date_previous_btn
                                    .setBackgroundResource(R.drawable.aicaibf_date_left_enable);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            index = 6;
                        } else {
                            netDialog.setVisibility(View.VISIBLE);
                            date_previous_btn
                                    .setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            index++;
                            whichDate = weekDates[index];
                            date_textSwitcher.setText(
                                    weekLabels[index]);

                            getData(which, whichDate);
                        }
                    }
                });
                date_next_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        isPull = true;
                        pageNumber = 1; // 日期变换，页码默认为1
                        // In this ordering the right arrow walks back toward index 0 and stops
                        // there.
                        if (index <= 0) {
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_enable);
                            date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            index = 0;
                        } else {
                            netDialog.setVisibility(View.VISIBLE);
                            date_next_btn.setBackgroundResource(R.drawable.aicaibf_date_right_btn);
                            date_previous_btn.setBackgroundResource(R.drawable.aicaibf_date_left_btn);
                            index--;
                            whichDate = weekDates[index];
                            date_textSwitcher.setText(
                                    weekLabels[index]);

                            getData(which, whichDate);
                        }
                    }
                });

            }
        }
    }

    /*
     * 处理tab按键点击事件
     */
    private void initTabBtn() {
        // Switching tabs always restarts at page 1 on the first day of the rebuilt week and
        // replaces the list.
        tabClick = new TabBtnControlAdapter.TabClickable() {

            public void tabClick(int preIndex, int selIndex) {
                isPull = true;
                pageNumber = 1; // 日期变换，页码默认为1
                switch (selIndex) {
                    case 0:
                        which = 5;
                        index = 0;
                        // The basketball schedule has no date switcher; it always loads the day
                        // after dateString.
                        if (bollType == 1) {
                            linearDate.setVisibility(View.GONE);
                            whichDate = Tool.getTomorrow(dateString);
                            break;
                        } else {
                            initSwitcher(dateString, true);
                        }
                        break;
                    case 1:
                        which = 4;
                        index = 0;
                        linearDate.setVisibility(View.VISIBLE);
                        // The results tab shows the switcher in the reverse ordering for both
                        // sports.
                        initSwitcher(dateString, false);
                        break;

                }
                // Closes the popup date strip so it does not show days from the previous tab.
                if (isShow) {
                    isShow = false;
                    dateLinearLayout.setVisibility(View.INVISIBLE);
                }
                netDialog.setVisibility(View.VISIBLE);
                // Refreshes the strip with the rebuilt weekDates before requesting the new data.
                dateLinearLayout.setText(weekDates);
                getData(which, whichDate);

            }

            public void sameClick(int selIndex) {
            }

        };
        tabBtn.initView(2, tabBtStrings, tabClick);

    }

    /**
     * Sets the title for the current sport and installs PopOnClickZL as the handler for the
     * sport-switch popup.
     */
    private void initTitle() {
        TITLESTRING = titleStrings[bollType];
        title.bindViewSwitchBack(TITLESTRING, this, titleStrings,
                new PopOnClickZL());
        // Back in the title bar does the same as the hardware back key in onKeyDown: show the
        // center UI and finish this activity.
        title.btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActManage.showCenterUI(context, 1);
                ActManage.getAppManager().finishActivity(AWeekScoreUI.this);

            }
        });
    }

    @Override
    public void popDismiss() {

    }

    @Override
    public void popItemClick(int curItemIndex) {
        netDialog.setVisibility(View.VISIBLE); // 每次改变日期，需刷新一次LisView
        isPull = true;
        pageNumber = 1; // 日期变换，页码默认为1
        if (flag) {

            index = curItemIndex;
            date_textSwitcher.setText(
                    weekLabels[curItemIndex]);
            whichDate = weekDates[curItemIndex];
        } else {
            index = curItemIndex;
            date_textSwitcher.setText(
                    weekLabels[curItemIndex]);
            whichDate = weekDates[curItemIndex];
        }
        getData(which, whichDate);

    }

    private class PopOnClickZL implements PopOnClick {
        public void popItemClick(int curItemIndex) {
            // Writes the ball type to Config as well, so the choice is kept beyond this screen.
            // The first tab, the schedule, is shown again: initLQ and initZQ rebuild the tabs and
            // adapter, and reload.
            bollType = Config.bollType = curItemIndex;
            which = 5;
            index = 0;
            if (curItemIndex == 1) {
                initLQ();
            } else {
                // Football needs the forward week rebuilt here because initZQ requests whichDate
                // as it stands; initLQ sets its own day.
                initSwitcher(dateString, true);
                dateLinearLayout.setText(weekDates);
                initZQ();
            }
            title.setTitleTxt(titleStrings[curItemIndex]);
            // Prints the new sport index to standard output.
            System.out.println(Config.bollType);
        }
    }

    /**
     * Shows football: date switcher visible, football tab labels, a new ScoreListAdapter, then the
     * first request. The list object is created only once and is handed to a later adapter by
     * bindResult through addList.
     */
    private void initZQ() {
        linearDate.setVisibility(View.VISIBLE);
        index = 0;
        tabBtStrings = new String[]{"一周赛程", "一周完场比分"};
        tabBtn.initView(2, tabBtStrings, tabClick);
        scoreAdapter = new ScoreListAdapter(this, false, true);
        if (matchlist == null) {
            matchlist = new Vector<MatchListBean.MatchScoreBean>();
            scoreAdapter.addList(matchlist);
        }
        listView.setAdapter(scoreAdapter);
        getData(which, whichDate);
    }

    /**
     * Shows basketball: no date switcher, basketball tab labels, a new BKScoreListAdapter, and a
     * request for the day after dateString.
     */
    private void initLQ() {
        linearDate.setVisibility(View.GONE);
        index = 0;
        tabBtStrings = new String[]{"赛程预告", "一周完场比分"};
        tabBtn.initView(2, tabBtStrings, tabClick);

        bkScoreAdapter = new BKScoreListAdapter(this, false);

        if (bkMatchlist == null) {
            // 实例化数据容器
            bkMatchlist = new Vector<BKMatchListBean.BKMatchScoreBean>();
            bkScoreAdapter.addList(bkMatchlist);
        }
        listView.setAdapter(bkScoreAdapter);
        whichDate = Tool.getTomorrow(dateString);

        getData(which, whichDate);
    }

    @Override
    public void finish() {
        // Base resources are released before the activity finishes, whichever path closes it.
        releaseBase();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActManage.showCenterUI(context, 1);
            ActManage.getAppManager().finishActivity(this);
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the same tab and day; isPull true makes the bind step
        // replace the rows.
        mHandler.post(new Runnable() {
            public void run() {
                if (isShow) {
                    isShow = false;
                    dateLinearLayout.setVisibility(View.INVISIBLE);
                }
                dialogFlag = false;
                isPull = true;
                pageNumber = 1;
                getData(which, whichDate);
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Example: page 1, pageSize 8, tp 20 gives PNMax 8 < 20, so page 2 is requested with
        // isPull false and appended. When tp is not above PNMax, the loaders stop and the footer
        // is hidden without a request.
        mHandler.post(new Runnable() {
            public void run() {
                if (isShow) {
                    isShow = false;
                    dateLinearLayout.setVisibility(View.INVISIBLE);
                }
                dialogFlag = false;
                PNMax = pageNumber * pageSize;
                if (totalCount > PNMax) { // 判断是否可继续加载更多
                    pageNumber += 1;
                    isPull = false;// 翻页标志将不会是新数据
                    getData(which, whichDate);
                } else {
                    onLoad();
                    listView.setFootGone();
                }
            }
        });
    }

    /**
     * Called from both handlers' handleFirst and when no further page exists; stops both list
     * animations and stamps the current time as the last refresh.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        String date = sdf2.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clickedPosition, long id) {
        try {
            int position;
            if (clickedPosition > 0) {
                position = clickedPosition - 1;
            } else {
                position = 0;
            }

            Bundle bundle = new Bundle();

            switch (bollType) {
                case 0: {

                    gotoMatchDetailUI(bundle, position);

                    break;
                }
                case 1: {

                    gotoBKMatchDetailUI(bundle, position);

                    break;
                }

                default:
                    break;
            }

        } catch (Exception e) {
        }

    }

    /**
     * Copies the chosen basketball row into the bundle read by BKMatchDetailUI; away-team values
     * are stored under the guest keys.
     */
    private void gotoBKMatchDetailUI(Bundle bundle, int position) {
        bundle.putString("matchBetId", bkMatchlist.get(position).getMatchBetId());
        bundle.putString("leagueName", bkMatchlist.get(position).getLeagueName());
        bundle.putString("matchTime", bkMatchlist.get(position).getMatchTime());
        bundle.putString("onTime", bkMatchlist.get(position).getOnTime());
        bundle.putString("quarters", bkMatchlist.get(position).getQuarters());
        bundle.putString("hostTeamName", bkMatchlist.get(position).getHostTeamName());
        bundle.putString("hostRank", bkMatchlist.get(position).getHostRank());
        bundle.putString("guestTeamName", bkMatchlist.get(position).getAwayTeamName());
        bundle.putString("guestRank", bkMatchlist.get(position).getAwayRank());

        bundle.putString("hostScore", bkMatchlist.get(position).getHostScore());
        bundle.putString("guestScore", bkMatchlist.get(position).getAwayScore());
        bundle.putString("minOdd", bkMatchlist.get(position).getMinOdd());
        bundle.putString("hostQScore", bkMatchlist.get(position).getHostQScore());
        bundle.putString("awayQScore", bkMatchlist.get(position).getAwayQScore());

        bundle.putInt("matchStatus", bkMatchlist.get(position).getMatchStatus());
        bundle.putString("leagueType", bkMatchlist.get(position).getLeagueType());
        bundle.putString("awayTeamId", bkMatchlist.get(position).getAwayTeamId());
        bundle.putString("hostTeamId", bkMatchlist.get(position).getHostTeamId());
        bundle.putInt("isFoucs", bkMatchlist.get(position).getFocusState());
        Tool.gotoAct(context, BKMatchDetailUI.class, "bundleKey", bundle);
    }

    /**
     * Copies the chosen football row into the bundle for MatchDetailUI; leagueType is turned into
     * a string by concatenation.
     */
    private void gotoMatchDetailUI(Bundle bundle, int position) {
        bundle.putString("matchBetId", matchlist.get(position).getMatchBetId());
        bundle.putString("leagueName", matchlist.get(position).getLeagueName());
        bundle.putString("matchTime", matchlist.get(position).getMatchTime());
        bundle.putString("onTime", matchlist.get(position).getOnTime());
        bundle.putString("hostRank", matchlist.get(position).getHostRank());
        bundle.putString("hostTeamName", matchlist.get(position).getHostTeamName());
        bundle.putString("hostHalfScore", matchlist.get(position).getHostHalfScore());
        bundle.putString("guestHalfScore", matchlist.get(position).getGuestHalfScore());
        bundle.putString("hostScore", matchlist.get(position).getHostScore());
        bundle.putString("guestScore", matchlist.get(position).getGuestScore());
        bundle.putString("guestTeamName", matchlist.get(position).getGuestTeamName());
        bundle.putString("guestRank", matchlist.get(position).getGuestRank());
        bundle.putString("letPoint", matchlist.get(position).getLetPoint());
        bundle.putString("leagueType", matchlist.get(position).getLeagueType() + "");
        bundle.putInt("matchStateIndex", matchlist.get(position).getMatchStateIndex());
        bundle.putString("matchStateDesc", matchlist.get(position).getMatchStateDesc());
        bundle.putInt("isFoucs", matchlist.get(position).getFocusState());
        Tool.gotoAct(context, MatchDetailUI.class, "bundleKey", bundle);
    }

    @Override
    public void dateClick(int index) {
        isShow = !isShow;
        dateLinearLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        netDialog.setVisibility(View.VISIBLE); // 每次改变日期，需刷新一次LisView
        isPull = true;
        pageNumber = 1; // 日期变换，页码默认为1
        if (flag) {
            this.index = index;
            date_textSwitcher.setText(
                    weekLabels[index]);
            whichDate = weekDates[index];
        } else {
            this.index = index;
            date_textSwitcher.setText(
                    weekLabels[index]);
            whichDate = weekDates[index];
        }
        getData(which, whichDate);
    }
}
