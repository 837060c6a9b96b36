/*
 * Supplies a fixed list of views to a ViewPager and also listens to that pager. It keeps a row of
 * indicator dots in the activity's bottomIndex layout in step with the selected page. The
 * constructor draws the dots once, and each page selection records the index, publishes it to
 * Global.PAGENUMHOW and redraws the dots. Scroll-state changes are tracked so that when the pager
 * goes idle on the last page with no settling since the last drag, GuideIF.gotoPage is called.
 * Both effects depend on the adapter being registered as the pager's page-change listener.
 */
package com.bf.zuqiubifen360.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.UiTool;

import java.util.List;

public class MainPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * 界面列表
     */
    private List<View> mListViews;

    /**
     * Cleared when a drag starts and set again on settling or idle, so it is false only between a
     * drag and an idle with no settling in between.
     */
    private boolean flag1;

    private Context mContext;

    private ViewPager viewPager;

    /**
     * 轮播图的页数
     */
    private int pageNum;

    /**
     * 当前轮播图的页码
     */
    private int currentItem = 0;

    public void setTypeFlag(final int flag) {
        this.flag = flag;
    }

    private int flag = 0;

    /**
     * The context must be an Activity whose layout contains bottomIndex, because initBottomBar
     * casts it and looks that view up immediately.
     */
    public MainPagerAdapter(final Context mContext, final List<View> mListViews, final int pageNum,final ViewPager viewPager,final GuideIF guideIf) {
        this.mContext = mContext;
        this.mListViews = mListViews;
        this.pageNum = pageNum;
        this.viewPager = viewPager;
        this.guideIf =  guideIf;
        initBottomBar();
    }

    /**
     * 轮播图小圆点和一些其他的设置
     */
    @SuppressLint("ResourceAsColor")
    private void initBottomBar() {

        // An empty page list leaves the bar untouched. A single page shows the bar but no dots.
        if (mListViews.size() != 0) {
            /*
             * 设置bottomBar部分
             */
            final LinearLayout bottomIndex = (LinearLayout) ((Activity) mContext).findViewById(R.id.bottomIndex);
            bottomIndex.setVisibility(View.VISIBLE);
            bottomIndex.setBackgroundResource(R.color.touming);
            // Removes the old dots first, so each redraw from onPageSelected replaces them instead
            // of appending to them.
            bottomIndex.removeAllViews();
            /*
             * 多于一页时设置小圆点导航
             */
            if (mListViews.size() > 1) {

                // The dot count comes from pageNum, not from the size of the view list, so the two
                // are expected to match.
                for (int i = 0; i < pageNum; i++) {
                    final ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(40, 40));
                    imageView.setPadding(UiTool.dpToPx(5), UiTool.dpToPx(5), UiTool.dpToPx(5),
                            UiTool.dpToPx(5));
                    // Only the dot whose index equals currentItem gets the highlighted image, and
                    // all others get the plain one.
                    if (this.currentItem == i) {
                        imageView.setImageResource(R.mipmap.feature_point_cur);
                    } else {
                        imageView.setImageResource(R.mipmap.feature_point);
                    }
                    // These parameters replace the 40x40 ones set above when the view is added.
                    // Each dot ends up 15dp square, and with 5dp padding on every side only 5dp is
                    // left for the image.
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiTool.dpToPx(15),
                            UiTool.dpToPx(15));
                    lp.gravity = Gravity.CENTER;
                    bottomIndex.addView(imageView, lp);
                }
            }
        }
    }

    /**
     * Pages are never removed from the pager here, so every page stays attached once it has been
     * shown.
     */
    @Override
    public void destroyItem(final View arg0, final int arg1, final Object arg2) {

    }

    @Override
    public void finishUpdate(final View arg0) {
    }

    @Override
    public int getCount() {
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public Object instantiateItem(final View arg0, final int arg1) {

        // The view is inserted at child index 0. addView throws if the view already has a parent,
        // and pages are never detached, so the exception is caught and the same view is still
        // returned.
        try {
            ((ViewPager) arg0).addView(mListViews.get(arg1), 0);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return mListViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(final View arg0, final Object arg1) {
        // Each page object is the view itself, as returned by instantiateItem.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(final Parcelable arg0, final ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(final View arg0) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // 0, 1 and 2 are the ViewPager idle, dragging and settling states.
        switch (state) {
            case 0:// 什么都没做
                // If a drag ends back on the last page without settling, for example when pulling
                // past the final page, the guide callback is asked to move on. With pageNum 3 this
                // fires only when currentItem is 2.
                if (currentItem == pageNum - 1 && !flag1) {
                    guideIf.gotoPage();
                }


                // Set on every idle, so repeated idle reports do not call gotoPage again until a
                // new drag starts.
                flag1 = true;
                break;
            case 1:// 正在滑动
                flag1 = false;
                break;
            case 2:// 正在自动滑到目标页
                flag1 = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

    }

    @Override
    public void onPageSelected(final int arg0) {
        currentItem = arg0;
        // The selected index is also stored in a shared static for code outside this adapter.
        Global.PAGENUMHOW = currentItem;
        viewPager.setCurrentItem(arg0);
        // Redraws every dot so that the highlight follows the new currentItem.
        initBottomBar();
    }

    /**
     * Set only by the constructor and called from onPageScrollStateChanged, so a null guideIf
     * fails there.
     */
    GuideIF guideIf;
    public interface GuideIF {
        public void gotoPage();
    }

}
