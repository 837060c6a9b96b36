/*
 * Shows the details of one draw from the KaijiangDetailResult passed as the "bean" extra, laying
 * out its balls according to the "type" extra. findViews does all the work: it spreads the
 * space-separated main numbers over seven ball views, then for types "11" and "14" restyles and
 * refills the last balls from refernumber, and finally fills in the issue, date, sales and the
 * first prize entry.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.KaijiangDetailResult;

public class kaijiangDetailPrizeActivity extends BaseActivity {
	public TextView t1,t2,t3,t4,t5,t6,t7,qihao,riqi,xiaoshoue,jiangxiang,danzhujine,
	zhongjiangrenshu,zhongjiangtiaojian;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaijiang_detail);
    }

	@Override
	public void findViews() {
		String type = getIntent().getStringExtra("type");
		KaijiangDetailResult bean = (KaijiangDetailResult) getIntent().getSerializableExtra("bean");
		
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		t4 = (TextView) findViewById(R.id.t4);
		t5 = (TextView) findViewById(R.id.t5);
		t6 = (TextView) findViewById(R.id.t6);
		t7 = (TextView) findViewById(R.id.t7);                                     
		qihao = (TextView) findViewById(R.id.qihao);
		riqi = (TextView) findViewById(R.id.riqi);
		xiaoshoue = (TextView) findViewById(R.id.xiaoshoue);
		jiangxiang = (TextView) findViewById(R.id.jiangxiang);
		danzhujine = (TextView) findViewById(R.id.danzhujine);
		zhongjiangrenshu = (TextView) findViewById(R.id.zhongjiangrenshu);
		zhongjiangtiaojian = (TextView) findViewById(R.id.zhongjiangtiaojian);
		
		String s[] = bean.number.split(" ");
		
		TextView t[] = {t1,t2,t3,t4,t5,t6,t7};
		
		// Balls beyond the number of tokens are hidden, so "01 05 12 18 23 30" fills t1 to t6 and
		// hides t7; tokens past the seventh are not shown.
		for (int i = 0; i < t.length; i++) {
			if (i < s.length) {
				t[i].setText(s[i]);
			} else {
				t[i].setVisibility(View.GONE);
			}
		}
		// For "11", t[5] keeps its number but is styled red, and t[6] is shown again with the
		// first refernumber token.
		if ("11".equals(type)) {
			String s2[] = bean.refernumber.split(" ");
			t[5].setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
			t[5].setTextColor(getResources().getColor(R.color.price_red_color));
			t[6].setVisibility(View.VISIBLE);
			t[6].setText(s2[0]);
		} else if("14".equals(type)) {
			String s2[] = bean.refernumber.split(" ");
			t[5].setBackgroundResource(R.drawable.aicai_lottery_trend_blue_up);
			t[5].setTextColor(getResources().getColor(R.color.aicaibf_txtblue));
			t[5].setVisibility(View.VISIBLE);
			t[5].setText(s2[0]);
			t[6].setVisibility(View.VISIBLE);
			t[6].setText(s2[1]);
			
		}
		qihao.setText("第"+bean.issueno+"期");
		riqi.setText("开奖日期：" + bean.opendate);
		xiaoshoue.setText("销售金额：" + bean.saleamount);
		// Only the first prize entry is shown; with a null or empty list, the four prize lines are
		// hidden.
		if (bean.prize != null && bean.prize.size() > 0) {
			jiangxiang.setVisibility(View.VISIBLE);
			danzhujine.setVisibility(View.VISIBLE);
			zhongjiangrenshu.setVisibility(View.VISIBLE);
			zhongjiangtiaojian.setVisibility(View.VISIBLE);
			jiangxiang.setText("奖项：" + bean.prize.get(0).prizename);
			danzhujine.setText("单注金额：" + bean.prize.get(0).singlebonus);
			zhongjiangrenshu.setText("中奖人数：" + bean.prize.get(0).num);
			zhongjiangtiaojian.setText("中奖条件：" + bean.prize.get(0).require);
		} else {
			jiangxiang.setVisibility(View.GONE);
			danzhujine.setVisibility(View.GONE);
			zhongjiangrenshu.setVisibility(View.GONE);
			zhongjiangtiaojian.setVisibility(View.GONE);
		}
	}

	@Override
	public void addAction() {

	}

	@Override
	public void onClick(View v) {

	}

}
