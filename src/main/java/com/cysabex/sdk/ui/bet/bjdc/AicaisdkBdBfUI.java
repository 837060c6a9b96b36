/*
 * Shows each match in the list as a score-betting row with win, draw and loss buttons that open a
 * per-match score panel (ZcBfControl). onCreate installs JjcAdapter and then loads the match list.
 * getView rebuilds each row and restores button colors and labels from selectMatchs, the per-match
 * selection map keyed by the formatted match number. Which group's panel is open is kept apart in
 * selectWins, selectPings and selectLosts, and recordSelectBtn keeps a match key in at most one of
 * them. The two helper methods read the selected score keys of one group out of a selection map.
 */
package com.cysabex.sdk.ui.bet.bjdc;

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
 * 比分
 * 
 */
public class AicaisdkBdBfUI extends AicaisdkSubJjcUI {
	
	/**
	 * Keys of matches whose win panel is open; recordSelectBtn keeps a key in at most one of this
	 * and the next two vectors.
	 */
	public Vector<String> selectWins = new Vector<String>();// 胜
	public Vector<String> selectPings = new Vector<String>();// 平
	public Vector<String> selectLosts = new Vector<String>();// 负
	/**
	 * Indexed by spfIndex (0 win, 1 draw, 2 loss) so a click handler can pick the list for its
	 * button without branching; it holds the same vector objects as the fields, so a change made
	 * through either is shared.
	 */
	public Vector[] vectors = new Vector[]{selectWins,selectPings,selectLosts};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		againstAdapter = new JjcAdapter();
		matchLV.setAdapter(againstAdapter);
		// Loading starts only after the adapter is attached to the list.
		getDuiZhenInfo(null, pn, String.valueOf(currentFlag));
	}
	
	@Override
	public void sortSelectMatchs() {
		sortBdSelectMatchs();
	}
	
	/**
	 * 根据选择数据获取比分胜平负选择状态
	 * @param selectMap
	 * @param spfIndex
	 * @return
	 */
	public boolean isContainSpfBySelect(HashMap<String, String> selectMap,int spfIndex){
		// Selection keys are score positions written as strings: group 0 covers keys 1 to 10,
		// group 1 keys 11 to 15 and group 2 keys 16 to 25. The result is true at the first key of
		// the chosen group that is present, and false for a null map or an spfIndex outside 0 to
		// 2.
		boolean isSelect = false;
		if(selectMap != null){
			if(spfIndex == 0){
				for(int i=1;i<11;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						isSelect = true;
						break;
					}
				}
			}else if (spfIndex == 1) {
				for(int i=11;i<16;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						isSelect = true;
						break;
					}
				}
			}else if (spfIndex == 2) {
				for(int i=16;i<26;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						isSelect = true;
						break;
					}
				}
			}
		}
		return isSelect;
	}
	
	/**
	 * 获取选择的比分
	 */
	public String getSelectBfBy(HashMap<String, String> selectMap,int spfIndex){
		String selectIndex = null;
		if(selectMap != null){
			int count = 0;
			// Matching keys are concatenated, but the digits are parsed back only when exactly one
			// key matched, so a joined string of several keys never reaches parseInt.
			String selectStr = "";
			if(spfIndex == 0){
				for(int i=1;i<11;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						selectStr = selectStr+i;
						count++;
					}
				}
			}else if (spfIndex == 1) {
				for(int i=11;i<16;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						selectStr = selectStr+i;
						count++;
					}
				}
			}else if (spfIndex == 2) {
				for(int i=16;i<26;i++){
					if(selectMap.containsKey(String.valueOf(i))){
						selectStr = selectStr+i;
						count++;
					}
				}
			}
			// Stays null when the map is null, no key of the group is selected, or spfIndex is
			// outside 0 to 2; callers read null as having no score label.
			if(count != 0){
				if(count == 1){
					// Example: a map holding only key 12 gives selectStr "12" and count 1, so the
					// label is entry 11 of AllBdBf in parentheses; keys are 1-based while the
					// array is 0-based.
					selectIndex = "(" + ZcBfControl.AllBdBf[Integer.parseInt(selectStr)-1] + ")";
				}else{
					// Two or more scores in the group collapse into one generic label instead of
					// listing each score.
					selectIndex = "(多个)";
				}		
			}
		}
		return selectIndex;
	}

	/**
	 * Adapter for score rows; entries of dateAgainstList that are not match beans are drawn as
	 * date rows by getEndDateView.
	 */
	public class JjcAdapter extends MyAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View currentView = null;
			Object against = dateAgainstList.elementAt(position);
			if (against instanceof JjcAgainstBean.MatchBean) {
				AgainstViewHolder viewHolder = null;
				View contentView = null;
				// contentView is null here, so every call inflates a new row and builds a new
				// holder, and convertView is ignored.
				if (contentView == null) {
					viewHolder = new AgainstViewHolder();
					currentView = mInflater.inflate(MResource.getId(context,"layout", "aicaisdk_jjc_jczq_bfitem"), null);
					viewHolder.leagueNameTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_leaguename"));
					viewHolder.homeTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_home"));
					viewHolder.guestTV = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_guest"));
					viewHolder.matchNo = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_matchNo"));
					viewHolder.endTime = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_endTime"));
					//胜平负按钮
					viewHolder.shengBTN = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_sheng"));
					viewHolder.pingBTN = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_ping"));
					viewHolder.fuBTN = (TextView) currentView.findViewById(MResource.getId(context, "id", "item_fu"));
					viewHolder.bfCtl = (ZcBfControl) currentView.findViewById(MResource.getId(context, "id", "bfControl"));
				}
				
				JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) against;
				viewHolder.leagueNameTV.setText(duizheCon.getMatchName());
				viewHolder.homeTV.setText(duizheCon.getHomeTeam());
				viewHolder.guestTV.setText(duizheCon.getGuestTeam());
				viewHolder.matchNo.setText(duizheCon.getMatchNo());
				viewHolder.endTime.setText(subDataStr(duizheCon.getEndTimeVo(), 11, 16));
				viewHolder.shengBTN.setText(sheng);
				viewHolder.pingBTN.setText(ping);
				viewHolder.fuBTN.setText(fu);
				
				// The formatted match number keys both selectMatchs and the three group vectors;
				// it is final so the click listeners below can capture it.
				final String key = formatNo(duizheCon.getMatchNo());
				final TextView[] spfBtns = new TextView[] { viewHolder.shengBTN,viewHolder.pingBTN, viewHolder.fuBTN};	
				final AgainstViewHolder hold = viewHolder;
				hold.bfCtl.bindLinearLayout(playType, spfBtns, key,duizheCon);
				
				/**
				 * 添加比分按钮事件，1、更新界面。2、保存关键数据
				 */
				viewHolder.shengBTN.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Indexes 0, 1 and 2 follow the order of both spfBtns and vectors, so one
						// index selects the button and its open-panel list together.
						recordSelectBtn(key, spfBtns, hold.bfCtl, 0);
					}
				});
				viewHolder.pingBTN.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recordSelectBtn(key, spfBtns, hold.bfCtl, 1);
					}
				});
				viewHolder.fuBTN.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recordSelectBtn(key, spfBtns, hold.bfCtl, 2);
					}
				});
				
				/**
				 * 更改样式
				 */
				HashMap<String, String> selectMap = null;
				// Element 0 of the stored vector is the score selection map for this match; with
				// no entry, selectMap stays null and nothing shows as selected.
				Vector<Object> selectCon = selectMatchs.get(key);
				if (selectCon != null) {
					selectMap = (HashMap<String, String>) selectCon.elementAt(0);
				}
				if(key != null){
					// For each group, the button is highlighted if a score of that group is
					// selected, and its label then also shows that score or the multiple-scores
					// text. It is also highlighted if the group's panel was left open, and an open
					// panel is shown again and refilled from the selection map.
					String spfBf = getSelectBfBy(selectMap, 0);
					if(spfBf != null){
						Tool.setItemColor(context, viewHolder.shengBTN, true);
						viewHolder.shengBTN.setText(sheng+spfBf);
					}
					if (selectWins.contains(key)) {// 胜
						viewHolder.bfCtl.showDownView(0);
						viewHolder.bfCtl.setBfViewByInfo(selectMap);
						if(spfBf == null){
							Tool.setItemColor(context, viewHolder.shengBTN, true);	
						}
					}
					
					spfBf = getSelectBfBy(selectMap, 1);
					if(spfBf != null){
						Tool.setItemColor(context, viewHolder.pingBTN, true);
						viewHolder.pingBTN.setText(ping+spfBf);
					}
					if (selectPings.contains(key)) {// 平
						viewHolder.bfCtl.showDownView(1);
						viewHolder.bfCtl.setBfViewByInfo(selectMap);
						if(spfBf == null){
							Tool.setItemColor(context, viewHolder.pingBTN, true);	
						}					
					}
					
					spfBf = getSelectBfBy(selectMap, 2);
					if(spfBf != null){
						Tool.setItemColor(context, viewHolder.fuBTN, true);
						viewHolder.fuBTN.setText(fu+spfBf);
					}
					if (selectLosts.contains(key)) {// 负
						viewHolder.bfCtl.showDownView(2);
						viewHolder.bfCtl.setBfViewByInfo(selectMap);
						if(spfBf == null){
							Tool.setItemColor(context, viewHolder.fuBTN, true);	
						}						
					}
						
				}
			} else {// 日期加载
				currentView = getEndDateView(against, position);
			}
			return currentView;
		}
	
		
		/**
		 * 按钮点击时改变样式并保存数据
		 * @param key
		 * @param spfBtns
		 * @param bfControl
		 * @param spfIndex
		 */
	private void recordSelectBtn(String key, TextView[] spfBtns, ZcBfControl bfControl,int spfIndex){
			// Toggles the open panel for one group of a match. A second click on the same group
			// closes it, while a click on another group opens the new group and closes the others.
			HashMap<String, String> selectMap = null;
			Vector<Object> selectCon = selectMatchs.get(key);
			if (selectCon != null) {
				selectMap = (HashMap<String, String>) selectCon.elementAt(0);
			}
			Vector<String> vs = vectors[spfIndex];
			if (vs.contains(key)) {
				vs.remove(key);
				/**
				 * 判断是否有选择，没有则恢复原样
				 */
				if(!isContainSpfBySelect(selectMap, spfIndex)){
					Tool.setItemColor(context, spfBtns[spfIndex], false);
				}else{
					Tool.setItemColor(context, spfBtns[spfIndex], true);
				}
				// -1 is not a group index; it is passed when the group is toggled off.
				bfControl.showDownView(-1);
			} else {
				vs.add(key);
				// If no score of this group is selected yet, the button is highlighted just for
				// being open; otherwise its current color is left as it is.
				if(!isContainSpfBySelect(selectMap, spfIndex)){
					Tool.setItemColor(context, spfBtns[spfIndex], true);
				}
				bfControl.showDownView(spfIndex);
				bfControl.setBfViewByInfo(selectMap);
				/**
				 * 删除同组其他按钮的选择
				 */
				for(int i=0;i<3;i++){
					if(spfIndex!= i && vectors[i].contains(key)){
						vectors[i].remove(key);
						if(!isContainSpfBySelect(selectMap, i)){
							Tool.setItemColor(context, spfBtns[i], false);
						}
					}
				}				
			}
		}
	}

}
