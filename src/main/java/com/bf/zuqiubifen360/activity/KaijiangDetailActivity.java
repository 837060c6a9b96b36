/*
 * Shows a paged list of lottery draw results and lets the user switch between five lottery types.
 * A tab click or header pull empties the shared beans list, resets the offset and calls getdata,
 * which requests num rows from Global.kaijiang_url and appends the parsed rows for the adapter.
 * Footer pulls move start by num to load the next page. A generation counter, bumped on each load
 * from offset zero, lets responses that arrive after a newer fresh load be dropped.
 */
package com.bf.zuqiubifen360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.KaijiangDetailResult;
import com.bf.zuqiubifen360.bean.KaijiangListBean;
import com.bf.zuqiubifen360.views.KaijiangAdapter;
import com.bf.zuqiubifen360.views.PullToRefreshView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.Header;

public class KaijiangDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{

	PullToRefreshView pullToRefreshView;
	private ListView listView;
	private KaijiangAdapter adapter;
	/**
	 * Offset of the next page to request: set to 0 for a fresh list and moved by num on each
	 * footer pull.
	 */
	int start=0;
	int num=10;
	int id=598;
	private ArrayList<KaijiangDetailResult> beans = new ArrayList<KaijiangDetailResult>();
	private String type="11";// 初始是双色球
	/**
	 * Counts fresh loads; each request captures the value, and its response is ignored if the
	 * value has changed since.
	 */
	private int generation=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_shouye);

	}
	TextView ssq,dlt,fc3d,pl3,pl5;
		@Override
		public void findViews() {
			// A "t" of 0 (also the default) means the caller chose the lottery, so the tab bar is
			// hidden and type and title come from the extras; otherwise the first tab is
			// highlighted and type stays "11".
			int t=getIntent().getIntExtra("t", 0);
			if(t==0){
			findViewById(R.id.tt).setVisibility(View.GONE);
			type=getIntent().getStringExtra("type");
			((TextView)findViewById(R.id.commonTitleTv)).setText(getIntent().getStringExtra("name"));
			}
			ssq = (TextView)findViewById(R.id.ssq);
			dlt = (TextView)findViewById(R.id.dlt);
			fc3d = (TextView)findViewById(R.id.fc3d);
			pl3 = (TextView)findViewById(R.id.pl3);
			pl5 = (TextView)findViewById(R.id.pl5);
			if(t!=0){
			choice(ssq);
			}
			pullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView);
			listView = (ListView) findViewById(R.id.list);
			listView.findFocus();
			// The adapter shares the beans list that getdata fills, so click positions index
			// straight into it.
			adapter=new KaijiangAdapter(KaijiangDetailActivity.this,beans,type);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Log.e("test", "ddddddd");
					Intent intent=new Intent(KaijiangDetailActivity.this,kaijiangDetailPrizeActivity.class);
					intent.putExtra("bean", (Serializable)beans.get(position));
					intent.putExtra("type", type);
					startActivity(intent);
				}

			});
			// Runs only after the adapter exists, because the response handler notifies it.
			getdata();
		}

		@Override
		public void addAction() {
			pullToRefreshView.setOnFooterRefreshListener(this);
			pullToRefreshView.setOnHeaderRefreshListener(this);
			ssq.setOnClickListener(this);
			dlt.setOnClickListener(this);
			fc3d.setOnClickListener(this);
			pl3.setOnClickListener(this);
			pl5.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Resets all five tabs to the unselected look before the matching case highlights one.
			reback();
			switch (v.getId()) {
			case R.id.ssq:
				type="11";//ssq 双色球
		        choice(ssq);
				break;
			case R.id.dlt:
				type="14";//dlt 大乐透
		        choice(dlt);
				break;
			case R.id.fc3d:
				type="12";//fc3d 福彩3D
		        choice(fc3d);
				break;
			case R.id.pl3:
				type="16";//pl3 排列3
		        choice(pl3);
				break;
			case R.id.pl5:
				type="17";//pl5 排列5
		        choice(pl5);
				break;

			default:
				break;
			}
			// Setting start to 0 makes getdata begin a new generation, so a late page for the
			// previous type is discarded rather than mixed in.
			beans.clear();
			start=0;
			adapter.notifyDataSetChanged();
			getdata();
			pullToRefreshView.onHeaderRefreshBegin();
		}

		public void reback(){
			ssq.setTextColor(getResources().getColor(R.color.text_color_2));
			dlt.setTextColor(getResources().getColor(R.color.text_color_2));
			fc3d.setTextColor(getResources().getColor(R.color.text_color_2));
			pl3.setTextColor(getResources().getColor(R.color.text_color_2));
			pl5.setTextColor(getResources().getColor(R.color.text_color_2));
			ssq.setBackgroundResource(R.color.white);
			dlt.setBackgroundResource(R.color.white);
			fc3d.setBackgroundResource(R.color.white);
			pl3.setBackgroundResource(R.color.white);
			pl5.setBackgroundResource(R.color.white);
		}
		public void choice(TextView textView){
			textView.setTextColor(getResources().getColor(R.color.white));
			textView.setBackgroundResource(R.color.blue_3);
			((TextView)findViewById(R.id.commonTitleTv)).setText(textView.getText());
		}

		public void getdata() {
			// Example: switching tabs while a generation 3 page is pending moves generation to 4,
			// and that page is dropped on arrival. Footer loads keep the current generation, so
			// their pages are appended.
			if(start==0) generation++;
			final int reqGen=generation;
			final int reqStart=start;
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(60000);
			RequestParams requestParams = new RequestParams();
			requestParams.put("caipiaoid", type);
			requestParams.put("num", num);
			requestParams.put("start", start);
			client.get(Global.kaijiang_url, requestParams,new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// A stale response returns before stopping the refresh indicators, leaving
					// them to the newer request.
					if(reqGen!=generation) return;
					pullToRefreshView.onHeaderRefreshComplete();
					pullToRefreshView.onFooterRefreshComplete();
					try {
						String info =new String(responseBody,"UTF-8");
						                   //通过正则表达式的语句来过滤这些HTML标签元素
						info=info.replaceAll("\\<(.*?)\\>",  "\n"); 
						Log.e("test", "获取的内容="+info);
						// An empty-string prize becomes an empty JSON array so Gson can read it as
						// a list.
						info=info.replaceAll("\"prize\":\"\"","\"prize\": []");
						Log.e("test", "获取的内容1111="+info);
						KaijiangListBean kaijiang=new Gson().fromJson(info, KaijiangListBean.class);
						ArrayList<KaijiangDetailResult> temp=kaijiang.result.list;
						Log.e("test", "获取的内容="+temp.size());
						beans.addAll(temp);
						adapter.setType(type);
						adapter.notifyDataSetChanged();
					} catch (Exception e) {
						 Log.e("test", "获取的内容0000="+e.getMessage());
						// Rolls back a failed page, e.g. reqStart 20 sets start to 10 so the next
						// footer pull asks for 20 again; skipped if start has moved since the
						// request.
						if(reqStart>0&&start==reqStart) start=reqStart-num;
						e.printStackTrace();
					}

				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					Log.e("test", "获取的内容111=");
					pullToRefreshView.onHeaderRefreshComplete();
					pullToRefreshView.onFooterRefreshComplete();
				}
			});

		}

		@Override
		public void onFooterRefresh(PullToRefreshView view) {
			// With num 10, start goes 0 to 10 and the second page is appended.
			start=start+num;
			getdata();
		}

		@Override
		public void onHeaderRefresh(PullToRefreshView view) {
			// Empties the list first so reloaded rows are not added after the old ones.
			start=0;
			beans.clear();
			adapter.notifyDataSetChanged();
			getdata();
		}

}
