/*
 * Popup windows for a seven-day date picker, a full-screen guide image and a grid list, each built
 * by one bind method on the same window. Taps report an index through PopOnClick, and every call
 * to dismiss also notifies the PopDismiss set by addObsDismiss. Callers set observers and day
 * labels before calling bindLayout, then show the window, except bindGuiderLayout, which shows
 * itself.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrevik.k3xiaomi.tools.Tool;
import com.msftiygiy.utfu.R;

public class PopWindow extends PopupWindow
{
	private String[] days;
	private LayoutInflater inflater;
	private PopOnClick observer;
	private PopDismiss obsDismiss;
	private Context context;
	
	public PopWindow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public PopWindow(Context context)
	{
		super(context);
		this.context = context;
		// The bind methods inflate through this inflater.
		inflater = LayoutInflater.from(context);
	}
	
	public void addObserver(PopOnClick poc,String[] days){
		observer = poc;
		// The days array feeds bindLayout, so it must be set before that call and hold at least
		// seven labels.
		this.days = days;
	}
	
	public void addObsDismiss(PopDismiss obsDismiss)
	{
		this.obsDismiss = obsDismiss;
	}
	
	/**
	 * 日期下拉菜单
	 */
	public void bindLayout()
	{
		View layout = inflater.inflate(R.layout.aicaibf_pop_date, null);
		
		setContentView(layout);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Seven fixed ids; button i shows days[i] and reports i, e.g. tapping score_date3 reports
		// 2.
		final int[] dates = new int[]{R.id.score_date1,R.id.score_date2,
				R.id.score_date3,R.id.score_date4,R.id.score_date5,
				R.id.score_date6,R.id.score_date7};
		TextView[] iButtons = new TextView[dates.length];
		
		for (int i = 0; i < iButtons.length; i++)
		{
		        // The final copy lets each click listener capture its own index instead of the
		        // loop variable.
		        final int j = i;
		        iButtons[j] = (TextView) layout.findViewById(dates[j]);
		        iButtons[j].setText(days[j]);
		        layout.findViewById(dates[i]).setOnClickListener(new View.OnClickListener()
		        {
					@Override
					public void onClick(View v)
					{
						if(observer!=null)
						{
							observer.popItemClick(j);
							// The window closes only when an observer exists to receive the
							// choice.
							dismiss();
						}
					}
				});
		}
	}
	
	public void bindGuiderLayout(View view,int drawableId)throws Exception
	{
		View layout = inflater.inflate(R.layout.aicaibf_guider_bg, null);
		ImageView ivGuider = (ImageView) layout.findViewById(R.id.ivGuider);
		ivGuider.setImageResource(drawableId);
		setContentView(layout);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		
		// Shown immediately, covering the screen from the top-left corner of the anchor view's
		// window.
		showAtLocation(view, Gravity.TOP|Gravity.LEFT, 0, 0);
		
		setTouchInterceptor(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				dismiss();
				// Any touch closes the guide, and returning false lets the touch continue through
				// the popup's normal handling.
				return false;
			}
		});
	}
	
	/**
	 * 弹出框布局
	 */
	public void bindZCLayout(ArrayAdapter<String> adapter,boolean isSmall,final PopOnClick observer)
	{
		View layout = inflater.inflate(R.layout.aicaibf_pop_gridview, null);
		
		setContentView(layout);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		// The small variant is 80 dp wide and the large 100 dp, both as tall as their content.
		if(isSmall)
		{
			setWidth(Tool.dpToPx(80.0F));
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		else
		{
			setWidth(Tool.dpToPx(100.0F));
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		
		GridView gridView = (GridView)layout.findViewById(R.id.mainGridView);
		gridView.setBackgroundResource(R.drawable.aicaibf_tit_zq_switch_table_shape);
		gridView.setColumnWidth(1);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Here the observer parameter, not the field, gets the grid position; the window
				// closes on every tap, with or without an observer.
				if(observer!=null)
					observer.popItemClick(position);
				dismiss();
			}
		});
	}
	
	@Override
	public void dismiss()
	{
		// Closing happens first, so the dismiss callback runs after the popup is gone.
		super.dismiss();
		if(obsDismiss!=null)
			obsDismiss.popDismiss();
	}
}
