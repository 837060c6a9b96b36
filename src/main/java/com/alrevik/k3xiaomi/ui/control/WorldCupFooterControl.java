/*
 * A four-slot bottom bar that highlights one selected slot. initView inflates the footer layout
 * and fills parallel arrays for the four slots, index 0 to 3 in the order news, schedule, rank,
 * team. beChecked resets every slot to its normal look and then highlights one. initView must run
 * before beChecked, and callers reach the slot containers through the public mainBtn array to
 * attach clicks.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 世界杯功能主页面底部
 */
public class WorldCupFooterControl extends LinearLayout {

	// 底部 按钮
	public LinearLayout mainBtn[] = new LinearLayout[NUMBER];
	/**
	 * 页面 布局
	 */
	private View view;
	/**
	 * 声明控件
	 */
	private ImageView btnImage[] = new ImageView[NUMBER];
	/**
	 * NUMBER is static, so it is set to 4 when the class loads, before any instance creates these
	 * arrays.
	 */
	private TextView btnText[] = new TextView[NUMBER];
	/**
	 * 页面图片
	 */
	private int[] upDrawableID = new int[NUMBER];
	/**
	 * Index i of the up and down drawable arrays belongs to slot i in the other arrays.
	 */
	private int[] downDrawableID = new int[NUMBER];
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 页数
	 */
	private static int NUMBER = 4;

	public WorldCupFooterControl(Context context) {
		super(context);
		this.context = context;
	}

	public WorldCupFooterControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 初始化底部视图
	 */
	public void initView() {
		// Inflated with no parent and added with fill-parent params, so the footer fills this
		// control.
		view = LayoutInflater.from(context).inflate(
				R.layout.aicaibf_worldcup_footer, null);

		this.addView(view, new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		// These assignments fix the index order that beChecked relies on: 0 news, 1 schedule, 2
		// rank, 3 team.
		mainBtn[0] = (LinearLayout) view.findViewById(R.id.footer_news);
		mainBtn[1] = (LinearLayout) view.findViewById(R.id.footer_schedule);
		mainBtn[2] = (LinearLayout) view.findViewById(R.id.footer_rank);
		mainBtn[3] = (LinearLayout) view.findViewById(R.id.footer_team);
		btnImage[0] = (ImageView) view.findViewById(R.id.footer_news_iv);
		btnImage[1] = (ImageView) view.findViewById(R.id.footer_schedule_iv);
		btnImage[2] = (ImageView) view.findViewById(R.id.footer_rank_iv);
		btnImage[3] = (ImageView) view.findViewById(R.id.footer_team_iv);
		btnText[0] = (TextView) view.findViewById(R.id.footer_news_tv);
		btnText[1] = (TextView) view.findViewById(R.id.footer_schedule_tv);
		btnText[2] = (TextView) view.findViewById(R.id.footer_rank_tv);
		btnText[3] = (TextView) view.findViewById(R.id.footer_team_tv);
		upDrawableID[0] = R.drawable.aicaibf_news_up;
		upDrawableID[1] = R.drawable.aicaibf_schedule_up;
		upDrawableID[2] = R.drawable.aicaibf_rank_up;
		upDrawableID[3] = R.drawable.aicaibf_team_up;
		downDrawableID[0] = R.drawable.aicaibf_news_down;
		downDrawableID[1] = R.drawable.aicaibf_schedule_down;
		downDrawableID[2] = R.drawable.aicaibf_rank_down;
		downDrawableID[3] = R.drawable.aicaibf_team_down;
	}

	/**
	 * 底部 取色
	 * 
	 * @param selectedID
	 */
	public void beChecked(int selectedID) {
		// Every slot is reset first, so only one slot stays highlighted even if another was
		// selected before.
		for (int i = 0; i < NUMBER; i++) {
			btnText[i].setTextColor(getResources().getColor(
					R.color.aicaibf_main_bar_text_gray));
			btnImage[i].setImageResource(upDrawableID[i]);
			((LinearLayout) btnText[i].getParent())
					.setBackgroundResource(R.color.aicaibf_touming);
		}
		// selectedID must be 0 to 3, e.g. beChecked(2) gives the rank slot white text, its down
		// image and the pressed background on the text's parent LinearLayout.
		btnText[selectedID].setTextColor(getResources().getColor(
				R.color.aicaibf_white));
		btnImage[selectedID].setImageResource(downDrawableID[selectedID]);
		((LinearLayout) btnText[selectedID].getParent())
				.setBackgroundResource(R.color.aicaibf_main_bar_down);
	}
}
