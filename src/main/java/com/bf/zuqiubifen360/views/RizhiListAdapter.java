/*
 * Shows a job log list as numbered rows. Each row holds a 1-based index, a time formatted as
 * "yyyy-MM-dd HH:mm:ss" by StringTool, and the log content. Inflated rows are reused through a
 * ViewHolder kept in the view's tag.
 */
package com.bf.zuqiubifen360.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.bean.GetJobLogList;

import java.util.ArrayList;

public class RizhiListAdapter extends BaseAdapter {

    //数据源
    private ArrayList<GetJobLogList> lists;

    //上下文
    private Activity context = null;

    public RizhiListAdapter(final Activity context, final ArrayList<GetJobLogList> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read without a check.
        return lists.size();
    }

    @Override
    public Object getItem(final int i) {
        // Returns null for every position. Rows are read straight from the list in getView.
        return null;
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.listitem_work_rizhi, null);
            viewHolder = new ViewHolder();
            //将子布局的控件逐个绑定进来
            viewHolder.timeTv = (TextView) view.findViewById(R.id.timeTv);
            viewHolder.indexTv = (TextView) view.findViewById(R.id.indexTv);
            viewHolder.contentTv = (TextView) view.findViewById(R.id.contentTv);
            //ViewHolder跟这一个布局绑定起来
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据当前position值去绑定数据
        final GetJobLogList item = lists.get(position);
        // The number shown is the 1-based position, so the first row reads "1" whatever the item
        // holds.
        viewHolder.indexTv.setText("" + (position + 1));
        // The item's time is passed to StringTool with this pattern, so every row uses the same
        // format.
        viewHolder.timeTv.setText(StringTool.parseDateToString(item.time, "yyyy-MM-dd HH:mm:ss"));
        viewHolder.contentTv.setText(item.content);
        return view;
    }

    //定义一个内部类，来装载子布件里面的控件
    private class ViewHolder {
        public TextView timeTv;
        public TextView indexTv;
        public TextView contentTv;
    }
}
