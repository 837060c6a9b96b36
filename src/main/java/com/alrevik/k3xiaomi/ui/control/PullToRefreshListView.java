package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 下拉刷新列表:在顶部下拉超过头部高度后松开,通知监听者刷新,刷新结束后调用onRefreshComplete收起头部。
 */
public class PullToRefreshListView extends ListView {

	private OnRefreshListener onRefreshListener;
	private View headerContainer;
	private ProgressBar headerProgress;
	private TextView headerText;
	private int headerHeight;
	private boolean refreshing;
	private float lastY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		View header = LayoutInflater.from(context).inflate(R.layout.aicaibf_pull_to_refresh_header, null);
		headerContainer = header.findViewById(R.id.pull_to_refresh_container);
		headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/** 刷新结束,收起头部 */
	public void onRefreshComplete() {
		refreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
		setHeaderHeight(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int height = headerContainer.getLayoutParams().height;
			if (!refreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
				height = Math.max(0, (int) (height + deltaY / 2));
				setHeaderHeight(height);
				headerText.setText(height > headerHeight ? "松开刷新" : "下拉刷新");
				setSelection(0);
				return true;
			}
			break;
		default:
			lastY = -1;
			if (!refreshing) {
				if (headerContainer.getLayoutParams().height > headerHeight) {
					refreshing = true;
					setHeaderHeight(headerHeight);
					headerProgress.setVisibility(View.VISIBLE);
					headerText.setText("正在刷新...");
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
	}

	/** 下拉刷新监听 */
	public interface OnRefreshListener {
		public void onRefresh();
	}
}
