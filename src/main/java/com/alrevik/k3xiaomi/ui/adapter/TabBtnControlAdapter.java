/*
 * Draws a row of tab buttons in a GridView and tracks the selected index in xzIndex. Selected and
 * unselected colours come from the public resource-id fields. A tap on the selected tab reports
 * sameClick. A tap on another tab recolours the old and new cells in place, reports tabClick with
 * the old and new indices, and then stores the new index. setPos changes the selection without any
 * callback and rebinds every cell.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * TabBtn的Adapter
 */
public class TabBtnControlAdapter extends BaseAdapter {

    public Context context;

    public LayoutInflater inflater;
    /**
     * Position of the selected tab, used both when binding and to find the cell to recolour on a
     * tap.
     */
    public int xzIndex = 0; // 默认选中状态
    public int wxzTextIndexID = R.color.aicaibf_tab_bar_text_gray; // 默认未选中字体颜色ID
    public int xzTextIndexID = R.color.aicaibf_tab_bar_text_orange; // 默认选中字体颜色ID
    public int xzBgColorID = R.color.aicaibf_tab_bar_light; // 默认选中背景颜色
    public int wxzBgColorID = R.color.aicaibf_tab_bar_deep; // 默认未选中背景颜色

    public String[] tabNames;
    public GridView gridView;

    public TabClickable tabClick;
    public int custom = -1;

    /**
     * tabClick receives the previous and the new index; sameClick receives the index of the tab
     * that was already selected.
     */
    public interface TabClickable {

        public void tabClick(int unSelectIndex, int selectIndex);

        public void sameClick(int index);
    }

    public TabBtnControlAdapter(Context context, String[] tabNames,
                                GridView gridView,
                                TabClickable tabClick) {
        inflater = LayoutInflater.from(context);
        this.tabNames = tabNames;
        this.context = context;
        this.gridView = gridView;
        this.tabClick = tabClick;
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is just its position, since a tab is only a name in tabNames.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinding recolours every cell from the new index, but neither callback fires.
     */
    public void setPos(int clickPos) {
        this.xzIndex = clickPos;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so every bind builds a fresh cell.
        convertView = inflater.inflate(R.layout.aicaibf_tabbtn_item, null);

        LinearLayout btnLayout = (LinearLayout) convertView.findViewById(R.id.tabbtn_item_view);
        final TextView btn = (TextView) convertView.findViewById(R.id.tabbtn_item_tv);
        btn.setText(tabNames[position]);

        if (position == xzIndex) {
            btn.setTextColor(context.getResources().getColor(xzTextIndexID));
            btnLayout.setBackgroundColor(context.getResources().getColor(xzBgColorID));
        } else {
            btn.setTextColor(context.getResources().getColor(wxzTextIndexID));
            btnLayout.setBackgroundColor(context.getResources().getColor(wxzBgColorID));
        }

        final int clickPos = position;

        btn.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clickPos == xzIndex) {
                            tabClick.sameClick(xzIndex);
                        } else {
                            // getChildAt counts the grid's current children, so this matches tab
                            // positions only while the first tab is the first child.
                            TextView btntViewPre = (TextView) gridView.getChildAt(xzIndex).findViewById(R.id.tabbtn_item_tv);
                            LinearLayout btnPre = (LinearLayout) gridView.getChildAt(xzIndex).findViewById(R.id.tabbtn_item_view);
                            btntViewPre.setTextColor(context.getResources().getColor(wxzTextIndexID));
                            btnPre.setBackgroundColor(context.getResources().getColor(wxzBgColorID));

                            TextView tViewbtn = (TextView) gridView.getChildAt(clickPos).findViewById(R.id.tabbtn_item_tv);
                            LinearLayout btn = (LinearLayout) gridView.getChildAt(clickPos).findViewById(R.id.tabbtn_item_view);
                            btn.setBackgroundColor(context.getResources().getColor(xzBgColorID));
                            tViewbtn.setTextColor(context.getResources().getColor(xzTextIndexID));
                            // The callback runs before xzIndex is updated, so inside it xzIndex
                            // still holds the old selection.
                            tabClick.tabClick(xzIndex, clickPos);
                            xzIndex = clickPos;
                        }
                    }
                });
        return convertView;
    }

}
