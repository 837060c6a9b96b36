/*
 * Shows a six-tab grid of football league groups (hot leagues, intercontinental competitions and
 * four continents) and opens a detail or search-result screen when an entry is tapped. Each tab
 * click empties the previous tab's list, records the new tab in currentIndex and sends a network
 * request through the host screen. Each response handler fills its own list field and attaches its
 * adapter to the one shared GridView, but only while currentIndex still names its tab. A search
 * box and button start a free-text search, with the Enter key acting as the button.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.DataCountrysBean;
import com.alrevik.k3xiaomi.data.db.DataHotBean;
import com.alrevik.k3xiaomi.data.db.DataInterBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.ExitDialog;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupUI;
import com.alrevik.k3xiaomi.xmlparsar.db.DataCountrysParser;
import com.alrevik.k3xiaomi.xmlparsar.db.DataHotParser;
import com.alrevik.k3xiaomi.xmlparsar.db.DataInterParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * Acts as the grid's item-click listener and as the search button's click listener, so onItemClick
 * and onClick both run against this view's shared state.
 */
public class DataBankLinearLayout extends FrameLayout implements AdapterView.OnItemClickListener, View.OnClickListener {

	private LayoutInflater inflater;
	private Context context;
	private View mainView;
	private ChoicenessUI parentUI;
	private ImageView btnSearch;
	private EditText etSearch;

	/**
	 * The order of these labels fixes the tab indices used in tabClick, clearData and onItemClick:
	 * 0 is hot, 1 is intercontinental, and 2 to 5 are the continents.
	 */
	private String[] tabBtStrings = { "热门", "洲际", "欧洲", "美洲", "亚洲", "非洲" };
	private GridHotAdapter hotAdapter;
	
	private GridInterAdapter gridInterAdapter;
	private GridConAdapter gridConAdapter;

	// 热门联赛
	private GridView gridView;
	/**
	 * The response handlers replace these vectors rather than filling them, and each adapter reads
	 * the field on every call, so it always sees the latest list.
	 */
	private Vector<DataHotBean.HotLeagueBean> dataHot = new Vector<DataHotBean.HotLeagueBean>();
	// 洲际
	private Vector<DataInterBean.InterLeagueBean> dataInter = new Vector<DataInterBean.InterLeagueBean>();
	// 各大洲
	private Vector<DataCountrysBean.CountrysBean> dataContinent = new Vector<DataCountrysBean.CountrysBean>();

	// 标志当前界面
	private int currentIndex = 0;

	public DataBankLinearLayout(Context context) {
		super(context);
		this.context = context;
		// The hosting Context must be a ChoicenessUI or this cast throws; it supplies netDialog,
		// netHttpClient and the Activity used for toasts and navigation.
		parentUI = (ChoicenessUI) context;
		// The handlers are built here, after parentUI is set, because each passes parentUI to
		// BaseNetHandler, and they must exist before getHotData sends handlerHot.
		handlerHot = createHandlerHot();
		handlerCountrys = createHandlerCountrys();
		handlerInter = createHandlerInter();
		inflater = LayoutInflater.from(context);
		initViews();
		// Starts on the hot tab, matching the initial currentIndex of 0.
		getHotData();
	}

	/**
	 * Follows the same setup order as the single-argument constructor, so the XML-inflated path
	 * also needs a ChoicenessUI context.
	 */
	public DataBankLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		parentUI = (ChoicenessUI) context;
		handlerHot = createHandlerHot();
		handlerCountrys = createHandlerCountrys();
		handlerInter = createHandlerInter();
		inflater = LayoutInflater.from(context);
		initViews();
		getHotData();
	}

	public void initViews() {
		mainView = inflater.inflate(R.layout.aicaibf_databank_center, null);
		// -1 for both dimensions is MATCH_PARENT, so the inflated layout fills this frame.
		this.addView(mainView, new FrameLayout.LayoutParams(-1, -1));

		// 搜索部分
		etSearch = (EditText) mainView.findViewById(R.id.etSearch);
		btnSearch = (ImageView) mainView.findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(this);
		initEditText();
		TabBtnControl tabBtn = (TabBtnControl) mainView.findViewById(R.id.tab_dataBank);
		TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {

			@Override
			public void tabClick(int perIndex, int selIndex) {
				// Empties the list of the tab being left so its entries are not shown or tapped
				// under the new tab. For example, moving from tab 3 to tab 1 clears dataContinent.
				clearData(perIndex);
				switch (selIndex) {
				case 0:
					currentIndex = 0;
					getHotData();
					break;

				case 1:
					currentIndex = 1;
					getInterData();
					break;

				case 2:
					currentIndex = 2;
					// The continent tabs send the continent id as the tab index minus one, so tab
					// 2 sends "1" and tab 5 sends "4".
					getCountrysData("1");
					break;

				case 3:
					currentIndex = 3;
					getCountrysData("2");
					break;

				case 4:
					currentIndex = 4;
					getCountrysData("3");
					break;
					
				case 5:
					currentIndex = 5;
					getCountrysData("4");
					break;
				}
			}

			// Tapping the tab that is already selected sends no new request.
			@Override
			public void sameClick(int curIndex) {
			}
		};
		tabBtn.initView(tabBtStrings.length, tabBtStrings, tabClick);
		// One GridView serves all tabs. Its adapter is set only by the response handlers, and only
		// after a non-empty list arrives.
		gridView = (GridView) mainView.findViewById(R.id.gridHot);
		hotAdapter = new GridHotAdapter();
		gridView.setOnItemClickListener(this);
		gridInterAdapter = new GridInterAdapter();
		gridConAdapter = new GridConAdapter();
	}

	public void clearData(int peridx) {
		switch (peridx) {
		case 0:
			dataHot.clear();
			hotAdapter.notifyDataSetChanged();
			break;
		case 1:
			dataInter.clear();
			gridInterAdapter.notifyDataSetChanged();
			break;

		case 2:
		case 3:
		case 4:
		case 5:
			dataContinent.clear();
			gridConAdapter.notifyDataSetChanged();
			break;
		}
	}

	// 获取热门数据
	public void getHotData() {
		parentUI.netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getDataHotURL();
		// Unlike the other two requests, this one passes no parser, so handlerHot parses the
		// response text itself.
		NetHttpParam param = new NetHttpParam(parentUI, url, null, handlerHot, 300);
		parentUI.netHttpClient.addNet(param);
	}

	// 获取各大洲数据 1:欧洲;2:美洲;3:亚洲;4:非洲
	public void getCountrysData(String continentId) {
		parentUI.netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getDataCountrysURL(continentId);
		DataCountrysParser parser = new DataCountrysParser();
		NetHttpParam param = new NetHttpParam(parentUI, url, parser, handlerCountrys, 302);
		parentUI.netHttpClient.addNet(param);
	}

	// 获取洲际赛事数据
	public void getInterData() {
		parentUI.netDialog.setVisibility(View.VISIBLE);
		String url = InterfaceUtil.getDataInterURL();
		DataInterParser parser = new DataInterParser();
		NetHttpParam param = new NetHttpParam(parentUI, url, parser, handlerInter, 301);
		parentUI.netHttpClient.addNet(param);
	}

	private Handler handlerHot;

	private Handler createHandlerHot() {
		return new BaseNetHandler(parentUI) {

		public void handleFirst() {
			// Hides the loading overlay that getHotData made visible.
			parentUI.netDialog.setVisibility(View.GONE);
		}

		public void handleBean(int what, BaseBean baseBean) {
			// Builds the bean from the raw response message with DataHotParser instead of casting
			// baseBean.
			DataHotBean bean = DataHotParser.getBean(baseBean.getRespMesg());
			// If the user taps the intercontinental tab before this reply arrives, currentIndex is
			// 1 and the hot list is dropped.
			if (bean != null && currentIndex == 0) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					// Calling setAdapter again after replacing the field makes the grid rebuild
					// from the new list.
					dataHot = bean.getVectorHot();
					if (dataHot.size() > 0) {
						gridView.setAdapter(hotAdapter);
					} else {
						Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_search_nodate));
					}
				} else if (bean.getRespCode().equals(Config.respCode_fail)) {
					// A failure shows the server's own message, whereas the other two handlers
					// show a fixed error string.
					Tool.toastCustom(parentUI, bean.getRespMesg());
				} else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	}
	
	private Handler handlerCountrys;

	private Handler createHandlerCountrys() {
		return new BaseNetHandler(parentUI) {

		public void handleFirst() {
			parentUI.netDialog.setVisibility(View.GONE);
		}

		public void handleBean(int what, BaseBean baseBean) {
			// The cast relies on the DataCountrysParser that getCountrysData attached to this
			// request.
			DataCountrysBean bean = (DataCountrysBean) baseBean;
			// Accepts the response on any of the four continent tabs, 2 to 5.
			if (bean != null && currentIndex >= 2) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					dataContinent = bean.getVectorCountrys();
					if (dataContinent.size() > 0) {
						gridView.setAdapter(gridConAdapter);
					} else {
						Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_search_nodate));
					}
				} else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_getDataError));
				} else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	}
	
	private Handler handlerInter;

	private Handler createHandlerInter() {
		return new BaseNetHandler(parentUI) {

		public void handleFirst() {
			parentUI.netDialog.setVisibility(View.GONE);
		}

		public void handleBean(int what, BaseBean baseBean) {
			// The cast relies on the DataInterParser that getInterData attached to this request.
			DataInterBean bean = (DataInterBean) baseBean;
			if (bean != null && currentIndex == 1) {
				if (bean.getRespCode().equals(Config.respCode_ok)) {
					dataInter = bean.getVectorInter();
					if (dataInter.size() > 0) {
						gridView.setAdapter(gridInterAdapter);
					} else {
						Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_search_nodate));
					}
				} else if (bean.getRespCode().equals(Config.respCode_fail)) {
					Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_getDataError));
				} else if (bean.getRespCode().equals(Config.respCode_logout)) {
					Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_getUserError));
				}
			}
		}
	};
	}

	// 点击榜单项数据
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (currentIndex) {
		case 0:
			// Level "1" opens LeagueDetailUI and level "2" opens a cup screen; entries with any
			// other level do nothing.
			String level = dataHot.get(position).getLeagueLevel();
			Log.e("test", "id=" + level + "==" + dataHot.get(position).getLeagueId() + "==="
					+ dataHot.get(position).getLeagueName());
			if (level.equals("1")) {
				Tool.gotoAct(parentUI, LeagueDetailUI.class, "leagueId", dataHot.get(position).getLeagueId(), "leagueName",
						dataHot.get(position).getLeagueName());
			} else if (level.equals("2")) {
				// Only an exact match on this league name goes to WorldCupUI; other level-2
				// entries go to CupDetailUI.
				if (dataHot.get(position).getLeagueName().equals("世界杯")) {
					Tool.gotoAct(parentUI, WorldCupUI.class, "leagueId", dataHot.get(position).getLeagueId(), "leagueName",
							dataHot.get(position).getLeagueName());
				} else {
					Tool.gotoAct(parentUI, CupDetailUI.class, "leagueId", dataHot.get(position).getLeagueId(), "leagueName",
							dataHot.get(position).getLeagueName());
				}
			}
			break;

		case 1:
			// Intercontinental and continent entries both open the search-result screen, with the
			// entry's name as its title and its id as orgId.
			String orgId = dataInter.get(position).getId();
			String name = dataInter.get(position).getName();
			Tool.gotoAct(parentUI, DataSearchResultUI.class, "titleTxt", name, "orgId", orgId);
			break;

		case 2:
		case 3:
		case 4:
		case 5:
			// Reuses the orgId and name locals declared in case 1, since all cases of a switch
			// share one scope.
			orgId = dataContinent.get(position).getId();
			name = dataContinent.get(position).getName();
			Tool.gotoAct(parentUI, DataSearchResultUI.class, "titleTxt", name, "orgId", orgId);
			break;
		}
	}

	// 搜索部分
	public void initEditText() {
		etSearch.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Checking for ACTION_UP makes one Enter press start one search, not one on
				// key-down and another on key-up.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					InputMethodManager imm = (InputMethodManager) parentUI
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(parentUI.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// Hides the soft keyboard first, then runs the same search path as tapping the
					// button.
					btnSearch.performClick();
				}
				// Returning false leaves the key event to the EditText's normal handling.
				return false;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		// Back opens the exit dialog and reports the key as handled; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActManage.gotoAct(parentUI, ExitDialog.class);
			isExit = true;
		} else {
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	@Override
	public void onClick(View arg0) {
		// The view argument is ignored because this listener is only set on btnSearch.
		String strFilters = etSearch.getText().toString();
		// An empty search term shows a toast instead of opening the result screen.
		if (Tool.isNotNull(strFilters)) {
			Tool.gotoAct(parentUI, DataSearchResultUI.class, "titleTxt",
					parentUI.getString(R.string.aicaibf_search_result), "filters", strFilters);
		} else {
			Tool.toastCustom(parentUI, parentUI.getString(R.string.aicaibf_search_canotnull));
		}
	}

	// 热门适配
	class GridHotAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataHot.size();
		}

		@Override
		public Object getItem(int position) {
			return dataHot.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell when the grid supplies one and inflates a new cell only when
			// it does not.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_hot_griditem, null);
			}
			TextView tvItem = (TextView) convertView.findViewById(R.id.tvHotItem);
			tvItem.setText(dataHot.get(position).getLeagueName());
			return convertView;
		}
	}

	// 洲际适配
	class GridInterAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataInter.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the bean; onItemClick reads the vectors directly,
			// so it does not depend on getItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_hot_griditem, null);
			}
			TextView tvItem = (TextView) convertView.findViewById(R.id.tvHotItem);
			tvItem.setText(dataInter.get(position).getName());
			return convertView;
		}
	}

	// 各大洲适配
	class GridConAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataContinent.size();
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
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_hot_griditem, null);
			}
			TextView tvItem = (TextView) convertView.findViewById(R.id.tvHotItem);
			// All three adapters share the same cell layout and text view and differ only in the
			// list and getter they read.
			tvItem.setText(dataContinent.get(position).getName());
			return convertView;
		}
	}
}
