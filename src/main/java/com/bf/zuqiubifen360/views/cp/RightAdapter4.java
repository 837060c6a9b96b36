/*
 * Draws one trend-chart row per product. The row shows the three numbers n1, n2 and n3 joined by
 * spaces, followed by ten fixed cells labeled 0 to 9. A cell is highlighted with the red drawable
 * and red text when any of the three numbers equals its digit. Otherwise it gets the transparent
 * background and the normal text color. Inflated rows are reused through a ViewHolder stored in
 * each view's tag.
 */
package com.bf.zuqiubifen360.views.cp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alrevik.k3xiaomi.ui.DhApplication;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.Product;

import java.util.List;

public class RightAdapter4 extends ArrayAdapter<Product> {
    /**
     * The same list is handed to the ArrayAdapter superclass, and getView and getCount read it
     * directly.
     */
    List<Product> objects;

    public RightAdapter4(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row layout is inflated only when no recycled view is offered, and its eleven
            // text views are cached in the holder.
            convertView = View.inflate(getContext(), R.layout.item_right4, null);
            viewHolder.tv_kaijiang = ((TextView) convertView.findViewById(R.id.tv_kaijiang));
            viewHolder.tv_item1 = ((TextView) convertView.findViewById(R.id.tv_item1));
            viewHolder.tv_item2 = ((TextView) convertView.findViewById(R.id.tv_item2));
            viewHolder.tv_item3 = ((TextView) convertView.findViewById(R.id.tv_item3));
            viewHolder.tv_item4 = ((TextView) convertView.findViewById(R.id.tv_item4));
            viewHolder.tv_item5 = ((TextView) convertView.findViewById(R.id.tv_item5));
            viewHolder.tv_item6 = ((TextView) convertView.findViewById(R.id.tv_item6));
            viewHolder.tv_item7 = ((TextView) convertView.findViewById(R.id.tv_item7));
            viewHolder.tv_item8 = ((TextView) convertView.findViewById(R.id.tv_item8));
            viewHolder.tv_item9 = ((TextView) convertView.findViewById(R.id.tv_item9));
            viewHolder.tv_item10 = ((TextView) convertView.findViewById(R.id.tv_item10));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Product product = this.objects.get(position);
        // For example, numbers 1, 3 and 3 show as "1 3 3".
        viewHolder.tv_kaijiang.setText(product.n1 + " " + product.n2 + " " + product.n3);
        // The labels are constant, so tv_item1 through tv_item10 always show the digits 0 through
        // 9 in order.
        viewHolder.tv_item1.setText("0");
        viewHolder.tv_item2.setText("1");
        viewHolder.tv_item3.setText("2");
        viewHolder.tv_item4.setText("3");
        viewHolder.tv_item5.setText("4");
        viewHolder.tv_item6.setText("5");
        viewHolder.tv_item7.setText("6");
        viewHolder.tv_item8.setText("7");
        viewHolder.tv_item9.setText("8");
        viewHolder.tv_item10.setText("9");
        // Each cell runs the same test for its own digit. With 1, 3, 3 only the "1" and "3" cells
        // turn red, and the repeated 3 still marks just one cell. A number outside 0 to 9 marks no
        // cell.
        if ((product.n1 == 0) || (product.n2 == 0) || (product.n3 == 0)) {
            viewHolder.tv_item1.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item1.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            // Both the background and the text color are set in the unmatched branch too, because
            // a recycled row may still carry red from an earlier product.
            viewHolder.tv_item1.setBackgroundResource(R.color.touming);
            viewHolder.tv_item1.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        // Same test for digit 1 in the second cell. Colors are read through the DhApplication
        // singleton rather than the adapter's context.
        if ((product.n1 == 1) || (product.n2 == 1) || (product.n3 == 1)) {
            viewHolder.tv_item2.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item2.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item2.setBackgroundResource(R.color.touming);
            viewHolder.tv_item2.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 2) || (product.n2 == 2) || (product.n3 == 2)) {
            viewHolder.tv_item3.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item3.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item3.setBackgroundResource(R.color.touming);
            viewHolder.tv_item3.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 3) || (product.n2 == 3) || (product.n3 == 3)) {
            viewHolder.tv_item4.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item4.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item4.setBackgroundResource(R.color.touming);
            viewHolder.tv_item4.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 4) || (product.n2 == 4) || (product.n3 == 4)) {
            viewHolder.tv_item5.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item5.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item5.setBackgroundResource(R.color.touming);
            viewHolder.tv_item5.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 5) || (product.n2 == 5) || (product.n3 == 5)) {
            viewHolder.tv_item6.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item6.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item6.setBackgroundResource(R.color.touming);
            viewHolder.tv_item6.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 6) || (product.n2 == 6) || (product.n3 == 6)) {
            viewHolder.tv_item7.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item7.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item7.setBackgroundResource(R.color.touming);
            viewHolder.tv_item7.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 7) || (product.n2 == 7) || (product.n3 == 7)) {
            viewHolder.tv_item8.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item8.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item8.setBackgroundResource(R.color.touming);
            viewHolder.tv_item8.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        if ((product.n1 == 8) || (product.n2 == 8) || (product.n3 == 8)) {
            viewHolder.tv_item9.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item9.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item9.setBackgroundResource(R.color.touming);
            viewHolder.tv_item9.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }

        // The tenth cell tests digit 9, so tv_item10 corresponds to the highest digit.
        if ((product.n1 == 9) || (product.n2 == 9) || (product.n3 == 9)) {
            viewHolder.tv_item10.setBackgroundResource(R.drawable.aicai_lottery_trend_red_up);
            viewHolder.tv_item10.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.price_red_color));
        } else {
            viewHolder.tv_item10.setBackgroundResource(R.color.touming);
            viewHolder.tv_item10.setTextColor(DhApplication.getInstance().getResources().getColor(R.color.text_color_2));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts the stored list directly, so it matches the list getView indexes.
        return objects.size();
    }

    /**
     * The fields are declared out of order, but tv_itemK always shows digit K-1, and tv_kaijiang
     * shows the draw itself.
     */
    class ViewHolder {
        public TextView tv_item1;
        public TextView tv_item10;
        public TextView tv_item2;
        public TextView tv_item3;
        public TextView tv_item4;
        public TextView tv_item5;
        public TextView tv_item6;
        public TextView tv_item7;
        public TextView tv_item8;
        public TextView tv_item9;
        public TextView tv_kaijiang;
    }
}
