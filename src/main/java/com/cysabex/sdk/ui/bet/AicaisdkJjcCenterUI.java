/*
 * Competition-betting center that picks its child screen from Config.CaizhongCenter, keyed by the
 * current play type if one is set, otherwise by the lottery. It swaps that screen when the user
 * picks another play type from the popup.
 */
package com.cysabex.sdk.ui.bet;

import android.os.Bundle;

import com.cysabex.sdk.tool.Config;

/**
 * 竞彩投注中心，控制竞彩比赛的切换，并作基础设置监听
 *
 */
public class AicaisdkJjcCenterUI extends AicaisdkBetCenterUI
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBase();
		
		Class<?>[] clas = lotteryBean.curTypeBean!=null?Config.CaizhongCenter.get(lotteryBean.curTypeBean.id):Config.CaizhongCenter.get(lotteryBean.id);
		// Index 1 of the class array is the child activity. A null entry leaves the container
		// empty.
		Class<?> activityU = clas[1];
		if(activityU!=null)
		{
			setContainerView(lotteryBean!=null?lotteryBean.id:"",activityU, null, null);
		}
	}
	
	@Override
	public void popItemClick(int index) 
	{
		selTypeIndex = index;
		lotteryBean.curTypeBean = lotteryBean.playTypeList.get(index);

		Class<?>[] clas = Config.CaizhongCenter.get(lotteryBean.curTypeBean.id);
		Class<?> activityU = clas[1];
		if(activityU!=null)
		{
			//清空数据
			AicaisdkSubJjcUI subUI = (AicaisdkSubJjcUI)localActManager.getCurrentActivity();
			// The current child's selection is cleared before setContainerView removes it, and
			// curActName then becomes the play type's id.
			subUI.clearSelData();
			titleCtl.setTitleTxt(lotteryBean.curTypeBean.name);
			setContainerView(lotteryBean.curTypeBean.id,activityU, null, null);
		}
	}
}
