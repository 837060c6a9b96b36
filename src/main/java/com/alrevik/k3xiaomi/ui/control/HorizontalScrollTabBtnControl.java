/*
 * Builds a row of tab labels inside an inflated layout and keeps exactly one of them highlighted.
 * initView creates one TextView per column and sizes the tabs to share the parent width when they
 * fit. On each click it calls the caller's tabClick, then moves the highlight from preTv to the
 * clicked tab.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.msftiygiy.utfu.R;

/**
 * 可横向滚动的标签按钮栏
 */
public class HorizontalScrollTabBtnControl extends LinearLayout {

    public LayoutInflater layoutInflater;
    public LinearLayout    tabHorizontalScrollView;
    public TabBtnControlAdapter adapter;
    /**
     * Currently highlighted tab; initView sets it to the first tab and each click replaces it.
     */
    public TextView preTv;
    public Context     context;
    public interface HorizontalScrollTabClickable {
        void tabClick(int position);
    }
    
    
    public HorizontalScrollTabBtnControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HorizontalScrollTabBtnControl(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * tabNames needs at least numColumn entries, and numColumn must be above zero: with zero the
     * fit test passes and the division throws.
     */
    public void initView(final int numColumn, String[] tabNames, final HorizontalScrollTabClickable tabClick,int  parent_width) {
        // Clears any previous build so initView can be called again with new tabs.
        removeAllViews();

        View tabMainView = LayoutInflater.from(context).inflate(R.layout.aicaibf_horizontalscroll_tabbtn, null);

        tabHorizontalScrollView = (LinearLayout) tabMainView.findViewById(R.id.horizontalscrollTabbtn_gv);
       

        int item_width = 120;
        
        // Tabs are 120 wide unless all of them fit, in which case they share the width: a parent
        // of 600 with 4 tabs gives 480 ≤ 600, so each is 150; with 6 tabs, 720 > 600 and they stay
        // 120.
        if(item_width * numColumn <= parent_width){
        	item_width  = parent_width/ numColumn;
        }
        
        for (int i = 0; i < numColumn; i++) {
        	final int index =i;
            final TextView tv = new TextView(context);
            //宽度需要自己算   父控件的宽度除以item个数
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(item_width, LayoutParams.MATCH_PARENT);
            tv.setText(tabNames[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(layout);
            tv.setBackgroundResource(R.color.aicaibf_touming);
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.aicaibf_tab_bar_text_orange));
                tv.setBackgroundResource(R.color.aicaibf_tab_bar_light);
                preTv = tv;
            }else{
                tv.setTextColor(getResources().getColor(R.color.aicaibf_tab_bar_text_gray));
                tv.setBackgroundResource(R.color.aicaibf_touming);
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs first, and it also runs when the already selected tab is
                    // clicked again; then the old tab turns gray and this one orange.
                    tabClick.tabClick(index);
                    preTv.setTextColor(getResources().getColor(R.color.aicaibf_tab_bar_text_gray));
                    preTv.setBackgroundResource(R.color.aicaibf_touming);
                    tv.setTextColor(getResources().getColor(R.color.aicaibf_tab_bar_text_orange));
                    tv.setBackgroundResource(R.color.aicaibf_tab_bar_light);
                    preTv = tv;
                }
            });
            tabHorizontalScrollView.addView(tv);
        }
        addView(tabMainView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.FILL_PARENT));
    }

    

}
