/*
 * A LinearLayout title bar that one of three bind methods fills. Each inflates a different header
 * layout, appends it to this bar and keeps its child views in public fields for callers to wire
 * up. Only bindBackView attaches a click handler, making back finish the given Activity.
 * setTitleTxt and changeJiaImg rely on fields that a bind call sets.
 */
package com.cysabex.sdk.ui.control;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;

public class TitleControl extends LinearLayout{
	private Context context;
	/**
	 * These stay null until a bind method that looks them up has run.
	 */
	public View btnRight,btnBack,waifaView;
	public TextView titleTxt,nextTxt,filterTxt,jianTxt,curTxt;
	public TitleControl(Context context) {
		super(context);
		this.context=context;
	}

    public TitleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    
    /**
     * titleTxt is set only by bindBetTitleView and bindSfcTitleView, so calling this after
     * bindBackView alone throws NullPointerException.
     */
    public void setTitleTxt(String title){
    	titleTxt.setText(title);
    }
    
    /**
     * The title goes straight onto the inflated view and is not kept in titleTxt. The right button
     * is stored but left without a listener.
     */
    public void bindBackView(String title,final Activity activity){
    	LayoutInflater inflater = LayoutInflater.from(context);
    	View view=inflater.inflate(MResource
    			.getId(context, "layout", "aicaisdk_ctl_title"), null);
    	((TextView)view.findViewById(MResource
    			.getId(context, "id", "titleTxt"))).setText(title);
    	btnBack=view.findViewById(MResource.getId(context, "id", "backTxt"));
    	btnRight=view.findViewById(MResource.getId(context, "id", "rightTxt"));
    	// Every bind call appends another header, so binding twice stacks two bars.
    	addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
    	
    	btnBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
    }
    
    public void bindBetTitleView(String lotId,String title){
    	LayoutInflater inflater = LayoutInflater.from(context);
    	View view;
    	view=inflater.inflate(MResource
    			.getId(context, "layout", "aicaisdk_ctl_title_bet"), null);
		waifaView=view.findViewById(MResource.getId(context, "id", "waifaView"));
		titleTxt=((TextView) view.findViewById(MResource.getId(context, "id", "titleTxt")));
		titleTxt.setText(title);
		jianTxt=(TextView) view.findViewById(MResource.getId(context, "id", "jianTxt"));
		// The back button here gets no listener, so callers must handle it.
		btnBack=view.findViewById(MResource.getId(context, "id", "backTxt"));
		filterTxt=((TextView) view.findViewById(MResource.getId(context, "id", "filterTxt")));
    	// A null lotId simply fails the equals check, and INVISIBLE keeps the filter's space in
    	// the bar.
    	if(CommonConfig.LC.equals(lotId)){
			filterTxt.setVisibility(View.INVISIBLE);
		}
    	addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * curTxt and nextTxt are exposed without listeners.
     */
    public void bindSfcTitleView(String title){
    	LayoutInflater inflater = LayoutInflater.from(context);
    	View view=inflater.inflate(MResource
    			.getId(context, "layout", "aicaisdk_ctl_title_sfc"), null);
    	titleTxt=((TextView) view.findViewById(MResource.getId(context, "id", "titleTxt")));
		titleTxt.setText(title);
		btnBack=view.findViewById(MResource.getId(context, "id", "backTxt"));
		curTxt=((TextView) view.findViewById(MResource.getId(context, "id", "curTxt")));
    	nextTxt=((TextView) view.findViewById(MResource.getId(context, "id", "nextTxt")));
    	addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * This does nothing unless bindBetTitleView has set jianTxt. true selects the xia drawable and
     * false the shang one.
     */
    public void changeJiaImg(boolean isXia){
		if(jianTxt!=null){
			if(isXia){
				jianTxt.setBackgroundResource(MResource.getId(context, "drawable", "aicaisdk_jian_xia"));
			}else{
				jianTxt.setBackgroundResource(MResource.getId(context, "drawable", "aicaisdk_jian_shang"));
			}
		}
	}
}
