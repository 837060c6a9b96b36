package com.bf.zuqiubifen360.views.cp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView whose scrolling is copied to another view (the title row and the content
 * of the trend chart follow each other).
 */
public class MySyncHorizontalScrollView extends HorizontalScrollView {
    private View mSyncView;

    public MySyncHorizontalScrollView(Context context) {
        super(context);
    }

    public MySyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmSyncView(View syncView) {
        mSyncView = syncView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSyncView != null && mSyncView.getScrollX() != l) {
            mSyncView.scrollTo(l, t);
        }
    }
}
