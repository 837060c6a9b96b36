/*
 * Shows one news item passed as a serialized TuijianBean under the "bean" extra: title and time
 * are set as plain text, detail is rendered from HTML, and pic is used as a drawable resource id.
 * All wiring happens in onCreate, so the findViews, addAction and onClick overrides do nothing.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.TuijianBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsDetailActivity extends BaseActivity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_newsdetail);
	  TuijianBean bean=(TuijianBean)getIntent().getSerializableExtra("bean");
	  TextView titleTv=(TextView)findViewById(R.id.titleTv);
	  TextView detailTv=(TextView)findViewById(R.id.detailTv);
	  TextView timeTv=(TextView)findViewById(R.id.scanTv);
	  SimpleDraweeView imageIv=(SimpleDraweeView)findViewById(R.id.iconIv);
	  titleTv.setText(bean.title);
	  detailTv.setText(Html.fromHtml(bean.detail));
	  timeTv.setText(bean.time);
	  imageIv.setImageResource(bean.pic);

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
