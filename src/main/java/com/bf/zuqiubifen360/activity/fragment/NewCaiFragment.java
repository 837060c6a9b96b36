/*
 * Loads a two-level category list from Global.fenlei_url and shows it in an ExpandableListView.
 * The JSON response is parsed with Gson, copied into the beans list that was given to
 * NewCaiAdapter, and the adapter is then notified. Tapping a child opens CaipuListActivity with
 * that child's name and classid, and the right-hand header button opens ZjtjActivity. findViews
 * must create the adapter before getdata runs, because the success callback calls
 * notifyDataSetChanged on it.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.CaipuListActivity;
import com.bf.zuqiubifen360.activity.ZjtjActivity;
import com.bf.zuqiubifen360.bean.CaipuFenleiBean;
import com.bf.zuqiubifen360.bean.CaipuFenleiResult;
import com.bf.zuqiubifen360.views.NewCaiAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 菜谱分类界面
 */
public class NewCaiFragment extends BaseFragment {
	// 适配器
	private NewCaiAdapter adapter;
	/**
	 * The same list object is handed to NewCaiAdapter, so it is changed in place and never
	 * reassigned.
	 */
	private ArrayList<CaipuFenleiResult> beans = new ArrayList<CaipuFenleiResult>();
	/** 扩展列表控件 */
	private ExpandableListView listView;
	private View view;
	private LinearLayout commonRightBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_fangdaical, container, false);
		findViews(view);
		addAction();
		getdata();
		return view;
	}

	int start = 0;
	int num = 10;

	public void getdata() {
		AsyncHttpClient client = new AsyncHttpClient();
		// Sets a 60-second timeout; the request carries no parameters.
		client.setTimeout(60 * 1000);
		RequestParams params = new RequestParams();
		client.get(Global.fenlei_url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] binaryData) {
				try {
					// The response body is decoded as UTF-8 before being parsed.
					String html = new String(binaryData, "UTF-8");
					Log.e("test", "获取的内容=" + html);
					Gson g = new Gson();
					CaipuFenleiBean bean = g
							.fromJson(html, CaipuFenleiBean.class);
					// New items are appended first and then the old prefix is removed, so the list
					// object itself is kept. Example: with 3 old and 5 new items the list grows to
					// 8, and clearing range 0..3 leaves the 5 new ones. If parsing throws, or
					// result is null so addAll throws, the catch below leaves the list as it was.
					int oldSize = beans.size();
					beans.addAll(bean.result);
					beans.subList(0, oldSize).clear();
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// A failed request changes nothing; the list keeps its earlier contents.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] binaryData, Throwable error) {
			}
		});
	}

	@Override
	public void findViews(View root) {
		listView = (ExpandableListView) root.findViewById(R.id.list);
		commonRightBtn = (LinearLayout) root.findViewById(R.id.commonRightBtn);
		// 实例化适配器
		adapter = new NewCaiAdapter(getActivity(), beans);// 有参构造
		// 添加适配器
		listView.setAdapter(adapter);
	}

	@Override
	public void addAction() {
		commonRightBtn.setOnClickListener(this);
		// Positions index into beans first by group and then by child; returning true marks the
		// click as handled.
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				Intent i = new Intent(getActivity(), CaipuListActivity.class);
				i.putExtra("title",
						beans.get(groupPosition).list.get(childPosition).name);
				i.putExtra("id",
						beans.get(groupPosition).list.get(childPosition).classid);
				Log.e("test",
						"sasfsdf====="
								+ beans.get(groupPosition).list
										.get(childPosition).classid);
				startActivity(i);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonRightBtn:
			Intent intent = new Intent(getActivity(), ZjtjActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

}
