/*
 * Edits or deletes an existing memo passed in the intent under "bean". Its stored time is shown as
 * separate date and time strings, and its text is prefilled. Saving writes the new text with the
 * current time through dao.update, and deleting removes the record by id. Both paths set RESULT_OK
 * and finish so the caller can reload.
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

public class EditRizhiActivity extends BaseActivity {
	private EditText contentEt;
	private TextView dateTv;
	private TextView timeTv;
	private String dateStr;
	private String timeStr;
	private RizhiDao dao;
	private GetJobLogList bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_edit_rizhi);
	}

	@Override
	public void findViews() {
		dao = new RizhiDao(this);
		// The extra is required, because the lines below dereference bean.
		bean = (GetJobLogList) getIntent().getSerializableExtra("bean");
		((TextView) findViewById(R.id.commonTitleTv)).setText("编辑备忘");
		dateTv = (TextView) findViewById(R.id.dateTv);
		timeTv = (TextView) findViewById(R.id.timeTv);

		// One stored timestamp is formatted twice, as a "yyyy-MM-dd" date and an "HH:mm:ss" time.
		dateStr = StringTool.parseDateToString(bean.time, "yyyy-MM-dd");
		timeStr = StringTool.parseDateToString(bean.time, "HH:mm:ss");
		dateTv.setText(dateStr);
		timeTv.setText(timeStr);
		contentEt = (EditText) findViewById(R.id.contentEt);
		contentEt.setText(bean.content);
	}

	@Override
	public void addAction() {
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.del).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {
			submit();
		}else if(v.getId() == R.id.del){
			delete();			
		}
	}

	public void submit() {
		String content = contentEt.getText().toString();
		if (!StringTool.isNotNull(content)) {
			UiTool.showToast("请输入备忘");
			return;
		}

		bean.content = content;
		// Saving overwrites the stored time with now, so an edited memo carries its edit time, not
		// its creation time.
		bean.time = new Date().getTime();

		dao.update(bean);
		UiTool.showToast("修改成功");
		setResult(RESULT_OK);
		finish();
	}

	public void delete() {
		// The record is removed by bean.id as soon as the button is pressed, with no confirmation
		// step.
		dao.delete(bean.id);
		UiTool.showToast("删除成功");
		setResult(RESULT_OK);
		finish();
	}
	/**
	 * Closes without setting a result, so the caller receives the default RESULT_CANCELED.
	 */
	public void back(View view) {
		finish();
	}
}
