/*
 * Helper owned by the main activity. It stores the screen width, height and density in Config. It
 * sets the best-bet text either from static fields or by queueing a network request whose reply
 * comes back through handler. It also supplies the list adapter over Config.Lottery_List. The
 * best-bet fields and the flag are static, so they outlive the activity and are shared by later
 * MainWork instances.
 */
package com.cysabex.sdk.ui.main;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.data.user.CustomInfo;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.cysabex.sdk.xmlparser.user.CustomInfoParser;
import com.velteren.commontool.CommonConfig;
import com.velteren.commontool.DebugLog;
import com.velteren.net.NetParam;

public class MainWork {
	public AicaisdkMainUI mainUI;
	
	/** member properties **/
	public static boolean isSendBootInfo = false;
	/**
	 * These defaults stay in use until a server reply with a non-empty mainBetId replaces them;
	 * isSendBootInfo is set only by a message with what 1, and while it is false each
	 * setMainBetInfo call queues the request again.
	 */
	public static String main_betInfo = "竞彩足球，中奖率高达69%";
	public static String main_betId = CommonConfig.JCZQ;
	/***********************/

	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The handler is created with the no-argument constructor, so it is bound to the
			// looper of the thread that builds MainWork, which is the UI thread in onCreate; that
			// is why this method may set view text directly.
			switch(msg.what){
			case 2://ok
				CustomInfo customInfo = (CustomInfo)msg.obj;
				// A reply whose mainBetId fails Tool.isNotNull is ignored, so the previous id and
				// text stay as they are; the view is updated only if the activity and its text
				// view are still set.
				if(customInfo != null && Tool.isNotNull(customInfo.mainBetId)){
					main_betId = customInfo.mainBetId;
					main_betInfo = customInfo.mainBetInfo;
					if(mainUI != null && mainUI.betInfoTxt != null){
						mainUI.betInfoTxt.setText(main_betInfo);
					}
				}
				break;
			case 1://ok
				// Only this branch sets the flag.
				isSendBootInfo = true;
				break;
			default:
				break;
			}
		};
	};

	/**
	 * MainWork
	 * @param ui
	 */
	public MainWork(AicaisdkMainUI ui){
		this.mainUI = ui;
	}
	
	/**
	 * 执行init
	 */
	public void doWork(){
		initSysParams();
		setMainBetInfo();
	}
	
	public void initSysParams(){
		DebugLog.setIsLogFlag(Config.debugFlag);
		DisplayMetrics dm = new DisplayMetrics();
		mainUI.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Config.scrWidth = dm.widthPixels;
		Config.scrHeight = dm.heightPixels;
		Config.scrDensity = dm.densityDpi;
	}
	
	public void setMainBetInfo(){
		// Once the flag is set, the cached text is shown without any network call.
		if(isSendBootInfo){
			if(mainUI != null && mainUI.betInfoTxt != null){
				mainUI.betInfoTxt.setText(main_betInfo);
			}
		}else{
			String url = Tool.getResultUrl(Config.serverURL + "/support/serviceDemand.do?&customType=20&operationType=1", 0);
			// The request is given this handler and the code 2, and the handler's case 2 is the
			// branch that reads msg.obj as a CustomInfo.
			NetParam netParam = new NetParam(mainUI, url, new CustomInfoParser(), handler, 2);
			mainUI.netConnect.addNet(netParam);
		}
	}
	
	/**
	 * Holds a row's two text views so a recycled row skips the findViewById lookups.
	 */
	public class MainHolder{
		public TextView itemIcon;
		public TextView itemName;
	}
	
	public class MainListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return Config.Lottery_List.size();
		}

		@Override
		public Object getItem(int position) {
			// The position itself is returned, not the LotteryBean; the bean is read from
			// Config.Lottery_List inside getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			MainHolder holder;
			// A new row is inflated only when there is no recycled view; a recycled row carries
			// its holder in its tag.
			if(convertView == null){
				holder = new MainHolder();
				convertView = mainUI.mInflater.inflate(MResource.getId(mainUI,"layout","aicaisdk_main_listitem"),null);
				holder.itemIcon = (TextView) convertView.findViewById(MResource.getId(mainUI, "id", "itemIcon"));
				holder.itemName = (TextView) convertView.findViewById(MResource.getId(mainUI, "id", "itemName"));
				convertView.setTag(holder);
			}else{
				holder = (MainHolder) convertView.getTag();
			}
			LotteryBean lotBean = Config.Lottery_List.get(position);
			holder.itemIcon.setBackgroundResource(lotBean.icon);
			holder.itemName.setText(lotBean.name);
			// The listener is set again on every bind, so a recycled row always opens the lottery
			// at its current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Tool.forwardTarget(mainUI,Config.Lottery_List.get(position),AicaisdkJjcCenterUI.class);
				}
			});
			
			// The divider is hidden only on the last row; the else branch is needed because a
			// recycled row that was once last would otherwise keep it hidden. With 5 lotteries,
			// only position 4 hides it.
			if(position == getCount()-1){
				convertView.findViewById(MResource.getId(mainUI, "id", "itemLine")).setVisibility(View.GONE);
			}else{
				convertView.findViewById(MResource.getId(mainUI, "id", "itemLine")).setVisibility(View.VISIBLE);
			}
			
			return convertView;
		}
	}
}
