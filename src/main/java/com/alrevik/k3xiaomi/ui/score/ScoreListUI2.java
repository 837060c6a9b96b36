/*
 * Shows a paged list of football or basketball match scores and opens a detail screen for a tapped
 * match, filling in the hooks of ListBaseUI. Config.bollType picks the sport, and initZQ or initLQ
 * set up the matching adapter and call dialogFresh. initURLandParam builds the request URL from
 * which, filterflag, filterType, filterString, PN and PS. bindResult then moves the parsed matches
 * into the shared list, sets the paging footer, stores the match date and sends the focus count.
 * Tab clicks change which and clear the filter, while a result from the search screen sets
 * filterflag so the next request uses the filter URL.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 比分
 */
public class ScoreListUI2 extends ListBaseUI {
    /**
     * Values 0 to 3 equal the tab indexes 0 to 3 and are stored in which, which goes into the
     * score URL builders and into Tool.gotoSeach.
     */
    private final static int MATCH_ALL = 0;
    private final static int MATCH_ING = 1;
    private final static int MATCH_WILL = 2;
    private final static int MATCH_ED = 3;
    /**
     * Passed as the first argument to both filter URL builders in place of which.
     */
    private final static int MATCH_FILTER = 6;//筛选
    /**
     * Starts at MATCH_ED, so the first request uses that value until a tab is clicked.
     */
    private int which = MATCH_ED;
    /**
     * Replaced from the search screen's result, falling back to 1 there too when the extra is
     * missing.
     */
    private int filterType = 1;

    /**
     * Holds the last parsed response, which the title's right button uses to offer the league list
     * to the search screen.
     */
    private MatchListBean matchListBean;//足球
    private BKMatchListBean bkMatchListBean;//篮球

    @Override
    protected void initText() {
        // Indexed by bollType in initTitle, so bollType must be 0 or 1 or the lookup throws.
        titleStrings = new String[]{"赛果", "篮球比分"};
        zcStrings = new String[]{"北单", "竞足", "足彩"};
        // Five labels to match tabBtn.initView(5, ...); index 4 opens another screen instead of
        // loading data.
        tabBtStrings = new String[]{"全部", "进行中", "未开始", "已结束", "更多"};
    }

    @Override
    protected void initView() {
        // The view fields are assigned, and layoutContener hidden, before super.initView() runs.
        setContentView(R.layout.aicaibf_score_ui);
        title = (TitleControl) findViewById(R.id.title_score);
        listView = (XListView) findViewById(R.id.list_score);
        tabBtn = (TabBtnControl) findViewById(R.id.tab_score);
        layoutContener = (LinearLayout) findViewById(R.id.layoutContener);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        layoutContener.setVisibility(View.GONE);
        super.initView();
    }

    @Override
    protected void getIntents() {

    }

    @Override
    protected void initTitle() {
        // Copied from the shared Config.bollType, which initZQ and initLQ also write.
        bollType = Config.bollType;
        TITLESTRING = titleStrings[bollType];
        if (bollType == 0) {

        } else {

        }
        title.bindView(TITLESTRING, this, true, false);
        // Opens search with the current which; the league list goes along only when a response has
        // been parsed and no filter is active, otherwise an empty string is sent.
        title.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (bollType) {
                    case 0:
                        if (matchListBean == null) {
                            Tool.gotoSeach(ScoreListUI2.this, "", which);
                        } else {
                            if (filterflag) {
                                Tool.gotoSeach(ScoreListUI2.this, "", which);
                            } else {

                                Tool.gotoSeach(ScoreListUI2.this, matchListBean.getLeagueNameListString(), which);
                            }
                        }
                        break;
                    case 1:
                        // Same rule as the football branch, folded into one condition.
                        if (bkMatchListBean == null || filterflag) {
                            Tool.gotoSeach(ScoreListUI2.this, "", which);
                        } else {
                            Tool.gotoSeach(ScoreListUI2.this, bkMatchListBean.getLeagueListJsonString(), which);
                        }
                        break;

                    default:
                        break;
                }

            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result leaves the current filter and list as they are.
        if (data == null) {
            return;
        }
        // Setting filterflag makes initURLandParam choose the filter URL for the next request.
        filterType = data.getIntExtra(ActManage.FILTERTYPE, 1);
        filterString = data.getStringExtra(ActManage.FILTERSTRING);
        filterflag = true;
        dialogFresh();
    }

    @Override
    protected void initTabBtn() {
        tabClick = new TabBtnControlAdapter.TabClickable() {

            @Override
            public void tabClick(int prevTabIndex, int tabIndex) {
                // Every tab switch clears the filter and goes back to page 1, with isPull set so
                // the next result replaces the list instead of adding to it.
                isPull = true;
                filterflag = false;
                dialogFlag = true;
                PN = 1;
                switch (tabIndex) {
                    case 0://全部
                        which = MATCH_ALL;
                        getData(bollType);
                        break;
                    case 1://进行中
                        which = MATCH_ING;
                        getData(bollType);
                        break;
                    case 2://未开始
                        which = MATCH_WILL;
                        getData(bollType);
                        break;
                    case 3://已结束
                        which = MATCH_ED;
                        getData(bollType);
                        break;
                    case 4://更多
                        // which keeps the index of the previous tab, which has the same value as
                        // its MATCH_ constant, so returning from AWeekScoreUI keeps the old list
                        // type. For example, a previous tab of 2 leaves which at MATCH_WILL.
                        which = prevTabIndex;
                        ActManage.gotoAct(ScoreListUI2.this, AWeekScoreUI.class);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void sameClick(int clickIndex) {
                // Tapping "更多" again only reopens the week screen and resets nothing.
                if (clickIndex == 4) {//特殊处理
                    ActManage.gotoAct(ScoreListUI2.this, AWeekScoreUI.class);
                    return;
                }
                PN = 1;
                isPull = true;
                filterflag = false;
                dialogFlag = true;
                // Runs tabClick with the same index as both previous and current, so the switch
                // above reloads page 1 of that same list.
                which = clickIndex;
                tabClick.tabClick(which, clickIndex);
            }
        };
        tabBtn.initView(5, tabBtStrings, tabClick);
    }


    @Override
    protected int initURLandParam(int bollType) {
        // Football sets MatchListParser, but basketball sets listParser to null, and bindResult
        // parses the raw response text itself.
        switch (bollType) {
            case 0://足球
                if (filterflag) {
                    // When filtering, which is ignored and the URL is built from MATCH_FILTER,
                    // filterType, filterString and the paging values.
                    urlString = InterfaceUtil.getMatchOrderByFilterURL(MATCH_FILTER, filterType, filterString,
                            PN, PS);

                } else {//实况比分
                    urlString = InterfaceUtil.getMatchURL(which, playType, PN, PS);
                }
                listParser = new MatchListParser();
                break;
            case 1://篮球
            {
                if (filterflag) {
                    urlString = InterfaceUtil.getBKMatchOrderByFilterURL(MATCH_FILTER, filterType, filterString,
                            PN, PS);
                } else {//实况比分
                    urlString = InterfaceUtil.getBKMatchURL(which, PN, PS);
                }
                listParser = null;
            }
            break;
            default:
                break;
        }
        return 33;
    }

    @Override
    protected void bindResult(int whichItem, BaseBean bean) {
        Vector<?> vector;
        String msg;
        switch (bollType) {
            case 0:
                // The bean is cast directly, so it must be a MatchListBean when bollType is 0.
                matchListBean = (MatchListBean) bean;
                if (matchListBean != null) {
                    String respCode = matchListBean.getRespCode();
                    String respMSG = matchListBean.getRespMesg();
                    // The message text is checked before the code; this login message toasts and
                    // closes the screen.
                    if (respMSG.equals("用户未登录")) {// 用户未登录,请重新登录!
                        Tool.toastCustom(context, "请重新登录!");
                        finish();

                    } else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                        // Without isPull, the new page is added after the rows already loaded.
                        if (isPull) {
                            list.clear();
                        }
                        try {
                            // get(0) throws on an empty match list, so an empty page goes to the
                            // catch block, which hides the footer and sends a focus count of 0.
                            if (matchListBean.getMatchScoreList().get(0) != null) {
                                vector = matchListBean.getMatchScoreList();
                                TP = matchListBean.getTp();
                                PN = matchListBean.getPn();
                                // The footer shows only while rows remain. With TP=45 and PS=20,
                                // PN=3 gives 45 <= 60, so it hides; PN=2 gives 45 > 40, so "查看更多"
                                // shows.
                                if (TP <= PN * PS) {
                                    listView.setFootGone();
                                } else {
                                    listView.setFootNomal("查看更多");
                                }
                                list.addAll(vector);
                                // Keeps the text before the first space of the first match's time
                                // and stores it in shared data under "TODAY".
                                dateString = ((MatchListBean.MatchScoreBean) (vector.get(0))).getMatchTime()
                                        .split(" ")[0];
                                Tool.setSharedData(this, "TODAY", dateString);

                                ((ScoreListAdapter) adapter).addList(list);
                                // The focus count is sent only when logged in, and an unparsable
                                // count is ignored.
                                if (Tool.isLogin()) {
                                    try {
                                        msg = matchListBean.getFocusCountString();
                                        int count = Integer.parseInt(msg);
                                        ActManage.sendAttention(this, count);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (which == MATCH_ING) {
                            } else {
                            }
                            listView.setFootGone();
                            ActManage.sendAttention(this, 0);
                        }
                        // Runs after both the filled and the empty-page paths.
                        adapter.notifyDataSetChanged();
                    } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                        // A fail code shows the server's message and resets the focus count to 0.
                        Tool.toastCustom(context, respMSG);
                        ActManage.sendAttention(this, 0);
                    }

                } else {
                    // A null bean shows the network error text.
                    Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
                    ActManage.sendAttention(this, 0);
                }
                break;
            case 1:
                // Basketball re-parses the response message of the base bean into a
                // BKMatchListBean.
                bkMatchListBean = BKMatchListParser.getBean(bean.getRespMesg());
                if (bkMatchListBean != null) {
                    String respCode = bkMatchListBean.getRespCode();
                    String respMSG = bkMatchListBean.getRespMesg();
                    if (respMSG.equals("用户未登录")) {// 用户未登录,请重新登录!
                        Tool.toastCustom(context, "请重新登录!");
                        finish();

                    } else if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                        if (isPull) {
                            list.clear();
                        }
                        try {
                            if (bkMatchListBean.getMatchScoreList().get(0) != null) {
                                vector = bkMatchListBean.getMatchScoreList();
                                TP = bkMatchListBean.getTp();
                                PN = bkMatchListBean.getPn();
                                // Same footer rule as football: the footer hides once PN * PS
                                // reaches TP.
                                if (TP <= PN * PS) {
                                    listView.setFootGone();
                                } else {
                                    listView.setFootNomal("查看更多");
                                }
                                list.addAll(vector);

                                // Same date extraction as football, taken from the first
                                // basketball match.
                                dateString = ((BKMatchListBean.BKMatchScoreBean) (vector.get(0))).getMatchTime()
                                        .split(" ")[0];
                                Tool.setSharedData(this, "TODAY", dateString);

                                ((BKScoreListAdapter) adapter).addList(list);
                                if (Tool.isLogin()) {
                                    try {
                                        msg = bkMatchListBean.getFocusCountString();
                                        int count = Integer.parseInt(msg);
                                        ActManage.sendAttention(this, count);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } catch (Exception e) {

                            listView.setFootGone();
                            ActManage.sendAttention(this, 0);
                        }
                        // Runs after both the filled and the empty-page paths.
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
        // Updates both the shared Config value and this screen's copy, so initTitle and bindResult
        // agree on the sport.
        Config.bollType = 0;
        bollType = 0;
        adapter = new ScoreListAdapter(this, false, false);

        // The list is created and given to the adapter only the first time. Later it is just
        // cleared, and bindResult hands it to the new adapter through addList.
        if (list == null) {
            list = new Vector<Object>();
            ((ScoreListAdapter) adapter).addList(list);
        } else {
            list.clear();
        }
        listView.setAdapter(adapter);
        dialogFlag = true;
        // Setting isPull makes the first result replace the contents of the list.
        isPull = true;
        dialogFresh();
    }

    @Override
    protected void initLQ() {
        // Switches the shared and local sport to basketball before the adapter is replaced.
        Config.bollType = 1;
        bollType = 1;
        adapter = new BKScoreListAdapter(this, false);
        // Same list handling as initZQ: it is created once, cleared on later calls and passed to
        // the adapter in bindResult.
        if (list == null) {
            list = new Vector<Object>();
            ((BKScoreListAdapter) adapter).addList(list);
        } else {
            list.clear();
        }
        listView.setAdapter(adapter);
        dialogFlag = true;

        dialogFresh();
    }

    @Override
    protected void gotoLQUI(Bundle bundle, int prosition) {
        // The row at this position must be a basketball bean, so this applies only while the
        // basketball list is loaded.
        BKMatchListBean.BKMatchScoreBean matchBean = (BKMatchListBean.BKMatchScoreBean) list.get(prosition);
        bundle.putString("matchBetId", matchBean.getMatchBetId());
        bundle.putString("leagueName", matchBean.getLeagueName());
        bundle.putString("matchTime", matchBean.getMatchTime());
        bundle.putString("onTime", matchBean.getOnTime());
        bundle.putString("quarters", matchBean.getQuarters());
        bundle.putString("hostTeamName", matchBean.getHostTeamName());
        bundle.putString("hostRank", matchBean.getHostRank());
        // The guest keys are filled from the away getters, and key names such as "isFoucs" are
        // spelled as any reader of the bundle has to use them.
        bundle.putString("guestTeamName", matchBean.getAwayTeamName());
        bundle.putString("guestRank", matchBean.getAwayRank());
        bundle.putString("hostScore", matchBean.getHostScore());
        bundle.putString("guestScore", matchBean.getAwayScore());
        bundle.putString("minOdd", matchBean.getMinOdd());
        bundle.putString("hostQScore", matchBean.getHostQScore());
        bundle.putString("awayQScore", matchBean.getAwayQScore());
        bundle.putInt("matchStatus", matchBean.getMatchStatus());
        bundle.putString("leagueType", matchBean.getLeagueType());
        bundle.putString("awayTeamId", matchBean.getAwayTeamId());
        bundle.putString("hostTeamId", matchBean.getHostTeamId());
        bundle.putInt("isFoucs", matchBean.getFocusState());
        // The bundle is passed under the name "bundleKey".
        Tool.gotoAct(context, BKMatchDetailUI.class, "bundleKey", bundle);
    }

    @Override
    protected void gotoZQUI(Bundle bundle, int prosition) {
        // The row must be a football bean, which holds while the football list is loaded.
        MatchListBean.MatchScoreBean matchBean = (MatchListBean.MatchScoreBean) list.get(prosition);
        // Unlike the basketball bundle, the football bundle also carries pageId.
        bundle.putInt("pageId", pageId);
        bundle.putString("matchBetId", matchBean.getMatchBetId());
        bundle.putString("leagueName", matchBean.getLeagueName());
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
        // leagueType is turned into a String by concatenation before it is stored.
        bundle.putString("leagueType", matchBean.getLeagueType() + "");
        bundle.putInt("matchStateIndex", (matchBean.getMatchStateIndex()));
        bundle.putString("matchStateDesc", (matchBean.getMatchStateDesc()));
        bundle.putInt("isFoucs", (matchBean.getFocusState()));
        Tool.gotoAct(context, MatchDetailUI.class, "bundleKey", bundle);
    }

}
