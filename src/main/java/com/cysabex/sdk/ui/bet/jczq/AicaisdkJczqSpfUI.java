/*
 * Shows a list of matches in which each row offers three choices keyed "3", "1" and "0", each
 * labeled with a prefix field plus that key's sp value. onCreate installs ListAdapter after
 * initAll and then requests match data. getView inflates a row per match, hides the rq text when
 * playType equals CommonConfig.JCZQNSPF, and sends each tap to the inherited recordSelect with the
 * row position and key. The inherited selectMatchs map, keyed by publish time and match number,
 * decides which choices are tinted. Non-match entries go to getEndDateView.
 */
package com.cysabex.sdk.ui.bet.jczq;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;

import java.util.HashMap;
import java.util.Vector;

public class AicaisdkJczqSpfUI extends AicaisdkSubJjcUI {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAll();
        this.againstAdapter = new ListAdapter();
        this.matchLV.setAdapter(this.againstAdapter);
        getDuiZhenInfo(null, this.pn, String.valueOf(this.currentFlag));
    }

    public class ListAdapter extends AicaisdkSubJjcUI.MyAdapter {
        public ListAdapter() {
            super();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Object obj = AicaisdkJczqSpfUI.this.dateAgainstList.elementAt(position);
            View currentView = null;
            if (obj instanceof JjcAgainstBean.MatchBean) {
                AicaisdkSubJjcUI.AgainstViewHolder holder = null;
                // Each call inflates a new row rather than reusing convertView, so holder is
                // always set when the code below runs.
                if (0 == 0) {
                    holder = new AicaisdkSubJjcUI.AgainstViewHolder();
                    currentView = AicaisdkJczqSpfUI.this.mInflater.inflate(MResource.getId(AicaisdkJczqSpfUI.this.context, "layout", "aicaisdk_jjc_jczq_spfitem"), null);
                    holder.leagueNameTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_leaguename"));
                    holder.homeTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_home"));
                    holder.rqTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_rq"));
                    // For that play type the rq view is set GONE (8), though its text is still
                    // filled in below.
                    if (CommonConfig.JCZQNSPF.equals(AicaisdkJczqSpfUI.this.playType)) {
                        holder.rqTV.setVisibility(8);
                    }
                    holder.guestTV = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_guest"));
                    holder.matchNo = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_matchNo"));
                    holder.endTime = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_endTime"));
                    holder.shengBTN = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_sheng"));
                    holder.pingBTN = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_ping"));
                    holder.fuBTN = (TextView) currentView.findViewById(MResource.getId(AicaisdkJczqSpfUI.this.context, "id", "item_fu"));
                }
                final JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;
                String endTime = duizheCon.getEndTime();
                holder.leagueNameTV.setText(duizheCon.getMatchName());
                holder.homeTV.setText(duizheCon.getHomeTeam());
                holder.rqTV.setText(duizheCon.getConcede());
                holder.guestTV.setText(duizheCon.getGuestTeam());
                // The label is the week text from the publish time, followed by the match number.
                holder.matchNo.setText(String.valueOf(AicaisdkJczqSpfUI.this.getWeekData(AicaisdkJczqSpfUI.this.timeToDataStr(duizheCon.getPublishTime()))) + duizheCon.getMatchNo());
                holder.endTime.setText(AicaisdkJczqSpfUI.this.subDataStr(endTime, 11, 16));
                holder.shengBTN.setText(String.valueOf(AicaisdkJczqSpfUI.this.sheng) + duizheCon.getSpValue("3"));
                if (!Tool.isNotNull(duizheCon.getSpValue("3"))) {
                    holder.shengBTN.setClickable(false);
                }
                holder.pingBTN.setText(String.valueOf(AicaisdkJczqSpfUI.this.ping) + duizheCon.getSpValue("1"));
                if (!Tool.isNotNull(duizheCon.getSpValue("1"))) {
                    holder.pingBTN.setClickable(false);
                }
                holder.fuBTN.setText(String.valueOf(AicaisdkJczqSpfUI.this.fu) + duizheCon.getSpValue("0"));
                if (!Tool.isNotNull(duizheCon.getSpValue("0"))) {
                    holder.fuBTN.setClickable(false);
                }
                // Setting a click listener makes a view clickable again, which undoes the
                // setClickable(false) calls above for choices without an sp value.
                holder.shengBTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AicaisdkJczqSpfUI.this.recordSelect(position, "3", v);
                    }
                });
                holder.pingBTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AicaisdkJczqSpfUI.this.recordSelect(position, "1", v);
                    }
                });
                holder.fuBTN.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AicaisdkJczqSpfUI.this.recordSelect(position, "0", v);
                    }
                });
                // Clickability is reapplied after the listeners are set so that a choice whose sp
                // value fails Tool.isNotNull ends up not clickable; with these lines above the
                // listeners, such a choice could still be tapped.
                holder.shengBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("3")));
                holder.pingBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("1")));
                holder.fuBTN.setClickable(Tool.isNotNull(duizheCon.getSpValue("0")));
                // Same key format as the rest of this screen: publish time 1234 and match number
                // 001 give "1234_001".
                String key = String.valueOf(duizheCon.getPublishTime()) + "_" + duizheCon.getMatchNo();
                Vector<Object> selectCon = AicaisdkJczqSpfUI.selectMatchs.get(key);
                HashMap<String, String> selectMap = null;
                if (selectCon != null) {
                    selectMap = (HashMap) selectCon.get(0);
                }
                // A choice is tinted as selected only when the match has a stored map containing
                // its key; a map holding only "1" tints just pingBTN.
                Tool.setItemColor(AicaisdkJczqSpfUI.this.context, holder.shengBTN, selectMap != null && selectMap.get("3") != null);
                Tool.setItemColor(AicaisdkJczqSpfUI.this.context, holder.pingBTN, selectMap != null && selectMap.get("1") != null);
                Tool.setItemColor(AicaisdkJczqSpfUI.this.context, holder.fuBTN, selectMap != null && selectMap.get("0") != null);
            } else {
                currentView = getEndDateView(obj, position);
            }
            return currentView;
        }
    }
}
