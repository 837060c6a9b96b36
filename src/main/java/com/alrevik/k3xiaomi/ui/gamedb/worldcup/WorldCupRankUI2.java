/*
 * Shows a two-tab statistics screen for the league named in the launching intent: a grouped
 * standings table and a scorer list. Each tab click clears the content area and sends one network
 * request. Both requests report to the same handler, which relies on typeFlag, set by whichever
 * fetch ran last, to decide how to cast the result. On success the handler stores the returned
 * vectors, inflates a fresh container with an expandable list or a plain list, binds the matching
 * adapter and swaps the container into linearParent. Requests read the season from the shared
 * Config.seasonInfo, which the season popup listener may change before it refetches the scorer
 * list.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.CupGroupScoreBean;
import com.alrevik.k3xiaomi.data.db.LeagueShooterBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.adapter.TabBtnControlAdapter;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.PopControl;
import com.alrevik.k3xiaomi.ui.control.TabBtnControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.db.CupGroupScoreParser;
import com.alrevik.k3xiaomi.xmlparsar.db.LeagueShooterParser;
import com.msftiygiy.utfu.R;

import java.util.Vector;

/**
 * 世界杯统计界面
 */
public class WorldCupRankUI2 extends BaseUI{
    private LayoutInflater inflater;
    private LinearLayout linearParent;
    TitleControl title;
    private CustomProgress netDialog;

    private String leagueId;
    private TabBtnControl tabBtn;
    /**
     * Tab labels in index order; index 0 must stay the standings tab and index 1 the scorer tab to
     * match the switch in tabClick.
     */
    private String[] tabBtStrings = {"积分榜", "射手榜"};

    /**
     * Group labels, read by ScoreExpandAdapter in step with childScore: label i heads the team
     * rows in childScore element i. Both are replaced by the vectors of each successful standings
     * response.
     */
    private Vector<String> groupScore = new Vector<String>();
    private Vector<Vector<CupGroupScoreBean.GroupItemBean>> childScore = new Vector<Vector
            <CupGroupScoreBean.GroupItemBean>>();

    private ScoreExpandAdapter scoreExpandAdapter;

    /**
     * Scorer rows from the last successful scorer response; ShooterAdapter reads this field on
     * every call, so reassigning it changes what the list shows.
     */
    private Vector<LeagueShooterBean.ShooterItemBean> dataShooter = new Vector<LeagueShooterBean.ShooterItemBean>();
    private ShooterAdapter shooterAdapter;

    private Vector<String> listSeason = new Vector<String>();
    /**
     * Local copy of the season, compared in the season popup so that picking the season already
     * shown triggers no new request.
     */
    private String seasonInfo = Config.seasonInfo;

    /**
     * Records which tab the user last selected (0 for standings, 1 for scorers).
     */
    private int curIndex = 0;
    private boolean typeFlag = false;   // true--射手榜;false--积分榜

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aicaibf_worldcup_rank2);

        // Order matters: initViews creates the adapters and finds netDialog and linearParent,
        // which clearData and getScoreData use, so it must run before the first fetch. Standings
        // are loaded first because tab 0 is shown at start.
        initBase();
        getExtraData();
        initViews();
        initData();
        getScoreData();
    }

    private void initData(){
        // Cleared first so a repeated call does not duplicate entries; these strings are the
        // choices the season popup lists.
        listSeason.clear();
        listSeason.add("2014");
        listSeason.add("2010");
        listSeason.add("2006");
    }

    public void getExtraData() {
        // getStringExtra returns null when the extra is absent; the value is passed unchanged into
        // both URL builders.
        leagueId = getIntent().getStringExtra("leagueId");
    }

    public void initViews() {
        title = (TitleControl) findViewById(R.id.title_setting);
        String settingtitles2 = getResources().getString(R.string.aicaibf_worldcup);
        String[] arry = new String[listSeason.size()];
        String[] finalArry = listSeason.toArray(arry);
        title.bindView("统计", WorldCupRankUI2.this, true, false);
        scoreExpandAdapter = new ScoreExpandAdapter();
        shooterAdapter = new ShooterAdapter();

        linearParent = (LinearLayout) findViewById(R.id.linearParent);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        inflater = LayoutInflater.from(this);
        tabBtn = (TabBtnControl) findViewById(R.id.tabWorldcCupDetail);
        // On a tab change the old content is removed before the new request, so the area stays
        // empty while the spinner shows.
        TabBtnControlAdapter.TabClickable tabClick = new TabBtnControlAdapter.TabClickable() {
            @Override
            public void tabClick(int preIndex, int selIndex) {
                clearData();
                switch (selIndex){
                    case 0:
                        curIndex = 0;
                        getScoreData();
                        break;
                    case 1:
                        curIndex = 1;
                        getShooterData();
                        break;
                }
            }

            @Override
            public void sameClick(int selIndex) {

            }
        };
        // The count of 2 must match the length of tabBtStrings.
        tabBtn.initView(2, tabBtStrings, tabClick);
    }

    /**
     * Opens a drop-down of listSeason under the title; picking an entry updates the title text
     * and, when the season differs, stores it both locally and in Config.seasonInfo.
     */
    class SeasonClickLis implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            final PopControl control = new PopControl(WorldCupRankUI2.this);
            control.bindLayout2(listSeason);
            control.showAsDropDown(title.txtTitle);
            control.setOnItemClickLis(new PopControl.OnItemClickLis() {

                @Override
                public void onItemClick(String result) {
                    control.dismiss();
                    title.txtTitle.setText(result + "世界杯");

                    if (!seasonInfo.equals(result)) {
                        seasonInfo = result;
                        // The fetch methods build their URLs from Config.seasonInfo, not from the
                        // local field, so this must be set before the request below.
                        Config.seasonInfo = result;
                        clearData();
                        // Requests the scorer list for the new season.
                        getShooterData();
                    }
                }
            });
        }
    }

    /**
     * Empties the standings vectors and notifies the expandable adapter before removing all views,
     * so no stale rows are drawn. dataShooter is not cleared here; it is replaced on the next
     * successful scorer response.
     */
    public void clearData(){
        groupScore.clear();
        childScore.clear();
        scoreExpandAdapter.notifyDataSetChanged();
        linearParent.removeAllViews();
    }

    /****************************积分榜********************************/
    public void getScoreData(){
        // The spinner is shown here and hidden in handleFirst of the shared handler.
        netDialog.setVisibility(View.VISIBLE);
        // Must be set before the request is queued: the handler reads this flag, not the interface
        // id 601, to choose the bean type.
        typeFlag = false;
        String url = InterfaceUtil.getLeagueScoreURL(leagueId, Config.seasonInfo, "分组赛");
        CupGroupScoreParser parser = new CupGroupScoreParser();
        NetHttpParam param = new NetHttpParam(this, url, parser, handlerCupScore,
                601);
        netHttpClient.addNet(param);
    }

    /**
     * Shared by both fetches; the branch taken depends on typeFlag at the moment the response
     * arrives.
     */
    private Handler handlerCupScore = new BaseNetHandler(this) {

        @Override
        public void handleFirst() {
            // Hides the spinner before the bean is handled.
            netDialog.setVisibility(View.GONE);
        }

        @Override
        public void handleBean(int whichInterface, BaseBean baseBean) {
            if(!typeFlag){
                CupGroupScoreBean bean = (CupGroupScoreBean) baseBean;
                if (bean != null) {
                    if (bean.getRespCode().equals(Config.respCode_ok)) {
                        // The fields must be assigned before setAdapter below, because the adapter
                        // reads them directly to count groups and rows.
                        groupScore = bean.getVectorGroupLabel();
                        childScore = bean.getVectorData();

                        if (childScore.size() > 0) {
                            View scoreContainer = inflater.inflate(R.layout.aicaibf_cup_match_container, null);
                            ExpandableListView expandList_cup = (ExpandableListView) scoreContainer
                                    .findViewById(R.id.expandList_cup);
                            expandList_cup.setAdapter(scoreExpandAdapter);

                            // Expands every group after the adapter is set, so all standings rows
                            // are visible without tapping; group count comes from
                            // groupScore.size().
                            for (int i = 0; i < scoreExpandAdapter.getGroupCount(); i++) {
                                expandList_cup.expandGroup(i); // 循环遍历并对ExpandableListView进行初始化（即动态将二级条目展示出来）
                            }

                            // Replaces whatever is in the content area, so a late second response
                            // does not stack a second list.
                            linearParent.removeAllViews();
                            linearParent.addView(scoreContainer, new ViewGroup.LayoutParams
                                    (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                        } else {
                            Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_search_nodate));
                        }
                    } else if (bean.getRespCode().equals(Config.respCode_fail)) {
                        Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_getDataError));
                    } else if (bean.getRespCode().equals(Config.respCode_logout)) {
                        Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_getUserError));
                    }
                } else {
                    Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_search_nodate));
                }
            }else{
                LeagueShooterBean bean = (LeagueShooterBean) baseBean;
                if (bean != null) {
                    if (bean.getRespCode().equals(Config.respCode_ok)) {
                        // A successful response with zero scorers falls through to the no-data
                        // toast and nothing is added to the content area.
                        dataShooter = bean.getVectorLeagueShooter();
                        if (dataShooter.size() > 0) {
                            View scoreContainer = inflater.inflate(R.layout.aicaibf_cup_score_shooter, null);
                            ListView listView = (ListView) scoreContainer.findViewById(R.id.listView);

                            listView.setAdapter(shooterAdapter);

                            linearParent.removeAllViews();
                            linearParent.addView(scoreContainer, new ViewGroup.LayoutParams
                                    (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                        } else {
                            Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_search_nodate));
                        }
                    } else if (bean.getRespCode().equals(Config.respCode_fail)) {
                        Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_getDataError));
                    } else if (bean.getRespCode().equals(Config.respCode_logout)) {
                        Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_getUserError));
                    }
                } else {
                    Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_search_nodate));
                }
            }
        }

        @Override
        public void handleBeanNull() {
            // Called when no bean was produced; only a no-data toast is shown.
            Tool.toastCustom(WorldCupRankUI2.this, getString(R.string.aicaibf_search_nodate));
        }

    };

    /**
     * Each group is one label from groupScore; its children are a header row followed by one row
     * per team from the matching childScore vector.
     */
    class ScoreExpandAdapter extends BaseExpandableListAdapter {

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childScore.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One extra child for the column header at position 0; a group with 4 teams reports 5
            // children.
            return childScore.get(groupPosition).size() + 1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            View view = null;
            // Child views are inflated fresh on every call rather than reusing convertView,
            // because position 0 and the team rows use different layouts.
            if (childPosition == 0) {
                view = inflater.inflate(R.layout.aicaibf_cup_score_title, null);
            } else {
                view = inflater.inflate(R.layout.aicaibf_cup_score_item, null);
                ((TextView) view.findViewById(R.id.tvScoreSort)).setText(childPosition + "");
                ((TextView) view.findViewById(R.id.tvTeamName)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getTeamName());
                ((TextView) view.findViewById(R.id.tvTotal)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getScore());
                ((TextView) view.findViewById(R.id.tvGame)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getGame());
                ((TextView) view.findViewById(R.id.tvGoal)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getGoal());
                ((TextView) view.findViewById(R.id.tvLoseGoal)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getLosegoal());
                ((TextView) view.findViewById(R.id.tvWinGame)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getWinGame());
                ((TextView) view.findViewById(R.id.tvDrawGame)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getDrawGame());
                ((TextView) view.findViewById(R.id.tvLoseGame)).setText(childScore.get(groupPosition)
                        .get(childPosition - 1).getLoseGame());
            }
            return view;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupScore.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public int getGroupCount() {
            return groupScore.size();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.aicaibf_cup_group_label, null);
            }
            ((TextView) convertView.findViewById(R.id.tvGroupLabel)).setText(groupScore.get(groupPosition) + "组");
            TextView mgroupimage = (TextView) convertView.findViewById(R.id.tvUnfoldGroup);
            // The indicator background shows the collapsed image unless the group is expanded.
            if (!isExpanded) {
                mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold1);
            } else {
                mgroupimage.setBackgroundResource(R.drawable.aicaibf_unfold2);
            }

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning false for every child makes neither the header nor the team rows
            // selectable.
            return false;
        }

    }

    class ViewHolderChild {
        TextView tvMatchTime;
        TextView tvHostTeamName;
        TextView tvHostScore;
        TextView tvAwayTeamName;
        TextView tvHostHalfScore;
    }


    /******************************射手榜********************************/
    public void getShooterData() {
        netDialog.setVisibility(View.VISIBLE);
        // Flags the shared handler to treat the next response as a LeagueShooterBean; 502 is the
        // interface id passed along with the request.
        typeFlag = true;
        String url = InterfaceUtil.getLeagueShooterURL(leagueId, Config.seasonInfo);
        Log.i("tt", "url="+url);
        LeagueShooterParser parser = new LeagueShooterParser();
        NetHttpParam param = new NetHttpParam(this, url, parser, handlerCupScore, 502);
        netHttpClient.addNet(param);
    }

    class ShooterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataShooter.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the scorer bean.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderShooter holder = null;
            if (convertView == null) {
                holder = new ViewHolderShooter();
                convertView = inflater.inflate(R.layout.aicaibf_worldcup_shooter_item, null);
                holder.tvSort = (TextView) convertView.findViewById(R.id.tvSort);
                holder.tvShooter = (TextView) convertView.findViewById(R.id.tvShooter);
                holder.tvTeamName = (TextView) convertView.findViewById(R.id.tvTeamName);
                holder.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderShooter) convertView.getTag();
            }
            // Rank is one-based: position 0 shows 1.
            holder.tvSort.setText("" + (position + 1));
            holder.tvShooter.setText(dataShooter.get(position).getPlayerName());
            holder.tvTeamName.setText(dataShooter.get(position).getTeamName());
            holder.tvScore.setText(dataShooter.get(position).getSpotGoals());
            return convertView;
        }

    }

    /**
     * Caches the four TextViews of a scorer row, attached to the row view as its tag.
     */
    class ViewHolderShooter {
        TextView tvSort;
        TextView tvShooter;
        TextView tvTeamName;
        TextView tvScore;
    }
}
