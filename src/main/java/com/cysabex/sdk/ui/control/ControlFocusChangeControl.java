/*
 * Hides the soft keyboard of a given view's window when that view's focus changes or it is
 * touched. When isDisplayOrNo is true, losing focus hides the keyboard at once, and gaining focus
 * hides it after a delay on a separate thread. A touch down hides it regardless of the flag.
 */
package com.cysabex.sdk.ui.control;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 控件焦点改变事件
 */
public class ControlFocusChangeControl implements View.OnFocusChangeListener,
		View.OnTouchListener {
	private boolean isDisplayOrNo;
	private View view;
	private long time;
	private final InputMethodManager imm;

	public ControlFocusChangeControl(Context context, View view,
			boolean isDisplayOrNo, long time) {
		this.isDisplayOrNo = isDisplayOrNo;
		this.time = time;
		this.view = view;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	/**
	 * time keeps its default of 0, so the hide after gaining focus happens without delay.
	 */
	public ControlFocusChangeControl(Context context, View view,
			boolean isDisplayOrNo) {
		this.isDisplayOrNo = isDisplayOrNo;
		this.view = view;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (isDisplayOrNo)// true表示隐藏
			{
				imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
			}
		}

		if (hasFocus) {
			if (isDisplayOrNo) {
				// The wait runs on its own thread, so the focus callback returns at once.
				TimeThread t = new TimeThread();
				t.start();
			}
		}
	}

	class TimeThread extends Thread {
		@Override
		public void run() {
			try {
				sleep(time);
				imm.hideSoftInputFromWindow(
						view.getWindowToken(), 0);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			break;
		}
		// Returns false so the touch still reaches the view's normal handling.
		return false;
	}
}
