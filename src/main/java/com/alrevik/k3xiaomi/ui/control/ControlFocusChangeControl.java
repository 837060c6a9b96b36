/*
 * Hides the soft keyboard for one view: at once when the view loses focus, after a delay when it
 * gains focus, and on every touch-down it receives. The two focus rules apply only when
 * isDisplayOrNo is true, while the touch rule does not check that flag. Every hide uses the stored
 * view's window token and the InputMethodManager fetched at construction.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 对软键盘的显示和隐藏对事件的监听
 */
public class ControlFocusChangeControl implements View.OnFocusChangeListener,
		View.OnTouchListener {


	private View view;

	private boolean isDisplayOrNo;

	private final InputMethodManager imm;
	
	private long time;

	
	public ControlFocusChangeControl(Context context, View v, boolean isDisplayOrNo, long time) {
		
		this.isDisplayOrNo = isDisplayOrNo;
		this.time = time;
		view = v;
		imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}
	/**
	 * time keeps its default of 0 here, so the focus-gain thread hides the keyboard without
	 * waiting.
	 */
	public ControlFocusChangeControl(Context context, View v, boolean isDisplayOrNo) {
		
		this.isDisplayOrNo = isDisplayOrNo;
		view = v;
		imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}
	
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if (!hasFocus && isDisplayOrNo) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		if (hasFocus && isDisplayOrNo) {
			TimeThread t = new TimeThread();
			t.start();
		}	
	}

		
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		final int action = event.getAction();

		switch (action) {

		case MotionEvent.ACTION_DOWN: {

			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

			break;
		}

		}
		// Returning false leaves the touch unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
		
	// Hides the soft keyboard after the configured delay
	class TimeThread extends Thread{
		@Override
		public void run() {
			try {
				Thread.sleep(time);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}	
		}
	}
}
