/*
 * Lets the user pick one or more entries from names, shown four per row, and writes the choice
 * back to the AicaisdkBetConfirmJjcUI given to bindLayout. bindLayout copies the incoming flags,
 * so toggling changes only the dialog's own array until confirm calls afterSel. afterSel builds a
 * short summary label, hands the flags and label to the UI's cfmCtl, refreshes the bet amount,
 * then dismisses. Cancel discards the toggles by simply dismissing.
 */
package com.cysabex.sdk.ui.control.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.main.MResource;

// 足彩的过关选择
public class ZcGuoguanDialog extends Dialog {

	public Activity context;
	public LinearLayout view;
	public ListView listView;
	public AicaisdkBetConfirmJjcUI jjcUI;
	public String[] names;
	public boolean[] selects;
	public FilterAdapter adapter;
	public LayoutInflater inflater;
	public int line;
	/**
	 * Names per row; both the row count and the index arithmetic in FilterAdapter depend on it.
	 */
	public int lineCount = 4;

	public ZcGuoguanDialog(Context context) {
		super(context);
		this.context = (Activity) context;
	}

	public ZcGuoguanDialog(Context context, int theme) {
		super(context, theme);
		this.context = (Activity) context;
	}

	public ZcGuoguanDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = (Activity) context;
	}

	public void bindLayout(AicaisdkBetConfirmJjcUI jjcUI, String[] names,
			boolean[] selects) {
		this.jjcUI = jjcUI;
		this.names = names;
		// Copying leaves the caller's array untouched until confirm. If selects is null or empty,
		// this.selects keeps its earlier value, which is null on a first bind.
		if (selects != null && selects.length > 0) {
			int sLen = selects.length;
			this.selects = new boolean[sLen];
			for (int i = 0; i < sLen; i++) {
				this.selects[i] = selects[i];
			}
		}
		inflater = LayoutInflater.from(context);
		view = (LinearLayout) inflater.inflate(MResource.getId(context,
				"layout", "aicaisdk_cfm_gg_dialog"), null);
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The back key and outside taps cannot close the dialog, so only the confirm and cancel
		// buttons leave it.
		setCancelable(false);
		listView = (ListView) view.findViewById(MResource.getId(context, "id",
				"gglistView"));
		if (names != null && names.length > 0) {
			// Ceiling division: 10 names give 10 / 4 = 2, plus one for the remainder of 2, so 3
			// rows; the last row shows two names and hides two cells.
			line = names.length / lineCount;
			if (names.length % lineCount > 0) {
				line++;
			}
			adapter = new FilterAdapter();
			listView.setAdapter(adapter);
		}
		// 设置确定按钮
		view.findViewById(MResource.getId(context, "id", "comfirmBtn"))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						afterSel();
					}
				});
		// 设置取消按钮
		view.findViewById(MResource.getId(context, "id", "cancelBtn"))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});

	}

	// 根据过关形式的选择情况进行相应的设置
	public void afterSel() {
		if (names == null || names.length == 0) {
			dismiss();
			return;
		}
		int len = names.length;
		int selCount = 0;
		// The summary is the first selected name, with an ellipsis added when more than one is
		// chosen: flags on at positions 1 and 3 give names[1] followed by "...".
		String listTxt = "";
		for (int i = 0; i < len; i++) {
			if (selects[i]) {
				selCount++;
				if (selCount == 1) {
					listTxt += names[i];
				}
			}
		}
		if (selCount > 0) {
			if (selCount > 1)
				listTxt += "...";
			// The UI receives this dialog's array itself, and it is assigned before the bet money
			// total is requested and passed to cfmCtl.
			jjcUI.guoguanChoice = selects;
			jjcUI.cfmCtl.setGuoguanTxt(listTxt);
			jjcUI.cfmCtl.setBetMoney(jjcUI.getBetMoneyTotal());
		} else {
			// With no selection, a toast asks for one and the dialog stays open.
			Tool.DisplayToast(context, "请先选择一个过关,再点击确定");
			return;
		}
		dismiss();
	}

	public class FilterAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return line;
		}

		@Override
		public Object getItem(int index) {
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View view, ViewGroup arg2) {
			LinearLayout item = (LinearLayout) inflater.inflate(
					MResource.getId(context, "layout",
							"aicaisdk_cfm_gg_item"), null);
			TextView item_name = (TextView) item.findViewById(MResource.getId(
					context, "id", "item_name1"));
			// Row index maps to positions 4*index through 4*index+3. The first cell is filled
			// unconditionally, because every row starts within names.
			final int leftPos = lineCount * index;
			item_name.setText(names[leftPos]);
			Tool.setItemColor(context, item_name, selects[leftPos]);
			item_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selects[leftPos] = !selects[leftPos];
					Tool.setItemColor(context, (TextView) v, selects[leftPos]);
				}
			});
			// 第2个
			item_name = (TextView) item.findViewById(MResource.getId(context,
					"id", "item_name2"));
			int pos = lineCount * index + 1;
			setBtnClick(pos, item_name);
			// 第3个
			item_name = (TextView) item.findViewById(MResource.getId(context,
					"id", "item_name3"));
			pos = lineCount * index + 2;
			setBtnClick(pos, item_name);

			// 第4个
			item_name = (TextView) item.findViewById(MResource.getId(context,
					"id", "item_name4"));
			pos = lineCount * index + 3;
			setBtnClick(pos, item_name);

			return item;
		}

		// 选中
		public void setBtnClick(final int pos, TextView item_name) {
			if (pos >= names.length) {
				item_name.setVisibility(4);
			} else {
				Tool.setItemColor(context, item_name, selects[pos]);
				item_name.setText(names[pos]);
				item_name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selects[pos] = !selects[pos];
						Tool.setItemColor(context, (TextView) v, selects[pos]);
					}
				});
			}
		}
	}
}
