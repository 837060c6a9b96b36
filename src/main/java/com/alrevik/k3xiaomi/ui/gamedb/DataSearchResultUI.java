/*
 * Shows a list of leagues and cups, either the results of a search for the passed filters or the
 * entries under one country or area. onCreate reads the intent extras, builds the list and sends
 * one request. The reply arrives in handlerCountryLeagues, which replaces the shared data vector
 * and refreshes SearchAdapter, which reads that same field. Tapping a row opens a league, cup or
 * World Cup page depending on the entry's type and name. A preferences flag records the first
 * visit to the World Cup page.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.CountryLeaguesBean;
import com.alrevik.k3xiaomi.data.db.DataCountryLeaguesBean;
import com.alrevik.k3xiaomi.data.db.DataSearchBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.gamedb.worldcup.WorldCupUI;
import com.alrevik.k3xiaomi.xmlparsar.db.DataCountryLeaguesParser;
import com.alrevik.k3xiaomi.xmlparsar.db.DataSearchParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 全能搜索结果展示页面
 */
public class DataSearchResultUI extends BaseUI implements AdapterView.OnItemClickListener {

	/**
	 * Progress view, shown when the request is sent and hidden by the handler's handleFirst.
	 */
	private CustomProgress netDialog;
	private String titleTxt;//传入过来的标题
	private String orgId;//国家、地区id
	/**
	 * Search conditions from the intent; when non-empty they take priority over orgId in getData.
	 */
	private String filters;

	private ListView listSearchResult;

	private LayoutInflater inflater;
	private SearchAdapter searchAdapter = null;

	/**
	 * Backing rows for both the list and onItemClick. It starts empty and each successful reply
	 * replaces it rather than appending to it, so the adapter must read this field each time and
	 * not keep its own reference.
	 */
	private Vector<CountryLeaguesBean> data = new Vector<CountryLeaguesBean>();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_data_search);
		initBase();
		// getExtraData must run before initViews, which uses titleTxt for the title bar. initViews
		// must run before getData, which needs netDialog and the adapter that the reply will
		// refresh.
		getExtraData();
		initViews();
		getData();
	}

	/**
	 * 获取传递过来的参数
	 */
	public void getExtraData() {
		titleTxt = getIntent().getStringExtra("titleTxt");
		orgId = getIntent().getStringExtra("orgId");
		filters = getIntent().getStringExtra("filters");
	}

	/**
	 * 初始化各个控件及变量
	 */
	public void initViews() {
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		inflater = LayoutInflater.from(this);

		TitleControl title = (TitleControl) findViewById(R.id.titleSearchResult);
		title.bindView(titleTxt, this, true, false);

		listSearchResult = (ListView) findViewById(R.id.listSearchResult);
		searchAdapter = new SearchAdapter();
		listSearchResult.setAdapter(searchAdapter);
		listSearchResult.setOnItemClickListener(this);
	}

	/**
	 * 从服务器获取相应的数据
	 */
	public void getData() {
		netDialog.setVisibility(View.VISIBLE);
		if (Tool.isNotNull(filters)) {// 如果搜索条件不为空，则按搜索条件进行搜索
			String url = InterfaceUtil.getDataSearchURL(filters);
			DataSearchParser	parser = new DataSearchParser();
			// Both requests report to the same handler; the code 400 or 401 tells it which bean
			// type to cast the reply to.
			NetHttpParam param = new NetHttpParam(this, url, parser, handlerCountryLeagues, 400);
			netHttpClient.addNet(param);
		} else {// 默认是将国家等信息直接显示到此页面
			// With no filters the page lists the leagues under orgId instead.
			String url = InterfaceUtil.getDataCountrysAreaURL(orgId);
			DataCountryLeaguesParser parser = new DataCountryLeaguesParser();
			NetHttpParam param = new NetHttpParam(this, url, parser, handlerCountryLeagues, 401);
			netHttpClient.addNet(param);
		}
	}

	/**
	 * 下级列表适配器
	 */
	class SearchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return data.size();
		}
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.aicaibf_data_search_item, null);
			}
			TextView tvSearchResult = (TextView) convertView.findViewById(R.id.tvSearchResult);
			// Only the name is shown; a recycled row gets its text view looked up again on every
			// call.
			tvSearchResult.setText(data.get(position).getName());
			return convertView;
		}

	}


	/**
	 * 处理搜索结果及国家地区信息
	 */
	private Handler handlerCountryLeagues = new BaseNetHandler(DataSearchResultUI.this) {
		@Override
		public void handleFirst() {
			// Hides the progress view for either request code, whatever the reply turns out to be.
			netDialog.setVisibility(View.GONE);
		}

		@Override
		public void handleBean(int what, BaseBean baseBean) {
			switch (what) {
			case 400:// 搜索结果
				DataSearchBean searchBean = (DataSearchBean) baseBean;
				if (searchBean != null) {
					if (searchBean.getRespCode().equals(Config.respCode_ok)) {
						// The list shows the new vector because getCount and getView read the data
						// field. A reply whose respCode matches none of the three branches leaves
						// the old rows and shows no message.
						data = searchBean.getVectorSearch();
						if (data.size() > 0) {
							searchAdapter.notifyDataSetChanged();
						} else {
							Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_search_nodate));
						}
					} else if (searchBean.getRespCode().equals(Config.respCode_fail)) {
						Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_getDataError));
					} else if (searchBean.getRespCode().equals(Config.respCode_logout)) {
						Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_getUserError));
					}
				}
				break;
			case 401:// 国家地区下的联赛
				// Same handling as the search case, but the rows come from the league vector of
				// the chosen country or area.
				DataCountryLeaguesBean mBean = (DataCountryLeaguesBean) baseBean;
				if (mBean != null) {
					if (mBean.getRespCode().equals(Config.respCode_ok)) {
						data = mBean.getVectorLeagues();
						if (data.size() > 0) {
							searchAdapter.notifyDataSetChanged();
						} else {
							Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_search_nodate));
						}
					} else if (mBean.getRespCode().equals(Config.respCode_fail)) {
						Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_getDataError));
					} else if (mBean.getRespCode().equals(Config.respCode_logout)) {
						Tool.toastCustom(DataSearchResultUI.this, getString(R.string.aicaibf_getUserError));
					}
				}
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Type "1" opens a league page and "2" a cup page; any other type does nothing on tap.
		final String type = data.get(position).getType();
		Log.e("test", "id="+ type + "=="+data.get(position).getId()+"==="+data.get(position).getName());
		if (type.equals("1")) {
			Tool.gotoAct(DataSearchResultUI.this, LeagueDetailUI.class, "leagueId", data.get(position).getId(),"leagueName",data.get(position).getName());
		} else if (type.equals("2")) {
			// The cup named 世界杯 gets its own page.
			if(data.get(position).getName().equals("世界杯")){
				// The first tap also clears the flag. Every tap opens WorldCupUI.
				if (isFirst()) {
					SharedPreferences sp = getSharedPreferences("world_cup",
							MODE_APPEND);
					SharedPreferences.Editor edit = sp.edit();
					// Once this is written as false, isFirst returns false on every later tap.
					edit.putBoolean("isFirstIn", false);
					edit.commit();
					Log.i("tt", "第一次");
				}else{
					Log.i("tt", "第N次");
				}
				Tool.gotoAct(DataSearchResultUI.this, WorldCupUI.class, "leagueId", data.get(position).getId(),"leagueName",data.get(position).getName());
				
			}else{
				Tool.gotoAct(DataSearchResultUI.this, CupDetailUI.class, "leagueId", data.get(position).getId(),"leagueName",data.get(position).getName());
			}
		}
	}


	public boolean isFirst(){
		SharedPreferences preferences = getSharedPreferences("world_cup",
			    MODE_PRIVATE);
		// The key is absent until the first World Cup tap, so the default of true marks that first
		// visit.
		boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
		return isFirstIn;
		
	}

}
