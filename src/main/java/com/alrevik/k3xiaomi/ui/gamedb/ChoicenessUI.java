/*
 * Screen that hosts one content area and fills it according to the selected tab. onCreate inflates
 * the layout, reads the starting tab from Config.bollType, sets up the title, then builds the tab
 * listener and calls it once to create the first page. Each tab click clears the container, adds a
 * newly built view for that index and creates a CountFocus with the index; the tab strip has a
 * single entry and is hidden after setup.
 */
package com.alrevik.k3xiaomi.ui.gamedb;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CountFocus;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

/**
 * 
 * @Description: 足球资料库
 * 
 */
public class ChoicenessUI extends BaseUI{
	
	/**
	 * 标题
	 */
	private static String TITLESTRING = "足球资料库";
	
	private TitleControl title = null;
	
	private TabBtnControl tabBtn = null;
	
	private String[] tabBtStrings = new String[]{"足球资料库"};
	
	protected CustomProgress netDialog = null;
	
	private TabBtnControlAdapter.TabClickable tabClick = null;
	
	/**标签选项卡*/
	private int bollType = 0;
	
	private LinearLayout layoutContener = null;
	
	private View contenerView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initBase is paired with releaseBase in finish.
		initBase();
		
		// Must run before initTitle and initTabBtn, which use the views and bollType it sets.
		initViews();
		initTitle();
		initTabBtn();
	}
	
	private void initViews()
	{
		this.setContentView(R.layout.aicaibf_choiceness_center);
		
		bollType = Config.bollType;
		title = (TitleControl) findViewById(R.id.tcTitle);
		tabBtn = (TabBtnControl) findViewById(R.id.tbncTBN);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
		layoutContener = (LinearLayout) findViewById(R.id.layoutContener);
	}
	
	/**
	 * 标题渲染函数
	 * @Title: initTitle 
	 * @return 返回类型 void
	 */
	private void initTitle()
	{
		title.bindView(TITLESTRING, this, false, false);
	}
	
	/**
	 * 
	 * @Title: initTabBtn 
	 * @return 返回类型 void
	 */
	private void initTabBtn()
	{
		tabClick = new TabBtnControlAdapter.TabClickable()
		{
			
			@Override
			public void tabClick(int last, int selected)
			{
				switch (selected)
				{
				case 0:
					// Writes the choice back to the shared Config value, so the next screen opened
					// starts on this tab.
					Config.bollType = bollType = 0;
					// Removes the previous page so the container holds only one content view at a
					// time.
					layoutContener.removeAllViews();
					contenerView = new DataBankLinearLayout(ChoicenessUI.this);
					layoutContener.addView(contenerView);
					break;
				case 1:
					// Basketball (bollType 1) shows the NBA news list, the other view made for this host.
					layoutContener.removeAllViews();
					contenerView = new InformationLinearLayout(ChoicenessUI.this);
					layoutContener.addView(contenerView);
					break;
				default:
					break;
				}
				// Created on every click, including the initial call below, whatever the index.
				new CountFocus(ChoicenessUI.this, selected);
			}
			
			@Override
			public void sameClick(int selected)
			{
			}
		};
		
		// The count of 1 matches the single label in tabBtStrings.
		tabBtn.initView(1, tabBtStrings, tabClick);
		tabBtn.adapter.setPos(bollType);
		// Called directly so the initial page is built without a user tap: index 0 builds the
		// data bank, 1 the NBA news.
		tabClick.tabClick(0, bollType);
		// Hidden after the first page is built, so the user cannot switch tabs.
		tabBtn.setVisibility(View.GONE);
	}

	@Override
	public void finish()
	{
		// Runs before super.finish so the resources from initBase are released while the activity
		// is still alive.
		releaseBase();
		super.finish();
	}

}
