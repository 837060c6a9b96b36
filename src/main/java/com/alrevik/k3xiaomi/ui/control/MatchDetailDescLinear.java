/*
 * Fills one row of past-record figures from the desc array. isShowHis switches between a
 * single-team label and a two-team head-to-head label, isShowDrow shows the draw count, and
 * isShowScore shows the points for and against.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 赛事详情 中赛前分析
 * 
 *
 */
public class MatchDetailDescLinear extends LinearLayout {
	
	Context context;
	String[] desc;//0 球队名，1 场次，2 胜场，3 平场，4 负场，5 得分，6 失分
	boolean isShowHis;
	boolean isShowDrow;
	boolean isShowScore;//篮球需要得分和失分
	
	public MatchDetailDescLinear(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// desc is null here, so the first setText throws inside initView's try and the row keeps
		// the layout's own texts.
		initView();
	}
	public MatchDetailDescLinear(Context context,String[] desc,boolean isShowHis,boolean isShowDrow,boolean isShowScore) {
		super(context);
		this.context = context;
		this.desc = desc;
		this.isShowDrow = isShowDrow;
		this.isShowHis = isShowHis;
		this.isShowScore = isShowScore;
		initView();
	}

	private void initView() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		View descView = LayoutInflater.from(context).inflate(
				R.layout.aicaibf_match_detail_desc, null);
		// Any exception, including an index past the end of desc, stops filling at that point and
		// is ignored; e.g. a 5-entry desc with isShowScore shows the score block with its layout
		// texts.
		try {
			((TextView) descView.findViewById(R.id.tvRecordChang)).setText(desc[1]);
			((TextView) descView.findViewById(R.id.tvRecordWin)).setText(desc[2]);
			((TextView) descView.findViewById(R.id.tvRecordLost)).setText(desc[4]);
			// Head-to-head mode puts the fixed two-team label first and desc[0] into the team name
			// field.
			if(isShowHis){
				((TextView) descView.findViewById(R.id.tvRecordWin1)).setText("两队");
				((TextView) descView.findViewById(R.id.tvRecordTeamName)).setText(desc[0]);
				((TextView) descView.findViewById(R.id.tvjiaofeng)).setVisibility(View.VISIBLE);
				((TextView) descView.findViewById(R.id.tvzhanji)).setVisibility(View.GONE);
			}else {
				((TextView) descView.findViewById(R.id.tvRecordWin1)).setText(desc[0]);
				((TextView) descView.findViewById(R.id.tvRecordTeamName)).setVisibility(View.GONE);
				((TextView) descView.findViewById(R.id.tvjiaofeng)).setVisibility(View.GONE);
				((TextView) descView.findViewById(R.id.tvzhanji)).setVisibility(View.VISIBLE);
			}
			// Draw fields are only made visible here; when false they keep the layout's own
			// visibility.
			if(isShowDrow){
				((TextView) descView.findViewById(R.id.tvRecordPing)).setText(desc[3]);
				((TextView) descView.findViewById(R.id.tvRecordPing)).setVisibility(View.VISIBLE);
				((TextView) descView.findViewById(R.id.tvRecordPing1)).setVisibility(View.VISIBLE);
			}
			if(isShowScore){
				((LinearLayout) descView.findViewById(R.id.linearScore)).setVisibility(View.VISIBLE);
				((TextView) descView.findViewById(R.id.tvScoreGet)).setText(desc[5]);
				((TextView) descView.findViewById(R.id.tvScoreLost)).setText(desc[6]);
			}else {//不显示得分和失分
				((LinearLayout) descView.findViewById(R.id.linearScore)).setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
		// The same parameters, full width and wrapped height, serve both the inflated row and this
		// view itself.
		addView(descView, layoutParams);
		setLayoutParams(layoutParams);
	}

	
}
