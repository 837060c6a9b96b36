/*
 * Shows a paged match-score list for football (bollType 0) or basketball (bollType 1), paged by PN
 * and PS. Tab clicks set the status filter `which` and reload the list. The title's right button
 * opens the league search with the leagues of the last response, and the search result switches
 * the screen into filter mode through onActivityResult. initURLandParam builds the request URL
 * from which, filterflag, PN and PS, and bindResult merges each response into the shared list and
 * updates paging and the focus count. Item handlers pass the chosen match to a detail screen, and
 * the lottery entries open TuijianActivity with a type code.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velteren.basedata.BaseBean;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.ListBaseUI;
import com.alrevik.k3xiaomi.ui.TuijianActivity;
import com.alrevik.k3xiaomi.ui.adapter.BKScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.ScoreListAdapter;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchListParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 赛程列表
 */
public class ScoreListUI extends ListBaseUI implements View.OnClickListener {
    // 赛事状态筛选
    private static final int MATCH_ALL = 0; // 全部
    /**
     * Values 0 to 3 line up with the tab positions in tabBtStrings and are sent as the status
     * argument of getMatchURL and getBKMatchURL through which.
     */
    private static final int MATCH_ING = 1; // 比赛中
    private static final int MATCH_WILL = 2; // 未开始
    private static final int MATCH_ED = 3; // 已结束
    /**
     * Passed as the status argument of both filter URL builders instead of which.
     */
    private static final int MATCH_FILTER = 6;// 筛选页面
    /**
     * Current status filter; it is also sent to the league search, so the search keeps the status
     * of the list it was opened from.
     */
    private int which = 0;// 筛选类型
    /**
     * Starts at 1 and is replaced by the value returned from the search screen.
     */
    private int filterType = 1;// 分组筛选类型

    /**
     * Holds the last parsed response for each sport; the title button reads its league list, so it
     * stays null until the first bind.
     */
    private BKMatchListBean bkMatchListBean;
    private MatchListBean matchListBean;

    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
        }
    };

    // 彩种
    View kaijiangView;
    LinearLayout dlt, fc3d, p3, p5, ssq;

    @Override
    protected void initText() {
        // Indexed by bollType in initTitle: index 0 gives the football title, index 1 the
        // basketball title.
        titleStrings = new String[]{"竞彩足球", "竞彩篮球"};
        zcStrings = new String[]{"北单", "竞足", "足彩"};
        // Positions 0 to 3 match MATCH_ALL through MATCH_ED; position 4 opens AWeekScoreUI instead
        // of loading a list.
        tabBtStrings = new String[]{"全部", "进行中", "未开始", "已结束", "更多"};
    }

    @Override
    protected void initView() {
        setContentView(R.layout.aicaibf_score_ui);
        title = (TitleControl) findViewById(R.id.title_score);
        // 开奖号码
        kaijiangView = LayoutInflater.from(this).inflate(R.layout.fragment_kaijiang, null);
        // The lottery entries are looked up inside the inflated kaijiangView, not in the activity
        // layout.
        dlt = (LinearLayout) kaijiangView.findViewById(R.id.dlt);
        fc3d = (LinearLayout) kaijiangView.findViewById(R.id.fc3d);

        p3 = (LinearLayout) kaijiangView.findViewById(R.id.p3);
        p5 = (LinearLayout) kaijiangView.findViewById(R.id.p5);
        ssq = (LinearLayout) kaijiangView.findViewById(R.id.ssq);

        listView = (XListView) findViewById(R.id.list_score);
        tabBtn = (TabBtnControl) findViewById(R.id.tab_score);
        layoutContener = (LinearLayout) findViewById(R.id.layoutContener);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        layoutContener.setVisibility(View.GONE);

        dlt.setOnClickListener(this);
        fc3d.setOnClickListener(this);
        p3.setOnClickListener(this);
        p5.setOnClickListener(this);
        ssq.setOnClickListener(this);
        // The base setup is called only after listView, tabBtn, layoutContener and netDialog have
        // been assigned above.
        super.initView();
    }

    protected void getIntents() {

    }

    @Override
    protected void initTitle() {
        // 模块标题
        bollType = Config.bollType;
        // Config.bollType is static and is written by initZQ and initLQ, so the title follows
        // whichever sport was set last.
        TITLESTRING = titleStrings[bollType];
        if (bollType == 0) {
        }
        // The right button is the way to the league filter (its listener below), so it is shown.
        title.bindView(TITLESTRING, this, true, true);
        title.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the league names of the last response so the search screen can offer them;
                // an empty string is sent instead when no data has arrived yet or a filter is
                // already in force.
                switch (bollType) {
                    case 0:
                        if (matchListBean == null) {
                            Tool.gotoSeach(ScoreListUI.this, "", which);
                        } else if (filterflag) {
                            Tool.gotoSeach(ScoreListUI.this, "", which);
                        } else
                            Tool.gotoSeach(ScoreListUI.this, matchListBean.getLeagueNameListString(), which);
                        break;
                    case 1:
                        if (bkMatchListBean == null || filterflag) {
                            Tool.gotoSeach(ScoreListUI.this, "", which);
                        } else {
                            // Basketball sends its league list as a JSON string, while football
                            // sends a plain name list string.
                            Tool.gotoSeach(ScoreListUI.this, bkMatchListBean.getLeagueListJsonString(), which);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any non-null result turns on filter mode, and a missing FILTERTYPE extra falls back
            // to 1. The refresh that follows makes initURLandParam choose the filter URL.
            filterType = data.getIntExtra(ActManage.FILTERTYPE, 1);
            filterString = data.getStringExtra(ActManage.FILTERSTRING);
            filterflag = true;
            dialogFresh();
        }
    }

    @Override
    protected void initTabBtn() {
        tabClick = new TabBtnControlAdapter.TabClickable() {

            @Override
            public void tabClick(int preIndex, int selIndex) {
                // Every tab switch reloads from page 1, replaces the list contents through isPull
                // and leaves filter mode.
                isPull = true;
                filterflag = false;
                dialogFlag = true;
                PN = 1;
                switch (selIndex) {
                    case MATCH_ALL:
                        which = MATCH_ALL;
                        getData(bollType);
                        break;
                    case MATCH_ING:
                        which = MATCH_ING;
                        getData(bollType);
                        break;
                    case MATCH_WILL:
                        which = MATCH_WILL;
                        getData(bollType);
                        break;
                    case MATCH_ED:
                        which = MATCH_ED;
                        getData(bollType);
                        break;
                    case 4:
                        // which takes the index of the tab shown before "more", so the status
                        // filter is kept; for example, pressing "more" from "not started" leaves
                        // which at 2.
                        which = preIndex;
                        ActManage.gotoAct(ScoreListUI.this, AWeekScoreUI.class);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void sameClick(int selIndex) {
                // On a second tap, index 4 reopens the week screen. Any other tab resets paging
                // and replays tabClick with preIndex equal to selIndex, which forces a reload of
                // the same status.
                if (selIndex == 4)// 第五个按钮
                    ActManage.gotoAct(ScoreListUI.this, AWeekScoreUI.class);
                else {
                    PN = 1;
                    isPull = true;
                    filterflag = false;
                    dialogFlag = true;
                    which = selIndex;
                    tabClick.tabClick(which, selIndex);
                }
            }

        };

        tabBtn.initView(tabBtStrings.length, tabBtStrings, tabClick);
    }

    @Override
    protected int initURLandParam(int bollType) {
        // The same list key is returned for both sports.
        int listkey = 33;
        switch (bollType) {
            case 0:// 竞彩足球
                // Filter mode ignores which and playType and builds the request from filterType
                // and filterString with the MATCH_FILTER status.
                if (filterflag)
                    urlString = InterfaceUtil.getMatchOrderByFilterURL(MATCH_FILTER, filterType, filterString, PN, PS);
                else
                    urlString = InterfaceUtil.getMatchURL(which, playType, PN, PS);

                listParser = new MatchListParser();
                break;
            case 1:// 竞彩篮球
                if (filterflag)
                    urlString = InterfaceUtil.getBKMatchOrderByFilterURL(MATCH_FILTER, filterType, filterString, PN, PS);
                else
                    urlString = InterfaceUtil.getBKMatchURL(which, PN, PS);
                // No list parser is set for basketball, because bindResult builds the basketball
                // bean itself from the message text of baseBean.
                listParser = null;
                break;
            default:
                break;
        }
        return listkey;
    }

    @Override
    protected void bindResult(int returnCode, BaseBean baseBean) {
        switch (bollType) {
            case 0:// 足球
                // The football response is cast directly, and a null bean is reported below as a
                // network error.
                matchListBean = (MatchListBean) baseBean;
                if (matchListBean != null) {
                    String respCode = matchListBean.getRespCode();
                    String respMSG = matchListBean.getRespMesg();
                    // The message is checked before the code: the not-logged-in message shows a
                    // re-login toast and closes the screen.
                    if (respMSG.equals("用户未登录")) {
                        Tool.toastCustom(context, "请重新登录!");
                        finish();
                        return;
                    }
                    if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                        // When isPull is set the response replaces the list; otherwise it is
                        // appended as the next page.
                        if (isPull)
                            list.clear();
                        try {
                            // get(0) throws on an empty vector, so an empty page goes to the catch
                            // block, which hides the footer and resets the attention count to 0.
                            if (matchListBean.getMatchScoreList().get(0) != null) {
                                Vector<MatchListBean.MatchScoreBean> vector = matchListBean.getMatchScoreList();
                                TP = matchListBean.getTp();
                                PN = matchListBean.getPn();
                                // TP is the total and PN is the page the server reports. For
                                // example, with TP=45 and PS=15, PN=3 gives 45<=45 and hides the
                                // footer, while PN=2 gives 45>30 and offers more.
                                if (TP <= PN * PS)
                                    listView.setFootGone();
                                else
                                    listView.setFootNomal("查看更多");
                                list.addAll(vector);
                                // The text before the first space in the first match's time is
                                // stored under the TODAY key.
                                dateString = vector.get(0).getMatchTime().split(" ")[0];
                                Tool.setSharedData(this, "TODAY", dateString);
                                ((ScoreListAdapter) adapter).addList(list);
                                // The focus count is only sent when the user is logged in; an
                                // unparsable count is ignored and no attention update is sent.
                                if (Tool.isLogin()) {
                                    try {
                                        String nums = matchListBean.getFocusCountString();
                                        int num = Integer.parseInt(nums);
                                        ActManage.sendAttention(this, num);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (which == MATCH_ING) {
                            }
                            listView.setFootGone();
                            ActManage.sendAttention(this, 0);
                        }
                        // This runs on both the success path and the empty-page path, so a cleared
                        // list is redrawn as well.
                        adapter.notifyDataSetChanged();
                    } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                        Tool.toastCustom(context, respMSG);
                        ActManage.sendAttention(this, 0);
                    }
                } else {
                    Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
                    ActManage.sendAttention(this, 0);
                }
                break;
            case 1:// 篮球
                // The bean is parsed from the raw message text, and a null parse result is treated
                // as a network error.
                bkMatchListBean = BKMatchListParser.getBean(baseBean.getRespMesg());
                if (bkMatchListBean != null) {
                    String respCode = bkMatchListBean.getRespCode();
                    String respMSG = bkMatchListBean.getRespMesg();
                    if (respMSG.equals("用户未登录")) {
                        Tool.toastCustom(context, "请重新登录!");
                        finish();
                        return;
                    }
                    if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                        if (isPull)
                            list.clear();
                        try {
                            // The same empty-page rule applies as for football: an empty vector
                            // throws at get(0) and ends in the catch block.
                            if (bkMatchListBean.getMatchScoreList().get(0) != null) {
                                Vector<BKMatchListBean.BKMatchScoreBean> vector = bkMatchListBean.getMatchScoreList();
                                TP = bkMatchListBean.getTp();
                                PN = bkMatchListBean.getPn();
                                if (TP <= PN * PS)
                                    listView.setFootGone();
                                else
                                    listView.setFootNomal("查看更多");
                                list.addAll(vector);
                                dateString = vector.get(0).getMatchTime().split(" ")[0];
                                Tool.setSharedData(this, "TODAY", dateString);
                                ((BKScoreListAdapter) adapter).addList(list);
                                if (Tool.isLogin()) {
                                    try {
                                        String nums = bkMatchListBean.getFocusCountString();
                                        int num = Integer.parseInt(nums);
                                        ActManage.sendAttention(this, num);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                            listView.setFootGone();
                            ActManage.sendAttention(this, 0);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                        Tool.toastCustom(context, respMSG);
                        ActManage.sendAttention(this, 0);
                    }
                } else {
                    Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
                    ActManage.sendAttention(this, 0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void initZQ() {
        // Writes the shared Config.bollType so that initTitle sees football.
        Config.bollType = 0;
        bollType = 0;
        adapter = new ScoreListAdapter(ScoreListUI.this, false, true);
        // The Vector is created once and handed to the first adapter; on later switches it is
        // cleared, and bindResult hands it to the new adapter with addList after each load.
        if (list == null) {
            list = new Vector<>();
            ((ScoreListAdapter) adapter).addList(list);
        } else
            list.clear();
        listView.setAdapter(adapter);
        dialogFlag = true;
        isPull = true;

        // Reloads with the progress dialog, because dialogFlag is set just above.
        dialogFresh();
    }

    @Override
    protected void initLQ() {
        Config.bollType = 1;
        bollType = 1;
        // Basketball uses its own adapter, whose row type matches the beans added in bindResult.
        adapter = new BKScoreListAdapter(ScoreListUI.this, false);
        if (list == null) {
            list = new Vector<>();
            ((BKScoreListAdapter) adapter).addList(list);
        } else
            list.clear();
        listView.setAdapter(adapter);
        dialogFlag = true;
        dialogFresh();
    }

    @Override
    protected void gotoLQUI(Bundle bundle, int position) {
        // position must index list, and the cast holds only while the list was filled during
        // basketball mode.
        BKMatchListBean.BKMatchScoreBean bKMatchScoreBean = (BKMatchListBean.BKMatchScoreBean) list.get(position);
        bundle.putString("matchBetId", bKMatchScoreBean.getMatchBetId());// 此处为MatchBetId
        bundle.putString("leagueName", bKMatchScoreBean.getLeagueName());
        bundle.putString("matchTime", bKMatchScoreBean.getMatchTime());
        bundle.putString("onTime", bKMatchScoreBean.getOnTime());
        bundle.putString("quarters", bKMatchScoreBean.getQuarters());
        bundle.putString("hostTeamName", bKMatchScoreBean.getHostTeamName());
        bundle.putString("hostRank", bKMatchScoreBean.getHostRank());
        // Away-team values are stored under guest keys, so the detail screen reads guestTeamName,
        // guestRank and guestScore.
        bundle.putString("guestTeamName", bKMatchScoreBean.getAwayTeamName());
        bundle.putString("guestRank", bKMatchScoreBean.getAwayRank());
        bundle.putString("hostScore", bKMatchScoreBean.getHostScore());
        bundle.putString("guestScore", bKMatchScoreBean.getAwayScore());
        bundle.putString("minOdd", bKMatchScoreBean.getMinOdd());
        bundle.putString("hostQScore", bKMatchScoreBean.getHostQScore());
        bundle.putString("awayQScore", bKMatchScoreBean.getAwayQScore());
        bundle.putInt("matchStatus", bKMatchScoreBean.getMatchStatus());
        bundle.putString("leagueType", bKMatchScoreBean.getLeagueType());

        bundle.putString("awayTeamId", bKMatchScoreBean.getAwayTeamId());
        bundle.putString("hostTeamId", bKMatchScoreBean.getHostTeamId());
        bundle.putInt("isFoucs", bKMatchScoreBean.getFocusState());
        // The whole bundle travels under the key "bundleKey".
        Tool.gotoAct(context, BKMatchDetailUI.class, "bundleKey", bundle);


    }

    @Override
    protected void gotoZQUI(Bundle bundle, int position) {
        MatchListBean.MatchScoreBean matchBean = (MatchListBean.MatchScoreBean) list.get(position);
        // Unlike the basketball path, football also passes pageId.
        bundle.putInt("pageId", pageId);
        bundle.putString("matchBetId", matchBean.getMatchBetId());// 此处为MatchBetId
        bundle.putString("leagueName",
                matchBean.getLeagueName());
        bundle.putString("matchTime", matchBean.getMatchTime());
        bundle.putString("onTime", matchBean.getOnTime());
        bundle.putString("hostRank", matchBean.getHostRank());
        bundle.putString("hostTeamName", matchBean.getHostTeamName());
        bundle.putString("hostHalfScore", matchBean.getHostHalfScore());
        bundle.putString("guestHalfScore", matchBean.getGuestHalfScore());
        bundle.putString("hostScore", matchBean.getHostScore());
        bundle.putString("guestScore", matchBean.getGuestScore());
        bundle.putString("guestTeamName", matchBean.getGuestTeamName());
        bundle.putString("guestRank", matchBean.getGuestRank());
        bundle.putString("letPoint", matchBean.getLetPoint());
        // leagueType is turned into a String by string concatenation.
        bundle.putString("leagueType", matchBean.getLeagueType() + "");
        bundle.putInt("matchStateIndex", matchBean.getMatchStateIndex());
        bundle.putString("matchStateDesc", matchBean.getMatchStateDesc());
        bundle.putInt("isFoucs", matchBean.getFocusState());
        Tool.gotoAct(context, MatchDetailUI.class, "bundleKey", bundle);
    }


    @Override
    public void onClick(View v) {
        // Every lottery entry opens the same TuijianActivity; only the "type" extra differs
        // between them.
        switch (v.getId()) {
            case R.id.ssq: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 7);
                startActivity(intent);
                break;
            }
            case R.id.dlt: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            }
            case R.id.fc3d: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.x5: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
            case R.id.ssc: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            }
            case R.id.p3: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            }
            case R.id.p5: {
                Intent intent = new Intent(ScoreListUI.this, TuijianActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

}
