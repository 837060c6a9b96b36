/*
 * Abstract base for the pull-to-refresh match lists embedded in CenterUI. onCreate calls the
 * subclass hooks in a fixed order, and initView reads the shared Config.bollType so initListView
 * can build the matching list. getData asks the subclass for the URL and parser, then sends the
 * request through netHttpClient. matchListParserHandler hands the result to bindResult. The paging
 * fields PN, PS and TP drive refresh and load-more, and two popup handlers switch the ball type or
 * the play type.
 */
package com.alrevik.k3xiaomi.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CountFocus;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.PopOnClick;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.ui.odds.OddsListUI;
import com.alrevik.k3xiaomi.ui.score.ScoreListUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * 列表基类
 */
public abstract class ListBaseUI extends BaseUI implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {

    /** 父activity */
    protected CenterUI parentUi;

    /** 列表名数组 */
    protected String[] titleStrings;

    /** tab名数组 */
    protected String[] tabBtStrings;

    /** 玩法切换显示的文字 */
    protected String[] zcStrings;

    /** 列表数据 */
    protected Vector list;

    /** 列表适配器 */
    protected BaseAdapter adapter;

    /** listview_虚拟 */
    protected XListView listView;

    /** tab控制器 */
    protected TabBtnControl tabBtn;

    /** tab点击事件 */
    protected TabBtnControlAdapter.TabClickable tabClick;

    /** 头控制器 */
    protected TitleControl title;

    /** 头布局 */
    protected LinearLayout layoutContener;

    /** 弹出框 */
    protected PopOnClickZL popOnClickZL;

    /** 足彩弹出框 */
    protected PopOnClickJZD pOnClickJZD;

    /** 加载进度框 */
    protected CustomProgress netDialog;

    /** 足篮控制 */
    protected int bollType = 0;

    /** 当前玩法 */
    protected String playType = "407";

    /** 用于其他页面传递时间 */
    protected String dateString = "";

    /**
     * When true, getData shows netDialog and empties the list first. Pull gestures set it false so
     * the existing rows stay visible while loading.
     */
    protected boolean dialogFlag = true;

    /** 页码 */
    protected int PN = 1;

    /** 每页数据个数 */
    protected int PS = 8;

    /** 传入数据的总数，根据总数来判断是否加载更多数据 */
    protected int TP = 0;

    /**
     * Number of rows covered by the pages loaded so far, computed in onLoadMore.
     */
    protected int PNMax = 0;

    /**
     * True for page-one reloads and false for next-page loads.
     */
    protected boolean isPull = false;

    /** 当前是不是筛选后的结果 */
    protected boolean filterflag = false;

    /** 当前数据的来源URL */
    protected String urlString = null;

    /** 网络线程 */
    protected NetHttpParam netParam = null;

    /**
     * initURLandParam must set this together with urlString, because getData reads both right
     * after that call.
     */
    protected BaseHandler listParser = null;

    /** 接口地址类型 */
    protected int pageId = 6;

    /** 列表筛选过滤的字符串 */
    protected String filterString;

    /** 用于投递刷新与加载更多 */
    protected Handler mHandler;

    protected static String TITLESTRING;

    protected BaseBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initView sets bollType before initListView switches on it, and initBase
        // creates netHttpClient before any getData runs.
        initText();
        initView();
        getIntents();
        initTitle();
        initBase();
        initListView();
        initTabBtn();
    }

    protected void initView() {
        // Assumes this activity is embedded in a CenterUI through its LocalActivityManager.
        parentUi = (CenterUI) getParent();
        bollType = Config.bollType;
        mHandler = new Handler();
        popOnClickZL = new PopOnClickZL();
        pOnClickJZD = new PopOnClickJZD();
    }

    protected abstract void getIntents();

    protected abstract void initText();

    protected abstract void initTitle();

    protected abstract void initTabBtn();

    protected abstract void bindResult(int returnCode, BaseBean bean);

    /** 网络回调处理 */
    protected Handler matchListParserHandler = new BaseNetHandler(this) {

        @Override
        public void handleBean(int returnCode, BaseBean bean) {
            bindResult(returnCode, bean);
        }

        @Override
        public void handleFirst() {
            // Stops the XListView's refresh and load-more indicators and stamps the refresh time
            // before the progress view is hidden.
            onLoad();
            if (netDialog != null) {
                netDialog.setVisibility(View.GONE);
            }
        }

        @Override
        public void handleBeanNull() {
            super.handleBeanNull();
        }

    };

    /** 获取数据 */
    protected void getData(int bollType) {
        if (dialogFlag) {
            netDialog.setVisibility(View.VISIBLE);
            // A full reload clears the rows first, so netDialog, list and adapter must be set
            // before the first call.
            dateClearForPull();
        }
        // 各个页面URL参数不同会有不同的处理方式
        int returnCode = 0;
        // The subclass sets urlString and listParser here. The returned code goes to NetHttpParam
        // the same way CenterUI passes 33.
        returnCode = initURLandParam(bollType);
        netParam = new NetHttpParam(this, urlString, listParser,
                matchListParserHandler, returnCode);
        netHttpClient.addNet(netParam);
    }

    protected abstract int initURLandParam(int bollType);

    protected void dateClearForPull() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /** 初始化下拉列表 */
    protected void initListView() {
        // initZQ or initLQ must create listView for bollType 0 or 1, because the calls below use
        // it.
        switch (bollType) {
            case 0:
                initZQ();
                break;
            case 1:
                initLQ();
                break;

            default:
                break;
        }
        listView.setPullLoadEnable(true);
        // 设置监听器
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
    }

    protected abstract void initZQ();

    protected abstract void initLQ();

    @Override
    public void finish() {
        releaseBase();
        super.finish();
    }

    /** 刷新 */
    @Override
    public void onRefresh() {
        // Posted to mHandler so the reload runs after the pull callback returns. It loads page one
        // without showing netDialog or clearing the list.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialogFlag = false;
                isPull = true;
                PN = 1;
                getData(bollType);
            }
        });

    }

    /**
     * Used by the play-type popup. Unlike onRefresh, it shows netDialog and clears the list before
     * loading page one.
     */
    public void dialogFresh() {
        this.dialogFlag = true;
        this.isPull = true;
        this.PN = 1;
        getData(bollType);
    }

    /** 加载更多 */
    @Override
    public void onLoadMore() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialogFlag = false;

                // Example: PN 2 and PS 8 give 16. With TP 20, page 3 is requested; with TP 16
                // every row is loaded, so the footer is hidden.
                PNMax = PN * PS;

                if (TP > PNMax) {
                    PN++;
                    isPull = false;
                    getData(bollType);
                } else {
                    onLoad();
                    listView.setFootGone();
                }
            }
        });
    }

    public void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日  HH:mm");
        String date = dateFormat.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shifts the position down by one and clamps at 0: 3 becomes 2, and both 0 and 1 become 0.
        position = (position <= 0) ? 0 : (position - 1);
        try {
            onItemClickImp(position);
        } catch (Exception e) {

        }
    }

    /**
     * 体彩列表item点击事件
     *
     * @param position
     */
    protected void onItemClickImp(int position) {
        Bundle bundle = new Bundle();
        // bollType 1 goes to gotoLQUI and 0 goes to gotoZQUI; both do nothing unless a subclass
        // overrides them.
        switch (bollType) {
            case 1:
                gotoLQUI(bundle, position);
                break;
            case 0:
                gotoZQUI(bundle, position);
                break;
            default:
                break;
        }
    }

    protected void gotoZQUI(Bundle bundle, int position) {
    }

    protected void gotoLQUI(Bundle bundle, int position) {
    }

    /** 足彩球赛类型弹出框选择 */
    protected class PopOnClickZL implements PopOnClick {

        @Override
        public void popItemClick(int curItemIndex) {
            // These flags take effect on the next getData; this handler starts no request itself.
            dialogFlag = true;
            filterflag = false;

            switch (curItemIndex) {
                case 0:
                    title.jzSwitcTV.setVisibility(View.VISIBLE);
                    initZQ();
                    break;
                case 1:
                    title.jzSwitcTV.setVisibility(View.GONE);
                    initLQ();
                    break;

                default:
                    break;
            }
            // curItemIndex must be a valid index into titleStrings.
            title.setTitleTxt(titleStrings[curItemIndex]);

            // Only the odds list and the score list store the choice, each in its own CenterUI
            // field and in the shared Config.bollType, which BaseUI also saves. Other subclasses
            // keep their bollType unchanged.
            if (ListBaseUI.this instanceof OddsListUI) {
                parentUi.oddsBollType = curItemIndex;
                bollType = Config.bollType = curItemIndex;
                new CountFocus(ListBaseUI.this, curItemIndex);
            } else if (ListBaseUI.this instanceof ScoreListUI) {
                parentUi.scoreBollType = curItemIndex;
                bollType = Config.bollType = curItemIndex;
            }

        }
    }

    /** 玩法类型选择 */
    protected class PopOnClickJZD implements PopOnClick {
        @Override
        public void popItemClick(int curItemIndex) {
            // Index 1 maps to the default playType 407 and pageId 6; indexes above 2 leave both
            // unchanged.
            switch (curItemIndex) {
                case 0:
                    playType = "405";
                    pageId = 8;
                    break;
                case 1:
                    playType = "407";
                    pageId = 6;
                    break;
                case 2:
                    playType = "401";
                    pageId = 10;
                    break;

                default:
                    break;
            }
            title.jzSwitcTV.setText(zcStrings[curItemIndex]);

            filterflag = false;
            // Reloads page one with the new play type.
            dialogFresh();
        }
    };

}
