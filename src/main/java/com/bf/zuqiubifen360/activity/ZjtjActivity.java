/*
 * Shows the activity_zhuanjiatuijian layout and nothing more. findViews, addAction and onClick
 * have empty bodies, so the views, DAO, adapter and keyword fields declared here get no values in
 * this class, and lists stays the empty list it starts as.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.TuijianBean;
import com.bf.zuqiubifen360.db.SearchDao;
import com.bf.zuqiubifen360.views.FlowView;
import com.bf.zuqiubifen360.views.TuijianAdapter;

import java.util.ArrayList;

public class ZjtjActivity extends BaseActivity {
	private TextView clearTv;
	private LinearLayout historyLayout;
	private LinearLayout nodataLayout;
	private ListView list;
	private FlowView mFlowLayout;
	private SearchDao dao;

	EditText et;
	TextView sousuo;
	String keywords;
	ArrayList<TuijianBean> lists = new ArrayList<TuijianBean>();
	TuijianAdapter adapter;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanjiatuijian);
    }

	@Override
	public void findViews() {
	}

	@Override
	public void addAction() {
	}

	@Override
	public void onClick(View v) {

	}

}
