/*
 * A reusable title bar that inflates one of several title layouts into itself and wires a back
 * button that finishes the given activity. The switch variants open a PopWindow grid under the
 * tapped title or switch text through TitleOnclickListener, filled by TitleAdapter, and report the
 * chosen index to a PopOnClick. A bind method must run before setTitleTxt or settnRightClick,
 * because those use the views it looks up. Each bind call appends another title view without
 * removing earlier ones.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 通用标题栏
 * 
 */
public class TitleControl extends LinearLayout
{
	public TextView jzSwitcTV; //竞彩切换
	public ImageView btnBack; //返回按钮
	public TextView txtTitle;//标题
	public ImageView btnRight;//右边按钮
	private Context context;
	
	public TitleControl(Context context)
	{
		super(context);
	}

	public TitleControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Sets the context every bind method inflates from; Android uses this constructor when the
		// control is inflated from XML.
		this.context = context;
	}
	
	public void setTitleTxt(String titleTxt)
	{
		// Requires a prior bind call, which assigns txtTitle.
		txtTitle.setText(titleTxt);
	}
	
	public void settnRightClick(View.OnClickListener onClickListener)
	{
		// Requires a prior bind call, which assigns btnRight.
		btnRight.setOnClickListener(onClickListener);
	}

	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public void bindView(String titleTxt,final Activity activity, boolean btnBackVisible, boolean btnRightVisible)
	{
		View titleView = LayoutInflater.from(context).inflate(R.layout.aicaibf_title, null);
		txtTitle = (TextView)titleView.findViewById(R.id.titTest);
		txtTitle.setText(titleTxt);
		btnBack = (ImageView)titleView.findViewById(R.id.titlebackbtn);
		btnRight = (ImageView)titleView.findViewById(R.id.titlebtnright);
		
		// Hidden buttons use GONE, so they take no space in the bar.
		btnBack.setVisibility(btnBackVisible?View.VISIBLE:View.GONE);
		btnRight.setVisibility(btnRightVisible?View.VISIBLE:View.GONE);
		
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				activity.finish();
			}
		});
	}
	
	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public void bindViewSwitch(String titleTxt,Activity activity, boolean isShowJcSwitchTV, String[] StringZLs, PopOnClick observerZL, PopOnClick observerBJZ)
	{
		View titleView = LayoutInflater.from(context).inflate(R.layout.aicaibf_title_switch, null);
		
		txtTitle = (TextView)titleView.findViewById(R.id.titTest);
		txtTitle.setText(titleTxt);
		// Tapping the title opens the large, 100 dp grid of StringZLs and reports the chosen index
		// to observerZL.
		txtTitle.setOnClickListener(new TitleOnclickListener(activity, new TitleAdapter<String>(activity, StringZLs),false,observerZL));
		
		jzSwitcTV = (TextView)titleView.findViewById(R.id.aicaibf_jzswitch_tv);
		jzSwitcTV.setVisibility(isShowJcSwitchTV?View.VISIBLE:View.GONE);
		
		btnRight = (ImageView)titleView.findViewById(R.id.titlebtnright);
		
		btnBack = (ImageView)titleView.findViewById(R.id.titlebackbtn);
		// The back button stays hidden in this variant, and the right button keeps whatever
		// visibility its layout gives it.
		btnBack.setVisibility(View.GONE);
		
		// Tapping the switch text opens the small, 80 dp grid of three fixed labels and reports
		// the index, 0 to 2, to observerBJZ.
		jzSwitcTV.setOnClickListener(new TitleOnclickListener(activity, new TitleAdapter<String>(activity, new String[]{"北单","竞足","足彩"}) ,true,observerBJZ));
		
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 点击弹出下拉菜单
	 */
	public class TitleOnclickListener implements View.OnClickListener
	{
		Activity activity;
		ArrayAdapter<String> adapter;
		boolean isSmall;
		PopOnClick observer;
		public TitleOnclickListener(Activity activity,ArrayAdapter<String> adapter,boolean isSmall,PopOnClick observer)
		{
			this.activity = activity;
			this.adapter = adapter;
			this.isSmall = isSmall;
			this.observer = observer;
		}
		@Override
		public void onClick(View v)
		{
			// A new popup is built on every tap, while the adapter and observer are reused from
			// construction.
			PopWindow popWindow = new PopWindow(activity);
			popWindow.bindZCLayout(adapter,isSmall, observer);
			// Anchored under the tapped view, so the grid drops from the title or switch text.
			popWindow.showAsDropDown(v);
		}
	}
	
	/**
	 * 下拉菜单适配器
	 */
	public class TitleAdapter<String> extends ArrayAdapter<String>
	{
		Context context;
		String[] titStrings;

		public TitleAdapter(Context context, String[] titStrings)
		{
			// The resource id 0 is never used to build rows, since getView inflates its own item
			// layout.
			super(context, 0, titStrings);
			this.context = context;
			this.titStrings = titStrings;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated for every position and convertView is not reused.
			View view = LayoutInflater.from(context).inflate(R.layout.aicaibf_pop_tit_switch_item, null);
			TextView textView = (TextView) view.findViewById(R.id.itemTV);
			textView.setText(this.titStrings[position].toString());
			return view;
		}
	}
	
	/**
	 * 通用标题栏
	 */
	public void bindViewSwitch(String titleTxt,final Activity activity, String[] StringZLs, boolean showBackBtn, boolean showRightBtn)
	{
		View titleView = LayoutInflater.from(context).inflate(R.layout.aicaibf_title_switch2, null);
		txtTitle = (TextView)titleView.findViewById(R.id.titTest);
		txtTitle.setText(titleTxt);
		btnBack = (ImageView)titleView.findViewById(R.id.titlebackbtn);
		// Back and right buttons are shown or removed, as GONE, according to the two flags.
		btnBack.setVisibility(showBackBtn?VISIBLE:GONE);
		
		btnRight = (ImageView)titleView.findViewById(R.id.titlebtnright);
		btnRight.setVisibility(showRightBtn?VISIBLE:GONE);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// In this variant the back button is the only wired control; it finishes the activity.
		btnBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				activity.finish();
			}
			
		});
	}
	
	
	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	public void bindViewSwitchBack(String titleTxt,final Activity activity, String[] StringZLs, PopOnClick observerZL)
	{
		View titleView = LayoutInflater.from(context).inflate(R.layout.aicaibf_title_switch, null);
		
		txtTitle = (TextView)titleView.findViewById(R.id.titTest);
		txtTitle.setText(titleTxt);
		// Same title drop-down as bindViewSwitch: the large grid of StringZLs, reporting to
		// observerZL.
		txtTitle.setOnClickListener(new TitleOnclickListener(activity, new TitleAdapter<String>(activity, StringZLs),false,observerZL));
		
		jzSwitcTV = (TextView)titleView.findViewById(R.id.aicaibf_jzswitch_tv);
		// Unlike bindViewSwitch, the switch text and the right button are hidden and the back
		// button is always shown.
		jzSwitcTV.setVisibility(View.GONE);
		
		btnBack = (ImageView)titleView.findViewById(R.id.titlebackbtn);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				activity.finish();
			}
		});
		
		btnRight = (ImageView)titleView.findViewById(R.id.titlebtnright);
		btnRight.setVisibility(View.GONE);
		
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	
	public void bindView2(String titleTxt,final Activity activity, boolean btnBackVisible, boolean btnRightVisible)
	{
		// Same wiring as bindView but inflates the aicaibf_title2 layout.
		View titleView = LayoutInflater.from(context).inflate(R.layout.aicaibf_title2, null);
		txtTitle = (TextView)titleView.findViewById(R.id.titTest);
		txtTitle.setText(titleTxt);
		btnBack = (ImageView)titleView.findViewById(R.id.titlebackbtn);
		btnRight = (ImageView)titleView.findViewById(R.id.titlebtnright);
		
		btnBack.setVisibility(btnBackVisible?View.VISIBLE:View.GONE);
		btnRight.setVisibility(btnRightVisible?View.VISIBLE:View.GONE);
		
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				activity.finish();
			}
		});
	}

}
