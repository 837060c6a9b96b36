/*
 * Binds each selected match to a row with three result buttons, using its own layout but the same
 * shared selection structures and dan icon logic as JjcCfmItemAdapter. Unlike the parent, picks
 * store an empty string in place of odds, and entries are keyed by formatNo of the match id. Each
 * change recomputes the bet money through cfmUI.cfmCtl, and pass data is not cleared. The dan icon
 * and the delete button are enabled only for the R9 lottery id, and recordDan caps the number of
 * dan matches through getR9DanCount.
 */
package com.cysabex.sdk.ui.control.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.bet.sfc.AicaisdkBetConfirmSfcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

/**
 * 竞彩胜负彩投注明细Adapter
 * 
 */
public class SfcCfmItemAdapter extends JjcCfmItemAdapter {
	/**
	 * Sets the inherited fields directly without calling the parent's two-argument constructor, so
	 * sxdsViewIds stays null; getView here never reads it.
	 */
	public SfcCfmItemAdapter(AicaisdkBetConfirmSfcUI cfmUI) {
		this.inflater = LayoutInflater.from(cfmUI);
		this.cfmUI = cfmUI;
	}

	@Override
	public int getCount() {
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
				"aicaisdk_cfm_jjcsfc_item"), null);

		// 胜平负3个按钮
		Button shengBtn = null, pingBtn = null, fuBtn = null;
		shengBtn = (Button) view.findViewById(MResource.getId(cfmUI, "id",
				"item_sheng"));
		pingBtn = (Button) view.findViewById(MResource.getId(cfmUI, "id",
				"item_ping"));
		fuBtn = (Button) view.findViewById(MResource.getId(cfmUI, "id",
				"item_fu"));

		// 设置对阵信息
		((TextView) view.findViewById(MResource.getId(cfmUI, "id",
				"item_home"))).setText(duizheCon.getHomeTeam());
		((TextView) view.findViewById(MResource.getId(cfmUI, "id",
				"item_guest"))).setText(duizheCon.getGuestTeam());

		// Button text uses getWin, getDraw and getLoss, while clicks toggle codes "3", "1" and "0"
		// as in the parent.
		shengBtn.setText(cfmUI.sheng + "" + duizheCon.getWin());
		pingBtn.setText(cfmUI.ping + "" + duizheCon.getDraw());
		fuBtn.setText(cfmUI.fu + "" + duizheCon.getLoss());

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
			Tool.setItemColor(cfmUI, shengBtn, selectMap.get("3") != null);
			Tool.setItemColor(cfmUI, pingBtn, selectMap.get("1") != null);
			Tool.setItemColor(cfmUI, fuBtn, selectMap.get("0") != null);
		}

		// Dan and delete controls are shown and wired only for R9; for other lottery ids they keep
		// the layout's default state.
		if (CommonConfig.R9.equals(cfmUI.lotteryId)) {
			view.findViewById(MResource.getId(cfmUI, "id", "danView"))
					.setVisibility(View.VISIBLE);

			// 设为胆布局处理
			ImageView danBtn = (ImageView) view.findViewById(MResource.getId(
					cfmUI, "id", "item_dan"));

			danBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recordDan(v, duizheCon);
				}
			});

			Boolean isDan = (Boolean) selectCon.get(2);
			if (isDan != null)
				setDanItem(danBtn, isDan);

			view.findViewById(MResource.getId(cfmUI, "id", "item_del"))
					.setVisibility(View.VISIBLE);
			final int pos = position;
			view.findViewById(MResource.getId(cfmUI, "id", "item_del"))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// After removing the key from both list and map, the rows are
							// refreshed and the count text and bet money recomputed; dropping
							// below nine matches only shows a warning, and the removal still
							// happens.
							AicaisdkSubJjcUI.selectMatchNos.remove(pos);
							AicaisdkSubJjcUI.selectMatchs.remove(key);

							// 刷新明细列表
							SfcCfmItemAdapter.this.notifyDataSetChanged();

							((AicaisdkBetConfirmSfcUI) cfmUI).setCountTxt();
							cfmUI.cfmCtl.setBetMoney(cfmUI.getBetMoneyTotal());

							if (AicaisdkSubJjcUI.selectMatchNos.size() < 9) {
								Tool.DisplayToast(cfmUI, "选择赛事已经少于9场");
							}
						}
					});
		}

		return view;
	}

	@Override
	public void recordSelect(String value, View v,
			JjcAgainstBean.MatchBean duizheCon) {
		// Looks up the entry by formatNo of the match id in place of the parent's time and match
		// number key.
		String matchNo = cfmUI.formatNo(duizheCon.getId());

		Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(matchNo);

		if (selectCon != null) {
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			if (selectMap.get(value) != null) {
				selectMap.remove(value);
				Tool.setItemColor(cfmUI, (TextView) v, false);
			} else {
				// Only the presence of the code matters here, so an empty string is stored in
				// place of odds.
				selectMap.put(value, "");
				Tool.setItemColor(cfmUI, (TextView) v, true);
			}
		}

		// Bet money is recomputed even when no entry was found.
		cfmUI.cfmCtl.setBetMoney(cfmUI.getBetMoneyTotal());
	}

	@Override
	public void recordDan(View v, JjcAgainstBean.MatchBean duizheCon) {
		String matchNo = cfmUI.formatNo(duizheCon.getId());

		Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(matchNo);

		if (selectCon != null) {
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			if (selectMap.size() == 0) {
				Tool.DisplayToast(cfmUI, "请先选择比赛结果,再设胆");
				// Returns early, so no bet money update follows.
				return;
			} else {
				Boolean isDan = (Boolean) selectCon.get(2);
				// A match not yet dan can be made dan only while getR9DanCount is not 8; with
				// eight already set, tapping a ninth shows the limit toast and nothing changes,
				// while clearing an existing dan is always allowed.
				if (!isDan && getR9DanCount() == 8) {// 到胆上限
					Tool.DisplayToast(cfmUI, "设胆不能超过9个");
				} else {
					isDan = !isDan;
					setDanItem(v, isDan);
					selectCon.set(2, isDan);
					cfmUI.cfmCtl.setBetMoney(cfmUI.getBetMoneyTotal());
				}
			}
		}
	}

	/**
	 * 取当前的胆个数
	 * 
	 * @return
	 */
	public int getR9DanCount() {
		// Counts matches flagged dan that also have at least one pick; a flagged match whose pick
		// map is null or empty is skipped. Three entries with flags true, true, false and pick
		// sizes 2, 0, 1 give 1.
		int count = 0;
		int size = AicaisdkSubJjcUI.selectMatchNos.size();
		for (int i = 0; i < size; i++) {
			String key = AicaisdkSubJjcUI.selectMatchNos.get(i);

			Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
			// [0]存储选择的赛果哈西
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			if (selectMap == null || selectMap.isEmpty())
				continue;
			Boolean isDan = (Boolean) selectCon.get(2);
			if (isDan)
				count++;
		}

		return count;
	}

	@Override
	public String trimRf(String str) {
		if (str != null && str.length() == 4)
			return str.substring(2);
		return str;
	}
}
