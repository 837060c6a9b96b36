/*
 * Shows one match's odds from several bookmaking companies as a list under a header with the
 * match's league, time, teams and score. onCreate reads the match id, odds type and match details
 * from the Intent and fills the header. It then picks the title and column titles for football or
 * basketball, and getDate queues a network request. The answer arrives in listParserHandler, which
 * stores a MatchOddsInfoBean, copies its rows into the shared oddsMoreList vector and notifies
 * OddsMoreAdapter. The adapter draws each row map as opening and current odds, colouring them from
 * state flags. bollType and oddsType decide the request URL, the parsing path, the titles and
 * which map keys the adapter reads.
 */
package com.alrevik.k3xiaomi.ui.odds;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.odds.MatchOddsInfoBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.odds.BKOddsInfoParser;
import com.alrevik.k3xiaomi.xmlparsar.odds.OddsInfoParser;
import com.msftiygiy.utfu.R;

import java.util.HashMap;
import java.util.Vector;

/**
 * @des 其他公司赔率
 */
public class OddsMoreUI extends BaseUI {
    private TitleControl titControl;
    private TextView odds_listitem_match, odds_listitem_team1, odds_listitem_team2,
            odds_listitem_bifen, odds_listitem_halfscore, odds_listitem_match_time;
    private TextView odds_none_tv;
    private ListView odds_moreinfo_list;
    private OddsMoreAdapter oddsMoreAdaper;
    private Vector<HashMap<String, String>> oddsMoreList;
    private MatchOddsInfoBean matchOddsInfoBean;
    /**
     * TITLESTRING is set by initZQ or initLQ and stays null when oddsType is not 2, 3 or 4.
     */
    private String matchBetId, TITLESTRING;
    /**
     * Resolved colour values (not resource ids), used by the adapter to colour current odds by
     * their state flag.
     */
    private int blueID, redID, blackID;
    /**
     * Selects the odds table: 2, 3 or 4 map to the three title sets in initZQ and initLQ; the
     * Intent extra overrides this default.
     */
    private int oddsType = 2;
    /**
     * dialogFlag is true and never reassigned here, so every getDate call shows the progress view
     * and empties the list first.
     */
    private boolean dialogFlag = true;
    /**
     * Filled by initZQ or initLQ; the adapter writes these three strings into the header cells of
     * every row.
     */
    private String tabletit[] = new String[3];//表格头标题
    private CustomProgress netDialog;
    /**
     * One holder field shared by all rows; getView reassigns it from the row's tag before each
     * use.
     */
    OddsMoreListHolder holder;
    private int bollType = 0;//0表示足球，1表示篮球

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aicaibf_odds_moreinfo);
        this.initBase();
        // The list must exist before the adapter is attached, because getCount reads its size.
        oddsMoreList = new Vector<HashMap<String, String>>();
        blueID = getResources().getColor(R.color.aicaibf_table_blue);
        redID = getResources().getColor(R.color.aicaibf_table_red);
        blackID = getResources().getColor(R.color.aicaibf_tab_match_text_team_black);
        titControl = (TitleControl) this.findViewById(R.id.title_odds_moreinfo);
        odds_listitem_match = (TextView) this.findViewById(R.id.odds_listitem_match);
        odds_listitem_match_time = (TextView) this.findViewById(R.id.odds_listitem_match_time);
        odds_listitem_team1 = (TextView) this
                .findViewById(R.id.odds_listitem_team1);
        odds_listitem_bifen = (TextView) this.findViewById(R.id.odds_listitem_bifen);
        odds_listitem_team2 = (TextView) this
                .findViewById(R.id.odds_listitem_team2);
        odds_listitem_halfscore = (TextView) this.findViewById(R.id.odds_listitem_halfscore);
        odds_none_tv = (TextView) this.findViewById(R.id.odds_none_tv);
        odds_moreinfo_list = (ListView) this.findViewById(R.id.odds_moreinfo_list);
        oddsMoreAdaper = new OddsMoreAdapter();
        odds_moreinfo_list.setAdapter(oddsMoreAdaper);
        netDialog = (CustomProgress) this.findViewById(R.id.aicaibf_progress);
        matchBetId = this.getIntent().getStringExtra("matchBetId");
        // Config.oddsNum is the extra key for the odds type; 2 is used when the caller omits it.
        oddsType = this.getIntent().getIntExtra(Config.oddsNum, 2);
        // init must run before initTitle and getDate, because it reads bollType from the Intent
        // and both of them switch on it.
        init();
        initTitle();
        getDate(oddsType, matchBetId);
    }

    private void init() {
        odds_listitem_match.setText(this.getIntent().getStringExtra("LeagueName"));
        // Only the text after the first space of matchTime is shown, so the extra must contain a
        // space; a value like "x 19:30" displays "19:30".
        odds_listitem_match_time.setText(this.getIntent().getStringExtra("matchTime").split(" ")[1]);
        odds_listitem_bifen.setText(this.getIntent().getStringExtra("score"));
        // Any value other than 0 or 1 leaves the team and half-score views unfilled here.
        bollType = this.getIntent().getIntExtra("bollType", 0);
        switch (bollType) {
            case 0:
                odds_listitem_team1.setText(this.getIntent().getStringExtra(
                        "hostName"));
                odds_listitem_team2.setText(this.getIntent().getStringExtra(
                        "guestName"));
                odds_listitem_halfscore.setText(this.getIntent().getStringExtra(
                        "halfScore"));
                break;
            // Basketball puts the guest in the first team slot and the host in the second, each
            // tagged with its role, and has no half-time score.
            case 1:
                odds_listitem_team2.setText(this.getIntent().getStringExtra("hostName") + "(主)");
                odds_listitem_team1.setText(this.getIntent().getStringExtra("guestName") + "(客)");
                odds_listitem_halfscore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 功能：获取赔率数据
     */
    private void getDate(int oddsType, String matchBetId) {
        // Clearing the list and notifying the adapter before the request keeps rows from an
        // earlier load from showing while the new one runs.
        if (dialogFlag) {
            netDialog.setVisibility(View.VISIBLE);
            oddsMoreList.clear();
            oddsMoreAdaper.notifyDataSetChanged();
        }
        String urlstr = "";
        // Only football gets a parser object. For basketball the handler builds the bean itself
        // from the response message, so matchListParser stays null.
        OddsInfoParser matchListParser = null;
        switch (bollType) {
            case 0:
                urlstr = InterfaceUtil.getMatchOddsInfoURL(oddsType, matchBetId);
                matchListParser = new OddsInfoParser();
                break;
            case 1:
                urlstr = InterfaceUtil.getBKMatchOddsInfoURL(oddsType, matchBetId);
                break;
            default:
                break;
        }
        // Request code 7 is passed here and handleBean only accepts returnCode 7 as a success.
        NetHttpParam netParam = new NetHttpParam(OddsMoreUI.this,
                urlstr, matchListParser, listParserHandler, 7);
        netHttpClient.addNet(netParam);
    }

    /**
     * Receives the network result on the handler's thread and binds it into the list; it reads the
     * bollType field, not a value captured at request time.
     */
    private Handler listParserHandler = new BaseNetHandler(this) {
        @Override
        public void handleBean(int returnCode, BaseBean baseBean) {
            if (returnCode == 7) {
                switch (bollType) {
                    case 0:
                        // With a football parser the result already arrives as a
                        // MatchOddsInfoBean.
                        matchOddsInfoBean = (MatchOddsInfoBean) baseBean;
                        break;
                    case 1:
                        // Basketball replies are parsed here from the raw response text.
                        matchOddsInfoBean = BKOddsInfoParser.getBean(baseBean.getRespMesg());
                        break;
                    default:
                        break;
                }
                bindResult();
            } else {
                // Any other return code only shows an error toast; the list stays as getDate left
                // it.
                Tool.toastCustom(OddsMoreUI.this, context.getResources()
                        .getString(R.string.aicaibf_getDataError));
            }
        }

        @Override
        public void handleFirst() {
            // Hides the progress view that getDate made visible.
            netDialog.setVisibility(View.GONE);
        }

        // An empty or null row vector swaps the list for the "no odds" text. Otherwise the rows
        // are appended to oddsMoreList and the adapter is told to redraw.
        private void bindResult() {
            if (matchOddsInfoBean.getVector() == null
                    || matchOddsInfoBean.getVector().size() <= 0) {
                odds_none_tv.setVisibility(View.VISIBLE);
                odds_moreinfo_list.setVisibility(View.GONE);
                return;
            } else {
                odds_none_tv.setVisibility(View.GONE);
                odds_moreinfo_list.setVisibility(View.VISIBLE);
                // Rows are appended, not replaced; getDate's clear is what keeps repeated loads
                // from piling up.
                oddsMoreList.addAll(matchOddsInfoBean.getVector());
                oddsMoreAdaper.notifyDataSetChanged();
            }
        }
    };

    private void initTitle() {
        switch (bollType) {
            case 0:
                initZQ();
                break;
            case 1:
                initLQ();
                break;
            default:
                break;
        }
        // TITLESTRING must already be set by the switch above; the back button closes this screen
        // and releases BaseUI resources.
        titControl.bindView(TITLESTRING, OddsMoreUI.this, true, false);
        titControl.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OddsMoreUI.this.finish();
                OddsMoreUI.this.releaseBase();
            }
        });
    }

    /**
     * Basketball titles: type 2 has no middle column (blank title), type 3 is the point handicap,
     * type 4 is over/under total points.
     */
    private void initLQ() {
        switch (oddsType) {
            case 2:
                TITLESTRING = "欧赔赔率";
                tabletit[0] = "主胜";
                tabletit[1] = "";
                tabletit[2] = "客胜";
                break;
            case 3:
                TITLESTRING = "让分赔率";
                tabletit[0] = "客队";
                tabletit[1] = "让分";
                tabletit[2] = "主队";
                break;
            case 4:
                TITLESTRING = "大小分赔率";
                tabletit[0] = "大分";
                tabletit[1] = "总分";
                tabletit[2] = "小分";
            default:
                break;
        }
    }

    /**
     * Football titles: type 2 is win/draw/lose, type 3 the Asian handicap, type 4 over/under
     * goals.
     */
    private void initZQ() {
        switch (oddsType) {
            case 2:
                TITLESTRING = "欧赔盘口";
                tabletit[0] = "主胜";
                tabletit[1] = "平";
                tabletit[2] = "客胜";
                break;
            case 3:
                TITLESTRING = "亚赔盘口";
                tabletit[0] = "上盘";
                tabletit[1] = "盘口";
                tabletit[2] = "下盘";
                break;
            case 4:
                TITLESTRING = "大小球盘口";
                tabletit[0] = "大球";
                tabletit[1] = "盘口";
                tabletit[2] = "小球";
                break;
            default:
                break;
        }
    }

    /**
     * Renders oddsMoreList, one bookmaking company per row, with each row map's keys chosen by
     * bollType and oddsType.
     */
    public class OddsMoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return oddsMoreList.size();
        }

        @Override
        public Object getItem(int i) {
            return oddsMoreList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row only when there is no recycled view, storing the looked-up children
            // in the view's tag so later calls skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(OddsMoreUI.this).inflate(R.layout.aicaibf_odds_moreinfo_listitem, null);
                holder = new OddsMoreListHolder();
                holder.odds_moreinfo_table_1 = (LinearLayout) view.findViewById(R.id.odds_moreinfo_table_1);
                holder.odds_moreinfo_company = (TextView) view.findViewById(R.id.odds_moreinfo_company);
                holder.odds_moroinfo_hostwin = (TextView) view.findViewById(R.id.odds_moroinfo_hostwin);
                holder.odds_moinfo_hostwin1 = (TextView) view.findViewById(R.id.odds_moinfo_hostwin1);
                holder.odds_moinfo_hostwin2 = (TextView) view.findViewById(R.id.odds_moinfo_hostwin2);
                holder.odds_moreinfo_ping = (TextView) view.findViewById(R.id.odds_moreinfo_ping);
                holder.odds_moreinfo_ping1 = (TextView) view.findViewById(R.id.odds_moreinfo_ping1);
                holder.odds_moreinfo_ping2 = (TextView) view.findViewById(R.id.odds_moreinfo_ping2);
                holder.odds_moreinfo_guestwin = (TextView) view.findViewById(R.id.odds_moreinfo_guestwin);
                holder.odds_moreinfo_guestwin1 = (TextView) view.findViewById(R.id.odds_moreinfo_guestwin1);
                holder.odds_moreinfo_guestwin2 = (TextView) view.findViewById(R.id.odds_moreinfo_guestwin2);
                view.setTag(holder);
            }
            holder = (OddsMoreListHolder) view.getTag();
            HashMap<String, String> map;
            String company, odds_moinfo_hostwin1 = "", odds_moinfo_hostwin2 = "", odds_moreinfo_ping1 = "", odds_moreinfo_ping2 = "", odds_moreinfo_guestwin1 = "", odds_moreinfo_guestwin2 = "";
            int nn = i;
            // Only the first row shows the table header layout, so the column titles appear once
            // at the top of the list.
            if (nn != 0) {
                holder.odds_moreinfo_table_1.setVisibility(View.GONE);
            } else {
                holder.odds_moreinfo_table_1.setVisibility(View.VISIBLE);
            }
            holder.odds_moroinfo_hostwin.setText(tabletit[0]);
            holder.odds_moreinfo_ping.setText(tabletit[1]);
            holder.odds_moreinfo_guestwin.setText(tabletit[2]);
            // Flags stay 0 when a branch does not set them, so that column's current odds are
            // drawn black.
            int winflag = 0, drowflag = 0, loseState = 0;
            map = oddsMoreList.get(nn);
            switch (bollType) {
                case 0:
                    if (oddsType == 2) {
                        // Football state values may contain spaces, which are removed before
                        // parsing; a non-numeric value throws NumberFormatException.
                        winflag = Integer.parseInt(map.get(MatchOddsInfoBean.WINSTATE).replace(" ", ""));
                        drowflag = Integer.parseInt(map.get(MatchOddsInfoBean.DROWSTATE).replace(" ", ""));
                        loseState = Integer.parseInt(map.get(MatchOddsInfoBean.LOSESTATE).replace(" ", ""));
                        odds_moinfo_hostwin1 = map.get(MatchOddsInfoBean.FIRSTWINODDS);
                        odds_moinfo_hostwin2 = map.get(MatchOddsInfoBean.WINODDS);
                        odds_moreinfo_ping1 = map.get(MatchOddsInfoBean.FIRSTDROWODDS);
                        odds_moreinfo_ping2 = map.get(MatchOddsInfoBean.DROWODDS);
                        odds_moreinfo_guestwin1 = map.get(MatchOddsInfoBean.FIRSTLOSEODDS);
                        odds_moreinfo_guestwin2 = map.get(MatchOddsInfoBean.LOSEODDS);
                    } else {
                        // Football handicap and over/under rows have no draw state, so the middle
                        // column shows the line text with drowflag left at 0.
                        winflag = Integer.parseInt(map.get(MatchOddsInfoBean.HOSTODDSSTATE).replace(" ", ""));
                        loseState = Integer.parseInt(map.get(MatchOddsInfoBean.AWAYODDSSTATE).replace(" ", ""));
                        odds_moinfo_hostwin1 = map.get(MatchOddsInfoBean.FIRSTHOSTODDS);
                        odds_moinfo_hostwin2 = map.get(MatchOddsInfoBean.HOSTODDS);
                        odds_moreinfo_ping1 = map.get(MatchOddsInfoBean.FIRSTTAPESTR);
                        odds_moreinfo_ping2 = map.get(MatchOddsInfoBean.TAPESTR);
                        odds_moreinfo_guestwin1 = map.get(MatchOddsInfoBean.FIRSTAWAYODDS);
                        odds_moreinfo_guestwin2 = map.get(MatchOddsInfoBean.AWAYODDS);
                    }
                    break;
                case 1:
                    // The basketball moneyline has no draw, so the middle header and both middle
                    // cells are hidden.
                    if (oddsType == 2) {
                        holder.odds_moreinfo_ping.setVisibility(View.GONE);
                        holder.odds_moreinfo_ping1.setVisibility(View.GONE);
                        holder.odds_moreinfo_ping2.setVisibility(View.GONE);
                        winflag = Integer.parseInt(map.get("winState"));
                        loseState = Integer.parseInt(map.get("loseState"));
                        odds_moinfo_hostwin1 = map.get("hostFirstOdd");
                        odds_moinfo_hostwin2 = map.get("hostOdd");
                        odds_moreinfo_guestwin1 = map.get("awayFirstOdd");
                        odds_moreinfo_guestwin2 = map.get("awayOdd");
                    } else {
                        // Basketball rows use plain string keys instead of the MatchOddsInfoBean
                        // constants and are parsed without removing spaces.
                        winflag = Integer.parseInt(map.get("hostOddsState"));
                        drowflag = Integer.parseInt(map.get("tapeState"));
                        loseState = Integer.parseInt(map.get("awayOddsState"));
                        odds_moinfo_hostwin1 = map.get("hostFirstOdd");
                        odds_moinfo_hostwin2 = map.get("hostOdd");
                        odds_moreinfo_ping1 = map.get("firsttape");
                        odds_moreinfo_ping2 = map.get("tape");
                        odds_moreinfo_guestwin1 = map.get("awayFirstOdd");
                        odds_moreinfo_guestwin2= map.get("awayOdd");
                    }
                    break;
                default:
                    break;
            }
            // Each state maps the same way for all three columns: 0 gives black, 1 gives red, any
            // other value gives blue. For example, winflag 2 colours the home odds blue.
            if (winflag == 0) {
                holder.odds_moinfo_hostwin2.setTextColor(blackID);
            } else if (winflag == 1) {
                holder.odds_moinfo_hostwin2.setTextColor(redID);
            } else {
                holder.odds_moinfo_hostwin2.setTextColor(blueID);
            }
            if (loseState == 0) {
                holder.odds_moreinfo_guestwin2.setTextColor(blackID);
            } else if (loseState == 1) {
                holder.odds_moreinfo_guestwin2.setTextColor(redID);
            } else {
                holder.odds_moreinfo_guestwin2.setTextColor(blueID);
            }
            if (drowflag == 0) {
                holder.odds_moreinfo_ping2.setTextColor(blackID);
            } else if (drowflag == 1) {
                holder.odds_moreinfo_ping2.setTextColor(redID);
            } else {
                holder.odds_moreinfo_ping2.setTextColor(blueID);
            }
            // The company name is read with the football key constant for both sports and trimmed
            // before display.
            company = map.get(MatchOddsInfoBean.COMPANYNAME).trim();
            odds_moinfo_hostwin1 = odds_moinfo_hostwin1.trim();
            holder.odds_moreinfo_company.setText(company);
            holder.odds_moinfo_hostwin1.setText(odds_moinfo_hostwin1);
            holder.odds_moinfo_hostwin2.setText(odds_moinfo_hostwin2.trim());
            holder.odds_moreinfo_ping1.setText(odds_moreinfo_ping1 + "");
            holder.odds_moreinfo_ping2.setText(odds_moreinfo_ping2 + "");
            holder.odds_moreinfo_guestwin1.setText(odds_moreinfo_guestwin1 + "");
            holder.odds_moreinfo_guestwin2.setText(odds_moreinfo_guestwin2 + "");
            return view;
        }
    }

    /**
     * Caches one row's child views: the header layout, the company cell, and a title, opening
     * value and current value for each of the three columns.
     */
    static class OddsMoreListHolder {
        LinearLayout odds_moreinfo_table_1;//表头布局
        TextView odds_moreinfo_company;//公司名称
        TextView odds_moroinfo_hostwin;//表头主胜
        TextView odds_moinfo_hostwin1;//主胜赔率1
        TextView odds_moinfo_hostwin2;//主胜赔率2
        TextView odds_moreinfo_ping;//表头平
        TextView odds_moreinfo_ping1;//平赔率1
        TextView odds_moreinfo_ping2;//平赔率2
        TextView odds_moreinfo_guestwin;//表头客胜
        TextView odds_moreinfo_guestwin1;//客胜赔率1
        TextView odds_moreinfo_guestwin2;//客胜赔率2
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases BaseUI resources and finishes this activity through the app's activity
        // manager; the event is consumed so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OddsMoreUI.this.releaseBase();
            ActManage.getAppManager().finishActivity(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
