/*
 * Binds each selected match of the confirm screen to a list row, where the user can change picks,
 * mark the match as dan or delete it. Row order comes from the shared list
 * AicaisdkSubJjcUI.selectMatchNos. Row data comes from AicaisdkSubJjcUI.selectMatchs, whose Vector
 * per key holds the pick map at index 0, the MatchBean at index 1 and the dan Boolean at index 2.
 * getView picks a layout and button set from cfmUI.playType and cfmUI.lotteryId, then wires clicks
 * to recordSelect, recordDan and a delete handler, which all edit those shared structures in
 * place. Each of these also calls cfmUI.clearGuoguanData, so pass data built from the old picks is
 * dropped.
 */
package com.cysabex.sdk.ui.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 竞彩投注明细Adapter
 *
 */
public class JjcCfmItemAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public AicaisdkBetConfirmJjcUI cfmUI;
	/**
	 * View ids of the four option cells in the DCSXDS layout, resolved once in the two-argument
	 * constructor; it stays null when the no-argument constructor is used.
	 */
	public int[] sxdsViewIds = null;
	/**
	 * Number of option cells bound in getView; it must not exceed the length of sxdsViewIds, or
	 * the loop would index past the array.
	 */
	public int sxdsLen = 4;

	public JjcCfmItemAdapter() {

	}

	public JjcCfmItemAdapter(LayoutInflater inflater,
			AicaisdkBetConfirmJjcUI cfmUI) {
		this.inflater = inflater;
		this.cfmUI = cfmUI;
		sxdsViewIds = new int[] {
				MResource.getId(cfmUI, "id", "item_0"),
				MResource.getId(cfmUI, "id", "item_1"),
				MResource.getId(cfmUI, "id", "item_2"),
				MResource.getId(cfmUI, "id", "item_3") };
	}

	@Override
	public int getCount() {
		// The row count follows the shared list, so removing a key there and calling
		// notifyDataSetChanged drops the row.
		return AicaisdkSubJjcUI.selectMatchNos.size();
	}

	@Override
	public Object getItem(int position) {
		return AicaisdkSubJjcUI.selectMatchNos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: each call inflates a fresh row, so no listener or color
		// from an earlier binding carries over.
		final String key = AicaisdkSubJjcUI.selectMatchNos.get(position);

		final Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs
				.get(key);
		// [0]存储选择的赛果哈西
		final HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
				.get(0);

		// [1]存储对阵节点
		final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) selectCon
				.get(1);

		// 随便初始化一个view
		View view = inflater.inflate(MResource.getId(cfmUI, "layout",
				"aicaisdk_cfm_jjc_item"), null);

		// 初始化不同玩法按钮
		// 胜平负3个按钮
		TextView shengBtn = null, pingBtn = null, fuBtn = null;

		// DCSXDS replaces the default row with its own layout, and the three result buttons are
		// looked up only for other play types; they stay null here, and only the non-DCSXDS
		// branches below use them.
		if (cfmUI.playType.equals(CommonConfig.DCSXDS)) {
			view = inflater.inflate(MResource.getId(cfmUI, "layout",
					"aicaisdk_cfm_jjcsxds_item"), null);
		} else {
			shengBtn = (TextView) view.findViewById(MResource.getId(cfmUI,
					"id", "item_sheng"));
			pingBtn = (TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_ping"));
			fuBtn = (TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_fu"));
		}

		// 设置对阵信息
		if (cfmUI.playType.equals(CommonConfig.DCSXDS)) {
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_home"))).setText(duizheCon.getHomeTeam());
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_guest"))).setText(duizheCon.getGuestTeam());

			// Cell i shows the odds for outcome code i+1 in its second child and toggles that code
			// on click, so cells 0 to 3 map to codes "1" to "4"; a missing odd shows "-".
			final LinearLayout[] sxdsViews = new LinearLayout[sxdsLen];
			Tool.setViewArray(sxdsViewIds, sxdsViews, view);
			for (int i = 0; i < sxdsLen; i++) {
				// Copied to a final local so the click listener can capture the loop index.
				final int j = i;
				((TextView) sxdsViews[i].getChildAt(1)).setText(getNonNullStr(duizheCon
						.getSpValue(String.valueOf(i + 1))));
				sxdsViews[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recordSelect(String.valueOf(j + 1), v, duizheCon);
					}
				});

				if (selectMap != null)
					setSxdsItemColor(
							selectMap.get(String.valueOf((i + 1))) != null,
							sxdsViews[i]);

			}
		} else if (cfmUI.playType.equals(CommonConfig.JCZQQC)
				|| cfmUI.playType.equals(CommonConfig.DCBF)
				|| cfmUI.playType.equals(CommonConfig.JCZQZJQ)
				|| cfmUI.playType.equals(CommonConfig.DCZJQ)
				|| cfmUI.playType.equals(CommonConfig.JCZQHHTZ)) {
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_home"))).setText(duizheCon.getHomeTeam());
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_guest"))).setText(duizheCon.getGuestTeam());
			// Score and goal-total play types show the picks as a single text in place of the
			// three result buttons.
			shengBtn.setVisibility(View.GONE);
			pingBtn.setVisibility(View.GONE);
			fuBtn.setVisibility(View.GONE);
			view.findViewById(MResource.getId(cfmUI, "id", "item_rq")).setVisibility(View.GONE);
			TextView bf = (TextView) view.findViewById(MResource.getId(cfmUI,
					"id", "item_bf"));
			bf.setVisibility(View.VISIBLE);
			// The JCZQQC/DCBF case and the JCZQHHTZ case both format with replaceBfSelect; any
			// other type reaching here uses replaceZjqSelect.
			if (cfmUI.playType.equals(CommonConfig.JCZQQC)
					|| cfmUI.playType.equals(CommonConfig.DCBF))
				bf.setText(cfmUI.replaceBfSelect(selectMap, false));
			else if (cfmUI.playType.equals(CommonConfig.JCZQHHTZ))
				bf.setText(cfmUI.replaceBfSelect(selectMap, false));
			else
				bf.setText(cfmUI.replaceZjqSelect(selectMap));
		} else if (cfmUI.lotteryId.equals(CommonConfig.LC)) {
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_home")))
					.setText(duizheCon.getGuestTeam() + "(客)");
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_guest")))
					.setText(duizheCon.getHomeTeam() + "(主)");
			// For LC the guest team goes into the item_home slot and the home team into
			// item_guest, each tagged, and the two-button LC block replaces the three-button
			// block.
			view.findViewById(
					MResource.getId(cfmUI, "id", "item_lc"))
					.setVisibility(View.VISIBLE);
			view.findViewById(
					MResource.getId(cfmUI, "id", "item_zc"))
					.setVisibility(View.GONE);
			view.findViewById(MResource.getId(cfmUI, "id", "item_rq"))
					.setVisibility(View.GONE);

			// Handicap text goes into item_vs for every LC play type except LCSF.
			if (!cfmUI.playType.equals(CommonConfig.LCSF))
				((TextView) view.findViewById(MResource.getId(cfmUI, "id",
						"item_vs"))).setText(duizheCon.getConcede());

			TextView fuLcBtn = (TextView) view
					.findViewById(MResource.getId(cfmUI,
							"id", "item_lcfu"));
			TextView shengLcBtn = (TextView) view
					.findViewById(MResource.getId(cfmUI,
							"id", "item_lcsheng"));

			// 按玩法分别取不同的赛果
			String fuValue = "2";
			String shengValue = "1";

			// Outcome codes per button: by default fu toggles "2" and sheng "1"; LCDXF swaps them,
			// so its fu button toggles "1" and its sheng button "2".
			if (cfmUI.playType.equals(CommonConfig.LCDXF)) {
				fuValue = "1";
				shengValue = "2";
			}
			final String fuValueF = fuValue;
			final String shengValueF = shengValue;

			// Button text is the label from getSelLcStrBy, cut by trimRf when it has four
			// characters, followed by the odds for the same code.
			fuLcBtn.setText(trimRf(cfmUI.getSelLcStrBy(fuValue))
					+ duizheCon.getSpValue(fuValue));
			shengLcBtn.setText(trimRf(cfmUI.getSelLcStrBy(shengValue))
					+ duizheCon.getSpValue(shengValue));

			shengLcBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordSelect(shengValueF, v, duizheCon);
				}
			});

			fuLcBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordSelect(fuValueF, v, duizheCon);
				}
			});

			if (selectMap != null) {
				Tool.setItemColor(cfmUI, shengLcBtn,
						selectMap.get(shengValue) != null);
				Tool.setItemColor(cfmUI, fuLcBtn,
						selectMap.get(fuValue) != null);
			}

		} else {
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_home"))).setText(duizheCon.getHomeTeam());
			((TextView) view.findViewById(MResource.getId(cfmUI, "id",
					"item_guest"))).setText(duizheCon.getGuestTeam());

			// JCZQNSPF hides the handicap field; other play types here show the handicap from
			// getConcede.
			if (cfmUI.playType.equals(CommonConfig.JCZQNSPF))
				view.findViewById(MResource.getId(cfmUI, "id",
						"item_rq")).setVisibility(View.GONE);
			else
				((TextView) view.findViewById(MResource.getId(cfmUI, "id",
						"item_rq"))).setText(duizheCon.getConcede());
			// The buttons use code "3" for sheng, "1" for ping and "0" for fu; the same codes key
			// selectMap when coloring below.
			shengBtn.setText(cfmUI.sheng + "" + duizheCon.getSpValue("3"));
			pingBtn.setText(cfmUI.ping + "" + duizheCon.getSpValue("1"));
			fuBtn.setText(cfmUI.fu + "" + duizheCon.getSpValue("0"));

			shengBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordSelect("3", v, duizheCon);
				}
			});

			pingBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordSelect("1", v, duizheCon);
				}
			});

			fuBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordSelect("0", v, duizheCon);
				}
			});

			if (selectMap != null) {
				Tool.setItemColor(cfmUI, shengBtn,
						selectMap.get("3") != null);
				Tool.setItemColor(cfmUI, pingBtn,
						selectMap.get("1") != null);
				Tool.setItemColor(cfmUI, fuBtn,
						selectMap.get("0") != null);
			}
		}

		// 设为胆布局处理
		ImageView danBtn = (ImageView) view.findViewById(MResource.getId(cfmUI,
				"id", "item_dan"));
		// The captured position is valid only until the list changes, which is why the handler
		// refreshes the adapter right after removing.
		final int pos = position;
		view.findViewById(MResource.getId(cfmUI, "id", "item_del"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The key is removed from both the ordered list and the map so getCount
						// and the map lookup in getView stay in step.
						AicaisdkSubJjcUI.selectMatchNos.remove(pos);
						AicaisdkSubJjcUI.selectMatchs.remove(key);
						cfmUI.clearGuoguanData();
						JjcCfmItemAdapter.this.notifyDataSetChanged();
					}
				});

		danBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recordDan(v, duizheCon);
			}
		});

		// Index 2 holds the dan flag; the icon is set only when a flag is stored.
		Boolean isDan = (Boolean) selectCon.get(2);
		if (isDan != null)
			setDanItem(danBtn, isDan);

		return view;
	}

	/**
	 * Colors both child TextViews of a DCSXDS cell white on red when selected, otherwise dark text
	 * on gray; children 0 and 1 must be TextViews.
	 */
	public void setSxdsItemColor(boolean isSel, LinearLayout item) {
		if (isSel) {
			Tool.changeTxtColor((TextView) item.getChildAt(0),
					MResource.getId(cfmUI, "color", "aicaisdk_white"), cfmUI);
			Tool.changeTxtColor((TextView) item.getChildAt(1),
					MResource.getId(cfmUI, "color", "aicaisdk_white"), cfmUI);
			Tool.changeBgColor(item,
					MResource.getId(cfmUI, "color", "aicaisdk_bg_red"), cfmUI);
		} else {
			Tool.changeTxtColor(
					(TextView) item.getChildAt(0),
					MResource.getId(cfmUI, "color", "aicaisdk_txt_black3"),
					cfmUI);
			Tool.changeTxtColor(
					(TextView) item.getChildAt(1),
					MResource.getId(cfmUI, "color", "aicaisdk_txt_black3"),
					cfmUI);
			Tool.changeBgColor(item,
					MResource.getId(cfmUI, "color", "aicaisdk_bg_gray1"), cfmUI);
		}
	}

	/**
	 * 记录赛果选择的变化
	 *
	 * @param value
	 * @param v
	 * @param duizheCon
	 */
	public void recordSelect(String value, View v,
			JjcAgainstBean.MatchBean duizheCon) {
		// Builds the key used in selectMatchs: publish time and match number joined by an
		// underscore, or for BJDC the match number passed through formatNo.
		String time = duizheCon.getPublishTime();
		String matchNo = duizheCon.getMatchNo();

		// 选中的赔率
		String spValue = duizheCon.getSpValue(value);
		// The stored value is the odds for the picked code, or "0.00" when Tool.isNotNull rejects
		// it.
		if (!Tool.isNotNull(spValue))
			spValue = "0.00";

		String key = time + "_" + matchNo;
		if (CommonConfig.BJDC.equals(cfmUI.lotteryId))
			key = cfmUI.formatNo(matchNo);

		Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);

		// When the match has no entry in selectMatchs nothing is recorded, but pass data is still
		// cleared below.
		if (selectCon != null) {
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			// Toggle: a code already present is removed, otherwise it is added; tapping ping twice
			// adds "1" and then removes it.
			if (selectMap.get(value) != null) {
				selectMap.remove(value);
			} else
				selectMap.put(value, spValue);

			// The view is recolored from the map's new state, so its color matches whether the
			// code is now stored.
			if (cfmUI.playType.equals(CommonConfig.DCSXDS)) {
				setSxdsItemColor(selectMap.get(value) != null, (LinearLayout) v);
			} else {
				Tool.setItemColor(cfmUI, (TextView) v,
						selectMap.get(value) != null);
			}
		}

		// 过关投注los清空原有的过关数据
		cfmUI.clearGuoguanData();
	}

	/**
	 * 单个赛事设定为胆
	 *
	 * @param v
	 * @param duizheCon
	 */
	public void recordDan(View v, JjcAgainstBean.MatchBean duizheCon) {
		String time = duizheCon.getPublishTime();
		String matchNo = duizheCon.getMatchNo();
		String key = time + "_" + matchNo;
		if (CommonConfig.BJDC.equals(cfmUI.lotteryId))
			key = cfmUI.formatNo(matchNo);
		Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);

		if (selectCon != null) {
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			// A match with no picked result cannot be made dan; the user is told to pick first.
			if (selectMap.size() == 0) {
				Tool.DisplayToast(cfmUI, "请先选择比赛结果,再设胆");
			} else {
				Boolean isDan = (Boolean) selectCon.get(2);
				// Flips the flag, updates the icon, then writes the new Boolean back to index 2 so
				// getView and later toggles read it.
				isDan = !isDan;
				setDanItem(v, isDan);
				selectCon.set(2, isDan);
			}
		}

		// 过关投注los清空原有的过关数据
		cfmUI.clearGuoguanData();
	}

	/**
	 * 设置某项是否设胆
	 *
	 * @param v
	 * @param isDan
	 */
	public void setDanItem(View v, boolean isDan) {
		// aicaisdk_dan2 marks a dan match and aicaisdk_dan1 a normal one.
		if (isDan) {
			Tool.changeBG(v, MResource.getId(cfmUI, "drawable",
					"aicaisdk_dan2"), cfmUI);
		} else {
			Tool.changeBG(v, MResource.getId(cfmUI, "drawable",
					"aicaisdk_dan1"), cfmUI);
		}
	}

	/**
	 * 返回字符串非空(空时返回-)
	 *
	 * @param str
	 * @return
	 */
	public String getNonNullStr(String str) {
		// Returns the trimmed string, or "-" when Tool.isNotNull rejects it.
		return Tool.isNotNull(str) ? str.trim() : "-";
	}

	public String trimRf(String str) {
		// Only a string of exactly four characters is cut, to its last two; "ABCD" becomes "CD",
		// while null or any other length comes back unchanged.
		if(str != null && str.length() == 4)
			return str.substring(2);
		return str;
	}
}
