/*
 * A layout that hosts a grid of tab buttons whose names, column count and click callback are
 * handed to a TabBtnControlAdapter. initView can be called again to rebuild the tabs, because it
 * clears earlier children first. The grid, adapter and context are public fields, so callers can
 * reach the current grid and adapter directly.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.msftiygiy.utfu.R;

public class TabBtnControl extends LinearLayout
{
	public GridView tabGridView;
	public LayoutInflater layoutInflater;
	// 上下文
	public Context context;
	public TabBtnControlAdapter adapter;
	
	public TabBtnControl(Context context)
	{
		super(context);
		// Both constructors store the context that initView inflates from and passes to the
		// adapter.
		this.context = context;
	}

	public TabBtnControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 配置按钮信息
	 * 
	 * @param numColumn
	 *            列数
	 * @param tabNames
	 *            按钮名字
	 * @param tabClick
	 *            按钮点击回调
	 */
	public void initView(int numColumn, String[] tabNames,
			TabBtnControlAdapter.TabClickable tabClick)
	{
		// Clearing first means repeated calls replace the tabs instead of stacking a second grid.
		this.removeAllViews();
		View tabMainView = LayoutInflater.from(context).inflate(R.layout.aicaibf_tabbtn, null);
		
		tabGridView = (GridView) tabMainView.findViewById(R.id.tabbtn_gv);
		tabGridView.setNumColumns(numColumn);
		
		// The adapter gets the grid itself along with the names and callback.
		adapter = new TabBtnControlAdapter(context, tabNames, tabGridView, tabClick);
		tabGridView.setAdapter(adapter);
		this.addView(tabMainView, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
	}
}
