/*
 * Shows the given names as a two-column list of toggles inside a dialog. On confirm, it joins the
 * chosen names into a filter string that drives a reload on the AicaisdkSubJjcUI passed to
 * bindLayout. bindLayout stores the names and the caller's own selects array, inflates the layout,
 * and wires the confirm, cancel, select-all and invert buttons. FilterAdapter renders two names
 * per row from the same fields. Every toggle writes straight into that shared array, so the
 * caller's flags change even when the dialog is cancelled.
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
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;

public class ZcFilterDialog extends Dialog {
	public Activity context;
	public LinearLayout view;
	public ListView listView;
	public AicaisdkSubJjcUI jjcUI;
	public String[] names;
	public boolean[] selects;
	public FilterAdapter adapter;
	public LayoutInflater inflater;
	/**
	 * Number of list rows, the ceiling of names.length / 2; it stays 0, and no adapter is set,
	 * when names is null or empty.
	 */
	public int line;

	public ZcFilterDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		this.context = (Activity) context;
	}

	public ZcFilterDialog(Context context, int theme) {
		super(context, theme);
		this.context = (Activity) context;
	}

	public ZcFilterDialog(Context context) {
		super(context);
		this.context = (Activity) context;
	}

	public void bindLayout(AicaisdkSubJjcUI jjcUI, String[] names,
			boolean[] selects) {
		this.jjcUI = jjcUI;
		this.names = names;
		// The array is stored, not copied, so it must be at least as long as names, and the caller
		// sees every change made here.
		this.selects = selects;
		inflater = LayoutInflater.from(context);
		view = (LinearLayout) inflater.inflate(
				MResource.getId(context, "layout",
						"aicaisdk_bet_filter_dialog"), null);
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// Touching outside dismisses without confirming, but any toggles already made stay in the
		// shared selects array.
		setCanceledOnTouchOutside(true);
		listView = (ListView) view.findViewById(MResource.getId(context, "id",
				"listView"));
		if (names != null && names.length > 0) {
			// Example: 5 names give 5 / 2 = 2, and the odd remainder adds one row, so line is 3
			// and the last row holds a single name.
			line = names.length / 2;
			if (names.length % 2 == 1) {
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
						if (ZcFilterDialog.this.names == null
								|| ZcFilterDialog.this.names.length == 0) {
							dismiss();
							return;
						}
						// The UI's filter string is replaced before anything is checked, so a
						// confirm with nothing selected still leaves it empty.
						ZcFilterDialog.this.jjcUI.leagueNameStr = new StringBuffer(
								"");
						int len = ZcFilterDialog.this.names.length;
						for (int i = 0; i < len; i++) {
							if (ZcFilterDialog.this.selects[i]) {
								// Each chosen name is followed by a bar; choosing A and C from A,
								// B, C yields A|C| before the trailing bar is removed.
								ZcFilterDialog.this.jjcUI.leagueNameStr
										.append(ZcFilterDialog.this.names[i]
												+ "|");
							}
						}
						if (ZcFilterDialog.this.jjcUI.leagueNameStr.length() > 1) {
							ZcFilterDialog.this.jjcUI.leagueNameStr
									.deleteCharAt(ZcFilterDialog.this.jjcUI.leagueNameStr
											.length() - 1);
						} else {
							// With nothing selected, a toast asks for a choice and the dialog
							// stays open.
							Tool.DisplayToast(ZcFilterDialog.this.context,
									"请选择一个,再点确定");
							return;
						}
						// Order: dismiss, clear the UI's existing data, then request data again
						// with the UI's current nowTerm and pn plus the joined filter.
						dismiss();
						ZcFilterDialog.this.jjcUI.clearAllData();
						ZcFilterDialog.this.jjcUI.getDuiZhenInfoBy(
								ZcFilterDialog.this.jjcUI.nowTerm,
								ZcFilterDialog.this.jjcUI.pn, "1",
								ZcFilterDialog.this.jjcUI.leagueNameStr
										.toString());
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
		// 设置当前选择为全选
		view.findViewById(MResource.getId(context, "id", "qxBtn"))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ZcFilterDialog.this.names == null || ZcFilterDialog.this.names.length == 0) {
							return;
						}
						int len = ZcFilterDialog.this.names.length;
						for (int i = 0; i < len; i++) {
							if (!ZcFilterDialog.this.selects[i]) {
								ZcFilterDialog.this.selects[i] = true;
							}
						}
						// adapter is non-null here, because the guard above returns whenever names
						// is empty, which is the same condition that skipped creating it.
						adapter.notifyDataSetChanged();
					}
				});
		// 设置当前选择为反选
		view.findViewById(MResource.getId(context, "id", "fxBtn"))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (ZcFilterDialog.this.names == null || ZcFilterDialog.this.names.length == 0) {
							return;
						}
						int len = ZcFilterDialog.this.names.length;
						for (int i = 0; i < len; i++) {
							// Inverts every flag, so having only A selected from A, B, C becomes
							// having B and C selected.
							ZcFilterDialog.this.selects[i] = !ZcFilterDialog.this.selects[i];
						}
						adapter.notifyDataSetChanged();
					}
				});
	}

	/**
	 * Picks the aicaisdk_sel_item2 drawable for a selected name and aicaisdk_sel_item1 otherwise,
	 * and applies it through Tool.changeBG.
	 */
	public void setItemColor(Activity context, TextView txt, boolean isSel) {
		if (isSel) {
			Tool.changeBG(txt, MResource.getId(context, "drawable",
					"aicaisdk_sel_item2"), context);
		} else {
			Tool.changeBG(txt, MResource.getId(context, "drawable",
					"aicaisdk_sel_item1"), context);
		}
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
			// Each call inflates a fresh row and ignores the recycled view, so click listeners are
			// bound anew every time a row is shown.
			LinearLayout item = (LinearLayout) inflater.inflate(
					MResource.getId(context, "layout",
							"aicaisdk_bet_filter_item"), null);
			TextView item_name = (TextView) item.findViewById(MResource.getId(
					context, "id", "item_name1"));
			// Row index maps to names 2*index and 2*index+1; with five names, row 2 shows position
			// 4 on the left and hides the right cell, since 5 is past the end.
			final int leftPos = 2 * index;
			item_name.setText(names[leftPos]);
			setItemColor(context, item_name, selects[leftPos]);
			item_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selects[leftPos] = !selects[leftPos];
					// A tap flips the flag and recolours only the tapped cell, without notifying
					// the adapter.
					setItemColor(context, (TextView) v, selects[leftPos]);
				}
			});
			item_name = (TextView) item.findViewById(MResource.getId(context,
					"id", "item_name2"));
			final int rightPos = 2 * index + 1;
			if (rightPos >= names.length) {
				// 4 is View.INVISIBLE, which hides the unused right cell but keeps its space, so
				// the left column stays aligned.
				item_name.setVisibility(4);
			} else {
				setItemColor(context, item_name, selects[rightPos]);
				item_name.setText(names[rightPos]);
				item_name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selects[rightPos] = !selects[rightPos];
						setItemColor(context, (TextView) v, selects[rightPos]);
					}
				});
			}
			return item;
		}
	}
}
