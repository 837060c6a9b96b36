/*
 * Shows a list under a fixed title, using a TujianAdapter built from the launching intent's type
 * and t extras, each 0 when missing. onCreate sets the layout, and findViews sets the title, finds
 * the list and attaches the adapter.
 */
package com.alrevik.k3xiaomi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.activity.BaseActivity;
import com.msftiygiy.utfu.R;

public class TuijianActivity extends BaseActivity {
	
	private TujianAdapter adapter;
	public EditText et;
	public ListView listView;
	
	public int type;
	public int t=0;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuijian);
	}

	@Override
	public void findViews() {
		type = getIntent().getIntExtra("type", 0);
		t = getIntent().getIntExtra("t", 0);
		((TextView)findViewById(R.id.commonTitleTv)).setText("专家预测");
		listView = (ListView) findViewById(R.id.list);
				
		adapter = new TujianAdapter(this, type ,t);
		listView.setAdapter(adapter);
	}

	@Override
	public void addAction() {
		
	}

	@Override
	public void onClick(View v) {

	}

}
