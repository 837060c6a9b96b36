/*
 * Row of seven date cells, each a day text with a week text, inflated once in the constructor.
 * setText fills the cells from date strings. A tap on any cell reports its index, 0 to 6, to the
 * registered ObserverClick, which must be set before the first tap.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.tools.Tool;
import com.msftiygiy.utfu.R;

/**
 * 自定义线性布局的title活动
 *
 */
public class DateLinearLayout extends LinearLayout {
	private final int COUNT = 7;
	Context context;
	TextView[] tvDays = new TextView[COUNT];
	TextView[] tvWeeks = new TextView[COUNT];
	
	public DateLinearLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public DateLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.aicaibf_week_cal_item, null);
		
		tvDays[0] = (TextView) view.findViewById(R.id.tvDate1);
		tvDays[1] = (TextView) view.findViewById(R.id.tvDate2);
		tvDays[2] = (TextView) view.findViewById(R.id.tvDate3);
		tvDays[3] = (TextView) view.findViewById(R.id.tvDate4);
		tvDays[4] = (TextView) view.findViewById(R.id.tvDate5);
		tvDays[5] = (TextView) view.findViewById(R.id.tvDate6);
		tvDays[6] = (TextView) view.findViewById(R.id.tvDate7);
		
		tvWeeks[0] = (TextView) view.findViewById(R.id.tvWeek1);
		tvWeeks[1] = (TextView) view.findViewById(R.id.tvWeek2);
		tvWeeks[2] = (TextView) view.findViewById(R.id.tvWeek3);
		tvWeeks[3] = (TextView) view.findViewById(R.id.tvWeek4);
		tvWeeks[4] = (TextView) view.findViewById(R.id.tvWeek5);
		tvWeeks[5] = (TextView) view.findViewById(R.id.tvWeek6);
		tvWeeks[6] = (TextView) view.findViewById(R.id.tvWeek7);
		
		addView(view,  new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		for(int i = 0; i < COUNT; i++) {
			// Copied to a final local so that each listener reports its own cell; the listener
			// sits on the day text's parent LinearLayout rather than on the text alone.
			final int index = i;
			((LinearLayout)tvDays[i].getParent()).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					observerClick.dateClick(index);
				}
			});
		}
	}
	
	public void setText(String[] dayStrings) {
		for(int i = 0; i < COUNT; i++) {
			// Any exception for one cell, such as a short array or a string without three parts,
			// is swallowed; the rest of that cell stays unchanged and the loop moves on.
			try {
				// The day cell shows the third dash-separated part, e.g. a-b-c shows c; the week
				// cell gets Tool.getLongweek of the whole string.
				tvDays[i].setText(dayStrings[i].split("-")[2]);
				tvWeeks[i].setText(Tool.getLongweek(dayStrings[i]));
			} catch (Exception e) {
			}
		}
	}
	
	private ObserverClick observerClick;
	public interface ObserverClick {
		public void dateClick(int index);
	}
	public void setObserver(ObserverClick observerClick) {
		this.observerClick = observerClick;
	}
}
