/*
 * Dialog for choosing an interest rate from a wheel built on the lilvs strings. The last entry
 * means a custom rate: the EditText is enabled only while that entry is selected. This is checked
 * once when the views are built and again each time scrolling finishes. On confirm, a normal entry
 * goes straight to LilvPickerListener. The last entry needs typed text, which is appended as
 * "(value%)"; otherwise a toast asks for a rate and the dialog stays open. Only the five-argument
 * constructor sets lilvs, which judgeEditable and the click handler read.
 */
package com.bf.zuqiubifen360.views.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alrevik.k3xiaomi.ui.DhApplication;
import com.bf.zuqiubifen360.R;

import java.util.ArrayList;

public class LilvPickerDialog extends Dialog {

	private Button btn_right;
	private WheelView lilv_wheel;
	private LilvPickerListener listener;
	private Context context;
	private int curPosition;
	ArrayList<String> lilvs;

	private EditText lilvEt;
	private View lilvLine;

	public LilvPickerDialog(Context context) {
		super(context);
		this.init();
	}

	public LilvPickerDialog(Context context, int theme) {
		super(context, theme);
		this.init();
	}

	public LilvPickerDialog(Context context, int theme, ArrayList<String> lilvs,
			int curPosition, LilvPickerListener lilvPickerListener) {
		super(context, theme);
		this.context = context;
		this.lilvs = lilvs;
		this.listener = lilvPickerListener;
		this.curPosition = curPosition;
		this.init();
	}

	private void init() {
		setCanceledOnTouchOutside(true);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_daikuan_lilv_choice);
		this.initViews();
	}

	private void initViews() {
		lilvEt = (EditText) findViewById(R.id.lilvEt);
		lilvLine = findViewById(R.id.lilvLine);

		btn_right = (Button) findViewById(R.id.user_detail_birthday_dialog_true_btn);
		btn_right.setOnClickListener(clickListener);
		lilv_wheel = (WheelView) findViewById(R.id.lilv_wheel);
		lilv_wheel.setAdapter(new StringWheelAdapter(lilvs));
		lilv_wheel.setCurrentItem(curPosition);

		// Sets the initial enabled state for curPosition, because the scroll listener fires only
		// after the user moves the wheel.
		judgeEditable(lilv_wheel);

		lilv_wheel
				.addScrollingListener(new OnWheelScrollListener() {

					public void onScrollingStarted(WheelView wheel) {
					}

					public void onScrollingFinished(WheelView wheel) {
						judgeEditable(wheel);
					}
				});
	}

	public void judgeEditable(WheelView wheel) {
		// The last index is size-1: with four rates, only index 3 enables typing, and the
		// underline switches to the darker background.
		if (wheel.getCurrentItem() == lilvs.size() - 1) {
			lilvEt.setEnabled(true);
			lilvLine
					.setBackgroundResource(R.drawable.corner_whitebg_graydeep_2dp);
		} else {
			lilvEt.setEnabled(false);
			lilvLine
					.setBackgroundResource(R.drawable.corner_whitebg_graysmall_2dp);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.user_detail_birthday_dialog_true_btn) {
				int pIndex = lilv_wheel.getCurrentItem();
				String lilvTemp = lilv_wheel.getAdapter().getItem(pIndex);
				if (listener != null) {
					String lilv = lilvEt.getText().toString();
					// For example, an item "X" with text "4.9" is sent as "X(4.9%)". The typed
					// text is not checked to be a number.
					if (pIndex == lilvs.size() - 1) {
						if (lilv != null && lilv.length() > 0) {
							listener.onLilvOKClick(lilvTemp + "(" + lilv + "%)",
									pIndex);
							dismiss();
						} else {
							// An empty field shows a toast and skips dismiss, so the user can type
							// a value and confirm again.
							Toast.makeText(DhApplication.getInstance(), "请输入利率",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						listener.onLilvOKClick(lilvTemp, pIndex);
						dismiss();
					}
				}
			}
		}
	};

	public interface LilvPickerListener {
		public void onLilvOKClick(String item, int position);
	}

}
