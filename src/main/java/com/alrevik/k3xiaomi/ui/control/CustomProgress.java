/*
 * Loading indicator: a LinearLayout that inflates the progress layout and spins its loading image
 * without end. Both constructors call init, so an instance is already animating when it is
 * created.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.msftiygiy.utfu.R;

public class CustomProgress extends LinearLayout {

	private Context context;

	/**
	 * 标准布局
	 * 
	 * @param context
	 */
	public CustomProgress(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * 布局文件构造方式
	 * 
	 * @param context
	 *            Context 实例
	 * @param set
	 *            属性
	 */
	public CustomProgress(Context context, AttributeSet set) {
		super(context, set);
		this.context = context;
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.aicaibf_progress_diolog, null);
		ImageView image = (ImageView) view.findViewById(R.id.loading_img);
		// Rotates from 0 to 360 degrees about the image's own center (0.5, 0.5 relative to
		// itself); one turn takes 1000 ms at constant speed and repeats without end.
		Animation anim = new RotateAnimation(0.0f, +360.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setDuration(1000);
		anim.setInterpolator(new LinearInterpolator());
		image.startAnimation(anim); // <ImageView> 对你想添加动画效果的View
		addView(view);
	}
}
