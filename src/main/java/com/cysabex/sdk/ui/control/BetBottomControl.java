/*
 * Bottom bar with clear and bet buttons plus two further text buttons, built by inflating one
 * layout into this LinearLayout. A bind method must run before the public text view fields are
 * used, since they stay null until then. bindView shows all four views and bindCfmView hides two
 * of them.
 */
package com.cysabex.sdk.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.ui.main.MResource;

/**
 * 底部控件（清空，确定）
 * 
 *
 */
public class BetBottomControl extends LinearLayout{
	/**
	 * Kept from the constructor because both bind methods inflate through it.
	 */
	private Context context;
	public TextView hmTxt;
	public TextView clearTxt;
	public TextView betTxt;
	public TextView waifaTxt;
	public View view;
	public String lotteryId;

	public BetBottomControl(Context context) {
		super(context);
		this.context = context;
	}

	public BetBottomControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/****************** 外方法 ********************/
	
    /**
     * 绑定视图
     */
	public void bindView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater
				.inflate(
						MResource.getId(context, "layout",
								"aicaisdk_bet_bottom"), null);

		clearTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"clearTxt"));
		betTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"betTxt"));
		hmTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"hmTxt"));
		waifaTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"waifaTxt"));

		// Each bind call inflates and appends another copy of the layout, so a control should be
		// bound only once.
		addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

	}
	//进入详情页，发起新打单
	public void bindCfmView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater
				.inflate(
						MResource.getId(context, "layout",
								"aicaisdk_bet_bottom"), null);

		clearTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"clearTxt"));
		betTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"betTxt"));
		hmTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"hmTxt"));
		waifaTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"waifaTxt"));
		//打单时，没有合买设置清空
		hmTxt.setVisibility(View.INVISIBLE);
		waifaTxt.setVisibility(View.INVISIBLE);
		addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

	}
	
	
}
