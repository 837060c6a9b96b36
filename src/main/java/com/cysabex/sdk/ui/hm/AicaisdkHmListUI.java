/*
 * An Activity that pages through a server list of plans for one entry of Config.Lottery_List, in
 * one of three sort orders picked from a tab grid. getHMList builds the request URL from the
 * lottery id, the sort code, the page number, a fixed page size of 10 and an optional account
 * filter, then queues it on netConnect. buytgListHandler receives the parsed BugTgListInfoBean,
 * and hmListResult and getData append its rows. Each sort keeps its own page counter and cached
 * rows, so a tab switch can redraw from cache without a request, while listData holds only what
 * HMListAdapter shows. The chosen lottery and sort are written to shared data on pause and read
 * back on the next open, unless the starting Intent names a lottery.
 */
package com.cysabex.sdk.ui.hm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysabex.sdk.data.hm.BugTgListInfoBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ControlFocusChangeControl;
import com.cysabex.sdk.ui.control.PlayTypeControl;
import com.bf.zuqiubifen360.views.PullToRefreshView;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.hm.BugTgListInfoParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonTool;
import com.velteren.net.NetParam;

import java.util.ArrayList;
import java.util.Vector;

public class AicaisdkHmListUI extends BaseUI implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener,PlayTypeControl.PopOnClick,AdapterView.OnItemClickListener
{
	/**
	 * Shared-data keys for the chosen lottery id and sort code. getFrom reads them, and getFrom,
	 * popItemClick and onPause write them.
	 */
	public static final String sp_hm_cz="sp_hm_cz";
	public final String sp_hm_sort="sp_hm_sort";
	/**
	 * Sort codes sent as the sort parameter of the list URL. Every tab handler and page-counter
	 * branch compares sort against these three values.
	 */
	private final String moneySort="2";
	private final String progressSort="8";
	private final String popularitySort="9";
	
	/**
	 * Rows HMListAdapter shows for the current sort. The three vectors below cache rows already
	 * loaded per sort, so a tab switch can refill listData without a request.
	 */
	protected Vector<BugTgListInfoBean.BuyTgBean> listData = new Vector<BugTgListInfoBean.BuyTgBean>();
	private Vector<BugTgListInfoBean.BuyTgBean> listDataProgress = new Vector<BugTgListInfoBean.BuyTgBean>();
	private Vector<BugTgListInfoBean.BuyTgBean> listDataPopularity = new Vector<BugTgListInfoBean.BuyTgBean>();//人气
	private Vector<BugTgListInfoBean.BuyTgBean> listDataMoney = new Vector<BugTgListInfoBean.BuyTgBean>();
	
	private ProgressDialog netDialog;
	private LayoutInflater inflater;
	private PullToRefreshView pullToRefreshView;
	private BugTgListInfoBean hmListBean;
	private HMListAdapter hmListAdapter;
	private ListView lvHM;
	/**
	 * PN is the page number of the last request, copied from the current sort's counter. getData
	 * tests PN==1 to decide on the empty-list toast. Each per-sort counter holds the next page to
	 * ask for and starts at 1.
	 */
	private int PN=1;
	private int PN_PROGRESS = 1;
	private int PN_POPULARITY = 1;
	private int PN_MONEY = 1;
	/**
	 * Sort of the last request sent. A response is applied only while this is still the shown sort.
	 */
	private String reqSort;
	/**
	 * When true, the next getHMList shows a progress dialog and then clears this flag. Pull
	 * refreshes and footer loads therefore run without a dialog unless a tab switch or lottery
	 * pick sets it again. It starts true, so the first load shows one.
	 */
	private boolean flagDialog=true;
	/**
	 * When true, getHMList adds the trimmed etAccount text to the URL as a filter.
	 */
	private boolean flagByAccount=false;
	/**
	 * Tab position TabAdapter highlights when first drawn: 0 is progress, 1 popularity and 2
	 * money, the same positions onItemClick switches on.
	 */
	private int preSelIndex=1;
	private GridView tabGridView;
	private View tvSearch;
	private View viewSearch;
	private EditText etAccount;
	
	/**
	 * Intent extra key whose value is a lottery id to open with.
	 */
	public static String HM_FROM="HM_FROM";
	private String caizhong;
	private String sort;
	
	private View titleView;
	private TextView tvTitle;
	/**
	 * Index into Config.Lottery_List and lotTypes. lotSize is read once when the Activity object
	 * is built.
	 */
	private int lotSelIndex=0;
	private int lotSize=Config.Lottery_List.size();
	
	/**
	 * Record badge drawables, nine per kind, filled by initZhanjiImgs. setZJ indexes them with a
	 * 1-based level, so level 1 is element 0.
	 */
	private int[] jin_zhuan_img;
	private int[] jin_zuan_img;
	private int[] jin_yb_img;
	
	private int[] ying_zhuan_img ;
	private int[] ying_zuan_img ;
	private int[] ying_yb_img;
	
	/**
	 * Display names in the same order as Config.Lottery_List, used in the title and in the picker
	 * popup.
	 */
	public String[] lotTypes=null;
	/**
	 * Extra key under which a tapped row's plan number is passed to AicaisdkHmDetailUI.
	 */
	public static String PLAN_NO="plan_no";
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消title
		setContentView(MResource.getId(this, "layout",
				"aicaisdk_hm_list"));
		// Order matters: getFrom must run before initViews, which reads sort, lotTypes and
		// lotSelIndex. setOnClickLis needs the views found in initViews. The first getHMList shows
		// a dialog because flagDialog starts true.
		initBase();
		getFrom();
		initViews();
		
		setOnClickLis();
		
		getHMList();
		Tool.displaySellStatus(context, Config.HEMAI);
	}
	
	/**
	 * Fills lotTypes, then picks the lottery and sort either from the Intent or from stored shared
	 * data.
	 */
	public void getFrom()
	{
		lotTypes=new String[lotSize];
		for (int i = 0; i < lotSize; i++)
			lotTypes[i]=Config.Lottery_List.get(i).name;
		
		Intent intent = getIntent();
		String hm_from_cz=intent.getStringExtra(HM_FROM);
		if(hm_from_cz!=null)
		{
			caizhong=hm_from_cz;
			sort=popularitySort;
			// Opening with a named lottery always starts on the popularity sort and overwrites
			// both stored values.
			CommonTool.setSharedDatas(this, new String []{sp_hm_cz,sp_hm_sort}, new String []{caizhong,sort});
		}
		else
		{
			caizhong=CommonTool.getSharedData(this, sp_hm_cz);
			sort=CommonTool.getSharedData(this, sp_hm_sort);
			
			// Missing stored values fall back to the first list entry and the popularity sort.
			if (!Tool.isNotNull(caizhong))
				caizhong=Config.Lottery_List.get(0).id;
			if (!Tool.isNotNull(sort))
				sort=popularitySort;
			
		}
		// An id not in the list maps to index 0. The title then shows the first name, while
		// caizhong keeps the unmatched id for requests.
		lotSelIndex=getIndexById(caizhong);
		
	}

	/**
	 * Linear search by id that returns 0 when nothing matches, for example with a stored id no
	 * longer in the list.
	 */
	public int getIndexById(String lotId)
	{
		for (int i = 0; i < lotSize; i++)
		{
			if (Config.Lottery_List.get(i).id.equals(lotId))
				return i;
		}
		return 0;
	}
	
	public void initViews()
	{
		// The badge arrays must exist before the list adapter is attached, because setZJ reads
		// them while binding each row.
		initZhanjiImgs();
		View linearHM = this.findViewById(MResource.getId(context, "id",
				"linearHM"));
		linearHM.setOnTouchListener(new ControlFocusChangeControl(this,
				linearHM, true));
		
		tabGridView=(GridView)findViewById(MResource.getId(context, "id", "tabGridView_HM"));
		inflater = LayoutInflater.from(this);
		
		// A stored sort matching none of the three codes leaves preSelIndex at its initial 1.
		if (sort.equals(progressSort))
		{
			preSelIndex=0;
		} else if (sort.equals(popularitySort))
		{
			preSelIndex=1;
			
		}else if (sort.equals(moneySort))
		{
			preSelIndex=2;
		}
		
		tabGridView.setAdapter(new TabAdapter());
		tabGridView.setOnItemClickListener(this);
		
		lvHM = (ListView) findViewById(MResource.getId(context, "id", "lvHM"));
		hmListAdapter= new HMListAdapter();
		lvHM.setAdapter(hmListAdapter);
		
		pullToRefreshView = (PullToRefreshView)this.findViewById(MResource.getId(context, "id", "refreshHM"));
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		
		etAccount = (EditText) findViewById(MResource.getId(context, "id", "etAccount"));
		tvSearch = findViewById(MResource.getId(context, "id","tvSearch"));
		viewSearch = findViewById(MResource.getId(context, "id","linearSearch"));
		
		titleView =  findViewById(MResource.getId(context, "id","titleView"));
		tvTitle = (TextView) findViewById(MResource.getId(context, "id","tvTitle"));
		tvTitle.setText("合买跟单-"+lotTypes[lotSelIndex]);
		findViewById(MResource.getId(context, "id","backTxt")).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				context.finish();
				releaseBase();
			}
		});
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		
		// Every visible tab is reset to the unselected color before the tapped one is marked,
		// because TabAdapter sets the highlight only when it first draws.
		for (int i = 0; i < tabGridView.getChildCount(); i++)
			tabGridView.getChildAt(i).setBackgroundResource(MResource.getId(context, "color",
					"aicaisdk_bg_gray5"));
		view.setBackgroundResource(MResource.getId(context, "color",
				"aicaisdk_bg_gray4"));
		switch (position) {
		case 0:
			sort = progressSort;
			// clearData empties only the shown rows; caches and counters stay. Example: if
			// progress loaded pages 1 and 2 (20 rows), then popularity was viewed, returning to
			// progress copies those 20 rows back without a request, and the next footer pull asks
			// for page 3.
			clearData();
			hmListAdapter.notifyDataSetChanged();
			if (!listDataProgress.isEmpty()) {
				
				for (BugTgListInfoBean.BuyTgBean  hmBean: listDataProgress) {
					listData.add(hmBean);
				}
				hmListAdapter.notifyDataSetChanged();

			} else {
				// With an empty cache, this sort is fetched with a dialog, from its own counter,
				// which is normally 1 here.
				flagDialog = true;
				getHMList();
				
			}
			
			break;
		case 1:
			sort = popularitySort;
			clearData();
			hmListAdapter.notifyDataSetChanged();
			if (!listDataPopularity.isEmpty()) {
				for (BugTgListInfoBean.BuyTgBean  hmBean: listDataPopularity) {
					listData.add(hmBean);
				}
				hmListAdapter.notifyDataSetChanged();

			} else {
				flagDialog = true;
				getHMList();
				
			}
			break;
		case 2:
			sort = moneySort;
			clearData();
			hmListAdapter.notifyDataSetChanged();
			if (!listDataMoney.isEmpty()) {

				for (BugTgListInfoBean.BuyTgBean  hmBean: listDataMoney) {
					listData.add(hmBean);
				}
				hmListAdapter.notifyDataSetChanged();

			} else {
				flagDialog = true;
				getHMList();
				
			}
			break;

		default:
			break;
		}
	}
	
	
	public void setOnClickLis() {
		
				tvSearch.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						
						// Hiding the panel also drops the account filter and clears the text, so
						// later requests are unfiltered.
						if (viewSearch.getVisibility() == View.GONE)
						{
							viewSearch.setVisibility(View.VISIBLE);
						} else if (viewSearch.getVisibility() == View.VISIBLE)
						{
							viewSearch.setVisibility(View.GONE);
							flagByAccount = false;
							etAccount.setText("");
						}
					}
				});
				
				etAccount.addTextChangedListener(new TextWatcher()
				{
					public void onTextChanged(CharSequence s, int start, int before, int count)
					{
						// Only non-blank text sets the flag. Blank text leaves it as it was; it is
						// reset only by hiding the panel or tapping the title.
						if (s.toString().trim().equals("") || s.toString().trim() == null)
						{
							
						} else
						{
							flagByAccount = true;
						}
					}

					public void beforeTextChanged(CharSequence s, int start, int count, int after)
					{

					}

					public void afterTextChanged(Editable s)
					{
					}
				});
				// Tapping the title drops any account filter and opens the PlayTypeControl picker
				// anchored on titleView. The chosen index comes back through popItemClick.
				tvTitle.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						flagByAccount=false;
						viewSearch.setVisibility(View.GONE);
						etAccount.setText("");
						PlayTypeControl ptCtl=new PlayTypeControl(context) ;
						ptCtl.bindLayout(lotTypes, AicaisdkHmListUI.this, lotSelIndex,titleView);
						ptCtl.showAtLocation(tvTitle, Gravity.TOP|Gravity.LEFT, 0, 0);
					}
				});
				
				viewSearch.findViewById(MResource.getId(context, "id", "searchBtn")).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// A search needs the flag set. It clears every cache and counter, so
						// filtered rows start at page 1 and never mix with earlier unfiltered
						// rows. No dialog is shown unless flagDialog is already true.
						if (flagByAccount)
						{
							clearDataAll();
							getHMList();
						} else
						{
							Tool.DisplayToast(context, "请输入发起人名字");
						}
					}
				});
	}
	
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		// Posted so the reload runs on the UI thread after the pull gesture. Only the current
		// sort's page counter and cache are reset before its rows are reloaded from page 1.
		pullToRefreshView.post(new Runnable()
		{
			public void run()
			{
				if (sort.equals(progressSort)) {
					PN_PROGRESS = 1; 
					listDataProgress.clear();
				} else  if (sort.equals(popularitySort)) {
					PN_POPULARITY = 1;
					listDataPopularity.clear();
				}  else if (sort.equals(moneySort)) {
					PN_MONEY = 1;
					listDataMoney.clear();
				}
				// clearData empties the shown list so page 1 replaces it, rather than being
				// appended to the old rows.
				clearData();
				getHMList();
			}
		});

	}

	/**
	 * A footer pull requests the current sort's counter, which hmListResult advanced after the
	 * last non-empty page. For example, after pages 1 and 2 of money sort, PN_MONEY is 3, and the
	 * new rows are appended.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view){
		
		pullToRefreshView.post(new Runnable()
		{
			public void run()
			{
					getHMList();
			}
		});
	}
	
	/**
	 * Callback from the PlayTypeControl picker. Changing the lottery clears every sort's cache and
	 * resets every counter, because the cached rows belong to the old lottery. The current sort is
	 * kept, and the new id is stored at once.
	 */
	public void popItemClick(int index)
	{
		flagDialog=true;
		lotSelIndex=index;
		caizhong=Config.Lottery_List.get(index).id;
		CommonTool.setSharedData(context, sp_hm_cz, caizhong);
		clearDataAll();
		tvTitle.setText("合买跟单-"+lotTypes[index]);
		getHMList();
	}
	
	/**
	 * Three tab labels in the fixed order progress, popularity, money, matching the positions
	 * onItemClick handles. getView inflates a new view on every call rather than reusing
	 * convertView.
	 */
	class TabAdapter extends BaseAdapter
	{
		ArrayList<String> data = new ArrayList<String>();

		public TabAdapter()
		{
			data.add("进度排序");
			data.add("人气排序");
			data.add("金额排序");
		}

		public int getCount()
		{
			return data.size();
		}

		public Object getItem(int position)
		{
			return data.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LinearLayout hm_tab_item = (LinearLayout) inflater.inflate(MResource.getId(context, "layout", "aicaisdk_hm_tab_item"), null);
			TextView imgTabItem = (TextView) hm_tab_item.findViewById(MResource.getId(context, "id", "imgTabItem"));
			imgTabItem.setText(data.get(position));
			
				if (position == preSelIndex)
				{
					hm_tab_item.setBackgroundResource(MResource.getId(context, "color", "aicaisdk_bg_gray4"));
				}
				
			
			
			return hm_tab_item;
		}

	}
	
	/**
	 * Drops the last response and the shown rows, but keeps the per-sort caches and page counters.
	 */
	private void clearData(){
		if (hmListBean!=null) {
			hmListBean=null;
		}
		if (listData!=null) {
			listData.clear();
		}
		hmListAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Drops the last response, the shown rows and all three caches, and resets every page counter
	 * to 1.
	 */
	private void clearDataAll()
	{
		if (hmListBean!=null) {
			hmListBean=null;
		}
		if (listData!=null) {
			listData.clear();
		}
		if (listDataProgress!=null) {
			listDataProgress.clear();
		}
		if (listDataPopularity!=null) {
			listDataPopularity.clear();
		}
		if (listDataMoney!=null) {
			listDataMoney.clear();
		}
		PN=1;
		PN_PROGRESS = 1; 
		PN_POPULARITY = 1;
		PN_MONEY = 1;
		hmListAdapter.notifyDataSetChanged();
	}
	
	public class HMListAdapter extends BaseAdapter
	{
		public int getCount() 
		{
			return listData.size();
		}

		public Object getItem(int position) 
		{			
			return listData.get(position);
		}

		public long getItemId(int position) 
		{
			return position;
		}

		/**
		 * Reuses recycled rows through the ViewHolder kept in the view tag, so each findViewById
		 * runs only when a row is first inflated.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			ViewHolder holder = null; 
			if (convertView == null) 
			{  
				convertView=inflater.inflate(MResource.getId(context, "layout", "aicaisdk_hm_list_item"), null);  
				holder = new ViewHolder();   
				holder.tvProgress
				=(TextView) convertView.findViewById(MResource.getId(context, "id", "tvProgress")); 
				holder.tvInitiator = (TextView)convertView.findViewById(MResource.getId(context, "id", "tvInitiator"));  
				holder.tvCZ = (TextView)convertView.findViewById(MResource.getId(context, "id", "tvHMITEM_CZ"));
				holder.tvAmount = (TextView)convertView.findViewById(MResource.getId(context, "id","tvAmount"));  
				holder.tvSurplus = (TextView)convertView.findViewById(MResource.getId(context, "id","tvSurplus"));  
				holder.linearRecord = (LinearLayout)convertView.findViewById(MResource.getId(context, "id", "linearRecord")); 
				
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			BugTgListInfoBean.BuyTgBean item=listData.elementAt(position);
			String gameId=item.getGameId();
			// An id longer than six characters is cut to its first five. A 7-character id shows 5
			// characters, and one of exactly 6 is shown whole.
			if(gameId.length()>6)
			{
				gameId=gameId.substring(0,5);
			}
			holder.tvCZ.setText(gameId);  
			holder.tvInitiator.setText(dealFQRName(item.getAccount())); 
			
			holder.tvProgress.setText(item.getProgress());
			holder.tvProgress.append("%");
			
			holder.tvAmount.setText(item.getAmount()); 
			// setZJ removes old badges before adding new ones; a recycled row would otherwise keep
			// the previous row's badges.
			setZJ( item.getReserverScore(),holder.linearRecord);
			holder.tvSurplus.setText("剩余："+item.getSurplusPart()+"份");   
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{

					// Reads listData at click time with the captured position, then opens the
					// detail screen with that plan number.
					Tool.forwardTarget(
							context, 
							listData.get(position).getPlanNo(), 
							PLAN_NO,
							AicaisdkHmDetailUI.class);
				}
			});
			return convertView;
		}
	}
	
	public final class ViewHolder 
	{   
		public TextView tvProgress;
		public TextView tvInitiator;  
		public TextView tvCZ;
		public TextView tvAmount;  
		public TextView tvSurplus; 
		/**
		 * 战绩
		 */
		public LinearLayout linearRecord;
		
	}  

	/**
	 * 查询合买订单列表
	 */
	protected void getHMList() 
	{
		// Loads the page number of the current sort. A sort code matching none of the three leaves
		// PN as it was.
		if (sort.equals(progressSort)) {
			PN = PN_PROGRESS; 
		} else  if (sort.equals(popularitySort)) {
			PN = PN_POPULARITY;
		}  else if (sort.equals(moneySort)) {
			PN = PN_MONEY;
		}
		
		reqSort = sort;
		String url;
		// Every request asks for 10 rows. Only the filtered URL carries the account text.
		if(flagByAccount)
		{
			url=BugTgListInfoBean.getBugTgListURL(caizhong
					, sort, String.valueOf(PN)
					, String.valueOf(10)
					, etAccount.getText().toString().trim());
			
		}else
		{
			url=BugTgListInfoBean.getBugTgListURL(caizhong
					, sort
					, String.valueOf(PN)
					, String.valueOf(10));
		}
		
		if(flagDialog)
		{
			// The dialog is cancelable. It is kept in netDialog so the handler can dismiss it when
			// a response arrives.
			netDialog = ProgressDialog.show(AicaisdkHmListUI.this, "", "连接中...", true, true);
			flagDialog=false;
		}
		
		BugTgListInfoParser buytginfoXmlHandler = new BugTgListInfoParser();
		// Flag 11 is the value handleBean switches on to route the parsed bean to hmListResult.
		NetParam netParam=new NetParam(AicaisdkHmListUI.this, url,buytginfoXmlHandler, buytgListHandler, 11 );
		netConnect.addNet(netParam);
	}

	
	/**
	 * Receives results for requests queued by getHMList. handleBean applies the list, and
	 * handleFirst resets the refresh and dialog state.
	 */
	private Handler buytgListHandler = new BaseNetHandler(this)
	{
		@Override
		public void handleBean(int iFlag, BaseBean mBean)
		{
			switch (iFlag)
			{
			case 11:
				hmListBean = (BugTgListInfoBean)mBean;
				hmListResult();
				break;

			}
		}
		@Override
		public void handleFirst()
		{
			// Both refresh indicators are completed whichever pull started the request. netDialog
			// is nulled, so a later dialog is created fresh.
			pullToRefreshView.onFooterRefreshComplete();
			pullToRefreshView.onHeaderRefreshComplete();
			
			if (netDialog != null)
			{
				netDialog.dismiss();
				netDialog = null;
			}
		}
		
	};
	private void hmListResult() {
		// A late response for a sort the user has left is stored in hmListBean, but its rows are
		// not shown and no counter advances. Returning to that tab then fetches the same page
		// again.
		if (hmListBean != null && sort.equals(reqSort)) {
			String respCode = hmListBean.getRespCode();
			// The page counter of the current sort advances only on an ok response with rows. A
			// fail response shows the server message, and any other code is ignored.
			if (respCode.equalsIgnoreCase(Config.respCode_ok)) 
			{
				getData();
				// An empty page leaves the counter unchanged, so a later footer pull asks for the
				// same page again.
				if (hmListBean.getItemList().isEmpty()) {
				} else if (sort.equals(progressSort)) {
					PN_PROGRESS++;
				} else  if (sort.equals(popularitySort)) {
					PN_POPULARITY++;
				}  else if (sort.equals(moneySort)) {
					PN_MONEY++;
				}
				
			} else if (respCode.equalsIgnoreCase(Config.respCode_fail))
			{
				Tool.DisplayToast(this, hmListBean
						.getRespMesg());
			}
		}
	}

	/**
	 * Appends the page to listData and to the cache of the current sort. Example: 10 shown rows
	 * plus a 10-row page gives 20 rows, and the same 10 go into the cache. An empty page 1 shows
	 * the no-data toast; an empty later page is silent.
	 */
	private void getData() 
	{
		/**
		 * 获得之前的长度
		 */
		int lastLen = listData.size();
		listData.addAll(hmListBean.getItemList());
		/**
		 * 获得之后的长度
		 */
		int addLen = listData.size();
		if (addLen - lastLen > 0) 
		{
			if (sort.equals(progressSort)) {
				listDataProgress.addAll(hmListBean.getItemList());
			} else  if (sort.equals(popularitySort)) {
				listDataPopularity.addAll(hmListBean.getItemList());
			}  else if (sort.equals(moneySort)) {
				listDataMoney.addAll(hmListBean.getItemList());
			}
			hmListAdapter.notifyDataSetChanged();

		}else {
			// PN is the page just requested, so the toast appears only when the first page comes
			// back empty.
			if(PN==1) {
				Tool.DisplayToast(this, "暂无数据");
			}
		}
	}

	/**
	 * Rebuilds the badge row from a '#'-separated record string. Example: "jin_zhuan_3#ying_yb_1"
	 * adds jin_zhuan_img[2] then ying_yb_img[0]. A null or empty string shows a single text item
	 * instead.
	 */
	private void setZJ(String iZaiJi, LinearLayout zjlayout) 
	{

		zjlayout.removeAllViews();

		if (iZaiJi == null || iZaiJi.length() == 0) {
			LinearLayout linearRecordItem = (LinearLayout) inflater.inflate(
					MResource.getId(context, "layout",
							"aicaisdk_hm_record_item"), null);
			TextView imgRecordItem = (TextView) linearRecordItem.findViewById(MResource.getId(
					context, "id", "imgRecordItem"));
			imgRecordItem.setText("无");
			zjlayout.addView(linearRecordItem);
			return;
		}

		String allzjs[] = iZaiJi.split("#");

		for (int i = 0; i< allzjs.length; i++) {
			String res = null;
			String index = null;
			// Each token must have at least three '_' parts, and the third must parse as a level
			// from 1 to 9, since each array holds nine ids.
			String[] zhanji = allzjs[i].split("_");
			res = new StringBuilder(String.valueOf(zhanji[0])).append("_").append(zhanji[1]).append("_").toString();
			index = zhanji[2];

			// The first two parts plus trailing underscores are compared without case. A prefix
			// matching none of the six kinds adds nothing.
			if (res.equalsIgnoreCase("jin_zhuan_")) {
				DisplayZJ(jin_zhuan_img[Integer.parseInt(index) - 1], zjlayout);
			} else if (res.equalsIgnoreCase("jin_zuan_")) {
				DisplayZJ(jin_zuan_img[(Integer.parseInt(index) - 1)], zjlayout);
			} else if (res.equalsIgnoreCase("jin_yb_")) {
				DisplayZJ(jin_yb_img[(Integer.parseInt(index) - 1)], zjlayout);
			} else if (res.equalsIgnoreCase("ying_zhuan_")) {
				DisplayZJ(ying_zhuan_img[(Integer.parseInt(index) - 1)], zjlayout);
			} else if (res.equalsIgnoreCase("ying_zuan_")) {
				DisplayZJ(ying_zuan_img[(Integer.parseInt(index) - 1)], zjlayout);
			} else if (res.equalsIgnoreCase("ying_yb_")) {
				DisplayZJ(ying_yb_img[(Integer.parseInt(index) - 1)], zjlayout);
			}
		}
	}

	/**
	 * Inflates one record item and sets the given drawable as its background, then appends it to
	 * the row's container.
	 */
	private void DisplayZJ(int pictureId, LinearLayout zjlayout)
	{
		LinearLayout linearRecordItem = (LinearLayout) inflater.inflate(MResource
				.getId(context, "layout", "aicaisdk_hm_record_item"),
				null);
		TextView imgRecordItem = (TextView) linearRecordItem.findViewById(MResource.getId
						(context, "id", "imgRecordItem"));
		Tool.setViewBGImag(imgRecordItem, pictureId, this);
		zjlayout.addView(linearRecordItem);
	}
	
	
	/**
	 * 处理发起人名字
	 */
	private String dealFQRName(String iFQRName)
	{
		String dealName=iFQRName;
		// An 11-digit name starting with 1 is masked to its first three and last four characters,
		// so "12345678901" becomes "123****8901". Any other name is returned unchanged.
		if(Tool.matchingText("^1\\d{10}$", iFQRName.trim()))
		{
			dealName=new StringBuilder(String.valueOf(iFQRName.substring(0, 3))).append("****")
					.append(iFQRName.substring(7)).toString();
		}
		return dealName;
	}
	
	/**
	 * Looks up nine drawable ids per badge kind, in level order, for setZJ to index.
	 */
	public void initZhanjiImgs() {
	
	jin_zhuan_img = new int[] { 
			MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_1"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_2"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_3"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_4"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_5"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_6"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_7"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_8"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zhuan_9") };

	jin_zuan_img = new int[] { MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_1"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_2"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_3"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_4"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_5"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_6"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_7"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_8"),
	MResource.getId(context, "drawable",
			"aicaisdk_jin_zuan_9") };

	jin_yb_img = new int[] { MResource.getId(context, "drawable",
			"aicaisdk_jin_yb_1"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_2"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_3"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_4"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_5"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_6"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_7"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_8"),
	MResource.getId(context, "drawable", "aicaisdk_jin_yb_9") };

	ying_zhuan_img = new int[] {
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_1"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_2"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_3"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_4"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_5"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_6"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_7"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_8"),
			MResource.getId(context, "drawable",
					"aicaisdk_ying_zhuan_9") };

	ying_zuan_img = new int[] { MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_1"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_2"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_3"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_4"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_5"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_6"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_7"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_8"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_zuan_9") };

	ying_yb_img = new int[] { MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_1"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_2"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_3"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_4"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_5"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_6"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_7"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_8"),
	MResource.getId(context, "drawable",
			"aicaisdk_ying_yb_9") };
	}
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// The current lottery and sort are saved so the next open without HM_FROM restores them.
		CommonTool.setSharedDatas(this, new String[] { sp_hm_cz, sp_hm_sort }, new String[]{ caizhong, sort });
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean res;
		// Back finishes the screen and releases the same way as the back text in initViews, and
		// the key event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			releaseBase();
			res = true;
		} else
		{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
}
