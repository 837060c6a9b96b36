/*
 * Shows a paged list of match odds under a date bar and a row of tabs. The tab, date and filter
 * handlers set the shared state (which, bollType, dateString, PN, isPull, filterflag) and then
 * call dialogFresh. initURLandParam reads that state to pick the URL and parser and returns a code
 * 0, 1 or 2, which are the cases bindResult switches on. bindResult fills peiList or bFList in
 * place and sets the list footer from TP, PN and PS. Tapping a row opens OddsMoreUI with the
 * chosen match, unless oddsType is 5.
 */
package com.alrevik.k3xiaomi.ui.odds;

import android.content.Intent;
import android.view.View;

import com.velteren.basedata.BaseBean;
import com.alrevik.k3xiaomi.data.odds.BFOddsListBean;
import com.alrevik.k3xiaomi.data.odds.MatchOddsListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.ListBaseUI;
import com.alrevik.k3xiaomi.ui.adapter.OddsBiFalistAdapter;
import com.alrevik.k3xiaomi.ui.adapter.OddslistPeiAdapter;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.DateControl;
import com.alrevik.k3xiaomi.ui.control.PopOnClick;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.xmlparsar.odds.BFOddsListParser;
import com.alrevik.k3xiaomi.xmlparsar.odds.BKOddsListParser;
import com.alrevik.k3xiaomi.xmlparsar.odds.OddsListParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 赔率列表
 *
 */
public class OddsListUI extends ListBaseUI implements PopOnClick,DateControl.HandleClick {

    /**
     * Bound once to peiAdapter in initListView. Later code clears and refills this same Vector, so
     * the adapter sees the changes after notifyDataSetChanged.
     */
    private Vector<MatchOddsListBean.MatchBean> peiList;//赔率
    /**
     * Bound once to bifaAdapter in the same way as peiList, and filled only on the which == 105
     * tab.
     */
    private Vector<BFOddsListBean.BFOddsBean> bFList;//比分
    /**
     * Its date entries come from initSwitcher, and its HandleClick callback is dateControlClick.
     */
    private DateControl dateControl;  //顶部的日期切换栏


    // 毫秒数,根据毫秒数请求网络数据
    private String millisecondString;
    // 点击切换的日期
    private String dateString;
    //日期，星期数组
    private String daysStrings[];
    //当前赔率类型
    private int oddsType = 2;
    //当前选中的赔率标签，默认为0
    private int which = 0;


    //赔率列表数据
    private MatchOddsListBean matchOddsListBean;
    //赔率列表适配器
    private OddslistPeiAdapter peiAdapter;
    // 必发指数数据
    private BFOddsListBean bFOddsListBean;
    private OddsBiFalistAdapter bifaAdapter;

    /**
     * 初始化数据
     */
    @Override
    protected void initText() {
        // The order must match bollType, because initTitle uses bollType as the index into this
        // array.
        titleStrings = new String[]{"足球赔率", "篮球赔率"};
        zcStrings = new String[]{"北单", "竞足", "足彩"};
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The fields are assigned before super.initView, so they are already set when the base
        // class runs.
        setContentView(R.layout.aicaibf_odds_ui);
        title = (TitleControl) findViewById(R.id.title_odds);
        listView = (XListView) findViewById(R.id.list_odds);
        tabBtn = (TabBtnControl) findViewById(R.id.tab_odds);
        dateControl = (DateControl) findViewById(R.id.datecontrol_odds);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        super.initView();

    }

    /**
     * 添加日期布局
     */
    private void initSwitcher(String dateStr,boolean isorder) {
        dateControl.setVisibility(View.VISIBLE);
        // Tool.getaweek builds the day labels from dateStr; isorder is passed on to the adapter as
        // well.
        daysStrings = Tool.getaweek(dateStr, isorder,3, true);
        dateControl.addStringAdapter(daysStrings, isorder);
        dateControl.addObserver(this);
        dateControl.initView();
        dateControl.setHandleClick(this);
    }

    @Override
    protected void getIntents() {//第一次打开的时候就获取的当前时间
        // If the date comes back empty, the date bar is never set up and daysStrings stays null.
        dateString = Tool.getDate("yyyy-MM-dd", this);
        if (!dateString.equals("")) {
            initSwitcher(dateString,true);
        }
    }

    /**
     *            赔率列表用peiAdapter
     *            必发指数用bifaAdapter
     */
    @Override
    protected void initListView() {

        // adapter and peiAdapter point to the same object, so the odds adapter is the default one.
        adapter = peiAdapter = new OddslistPeiAdapter(this);

        // Basketball starts with tag 204 and oddsType 3, the same settings as the first basketball
        // tab in initLQ.
        if (bollType == 1) {
            peiAdapter.setOddsTag(204);
            oddsType = 3;

        }
        bifaAdapter = new OddsBiFalistAdapter(this);

        // 赔率列表
        peiList = new Vector<MatchOddsListBean.MatchBean>();
        bFList = new Vector<BFOddsListBean.BFOddsBean>();
        peiAdapter.setList(peiList);
        bifaAdapter.setList(bFList);

        // this is the XListView listener and the item-click listener, which is how pull and
        // load-more events reach the base class.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(peiAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 设置标题
     */
    @Override
    protected void initTitle() {
        // Copied from the global Config, so the screen opens on the sport chosen last. It must be
        // 0 or 1 to index titleStrings.
        bollType=Config.bollType;
        TITLESTRING=titleStrings[bollType];
        if (bollType == 0) {
        }
        title.bindView("即时赔率", this, true,false);
    }

    /**
     * 根据球类初始化标签
     */
    @Override
    protected void initTabBtn() {
        // Any value other than 0 or 1 builds no tabs and loads nothing.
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
    }

	/**
	 * 根据当前标签设置请求地址和解析器，返回请求码
	 */
	@Override
	protected int initURLandParam(int bType) {
        millisecondString = Tool.getMillisecond(dateString);
		int whe =0;
		// The 105 tab uses getBFData and returns code 2; every other tab takes code 0 or 1 from
		// getPeiData.
		if(which==105){
			getBFData();
			whe = 2;
		}else{
			whe = getPeiData();
		}
		return whe;
	}

    /** 根据球类设置赔率请求 */
    private int  getPeiData(){
        int whe =0;
        switch (bollType) {
            case 0:
                if(filterflag){
                    urlString = InterfaceUtil.getMatchOddsListURL(
                            which, millisecondString, playType,filterString, PN, PS);
                }else{
                    urlString = InterfaceUtil.getMatchOddsListURL(
                            which, millisecondString, playType, PN, PS);
                }

                listParser = new OddsListParser();

                whe =0;
                break;
            case 1:
                if(filterflag){
                    urlString = InterfaceUtil.getBKMatchOddsListURL(which,
                            millisecondString,filterString, PN, PS);
                }else{
                    urlString = InterfaceUtil.getBKMatchOddsListURL(which,
                            millisecondString, PN, PS);
                }

                listParser = null;

                whe =1;
                break;

            default:
                break;

        }
        return whe;
    }


    /**
     * The URL is built only from PN and PS, with no date or tab code, which matches the date bar
     * being hidden on this tab.
     */
    private void  getBFData(){
        urlString = InterfaceUtil.getMatchOddsInfoURL(PN, PS);
        listParser = new  BFOddsListParser();
    }

	@Override
	protected void dateClearForPull() {
        if(which==105){
            if (bifaAdapter.getList() != null) {
                bifaAdapter.getList().clear();
                bifaAdapter.notifyDataSetChanged();
            }
        }else{
            if (peiAdapter.getList() != null) {
                peiAdapter.getList().clear();
                peiAdapter.notifyDataSetChanged();
            }
        }
	}

	@Override
	protected void bindResult(int mWhat, BaseBean bean) {
		switch(mWhat){
		case 0:
			matchOddsListBean = (MatchOddsListBean)bean;
			bindPeiResult();
			break;
		case 1:
			 // Code 1 arrives with no parser, so the basketball bean is built here from the
			 // response message.
			 matchOddsListBean = BKOddsListParser.getBean(bean.getRespMesg());
			 bindPeiResult();
			break;
        case 2:
            bFOddsListBean = (BFOddsListBean) bean;
            bindBFResult();
            break;
		default:
			break;
		}
	}

    /** 绑定赔率结果 */
    private void bindPeiResult() {
        // A null bean shows the network error toast. A fail code shows the server's own message.
        // Any other code is ignored.
        if (matchOddsListBean != null) {
            String submitString = matchOddsListBean.getRespCode();

            if (submitString.equalsIgnoreCase(Config.respCode_ok)) {
                // With isPull set, a refresh replaces the list; otherwise the new page is appended
                // for load-more.
                if (isPull) {
                    peiList.clear();
                }
                try {
                    // get(0) throws on an empty or null list. The catch then shows the no-data
                    // footer but still notifies the adapter below.
                    if (matchOddsListBean.getMatchBeans().get(0) != null) {
                        Vector<MatchOddsListBean.MatchBean> vector = matchOddsListBean
                                .getMatchBeans();
                        // PN is taken from the response before the check. Example: TP 45, PN 2, PS
                        // 20 gives 45 > 40, so the "more" footer shows; with PN 3 the limit is 60
                        // >= 45, so the footer is hidden.
                        TP = matchOddsListBean.getTp();
                        PN = matchOddsListBean.getPn();
                        if (TP <= PN * PS) {
                            listView.setFootGone();
                        } else {
                            listView.setFootNomal("查看更多");
                        }
                        peiList.addAll(vector);
                        peiAdapter.setList(peiList);

                    } else {
                        listView.setFootGone();
                    }
                } catch (Exception e) {
                    listView.setFootNomal("暂无数据");

                }
                peiAdapter.notifyDataSetChanged();

            } else if (submitString
                    .equalsIgnoreCase(Config.respCode_fail)) {
                Tool.toastCustom(context, matchOddsListBean.getRespMesg());
            }
        } else {
            Tool.toastCustom(context,
                    context.getString(R.string.aicaibf_NET_ERROR));
        }
    }
    /**
     * Same flow as bindPeiResult, with three differences: PN is not read back from the response,
     * TP is read before the empty check, and onLoad is called when the first item is null.
     */
    private void bindBFResult() {
        if (bFOddsListBean != null) {
            String submitString = bFOddsListBean.getRespCode();
            if (submitString.equalsIgnoreCase(Config.respCode_ok)) {
                if (isPull) {
                    bFList.clear();
                }
                try {
                    TP = bFOddsListBean.getTp();
                    if (bFOddsListBean.getbFOddsBean().get(0) != null) {
                        Vector<BFOddsListBean.BFOddsBean> vector = bFOddsListBean
                                .getbFOddsBean();
                        if (TP <= PN * PS) {
                            listView.setFootGone();
                        } else {
                            listView.setFootNomal("查看更多");
                        }
                        bFList.addAll(vector);
                        bifaAdapter.setList(bFList);
                    } else {
                        this.onLoad();
                        listView.setFootGone();
                    }
                } catch (Exception e) {
                    listView.setFootNomal("暂无数据");

                }
                bifaAdapter.notifyDataSetChanged();
            } else if (submitString
                    .equalsIgnoreCase(Config.respCode_fail)) {
                Tool.toastCustom(context, bFOddsListBean.getRespMesg());

            }
        } else {
            Tool.toastCustom(context,context.getString(R.string.aicaibf_NET_ERROR));
        }
    }


	/**
	 *足球标签
	 */
	@Override
	protected void initZQ() {
        // Resets tab state to the first football tab and clears old rows before the tabs are
        // rebuilt.
        which=101;
        Config.bollType=0;
        bollType=0;
        oddsType=2;
        if (peiAdapter != null) {
            peiAdapter.setOddsTag(101);
            adapter = peiAdapter;
        }
        if (peiList != null) {
            peiList.clear();
        }
        tabBtStrings = new String[]{"欧赔","亚赔","大小球","必发指数"};
        // Each tab sets isPull, PN = 1 and dialogFlag before dialogFresh, so the reload replaces
        // the list starting from the first page.
        tabClick=new TabBtnControlAdapter.TabClickable() {
            @Override
            public void tabClick(int preIndex, int selIndex) {
                title.btnRight.setVisibility(View.VISIBLE);
                isPull=true;
                PN=1;
                dialogFlag=true;
                switch (selIndex) {
                    case 0:
                        which=101;
                        adapter=peiAdapter;
                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(101);
                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=2;
                        break;
                    case 1:
                        which=102;
                        adapter=peiAdapter;
                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(102);
                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=3;
                        break;
                    case 2:
                        which=103;
                        adapter=peiAdapter;
                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(103);
                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=4;
                        break;
                    case 3:
                        // The fourth tab hides the right title button and the date bar, and swaps
                        // in bifaAdapter; oddsType 5 then blocks row clicks.
                        title.btnRight.setVisibility(View.GONE);
                        which=105;
                        dateControl.setVisibility(View.GONE);
                        adapter=bifaAdapter;
                        listView.setAdapter(bifaAdapter);
                        dialogFresh();
                        oddsType=5;
                        break;
                }
            }

            @Override
            public void sameClick(int selIndex) {
            }
        };
        tabBtn.initView(4, tabBtStrings, tabClick);
		
		// The football setup loads with getData, while initLQ ends with dialogFresh instead.
		getData(bollType);
	}

	@Override
	protected void initLQ() {
        title.btnRight.setVisibility(View.VISIBLE);
        dateControl.setVisibility(View.VISIBLE);
        Config.bollType=1;
        bollType=1;
        // Basketball tabs reuse which 102, 101 and 103, so the URL code and the adapter tag (204,
        // 202, 206) are set separately per tab.
        which=102;
        if (peiAdapter != null) {
            peiAdapter.setOddsTag(204);
            oddsType=3;
            adapter = peiAdapter;
            listView.setAdapter(peiAdapter);
        }
        if (peiList != null) {
            peiList.clear();
        }

        tabBtStrings = new String[]{"让分赔率", "欧赔赔率","大小分赔率"};
        tabClick=new TabBtnControlAdapter.TabClickable() {
            @Override
            public void tabClick(int preIndex, int selIndex) {
                title.btnRight.setVisibility(View.VISIBLE);
                isPull=true;
                PN=1;
                dialogFlag=true;
                switch (selIndex) {
                    case 0:
                        which=102;

                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(204);

                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=3;
                        break;
                    case 1:

                        which=101;
                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(202);
                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=2;
                        break;
                    case 2:

                        which=103;
                        listView.setAdapter(peiAdapter);
                        peiAdapter.setOddsTag(206);
                        dialogFresh();
                        dateControl.setVisibility(View.VISIBLE);
                        oddsType=4;
                        break;
                }
            }

            @Override
            public void sameClick(int selIndex) {
            }
        };
        tabBtn.initView(3, tabBtStrings, tabClick);
		dialogFresh();
	}


	/**
	 *listview 交互
	 */
	@Override
    protected void onItemClickImp(int  pos){
        // On the oddsType 5 tab the list holds bFList rows, so nothing is opened.
        if(oddsType==5){
            return;
        }
        Intent intent = new Intent(this, OddsMoreUI.class);
        // pos indexes peiList directly, so it must be a position within the current odds list.
        MatchOddsListBean.MatchBean matchBean = peiList.get(pos);
        intent.putExtra("LeagueName", matchBean.getLeagueName());
        intent.putExtra("matchTime", matchBean.getMatchTime());
        intent.putExtra("hostName", matchBean.getHostTeamName());
        intent.putExtra("guestName", matchBean.getGuestTeamName());
        intent.putExtra("matchBetId", matchBean.getMatchBetId());
        intent.putExtra("bollType", bollType);
        intent.putExtra(Config.oddsNum, oddsType);
        // The first group of status codes puts the guest score first and sends no half score. The
        // second group puts the host score first and adds the half score in brackets. Every other
        // status sends "VS" with an empty half score.
        switch(matchBean.getStatus()){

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
            case -50:
                intent.putExtra("score", matchBean.getGuestScore()+":"+matchBean.getHostScore());
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case -1:
                intent.putExtra("score", matchBean.getHostScore()+":"+matchBean.getGuestScore());
                intent.putExtra("halfScore", "("+matchBean.getHostHalfScore()+":"+matchBean.getGuestHalfScore()+")");
                break;
            default:
                intent.putExtra("score","VS");
                intent.putExtra("halfScore","");
                break;

        }

        startActivity(intent);
    }


	/**
	 *日期弹窗选中 item 的点击事件
	 */
	@Override
	public void popItemClick(int smallPos) {
		isPull = true;
		PN = 1;
		// Keeps only the text before the first space, the date part that Tool.getMillisecond
		// receives on the next request.
		dateString = daysStrings[smallPos].split(" ")[0];
		dialogFresh();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent turns filtering on, whatever the request or result code, until
        // dateControlClick turns it off.
        if(data!=null){
            filterString=data.getStringExtra(ActManage.FILTERSTRING);
            filterflag=true;
            dialogFresh();
        }
    }

    @Override
    public void dateControlClick() {
        // After a date bar click, getPeiData builds the URL without filterString again.
        filterflag=false;
    }

}
