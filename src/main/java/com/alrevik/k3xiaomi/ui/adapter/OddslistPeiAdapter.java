/*
 * Binds a list of matches to rows of a list view, where each row shows league, kick-off time,
 * teams, a score and a table of up to three bookmaker rows of opening and current odds. The odds
 * tag chooses football or basketball and the market: it decides team order, the three column
 * headings, which map keys are read from each match's odds vector, and how the cells are coloured.
 * getView fills per-row arrays from the match's odds vector, then resets and hides the table rows
 * for the recycled view before writing every cell. setOddsTag redraws the list, while setList only
 * stores the vector, so the list must be set before the adapter is asked for a count. getColor
 * maps each state string from the odds data to one of three colours resolved once in the
 * constructor.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.odds.MatchOddsListBean.MatchBean;
import com.alrevik.k3xiaomi.tools.Tool;
import com.msftiygiy.utfu.R;

import java.util.HashMap;
import java.util.Vector;

public class OddslistPeiAdapter extends BaseAdapter {
    
    /**
     * Football market tags are 1xx and basketball tags are 2xx; only these six values lead to a
     * filled table, and any other value, including the default 0, hides the table and shows the
     * no-odds text.
     */
    public static final int TAG_OUPEI_ZQ = 101;
    public static final int TAG_YAPEI_ZQ = 102;
    public static final int TAG_DAXIAOQIU_ZQ = 103;
    
    public static final int TAG_OUPEI_LQ = 202;
    public static final int TAG_RANGFEN_LQ = 204;
    public static final int TAG_DAXIAOFEN_LQ = 206;

    private Context context;
    /**
     * These three hold resolved colour values rather than resource ids; getColor returns one of
     * them for every odds cell.
     */
    private int blueID;
    private int redID;
    private int nomalID;
    
    private Vector<MatchBean> list;
    /**
     * Read on every getView call; until setOddsTag is called it is 0, which sets no team names and
     * hides the odds table.
     */
    private int oddsTag;
    
    private boolean flag = true;
    
    public OddslistPeiAdapter(Context context) {
        this.context = context;
        // Colours are resolved once here so that binding each row needs no resource lookups.
        blueID = context.getResources().getColor(R.color.aicaibf_table_blue);
        redID = context.getResources().getColor(R.color.aicaibf_table_red);
        nomalID = context.getResources().getColor(R.color.aicaibf_txtblack);
    }
    
    public Vector<MatchBean> getList() {
        return list;
    }

    public void setList(Vector<MatchBean> list) {
        this.list = list;
    }
    
    public int getOddsTag() {
        return oddsTag;
    }

    /**
     * Setting the tag redraws all visible rows, because team order, headings and map keys all
     * depend on it.
     */
    public void setOddsTag(int oddsTag) {
        this.oddsTag = oddsTag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reads the list directly, so setList must have been given a non-null vector before the
        // adapter is attached.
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
    
    Holder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found only when a new row is inflated; the holder is stored as the view's tag
        // so recycled rows reuse it.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_odds_listitem, null);
            holder = new Holder();
            holder.odds_listitem_match = (TextView) convertView.findViewById(R.id.odds_listitem_match);
            holder.odds_listitem_match_time = (TextView) convertView.findViewById(R.id.odds_listitem_match_time);
            holder.odds_listitem_team1 = (TextView) convertView.findViewById(R.id.odds_listitem_team1);
            holder.odds_listitem_bifen = (TextView) convertView.findViewById(R.id.odds_listitem_bifen);
            holder.odds_listitem_team2 = (TextView) convertView.findViewById(R.id.odds_listitem_team2);
            holder.odds_listitem_halfscore = (TextView) convertView.findViewById(R.id.odds_listitem_halfscore);
            holder.odds_listitem_oddsname1 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsname1);
            holder.odds_listitem_oddsname2 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsname2);
            holder.odds_listitem_oddsname3 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsname3);
            holder.odds_listitem_yi_chu_1 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_chu_1);
            holder.odds_listitem_yi_chu_2 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_chu_2);
            holder.odds_listitem_yi_chu_3 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_chu_3);
            holder.odds_listitem_yi_ji_1 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_ji_1);
            holder.odds_listitem_yi_ji_2 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_ji_2);
            holder.odds_listitem_yi_ji_3 = (TextView) convertView.findViewById(R.id.odds_listitem_yi_ji_3);
            holder.odds_listitem_bet_chu_1 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_chu_1);
            holder.odds_listitem_bet_chu_2 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_chu_2);
            holder.odds_listitem_bet_chu_3 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_chu_3);
            holder.odds_listitem_bet_ji_1 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_ji_1);
            holder.odds_listitem_bet_ji_2 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_ji_2);
            holder.odds_listitem_bet_ji_3 = (TextView) convertView.findViewById(R.id.odds_listitem_bet_ji_3);
            holder.odds_listitem_sb_chu_1 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_chu_1);
            holder.odds_listitem_sb_chu_2 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_chu_2);
            holder.odds_listitem_sb_chu_3 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_chu_3);
            holder.odds_listitem_sb_ji_1 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_ji_1);
            holder.odds_listitem_sb_ji_2 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_ji_2);
            holder.odds_listitem_sb_ji_3 = (TextView) convertView.findViewById(R.id.odds_listitem_sb_ji_3);
            holder.odds_listitem_oddsCompany1 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsCompany1);
            holder.odds_listitem_oddsCompany2 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsCompany2);
            holder.odds_listitem_oddsCompany3 = (TextView) convertView.findViewById(R.id.odds_listitem_oddsCompany3);
            holder.odds_none_tv = (TextView) convertView.findViewById(R.id.odds_none_tv);
            holder.odds_all_table  = (LinearLayout) convertView.findViewById(R.id.odds_all_table);
            holder.tableRow1 = (LinearLayout) convertView.findViewById(R.id.tableRow1);
            holder.tableRow2 = (LinearLayout) convertView.findViewById(R.id.tableRow2);
            holder.tableRow3 = (LinearLayout) convertView.findViewById(R.id.tableRow3);
            
            convertView.setTag(holder);
        }
        Holder holder = (Holder) convertView.getTag();
        MatchBean bean = (MatchBean) list.get(position);
        holder.odds_listitem_match.setText(bean.getLeagueName());//联赛名称
        // Keeps the second space-separated token of the match time, which the note says is the
        // hour and minute.
        holder.odds_listitem_match_time.setText(bean.getMatchTime().split(" ")[1]);//开赛时间--取时分
        String team1 = bean.getHostTeamName();
        String team2 = bean.getGuestTeamName();
        // 根据比赛状态来设置比分和半场比分
        String sHostAllScore = list.get(position).getHostScore();
        String sGuestAllScore = list.get(position).getGuestScore();
        // Basketball tags show the guest first with suffixes, e.g. host A and guest B become
        // "B(客)" and "A(主)". Any other tag leaves the team text from whatever row last used this
        // recycled view.
        switch (oddsTag) {
        case TAG_OUPEI_ZQ:
        case TAG_YAPEI_ZQ:
        case TAG_DAXIAOQIU_ZQ:
            holder.odds_listitem_team1.setText(team1);
            holder.odds_listitem_team2.setText(team2);
            break;
        case TAG_OUPEI_LQ:
        case TAG_RANGFEN_LQ:
        case TAG_DAXIAOFEN_LQ:
            holder.odds_listitem_team1.setText(team2 + "(客)");
            holder.odds_listitem_team2.setText(team1 + "(主)");
            break;
        }
        int mstatus = bean.getStatus();
        switch (mstatus) {
        // For in-play and finished (-1) football statuses, the full score and the half score are
        // shown with the host first.
        case -1:
        case 1: // 比赛进行中
        case 2:
        case 3:
        case 4:
            String sHostScore = list.get(position).getHostHalfScore();
            String sGuestScore = list.get(position).getGuestHalfScore();
            holder.odds_listitem_bifen.setText(sHostAllScore + ":" + sGuestAllScore);
            // The half score is hidden only when neither half passes Tool.isNotNull; if either
            // passes, both are shown, e.g. host 1 and guest 0 give "(1:0)".
            if (!(Tool.isNotNull(sHostScore) || Tool.isNotNull(sGuestScore))) {
                holder.odds_listitem_halfscore.setVisibility(View.GONE);
            } else {
                holder.odds_listitem_halfscore.setVisibility(View.VISIBLE);
                holder.odds_listitem_halfscore.setText("(" + sHostScore + ":" + sGuestScore + ")");
            }
            break;
        case -50: // 比赛已结束或中止
        case 51:
        case 52:
        case 53:
        case 54:
        case 55:
        case 60:
        case 61:
        case 62:
        case 63:
        case 64:
        case 65:
        case 66:
        case 67:
        case 68:
        case 69:
        case 70:
            // This group prints the guest score first, so host 2 and guest 1 give "1:2", while the
            // in-play group above gives "2:1".
            holder.odds_listitem_bifen.setText(sGuestAllScore + ":" + sHostAllScore);
            holder.odds_listitem_halfscore.setVisibility(View.GONE);
            break;
        default: // 其他状态显示VS
            // Statuses not listed, such as 0, show "VS" and no half score.
            holder.odds_listitem_bifen.setText("VS");
            holder.odds_listitem_halfscore.setVisibility(View.GONE);
            break;
        }
        // Index 0, 1 and 2 of each array is one bookmaker row of the table; the _1, _2 and _3
        // arrays are the three odds columns, with opening values in _chu and current values in
        // _ji. Slots left unfilled stay null, and colours stay 0.
        String[] oddsCompany = new String[3];
        String[] text_1_chu = new String[3];
        String[] text_2_chu = new String[3];
        String[] text_3_chu = new String[3];

        String[] text_1_ji = new String[3];
        String[] text_2_ji = new String[3];
        String[] text_3_ji = new String[3];

        int[] textColor1 = new int[3];
        int[] textColor2 = new int[3];
        int[] textColor3 = new int[3];

        String oddsname1 = null;
        String oddsname2 = null;
        String oddsname3 = null;

        bean.getOddsType(); //取得种类
        // These are the middle-column views of the heading and of all three rows; they are hidden
        // only for basketball win/lose odds, which have no middle value.
        TextView[] oddsPings = new TextView[] { holder.odds_listitem_oddsname2, holder.odds_listitem_yi_chu_2,
                holder.odds_listitem_yi_ji_2, holder.odds_listitem_bet_chu_2, holder.odds_listitem_bet_ji_2,
                holder.odds_listitem_sb_chu_2, holder.odds_listitem_sb_ji_2 };
        switch (oddsTag) {
        case TAG_OUPEI_ZQ: {
            Vector<HashMap<String, String>> vectorEurp = list.get(position).getOddslist();
            oddsname1 = "主胜";
            oddsname2 = "平";
            oddsname3 = "客胜";
            // Each pass reads the i-th map of the odds vector. If fewer than three maps exist, or
            // a state string is not a number, the exception ends that pass, so the rest of row i
            // stays null or 0 and the company check below can hide that row.
            for (int i = 0; i < 3; i++) {
                try {
                    // Only in this market is the middle column coloured from its own state key;
                    // the other football markets fix it to the normal colour.
                    textColor1[i] = getColor(vectorEurp.get(i).get("winState"));
                    textColor2[i] = getColor(vectorEurp.get(i).get("drowState"));
                    textColor3[i] = getColor(vectorEurp.get(i).get("loseState"));
                    oddsCompany[i] = vectorEurp.get(i).get("companyName");
                    text_1_chu[i] = vectorEurp.get(i).get("firstWinOdds");
                    text_2_chu[i] = vectorEurp.get(i).get("firstDrowOdds");
                    text_3_chu[i] = vectorEurp.get(i).get("firstLoseOdds");
                    text_1_ji[i] = vectorEurp.get(i).get("winOdds");
                    text_2_ji[i] = vectorEurp.get(i).get("drowOdds");
                    text_3_ji[i] = vectorEurp.get(i).get("loseOdds");
                } catch (Exception e) {
                    
                }
            }
        }
            break;
        case TAG_YAPEI_ZQ: {
            Vector<HashMap<String, String>> vectorAsia = list.get(position).getOddslist();
            oddsname1 = "上盘";
            oddsname2 = "盘口";
            oddsname3 = "下盘";
            for (int i = 0; i < 3; i++) {
                try {
                    textColor1[i] = getColor(vectorAsia.get(i).get("hostOddsState"));
                    // The middle column holds the handicap line rather than a price, so it always
                    // takes the normal colour.
                    textColor2[i] = nomalID;
                    textColor3[i] = getColor(vectorAsia.get(i).get("awayOddsState"));
                    oddsCompany[i] = vectorAsia.get(i).get("companyName");
                    text_1_chu[i] = vectorAsia.get(i).get("firstHostOdds");
                    text_2_chu[i] = vectorAsia.get(i).get("firstTapeStr");
                    text_3_chu[i] = vectorAsia.get(i).get("firstAwayOdds");

                    text_1_ji[i] = vectorAsia.get(i).get("hostOdds");
                    text_2_ji[i] = vectorAsia.get(i).get("tapeStr");
                    text_3_ji[i] = vectorAsia.get(i).get("awayOdds");
                } catch (Exception e) {
                }
            }
        }
            break;
        case TAG_DAXIAOQIU_ZQ: {
            Vector<HashMap<String, String>> vectorDaxiaoqiu = list.get(position).getOddslist();
            oddsname1 = "大球";
            oddsname2 = "盘口";
            oddsname3 = "小球";
            for (int i = 0; i < 3; i++) {
                try {
                    textColor1[i] = getColor(vectorDaxiaoqiu.get(i).get("hostOddsState"));
                    textColor2[i] = nomalID;
                    textColor3[i] = getColor(vectorDaxiaoqiu.get(i).get("awayOddsState"));
                    oddsCompany[i] = vectorDaxiaoqiu.get(i).get("companyName");
                    text_1_chu[i] = vectorDaxiaoqiu.get(i).get("firstHostOdds");
                    text_2_chu[i] = vectorDaxiaoqiu.get(i).get("firstTapeStr");
                    text_3_chu[i] = vectorDaxiaoqiu.get(i).get("firstAwayOdds");

                    text_1_ji[i] = vectorDaxiaoqiu.get(i).get("hostOdds");
                    text_2_ji[i] = vectorDaxiaoqiu.get(i).get("tapeStr");
                    text_3_ji[i] = vectorDaxiaoqiu.get(i).get("awayOdds");
                } catch (Exception e) {
                }
            }
        }
            break;
        
        case TAG_OUPEI_LQ: {
            Vector<HashMap<String, String>> vectorEurpLq = list.get(position).getOddslist();
            oddsname1 = "主胜";
            // Basketball win/lose has no middle outcome, so the middle strings are empty and those
            // views are hidden further down.
            oddsname2 = "";
            oddsname3 = "客胜";
            for (int i = 0; i < 3; i++) {
                try {
                    textColor1[i] = getColor(vectorEurpLq.get(i).get("winState"));
                    textColor2[i] = nomalID;
                    textColor3[i] = getColor(vectorEurpLq.get(i).get("loseState"));
                    oddsCompany[i] = vectorEurpLq.get(i).get("companyName");
                    text_1_chu[i] = vectorEurpLq.get(i).get("hostFirstOdd");
                    text_2_chu[i] = "";
                    text_3_chu[i] = vectorEurpLq.get(i).get("awayFirstOdd");
                    text_1_ji[i] = vectorEurpLq.get(i).get("hostOdd");
                    text_2_ji[i] = "";
                    text_3_ji[i] = vectorEurpLq.get(i).get("awayOdd");
                } catch (Exception e) {
                    
                }
            }
        }
            break;
        case TAG_RANGFEN_LQ:{
            Vector<HashMap<String, String>> vectorRangfen = list.get(position).getOddslist();
            oddsname1 = "客队";
            oddsname2 = "让分";
            oddsname3 = "主队";
            for (int i = 0; i < 3; i++) {
                try {
                    textColor1[i] = getColor(vectorRangfen.get(i).get("hostOddsState"));
                    // Unlike the football handicap markets, basketball handicap and total markets
                    // colour the middle column from a tapeState key.
                    textColor2[i] = getColor(vectorRangfen.get(i).get("tapeState"));
                    textColor3[i] = getColor(vectorRangfen.get(i).get("awayOddsState"));
                    oddsCompany[i] = vectorRangfen.get(i).get("companyName");
                    text_1_chu[i] = vectorRangfen.get(i).get("hostFirstOdd");
                    text_2_chu[i] = vectorRangfen.get(i).get("firsttape");
                    text_3_chu[i] = vectorRangfen.get(i).get("awayFirstOdd");
                    text_1_ji[i] = vectorRangfen.get(i).get("hostOdd");
                    text_2_ji[i] = vectorRangfen.get(i).get("tape");
                    text_3_ji[i] = vectorRangfen.get(i).get("awayOdd");
                } catch (Exception e) {
                }
            }
        }
            break;
        case TAG_DAXIAOFEN_LQ: {
            Vector<HashMap<String, String>> vectorDaxiaofen = list.get(position).getOddslist();
            // Reads the same keys as the basketball handicap case; only the headings differ.
            oddsname1 = "大分";
            oddsname2 = "总分";
            oddsname3 = "小分";
            for (int i = 0; i < 3; i++) {
                try {
                    textColor1[i] = getColor(vectorDaxiaofen.get(i).get("hostOddsState"));
                    textColor2[i] = getColor(vectorDaxiaofen.get(i).get("tapeState"));
                    textColor3[i] = getColor(vectorDaxiaofen.get(i).get("awayOddsState"));
                    oddsCompany[i] = vectorDaxiaofen.get(i).get("companyName");
                    text_1_chu[i] = vectorDaxiaofen.get(i).get("hostFirstOdd");
                    text_2_chu[i] = vectorDaxiaofen.get(i).get("firsttape");
                    text_3_chu[i] = vectorDaxiaofen.get(i).get("awayFirstOdd");
                    text_1_ji[i] = vectorDaxiaofen.get(i).get("hostOdd");
                    text_2_ji[i] = vectorDaxiaofen.get(i).get("tape");
                    text_3_ji[i] = vectorDaxiaofen.get(i).get("awayOdd");
                } catch (Exception e) {
                }
            }
        }
            break;
        default:
            // Returning early skips all cell updates, so the hidden cells keep text from an
            // earlier binding of this recycled view.
            holder.odds_all_table.setVisibility(View.GONE);
            holder.odds_none_tv.setVisibility(View.VISIBLE);
            return convertView;
        }

        // Visibility is reset first because a recycled view may have had its table or rows hidden
        // by an earlier binding.
        holder.odds_all_table.setVisibility(View.VISIBLE);
        holder.tableRow2.setVisibility(View.VISIBLE);
        holder.tableRow3.setVisibility(View.VISIBLE);
        holder.odds_none_tv.setVisibility(View.GONE);

        //如果第一行没有数据 隐藏表格显示暂无赔率
        if (!Tool.isNotNull(oddsCompany[0])) {
            holder.odds_all_table.setVisibility(View.GONE);
            holder.odds_none_tv.setVisibility(View.VISIBLE);
        } 
        
        //如果第二行没有数据 
        if (!Tool.isNotNull(oddsCompany[1])) {
            holder.tableRow2.setVisibility(View.GONE);
        } 
        
        //如果第三行没有数据 
        if (!Tool.isNotNull(oddsCompany[2])) {
            holder.tableRow3.setVisibility(View.GONE);
        } 
        
        // Both branches are needed: a recycled view last bound for basketball win/lose would
        // otherwise keep its middle column hidden.
        if(oddsTag == TAG_OUPEI_LQ){
            for (TextView textView : oddsPings) {
                textView.setVisibility(View.GONE);
            }
        }else{
            for (TextView textView : oddsPings) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        
        holder.odds_listitem_oddsname1.setText(oddsname1);
        holder.odds_listitem_oddsname2.setText(oddsname2);
        holder.odds_listitem_oddsname3.setText(oddsname3);
        // Only the current-odds cells are coloured; the opening-odds cells keep the layout's text
        // colour.
        holder.odds_listitem_yi_ji_1.setTextColor(textColor1[0]);
        holder.odds_listitem_yi_ji_2.setTextColor(textColor2[0]);
        holder.odds_listitem_yi_ji_3.setTextColor(textColor3[0]);
        holder.odds_listitem_bet_ji_1.setTextColor(textColor1[1]);
        holder.odds_listitem_bet_ji_2.setTextColor(textColor2[1]);
        holder.odds_listitem_bet_ji_3.setTextColor(textColor3[1]);
        holder.odds_listitem_sb_ji_1.setTextColor(textColor1[2]);
        holder.odds_listitem_sb_ji_2.setTextColor(textColor2[2]);
        holder.odds_listitem_sb_ji_3.setTextColor(textColor3[2]);
        //第一行 公司 初赔 即赔
        holder.odds_listitem_oddsCompany1.setText(oddsCompany[0]);
        holder.odds_listitem_yi_chu_1.setText(text_1_chu[0]);
        holder.odds_listitem_yi_chu_2.setText(text_2_chu[0]);
        holder.odds_listitem_yi_chu_3.setText(text_3_chu[0]);
        holder.odds_listitem_yi_ji_1.setText(text_1_ji[0]);
        holder.odds_listitem_yi_ji_2.setText(text_2_ji[0]);
        holder.odds_listitem_yi_ji_3.setText(text_3_ji[0]);
        //第二行
        holder.odds_listitem_oddsCompany2.setText(oddsCompany[1]);
        holder.odds_listitem_bet_chu_1.setText(text_1_chu[1]);
        holder.odds_listitem_bet_chu_2.setText(text_2_chu[1]);
        holder.odds_listitem_bet_chu_3.setText(text_3_chu[1]);
        holder.odds_listitem_bet_ji_1.setText(text_1_ji[1]);
        holder.odds_listitem_bet_ji_2.setText(text_2_ji[1]);
        holder.odds_listitem_bet_ji_3.setText(text_3_ji[1]);
        //第三行
        holder.odds_listitem_oddsCompany3.setText(oddsCompany[2]);
        holder.odds_listitem_sb_chu_1.setText(text_1_chu[2]);
        holder.odds_listitem_sb_chu_2.setText(text_2_chu[2]);
        holder.odds_listitem_sb_chu_3.setText(text_3_chu[2]);
        holder.odds_listitem_sb_ji_1.setText(text_1_ji[2]);
        holder.odds_listitem_sb_ji_2.setText(text_2_ji[2]);
        holder.odds_listitem_sb_ji_3.setText(text_3_ji[2]);
        return convertView;
    }
    
    /**
     * A null state gives the normal colour; "1" gives red, "2" gives blue, and any other number
     * gives normal. A non-numeric string makes parseInt throw, which inside the odds loops is
     * caught by the per-row try.
     */
    private int getColor(String state){
        if(state == null) return nomalID;
        switch (Integer.parseInt(state)) {
        case 1:
            return redID;
        case 2:
            return blueID;
        default:
            return nomalID;
        }
    }

    /**
     * One holder is kept per inflated row view as its tag, so each view is looked up once rather
     * than on every bind.
     */
    private static class Holder{
        LinearLayout odds_all_table;
        TextView odds_listitem_match;//联赛名称
        TextView odds_listitem_match_time;//开赛时间
        TextView odds_listitem_team1;//主队 篮球时为客队
        TextView odds_listitem_bifen;//比分 
        TextView odds_listitem_team2;//客队 篮球时为主队
        TextView odds_listitem_halfscore;//半场比分
        TextView odds_listitem_oddsname1;//赔率名称
        TextView odds_listitem_oddsname2;
        TextView odds_listitem_oddsname3;
        TextView odds_listitem_yi_chu_1;//赔率 开盘 
        TextView odds_listitem_yi_chu_2;
        TextView odds_listitem_yi_chu_3;
        TextView odds_listitem_yi_ji_1;//赔率 即赔
        TextView odds_listitem_yi_ji_2;
        TextView odds_listitem_yi_ji_3;

        TextView odds_listitem_bet_chu_1;//赔率 开盘 
        TextView odds_listitem_bet_chu_2;
        TextView odds_listitem_bet_chu_3;
        TextView odds_listitem_bet_ji_1;//赔率 即赔
        TextView odds_listitem_bet_ji_2;
        TextView odds_listitem_bet_ji_3;

        TextView odds_listitem_sb_chu_1;//赔率 开盘 
        TextView odds_listitem_sb_chu_2;
        TextView odds_listitem_sb_chu_3;
        TextView odds_listitem_sb_ji_1;//赔率 即赔
        TextView odds_listitem_sb_ji_2;
        TextView odds_listitem_sb_ji_3;

        TextView odds_listitem_oddsCompany1;//公司
        TextView odds_listitem_oddsCompany2;
        TextView odds_listitem_oddsCompany3;
        
        TextView odds_none_tv;//暂无赔率
        
        /**
         * The first table row is never hidden on its own; when it would be empty, the whole table
         * is hidden instead.
         */
        LinearLayout tableRow1,tableRow2,tableRow3;
    }

}
