package com.bf.zuqiubifen360.activity.post;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.UrlParser;
import com.bf.zuqiubifen360.activity.BaseActivity;
import com.bf.zuqiubifen360.bean.play.GetBBSList;
import com.bf.zuqiubifen360.bean.play.GetCommentList;
import com.bf.zuqiubifen360.views.PullToRefreshView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 帖子列表: pages of posts from getBBSList (params page, rows; reply
 * {"status","msg","result":[GetBBSList]}). Pull down reloads, pull up loads the next page.
 * Tapping a post shows its comments from getCommentList (param BBS_ID; reply
 * {"status","msg","result":[GetCommentList]}).
 */
public class PostListActivity extends BaseActivity implements
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	private PullToRefreshView pullToRefreshView;
	private ListView listView;
	private PostAdapter adapter;
	private ArrayList<GetBBSList> beans = new ArrayList<GetBBSList>();
	int page = 1;
	int rows = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_list);
	}

	@Override
	public void findViews() {
		((TextView) findViewById(R.id.commonTitleTv)).setText("帖子");
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView);
		listView = (ListView) findViewById(R.id.list);
		adapter = new PostAdapter();
		listView.setAdapter(adapter);
		getdata();
	}

	@Override
	public void addAction() {
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				getComments(beans.get(position));
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Loads page `page` and appends it to beans.
	 */
	public void getdata() {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(60000);
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		client.get(UrlParser.getUrl(UrlParser.Key_getBBSList), params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				pullToRefreshView.onHeaderRefreshComplete();
				pullToRefreshView.onFooterRefreshComplete();
				try {
					String s = new String(bytes, "UTF-8");
					Log.e("test", "获取的内容=" + s);
					BBSListBean bean = new Gson().fromJson(s, BBSListBean.class);
					if (bean.result == null || bean.result.size() == 0) {
						if (page > 1) page--;
						UiTool.showToast("暂无数据");
						return;
					}
					beans.addAll(bean.result);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
				pullToRefreshView.onHeaderRefreshComplete();
				pullToRefreshView.onFooterRefreshComplete();
				if (page > 1) page--;
				UiTool.showToast("网络连接失败");
			}
		});
	}

	/**
	 * Shows the comments of one post in a dialog.
	 */
	private void getComments(final GetBBSList post) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(60000);
		RequestParams params = new RequestParams();
		params.put("BBS_ID", post.getBBS_ID());
		client.get(UrlParser.getUrl(UrlParser.Key_getCommentList), params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
				try {
					CommentListBean bean = new Gson().fromJson(new String(bytes, "UTF-8"),
							CommentListBean.class);
					StringBuilder text = new StringBuilder();
					if (bean.result != null) {
						for (GetCommentList c : bean.result) {
							text.append(c.getUSER_NAME()).append("：").append(c.getMSG())
									.append("  ").append(c.getSEND_TIME()).append("\n");
						}
					}
					new AlertDialog.Builder(PostListActivity.this).setTitle(post.getUSER_NAME())
							.setMessage(text.length() == 0 ? "暂无评论" : text.toString())
							.setPositiveButton("确定", null).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
				UiTool.showToast("网络连接失败");
			}
		});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		page++;
		getdata();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		page = 1;
		beans.clear();
		adapter.notifyDataSetChanged();
		getdata();
	}

	static class BBSListBean {
		public String status;
		public String msg;
		public ArrayList<GetBBSList> result;
	}

	static class CommentListBean {
		public String status;
		public String msg;
		public ArrayList<GetCommentList> result;
	}

	class PostAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return beans.size();
		}

		@Override
		public Object getItem(int position) {
			return beans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(PostListActivity.this).inflate(R.layout.item_post, null);
			}
			GetBBSList bean = beans.get(position);
			((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getUSER_NAME());
			((TextView) convertView.findViewById(R.id.timeTv)).setText(
					StringTool.parseDateToString(bean.getPULISH_TIME(), "yyyy-MM-dd HH:mm"));
			((TextView) convertView.findViewById(R.id.infoTv)).setText(bean.getINFO());
			((TextView) convertView.findViewById(R.id.countTv)).setText(
					"评论 " + bean.getCN() + "    赞 " + bean.getZN());
			return convertView;
		}
	}
}
