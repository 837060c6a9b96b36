/*
 * Shows each match as a win/draw/loss row with the concede value and three odds buttons. onCreate
 * installs ListAdapter and loads the match list. A button click passes the outcome code "3", "1"
 * or "0" to the inherited recordSelect. getView reads the same codes back from the match's
 * selection map in selectMatchs to color the buttons, and entries that are not matches become date
 * rows.
 */
package com.cysabex.sdk.ui.bet.bjdc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 *
 *胜平负
 * 
 */
public class AicaisdkBdSpfUI extends AicaisdkSubJjcUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		againstAdapter = new ListAdapter();
		matchLV.setAdapter(againstAdapter);
		getDuiZhenInfo(null, pn, String.valueOf(currentFlag));		
	}
	
	
	/**
	 * Adapter for outcome rows; position indexes dateAgainstList, which mixes match beans with
	 * date entries.
	 */
	public class ListAdapter extends MyAdapter{

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View currentView = null;
			Object against = dateAgainstList.elementAt(position);
			if (against instanceof JjcAgainstBean.MatchBean) {
				AgainstViewHolder viewHolder = null;
				View contentView = null;
				// contentView is null here, so every call inflates a new row, and convertView is
				// ignored.
				if (contentView == null) {
					viewHolder = new AgainstViewHolder();
					currentView = mInflater.inflate(MResource.getId(context,"layout", "aicaisdk_jjc_jczq_spfitem"),null);
					viewHolder.leagueNameTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_leaguename"));
					viewHolder.homeTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_home"));
					viewHolder.rqTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_rq"));
					viewHolder.guestTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_guest"));
					viewHolder.matchNo = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_matchNo"));
					viewHolder.endTime = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_endTime"));
					viewHolder.shengBTN = (TextView) currentView
							.findViewById(com.cysabex.sdk.ui.main.MResource.getId(
									context, "id", "item_sheng"));
					viewHolder.pingBTN = (TextView) currentView
							.findViewById(com.cysabex.sdk.ui.main.MResource.getId(context,"id","item_ping"));
					viewHolder.fuBTN = (TextView) currentView
							.findViewById(com.cysabex.sdk.ui.main.MResource.getId(
									context, "id", "item_fu"));
				}
				
				JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) against;
				viewHolder.leagueNameTV.setText(duizheCon.getMatchName());
				viewHolder.homeTV.setText(duizheCon.getHomeTeam());
				viewHolder.rqTV.setText(duizheCon.getConcede());
				viewHolder.guestTV.setText(duizheCon.getGuestTeam());
				viewHolder.matchNo.setText(duizheCon.getMatchNo());
				viewHolder.endTime.setText(subDataStr(duizheCon.getEndTimeVo(), 11, 16));
				
				//胜
				viewHolder.shengBTN.setText(sheng
						+ duizheCon.getSpValue("3"));
				// Each label is the outcome name followed by its odds value for the code used in
				// the inline comments ("3" win, "1" draw, "0" loss); an empty odds value disables
				// the button.
				if(!Tool.isNotNull(duizheCon.getSpValue("3"))){
					viewHolder.shengBTN.setClickable(false);
				}
				//平
				viewHolder.pingBTN.setText(ping
						+ duizheCon.getSpValue("1"));
				if(!Tool.isNotNull(duizheCon.getSpValue("1"))){
					viewHolder.pingBTN.setClickable(false);
				}
				//负
				viewHolder.fuBTN.setText(fu
						+ duizheCon.getSpValue("0"));
				if(!Tool.isNotNull(duizheCon.getSpValue("0"))){
					viewHolder.fuBTN.setClickable(false);
				}
				
				viewHolder.shengBTN
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// position is final, so the listener records this row's match; the
								// code string is the same key that is later looked up in the
								// selection map.
								recordSelect(position, "3", v);

							}
						});
				viewHolder.pingBTN
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								recordSelect(position, "1", v);

							}
						});
				viewHolder.fuBTN
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								recordSelect(position, "0", v);

							}
						});	
				
				
				// setOnClickListener makes a view clickable again, so the disabling done earlier
				// is applied once more here; without it a match with no odds would accept clicks.
				viewHolder.shengBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("3")));
				viewHolder.pingBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("1")));
				viewHolder.fuBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("0")));
				//获取数据
				String key = formatNo(duizheCon.getMatchNo());
				// Stored selections are keyed by the formatted match number, and element 0 of the
				// stored vector is the map of chosen outcome codes.
				@SuppressWarnings("unchecked")
				Vector<Object> vector = (Vector<Object>) selectMatchs
						.get(key);
				HashMap<String, String> selectMap = null;
				if (vector != null) {
					selectMap = (HashMap<String, String>) vector.elementAt(0);
				}
				// A button is colored as selected only when its code is present in the map; with
				// no map all three are drawn unselected, so each redraw also resets the colors.
				Tool.setItemColor(context, viewHolder.shengBTN, selectMap != null 
						&& selectMap.get("3") != null);
				
				Tool.setItemColor(context, viewHolder.pingBTN, selectMap != null 
						&& selectMap.get("1") != null);
				
				Tool.setItemColor(context, viewHolder.fuBTN, selectMap != null 
						&& selectMap.get("0") != null);
				
				
				
			}else{//日期
				currentView = getEndDateView(against, position);
			}
			return currentView;
		}
		
	}
}
