/*
 * Shows a lottery screen's match list for one issue and lets the user pick outcomes. onCreate
 * binds the list adapter and requests the issue data. termHandler stores the current and next
 * issue numbers and end times from the reply, then asks for the current issue's matchups, and
 * bindData fills the list from the result, keeping at most 14 matches. sfcCurNext switches between
 * the two issues, and toBetDetail sorts the picked match numbers and opens the confirm screen with
 * the chosen issue. Picks live in the inherited selectMatchs map, which recordSelect fills and
 * getView reads to colour each option.
 */
package com.cysabex.sdk.ui.bet.sfc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.data.bet.SfcTermBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.bet.SfcTermParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.logic.JjcAgainstBean;
import com.velteren.net.NetParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * 胜负彩UI
 * 
 */
public class AicaisdkSfcUI extends AicaisdkSubJjcUI{
	

	/**
	 * Set only by termHandler after a successful issue reply and null until then, so sfcCurNext
	 * and toBetDetail depend on that reply having arrived.
	 */
	public String nextTerm;
	public String nowEndTime;
	public String nextEndTime;
	public SfcTermBean sfcTermBean;
	//期次
	private Handler termHandler = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			
		}

		@Override
		public void handleBean(int what, BaseBean bean) {
			switch (what) {
			case 18:
				sfcTermBean=(SfcTermBean)bean;
				if (Config.respCode_ok.equals(sfcTermBean
						.getRespCode())) {
					nowTerm = sfcTermBean.getCurIssueNo();
					nextTerm = sfcTermBean.getNextIssueNo();
					nowEndTime = sfcTermBean.getCurEndTime();
					nextEndTime = sfcTermBean.getNextEndTime();
					// Loads the current issue first; the next issue is fetched only when
					// sfcCurNext is called with a flag other than 0.
					getDuiZhenInfo(nowTerm,0,null);
				} 
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		againstAdapter = new ListAdapter(this);
		matchLV.setAdapter(againstAdapter);
		moreView.setVisibility(View.GONE);
		
		
		getCurrentTerm();
	}

	
	@Override
	public void sfcCurNext(int flag){
		//防止重复点击
		if (currentFlag != flag) {
			currentFlag = flag;
			clearAllData();
			getDuiZhenInfo(flag == 0 ? nowTerm : nextTerm,
					0,null);
		}
	};
	
	/** 将选中的赛事进行排序 **/
	@Override
	public void sortSelectMatchs(){
		selectMatchNos.clear();
		Set<String> noSet = selectMatchs.keySet();
		Iterator<String> iterator = noSet.iterator();
		while (iterator.hasNext()) {
			// Keys are normalised with formatNo before sorting, so the order follows the formatted
			// strings rather than the raw ids.
			selectMatchNos.add(formatNo(iterator.next()));
		}
		Collections.sort(selectMatchNos);
	}
  /**跳转到订单详情页*/
   @Override
   public void toBetDetail(){
	    sortSelectMatchs();
		String term = nowTerm;
		// Matches sfcCurNext, where flag 1 means the next issue is shown, so the order is placed
		// on that issue.
		if (currentFlag == 1) {
			term = nextTerm;
		}
		parent.lotteryBean.curTerm = term;
		Tool.forwardTarget(this, parent.lotteryBean,
				AicaisdkBetConfirmSfcUI.class);
	}
	
	/** 获取期次 **/
	public void getCurrentTerm() {
		String crtTermURL = getTermUrl(lotteryId);
		// The reply arrives asynchronously in termHandler under code 18.
		NetParam netParam = new NetParam(
				context, crtTermURL, new SfcTermParser(),
				termHandler, 18);

		netConnect.addNet(netParam);
	}
	
	/** 组装获取期次的URL **/
	public String getTermUrl(String lotteryId) {
		StringBuffer urlBuilder = new StringBuffer();
		// Joins the server address, the issue path, the game parameter with this lottery id, and
		// the size parameter set to 2; Tool.getResultUrl then adds the reserved parameters.
		urlBuilder.append(Config.serverURL + "/support/gameissue.do"
				+ Config.GameId + lotteryId + Config.SIZE + "2");
		String hhCrtTermURL = Tool.getResultUrl(urlBuilder.toString(),
				Config.reserveParams);
		return hhCrtTermURL;
	}
	
	@Override
	public void bindData(){
		if (JjcAgainstBean == null || JjcAgainstBean.getMatchList()== null || JjcAgainstBean.getMatchList().isEmpty()) {
			Tool.DisplayToast(this, "暂无数据");
		} else {
			int size = JjcAgainstBean.getMatchList().size();
			// 只保留前14场
			if (size>14) {
				// Removes from the end down to index 14, leaving indices 0 to 13. For example,
				// size 16 removes 15 and then 14 and stops at 13. A list of 14 or fewer is left
				// whole.
				for (int i = size - 1;i>0&&i!=13; i--) {
					JjcAgainstBean.getMatchList().remove(i);
				}
			}
			// Appends rather than replaces, so a second load without clearing would show the
			// matches twice.
			dateAgainstList.addAll(JjcAgainstBean.getMatchList());
			againstAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 页面数据绑定 
	 *
	 */
	public class ListAdapter extends AicaisdkSubJjcUI.MyAdapter {
		
		public int itemLen = 3;
		/**
		 * Resolved once, when the adapter is constructed, using the screen's context.
		 */
		public int[] itemViewIds = new int[] {
				MResource.getId(context, "id", "item_sheng"),
				MResource.getId(context, "id", "item_ping"),
				MResource.getId(context, "id", "item_fu") };
		
		/**
		 * Values for win, draw and loss, in the same order as itemViewIds. Each is the pick
		 * recorded on click and the key looked up in the selection map.
		 */
		public String[] itemValue = {"3" ,"1" ,"0"};
		
		public ListAdapter(Context context2) {
			super();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			  ZjqViewHolder holder = null;
			View view = null;
			// 每次都重新创建条目视图
			holder = new ZjqViewHolder();
			view = mInflater.inflate(MResource.getId(context, "layout",
					"aicaisdk_jjc_sfc_item"), null);

			holder.leagueNameTV = (TextView) view.findViewById(MResource
					.getId(context, "id", "item_leaguename"));
			holder.homeTV = (TextView) view.findViewById(MResource.getId(
					context, "id", "item_home"));
			holder.guestTV = (TextView) view.findViewById(MResource.getId(
					context, "id", "item_guest"));
			holder.matchNo = (TextView) view.findViewById(MResource.getId(
					context, "id", "item_matchNo"));
			holder.endTime = (TextView) view.findViewById(MResource.getId(
					context, "id", "item_endTime"));

			holder.zjqViews = new LinearLayout[itemLen];
			Tool.setViewArray(itemViewIds, holder.zjqViews, view);

			view.setTag(holder);
			
			JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) dateAgainstList
					.get(position);

			holder.leagueNameTV.setText(duizheCon.getMatchName());
			holder.homeTV.setText(duizheCon.getHomeTeam());
			holder.guestTV.setText(duizheCon.getGuestTeam());
			holder.matchNo.setText(duizheCon.getId());
			// Passes positions 11 and 16 of the match time to subDataStr, so only that part is
			// shown.
			holder.endTime.setText(subDataStr(duizheCon.getMatchTime(),
					11, 16));

			((TextView) holder.zjqViews[0].getChildAt(1)).setText(sheng
					+ duizheCon.getWin());
			((TextView) holder.zjqViews[1].getChildAt(1)).setText(ping
					+ duizheCon.getDraw());
			((TextView) holder.zjqViews[2].getChildAt(1)).setText(fu
					+ duizheCon.getLoss());
			// 为每个选项设置点击监听
			for (int i = 0; i < itemLen; i++) {
				// Copies the loop index into a final so that each listener records its own option.
				final int j = i;
				holder.zjqViews[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recordSelect(position, itemValue[j], v);
					}
				});
			}

			// A match's entry is a Vector whose first element is a map keyed by option value. An
			// option is highlighted when its value is present as a key, and no option is
			// highlighted when the match has no entry.
			Vector<Object> selectCon = selectMatchs.get(
					formatNo(duizheCon.getId()));
			HashMap<String, String> selectMap = null;
			if (selectCon != null) {
				selectMap = (HashMap<String, String>) selectCon.get(0);
			}

			for (int i = 0; i < itemLen; i++) {
				Tool.setLayoutItemColor(context, holder.zjqViews[i],
						(selectMap != null && selectMap.get(itemValue[i]) != null));
			}
			return view;
		}
	}
}
