/*
 * Collects feedback text. Pressing the feedback button shows a confirmation toast and clears the
 * field; the text is not passed anywhere in the shown code.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bf.zuqiubifen360.R;

public class FeedBackActivity extends BaseActivity{

	public EditText et;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
	}

	@Override
	public void findViews() {
		et = (EditText) findViewById(R.id.feedbackEt);
		
	}

	@Override
	public void addAction() {
		findViewById(R.id.feedback).setOnClickListener(this);
	}

	/**
	 * Every view registered with this listener takes the same path, and addAction registers only
	 * the feedback button.
	 */
	@Override
	public void onClick(View v) {
		Toast.makeText(this, "反馈成功！",Toast.LENGTH_SHORT).show();
		et.setText("");
	}

}
