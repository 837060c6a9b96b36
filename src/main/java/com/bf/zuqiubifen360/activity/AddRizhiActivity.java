/*
 * Lets the user type a memo and stores it as a new record through RizhiDao, stamped with the
 * current time. The DAO and text field are set up in findViews, and the save button is wired in
 * addAction. A successful save reports RESULT_OK to the caller and closes the screen.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.bean.GetJobLogList;
import com.bf.zuqiubifen360.db.RizhiDao;

import java.util.Date;

public class AddRizhiActivity extends BaseActivity {
	private EditText contentEt;
 
	private RizhiDao dao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_add_rizhi);
	}

	@Override
	public void findViews() {
		dao = new RizhiDao(this);
		((TextView) findViewById(R.id.commonTitleTv)).setText("新增备忘");
		contentEt = (EditText) findViewById(R.id.contentEt);
	
	}

	@Override
	public void addAction() {
		findViewById(R.id.save).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {
			submit();
		}
	}

	/**
	 * Empty input, as judged by StringTool.isNotNull, only shows a toast and saves nothing. The
	 * text is not trimmed, so what happens with spaces-only input depends on that helper.
	 * Otherwise the record gets the text and the epoch milliseconds from new Date().getTime().
	 */
	public void submit() {
		String content = contentEt.getText().toString();
		if (!StringTool.isNotNull(content)) {
			UiTool.showToast("请输入备忘");
			return;
		}
		
	
		GetJobLogList bean = new GetJobLogList();
		bean.content = content;
		bean.time = new Date().getTime();
		dao.add(bean);
		UiTool.showToast("保存成功");
		// The result is set before finish() so the starting activity can tell that a record was
		// added.
		setResult(RESULT_OK);
		finish();
	}

 

}
