/*
 * Draws the six-button bottom menu and a follow-count badge. initView inflates the layout and
 * fills parallel arrays indexed 0 to 5, so it must run before beChecked. The count and its badge
 * view are static, so setAttention can update the attached footer from anywhere. The attach and
 * detach callbacks keep that static view pointing at a live footer.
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
 * 首页菜单
 * 
 *
 */
public class MainFooterControl extends LinearLayout {
	private View view;
	private Context context;
	/**
	 * NUMBER is static, so it is already 6 when these instance arrays are created, even though it
	 * is declared last.
	 */
	public LinearLayout [] mainBtn =new LinearLayout[NUMBER];
	private ImageView [] btnImage=new ImageView[NUMBER];
	private TextView [] btnText=new TextView[NUMBER];
	private int [] upDrawableID=new int[NUMBER];
	private int [] downDrawableID=new int[NUMBER];
	public MainFooterControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public MainFooterControl(Context context) {
		super(context);
		this.context = context;
	}
	public void initView(){
		view=LayoutInflater.from(context).inflate(R.layout.aicaibf_mainfooter, null);
		// This static field holds the view from the most recent initView or attach, until that
		// footer is detached, and is shared by every instance.
		aicaibf_attention_tv=(TextView)view.findViewById(R.id.aicaibf_attention_tv);
		addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		// The same index names the same button in mainBtn, btnImage, btnText and both drawable
		// arrays.
		mainBtn[0]=(LinearLayout) view.findViewById(R.id.footer_kaijiang);
		mainBtn[1]=(LinearLayout) view.findViewById(R.id.footer_score);
		mainBtn[2]=(LinearLayout) view.findViewById(R.id.footer_odds);
		mainBtn[3]=(LinearLayout) view.findViewById(R.id.footer_gamedb);
		mainBtn[4]=(LinearLayout) view.findViewById(R.id.footer_attention);
		mainBtn[5]=(LinearLayout) view.findViewById(R.id.footer_setting);
		
		btnImage[0]=(ImageView) view.findViewById(R.id.footer_kaijiang_iv);
		btnImage[1]=(ImageView) view.findViewById(R.id.footer_score_iv);
		btnImage[2]=(ImageView) view.findViewById(R.id.footer_odds_iv);
		btnImage[3]=(ImageView) view.findViewById(R.id.footer_gamedb_iv);
		btnImage[4]=(ImageView) view.findViewById(R.id.footer_attention_iv);
		btnImage[5]=(ImageView) view.findViewById(R.id.footer_setting_iv);
		
		btnText[0]=(TextView) view.findViewById(R.id.footer_kaijiang_tv);
		btnText[1]=(TextView) view.findViewById(R.id.footer_score_tv);
		btnText[2]=(TextView) view.findViewById(R.id.footer_odds_tv);
		btnText[3]=(TextView) view.findViewById(R.id.footer_gamedb_tv);
		btnText[4]=(TextView) view.findViewById(R.id.footer_attention_tv);
		btnText[5]=(TextView) view.findViewById(R.id.footer_setting_tv);
		
		upDrawableID[0]=R.drawable.aicaibf_news_up;
		upDrawableID[1]=R.drawable.aicaibf_bifen_up;
		upDrawableID[2]=R.drawable.aicaibf_odds_up;
		upDrawableID[3]=R.drawable.aicaibf_gamedb_up;
		upDrawableID[4]=R.drawable.aicaibf_focus_up;
		upDrawableID[5]=R.drawable.aicaibf_setting_up;
		
		downDrawableID[0]=R.drawable.aicaibf_news_down;
		downDrawableID[1]=R.drawable.aicaibf_bifen_down;
		downDrawableID[2]=R.drawable.aicaibf_odds_down;
		downDrawableID[3]=R.drawable.aicaibf_gamedb_down;
		downDrawableID[4]=R.drawable.aicaibf_focus_down;
		downDrawableID[5]=R.drawable.aicaibf_setting_down;
		
	}
	/**
	 * Resets every button to gray text, up icon and a clear background, then marks only id with
	 * white text, the down icon and the bar colour; id must be 0 to 5.
	 */
	public void beChecked(int id){
		for (int i=0;i<NUMBER;i++) {
			btnText[i].setTextColor(getResources().getColor(R.color.aicaibf_main_bar_text_gray));
			btnImage[i].setImageResource(upDrawableID[i]);
			((LinearLayout)btnText[i].getParent()).setBackgroundResource(R.color.aicaibf_touming);
		}
		btnText[id].setTextColor(getResources().getColor(R.color.aicaibf_white));
		btnImage[id].setImageResource(downDrawableID[id]);
		((LinearLayout)btnText[id].getParent()).setBackgroundResource(R.color.aicaibf_main_bar_down);
	}
	/**关注数字**/
	private static TextView aicaibf_attention_tv;
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (view != null) {
			// A reattached footer takes the badge back from any other instance.
			aicaibf_attention_tv=(TextView)view.findViewById(R.id.aicaibf_attention_tv);
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears the badge only if it still points at this footer's view, so detaching an older
		// footer leaves a newer footer's badge in place.
		if (view != null && aicaibf_attention_tv == view.findViewById(R.id.aicaibf_attention_tv)) {
			aicaibf_attention_tv = null;
		}
	}
	/**
	 * The count is kept even when there is no badge view; the badge is hidden for zero or less,
	 * but its text is set either way.
	 */
	public static void setAttention(int count){
		attention = count;
		if (aicaibf_attention_tv != null) {
			aicaibf_attention_tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
			aicaibf_attention_tv.setText(String.valueOf(count));
		}
	}
	/**显示关注数字**/
	private static int  attention=0;
	/**
	 * Returns the last count given to setAttention, or 0 before any call.
	 */
	public static int getAttention(){
		return attention;
	}
	
	private static int NUMBER=6;	
}
