/*
 * Builds a pull-to-load news list inside a LinearLayout hosted by a ChoicenessUI, which the
 * constructor requires as its context. The constructor inflates the list, then hands loading to
 * NetWorkUtil, which is given the adapter and the shared totalNewsData list. Thumbnails load
 * lazily through AsyncBitmapLoader: rows bound while the user drags only use cached images, and
 * when scrolling stops checkImgShow fetches images for the visible rows. Each ImageView is tagged
 * with its image URL so a finished download can find its view by tag. showState on each item is
 * set to 0 when not loaded or failed, 1 while loading, and 2 once shown.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.NewsListBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.NetWorkUtil;
import com.alrevik.k3xiaomi.ui.control.nlistview.AsyncBitmapLoader;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.ui.usercenter.BbsDetailUI;
import com.alrevik.k3xiaomi.xmlparsar.NewsListParser;
import com.msftiygiy.utfu.R;

import java.util.ArrayList;

public class InformationLinearLayout extends LinearLayout implements AdapterView.OnItemClickListener{
	private LayoutInflater inflater;
	// Viewlist
	private XListView lvInformation;
	private NewsListAdapter adapter = new NewsListAdapter();
	private ArrayList<NewsListBean.News> totalNewsData = new ArrayList<NewsListBean.News>();
	private NewsListBean newsListBean;
	private AsyncBitmapLoader loader;
	/**
	 * True from a touch scroll until the list goes idle; the adapter checks it to skip downloads
	 * while dragging. A fling leaves it unchanged.
	 */
	public boolean isMove = false;

	private NetWorkUtil<NewsListBean.News> netWorkUtil;
	private View mainView;

	private ChoicenessUI parentUI;

	public InformationLinearLayout(Context context) {
		super(context);
		// The cast makes any other kind of context throw ClassCastException. parentUI also
		// supplies netDialog and the Activity that starts detail pages.
		this.parentUI = (ChoicenessUI) context;
		inflater = LayoutInflater.from(context);
		initViews();
		getData();
	}

	// 初始化视图
	private void initViews() {
		mainView = inflater.inflate(R.layout.aicaibf_information_list, null);
		lvInformation = (XListView) mainView.findViewById(R.id.lvInformation);
		lvInformation.setPullLoadEnable(true);
		lvInformation.setAdapter(adapter);
		lvInformation.setOnItemClickListener(this);
		loader = new AsyncBitmapLoader(parentUI);
		lvInformation.setOnScrollListener(new ListScrollListener());
		addView(mainView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// 获取网络数据
	@SuppressWarnings("unchecked")
	private void getData() {
		String url = InterfaceUtil.getNBANewsListUrl();
		NewsListParser newsTitleXmlHandler = new NewsListParser();
		// NetWorkUtil shares totalNewsData with the adapter and the click handler, so what it
		// loads is what they read.
		netWorkUtil = new NetWorkUtil<NewsListBean.News>(parentUI,
				lvInformation, adapter, totalNewsData, null,
				newsTitleXmlHandler, parentUI.netDialog);
		netWorkUtil.setiMsgString("无更多内容");
		// Pull gestures on the list are passed to NetWorkUtil.
		lvInformation.setXListViewListener(netWorkUtil);
		newsListBean = (NewsListBean) netWorkUtil
				.getNetWork(url, true);
	}

	// 跳转到详情页面
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header, so row 3 maps to data index 2; a tap on the header itself is
		// clamped to index 0.
		int index = position <= 0 ? 0 : position - 1;
		String titleID = totalNewsData.get(index).getId();
		Intent intent = new Intent(parentUI, BbsDetailUI.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The detail page gets a server URL built from the item's id, plus a fixed title.
		intent.putExtra("url", Config.serverURL + "/transfer/cmsInfo.do?type=1&activityId=" + titleID);
		intent.putExtra("title", "篮球资讯");
		parentUI.startActivity(intent);
	}

	// 滚动监听
	class ListScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				isMove = true;
				break;
			// 0 is SCROLL_STATE_IDLE. Once the list settles, the visible rows that were skipped
			// during the drag get their images.
			case 0:
				isMove = false;
				checkImgShow();
				break;
			}
		}

	}

	// 看见的只显示图片
	public void checkImgShow() {
		int first = lvInformation.getFirstVisiblePosition();
		int last = lvInformation.getLastVisiblePosition();
		for (int pos = first; pos <= last; pos++) {
			// List position 0 is the header, so the data index is shifted down by one.
			int i = pos - 1;
			if (i < 0 || i >= totalNewsData.size()) {
				continue;
			}
			final NewsListBean.News item = totalNewsData.get(i);
			// Only state 0 items are fetched here. State 1 is already downloading and state 2 is
			// already shown, so no second request starts for the same image.
			if (item.showState == 0) {
				final int j = i;
				if (loader.bitmapIsExist(item.visitorUrl)) {
					// 显示图片
					ImageView image = (ImageView) lvInformation
							.findViewWithTag(item.visitorUrl);
					if (image != null) {
						image.setImageBitmap(loader
								.getBitmapByKey(item.visitorUrl));
					}
				} else {
					// 下载图片
					loader.loadBitmap(item.visitorUrl, i,
							new AsyncBitmapLoader.ImageCallBack() {

								@Override
								public void imageLoad(String imageUrl, int pos,
										Bitmap bitmap) {
									if (totalNewsData == null
											|| !totalNewsData.isEmpty()) {
										// The list may have been reloaded since the request
										// started, so the result is applied only if index pos
										// still holds the same URL.
										if (pos < totalNewsData.size()
												&& imageUrl
														.equals(totalNewsData
																.get(pos).visitorUrl)) {
											try {
												// A failed download resets the state to 0, so the
												// next idle scroll tries again.
												if (bitmap == null) {
													totalNewsData.get(j).showState = 0;
													return;
												}
												ImageView image = (ImageView) lvInformation
														.findViewWithTag(imageUrl);
												totalNewsData.get(j).showState = 2;
												if (image != null) {
													image.setImageBitmap(bitmap);
												}
											} catch (Exception e) {

											}
										}
									}
								}
							});
				}
			}
		}
	}

	@Override
	public void removeAllViews() {
		super.removeAllViews();
		if (lvInformation != null) {
			// Stops pending downloads and frees cached bitmaps when the view is torn down. Nulling
			// lvInformation makes a second call skip this block.
			loader.httpClient.cancelAllConnect();
			loader.clearCache();
			lvInformation = null;
		}
	}

	// 适配器
	private class NewsListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return totalNewsData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the news item; onItemClick reads totalNewsData
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolderNewsList viewHolderNewsList = null;
			if (convertView == null) {
				viewHolderNewsList = new ViewHolderNewsList();
				convertView = inflater.inflate(R.layout.aicaibf_worldcup_news_item,
						null);
				viewHolderNewsList.ivPhoto = (ImageView) convertView
						.findViewById(R.id.ivNewsPhoto);
				viewHolderNewsList.tvInfo = (TextView) convertView
						.findViewById(R.id.tvNewsInfo);
				viewHolderNewsList.tvTime = (TextView) convertView
						.findViewById(R.id.tvNewsTime);
				convertView.setTag(viewHolderNewsList);
			} else {
				viewHolderNewsList = (ViewHolderNewsList) convertView.getTag();
			}

			viewHolderNewsList.tvInfo.setText(totalNewsData.get(position).getTitle().trim());
			viewHolderNewsList.tvTime.setText(totalNewsData.get(position).getCreateDate());
			String photoURL = totalNewsData.get(position).getVisitorUrl();
			// Tagging with the URL lets the download callback find this view. If the view has
			// since been recycled for another row, its tag has changed and the old image is not
			// put on it.
			viewHolderNewsList.ivPhoto.setTag(photoURL);
			Log.i("ee", photoURL);
			if (!isMove) {// 加载图片和下载图片
				// While idle, a cached image is shown at once; otherwise the placeholder stays in
				// place while the image downloads.
				if (loader.bitmapIsExist(totalNewsData.get(position).getVisitorUrl())) {
					// 显示图片
					totalNewsData.get(position).showState = 2;
					viewHolderNewsList.ivPhoto.setImageBitmap(loader.getBitmapByKey(photoURL));
				} else {
					viewHolderNewsList.ivPhoto.setImageResource(R.drawable.aicaibf_t_default_nba);
					totalNewsData.get(position).showState = 1;
					final int index = position;
					// 下载图片
					loader.loadBitmap(photoURL, index,
							new AsyncBitmapLoader.ImageCallBack() {
								@Override
								public void imageLoad(String imageUrl, int pos,
										Bitmap bitmap) {
									if (bitmap == null) {
										// On failure the placeholder stays and the state returns
										// to 0, so checkImgShow can retry.
										totalNewsData.get(index).showState = 0;
										return;
									}
									ImageView image = (ImageView) lvInformation.findViewWithTag(imageUrl);
									totalNewsData.get(index).showState = 2;
									if (image != null) {
										image.setImageBitmap(bitmap);
									}
								}
							});
				}
			} else {// 从本地获取图片
				// During a drag no download starts and showState is left as it was; a row still at
				// 0 is picked up by checkImgShow when scrolling stops.
				if (loader.bitmapIsExist(photoURL)) {
					viewHolderNewsList.ivPhoto.setImageBitmap(loader.getBitmapByKey(photoURL));
				} else {
					viewHolderNewsList.ivPhoto.setImageResource(R.drawable.aicaibf_t_default_nba);
				}
			}
			return convertView;
		}

	}

	/**
	 * Holds a row's views so that recycled rows skip findViewById.
	 */
	class ViewHolderNewsList {
		public ImageView ivPhoto;
		public TextView tvInfo;
		public TextView tvTime;
	}

}
