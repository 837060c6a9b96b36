/*
 * Shows a list of matches in which each match row has 54 tappable cells, one per key in
 * AllJczqhtstring, each labeled with that key's sp value from the match bean. onCreate resolves
 * the 54 cell ids in the same order as the key array and then installs ListAdapter. Its getView
 * builds each row, connects the cells to the inherited recordSelect, and connects two buttons that
 * expand or collapse the row's sp panel. The inherited selectMatchs map, keyed by publish time
 * plus match number, decides which cells are tinted as selected. Together with the panel's
 * visibility, it also picks one of four arrow drawables. Entries that are not MatchBean rows are
 * drawn by the inherited getEndDateView.
 */
package com.cysabex.sdk.ui.bet.jczq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

public class AicaisdkJczqHtUI extends AicaisdkSubJjcUI {
    /**
     * Index i here pairs with index i of jczqViewIds set in onCreate, so both arrays hold 54
     * entries in matching order; reordering or adding a key without the matching id makes a cell
     * show and record another key's value.
     */
    public static String[] AllJczqhtstring = {"spf_3", "spf_1", "spf_0", "rqspf_3", "rqspf_1", "rqspf_0", "dcbf_10", "dcbf_20", "dcbf_21", "dcbf_30", "dcbf_31", "dcbf_32", "dcbf_40", "dcbf_41", "dcbf_42", "dcbf_50", "dcbf_51", "dcbf_52", "dcbf_90", "dcbf_00", "dcbf_11", "dcbf_22", "dcbf_33", "dcbf_99", "dcbf_01", "dcbf_02", "dcbf_12", "dcbf_03", "dcbf_13", "dcbf_23", "dcbf_04", "dcbf_14", "dcbf_24", "dcbf_05", "dcbf_15", "dcbf_25", "dcbf_09", "zjq_0", "zjq_1", "zjq_2", "zjq_3", "zjq_4", "zjq_5", "zjq_6", "zjq_7", "bqc_33", "bqc_31", "bqc_30", "bqc_13", "bqc_11", "bqc_10", "bqc_03", "bqc_01", "bqc_00"};
    public int[] jczqViewIds;
    /**
     * Shared outer field: each getView call replaces it with the cells of the row it just
     * inflated, so it refers only to the most recently built row.
     */
    public LinearLayout[] jczqViews;
    /**
     * Equals the length of AllJczqhtstring and jczqViewIds; getView sizes jczqViews and runs its
     * tint loop with the literal 54 rather than this field.
     */
    public int jczqViewLen = 54;
    public Vector<String> selectWins = new Vector<>();
    public Vector<String> selectPings = new Vector<>();
    public Vector<String> selectLosts = new Vector<>();
    /**
     * Field initializers run top to bottom, so this array holds the three Vector instances created
     * just above rather than nulls.
     */
    public Vector[] vectors = {this.selectWins, this.selectPings, this.selectLosts};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAll();
        // initAll runs before the ids are resolved and before the adapter is set, and jczqViewIds
        // must exist before the list first asks getView for a row, because getView loops over its
        // length.
        this.jczqViewIds = new int[]{MResource.getId(this.context, "id", "item_sheng"), MResource.getId(this.context, "id", "item_ping"), MResource.getId(this.context, "id", "item_fu"), MResource.getId(this.context, "id", "item_rq_sheng"), MResource.getId(this.context, "id", "item_rq_ping"), MResource.getId(this.context, "id", "item_rq_fu"), MResource.getId(this.context, "id", "win1"), MResource.getId(this.context, "id", "win2"), MResource.getId(this.context, "id", "win3"), MResource.getId(this.context, "id", "win4"), MResource.getId(this.context, "id", "win5"), MResource.getId(this.context, "id", "win6"), MResource.getId(this.context, "id", "win7"), MResource.getId(this.context, "id", "win8"), MResource.getId(this.context, "id", "win9"), MResource.getId(this.context, "id", "win10"), MResource.getId(this.context, "id", "win11"), MResource.getId(this.context, "id", "win12"), MResource.getId(this.context, "id", "win13"), MResource.getId(this.context, "id", "ping1"), MResource.getId(this.context, "id", "ping2"), MResource.getId(this.context, "id", "ping3"), MResource.getId(this.context, "id", "ping4"), MResource.getId(this.context, "id", "ping5"), MResource.getId(this.context, "id", "lose1"), MResource.getId(this.context, "id", "lose2"), MResource.getId(this.context, "id", "lose3"), MResource.getId(this.context, "id", "lose4"), MResource.getId(this.context, "id", "lose5"), MResource.getId(this.context, "id", "lose6"), MResource.getId(this.context, "id", "lose7"), MResource.getId(this.context, "id", "lose8"), MResource.getId(this.context, "id", "lose9"), MResource.getId(this.context, "id", "lose10"), MResource.getId(this.context, "id", "lose11"), MResource.getId(this.context, "id", "lose12"), MResource.getId(this.context, "id", "lose13"), MResource.getId(this.context, "id", "zjq1"), MResource.getId(this.context, "id", "zjq2"), MResource.getId(this.context, "id", "zjq3"), MResource.getId(this.context, "id", "zjq4"), MResource.getId(this.context, "id", "zjq5"), MResource.getId(this.context, "id", "zjq6"), MResource.getId(this.context, "id", "zjq7"), MResource.getId(this.context, "id", "zjq8"), MResource.getId(this.context, "id", "bqc1"), MResource.getId(this.context, "id", "bqc2"), MResource.getId(this.context, "id", "bqc3"), MResource.getId(this.context, "id", "bqc4"), MResource.getId(this.context, "id", "bqc5"), MResource.getId(this.context, "id", "bqc6"), MResource.getId(this.context, "id", "bqc7"), MResource.getId(this.context, "id", "bqc8"), MResource.getId(this.context, "id", "bqc9")};
        this.againstAdapter = new ListAdapter(this);
        this.matchLV.setAdapter(this.againstAdapter);
        // Requests match data with the inherited pn and currentFlag, passed as a string; the
        // adapter is already installed when this call is made.
        getDuiZhenInfo(null, this.pn, String.valueOf(this.currentFlag));
    }

    /**
     * Looks up each id in viewIds under fatherView and stores the result at the same index in
     * views; views must be at least as long as viewIds or the loop throws
     * ArrayIndexOutOfBoundsException, and ids not found leave null entries.
     */
    public void setViewsArray(View fatherView, View[] views, int[] viewIds) {
        int l = viewIds.length;
        for (int i = 0; i < l; i++) {
            views[i] = fatherView.findViewById(viewIds[i]);
        }
    }

    /**
     * Returns the trimmed string when Tool.isNotNull accepts it and "-" otherwise, so a cell for a
     * key with no sp value shows a dash; for example " 2.10 " becomes "2.10".
     */
    public String getNonNullStr(String str) {
        if (Tool.isNotNull(str)) {
            return str.trim();
        }
        return "-";
    }

    public class ListAdapter extends AicaisdkSubJjcUI.MyAdapter {
        /**
         * The context argument is not used; the adapter reaches the activity through the enclosing
         * instance.
         */
        public ListAdapter(Context context) {
            super();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The list mixes MatchBean rows with other entries, so position indexes
            // dateAgainstList directly and the entry's type decides how the row is built.
            Object obj = AicaisdkJczqHtUI.this.dateAgainstList.elementAt(position);
            View currentView = null;
            if (obj instanceof JjcAgainstBean.MatchBean) {
                AicaisdkSubJjcUI.AgainstViewHolder holder = null;
                // Each call inflates a new row layout instead of reusing convertView, so holder
                // and currentView are always set when the code below runs.
                if (0 == 0) {
                    holder = AicaisdkJczqHtUI.this.new AgainstViewHolder();
                    currentView = AicaisdkJczqHtUI.this.mInflater.inflate(MResource.getId(AicaisdkJczqHtUI.this.context, "layout", "aicaisdk_jjc_jczq_htitem"), null);
                    holder.leagueNameTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_leaguename"));
                    holder.homeTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_home"));
                    holder.rqTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_rq_point"));
                    holder.guestTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_guest"));
                    holder.matchNo = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_matchNo"));
                    holder.endTime = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "item_endTime"));
                    holder.splayout = (LinearLayout) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "jczq_ht_splayout"));
                    holder.shouqibtn = (LinearLayout) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "sp_showbtn"));
                    holder.shouqibtn1 = (LinearLayout) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "sp_showbtn1"));
                    holder.htjiantou = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqHtUI.this.context, "id", "ht_item_jiantou"));
                    // A fresh 54-slot array is filled by matching each id in jczqViewIds against
                    // the new row; the cast assumes every such view in the layout is a
                    // LinearLayout.
                    AicaisdkJczqHtUI.this.jczqViews = new LinearLayout[54];
                    for (int i = 0; i < AicaisdkJczqHtUI.this.jczqViewIds.length; i++) {
                        AicaisdkJczqHtUI.this.jczqViews[i] = (LinearLayout) currentView.findViewById(AicaisdkJczqHtUI.this.jczqViewIds[i]);
                    }
                }
                // temp and duizheCon are final copies so that the click listeners created below
                // can capture this row's holder and match.
                final AicaisdkSubJjcUI.AgainstViewHolder temp = holder;
                final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;
                String endTime = duizheCon.getEndTime();
                holder.leagueNameTV.setText(duizheCon.getMatchName());
                holder.homeTV.setText(duizheCon.getHomeTeam());
                holder.rqTV.setText(duizheCon.getConcede());
                holder.guestTV.setText(duizheCon.getGuestTeam());
                // The label is the week text derived from the publish time, followed by the match
                // number.
                holder.matchNo.setText(String.valueOf(AicaisdkJczqHtUI.this.getWeekData(AicaisdkJczqHtUI.this.timeToDataStr(duizheCon.getPublishTime()))) + duizheCon.getMatchNo());
                holder.endTime.setText(AicaisdkJczqHtUI.this.subDataStr(endTime, 11, 16));
                for (int i = 0; i < AicaisdkJczqHtUI.this.jczqViewIds.length; i++) {
                    // the second child of each cell shows its sp value
                    ((TextView) AicaisdkJczqHtUI.this.jczqViews[i].getChildAt(1)).setText(AicaisdkJczqHtUI.this.getNonNullStr(duizheCon.getSpValue(AicaisdkJczqHtUI.AllJczqhtstring[i])));
                    // A cell whose key has no sp value is made non-clickable and gets no listener;
                    // any other cell gets a listener, which also makes it clickable.
                    if (!Tool.isNotNull(duizheCon.getSpValue(AicaisdkJczqHtUI.AllJczqhtstring[i]))) {
                        AicaisdkJczqHtUI.this.jczqViews[i].setClickable(false);
                    } else {
                        // index copies the loop counter because the anonymous listener can capture
                        // only a final local.
                        final int index = i;
                        AicaisdkJczqHtUI.this.jczqViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // recordSelect runs first for this row and key, so the
                                // selectMatchs lookup just after it sees whatever that call stored
                                // for this tap.
                                AicaisdkJczqHtUI.this.recordSelect(position, AicaisdkJczqHtUI.AllJczqhtstring[index], v);
                                // The key is publish time, an underscore, then match number; a
                                // publish time 1234 with match number 001 gives "1234_001", the
                                // same key built everywhere in this row.
                                String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                                Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                                // Arrow choice: panel visible (0) with a selection gives jian3,
                                // hidden with a selection jian1, visible without one jian2, hidden
                                // without one jian.
                                if (selectCon != null) {
                                    if (temp.splayout.getVisibility() == 0) {
                                        temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian3"));
                                    } else {
                                        temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian1"));
                                    }
                                } else if (temp.splayout.getVisibility() == 0) {
                                    temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian2"));
                                } else {
                                    temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian"));
                                }
                            }
                        });
                    }
                }
                // Toggles the sp panel between VISIBLE (0) and GONE (8), then sets the arrow for
                // the new visibility using the same four-way choice as the cell listeners.
                holder.shouqibtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (temp.splayout.getVisibility() == 0) {
                            temp.splayout.setVisibility(8);
                            String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                            Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                            if (selectCon != null) {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian1"));
                            } else {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian"));
                            }
                        } else {
                            temp.splayout.setVisibility(0);
                            String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                            Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                            if (selectCon != null) {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian3"));
                            } else {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian2"));
                            }
                        }
                    }
                });
                // shouqibtn1 performs the identical toggle, so either button expands or collapses
                // the same panel.
                holder.shouqibtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (temp.splayout.getVisibility() == 0) {
                            temp.splayout.setVisibility(8);
                            String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                            Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                            if (selectCon != null) {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian1"));
                            } else {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian"));
                            }
                        } else {
                            temp.splayout.setVisibility(0);
                            String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                            Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                            if (selectCon != null) {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian3"));
                            } else {
                                temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian2"));
                            }
                        }
                    }
                });
                // On every bind the arrow is set from the freshly inflated panel's visibility and
                // whether the match already has a selection, so a redrawn row keeps its marker.
                String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                Vector<Object> selectCon = AicaisdkJczqHtUI.selectMatchs.get(key);
                HashMap<String, String> selectMap = null;
                if (selectCon != null) {
                    // Element 0 of the stored vector is treated as the map from play key to chosen
                    // value; only whether a key is present matters below.
                    selectMap = (HashMap) selectCon.get(0);
                }
                if (temp.splayout.getVisibility() == 0) {
                    if (selectCon != null) {
                        temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian3"));
                    } else {
                        temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian2"));
                    }
                } else if (selectCon != null) {
                    temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian1"));
                } else {
                    temp.htjiantou.setBackgroundResource(MResource.getId(AicaisdkJczqHtUI.this.context, "drawable", "aicaisdk_n_ht_jian"));
                }
                // Each of the 54 cells is tinted as selected when its key is in selectMap; when
                // the match has no stored selection, the cells keep the layout's default look.
                if (selectMap != null) {
                    for (int i = 0; i < 54; i++) {
                        Tool.setLayoutItemColor(AicaisdkJczqHtUI.this.context, AicaisdkJczqHtUI.this.jczqViews[i], selectMap.get(AicaisdkJczqHtUI.AllJczqhtstring[i]) != null);
                    }
                }
            } else {
                // Entries that are not matches are built by the inherited getEndDateView.
                currentView = getEndDateView(obj, position);
            }
            return currentView;
        }
    }
}
