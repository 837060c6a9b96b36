/*
 * Popup windows that list a Vector of strings and report the tapped entry's text to an
 * OnItemClickLis. bindLayout and bindLayout2 build the same list on different layouts, and only
 * the second captures a label TextView for setLayout2Label. The item-click listener must be set
 * before the popup is shown, because clicks call it directly.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

import java.util.Vector;

public class PopControl extends PopupWindow {

	private TextView tvLabel;
	private LayoutInflater inflater;
	private Context context;

	public PopControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Each constructor keeps the inflater and context that the bind methods use to build the
		// content.
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public PopControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public PopControl(Context context) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}

	// 绑定布局
	public void bindLayout(final Vector<String> strSeason) {

		// Inflated with no parent; the popup's own width and height, set below, size it instead of
		// parent layout params.
		View view = inflater.inflate(R.layout.aicaibf_pop_season, null);

		ListView seasonContainer = (ListView) view
				.findViewById(R.id.linearSeasonContainer);

		// 数据适配器
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.aicaibf_pop_season_item, R.id.tvSeasonItem,
				strSeason);
		// The adapter shows the Vector passed in, so a click position indexes the same entries the
		// list shows.
		seasonContainer.setAdapter(adapter);
		seasonContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener receives the tapped entry's text rather than its index, e.g.
				// position 2 of {"A","B","C"} yields "C".
				onItemClickLis.onItemClick(strSeason.get(position));
			}
		});

		setContentView(view);

		// An empty BitmapDrawable gives the popup a non-null background, and focusable lets it
		// take key and touch focus while open.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void bindLayout2(final Vector<String> strSeason) {

		View view = inflater.inflate(R.layout.aicaibf_pop_season2, null);
		// The label is only looked up here, so setLayout2Label works only after bindLayout2 has
		// run.
		tvLabel = (TextView) view.findViewById(R.id.tvChoiceLabel);
		ListView seasonContainer = (ListView) view
				.findViewById(R.id.linearSeasonContainer);

		// 数据适配器
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.aicaibf_pop_season_item, R.id.tvSeasonItem,
				strSeason);
		seasonContainer.setAdapter(adapter);
		seasonContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				onItemClickLis.onItemClick(strSeason.get(position));
			}
		});

		setContentView(view);

		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	public void setLayout2Label(String label) {
		tvLabel.setText(label);
	}

	/**
	 * Shared by both layouts; whichever bind method ran last reports taps through this one
	 * listener.
	 */
	private OnItemClickLis onItemClickLis;

	public interface OnItemClickLis {
		public void onItemClick(String position);
	}

	public void setOnItemClickLis(OnItemClickLis onItemClickLis) {
		this.onItemClickLis = onItemClickLis;
	}
}
