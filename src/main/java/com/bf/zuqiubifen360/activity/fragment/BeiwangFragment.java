/*
 * An activity that lists records loaded through RizhiDao and shows a placeholder image when there
 * are none. Tapping a row opens EditRizhiActivity with that record, and the add button opens
 * AddRizhiActivity. findViews binds the ListView to an adapter built over the lists field and
 * loads it. onResume reloads it, so records changed in the opened screens appear on return.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.AddRizhiActivity;
import com.bf.zuqiubifen360.activity.BaseActivity;
import com.bf.zuqiubifen360.activity.EditRizhiActivity;
import com.bf.zuqiubifen360.bean.GetJobLogList;
import com.bf.zuqiubifen360.db.RizhiDao;
import com.bf.zuqiubifen360.views.RizhiListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class BeiwangFragment extends BaseActivity {
    private ImageView addRizhiIv, rizhiNullIv;
    private RelativeLayout rizhiLayout;
    private ListView list;
    private RizhiListAdapter adapter;
    private boolean isAddable = true;
    private ArrayList<GetJobLogList> lists = new ArrayList<>();
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_beiwang);
    }

    @Override
    public void findViews() {
        rizhiLayout = (RelativeLayout) findViewById(R.id.rizhiLayout);
        rizhiNullIv = (ImageView) findViewById(R.id.rizhiNullIv);
        addRizhiIv = (ImageView) findViewById(R.id.addRizhiIv);
        list = (ListView) findViewById(R.id.list);
        adapter = new RizhiListAdapter(this, lists);
        list.setAdapter(adapter);
        bindData();
    }

    /**
     * Each call clears lists and refills it from a new RizhiDao. When the result is empty, only
     * the placeholder is shown and the list layout is hidden. Otherwise the list is shown,
     * scrolled to the top and its adapter is notified.
     */
    private void bindData() {
        lists.clear();
        RizhiDao dao = new RizhiDao(this);
        lists.addAll(dao.findAllList());
        if (lists.size() == 0) {
            rizhiNullIv.setVisibility(View.VISIBLE);
            rizhiLayout.setVisibility(View.GONE);
        } else {
            rizhiNullIv.setVisibility(View.GONE);
            rizhiLayout.setVisibility(View.VISIBLE);
            list.setSelection(0);
            adapter.notifyDataSetChanged();
        }
        if (isAddable) {  //是否能添加日志
            addRizhiIv.setVisibility(View.VISIBLE);
        } else {
            addRizhiIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void addAction() {
        addRizhiIv.setOnClickListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(BeiwangFragment.this, EditRizhiActivity.class);
                // i is the tapped row position and is used directly as an index into lists. The
                // record is passed as a Serializable extra under "bean".
                intent.putExtra("bean", (Serializable) lists.get(i));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRizhiIv://跳转到添加日志界面
                Intent intent = new Intent(this, AddRizhiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
