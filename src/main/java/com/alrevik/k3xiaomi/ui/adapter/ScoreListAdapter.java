/*
 * Binds a list of match score beans to rows of a list, one inflated row per match. getView reuses
 * a recycled row through the AdapterHolder stored as its tag. It fills league, date, weekday,
 * kickoff time, team names, ranks and handicap from the bean, and uses getMatchStateIndex to
 * choose which score and status views show. The list is held by reference: addList swaps it in and
 * clearList empties it, and neither calls notifyDataSetChanged. isFocus and isyuce are fixed at
 * construction; they control the favourite button on finished matches and whether the prediction
 * line shows.
 */
package com.alrevik.k3xiaomi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.FocusUtil;
import com.msftiygiy.utfu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 比分列表
 */
public class ScoreListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and read colours, and passed to FocusUtil when the favourite button is
     * tapped.
     */
    private BaseUI context;
    private List<MatchListBean.MatchScoreBean> list;
    /**
     * When false, finished matches get a greyed, non-clickable favourite button.
     */
    private boolean isFocus;
    /**
     * Controls only whether the prediction line is visible; its text is built either way.
     */
    private boolean isyuce;
    /**
     * Holds the holder created for the most recently inflated row; getView reads each row's own
     * holder from its tag instead.
     */
    public AdapterHolder adapterHolder;
    Animation hideAnimation;

    /**
     * Starts with an empty list, so getCount returns 0 until addList supplies data.
     */
    public ScoreListAdapter(BaseUI context, boolean isFocus,boolean isyuce) {
        this.context = context;
        this.isFocus = isFocus;
        this.isyuce = isyuce;
        list = new ArrayList<>();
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
        // The id is just the position, so it changes whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Views are looked up only for a freshly inflated row; a recycled row already carries its
        // holder as a tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.aicaibf_score_listitem, null);
            adapterHolder = new AdapterHolder();

            adapterHolder.score_collection_btn = (ImageView) convertView.findViewById(R.id.score_collection_btn);
            adapterHolder.score_collection_bg = (ImageView) convertView.findViewById(R.id.score_collection_bg);
            adapterHolder.score_team_tv1 = (TextView) convertView.findViewById(R.id.score_team_tv1);
            adapterHolder.score_time_tv1 = (TextView) convertView.findViewById(R.id.score_time_tv1);
            adapterHolder.score_team_date_tv = (TextView) convertView.findViewById(R.id.score_team_date_tv);
            adapterHolder.score_team_xq_tv = (TextView) convertView.findViewById(R.id.score_team_xq_tv);
            adapterHolder.score_tz_tv = (TextView) convertView.findViewById(R.id.score_tz_tv);
            adapterHolder.score_time_tv2 = (TextView) convertView.findViewById(R.id.score_time_tv2);
            adapterHolder.score_time_tv3 = (TextView) convertView.findViewById(R.id.score_time_tv3);
            adapterHolder.score_state_tv = (TextView) convertView.findViewById(R.id.score_state_tv);
            adapterHolder.score_state_bifen_tv = (TextView) convertView.findViewById(R.id.score_state_bifen_tv);
            adapterHolder.score_team_name_rank_1 = (TextView) convertView.findViewById(R.id.score_team_name_peilv_away);
            adapterHolder.score_team_name_1 = (TextView) convertView.findViewById(R.id.score_team_name_away);
            adapterHolder.score_team_name_2 = (TextView) convertView.findViewById(R.id.score_team_name_host);
            adapterHolder.score_team_name_rank_2 = (TextView) convertView.findViewById(R.id.score_team_name_peilv_host);
            adapterHolder.score_state_qiuban_tv = (TextView) convertView.findViewById(R.id.score_state_qiuban_tv);
            adapterHolder.score_state_half_tv = (TextView) convertView.findViewById(R.id.score_state_half_tv);
            adapterHolder.guanzhu = (TextView) convertView.findViewById(R.id.guanzhu);
            adapterHolder.yuce = (TextView) convertView.findViewById(R.id.yuce);

            convertView.setTag(adapterHolder);
        }

        // This final local shadows the field and is what the click listener below captures, so
        // each listener acts on its own row.
        final AdapterHolder adapterHolder = (AdapterHolder) convertView.getTag();

        // A focus state of 1 shows the pressed favourite image and any other value shows the
        // normal one; any exception is ignored and leaves the image the recycled row had.
        try {
            adapterHolder.score_collection_btn.setImageResource(
                    list.get(position).getFocusState() == 1 ? R.drawable.aicaibf_collection_down
                            : R.drawable.aicaibf_collection_up);

        } catch (Exception e) {

        }

        // Reset on every bind because the finished-match branch may have set a different
        // background on this recycled row.
        adapterHolder.score_collection_bg.setImageResource(R.drawable.aicaibf_collection_normalbg);

        ((FrameLayout) adapterHolder.score_collection_btn.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FocusUtil(list.get(position), 1, adapterHolder.score_collection_btn, context, null).startFouce();
            }
        });

        adapterHolder.score_team_tv1.setText(list.get(position).getLeagueName());

        try {
            // The match time is split on a space, with part 0 as the date and part 1 as the clock
            // time; substring(5) drops the "yyyy-" prefix, so a date "YYYY-MM-DD" shows as
            // "MM-DD".
            final String dateString = list.get(position).getMatchTime().split(" ")[0];
            adapterHolder.score_team_date_tv.setText(list.get(position).getMatchTime().split(" ")[0].substring(5));
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // If parsing fails, the catch skips the weekday and time, and those views keep
            // whatever the recycled row showed before.
            Date date = sdf.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            String weekString = Tool.getweek(c);
            adapterHolder.score_team_xq_tv.setText(weekString);
            adapterHolder.score_time_tv1.setText(list.get(position).getMatchTime().split(" ")[1]);
        } catch (Exception e) {

        }
        // -1 shows a finished match with full and half-time scores, 0 a not-yet-started match with
        // "VS" and the score_tz view, and 1 to 4 a live score with the on-time text; any other
        // value shows "VS" in black.
        switch (list.get(position).getMatchStateIndex()) {
            case -1:
                adapterHolder.score_time_tv2.setVisibility(View.GONE);
                adapterHolder.score_time_tv3.setVisibility(View.GONE);
                adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
                adapterHolder.score_state_half_tv.setVisibility(View.VISIBLE);

                adapterHolder.score_state_bifen_tv.setText(list.get(position).getHostScore()
                        + ":" + list.get(position).getGuestScore());
                adapterHolder.score_state_half_tv.setText("(" + list.get(position).getHostHalfScore() + ":"
                        + list.get(position).getGuestHalfScore() + ")");
                adapterHolder.score_state_tv.setText("已完场");
                adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(
                        R.color.aicaibf_tab_match_date_black));
                adapterHolder.score_tz_tv.setVisibility(View.GONE);

                // Only lists built with isFocus false lock the favourite button on finished
                // matches.
                if (!isFocus) {
                    adapterHolder.score_collection_btn.setImageResource(R.drawable.aicaibf_collection_unable);
                    adapterHolder.score_collection_bg.setImageResource(R.drawable.aicaibf_collection_bg);
                    ((FrameLayout) adapterHolder.score_collection_btn.getParent()).setClickable(false);

                }

                adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(
                        R.color.aicaibf_tab_match_date_black));

                break;
            // Not started: the status text comes from the bean and is shown on a green background.
            case 0:
                adapterHolder.score_time_tv2.setVisibility(View.GONE);
                adapterHolder.score_time_tv3.setVisibility(View.GONE);
                adapterHolder.score_state_half_tv.setVisibility(View.GONE);
                adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
                adapterHolder.score_state_tv.setText(list.get(position).getMatchStateDesc());
                adapterHolder.score_state_bifen_tv.setText("VS");
                adapterHolder.score_tz_tv.setVisibility(View.VISIBLE);

                adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));

                adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_green));

                break;
            // In play: the status label is hidden and score_time_tv2 carries the bean's on-time
            // text next to a red live score.
            case 1:
            case 2:
            case 3:
            case 4:
                adapterHolder.score_time_tv2.setVisibility(View.VISIBLE);
                adapterHolder.score_time_tv3.setVisibility(View.VISIBLE);
                adapterHolder.score_state_half_tv.setVisibility(View.VISIBLE);

                adapterHolder.score_state_bifen_tv.setText(list.get(position).getHostScore()
                        + ":" + list.get(position).getGuestScore());

                adapterHolder.score_time_tv2.setText(list.get(position).getOnTime());

                adapterHolder.score_state_half_tv.setText("(" + list.get(position).getHostHalfScore() + ":"
                        + list.get(position).getGuestHalfScore() + ")");

                adapterHolder.score_state_tv.setVisibility(View.GONE);
                adapterHolder.score_tz_tv.setVisibility(View.GONE);


                adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_text_team_red));

                break;
            // Any other state index shows the bean's state description with "VS" and hides the
            // score_tz view.
            default:
                adapterHolder.score_time_tv2.setVisibility(View.GONE);
                adapterHolder.score_state_half_tv.setVisibility(View.GONE);
                adapterHolder.score_time_tv3.setVisibility(View.GONE);
                adapterHolder.score_state_tv.setVisibility(View.VISIBLE);
                adapterHolder.score_state_tv.setText(list.get(position).getMatchStateDesc());
                adapterHolder.score_state_bifen_tv.setText("VS");
                adapterHolder.score_tz_tv.setVisibility(View.GONE);

                adapterHolder.score_state_bifen_tv.setTextColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));

                adapterHolder.score_state_tv.setBackgroundColor(context.getResources().getColor(R.color.aicaibf_tab_match_date_black));

                break;
        }

        // A rank that is null or empty hides its view rather than leaving the previous row's text.
        String rankString1 = list.get(position).getHostRank();
        String rankString2 = list.get(position).getGuestRank();

        if (rankString1 != null && !rankString1.equalsIgnoreCase("")) {
            adapterHolder.score_team_name_rank_1.setVisibility(View.VISIBLE);
            adapterHolder.score_team_name_rank_1.setText(rankString1);
        } else {
            adapterHolder.score_team_name_rank_1.setVisibility(View.GONE);
        }

        if (rankString2 != null && !rankString2.equalsIgnoreCase("")) {
            adapterHolder.score_team_name_rank_2.setVisibility(View.VISIBLE);
            adapterHolder.score_team_name_rank_2.setText(rankString2);
        } else {
            adapterHolder.score_team_name_rank_2.setVisibility(View.GONE);
        }

        // The host name goes to score_team_name_1 and the guest name to score_team_name_2,
        // matching how the ranks are assigned above.
        adapterHolder.score_team_name_1.setText(list.get(position).getHostTeamName());
        adapterHolder.score_team_name_2.setText(list.get(position).getGuestTeamName());
        adapterHolder.score_state_qiuban_tv.setText(list.get(position).getLetPoint());

        // A new Random on every bind means the two lines below change each time the row is
        // rebound, for example while scrolling.
        Random random = new Random();

        // nextInt(20) times 1123 gives one of 0, 1123, 2246 and so on up to 21337.
        adapterHolder.guanzhu.setText("场外关注度:"+random.nextInt(20)*1123);

        // A coin flip picks host or guest, and the percentage is 51 to 70.
        String cntString = "专家预测:看好"+(random.nextInt(2)==0?list.get(position).getHostTeamName():list.get(position).getGuestTeamName())+",胜率高达"+(random.nextInt(20)+51)+"%!";
        adapterHolder.yuce.setText(cntString);

        if(isyuce){
            adapterHolder.yuce.setVisibility(View.VISIBLE);
        }else{
            adapterHolder.yuce.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void changeColor() {

    }

    public List<MatchListBean.MatchScoreBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself rather than appending, so later changes to that list show
     * here, and clearList empties the caller's list too.
     */
    public void addList(List<MatchListBean.MatchScoreBean> list) {

        this.list = list;
    }

    /**
     * 清空列表
     */
    public void clearList() {

        list.clear();
    }

    /**
     * Caches the row's child views so rebinding a recycled row needs no findViewById calls.
     */
    public static class AdapterHolder {

        ImageView score_collection_btn;
        ImageView score_collection_bg;
        TextView score_team_tv1;
        TextView score_time_tv1;
        TextView score_time_tv2;
        TextView score_team_date_tv;

        TextView score_team_xq_tv;
        TextView score_tz_tv;
        TextView score_time_tv3;
        TextView score_state_tv;

        TextView score_team_name_rank_1;
        TextView score_team_name_1;
        TextView score_team_name_2;
        TextView score_team_name_rank_2;
        TextView score_state_bifen_tv;
        TextView score_state_qiuban_tv;
        TextView score_state_half_tv;
        TextView guanzhu;
        TextView yuce;

    }

}
