/*
 * Runs a simulated lottery-ball draw on a single screen. findViews builds two tables of image
 * resource ids by looking up the names red1..red35 and blue1..blue16, binds fourteen result slots
 * (k1..k14) and fourteen overlay slots (back1..back14), and hides the overlays. Each click on the
 * begin button picks new ball images for every result slot. It then hides the results and plays
 * the overlay animations. After 1000 ms a posted task stops the animations, swaps the visibility
 * back and re-enables the button. The id tables are filled in findViews and only read in onClick,
 * so binding must come before any click.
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
import com.velteren.logic.RandomNumberGen;

import java.util.Random;

/**
 * 模拟双色球界面
 */
public class MonissqFragment extends BaseFragment {
	/**
	 * Root of the inflated layout; findViews reads this field rather than its parameter, so it
	 * must be assigned before findViews runs.
	 */
	private View view;

	/**
	 * The order of steps matters: inflate first, then bind the views, then attach listeners, since
	 * addAction dereferences the begin button that findViews sets.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_ssq, container, false);
		findViews(view);
		addAction();
		return view;
	}

	/**
	 * Each k slot shows one ball result, and its back slot is the animated overlay that stands in
	 * for it while a draw is running.
	 */
	private ImageView k1, k2, k3, k4, k5, k6, k7, k8, k9, k10, k11, k12, k13,
			k14, back1, back2, back3, back4, back5, back6, back7, back8, back9,
			back10, back11, back12, back13, back14;
	private Button begin;

	@Override
	public void findViews(View v) {
		// Slot i-1 holds the id for the name "red" + i, so redIds[0] is red1 and redIds[34] is
		// red35; a name with no matching resource leaves 0 in its slot.
		int[] ids = new int[35];
		for (int i = 1; i <= 35; i++) {
			int id = getResources().getIdentifier("red" + i, "mipmap",
					getActivity().getPackageName());
			ids[i - 1] = id;
		}
		redIds = ids;
		int[] idsblues = new int[16];
		for (int i = 1; i <= 16; i++) {
			int id = getResources().getIdentifier("blue" + i, "mipmap",
					getActivity().getPackageName());
			idsblues[i - 1] = id;
		}
		blueIds = idsblues;
		// Looks up children through the field view, not the parameter, so the two must refer to
		// the same root.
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

		// Overlays start hidden so only the result slots show until the first draw.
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
	}

	/**
	 * The fragment itself is registered as the listener, so taps on begin reach onClick below.
	 */
	@Override
	public void addAction() {
		begin.setOnClickListener(this);
	}

	/**
	 * Indexed by ball number minus one and replaced wholesale in findViews; until then every entry
	 * is 0.
	 */
	private int[] redIds = new int[35];

	private int[] blueIds = new int[16];

	@Override
	public void onClick(View v) {
		// Only the begin button is handled; clicks from any other view fall through and do
		// nothing.
		switch (v.getId()) {
		case R.id.begin:
			// Results are hidden and the overlays shown before the new images are set, so the user
			// sees the animation rather than the new balls while the draw runs.
			k1.setVisibility(View.GONE);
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

			back1.setVisibility(View.VISIBLE);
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

			// Within each row the balls are drawn without replacement, so no number repeats in
			// a row.
			Random random = new Random();
			// The generator returns numbers as strings, which are parsed back to ints and used
			// directly as table indices.
			RandomNumberGen gen = new RandomNumberGen();
			// Indices 0..32, so only red1..red33 can appear here.
			String[] reds1 = gen.randomNumInInterval(0, 32, 6, false, "0");
			// For example, a drawn "4" selects redIds[4], which is the red5 image.
			k1.setImageResource(redIds[Integer.parseInt(reds1[0])]);
			k2.setImageResource(redIds[Integer.parseInt(reds1[1])]);
			k3.setImageResource(redIds[Integer.parseInt(reds1[2])]);
			k4.setImageResource(redIds[Integer.parseInt(reds1[3])]);
			k5.setImageResource(redIds[Integer.parseInt(reds1[4])]);
			k6.setImageResource(redIds[Integer.parseInt(reds1[5])]);
			// The blue ball for this row comes from java.util.Random instead: nextInt(16) yields
			// 0..15, so any of blue1..blue16 can show, chosen independently of the reds.
			k7.setImageResource(blueIds[random.nextInt(16)]);

			// Indices 0..34, covering red1..red35.
			String[] reds2 = gen.randomNumInInterval(0, 34, 5, false, "0");
			// This row is generated by a separate call, so its numbers may repeat numbers from the
			// first row.
			k8.setImageResource(redIds[Integer.parseInt(reds2[0])]);
			k9.setImageResource(redIds[Integer.parseInt(reds2[1])]);
			k10.setImageResource(redIds[Integer.parseInt(reds2[2])]);
			k11.setImageResource(redIds[Integer.parseInt(reds2[3])]);
			k12.setImageResource(redIds[Integer.parseInt(reds2[4])]);
			// Indices 0..11, so only blue1..blue12 can appear here.
			String[] blues2 = gen.randomNumInInterval(0, 11, 2, false, "0");
			k13.setImageResource(blueIds[Integer.parseInt(blues2[0])]);
			k14.setImageResource(blueIds[Integer.parseInt(blues2[1])]);
			// Disabling the button stops a second draw from starting while the 1000 ms animation
			// is still running.
			begin.setClickable(false);
			begin.setText("重新模拟");
			// The cast relies on each overlay's layout drawable being an AnimationDrawable, and
			// fails with ClassCastException otherwise; the variables are final so the delayed task
			// can capture them.
			final AnimationDrawable animationDrawable = (AnimationDrawable) back1
					.getDrawable();
			animationDrawable.start();
			final AnimationDrawable animationDrawable2 = (AnimationDrawable) back2
					.getDrawable();
			animationDrawable2.start();
			final AnimationDrawable animationDrawable3 = (AnimationDrawable) back3
					.getDrawable();
			animationDrawable3.start();
			final AnimationDrawable animationDrawable4 = (AnimationDrawable) back4
					.getDrawable();
			animationDrawable4.start();
			final AnimationDrawable animationDrawable5 = (AnimationDrawable) back5
					.getDrawable();
			animationDrawable5.start();
			final AnimationDrawable animationDrawable6 = (AnimationDrawable) back6
					.getDrawable();
			animationDrawable6.start();
			final AnimationDrawable animationDrawable7 = (AnimationDrawable) back7
					.getDrawable();
			animationDrawable7.start();
			final AnimationDrawable animationDrawable8 = (AnimationDrawable) back8
					.getDrawable();
			animationDrawable8.start();
			final AnimationDrawable animationDrawable9 = (AnimationDrawable) back9
					.getDrawable();
			animationDrawable9.start();
			final AnimationDrawable animationDrawable10 = (AnimationDrawable) back10
					.getDrawable();
			animationDrawable10.start();
			final AnimationDrawable animationDrawable11 = (AnimationDrawable) back11
					.getDrawable();
			animationDrawable11.start();
			final AnimationDrawable animationDrawable12 = (AnimationDrawable) back12
					.getDrawable();
			animationDrawable12.start();
			final AnimationDrawable animationDrawable13 = (AnimationDrawable) back13
					.getDrawable();
			animationDrawable13.start();
			final AnimationDrawable animationDrawable14 = (AnimationDrawable) back14
					.getDrawable();
			animationDrawable14.start();
			// onClick runs on the UI thread, so this Handler binds to the main looper and the task
			// below runs there after 1000 ms.
			new Handler().postDelayed(new Runnable() {
				public void run() {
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
					// The result images were already set before the delay, so revealing them here
					// shows the finished draw.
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
					// Only now can a new draw start.
					begin.setClickable(true);
				}
			}, 1000);
			break;
		}
	}

}
