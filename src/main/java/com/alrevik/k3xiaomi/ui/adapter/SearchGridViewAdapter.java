/*
 * Shows leagues as check boxes whose checked state is stored in each league bean, so the list
 * itself holds the selection. The bulk methods chooseAll, chooseNone and chooseVersa rewrite every
 * bean's flag and rebind the grid. getChooses turns the checked names into one string. setList
 * must come before the adapter is shown, because getCount does not guard against a null list.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alrevik.k3xiaomi.data.score.LeagueNameListBean;
import com.msftiygiy.utfu.R;

import java.util.ArrayList;

/**
 * 选择联赛页面中 GridView 的适配器
 */
public class SearchGridViewAdapter extends BaseAdapter {

    private ArrayList<LeagueNameListBean.LeagueBean> list;
    private Context context;

    public void setList(ArrayList<LeagueNameListBean.LeagueBean> list) {
        this.list = list;
    }

    public ArrayList<LeagueNameListBean.LeagueBean> getList() {
        return list;
    }

    public SearchGridViewAdapter(Context context) {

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

            convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_search_listitem, null);
        }

        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.search_listitem_checkbox);

        checkBox.setText(list.get(position).getLeagueName());
        // a recycled view still holds the listener of its previous position
        checkBox.setOnCheckedChangeListener(null);
        // The new listener is attached only after this call, so restoring the saved state does not
        // write back into any bean.
        checkBox.setChecked(list.get(position).isChecked());

        final int pos = position;

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A user toggle writes straight into the bean, which getChooses reads later.
                list.get(pos).setChecked(isChecked);
            }
        });

        return convertView;
    }

    /**
     * Skips silently when no list is set; the other two bulk methods reach the same result by
     * catching the exception instead.
     */
    public void chooseAll() {

        if (list != null) {

            for (LeagueNameListBean.LeagueBean league : list) {

                league.setChecked(true);
            }
            // Rebinding is what makes the visible check boxes follow the changed flags.
            notifyDataSetChanged();
        }
    }

    public void chooseNone() {

        try {
            for (LeagueNameListBean.LeagueBean league : list) {

                league.setChecked(false);
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Flips each flag, so with three leagues where only the first is checked, afterwards the
     * second and third are checked.
     */
    public void chooseVersa() {

        try {

            for (LeagueNameListBean.LeagueBean league : list) {

                if (league.isChecked()) {
                    league.setChecked(false);
                } else {
                    league.setChecked(true);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Each checked name is followed by "|", so checked leagues A and C give "A|C|". With nothing
     * checked, or with no list set, the result is an empty string.
     */
    public String getChooses() {
        StringBuffer leagueBuffer = new StringBuffer();

        try {

            for (LeagueNameListBean.LeagueBean league : list) {
                if (league.isChecked()) {
                    leagueBuffer.append(league.getLeagueName());
                    leagueBuffer.append("|");
                }
            }
        } catch (Exception e) {

        }
        return leagueBuffer.toString();
    }

}
