/*
 * Shows a pop-down grid of correct-score options for one match and records which ones the user
 * picks. bindLinearLayout inflates the grid once, labels each cell with its SP value and wires the
 * clicks to recordSelect. Options are numbered 1 to bfSize and split into win, draw and lose
 * groups by line1 and line2. recordSelect toggles that number in the match's map in
 * AicaisdkSubJjcUI.selectMatchs and relabels the matching one of three result buttons.
 * showDownView shows only the chosen group and slides an arrow under its button; the Activity must
 * be an AicaisdkSubJjcUI.
 */
package com.cysabex.sdk.ui.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

public class ZcBfControl extends LinearLayout {

	// 竟彩足球比分
	public static String[] AllJczqBf = { "1:0", "2:0", "2:1", "3:0", "3:1",
			"3:2", "4:0", "4:1", "4:2", "5:0", "5:1", "5:2", "胜其他", "0:0",
			"1:1", "2:2", "3:3", "平其他", "0:1", "0:2", "1:2", "0:3", "1:3",
			"2:3", "0:4", "1:4", "2:4", "0:5", "1:5", "2:5", "负其他" };

	// 北单比分
	public static String[] AllBdBf = { "胜其他", "1:0", "2:0", "2:1", "3:0",
			"3:1", "3:2", "4:0", "4:1", "4:2", "平其他", "0:0", "1:1", "2:2",
			"3:3", "负其他", "0:1", "0:2", "1:2", "0:3", "1:3", "2:3", "0:4",
			"1:4", "2:4" };
	
	/**
	 * Joins, in order, the win/draw/lose labels, the handicap labels, the full AllJczqBf score
	 * list, the digit strings "0" to "7" and the paired result labels.
	 */
	public static String[] AllJczqhtvaluse = { "胜", "平", "负", "让分胜", "让分平", "让分负",
		"1:0", "2:0", "2:1", "3:0", "3:1", "3:2", "4:0", "4:1", "4:2", "5:0",
		"5:1", "5:2", "胜其他", "0:0", "1:1", "2:2", "3:3", "平其他", "0:1", "0:2",
		"1:2", "0:3", "1:3", "2:3", "0:4", "1:4", "2:4", "0:5", "1:5",
		"2:5", "负其他", "0","1","2","3","4","5","6","7","胜_胜","胜_平","胜_负",
		"平_胜","平_平","平_负","负_胜","负_平","负_负"};

	
	private View view;
	/**
	 * Count of score options, numbered 1 to bfSize. 31 matches AllJczqBf and drops to 25 (the
	 * length of AllBdBf) for CommonConfig.DCBF.
	 */
	public int bfSize = 31;
	/**
	 * First option number of the draw group, so 1 to line1-1 are wins. With 14, options 1 to 13
	 * map to AllJczqBf[0..12], ending with "胜其他".
	 */
	public int line1 = 14;
	/**
	 * First option number of the lose group, so line1 to line2-1 are draws (5 options in both
	 * modes) and line2 to bfSize are losses.
	 */
	public int line2 = 19;
	public String playType;
	public Activity context;
	private View winView;
	private View pingView;
	private View loseView;
	private View topJian;

	/**
	 * Result buttons, indexed 0 win, 1 draw, 2 lose. The arrow in showDownView is aligned under
	 * these, and recordSelect relabels them.
	 */
	private TextView[] spfBtns;

	public ZcBfControl(Context context) {
		super(context);
		this.context = (Activity) context;
	}

	public ZcBfControl(Context context, AttributeSet s) {
		super(context, s);
		this.context = (Activity) context;
	}

	/**
	 * Arrow offsets cached per group index and shared by every instance. A stored 0 counts as not
	 * yet measured.
	 */
	public static int[] jianLefts = new int[3];
	/**
	 * i of 0, 1 or 2 shows the panel with only that group visible; any negative i hides the whole
	 * panel.
	 */
	public void showDownView(int i) {
		if (i >= 0) {
			int jianLeft=0;
			// 箭头位置只计算一次，之后使用缓存值
			boolean isGet = jianLefts[i]!=0;
			if (isGet)
				jianLeft = jianLefts[i];
			else{
				int[] location = new int[2];
				spfBtns[i].getLocationInWindow(location);
				// Centre of the button in window coordinates, less 10. For example, a button at
				// x=100 that is 80 wide gives 100 + 40 - 10 = 130.
				jianLeft = location[0] + spfBtns[i].getWidth() / 2 - 10;
				jianLefts[i] = jianLeft;
			}
			// A negative scroll moves the arrow's content right, so -130 puts it 130 px in from
			// the left edge.
			topJian.scrollTo(-jianLeft, 0);
			
			setVisibility(View.VISIBLE);
			if (0 == i) {
				winView.setVisibility(View.VISIBLE);
				pingView.setVisibility(View.GONE);
				loseView.setVisibility(View.GONE);
			} else if (1 == i) {
				winView.setVisibility(View.GONE);
				pingView.setVisibility(View.VISIBLE);
				loseView.setVisibility(View.GONE);
			} else if (2 == i) {
				winView.setVisibility(View.GONE);
				pingView.setVisibility(View.GONE);
				loseView.setVisibility(View.VISIBLE);
			}

		} else {
			setVisibility(View.GONE);
		}

	}

	/**
	 * Only the first call inflates the grid, fills the SP text and sets listeners, so key and
	 * duizheCon are fixed from then on. Later calls only update playType, the size fields and
	 * spfBtns; the listeners read spfBtns through the field and so use the latest buttons.
	 */
	public void bindLinearLayout(String playType2,
			final TextView[] spfBtns,final String key, final JjcAgainstBean.MatchBean duizheCon) {
		this.playType = playType2;
		this.spfBtns = spfBtns;
		// The sizes must be set before initViews, which sizes its arrays from bfSize, and before
		// recordSelect, which classifies by line1 and line2.
		if (playType.equals(CommonConfig.DCBF)) {
			bfSize = 25;
			line1 = 11;
			line2 = 16;
		}

		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			// 缓存ViewItem;
			if (playType.equals(CommonConfig.DCBF)) {
				view = inflater.inflate(MResource.getId(context, "layout",
						"aicaisdk_ctl_zc_bfdetail2"), null);
			} else {
				view = inflater.inflate(MResource.getId(context, "layout",
						"aicaisdk_ctl_zc_bfdetail"), null);
			}
			// The inflated layout has no parent, so it is attached here to fill this control's
			// width.
			this.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			winView = view.findViewById(MResource.getId(context, "id",
					"winView"));
			pingView = view.findViewById(MResource.getId(context, "id",
					"pingView"));
			loseView = view.findViewById(MResource.getId(context, "id",
					"loseView"));
			topJian = view.findViewById(MResource.getId(context, "id",
					"topJian"));

			initViews(view);
			
			// Option numbers begin at 1, so cell i reads spValueList under the key "i+1". A
			// missing value shows just "SP ".
			String SP="SP ";
			//绑定数据
			for (int i = 0; i < bfSize; i++) {
				final String bfValue = String.valueOf(i + 1);
				((TextView)allBfSpViews[i]).setText(SP+getNotNull(duizheCon.spValueList.get(bfValue)));
				
				//某个比分没有值，则不可点击
				if (!Tool.isNotNull(duizheCon.spValueList.get(bfValue))) {
					((TextView)allBfSpViews[i]).setClickable(false);
					// A cell with no SP value is disabled, but it still gets the same click
					// listener below.
					allBfViews[i].setEnabled(false);
				}
				allBfViews[i].setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						recordSelect(ZcBfControl.this.spfBtns,key,bfValue, v,duizheCon);
					}
				});
			}
		}
	}


	/**
	 * Builds the cell and SP-label arrays in option-number order. Each id list has exactly bfSize
	 * entries, because setViewsArray writes one view per id.
	 */
	public void initViews(View view) {
		int[] allBfIds = new int[] { MResource.getId(context, "id", "win1"),
				MResource.getId(context, "id", "win2"),
				MResource.getId(context, "id", "win3"),
				MResource.getId(context, "id", "win4"),
				MResource.getId(context, "id", "win5"),
				MResource.getId(context, "id", "win6"),
				MResource.getId(context, "id", "win7"),
				MResource.getId(context, "id", "win8"),
				MResource.getId(context, "id", "win9"),
				MResource.getId(context, "id", "win10"),
				MResource.getId(context, "id", "win11"),
				MResource.getId(context, "id", "win12"),
				MResource.getId(context, "id", "win13"),

				MResource.getId(context, "id", "ping1"),
				MResource.getId(context, "id", "ping2"),
				MResource.getId(context, "id", "ping3"),
				MResource.getId(context, "id", "ping4"),
				MResource.getId(context, "id", "ping5"),

				MResource.getId(context, "id", "lose1"),
				MResource.getId(context, "id", "lose2"),
				MResource.getId(context, "id", "lose3"),
				MResource.getId(context, "id", "lose4"),
				MResource.getId(context, "id", "lose5"),
				MResource.getId(context, "id", "lose6"),
				MResource.getId(context, "id", "lose7"),
				MResource.getId(context, "id", "lose8"),
				MResource.getId(context, "id", "lose9"),
				MResource.getId(context, "id", "lose10"),
				MResource.getId(context, "id", "lose11"),
				MResource.getId(context, "id", "lose12"),
				MResource.getId(context, "id", "lose13"), };
		// 比分SP显示控件的id
		int[] allBfSpIds = new int[] { MResource.getId(context, "id", "win1Sp"),
				MResource.getId(context, "id", "win2Sp"),
				MResource.getId(context, "id", "win3Sp"),
				MResource.getId(context, "id", "win4Sp"),
				MResource.getId(context, "id", "win5Sp"),
				MResource.getId(context, "id", "win6Sp"),
				MResource.getId(context, "id", "win7Sp"),
				MResource.getId(context, "id", "win8Sp"),
				MResource.getId(context, "id", "win9Sp"),
				MResource.getId(context, "id", "win10Sp"),
				MResource.getId(context, "id", "win11Sp"),
				MResource.getId(context, "id", "win12Sp"),
				MResource.getId(context, "id", "win13Sp"),

				MResource.getId(context, "id", "ping1Sp"),
				MResource.getId(context, "id", "ping2Sp"),
				MResource.getId(context, "id", "ping3Sp"),
				MResource.getId(context, "id", "ping4Sp"),
				MResource.getId(context, "id", "ping5Sp"),

				MResource.getId(context, "id", "lose1Sp"),
				MResource.getId(context, "id", "lose2Sp"),
				MResource.getId(context, "id", "lose3Sp"),
				MResource.getId(context, "id", "lose4Sp"),
				MResource.getId(context, "id", "lose5Sp"),
				MResource.getId(context, "id", "lose6Sp"),
				MResource.getId(context, "id", "lose7Sp"),
				MResource.getId(context, "id", "lose8Sp"),
				MResource.getId(context, "id", "lose9Sp"),
				MResource.getId(context, "id", "lose10Sp"),
				MResource.getId(context, "id", "lose11Sp"),
				MResource.getId(context, "id", "lose12Sp"),
				MResource.getId(context, "id", "lose13Sp"), };

		// In DCBF mode the "other" cell of each group (win10, ping5, lose10) comes first. This
		// follows AllBdBf, where "胜其他", "平其他" and "负其他" open their groups, so option 1 binds to
		// win10.
		if (playType.equals(CommonConfig.DCBF)) {
			allBfIds = new int[] { MResource.getId(context, "id", "win10"),
					MResource.getId(context, "id", "win1"),
					MResource.getId(context, "id", "win2"),
					MResource.getId(context, "id", "win3"),
					MResource.getId(context, "id", "win4"),
					MResource.getId(context, "id", "win5"),
					MResource.getId(context, "id", "win6"),
					MResource.getId(context, "id", "win7"),
					MResource.getId(context, "id", "win8"),
					MResource.getId(context, "id", "win9"),

					MResource.getId(context, "id", "ping5"),
					MResource.getId(context, "id", "ping1"),
					MResource.getId(context, "id", "ping2"),
					MResource.getId(context, "id", "ping3"),
					MResource.getId(context, "id", "ping4"),

					MResource.getId(context, "id", "lose10"),
					MResource.getId(context, "id", "lose1"),
					MResource.getId(context, "id", "lose2"),
					MResource.getId(context, "id", "lose3"),
					MResource.getId(context, "id", "lose4"),
					MResource.getId(context, "id", "lose5"),
					MResource.getId(context, "id", "lose6"),
					MResource.getId(context, "id", "lose7"),
					MResource.getId(context, "id", "lose8"),
					MResource.getId(context, "id", "lose9")};

			allBfSpIds = new int[] {
					MResource.getId(context, "id", "win10Sp"),
					MResource.getId(context, "id", "win1Sp"),
					MResource.getId(context, "id", "win2Sp"),
					MResource.getId(context, "id", "win3Sp"),
					MResource.getId(context, "id", "win4Sp"),
					MResource.getId(context, "id", "win5Sp"),
					MResource.getId(context, "id", "win6Sp"),
					MResource.getId(context, "id", "win7Sp"),
					MResource.getId(context, "id", "win8Sp"),
					MResource.getId(context, "id", "win9Sp"),

					MResource.getId(context, "id", "ping5Sp"),
					MResource.getId(context, "id", "ping1Sp"),
					MResource.getId(context, "id", "ping2Sp"),
					MResource.getId(context, "id", "ping3Sp"),
					MResource.getId(context, "id", "ping4Sp"),

					MResource.getId(context, "id", "lose10Sp"),
					MResource.getId(context, "id", "lose1Sp"),
					MResource.getId(context, "id", "lose2Sp"),
					MResource.getId(context, "id", "lose3Sp"),
					MResource.getId(context, "id", "lose4Sp"),
					MResource.getId(context, "id", "lose5Sp"),
					MResource.getId(context, "id", "lose6Sp"),
					MResource.getId(context, "id", "lose7Sp"),
					MResource.getId(context, "id", "lose8Sp"),
					MResource.getId(context, "id", "lose9Sp") };
		}

		allBfViews = new View[bfSize];
		allBfSpViews = new View[bfSize];

		setViewsArray(view, allBfViews, allBfIds);
		setViewsArray(view, allBfSpViews, allBfSpIds);
	}

	/** 将所有的子控件添加到数组中 */
	public void setViewsArray(View v, View[] views, int[] ids) {
		for (int i = 0, len = ids.length; i < len; i++) {
			views[i] = v.findViewById(ids[i]);
		}
	}

	/**
	 * Turns a missing SP value into an empty label instead of the text "null".
	 */
	public String getNotNull(String pString) {
		return pString == null ? "" : pString;
	}

	private View[] allBfViews;
	private View[] allBfSpViews;

	/**
	 * 记录选择的比分
	 */
	public void recordSelect(TextView[] spfBtns,
			String key, final String value, View bf, JjcAgainstBean.MatchBean duizhe) {

		Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
		// value is always one of the "1".."bfSize" strings built in bindLinearLayout, so parsing
		// cannot fail here.
		int num = Integer.parseInt(value);

		HashMap<String, String> map = null;
		int spfType;

		// For example, in JCZQ mode "15" is not below 14 but is below 19, so it falls in the draw
		// group (1).
		if (num < line1) {
			spfType = 0;
		} else if (num < line2) {
			spfType = 1;
		} else {
			spfType = 2;
		}

		// The first pick for this match stores a Vector of [picked-number map, match bean, false]
		// under key; later code reads index 0 as the map.
		if (selectCon == null) {
			map = new HashMap<String, String>();
			map.put(value, "");
			Vector<Object> vec = new Vector<Object>();
			vec.add(map);
			vec.add(duizhe);
			vec.add(false);
			AicaisdkSubJjcUI.selectMatchs.put(key, vec);
			
			// The clicked cell is expected to be a LinearLayout so its colours can be switched.
			Tool.setLayoutItemColor(context, ((LinearLayout) bf), true);
		} else {
			map = (HashMap<String, String>) selectCon.get(0);
			// Clicking an already picked number unpicks it and clears its highlight.
			if (map.containsKey(value)) {
				map.remove(value);
				Tool.setLayoutItemColor(context, ((LinearLayout) bf), false);
			}else{
				map.put(value, "");
				Tool.setLayoutItemColor(context, ((LinearLayout) bf), true);
			}

			// When the last pick is removed, the match leaves selectMatchs. The local map stays,
			// so the count below comes out 0 and the label resets.
			if (map.isEmpty()) {
				AicaisdkSubJjcUI.selectMatchs.remove(key);
			}
		}

		((AicaisdkSubJjcUI) context).parent.checkIsSelected(new int[] {AicaisdkSubJjcUI.selectMatchs.size()});

		TextView btn = spfBtns[spfType];

		// The button is highlighted first and only turned off again if its group ends up empty.
		Tool.setItemColor(context, btn, true);

		int[] jieguo = getCountBfBy(map, spfType);
		String[] spfStr = new String[] { "胜", "平", "负" };
		// 显示选中的个数
		if (jieguo[0] == 0) {
			btn.setText(spfStr[spfType]);
			Tool.setItemColor(context, btn, false);
		} else if (jieguo[0] == 1) {
			String w;
			if (playType.equals(CommonConfig.DCBF)) {
				// jieguo[1] is the option number, so subtracting 1 gives the array index. For
				// example, only "15" picked in JCZQ mode gives AllJczqBf[14] = "1:1", and the
				// label becomes "平(1:1)".
				w = AllBdBf[jieguo[1] - 1];
			} else {
				w = AllJczqBf[jieguo[1] - 1];
			}

			btn.setText(spfStr[spfType] + "(" + w + ")");
		} else if (jieguo[0] > 1) {
			btn.setText(spfStr[spfType] + "(多个)");
		}

	}

	/**
	 * Highlights every cell whose number is a key in map. It never clears the other cells, and it
	 * needs bindLinearLayout to have filled allBfViews first.
	 */
	public void setBfViewByInfo(HashMap<String, String> map) {
		if (map == null)
			return;
		
		for (int i = 0; i < bfSize; i++) {
			if (map.get(String.valueOf(1+i))!=null) {
				Tool.setLayoutItemColor(context, ((LinearLayout) allBfViews[i]), true);
			}
		}
		
	}

	/**
	 * Every child of spfLayout is cast to TextView, so the layout must contain only text views.
	 */
	public void changeChildTxtColor(LinearLayout spfLayout, int color) {
		for (int i = 0, len = spfLayout.getChildCount(); i < len; i++) {
			TextView child = (TextView) spfLayout.getChildAt(i);
			Tool.changeTxtColor(child, color,context);
		}
	}

	/**
	 * Returns {number of picks in the group, highest picked number in it}. The second entry is -1
	 * if the group has none, and null bfs gives {0, 0}. For example, picks "2" and "5" with
	 * spfType 0 give {2, 5}.
	 */
	public int[] getCountBfBy(HashMap<String, String> bfs, int spfType) {
		// spfType 是胜平负中的一种
		int[] jieguo = new int[2];
		if (bfs == null) {
			return jieguo;
		}
		int count = 0;
		int countN = -1;
		if (spfType == 0) {
			// 胜
			for (int j = 1; j < line1; j++) {
				if (bfs.containsKey(String.valueOf(j))) {
					count++;
					countN = j;
				}
			}
		} else if (spfType == 1) {
			// 平
			for (int j = line1; j < line2; j++) {
				if (bfs.containsKey(String.valueOf(j))) {
					count++;
					countN = j;
				}
			}

		} else if (spfType == 2) {
			// 负
			for (int j = line2; j < bfSize + 1; j++) {
				if (bfs.containsKey(String.valueOf(j))) {
					count++;
					countN = j;
				}
			}
		}

		jieguo[0] = count;
		jieguo[1] = countN;
		return jieguo;
	}

}
