/*
 * Shows a list of matches in which each match row has two buttons whose meaning and SP key depend
 * on playType. Rows that are not match beans are drawn by getEndDateView. Each button shows a
 * label, the SP separator and the value read from the match bean, and a tap passes the row
 * position and that button's key to recordSelect. Both buttons take their highlight from the
 * selection map stored in selectMatchs under publishTime_matchNo.
 */
package com.cysabex.sdk.ui.bet.jclq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 竞彩篮球
 * 
 */
public class AicaisdkJclqUI extends AicaisdkSubJjcUI {

	/**
	 * Padded with spaces so a label and its value read apart, for example "主负 SP 1.50".
	 */
	public String SP = " SP ";
	public String zhu = "(主)";
	public String ke = "(客)";
	public String df = "大分";
	public String xf = "小分";
	public String zs1 = "主胜";
	public String zf1 = "主负";
	public String zs2 = "让分主胜";
	public String zf2 = "让分主负";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initAll();
		// The context argument is ignored by the ListAdapter constructor; the outer activity's
		// context field is used instead.
		againstAdapter = new ListAdapter(this);
		matchLV.setAdapter(againstAdapter);
		getDuiZhenInfo(null, pn, null);
	}

	public class ListAdapter extends MyAdapter {
		public ListAdapter(Context context) {

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final Object obj = dateAgainstList.get(position);
			int i = 0;
			View view = null;
			if (obj instanceof JjcAgainstBean.MatchBean) {
				ViewHolder holder = null;
				final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;
				// a new item view is inflated every time
				if (i == 0) {
					holder = new ViewHolder();
					view = mInflater.inflate(MResource.getId(context, "layout", "aicaisdk_jjc_jclq_item"), null);
					holder.leagueNameTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_leaguename"));// 联赛
					holder.homeTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_home"));// 主队
					holder.rqTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_rq"));// 让球
					holder.guestTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_guest"));// 客队
					holder.matchNo = (TextView) view.findViewById(MResource.getId(context, "id", "item_matchNo"));// 编号
					holder.endTime = (TextView) view.findViewById(MResource.getId(context, "id", "item_endTime"));// 截止时间
					holder.shengBTN = (Button) view.findViewById(MResource.getId(context, "id", "item_sheng"));//让分主胜 主胜 小分
					holder.fuBTN = (Button) view.findViewById(MResource.getId(context, "id", "item_fu"));//让分主负 主负 大分
					holder.ozlostTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_ozlost"));//负场
					holder.ozwinTV = (TextView) view.findViewById(MResource.getId(context, "id", "item_ozwin"));//胜场
				}

				String endTime = duizheCon.getEndTime();
				holder.leagueNameTV.setText(duizheCon.getMatchName());
				holder.homeTV.setText((duizheCon.getHomeTeam()) + zhu);
				// When playType is LCSF the concede text view is left empty.
				if(!playType.equals(CommonConfig.LCSF)){
					holder.rqTV.setText(duizheCon.getConcede());
				}
				holder.guestTV.setText((duizheCon.getGuestTeam())+ ke);
				// The match number is prefixed with the value getWeekData derives from the publish
				// time.
				holder.matchNo.setText(getWeekData(timeToDataStr(duizheCon.getPublishTime()))+ duizheCon.getMatchNo());
				holder.endTime.setText(subDataStr(endTime, 11, 16));
				
				holder.ozwinTV.setText(duizheCon.getWin());
				holder.ozlostTV.setText(duizheCon.getLoss());
				
				// 默认负为2,胜为1
				// 设置数字
				String numFu = "2", numSheng = "1";
				// 设置文字
				String charFu = zf1, charSheng = zs1;

				// The keys swap only for LCDXF: the fu button reads key "1" and is labelled 大分,
				// while the sheng button reads key "2" and is labelled 小分. For LCRFSF only the
				// labels change to the 让分 forms, and for any other play type the fu button reads
				// "2" and the sheng button reads "1".
				if (playType.equals(CommonConfig.LCDXF)) {
					numFu = "1";
					numSheng = "2";
					charFu = df;
					charSheng = xf;
				}else if(playType.equals(CommonConfig.LCRFSF)){
					charFu = zf2;
					charSheng = zs2;
				}
				
				// 负场赔率
				holder.fuBTN.setText(charFu+SP+duizheCon.getSpValue(numFu));
				// 胜场赔率
				holder.shengBTN.setText(charSheng+SP+duizheCon.getSpValue(numSheng));
				// 胜场监听
				final String shengValueF = numSheng;
				// Final copies are needed so the anonymous listeners can capture the keys chosen
				// above.
				final String fuValueF = numFu;
				holder.shengBTN.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recordSelect(position, shengValueF, v);
					}
				});
				holder.fuBTN.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						recordSelect(position, fuValueF, v);
					}
				});
				// These calls must come after setOnClickListener, because Android's
				// setOnClickListener makes a view clickable again. A button whose SP value is
				// empty is therefore left unclickable.
				if (!Tool.isNotNull(duizheCon.getSpValue(numFu))) {
					holder.fuBTN.setClickable(false);
				}
				if (!Tool.isNotNull(duizheCon.getSpValue(numSheng))) {
					holder.shengBTN.setClickable(false);
				}

				// 获取选中map
				String key = duizheCon.getPublishTime() + "_" + duizheCon.getMatchNo();
				// The key combines publish time and match number, for example a publish time of
				// 20240101 with match number 301 gives "20240101_301". It must match the key under
				// which recordSelect stored the selection.
				Vector<Object> selectCon = selectMatchs.get(key);
				HashMap<String, String> selectMap = null;
				if (selectCon != null) {
					selectMap = (HashMap<String, String>) selectCon.get(0);
				}

				boolean isSelect = false;
				// 胜
				isSelect = selectMap != null && 
						selectMap.get(numSheng) != null;
				// Each button is highlighted only when its own key, which depends on playType,
				// appears in the selection map.
				Tool.setItemColor(context,holder.shengBTN, isSelect);
				// 负
				isSelect = selectMap != null
						&& selectMap.get(numFu) != null;
				Tool.setItemColor(context,holder.fuBTN, isSelect);
			} else {
				view = getEndDateView(obj, position);// 截止时间
			}
			return view;
		}
	}

	/**
	 * Adds the win and loss text views to the fields of AgainstViewHolder, which this row layout
	 * fills in.
	 */
	public class ViewHolder extends AgainstViewHolder {
		public TextView ozwinTV;
		public TextView ozlostTV;
	}
}
