/*
 * Activity group that frames a betting screen: a title bar and a bottom bar around a container
 * that holds exactly one child activity. A subclass's onCreate calls initBase, which reads the
 * lottery from the intent and wires the click handlers, and then setContainerView to host a child.
 * Most handlers cast the current child to AicaisdkSubJjcUI and call into it. Leaving goes through
 * backToPre, which asks for confirmation while isSelected is set. Otherwise it returns to the main
 * screen and calls releaseBase.
 */
package com.cysabex.sdk.ui.bet;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cysabex.sdk.data.CPMatchObject;
import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.control.BetBottomControl;
import com.cysabex.sdk.ui.control.PlayTypeControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.control.dialog.CustomDialog;
import com.cysabex.sdk.ui.hm.AicaisdkHmListUI;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.net.NetConnect;

/**
 * 投注中心
 */
public class AicaisdkBetCenterUI extends ActivityGroup implements PlayTypeControl.PopOnClick
{
	public final static String SUB_TYPE = "SUB_TYPE";
	public Activity context;
	public LayoutInflater inflater;
	public NetConnect netConnect;
	public LotteryBean lotteryBean;
	public TitleControl titleCtl;
	public BetBottomControl bottomCtl;
	public ViewGroup container;
	public LocalActivityManager localActManager;
	/**
	 * Index of the chosen play type, passed to the popup so it can mark that entry.
	 * AicaisdkJjcCenterUI updates it in popItemClick.
	 */
	public int selTypeIndex = 0;
	public String curActName;
	
	/******离开提示******/
	private CustomDialog dialog;
	/**
	 * Set by checkIsSelected. While it is true, leaving shows the confirmation dialog.
	 */
	public boolean isSelected = false;
	
	public CPMatchObject cpMacthObj;//传递合买参数
	
	public void initBase()
	{
		 // The no-title feature has to be requested before setContentView, so these two calls must
		 // stay in this order.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 this.setContentView(MResource.getId(this, "layout", "aicaisdk_bet_center"));
		
		context = this;
		netConnect = new NetConnect();
		inflater = LayoutInflater.from(context);
		
		// The intent must carry a "bean" extra, because lotteryBean.id is read below without a
		// null check.
		lotteryBean = (LotteryBean)getIntent().getSerializableExtra("bean");
		cpMacthObj = (CPMatchObject)getIntent().getSerializableExtra("cPMatchObject");
		container = (ViewGroup)findViewById(MResource.getId(context, "id", "container"));
		
		titleCtl = (TitleControl)findViewById(MResource.getId(context, "id", "titleCtl"));
		if(isSfcR9(lotteryBean.id))
		{
			titleCtl.bindSfcTitleView(lotteryBean.name);
		}
		else
		{
			// The title shows the chosen play type's name when one is set, otherwise the lottery
			// name.
			titleCtl.bindBetTitleView(lotteryBean.id, lotteryBean.curTypeBean!=null?lotteryBean.curTypeBean.name:lotteryBean.name);
		}
		
		bottomCtl = (BetBottomControl)findViewById(MResource.getId(context, "id", "bottomCtl"));
		bottomCtl.bindView();
		
		setClickListener();
		Tool.displaySellStatus(context, lotteryBean.id);
	}
	
	/**
	 * Empty here. AicaisdkJjcCenterUI overrides it to switch the hosted screen when the popup
	 * reports a choice.
	 */
	@Override
	public void popItemClick(int index)
	{}
	
	public void setClickListener()
	{
		titleCtl.btnBack.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				backToPre();
			}
		});
		
		// SF14 and R9 get current and next period buttons in place of the play-type popup.
		if(!isSfcR9(lotteryBean.id))
		{
			titleCtl.waifaView.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					PlayTypeControl ptCtl = new PlayTypeControl(context);
					int size = lotteryBean.playTypeList.size();
					String[] playTypes = new String[size];
					for(int i=0;i<size;i++)
					{
						playTypes[i] = lotteryBean.playTypeList.get(i).name;
					}
					// The popup lists the names from playTypeList in order, so the index it
					// reports back points into that same list.
					ptCtl.bindLayout(playTypes,AicaisdkBetCenterUI.this,selTypeIndex,titleCtl);
					// The title icon is switched while the popup is open and restored in
					// onDismiss, however the popup closes.
					titleCtl.changeJiaImg(false);
					
					ptCtl.showAtLocation(titleCtl, Gravity.LEFT|Gravity.TOP, 0, 0);
					ptCtl.setOnDismissListener(new PopupWindow.OnDismissListener() 
					{
						@Override
						public void onDismiss() 
						{
							titleCtl.changeJiaImg(true);
						}
					});
				}
			});
		}
		else
		{
			// The period buttons pass 0 for the current period and 1 for the next to the hosted
			// child. The child must be an AicaisdkSubJjcUI, or the cast throws.
			titleCtl.curTxt.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					((AicaisdkSubJjcUI)localActManager.getCurrentActivity()).sfcCurNext(0);
				}
			});
			
			titleCtl.nextTxt.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					((AicaisdkSubJjcUI)localActManager.getCurrentActivity()).sfcCurNext(1);
				}
			});
		}
		
		// Only JCZQ and BJDC get a working filter button.
		if(CommonConfig.JCZQ.equals(lotteryBean.id)||CommonConfig.BJDC.equals(lotteryBean.id))
		{
			titleCtl.filterTxt.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					AicaisdkSubJjcUI subUI = (AicaisdkSubJjcUI)localActManager.getCurrentActivity();
					subUI.filterList();
				}
			});
		}
		

		//清空选择
		bottomCtl.clearTxt.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Clearing and betting act only when lotType is 2. For other types these taps do
				// nothing.
				if(lotteryBean.lotType==2)
				{
					AicaisdkSubJjcUI subUI = (AicaisdkSubJjcUI)localActManager.getCurrentActivity();
					subUI.clearSelData();
				}
			}
		});
		
		//选好了，底部
		bottomCtl.betTxt.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(lotteryBean.lotType==2)
				{
					AicaisdkSubJjcUI subUI = (AicaisdkSubJjcUI)localActManager.getCurrentActivity();
					// A null from displayErrorInfo means the selection passed its checks, and only
					// then does the bet detail open.
					if(subUI.displayErrorInfo()==null){
						subUI.toBetDetail();
					}
				}
			}
		});
		
		//玩法说明
		bottomCtl.waifaTxt.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Tool.forwardTarget(context, lotteryBean.id, "lotteryId", AicaisdkPlayInfoUI.class);
			}
		});
		
		//合买
		bottomCtl.hmTxt.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Tool.forwardTarget(context, lotteryBean.id, AicaisdkHmListUI.HM_FROM, AicaisdkHmListUI.class);
			}
		});
	}
	
	/**
	 * Removing every view and activity first keeps one child at a time under the id activityName.
	 * The child's decor view is then added to fill the container. The manager is fetched lazily on
	 * the first call.
	 */
	public void setContainerView(String activityName,Class<?> dest, String paramName, String value)
	{
		curActName = activityName;
		
		if(localActManager==null)
			localActManager = getLocalActivityManager(); 
		container.removeAllViews();
		localActManager.removeAllActivities();
		localActManager.startActivity(activityName, initIntentByParam(dest,paramName,value));
		container.addView(localActManager.getActivity(activityName).getWindow().getDecorView(),new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	public Intent initIntentByParam(Class<?> cls,String paramName,String value)
	{
		// An extra is added only when both name and value are non-null. For example, the subclass
		// passes null and null and gets a bare intent with CLEAR_TOP.
		Intent intent = new Intent(this,cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(paramName!=null && value !=null)
			intent.putExtra(paramName, value);
		return intent;
	}
	
	/**
	 * 是否为任选9场或14场胜负彩
	 * @param lotId
	 * @return
	 */
	public boolean isSfcR9(String lotId)
	{
		return CommonConfig.SF14.equals(lotId)||CommonConfig.R9.equals(lotId);
	}
	
	public void checkIsSelected(int[] arr)
	{
		// For {0,0,3} the flag becomes true at index 2 and the method returns. Null, {} or {0,0}
		// leave it false.
		if(arr!=null && arr.length > 0)
		{
			for(int i=0;i<arr.length;i++)
			{
				if(arr[i] > 0)
				{
					isSelected = true;
					return;
				}
			}
		}
		isSelected = false;
	}
	
	public void backToPre() 
	{
		// releaseBase sets context to null, so a later back press returns here without repeating
		// the exit.
		if(context==null)
			return;
		if(isSelected)
		{
			exitWithAlert();
		}
		else
		{
			Tool.forwardTarget(context, AicaisdkMainUI.class);
			context.finish();
			releaseBase();
		}
	}

	public void exitWithAlert() 
	{
		dialog = new CustomDialog(this,MResource.getId(context, "style", "aicaisdk_custom_dialog"));
		String contentStr = getString(MResource.getId(context, "string", "aicaisdk_exitbet"));
		
		dialog.bindLayout("离开提示", contentStr);
		dialog.setLeftButton("取 消", new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		dialog.setRightButton("确 定", new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Confirming drops the selection and takes the same exit path as the unselected
				// branch of backToPre.
				isSelected = false;
				dialog.dismiss();
				Tool.forwardTarget(context, AicaisdkMainUI.class);
				context.finish();
				releaseBase();
			}
		});
		dialog.show();
	}
	
	public void releaseBase()
	{
		if(netConnect!=null)
		{
			netConnect.cancelAllConnect();
			netConnect = null;
		}
		context = null;
		titleCtl = null;
		bottomCtl = null;
		container = null;
		// lotteryBean is read here, so releaseBase must not run before initBase. For lotType 2 it
		// also clears AicaisdkSubJjcUI's static selections, so the next opening starts with none.
		if(lotteryBean.lotType==2)
		{
			AicaisdkSubJjcUI.selectMatchNos.clear();
			AicaisdkSubJjcUI.selectMatchs.clear();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	// The back key goes through backToPre, so it gets the same confirmation as the title's
        	// back button.
        	backToPre();
        	
            return true;
        }
        return super.onKeyDown(keyCode, event); 
	}
}
