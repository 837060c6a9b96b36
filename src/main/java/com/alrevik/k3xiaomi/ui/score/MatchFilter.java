/*
 * Lets the user choose which leagues a score list shows. onCreate binds the views, reads a JSON
 * league array and a seachType from the launching Intent, parses the array into LeagueBean items,
 * and files them in a static slot picked by Config.bollType and seachType. It then hands the
 * current list to a grid adapter. The all, invert and none buttons change the adapter's selection,
 * and OK returns the chosen items with a "_" plus seachType suffix as the activity result. Both
 * back paths finish the screen and call releaseBase.
 */
package com.alrevik.k3xiaomi.ui.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alrevik.k3xiaomi.data.score.LeagueNameListBean;
import com.alrevik.k3xiaomi.data.score.LeagueNameListBean.LeagueBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.SearchGridViewAdapter;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赛事筛选界面
 */
public class MatchFilter extends BaseUI implements View.OnClickListener {

	private TitleControl title;
	private ViewGroup viewGroup;
	private static String TITLESTRING = "赛事筛选";
	private GridView search_gv;
	private Button search_all;
	private Button search_against;
	private Button search_none;
	private Button search_ok;
	private SearchGridViewAdapter sGridViewAdapter;
	private String leaguelistJsonString = "";
	/**
	 * The list the grid shows. It is static, so if getDate sets nothing, a later instance still
	 * binds the list left by an earlier one.
	 */
	private static ArrayList<LeagueBean> matchFilterlist;
	private static ArrayList<LeagueBean> matchFilterlist_ING_ZQ;
	private static ArrayList<LeagueBean> matchFilterlist_WILL_ZQ;
	private static ArrayList<LeagueBean> matchFilterlist_ED_ZQ;
	private static ArrayList<LeagueBean> matchFilterlist_ALL_ZQ;
	private static ArrayList<LeagueBean> matchFilterlist_Odd_ZQ;

	private static ArrayList<LeagueBean> matchFilterlist_ING_LQ;
	private static ArrayList<LeagueBean> matchFilterlist_WILL_LQ;
	private static ArrayList<LeagueBean> matchFilterlist_ED_LQ;
	private static ArrayList<LeagueBean> matchFilterlist_ALL_LQ;
	private static ArrayList<LeagueBean> matchFilterlist_Odd_LQ;
	/**
	 * 赛事筛选的 标志
	 */
	private int seachType;
	// 筛选不同的参数
	private int matchType = 6;
	private LinearLayout search_none_bg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_score_search_ui);
		title = (TitleControl) findViewById(R.id.title_score_search);
		viewGroup = (ViewGroup) findViewById(R.id.search_bottom);
		search_gv = (GridView) findViewById(R.id.search_gv);
		search_all = (Button) findViewById(R.id.search_all);
		search_against = (Button) findViewById(R.id.search_against);
		search_none = (Button) findViewById(R.id.search_none);
		search_ok = (Button) findViewById(R.id.search_ok);

		search_none_bg = (LinearLayout) findViewById(R.id.search_none_bg);
		search_gv.setColumnWidth(3);
		initBase();
		initTitle();
		// Order matters: the extras must be read before getDate parses them, and getDate must set
		// matchFilterlist before bindResult reads it.
		getIntents();
		setonclick();
		getDate();
		bindResult();
	}

	private void getIntents() {
		try {
			leaguelistJsonString = getIntent().getStringExtra("list");
			// A missing extra gives seachType 0. Any exception is swallowed, so the fields keep
			// their defaults.
			seachType = getIntent().getIntExtra("seachType", 0);
		} catch (Exception e) {
		}
	}

	private void getDate() {
		if (Tool.isNotNull(leaguelistJsonString)) {
			LeagueNameListBean JlistBean = parserLeagueList(leaguelistJsonString);
			if (JlistBean != null) {
				ArrayList<LeagueBean> list = JlistBean.getList();
				// 0：足球，1：篮球
				switch (Config.bollType) {
				case 0:
					setListZQ(list);

					break;
				case 1:
					setListLQ(list);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Each branch also makes the list the displayed one. Values 0 to 3 fill their own slots, and
	 * any other value except 6 fills the Odd slot.
	 */
	private void setListLQ(ArrayList<LeagueBean> list) {
		switch (seachType) {
		case 0:
			matchFilterlist_ALL_LQ = list;
			matchFilterlist = list;
			break;
		case 1:
			matchFilterlist_ING_LQ = list;
			matchFilterlist = list;
			break;
		case 3:
			matchFilterlist_ED_LQ = list;
			matchFilterlist = list;
			break;
		case 2:
			matchFilterlist_WILL_LQ = list;
			matchFilterlist = list;
			break;
		// seachType 6 stores no per-type list and only sets matchFilterlist. The lists are
		// static and outlive each activity instance.
		case 6:
			matchFilterlist = list;
			break;
		default:
			matchFilterlist_Odd_LQ = list;
			matchFilterlist = list;
			break;
		}
	}

	/**
	 * Unlike setListLQ there is no case 6 here, so a seachType of 6 lands in the Odd slot.
	 */
	private void setListZQ(ArrayList<LeagueBean> list) {
		switch (seachType) {
		case 0:
			matchFilterlist_ALL_ZQ = list;
			matchFilterlist = list;
			break;
		case 1:
			matchFilterlist_ING_ZQ = list;
			matchFilterlist = list;
			break;
		case 3:
			matchFilterlist_ED_ZQ = list;
			matchFilterlist = list;
			break;
		case 2:
			matchFilterlist_WILL_ZQ = list;
			matchFilterlist = list;
			break;
		default:
			matchFilterlist_Odd_ZQ = list;
			matchFilterlist = list;
			break;
		}
	}

	/**
	 * 看是否有丢失的list里的选择项
	 */
	private void findFalse(ArrayList<LeagueBean> list,
			ArrayList<LeagueBean> existList) {
		// An empty list or a null existList leaves list unchanged. Otherwise an entry is unchecked
		// when any existList entry with the same id, ignoring case, is unchecked, and nothing is
		// ever set back to checked.
		if (list.size() > 0 && existList != null) {
			for (LeagueBean lb1 : list) {
				for (LeagueBean lb2 : existList) {
					if (lb2.getLeagueId().equalsIgnoreCase(lb1.getLeagueId())
							&& (lb2.isChecked() == false)) {
						lb1.setChecked(false);
					}
				}
			}
		}
	}

	private void bindResult() {
		// With no list, only the empty-state view appears and sGridViewAdapter stays null, so
		// onClick ignores every button.
		if (matchFilterlist != null && matchFilterlist.size() > 0) {
			sGridViewAdapter = new SearchGridViewAdapter(this);
			sGridViewAdapter.setList(matchFilterlist);
			search_gv.setAdapter(sGridViewAdapter);
			sGridViewAdapter.notifyDataSetChanged();
		} else {
			noneResult(true);
		}

	}

	private void setonclick() {
		search_all.setOnClickListener(this);
		search_against.setOnClickListener(this);
		search_none.setOnClickListener(this);
		search_ok.setOnClickListener(this);
	}

	/**
	 * 点选
	 */
	@Override
	public void onClick(View v) {
		if (sGridViewAdapter != null) {
			if (v.getId() == R.id.search_all) {
				sGridViewAdapter.chooseAll();
			} else if (v.getId() == R.id.search_against) {
				sGridViewAdapter.chooseVersa();
			} else if (v.getId() == R.id.search_none) {
				sGridViewAdapter.chooseNone();
			} else if (v.getId() == R.id.search_ok) {
				// For example, if getChooses returns "X" and seachType is 2, the result string is
				// "X_2". A negative seachType adds no suffix.
				String ty = "_" + seachType;
				String chooses = sGridViewAdapter.getChooses();
				if (chooses != null && !chooses.equals("")) {
					if (seachType >= 0) {
						chooses = chooses + ty;
					}
					backListAct(chooses);
				} else {
					// With nothing chosen, the screen stays open and only shows a toast.
					Tool.toastCustom(this, "请至少选择一个");
				}
			}
		}

	}

	/**
	 * 返回筛选后的结果
	 */
	private void backListAct(String chooses) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra(ActManage.ISCUSTOM, matchType);
		resultIntent.putExtra(ActManage.FILTERSTRING, chooses);
		resultIntent.putExtra(ActManage.FILTERTYPE, 1);
		// 0 is Activity.RESULT_CANCELED, so the caller must read the extras rather than test for
		// RESULT_OK.
		setResult(0, resultIntent);
		finish();
		// releaseBase runs after finish on this path, on the title back button and on the back key
		// alike.
		releaseBase();

	}

	private void initTitle() {
		title.bindView(TITLESTRING, this, true, false);
		title.btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MatchFilter.this.finish();
				releaseBase();
			}
		});
	}

	private void noneResult(boolean none) {
		search_none_bg.setVisibility(none ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key is consumed and never reaches super. ActManage closes the activity, so no
		// result is set.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			releaseBase();
			ActManage.getAppManager().finishActivity(this);
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 解析联赛筛选列表
	 * 
	 * @param leaguelistJsonString 联赛列表的 JSON 数组
	 * @return 解析出的联赛列表，解析失败时为已解析的部分
	 */
	private LeagueNameListBean parserLeagueList(String leaguelistJsonString) {
		LeagueNameListBean league = new LeagueNameListBean();
		JSONArray jsonArray = null;
		try {
			// The constructor throws on text that is not a JSON array. The catch then returns an
			// empty bean.
			jsonArray = new JSONArray(leaguelistJsonString);
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					// A non-object element yields null, so the optString call below throws and
					// parsing stops with the entries read so far. Missing keys become "".
					JSONObject jsonObject2 = jsonArray.optJSONObject(i);
					LeagueBean teamBean = league.new LeagueBean();
					teamBean.setLeagueId(jsonObject2.optString("leagueId", ""));
					teamBean.setLeagueLevel(jsonObject2.optString("leagueLevel",
							""));
					teamBean.setLeagueName(jsonObject2.optString("leagueName",
							""));
					league.addList(teamBean);
				}
			}
		} catch (Exception e) {
		}
		return league;
	}
}
