/*
 * Shows a list of matches in which each match row offers eight selectable cells, each holding an
 * SP value read from the match bean under the keys "1" to "8". Rows that are not match beans are
 * drawn by getEndDateView. A tap on a cell passes the row position and that cell's key to
 * recordSelect. Each cell's highlight comes from the selection map stored in selectMatchs under
 * the formatted match number.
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
 * 北单总进球
 * 
 */
public class AicaisdkBdZjqUI extends AicaisdkSubJjcUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		againstAdapter = new ListAdapter();
		matchLV.setAdapter(againstAdapter);
		getDuiZhenInfo(null, pn, String.valueOf(currentFlag));
	}

	public class ListAdapter extends MyAdapter {
		/**
		 * The order of this array fixes the key of each cell: index j reads SP key j + 1, so item0
		 * maps to "1" and item7 to "8". The ids are resolved through MResource with the outer
		 * context when the adapter is built.
		 */
		public int[] zjqViewIds = { MResource.getId(context, "id", "item0"),
				MResource.getId(context, "id", "item1"),
				MResource.getId(context, "id", "item2"),
				MResource.getId(context, "id", "item3"),
				MResource.getId(context, "id", "item4"),
				MResource.getId(context, "id", "item5"),
				MResource.getId(context, "id", "item6"),
				MResource.getId(context, "id", "item7") };

		/**
		 * Holds 8, which bounds both loops in getView, so the holder always gets exactly eight
		 * cells.
		 */
		public int zjqLen = zjqViewIds.length;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The list mixes match beans with other objects, so the type is checked before any
			// cast.
			final Object obj = dateAgainstList.elementAt(position);
			int i = 0;
			View view = null;
			if (obj instanceof JjcAgainstBean.MatchBean) {
				ZjqViewHolder holder = null;
				final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;
				// a new item view is inflated every time
				if (i == 0) {
					holder = new ZjqViewHolder();
					view = mInflater.inflate(MResource.getId(context, "layout", "aicaisdk_jjc_jczq_zjqitem"), null);
					holder.leagueNameTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_leaguename"));
					holder.homeTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_home"));
					holder.guestTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_guest"));
					holder.matchNo = (TextView) view.findViewById(MResource.getId(context, "id", "item_matchNo"));
					holder.endTime = (TextView) view.findViewById(MResource.getId(context, "id", "item_endTime"));
					holder.zjqViews = new LinearLayout[zjqLen];
					Tool.setViewArray(zjqViewIds, holder.zjqViews, view);
				}

				holder.leagueNameTV.setText(duizheCon.getMatchName());
				holder.homeTV.setText(duizheCon.getHomeTeam());
				holder.guestTV.setText(duizheCon.getGuestTeam());
				holder.matchNo.setText(duizheCon.getMatchNo());
				holder.endTime.setText(subDataStr(duizheCon.getEndTimeVo(), 11, 16));
				for (int j = 0; j < zjqLen; j++) {
					// Final copy of the loop index so that each listener keeps its own cell's key
					// rather than the index after the loop ends.
					final int zjq = j;
					((TextView) holder.zjqViews[j].getChildAt(1))
							.setText( getNotNullStr(duizheCon.getSpValue(String.valueOf(j + 1))));
					// A cell with an empty SP value shows "-" (see getNotNullStr), and both the
					// cell and its text child are turned off so that option cannot be picked.
					if (!Tool.isNotNull(duizheCon.getSpValue(String.valueOf(j + 1)))) {
						((TextView) holder.zjqViews[j].getChildAt(1)).setClickable(false);
						holder.zjqViews[j].setEnabled(false);
					}
					holder.zjqViews[j].setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							recordSelect(position, String.valueOf(zjq + 1), v);
						}
					});
				}

				// 获取选中map
				Vector<Object> selectCon = selectMatchs.get(formatNo(duizheCon
						.getMatchNo()));
				HashMap<String, String> selectMap = null;
				// No entry means nothing is chosen for this match yet, and every cell is then
				// drawn unselected; otherwise the first element of the stored vector is the map of
				// chosen keys.
				if (selectCon != null) {
					selectMap = (HashMap<String, String>) selectCon.get(0);
				}
				for (int j = 0; j < zjqLen; j++) {
					// A cell is highlighted only when its key, for example "3" for cell index 2,
					// is present in the selection map.
					Tool.setLayoutItemColor(context,holder.zjqViews[j],
							selectMap != null
									&& selectMap.get(String.valueOf(j + 1)) != null);
				}
			} else {
				view = getEndDateView(obj, position);
			}
			return view;
		}
		/**
		 * 暂无数据时返回 '-'，否则返回去掉首尾空白的值
		 * 		@param values
		 * 		@return String
		 */
		public String getNotNullStr(String values){
			// Trims non-empty values, so " 2.35 " is shown as "2.35".
			return Tool.isNotNull(values)? values.trim():"-";
		}
	}
}
