/*
 * Shows league names as buttons. Tapping a button passes that league's name and type to
 * ActManage.fromFilter and then finishes the hosting activity. setList must be called before the
 * adapter is used, because getCount reads the list directly.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alrevik.k3xiaomi.data.score.LeagueNameListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.msftiygiy.utfu.R;

import java.util.ArrayList;

/**
 * 联赛名称列表的适配器
 */
public class SearchGVAdapter extends BaseAdapter {

    private ArrayList<LeagueNameListBean.LeagueBean> list;
    private Activity context;

    public void setList(ArrayList<LeagueNameListBean.LeagueBean> list) {
        this.list = list;
    }

    public ArrayList<LeagueNameListBean.LeagueBean> getList() {
        return list;
    }

    public SearchGVAdapter(Activity context) {

        this.context = context;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_search_listitem_btn, null);
        }
        // Looked up on every bind, since recycled rows carry no holder.
        Button button = (Button) convertView.findViewById(R.id.search_listitem_button);

        button.setText(list.get(position).getLeagueName());

        // The final copy lets the listener read the league for this row when it is tapped.
        final int pos = position;

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads name and type at click time, so it uses whatever list is set when the tap
                // happens; finish then closes this screen.
                ActManage.fromFilter(context,7,list.get(pos).getLeagueName(),list.get(pos).getLeagueType());
                context.finish();

            }
        });
        return convertView;
    }


}
