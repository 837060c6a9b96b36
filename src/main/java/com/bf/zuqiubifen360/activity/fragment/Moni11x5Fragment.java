/*
 * Runs a one-second simulated draw. Tapping begin hides nineteen result images, shows nineteen
 * animated covers in their place and picks a random red-numbered mipmap for each result image.
 * After 1000 ms the covers stop, hide, and the results are revealed. onCreateView inflates the
 * layout, then calls findViews and addAction; findViews fills rs and the view fields that onClick
 * and its delayed Runnable later read. The begin button stays unclickable from a tap until the
 * Runnable re-enables it, so only one delayed reveal is pending at a time.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bf.zuqiubifen360.R;

import java.util.Random;

public class Moni11x5Fragment extends BaseFragment{

	/**
	 * Starts a draw. It is disabled between a tap and the reveal 1000 ms later.
	 */
	private Button begin;
	/**
	 * While a draw runs, each back view shows an AnimationDrawable cover. Each k view shows its
	 * chosen image once its cover is hidden again.
	 */
	private ImageView back1,back2,back3,back4,back5,back6,back7,back8,back9,back10,
					back11,back12,back13,back14,back15,back16,back17,back18,back19,
					k1,k2,k3,k4,k5,k6,k7,k8,k9,k10,
					k11,k12,k13,k14,k15,k16,k17,k18,k19;
	private View view;
	/**
	 * Holds the resource ids of the mipmaps red0 to red11 at indices 0 to 11. Entries 12 to 32 are
	 * never written and stay 0, and onClick only reads indices 0 to 11.
	 */
	private int[] rs = new int[33];
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment attaches the returned view to the container
		// itself. Passing true would give the view a parent now, and that later attach would then
		// fail.
		view = inflater.inflate(R.layout.fragment_11x5, container, false);
		findViews(view);
		addAction();
		return view;
	}

	@Override
	public void findViews(View view) {
		//获取所有的红色球图片id
		for (int i = 0; i <= 11; i++) {
			// getIdentifier resolves the name at run time; for example, i = 3 looks up "red3". It
			// returns 0 when no such mipmap exists in the app package. getActivity() is non-null
			// here because onCreateView runs while the fragment is attached.
			int resId = getResources().getIdentifier("red"+i, "mipmap", getActivity().getPackageName());
			rs[i] = resId;
		}
		
		// Each lookup below is cast without a null check, so every id must exist in fragment_11x5,
		// or the setVisibility calls further down throw NullPointerException.
		begin = (Button) view.findViewById(R.id.begin);
		back1 = (ImageView) view.findViewById(R.id.back1);
		back2 = (ImageView) view.findViewById(R.id.back2);
		back3 = (ImageView) view.findViewById(R.id.back3);
		back4 = (ImageView) view.findViewById(R.id.back4);
		back5 = (ImageView) view.findViewById(R.id.back5);
		back6 = (ImageView) view.findViewById(R.id.back6);
		back7 = (ImageView) view.findViewById(R.id.back7);
		back8 = (ImageView) view.findViewById(R.id.back8);
		back9 = (ImageView) view.findViewById(R.id.back9);
		back10 = (ImageView) view.findViewById(R.id.back10);
		back11 = (ImageView) view.findViewById(R.id.back11);
		back12 = (ImageView) view.findViewById(R.id.back12);
		back13 = (ImageView) view.findViewById(R.id.back13);
		back14 = (ImageView) view.findViewById(R.id.back14);
		back15 = (ImageView) view.findViewById(R.id.back15);
		back16 = (ImageView) view.findViewById(R.id.back16);
		back17 = (ImageView) view.findViewById(R.id.back17);
		back18 = (ImageView) view.findViewById(R.id.back18);
		back19 = (ImageView) view.findViewById(R.id.back19);
		k1 = (ImageView) view.findViewById(R.id.k1);
		k2 = (ImageView) view.findViewById(R.id.k2);
		k3 = (ImageView) view.findViewById(R.id.k3);
		k4 = (ImageView) view.findViewById(R.id.k4);
		k5 = (ImageView) view.findViewById(R.id.k5);
		k6 = (ImageView) view.findViewById(R.id.k6);
		k7 = (ImageView) view.findViewById(R.id.k7);
		k8 = (ImageView) view.findViewById(R.id.k8);
		k9 = (ImageView) view.findViewById(R.id.k9);
		k10 = (ImageView) view.findViewById(R.id.k10);
		k11 = (ImageView) view.findViewById(R.id.k11);
		k12 = (ImageView) view.findViewById(R.id.k12);
		k13 = (ImageView) view.findViewById(R.id.k13);
		k14 = (ImageView) view.findViewById(R.id.k14);
		k15 = (ImageView) view.findViewById(R.id.k15);
		k16 = (ImageView) view.findViewById(R.id.k16);
		k17 = (ImageView) view.findViewById(R.id.k17);
		k18 = (ImageView) view.findViewById(R.id.k18);
		k19 = (ImageView) view.findViewById(R.id.k19);
		
		//开始所有背景隐藏
		back1.setVisibility(View.GONE);
		// With back1 just above, all nineteen covers start GONE. Before the first draw, only the k
		// views show, with whatever images the layout gives them.
		back2.setVisibility(View.GONE);
		back3.setVisibility(View.GONE);
		back4.setVisibility(View.GONE);
		back5.setVisibility(View.GONE);
		back6.setVisibility(View.GONE);
		back7.setVisibility(View.GONE);
		back8.setVisibility(View.GONE);
		back9.setVisibility(View.GONE);
		back10.setVisibility(View.GONE);
		back11.setVisibility(View.GONE);
		back12.setVisibility(View.GONE);
		back13.setVisibility(View.GONE);
		back14.setVisibility(View.GONE);
		back15.setVisibility(View.GONE);
		back16.setVisibility(View.GONE);
		back17.setVisibility(View.GONE);
		back18.setVisibility(View.GONE);
		back19.setVisibility(View.GONE);
	}

	@Override
	public void addAction() {
		// begin is the only view given a listener here, so onClick only ever receives R.id.begin.
		begin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.begin:
			
			//开始所有球隐藏
			k1.setVisibility(View.GONE);
			// Together with k1 above, every result image is hidden before its image is changed.
			// The new picks stay unseen until the Runnable reveals them.
			k2.setVisibility(View.GONE);
			k3.setVisibility(View.GONE);
			k4.setVisibility(View.GONE);
			k5.setVisibility(View.GONE);
			k6.setVisibility(View.GONE);
			k7.setVisibility(View.GONE);
			k8.setVisibility(View.GONE);
			k9.setVisibility(View.GONE);
			k10.setVisibility(View.GONE);
			k11.setVisibility(View.GONE);
			k12.setVisibility(View.GONE);
			k13.setVisibility(View.GONE);
			k14.setVisibility(View.GONE);
			k15.setVisibility(View.GONE);
			k16.setVisibility(View.GONE);
			k17.setVisibility(View.GONE);
			k18.setVisibility(View.GONE);
			k19.setVisibility(View.GONE);
			
			//所有背景显示
			back1.setVisibility(View.VISIBLE);
			// The covers appear in place of the hidden results. Their animations start further
			// down, after the new images are set.
			back2.setVisibility(View.VISIBLE);
			back3.setVisibility(View.VISIBLE);
			back4.setVisibility(View.VISIBLE);
			back5.setVisibility(View.VISIBLE);
			back6.setVisibility(View.VISIBLE);
			back7.setVisibility(View.VISIBLE);
			back8.setVisibility(View.VISIBLE);
			back9.setVisibility(View.VISIBLE);
			back10.setVisibility(View.VISIBLE);
			back11.setVisibility(View.VISIBLE);
			back12.setVisibility(View.VISIBLE);
			back13.setVisibility(View.VISIBLE);
			back14.setVisibility(View.VISIBLE);
			back15.setVisibility(View.VISIBLE);
			back16.setVisibility(View.VISIBLE);
			back17.setVisibility(View.VISIBLE);
			back18.setVisibility(View.VISIBLE);
			back19.setVisibility(View.VISIBLE);
			
			// Each tap creates a new Random. The picks are independent, so two images can land on
			// the same rs index.
			Random random = new Random();
			// k1 to k5 use nextInt(11)+1, which gives an index from 1 to 11. For example, nextInt
			// returning 0 gives rs[1] (red1), and returning 10 gives rs[11] (red11).
			k1.setImageResource(rs[random.nextInt(11)+1]);
			k2.setImageResource(rs[random.nextInt(11)+1]);
			k3.setImageResource(rs[random.nextInt(11)+1]);
			k4.setImageResource(rs[random.nextInt(11)+1]);
			k5.setImageResource(rs[random.nextInt(11)+1]);
			// k6 to k19 use nextInt(9), which gives an index from 0 to 8. For example, 0 gives
			// rs[0] (red0) and 8 gives rs[8] (red8); indices 9 to 11 are never picked for these
			// views.
			k6.setImageResource(rs[random.nextInt(9)]);
			k7.setImageResource(rs[random.nextInt(9)]);
			k8.setImageResource(rs[random.nextInt(9)]);
			k9.setImageResource(rs[random.nextInt(9)]);
			k10.setImageResource(rs[random.nextInt(9)]);
			k11.setImageResource(rs[random.nextInt(9)]);
			k12.setImageResource(rs[random.nextInt(9)]);
			k13.setImageResource(rs[random.nextInt(9)]);
			k14.setImageResource(rs[random.nextInt(9)]);
			k15.setImageResource(rs[random.nextInt(9)]);
			k16.setImageResource(rs[random.nextInt(9)]);
			k17.setImageResource(rs[random.nextInt(9)]);
			k18.setImageResource(rs[random.nextInt(9)]);
			k19.setImageResource(rs[random.nextInt(9)]);
			
			// begin is switched off before the animations start, so taps cannot start a second
			// draw until the Runnable switches it back on. The text is set on every tap but only
			// changes on the first.
			begin.setClickable(false);
			begin.setText("重新模拟");
			// The cast needs the layout to give each cover an AnimationDrawable as its image,
			// otherwise it throws ClassCastException. The reference is final so the Runnable below
			// can capture it.
			final AnimationDrawable animationDrawable = (AnimationDrawable) back1.getDrawable();
			animationDrawable.start();
			
			final AnimationDrawable animationDrawable2 = (AnimationDrawable) back2.getDrawable();
			animationDrawable2.start();
			
			final AnimationDrawable animationDrawable3 = (AnimationDrawable) back3.getDrawable();
			animationDrawable3.start();
			
			final AnimationDrawable animationDrawable4 = (AnimationDrawable) back4.getDrawable();
			animationDrawable4.start();
			
			final AnimationDrawable animationDrawable5 = (AnimationDrawable) back5.getDrawable();
			animationDrawable5.start();
			
			final AnimationDrawable animationDrawable6 = (AnimationDrawable) back6.getDrawable();
			animationDrawable6.start();
			
			final AnimationDrawable animationDrawable7 = (AnimationDrawable) back7.getDrawable();
			animationDrawable7.start();
			
			final AnimationDrawable animationDrawable8 = (AnimationDrawable) back8.getDrawable();
			animationDrawable8.start();
			
			final AnimationDrawable animationDrawable9 = (AnimationDrawable) back9.getDrawable();
			animationDrawable9.start();
			
			final AnimationDrawable animationDrawable10 = (AnimationDrawable) back10.getDrawable();
			animationDrawable10.start();
			
			final AnimationDrawable animationDrawable11 = (AnimationDrawable) back11.getDrawable();
			animationDrawable11.start();
			
			final AnimationDrawable animationDrawable12 = (AnimationDrawable) back12.getDrawable();
			animationDrawable12.start();
			
			final AnimationDrawable animationDrawable13 = (AnimationDrawable) back13.getDrawable();
			animationDrawable13.start();
			
			final AnimationDrawable animationDrawable14 = (AnimationDrawable) back14.getDrawable();
			animationDrawable14.start();
			
			final AnimationDrawable animationDrawable15 = (AnimationDrawable) back15.getDrawable();
			animationDrawable15.start();
			
			final AnimationDrawable animationDrawable16 = (AnimationDrawable) back16.getDrawable();
			animationDrawable16.start();
			
			final AnimationDrawable animationDrawable17 = (AnimationDrawable) back17.getDrawable();
			animationDrawable17.start();
			
			final AnimationDrawable animationDrawable18 = (AnimationDrawable) back18.getDrawable();
			animationDrawable18.start();
			
			final AnimationDrawable animationDrawable19 = (AnimationDrawable) back19.getDrawable();
			animationDrawable19.start();
			
			// new Handler() binds to the Looper of the calling thread. onClick runs on the main
			// thread, so the Runnable also runs there and can safely change the views.
			Handler handler = new Handler();  
	        Runnable runnable = new Runnable() {
	            @Override
	            public void run() {
	            	// The reveal reverses the start of onClick: it stops every cover's animation,
	            	// hides the covers, then shows the results.
	            	animationDrawable.stop();
	    			animationDrawable2.stop();
	    			animationDrawable3.stop();
	    			animationDrawable4.stop();
	    			animationDrawable5.stop();
	    			animationDrawable6.stop();
	    			animationDrawable7.stop();
	    			animationDrawable8.stop();
	    			animationDrawable9.stop();
	    			animationDrawable10.stop();
	    			animationDrawable11.stop();
	    			animationDrawable12.stop();
	    			animationDrawable13.stop();
	    			animationDrawable14.stop();
	    			animationDrawable15.stop();
	    			animationDrawable16.stop();
	    			animationDrawable17.stop();
	    			animationDrawable18.stop();
	    			animationDrawable19.stop();
	    			back1.setVisibility(View.GONE);
	    			back2.setVisibility(View.GONE);
	    			back3.setVisibility(View.GONE);
	    			back4.setVisibility(View.GONE);
	    			back5.setVisibility(View.GONE);
	    			back6.setVisibility(View.GONE);
	    			back7.setVisibility(View.GONE);
	    			back8.setVisibility(View.GONE);
	    			back9.setVisibility(View.GONE);
	    			back10.setVisibility(View.GONE);
	    			back11.setVisibility(View.GONE);
	    			back12.setVisibility(View.GONE);
	    			back13.setVisibility(View.GONE);
	    			back14.setVisibility(View.GONE);
	    			back15.setVisibility(View.GONE);
	    			back16.setVisibility(View.GONE);
	    			back17.setVisibility(View.GONE);
	    			back18.setVisibility(View.GONE);
	    			back19.setVisibility(View.GONE);
	    			k1.setVisibility(View.VISIBLE);
	    			k2.setVisibility(View.VISIBLE);
	    			k3.setVisibility(View.VISIBLE);
	    			k4.setVisibility(View.VISIBLE);
	    			k5.setVisibility(View.VISIBLE);
	    			k6.setVisibility(View.VISIBLE);
	    			k7.setVisibility(View.VISIBLE);
	    			k8.setVisibility(View.VISIBLE);
	    			k9.setVisibility(View.VISIBLE);
	    			k10.setVisibility(View.VISIBLE);
	    			k11.setVisibility(View.VISIBLE);
	    			k12.setVisibility(View.VISIBLE);
	    			k13.setVisibility(View.VISIBLE);
	    			k14.setVisibility(View.VISIBLE);
	    			k15.setVisibility(View.VISIBLE);
	    			k16.setVisibility(View.VISIBLE);
	    			k17.setVisibility(View.VISIBLE);
	    			k18.setVisibility(View.VISIBLE);
	    			k19.setVisibility(View.VISIBLE);
	    			// begin is re-enabled only after the reveal, ending the lock set by
	    			// setClickable(false).
	    			begin.setClickable(true);
	            }
	        };
	        // The 1000 ms delay sets how long the covers animate before the results appear.
	        handler.postDelayed(runnable, 1000);
			break;
		}
	}
}
