/*
 * Shows each match as a row of four option cells for the up/down odd/even play; each cell shows
 * its odds and records a selection when tapped. onCreate installs ListAdapter and loads the match
 * list. A tap passes option code "1" to "4" to the inherited recordSelect, and getView reads the
 * same codes from the match's selection map in selectMatchs to color the cells. Entries that are
 * not matches become date rows.
 */
package com.cysabex.sdk.ui.bet.bjdc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 上下单双
 * 
 */
public class AicaisdkBdSxdsUI extends AicaisdkSubJjcUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		againstAdapter = new ListAdapter();
		matchLV.setAdapter(againstAdapter);
		getDuiZhenInfo(null, pn, String.valueOf(currentFlag));
	}
	
	public class ListAdapter extends MyAdapter{
		//单双项的id
		public int[] zjqViewIds = new int[] { MResource.getId(context,"id", "item0"),MResource.getId(context,"id", "item1"),MResource.getId(context,"id", "item2"),MResource.getId(context,"id", "item3") };

		/**
		 * Cell ids are resolved when the adapter is constructed, and array index i stands for
		 * option code i+1; the count bounds every loop over cells and odds below.
		 */
		public int zjqLen = zjqViewIds.length;

		@Override
		public View getView(final int position,View convertView, ViewGroup parent) {
			View currentView = null;
			// zjqViews is filled only inside the inflate branch below, which runs on every call
			// because contentView is null.
			LinearLayout[] zjqViews = null;
			Object against = dateAgainstList.elementAt(position);
			if (against instanceof JjcAgainstBean.MatchBean) {
				ZjqViewHolder viewHolder = null;
				View contentView = null;
				if (contentView == null) {
					viewHolder = new ZjqViewHolder();
					currentView = mInflater.inflate(MResource.getId(context,"layout", "aicaisdk_jjc_bd_sxdsitem"), null);
					viewHolder.leagueNameTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_leaguename"));
					viewHolder.homeTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_home"));
					viewHolder.guestTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_guest"));
					viewHolder.matchNo = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_matchNo"));
					viewHolder.endTime = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_endTime"));
					
					// The holder shares this array by reference, and it must be filled here
					// because the loops below read every element.
					zjqViews = new LinearLayout[zjqLen];
					viewHolder.zjqViews = zjqViews;
					
					//设置按钮ID
					Tool.setViewArray(zjqViewIds, zjqViews, currentView);
				}
				JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) against;
				viewHolder.leagueNameTV.setText(duizheCon.getMatchName());
				viewHolder.homeTV.setText(duizheCon.getHomeTeam());
				viewHolder.guestTV.setText(duizheCon.getGuestTeam());
				viewHolder.matchNo.setText(duizheCon.getMatchNo());
				viewHolder.endTime.setText(subDataStr(duizheCon.getEndTimeVo(), 11, 16));
				
				TextView tv;
				for(int i=0;i<zjqLen;i++){
					// Child 1 of each cell is the text view that shows the odds; a missing odds
					// value is shown as "-".
					tv = (TextView)zjqViews[i].getChildAt(1);
					tv.setText(getNotNullStr(duizheCon.getSpValue(String.valueOf(i+1))));
					final int j=i;
					zjqViews[i] .setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// j copies the loop index so each listener sends its own
										// code: cell 0 sends "1" and cell 3 sends "4".
										recordSelect(position, String.valueOf(j+1), v);
									}
								});
					// Cells without odds are made unclickable only after their listener is set,
					// because setOnClickListener makes a view clickable again.
					if(!Tool.isNotNull(duizheCon.getSpValue(String.valueOf(i+1)))){
						zjqViews[i].setClickable(false);
					}
					
				}
				//更新样式
				String key = formatNo(duizheCon.getMatchNo());
				Vector<Object> vector = selectMatchs.get(key);
				HashMap<String, String> selectMap = null;
				if (vector != null) {
					selectMap = (HashMap<String, String>) vector.elementAt(0);
				}
				// A cell is colored as selected only when its code is in the map; a null map
				// leaves all four cells unselected.
				for(int i=0;i<zjqLen;i++){
					Tool.setLayoutItemColor(context, zjqViews[i], selectMap != null 
							&& selectMap.get(String.valueOf(i+1)) != null);
				}
			}else{//日期
				currentView = getEndDateView(against, position);
			}
			return currentView;
		}
		
		/**
		 * Returns the trimmed string, or "-" when Tool.isNotNull rejects it, so an odds cell never
		 * shows null text.
		 */
		public String getNotNullStr(String str){
			String nullStr = "-";
			if(Tool.isNotNull(str)){
				nullStr = str.trim();
			}
			return nullStr; 
		}
		
	}
}
