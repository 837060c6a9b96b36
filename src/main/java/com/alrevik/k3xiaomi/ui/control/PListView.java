/*
 * A ListView that asks a listener to load more data when the user drags toward the end while the
 * footer sits flush with the list's bottom edge. onTouchEvent records the drag direction and
 * onScroll records whether the list end is on screen. onScrollStateChanged checks both, plus the
 * footer's position, when a touch scroll begins.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class PListView extends ListView implements AbsListView.OnScrollListener {

	private OnloadingDataListener loadingDatalistener; 
	private View footView;
	private boolean isLastItem;
	private int lastPos;
	
	private float downY;
	private boolean isMoveDown;
	
	public PListView(Context context, AttributeSet attrs) {
		super(context, attrs);
 
		// The list is its own scroll listener, so another setOnScrollListener call would replace
		// it and stop the load trigger.
		setOnScrollListener(this);
	}

	@Override
	public void addFooterView(View v, Object data, boolean isSelectable) {
		// Keeps the footer so the scroll check can read its bottom edge and setFootViewVisible can
		// reach its children.
		footView = v;
		super.addFooterView(v, data, isSelectable);
	}


	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		lastPos = visibleItemCount - 1;
		// The end is reached when the visible window covers the last position, e.g. first 10 + 5
		// visible == 15 total.
		if(firstVisibleItem+visibleItemCount == totalItemCount){			
			isLastItem = true;
		}
		else
		{
			isLastItem = false;
		}		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		if(isMoveDown)
		{
			// The footer's bottom must equal the list height minus its bottom padding, meaning it
			// is fully scrolled in, and the state must be a finger drag.
			if(isLastItem && footView != null  
				&& footView.getBottom() == (getHeight() - getPaddingBottom())
				&& scrollState  == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
			{			
				if(null != loadingDatalistener){ 
					
					loadingDatalistener.onLoadingData();
				}
			}
		}
	}

	public void setFootViewVisible(boolean isShow)
	{
		// Needs a ViewGroup footer added first; the footer row stays in the list and only its
		// children switch between VISIBLE and GONE.
		ViewGroup v = (ViewGroup) footView;
		for(int i=0; i<v.getChildCount(); i++)
		{
			if(isShow)
			{
				v.getChildAt(i).setVisibility(View.VISIBLE);
			}
			else
			{
				v.getChildAt(i).setVisibility(View.GONE);
			}	
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		float y = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			downY = ev.getRawY();
			
			break;
		case MotionEvent.ACTION_MOVE:
			// A raw screen Y above the down point means the finger moved up, which pulls later
			// rows and the footer into view.
			if(y<downY)
			{
				isMoveDown = true;
			}
			else
			{
				isMoveDown = false;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
	public interface OnloadingDataListener{
		 void onLoadingData();
	     }
	public void setOnLoadingDataListener(OnloadingDataListener listener){
    	this.loadingDatalistener = listener;
    }
}
