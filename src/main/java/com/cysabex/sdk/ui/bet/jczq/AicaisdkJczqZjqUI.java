/*
 * Builds the total-goals betting list: each match row shows eight option cells with their SP
 * values, and tapping a cell that has a value reports it through recordSelect. Cells already
 * chosen are highlighted by looking the match up in the shared selectMatchs map, keyed by publish
 * time and match number. List entries that are not matches are drawn by getEndDateView.
 */
package com.cysabex.sdk.ui.bet.jczq;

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
 * 竞彩足球总进球界面
 */
public class AicaisdkJczqZjqUI extends AicaisdkSubJjcUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initAll();
		againstAdapter = new ListAdapter();
		matchLV.setAdapter(againstAdapter);
		// Loads the first page of matches for currentFlag once the adapter is attached, so the
		// rows that come back have an adapter to show them.
		getDuiZhenInfo(null,pn,String.valueOf(currentFlag));
	}

	public class ListAdapter extends MyAdapter {

		/**
		 * Cell index j is also the option key String.valueOf(j), so "0".."7" map to item0..item7;
		 * zjqLen must stay equal to this array's length.
		 */
		public int[] zjqViewIds = { 
				MResource.getId(context, "id", "item0"),
				MResource.getId(context, "id", "item1"),
				MResource.getId(context, "id", "item2"), 
				MResource.getId(context, "id", "item3"),
				MResource.getId(context, "id", "item4"), 
				MResource.getId(context, "id", "item5"),
				MResource.getId(context, "id", "item6"), 
				MResource.getId(context, "id", "item7") };
		public int zjqLen = 8;

		public ListAdapter() {
			super();
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			
			// dateAgainstList mixes MatchBean rows with other entries, and the instanceof check
			// picks which kind of view to build.
			Object obj = dateAgainstList.elementAt(position);
			View rowView = null;
			if(obj instanceof JjcAgainstBean.MatchBean){
				// 每次都重新创建条目视图
				ZjqViewHolder holder = new ZjqViewHolder();
				rowView = mInflater.inflate(MResource.getId(context, "layout", "aicaisdk_jjc_jczq_zjqitem"),null);
				holder.leagueNameTV = (TextView) rowView.findViewById(MResource.getId(context, "id", "item_leaguename"));
				holder.homeTV = (TextView) rowView.findViewById(MResource.getId(context, "id", "item_home"));
				holder.guestTV = (TextView) rowView.findViewById(MResource.getId(context, "id", "item_guest"));
				holder.matchNo = (TextView) rowView.findViewById(MResource.getId(context, "id", "item_matchNo"));
				holder.endTime = (TextView) rowView.findViewById(MResource.getId(context, "id", "item_endTime"));
				holder.zjqViews = new LinearLayout[zjqLen];
				Tool.setViewArray(zjqViewIds, holder.zjqViews, rowView);
				
				final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;
				String endTime = duizheCon.getEndTime();
				holder.leagueNameTV.setText(duizheCon.getMatchName());
				holder.homeTV.setText(duizheCon.getHomeTeam());
				holder.guestTV.setText(duizheCon.getGuestTeam());
				// The label is the weekday worked out from the publish time, followed by the match
				// number.
				holder.matchNo.setText(getWeekData(timeToDataStr(duizheCon.getPublishTime())) + duizheCon.getMatchNo());
				// Only a slice of the end time, from index 11 to 16, is shown.
				holder.endTime.setText(subDataStr(endTime, 11, 16));
				
				// Child 1 of each cell shows the option's SP value, or "-" when there is none. An
				// option with no SP has that text view made unclickable, and the cell itself
				// gets no listener.
				for (int j = 0; j < zjqLen; j++) {
					((TextView)holder.zjqViews[j].getChildAt(1)).setText(getNonNullStr(duizheCon.getSpValue(String.valueOf(j))));
					if(!Tool.isNotNull(duizheCon.getSpValue(String.valueOf(j)))){
						((TextView)holder.zjqViews[j].getChildAt(1)).setClickable(false);
						continue;
					}
					// The anonymous listener cannot capture the changing loop variable, so each
					// cell keeps its own copy of the option index.
					final int temp = j; 
					holder.zjqViews[j].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Passes the row position and the option key, for example "3" for the
							// fourth cell.
							recordSelect(position, String.valueOf(temp), v);
						}
					});
				}
				
				// #### 处理选中
				String key = duizheCon.getPublishTime() + "_" + duizheCon.getMatchNo();
				// Index 0 of the stored vector holds the map of chosen option keys for this match.
				// If the match has no entry, selectMap stays null and every cell is drawn
				// unselected.
				Vector<Object> selectCon = selectMatchs.get(key);
				@SuppressWarnings("unchecked")
				HashMap<String, String> selectMap = null;
				if(selectCon != null){
					selectMap = (HashMap<String, String>) selectCon.get(0);
				}
				for(int i=0;i<zjqLen;i++) {
					// A cell is highlighted only when its option key has a value in the selection
					// map.
					Tool.setLayoutItemColor(context, holder.zjqViews[i], selectMap != null && selectMap.get(String.valueOf(i)) != null);
				}
			}else{
				rowView = getEndDateView(obj, position);
			}
			return rowView;
		}	

		public String getNonNullStr(String str) {
			// Null or blank SP values show as "-"; other values are trimmed.
			return Tool.isNotNull(str) ? str.trim() : "-";
		}

	}

}
