/*
 * Shows a paged list of TuijianBean items for the category id and title passed in the intent,
 * fetched from Global.tuijian_url with AsyncHttpClient. The start and num fields form the paging
 * window. A header pull resets to the first page and clears the list, and a footer pull moves
 * forward by num and appends. Both response handlers end both refresh indicators. When a page
 * fails, start is rolled back so the same page can be asked for again. Tapping a row opens
 * CaiDetailActivity with that row's bean.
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
import com.bf.zuqiubifen360.bean.CaipuListBean;
import com.bf.zuqiubifen360.bean.TuijianBean;
import com.bf.zuqiubifen360.views.PullToRefreshView;
import com.bf.zuqiubifen360.views.TuijianAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 分类列表
 * 
 */
public class CaipuListActivity extends BaseActivity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	PullToRefreshView pullToRefreshView;
	private ListView listView;
	private TuijianAdapter adapter;
	private ArrayList<TuijianBean> beans = new ArrayList<TuijianBean>();
	private TextView commonTitleTv;
	/**
	 * Offset of the first item to request. It grows by num on each footer pull and shrinks by num
	 * when that page fails.
	 */
	int start = 0;
	/**
	 * Page size, sent as "num" and used as the step for start.
	 */
	int num = 10;

	/**
	 * Category id from the intent, defaulting to 0, reused by every later refresh.
	 */
	int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenlei);
	}

	@Override
	public void findViews() {
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView);
		listView = (ListView) findViewById(R.id.list);
		adapter = new TuijianAdapter(CaipuListActivity.this, beans);
		listView.setAdapter(adapter);
		commonTitleTv = (TextView) findViewById(R.id.commonTitleTv);
		String title = getIntent().getStringExtra("title");
		commonTitleTv.setText(title);
		id = getIntent().getIntExtra("id", 0);
		getdata(id);
	}

	@Override
	public void addAction() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CaipuListActivity.this,
						CaiDetailActivity.class);
				// The list has no header views, so position indexes beans directly. TuijianBean
				// must be Serializable or the cast throws.
				intent.putExtra("bean", (Serializable) beans.get(position));
				startActivity(intent);
			}

		});
		pullToRefreshView.setOnFooterRefreshListener(this);
		pullToRefreshView.setOnHeaderRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	public void getdata(int id) {
		Log.e("test", "选择了" + id);
		AsyncHttpClient client = new AsyncHttpClient();
		// The timeout is 60 000 ms (one minute).
		client.setTimeout(60 * 1000);
		RequestParams requestParams = new RequestParams();
		// The query carries classid, start and num, so the server returns at most num items
		// beginning at start.
		requestParams.put("classid", id);
		requestParams.put("start", start);
		requestParams.put("num", num);
		client.get(Global.tuijian_url, requestParams,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
						// Either pull direction could have started this request, so both
						// indicators are reset.
						pullToRefreshView.onHeaderRefreshComplete();
						pullToRefreshView.onFooterRefreshComplete();
						try {
							// Every "<...>" span, matched non-greedily, becomes a newline before
							// JSON parsing, so "a<br/>b" turns into "a\nb".
							String s = new String(bytes, "UTF-8").replaceAll(
									"\\<(.*?)\\>", "\n");
							Log.e("test", "获取的内容=" + s);
							CaipuListBean bean = new Gson().fromJson(s,
									CaipuListBean.class);

							// A missing result or list throws here. The catch below then handles
							// it like a failed page.
							ArrayList<TuijianBean> temp = bean.result.list;
							Log.e("test", "获取的内容=" + temp.size());
							// New items are appended. A header refresh has already cleared beans,
							// so that case shows only the fresh page.
							beans.addAll(temp);
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							Log.e("test", "获取的内容0000=" + e.getMessage());
							e.printStackTrace();
							// The rollback undoes the footer step: a failed request at start 20
							// returns start to 10, so the next footer pull asks for 20 again. The
							// start > 0 guard keeps start from going below 0.
							if (start > 0) {
								start -= num;
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] bytes, Throwable throwable) {
						Log.e("test", "获取的内容111=");
						// Same rollback as for a parse failure, applied when the HTTP request
						// itself fails.
						if (start > 0) {
							start -= num;
						}
						pullToRefreshView.onHeaderRefreshComplete();
						pullToRefreshView.onFooterRefreshComplete();
					}
				});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With num 10, start 0 becomes 10 and the request covers items 10 to 19.
		start = start + num;
		getdata(id);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// start is reset and beans cleared before the request, so the response replaces the list
		// instead of adding to it.
		start = 0;
		beans.clear();
		getdata(id);
	}

}
