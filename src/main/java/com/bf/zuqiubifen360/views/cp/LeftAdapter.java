package com.bf.zuqiubifen360.views.cp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.Product;

import java.util.List;

/**
 * Left column of the trend chart: the period (qishu) of each draw, row for row with RightAdapter4.
 */
public class LeftAdapter extends ArrayAdapter<Product> {
    List<Product> objects;

    public LeftAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_qishu;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_left4, null);
            tv_qishu = (TextView) convertView.findViewById(R.id.tv_qishu);
            convertView.setTag(tv_qishu);
        } else {
            tv_qishu = (TextView) convertView.getTag();
        }
        tv_qishu.setText(this.objects.get(position).qishu);
        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }
}
