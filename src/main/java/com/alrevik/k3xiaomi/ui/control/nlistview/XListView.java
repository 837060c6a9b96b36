package com.alrevik.k3xiaomi.ui.control.nlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 下拉刷新、上拉(或点击底部)加载更多的列表。头部占列表的第0个位置。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
	/** 下拉/上拉距离的阻尼 */
	private final static float OFFSET_RADIO = 1.8f;
	/** 上拉超过此距离(dp)松开即加载更多 */
	private final static int PULL_LOAD_MORE_DELTA = 50;

	private final static int STATE_NORMAL = 0;
	private final static int STATE_READY = 1;
	private final static int STATE_REFRESHING = 2;

	private IXListViewListener mListViewListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderContainer;
	private ImageView mHeaderArrow;
	private ProgressBar mHeaderProgress;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private int mHeaderHeight;
	private int mHeaderState = STATE_NORMAL;

	private View mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterHint;
	private String mFooterText = "查看更多";
	private boolean mEnablePullLoad;
	private boolean mFootGone;
	private boolean mPullLoading;
	private int mFooterPull;

	private float mLastY = -1;

	public XListView(Context context)
	{
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context)
	{
		super.setOnScrollListener(this);
		LayoutInflater inflater = LayoutInflater.from(context);
		float density = context.getResources().getDisplayMetrics().density;
		mHeaderHeight = (int) (60 * density);

		View header = inflater.inflate(R.layout.aicaibf_xlistview_header, null);
		mHeaderContainer = (LinearLayout) header.findViewById(R.id.xlistview_header_container);
		mHeaderArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		setHeaderHeight(0);
		addHeaderView(header);

		View footer = inflater.inflate(R.layout.aicaibf_xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startLoadMore();
			}
		});
		mFooterContent.setVisibility(View.GONE);
		addFooterView(footer);
	}

	/** 是否可以上拉(或点击底部)加载更多 */
	public void setPullLoadEnable(boolean enable)
	{
		mEnablePullLoad = enable;
		if (!enable)
		{
			mFooterContent.setVisibility(View.GONE);
		}
		else if (!mFootGone)
		{
			mPullLoading = false;
			setFooterNormal();
			mFooterContent.setVisibility(View.VISIBLE);
		}
	}

	public void setXListViewListener(IXListViewListener l)
	{
		mListViewListener = l;
	}

	/** 停止下拉刷新,收起头部 */
	public void stopRefresh()
	{
		if (mHeaderState == STATE_REFRESHING)
		{
			setHeaderState(STATE_NORMAL);
			setHeaderHeight(0);
		}
	}

	/** 停止加载更多,底部恢复原来的文字 */
	public void stopLoadMore()
	{
		if (mPullLoading)
		{
			mPullLoading = false;
			setFooterNormal();
		}
	}

	/** 头部显示的最近更新时间 */
	public void setRefreshTime(String time)
	{
		mHeaderTime.setText(time);
	}

	/** 隐藏底部(没有更多数据) */
	public void setFootGone()
	{
		mFootGone = true;
		mPullLoading = false;
		mFooterContent.setVisibility(View.GONE);
	}

	/** 显示底部,文字为text(如"查看更多"、"暂无数据") */
	public void setFootNomal(String text)
	{
		mFootGone = false;
		mPullLoading = false;
		mFooterText = text;
		setFooterNormal();
		mFooterContent.setVisibility(View.VISIBLE);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l)
	{
		mScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (mScrollListener != null)
		{
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (mScrollListener != null)
		{
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mFooterPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1)
			{
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && mHeaderState != STATE_REFRESHING
					&& (mHeaderContainer.getLayoutParams().height > 0 || deltaY > 0))
			{
				int height = Math.max(0, (int) (mHeaderContainer.getLayoutParams().height + deltaY / OFFSET_RADIO));
				setHeaderHeight(height);
				setHeaderState(height > mHeaderHeight ? STATE_READY : STATE_NORMAL);
				setSelection(0);
				// the list sees the move too, so a pull is not taken for a tap on a row
				break;
			}
			if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0)
			{
				mFooterPull += (int) (-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			mLastY = -1;
			if (mHeaderState == STATE_READY)
			{
				setHeaderState(STATE_REFRESHING);
				setHeaderHeight(mHeaderHeight);
				if (mListViewListener != null)
				{
					mListViewListener.onRefresh();
				}
			}
			else if (mHeaderState != STATE_REFRESHING)
			{
				setHeaderHeight(0);
			}
			if (mFooterPull > PULL_LOAD_MORE_DELTA * getResources().getDisplayMetrics().density)
			{
				startLoadMore();
			}
			mFooterPull = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startLoadMore()
	{
		if (!mEnablePullLoad || mFootGone || mPullLoading || mFooterContent.getVisibility() != View.VISIBLE)
		{
			return;
		}
		mPullLoading = true;
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterHint.setText("正在加载...");
		if (mListViewListener != null)
		{
			mListViewListener.onLoadMore();
		}
	}

	private void setFooterNormal()
	{
		mFooterProgress.setVisibility(View.GONE);
		mFooterHint.setText(mFooterText);
	}

	private void setHeaderHeight(int height)
	{
		ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
		lp.height = height;
		mHeaderContainer.setLayoutParams(lp);
	}

	private void setHeaderState(int state)
	{
		if (state == mHeaderState)
		{
			return;
		}
		mHeaderState = state;
		switch (state)
		{
		case STATE_READY:
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderArrow.setRotation(180);
			mHeaderProgress.setVisibility(View.GONE);
			mHeaderHint.setText("松开刷新数据");
			break;
		case STATE_REFRESHING:
			mHeaderArrow.setVisibility(View.GONE);
			mHeaderProgress.setVisibility(View.VISIBLE);
			mHeaderHint.setText("正在加载...");
			break;
		default:
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderArrow.setRotation(0);
			mHeaderProgress.setVisibility(View.GONE);
			mHeaderHint.setText("下拉刷新");
			break;
		}
	}

	/** 下拉刷新、加载更多的监听 */
	public interface IXListViewListener
	{
		public void onRefresh();

		public void onLoadMore();
	}
}
