/*
 * Fills a list with one row per draw result. Each row spreads the draw's space-separated numbers
 * over seven number cells, then shows the issue number, open date and sales amount, plus the first
 * prize tier when there is one. The type string, given at construction or later through setType,
 * decides how the sixth and seventh cells are styled and whether they are filled from the
 * reference numbers. Rows reuse inflated views through a ViewHolder, so the sixth cell's styling
 * is set again on every bind. Tapping a row opens the prize detail activity with that row's bean
 * and the current type.
 */
package com.bf.zuqiubifen360.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.kaijiangDetailPrizeActivity;
import com.bf.zuqiubifen360.bean.KaijiangDetailResult;

import java.util.ArrayList;

public class KaijiangAdapter extends BaseAdapter {

    /**
     * Read directly by getView, so the caller owns this list, and it must be non-null once any row
     * is drawn.
     */
    private ArrayList<KaijiangDetailResult> arrayList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with the literals "11" and "14" in getView; any other value, including null, takes
     * the default styling branch.
     */
    private String type;

    public KaijiangAdapter(final Context context, final ArrayList<KaijiangDetailResult> arrayList, final String type) {
        this.context = context;
        this.type = type;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Changes only future binds and clicks; the caller must refresh the list for rows already on
     * screen to change.
     */
    public void setType(final String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public Object getItem(final int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        // A null convertView means a fresh row, so the views are looked up once and cached in the
        // holder; otherwise the holder stored in the tag is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_item_tujian, null);
            holder.t1 = (TextView)convertView.findViewById(R.id.t1);
            holder.t2 = (TextView)convertView.findViewById(R.id.t2);
            holder.t3 = (TextView)convertView.findViewById(R.id.t3);
            holder.t4 = (TextView)convertView.findViewById(R.id.t4);
            holder.t5 = (TextView)convertView.findViewById(R.id.t5);
            holder.t6 = (TextView)convertView.findViewById(R.id.t6);
            holder.t7 = (TextView)convertView.findViewById(R.id.t7);
            // The sixth cell's background and text colors are captured right after inflation,
            // before any branch recolors them, so the default branch can restore them later.
            holder.t6Background = holder.t6.getBackground();
            holder.t6TextColors = holder.t6.getTextColors();
            holder.qihao = (TextView)convertView.findViewById(R.id.qihao);
            holder.riqi = (TextView)convertView.findViewById(R.id.riqi);
            holder.xiaoshoue = (TextView)convertView.findViewById(R.id.xiaoshoue);
            holder.jiangxiang = (TextView)convertView.findViewById(R.id.jiangxiang);
            holder.danzhujine = (TextView)convertView.findViewById(R.id.danzhujine);
            holder.zhongjiangrenshu = (TextView)convertView.findViewById(R.id.zhongjiangrenshu);
            holder.zhongjiangtiaojian = (TextView)convertView.findViewById(R.id.zhongjiangtiaojian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final KaijiangDetailResult bean = arrayList.get(i);
        // The number must be non-null. For example, "01 05 12 23 30" gives five tokens, and the
        // loop below shows cells one to five and hides cells six and seven.
        final String[] s = bean.number.split(" ");
        final TextView[] t = new TextView[]{holder.t1, holder.t2, holder.t3, holder.t4, holder.t5, holder.t6, holder.t7};

        // Every cell is set to visible or gone on each bind, so a recycled row never keeps a cell
        // from a longer earlier draw.
        for (int j = 0; j < t.length; j++) {
            if(j < s.length){
                t[j].setVisibility(View.VISIBLE);
                t[j].setText(s[j]);
            }else{
                t[j].setVisibility(View.GONE);
            }
        }

        Log.e("test",type);
        // For "11" the sixth cell keeps its draw token but turns red, and the seventh cell shows
        // the first reference token. With number "03 07 15 22 28 31" and refernumber "09", the
        // cells read 03 07 15 22 28 31 09. The reference number needs at least one token.
        if("11".equals(type)){
            final String[] s2 = bean.refernumber.split(" ");
            t[5].setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            t[5].setTextColor(context.getResources().getColor(R.color.price_red_color));
            t[6].setVisibility(View.VISIBLE);
            t[6].setText(s2[0]);
        }else if("14".equals(type)){
            final String[] s2 = bean.refernumber.split(" ");
            t[5].setBackgroundResource(R.drawable.aicai_lottery_trend_blue_up);
            t[5].setTextColor(context.getResources().getColor(R.color.aicaibf_txtblue));
            t[5].setVisibility(View.VISIBLE);
            t[5].setText(s2[0]);
            t[6].setVisibility(View.VISIBLE);
            t[6].setText(s2[1]);
        }else{
            // Restores the drawables saved at inflation, so a recycled row that showed a red or
            // blue cell for an earlier type returns to the default look.
            t[5].setBackgroundDrawable(holder.t6Background);
            t[5].setTextColor(holder.t6TextColors);
        }
        holder.qihao.setText("第" + bean.issueno + "期");
        holder.riqi.setText("开奖日期：" + bean.opendate);
        holder.xiaoshoue.setText("销售金额：" + bean.saleamount);


        // Only the first prize entry is shown. A null or empty prize list hides all four prize
        // lines, so recycled rows do not keep stale prize text.
        if(bean.prize != null && bean.prize.size() > 0){
            holder.jiangxiang.setVisibility(View.VISIBLE);
            holder.danzhujine.setVisibility(View.VISIBLE);
            holder.zhongjiangrenshu.setVisibility(View.VISIBLE);
            holder.zhongjiangtiaojian.setVisibility(View.VISIBLE);
            holder.jiangxiang.setText("奖项：" + bean.prize.get(0).prizename);
            holder.danzhujine.setText("单注金额：" + bean.prize.get(0).singlebonus);
            holder.zhongjiangrenshu.setText("中奖人数：" + bean.prize.get(0).num);
            holder.zhongjiangtiaojian.setText("中奖条件：" + bean.prize.get(0).require);
        }else{
            holder.jiangxiang.setVisibility(View.GONE);
            holder.danzhujine.setVisibility(View.GONE);
            holder.zhongjiangrenshu.setVisibility(View.GONE);
            holder.zhongjiangtiaojian.setVisibility(View.GONE);
        }
        /**
         * 跳转到Activity详情
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // bean is captured per bind, while type is read from the adapter field when the
                // click happens, so a later setType affects rows already drawn. putExtra needs the
                // bean to be Serializable or Parcelable.
                final Intent intent = new Intent(context, kaijiangDetailPrizeActivity.class);
                intent.putExtra("bean",bean);
                intent.putExtra("type",type);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * One holder per inflated row, stored as the view's tag. t6Background and t6TextColors keep
     * the sixth cell's original look.
     */
    class ViewHolder {
        public TextView t1, t2, t3, t4, t5, t6, t7, qihao, riqi, xiaoshoue, jiangxiang, danzhujine, zhongjiangrenshu, zhongjiangtiaojian;
        public Drawable t6Background;
        public ColorStateList t6TextColors;
    }
}
