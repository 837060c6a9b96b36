/*
 * Shows a list of matches where each row has three result buttons (groups 0, 1 and 2) and a
 * ZcBfControl panel for picking score codes. onCreate installs JjcAdapter and requests the match
 * list; getView builds each row and restores button highlights and labels from selectMatchs, while
 * button clicks go through recordSelectBtn. The three vectors record which match key has its panel
 * open under which group, and recordSelectBtn keeps a key in at most one of them. Score codes
 * 1–13, 14–18 and 19–31 belong to groups 0, 1 and 2, a split that isContainSpfBySelect and
 * getSelectBfBy share.
 */
package com.cysabex.sdk.ui.bet.jczq;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.control.ZcBfControl;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 类名：						AicaisdkJczqBfUI
 * 类描述：	         		竞彩足球比分
 */
public class AicaisdkJczqBfUI extends AicaisdkSubJjcUI {
	
	/**
	 * Each vector holds keys of the form publishTime_matchNo for matches whose panel is open under
	 * group 0, 1 or 2 respectively.
	 */
	public Vector<String> selectWins = new Vector<String>();
	public Vector<String> selectPings = new Vector<String>();
	public Vector<String> selectLosts = new Vector<String>();
	
	/**
	 * Array order must match the spfIndex values 0, 1, 2 passed by the click listeners and to
	 * showDownView.
	 */
	public Vector[] vectors = {selectWins, selectPings, selectLosts};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		
		againstAdapter = new JjcAdapter();
		matchLV.setAdapter(againstAdapter);

		getDuiZhenInfo(null, pn, String.valueOf(currentFlag));
		
	}
	
	public class JjcAdapter extends MyAdapter{

		public JjcAdapter() {
			super();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Object obj = dateAgainstList.elementAt(position);
			// i stays 0, so the branch below always runs: convertView is never reused, a new
			// layout is inflated on every call, and holder is never null afterwards.
			int i = 0;
			View v = null;
			
			if(obj instanceof JjcAgainstBean.MatchBean){
				
				AgainstViewHolder holder = null;
				// 每次都重新加载条目布局，不复用 convertView
				if (i == 0) {
					
					holder = new AgainstViewHolder();
					
					v = mInflater.inflate(MResource.getId(context, "layout", "aicaisdk_jjc_jczq_bfitem"), null);
					
					holder.leagueNameTV = (TextView)v.findViewById(MResource.getId(context, "id", "item_leaguename"));
					holder.homeTV = (TextView)v.findViewById(MResource.getId(context, "id", "item_home"));
					holder.guestTV = (TextView)v.findViewById(MResource.getId(context, "id", "item_guest"));
					holder.matchNo = (TextView)v.findViewById(MResource.getId(context, "id", "item_matchNo"));
					holder.endTime = (TextView)v.findViewById(MResource.getId(context, "id", "item_endTime"));
					holder.shengBTN = (TextView)v.findViewById(MResource.getId(context, "id", "item_sheng"));
					holder.pingBTN = (TextView)v.findViewById(MResource.getId(context, "id", "item_ping"));
					holder.fuBTN = (TextView)v.findViewById(MResource.getId(context, "id", "item_fu"));
					holder.bfCtl = (ZcBfControl)v.findViewById(MResource.getId(context, "id", "bfControl"));
					
				}
				
				//设置数据
				final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean)obj;
				String endTime = duizheCon.getEndTime();
				holder.leagueNameTV.setText(duizheCon.getMatchName());
				holder.homeTV.setText(duizheCon.getHomeTeam());
				holder.guestTV.setText(duizheCon.getGuestTeam());
				
				holder.matchNo.setText(getWeekData(timeToDataStr(duizheCon.getPublishTime())) + duizheCon.getMatchNo());
				holder.endTime.setText(subDataStr(endTime, 11, 16));
				holder.shengBTN.setText(sheng);
				holder.pingBTN.setText(ping);
				holder.fuBTN.setText(fu);
				
				
				//设置点击事件
				final String key = duizheCon.getPublishTime() + "_" + duizheCon.getMatchNo();
				final TextView[] spfBtns = new TextView[] {holder.shengBTN, holder.pingBTN, holder.fuBTN};
				
				// The same key links this row to its selectMatchs entry and to the three vectors,
				// so two matches with equal publish time and match number would share selection
				// state.
				holder.bfCtl.bindLinearLayout(playType, spfBtns, key, duizheCon);

				// Final copy so the click listeners can reach this row's panel.
				final AgainstViewHolder hold = holder;
				holder.shengBTN.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						recordSelectBtn(key, spfBtns, hold.bfCtl, 0);
					}
				});
				
				holder.pingBTN.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						recordSelectBtn(key, spfBtns, hold.bfCtl, 1);
					}
				});
				
				holder.fuBTN.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						recordSelectBtn(key, spfBtns, hold.bfCtl, 2);
					}
				});
				
				
				// Element 0 of a selectMatchs entry is the map of chosen score codes; map stays
				// null for an unselected match, and the helpers then return null or false, leaving
				// buttons plain.
				Vector<Object> selectCon = selectMatchs.get(key);
				HashMap<String, String> map = null;
				if(selectCon != null){
					map = (HashMap<String, String>) selectCon.get(0);
				}
				
				if(key != null){
					// For each group the button is highlighted and suffixed with a score label
					// when codes are chosen; if the panel is open for that group it is shown,
					// filled from map and highlighted even with no codes. Because recordSelectBtn
					// keeps the key in one vector, at most one showDownView runs per row.
					String spfBf = getSelectBfBy(map, 0);
					if(spfBf != null){
						Tool.setItemColor(context, holder.shengBTN, true);
						holder.shengBTN.setText(sheng + spfBf);
					}
					if(selectWins.contains(key)){
						holder.bfCtl.showDownView(0);
						holder.bfCtl.setBfViewByInfo( map);
						
						if(spfBf == null){
							Tool.setItemColor(context, holder.shengBTN, true);
						}
					}

					spfBf = getSelectBfBy(map, 1);
					if(spfBf != null){
						Tool.setItemColor(context, holder.pingBTN, true);
						holder.pingBTN.setText(ping + spfBf);
					}
					if(selectPings.contains(key)){
						holder.bfCtl.showDownView(1);
						holder.bfCtl.setBfViewByInfo( map);
						
						if(spfBf == null){
							Tool.setItemColor(context, holder.pingBTN, true);
						}
					}

					spfBf = getSelectBfBy(map, 2);
					if(spfBf != null){
						Tool.setItemColor(context, holder.fuBTN, true);
						holder.fuBTN.setText(fu + spfBf);
					}
					if(selectLosts.contains(key)){
						holder.bfCtl.showDownView(2);
						holder.bfCtl.setBfViewByInfo(map);
						
						if(spfBf == null){
							Tool.setItemColor(context, holder.fuBTN, true);
						}
					}
				}
				
			}else{
				// Entries that are not matches get their row from getEndDateView.
				v = getEndDateView(obj, position);
			}
			
			return v;
		}

		
		@SuppressWarnings("unchecked")
		private void recordSelectBtn(String key, TextView[] spfBtns, ZcBfControl control, int spfIndex) {
			
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = null;
			if(selectCon != null){
				selectMap = (HashMap<String, String>) selectCon.get(0);
			}
			
			// Clicking a group toggles it: a key already in its vector closes the panel, otherwise
			// the panel opens.
			Vector<String> vector = vectors[spfIndex];
			if(vector.contains(key)){
				vector.remove(key);
				// On close the button stays highlighted only while score codes in that group are
				// still chosen.
				if(!isContainSpfBySelect(selectMap, spfIndex)) {
					Tool.setItemColor(context, spfBtns[spfIndex], false);
				}else {
					Tool.setItemColor(context, spfBtns[spfIndex], true);
				}
				// -1 collapses the panel.
				control.showDownView(-1);
			}else{
				vector.add(key);
				if(!isContainSpfBySelect(selectMap, spfIndex)) {
					Tool.setItemColor(context, spfBtns[spfIndex], true);
				}
				control.showDownView(spfIndex);
				control.setBfViewByInfo( selectMap);
				
				
				// Opening one group closes the other two so the key sits in one vector only; their
				// buttons lose the highlight unless they still hold chosen codes.
				for(int i = 0; i < 3; i++) {
					if(spfIndex != i) {
						if(vectors[i].contains(key)) {
							vectors[i].remove(key);
							if(!isContainSpfBySelect(selectMap, i)) {
								Tool.setItemColor(context, spfBtns[i], false);
							}
						}
					}
				}
			}
			
		}
		
	}
	

	/**
	 * 判断spfIndex中是否有选中比分
	 * @param spfIndex, 0、1、2
	 */
	public boolean isContainSpfBySelect(HashMap<String, String> selectMap, int spfIndex){
		
		// No map means nothing was chosen for this match.
		if(selectMap == null){
			return false;
		}
		
		if(spfIndex == 0){
			// Upper bounds are exclusive: group 0 checks keys "1" to "13", group 1 "14" to "18",
			// group 2 "19" to "31"; any other spfIndex returns false.
			for(int i = 1; i < 14; i++){
				if(selectMap.containsKey(i + "")){
					return true;
				}
			}
		}else if(spfIndex == 1){
			for(int i = 14; i < 19; i++){
				if(selectMap.containsKey(i + "")){
					return true;
				}
			}
		}else if(spfIndex == 2){
			for(int i = 19; i < 32; i++){
				if(selectMap.containsKey(i + "")){
					return true;
				}
			}
		}
		
		return false;
	}
	
	public String getSelectBfBy(HashMap<String, String> selectMap, int spfIndex){
		if(selectMap == null){
			return null;
		}
		
		// Matching codes are concatenated only to count them; the string is parsed just when
		// exactly one code matched.
		String spfBf = "";
		int count = 0;
		if(spfIndex == 0){
			for(int i = 1; i < 14; i++){
				if(selectMap.containsKey(i + "")){
					spfBf += i;
					count++;
				}
			}
		}else if(spfIndex == 1){
			for(int i = 14; i < 19; i++){
				if(selectMap.containsKey(i + "")){
					spfBf += i;
					count++;
				}
			}
		}else if(spfIndex == 2){
			for(int i = 19; i < 32; i++){
				if(selectMap.containsKey(i + "")){
					spfBf += i;
					count++;
				}
			}
		}
		
		if(count == 0){
			return null;
		}
		
		if(count == 1){
			// Example: a map holding only "15" gives spfBf "15", count 1, and the label
			// AllJczqBf[14] in parentheses; "15" and "16" together give "(多个)" instead.
			spfBf = "(" + ZcBfControl.AllJczqBf[Integer.parseInt(spfBf) - 1] + ")";
		}else{
			spfBf = "(多个)";
		}
		
		return spfBf;
	}
	

}
