/*
 * Shows a paged list of news items, each with a title, a creation date and a thumbnail, and opens
 * a detail page for the tapped item. A NetWorkUtil does the fetching and paging, fills the shared
 * totalNewsData list and is set as the list's pull listener; the adapter reads that same list.
 * Thumbnails come from an AsyncBitmapLoader keyed by URL, and each ImageView is tagged with its
 * URL so a finished download can find the row still showing it. While a finger drags the list,
 * rows use cached bitmaps only; when scrolling goes idle, checkImgShow requests the missing ones
 * for the visible rows.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.NewsListBean;
import com.alrevik.k3xiaomi.data.NewsListBean.News;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.NetWorkUtil;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.control.nlistview.AsyncBitmapLoader;
import com.alrevik.k3xiaomi.ui.control.nlistview.AsyncBitmapLoader.ImageCallBack;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.ui.usercenter.BbsDetailUI;
import com.alrevik.k3xiaomi.xmlparsar.NewsListParser;
import com.msftiygiy.utfu.R;

import java.util.ArrayList;

public class WorldCupNewsUI extends BaseUI{
	LayoutInflater inflater;
	private TitleControl title;
	private XListView listNews;
    private NetWorkUtil<News> netWorkUtil;
    private NewsListBean newsListBean;
	private CustomProgress netDialog;
	NewsListAdapter adapter = new NewsListAdapter();
	/**
	 * Shared by the adapter, the click handler, the image callbacks and NetWorkUtil, which fills
	 * it; each item's showState is 0 when its image is not loaded or failed, 1 once getView has
	 * requested it, and 2 once it is shown.
	 */
	private ArrayList<News> totalNewsData = new ArrayList<News>();//新闻列表完整信息
	private AsyncBitmapLoader loader;
	/**
	 * Set true on touch scrolling and false on idle; a fling leaves it unchanged, so getView skips
	 * downloads while it is true.
	 */
	public  boolean isMove = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_worldcup_news);
		initBase();
		// initViews must run before getData, which hands listNews and netDialog to NetWorkUtil.
		initViews();
		getData();
		listNews.setAdapter(adapter);
		listNews.setOnScrollListener(new ListScrollListener());
	}
	
	private void initViews() {
		loader = new AsyncBitmapLoader(context);
		inflater = LayoutInflater.from(this);
		title = (TitleControl) findViewById(R.id.title_setting);
		String titleStr = this.getResources().getString(R.string.aicaibf_worldcup);
		title.bindView(titleStr, this, true, false);
		listNews = (XListView) findViewById(R.id.listNews);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        listNews.setPullLoadEnable(true);
        listNews.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// List positions run one ahead of totalNewsData indexes, so tapping position 3
				// opens item 2, while position 0 also maps to item 0.
				if(position<=0)
					position = 0; 
				else
					position=position-1;
				String titleID=totalNewsData.get(position).getId();
				Intent intent = new Intent(WorldCupNewsUI.this, BbsDetailUI.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("url", Config.serverURL+ "/transfer/cmsInfo.do?type=1&activityId="+titleID);
				intent.putExtra("title", "世界杯资讯");
				startActivity(intent);
			}
		});
	}
	private void getData() {
		String url = InterfaceUtil.getNewsListUrl();
		NewsListParser newsTitleXmlHandler = new NewsListParser();
		netWorkUtil = new NetWorkUtil<NewsListBean.News>(
		WorldCupNewsUI.this, listNews, adapter,totalNewsData, null, newsTitleXmlHandler,netDialog);
        // Message NetWorkUtil uses when a page load brings nothing more.
        netWorkUtil.setiMsgString("无更多内容");
		// Pull-to-load events on the list go straight to NetWorkUtil, which appends to
		// totalNewsData.
		listNews.setXListViewListener(netWorkUtil);
		newsListBean = (NewsListBean) netWorkUtil.getNetWork(url, true);
	}
	
	class ListScrollListener implements OnScrollListener{
		@Override
		public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {}
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch(scrollState){
			case OnScrollListener.SCROLL_STATE_IDLE :
				isMove = false;
				checkImgShow();
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL :
				isMove = true;
				break;
			case OnScrollListener.SCROLL_STATE_FLING :
				break;
			}
		}
	}

	/**
	 * Only items with showState 0 get work here, so images already requested or shown by getView
	 * are not fetched twice.
	 */
	public void checkImgShow(){
		int first = listNews.getFirstVisiblePosition();
		int last = listNews.getLastVisiblePosition();
		System.out.println(" check 从"+first+" 到"+last);
		// Covers indexes from one before the first visible position up to the last, capped at the
		// data size; with first 3, last 8 and 20 items it visits indexes 2 through 7.
		for (int i = Math.max(first - 1, 0); i < Math.min(last, totalNewsData.size()); i++) {
			final News item = totalNewsData.get(i);
			final int j = i;
			if(item.showState==0){
				if(loader.bitmapIsExist(item.getVisitorUrl())) {
					ImageView imageview = (ImageView)listNews.findViewWithTag(item.getVisitorUrl());
					if(imageview!=null)
						imageview.setImageBitmap(loader.getBitmapByKey(item.getVisitorUrl()));
				}else {
					// The index is passed as the callback's state so the result can be checked
					// against the item now at that index.
					loader.loadBitmap(item.getVisitorUrl(), i, new ImageCallBack() {					
						@Override
						public void imageLoad(String key, int state, Bitmap bitmap) {
							// Drops the result if the list has shrunk or the item at that index no
							// longer has this URL, as can happen after the data is reloaded.
							if(totalNewsData == null || totalNewsData.isEmpty() ||state>= totalNewsData.size() || !key
									.equals(totalNewsData.get(state).getVisitorUrl()))
								return;
							try{
								// A failed download puts the item back to 0 so the next idle
								// scroll tries again.
								if(bitmap==null)
									totalNewsData.get(j).showState = 0;
								else{
									ImageView imageview = (ImageView)listNews.findViewWithTag(key);
									totalNewsData.get(j).showState = 2;
									if(imageview!=null)
										imageview.setImageBitmap(bitmap);
								}
							}catch(Exception e){
							}
						}
					});
				}
			}
		}
	}
	
	@Override
	public void finish() {
		// Nulling listNews makes the cancel and cache clear run once even if finish is called
		// again.
		if(listNews!=null){
			loader.httpClient.cancelAllConnect();
			loader.clearCache();
			listNews=null;
		}
		super.finish();
	}

	/**
	 * 列表实现的Adapter
	 */
	private class NewsListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return totalNewsData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself, not a News object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Recycled rows keep their view lookups in a ViewHolderNewsList stored as the row's
			// tag.
			ViewHolderNewsList holder = null;
			if (convertView == null) {
				holder = new ViewHolderNewsList();
				convertView = WorldCupNewsUI.this.inflater.inflate(
						R.layout.aicaibf_worldcup_news_item, null);
				holder.ivPhoto = (ImageView) convertView
						.findViewById(R.id.ivNewsPhoto);
				holder.tvInfo = (TextView) convertView
						.findViewById(R.id.tvNewsInfo);
				holder.tvTime = (TextView) convertView
						.findViewById(R.id.tvNewsTime);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderNewsList) convertView.getTag();
			}
			holder.tvInfo.setText(totalNewsData.get(position).getTitle().trim());
			holder.tvTime.setText(totalNewsData.get(position).getCreateDate());
			final String photoURL = totalNewsData.get(position).getVisitorUrl();
			// The URL tag lets image callbacks find this row with findViewWithTag; a recycled row
			// gets the new URL, so a late result for its old item no longer matches.
			holder.ivPhoto.setTag(photoURL);
			if (!isMove) {
				if (loader.bitmapIsExist(photoURL)) {
					totalNewsData.get(position).showState = 2;
					holder.ivPhoto.setImageBitmap(loader
							.getBitmapByKey(photoURL));
				} else {
					holder.ivPhoto.setImageResource(R.drawable.aicaibf_t_default_wc);
					// Marked 1 so checkImgShow does not issue a second request while this one is
					// pending.
					totalNewsData.get(position).showState = 1;
					final int i = position;
					loader.loadBitmap(photoURL, position,
						new ImageCallBack() {
							@Override
							public void imageLoad(String key, int state,
									Bitmap bitmap) {
								// Unlike checkImgShow, this callback checks only the index bound,
								// not that the key still matches the item.
								if (i >= totalNewsData.size())
									return;
								if (bitmap == null) {
									totalNewsData.get(i).showState = 0;
								}else{
							    	ImageView  imageview = (ImageView) listNews.findViewWithTag(key);
							    	totalNewsData.get(i).showState = 2;
							    	if(imageview!=null)
							    		imageview.setImageBitmap(bitmap);
							    }
							}
						});
				}
			} else {
				// While dragging, showState is left as it was, so an item still at 0 is loaded by
				// checkImgShow once scrolling goes idle.
				if (loader.bitmapIsExist(photoURL)) {
					holder.ivPhoto.setImageBitmap(loader
							.getBitmapByKey(photoURL));
				} else {
					holder.ivPhoto.setImageResource(R.drawable.aicaibf_t_default_wc);
				}
			}
			return convertView;
		}

	}
	class ViewHolderNewsList {
		public TextView tvInfo, tvTime;
		public ImageView ivPhoto;
	}
}
