/*
 * Shows the item passed in the intent under "bean" in a list header: its name, one line per
 * ingredient and numbered steps, with a comment list below. Posting needs a logged-in
 * Global.person; without one, LoginActivity opens instead. Posted comments are kept only in the
 * in-memory beans list, newest first, and the adapter is refreshed after each one.
 */
package com.bf.zuqiubifen360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.bean.Buzou;
import com.bf.zuqiubifen360.bean.Cailiao;
import com.bf.zuqiubifen360.bean.Comment;
import com.bf.zuqiubifen360.bean.TuijianBean;
import com.bf.zuqiubifen360.views.CommentAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CaiDetailActivity extends BaseActivity {
	TuijianBean bean;
	EditText et;
	private CommentAdapter adapter;
	private ArrayList<Comment> beans = new ArrayList<Comment>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caipu_detail);

		// The extra is required, because every header line below dereferences bean.
		bean = (TuijianBean) getIntent().getSerializableExtra("bean");

		View header = LayoutInflater.from(this).inflate(R.layout.header_detail,
				null);
		TextView titleTv = (TextView) header.findViewById(R.id.titleTv);
		SimpleDraweeView view = (SimpleDraweeView) header
				.findViewById(R.id.iconIv);
		TextView yongliaoTv = (TextView) header.findViewById(R.id.yongliaoTv);
		TextView buzouTv = (TextView) header.findViewById(R.id.buzouTv);

		titleTv.setText(bean.name);
		// Each ingredient becomes one line: mname "egg" with amount "2" gives "egg   2\n".
		String yongliao = "";
		for (Cailiao c : bean.material) {
			yongliao += c.mname + "   " + c.amount + "\n";
		}
		yongliaoTv.setText(yongliao);
		String buzou = "";
		// Steps are numbered from 1 with "、" between number and text: index 0 with pcontent "Boil"
		// gives "1、Boil\n".
		for (int i = 0; i < bean.process.size(); i++) {
			Buzou b = bean.process.get(i);
			buzou += (i + 1) + "、" + b.pcontent + "\n";
		}
		buzouTv.setText(buzou);

		ListView list = (ListView) findViewById(R.id.list);
		adapter = new CommentAdapter(this, beans);
		list.setAdapter(adapter);
		// The header takes list position 0 and scrolls together with the comments.
		list.addHeaderView(header);
		et = (EditText) findViewById(R.id.et);
		TextView commit = (TextView) findViewById(R.id.commit);
		commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no logged-in user the typed text stays in the field, so it can be posted
				// after returning from login.
				if (Global.person == null) {
					Intent intent = new Intent(CaiDetailActivity.this,LoginActivity.class);
					startActivity(intent);
				} else {
					// The text is trimmed before the check, so surrounding spaces never reach the
					// stored comment.
					String str = et.getText().toString().trim();
					if (StringTool.isNotNull(str)) {
						Comment b = new Comment();
						b.info = str;
						b.uname = Global.person.getName();
						// A new SimpleDateFormat is built on each post and gives 24-hour
						// "yyyy-MM-dd HH:mm:ss" text.
						b.pulishtime = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss").format(new Date());
						// Inserting at index 0 puts the newest comment directly under the header.
						// The adapter must be notified after the change, and the field is then
						// cleared for the next entry.
						beans.add(0, b);
						adapter.notifyDataSetChanged();
						et.setText("");
					} else {
						UiTool.showToast("请输入评论");
					}
				}
			}
		});
		findComments();
	}

	private void findComments() {
		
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
