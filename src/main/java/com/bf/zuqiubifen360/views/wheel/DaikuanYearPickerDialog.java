/*
 * Dialog with a wheel listing loan terms of 1 to 30 years. Confirming passes the selected label
 * text, such as "年限6年", to YearPickerListener and dismisses the dialog. Only the four-argument
 * constructor sets the listener and initial year. Without a listener, tapping confirm does nothing
 * and the dialog stays open.
 */
package com.bf.zuqiubifen360.views.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bf.zuqiubifen360.R;

public class DaikuanYearPickerDialog extends Dialog {
	private Button btn_right;
	private WheelView yearWheel;
	private YearPickerListener listener;

	/**
	 * Used as the wheel index, not as a year count: index i shows value i+1, so year 0 selects
	 * "年限1年".
	 */
	private int year;

	public DaikuanYearPickerDialog(Context context) {
		super(context);
		this.init();
	}

	public DaikuanYearPickerDialog(Context context, int theme) {
		super(context, theme);
		this.init();
	}

	public DaikuanYearPickerDialog(Context context, int theme, int year,
			YearPickerListener lilvPickerListener) {
		super(context, theme);
		this.listener = lilvPickerListener;
		this.year = year;
		this.init();
	}

	private void init() {
		// Back and touches outside the dialog both cancel it without calling the listener.
		setCanceledOnTouchOutside(true);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_daikuan_year_choice);
		this.initViews();
	}

	private void initViews() {
		btn_right = (Button) findViewById(R.id.user_detail_birthday_dialog_true_btn);
		btn_right.setOnClickListener(clickListener);
		yearWheel = (WheelView) findViewById(R.id.year_wheel);
		yearWheel
				.setAdapter(new DaikuanNumericWheelAdapter(1, 1, 30));
		// Views exist only after setContentView in onCreate, so the wheel is set up here rather
		// than in a constructor.
		yearWheel.setCurrentItem(year);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.user_detail_birthday_dialog_true_btn) {
				String cyear = yearWheel
						.getAdapter()
						.getItem(yearWheel.getCurrentItem());
				if (listener != null) {
					listener.onYearOKClick(cyear);
					dismiss();
				}
			}
		}
	};

	public interface YearPickerListener {
		public void onYearOKClick(String year);
	}

}
