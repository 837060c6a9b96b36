package com.bf.zuqiubifen360.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.Comment;

import java.util.ArrayList;

/**
 * 评论列表: user name, comment text and time of each Comment.
 */
public class CommentAdapter extends BaseAdapter {

	private ArrayList<Comment> beans;
	private LayoutInflater inflater;

	public CommentAdapter(Context context, ArrayList<Comment> beans) {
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
			convertView = inflater.inflate(R.layout.item_comment, null);
			holder.unameTv = (TextView) convertView.findViewById(R.id.unameTv);
			holder.infoTv = (TextView) convertView.findViewById(R.id.infoTv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Comment comment = beans.get(i);
		holder.unameTv.setText(comment.uname);
		holder.infoTv.setText(comment.info);
		holder.timeTv.setText(comment.pulishtime);
		return convertView;
	}

	private static class ViewHolder {
		TextView unameTv, infoTv, timeTv;
	}
}
