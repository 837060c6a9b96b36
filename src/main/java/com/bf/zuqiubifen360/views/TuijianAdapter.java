package com.bf.zuqiubifen360.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.TuijianBean;

import java.util.ArrayList;

/**
 * Rows of TuijianBean: an article (title, time, picture resource) or a recipe (name, tag).
 */
public class TuijianAdapter extends BaseAdapter {

	private ArrayList<TuijianBean> beans;
	private LayoutInflater inflater;

	public TuijianAdapter(Context context, ArrayList<TuijianBean> beans) {
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return beans == null ? 0 : beans.size();
	}

	@Override
	public Object getItem(int i) {
		return beans.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_tuijian, null);
			holder.iconIv = (ImageView) convertView.findViewById(R.id.iconIv);
			holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TuijianBean bean = beans.get(i);
		holder.titleTv.setText(bean.title != null ? bean.title : bean.name);
		holder.timeTv.setText(bean.time != null ? bean.time : bean.tag);
		if (bean.pic != 0) {
			holder.iconIv.setVisibility(View.VISIBLE);
			holder.iconIv.setImageResource(bean.pic);
		} else {
			holder.iconIv.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView iconIv;
		TextView titleTv, timeTv;
	}
}
