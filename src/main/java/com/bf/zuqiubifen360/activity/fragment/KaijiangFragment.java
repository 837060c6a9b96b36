/*
 * Shows seven tappable entries, and each one opens TuijianActivity with an integer "type" extra
 * that tells which entry was tapped. onCreate sets the layout and then calls findViews before
 * addAction, because addAction registers this class as the click listener on the fields that
 * findViews fills. Every tap goes through onClick, which maps the view's id to a type number.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bf.zuqiubifen360.R;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.TuijianActivity;

public class KaijiangFragment extends BaseUI implements View.OnClickListener{
	private View view;
	/**
	 * findViews fills these fields. x5 and ssc have no field because addAction looks them up
	 * inline.
	 */
	LinearLayout dlt,p3,p5,fc3d,ssq;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fragment_kaijiang);
		findViews();
		addAction();
	}

	public void findViews() {
		dlt = (LinearLayout) findViewById(R.id.dlt);
		fc3d = (LinearLayout) findViewById(R.id.fc3d);
		p3 = (LinearLayout) findViewById(R.id.p3);
		p5 = (LinearLayout) findViewById(R.id.p5);
		ssq = (LinearLayout) findViewById(R.id.ssq);
	}
	public void addAction() {
		dlt.setOnClickListener(this);
		fc3d.setOnClickListener(this);
		p3.setOnClickListener(this);
		p5.setOnClickListener(this);
		ssq.setOnClickListener(this);
		findViewById(R.id.x5).setOnClickListener(this);
		findViewById(R.id.ssc).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The id-to-type mapping is dlt 0, fc3d 1, x5 2, ssc 4, p3 5, p5 6 and ssq 7. Each case
		// builds a fresh Intent, and any other id does nothing.
		switch (v.getId()) {
		case R.id.dlt:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 0);
			startActivity(intent);
			break;
		case R.id.fc3d:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.x5:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.ssc:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 4);
			startActivity(intent);
			break;
		case R.id.p3:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 5);
			startActivity(intent);
			break;
		case R.id.p5:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 6);
			startActivity(intent);
			break;
		case R.id.ssq:
			intent = new Intent(this, TuijianActivity.class);
			intent.putExtra("type", 7);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
}
