package com.bf.zuqiubifen360.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bf.zuqiubifen360.bean.CaipuFenleiResult;

import java.util.ArrayList;

/**
 * 菜谱分类: one group per CaipuFenleiResult, its list as children, in the order of the beans.
 */
public class NewCaiAdapter extends BaseExpandableListAdapter {

	private ArrayList<CaipuFenleiResult> beans;
	private LayoutInflater inflater;

	public NewCaiAdapter(Context context, ArrayList<CaipuFenleiResult> beans) {
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return beans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		CaipuFenleiResult group = beans.get(groupPosition);
		return group.list == null ? 0 : group.list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return beans.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return beans.get(groupPosition).list.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(beans.get(groupPosition).name);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1))
				.setText(beans.get(groupPosition).list.get(childPosition).name);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
