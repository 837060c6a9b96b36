/*
 * A full-screen, transparent popup that shows option names three to a row in a ListView and
 * reports the tapped option's index to a callback. bindLayout must run before the popup is shown.
 * It stores the names and the observer, marks the starting selection, works out the row count and
 * attaches the adapter. Each row maps row and column to a flat index, and a tap flips that cell's
 * flag, restyles it, dismisses the popup and notifies the observer. Taps on the top or bottom
 * areas only dismiss.
 */
package com.cysabex.sdk.ui.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.main.MResource;

public class PlayTypeControl extends PopupWindow{
	public String[] names;
	public boolean[] selects;
	public Context context;
	public LayoutInflater inflater;
	public ListView lv;
	public PopOnClick observer;
	public PopAdapter adapter;
	public int len=0;// 玩法个数
	public int line=0;// 行数
	public int count=3;// 一行放3个
	public interface PopOnClick {
		void popItemClick(int selPostion);
	}

	public PlayTypeControl(Context context) {
		super(context);
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	public PlayTypeControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	public void bindLayout(String[] names, PopOnClick observer,int lastSelPo,View dtView) {
		this.names=names;
		this.observer=observer;
		selects = new boolean[names.length];
		// lastSelPo must be a valid index into names, or this throws
		// ArrayIndexOutOfBoundsException.
		selects[lastSelPo]=true;//初次点击
		this.len=names.length;
		LinearLayout view = (LinearLayout) inflater.inflate(
				MResource.getId(context, "layout",
						"aicaisdk_ctl_playtype"), null);
		lv = (ListView) view.findViewById(MResource.getId(context, "id", "listView"));
		View topView=view.findViewById(MResource.getId(context, "id", "topView"));
		View bottomView=view.findViewById(MResource.getId(context, "id", "bottomView"));
		// The top area takes the given view's current height, which is 0 if that view has not been
		// laid out yet.
		Tool.setViewHeight(topView, dtView.getHeight());
		
		// This is ceiling division: 7 names with count 3 give 7/3=2 plus one for the remainder, so
		// 3 rows, and the last row shows one cell.
		line=names.length/count;
		if(names.length%count!=0){
			line++;
		}
		adapter = new PopAdapter();
		lv.setAdapter(adapter);

		setContentView(view);
		setFocusable(true);// 获取焦点后才可使用onkey事件
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		// One shared listener lets the areas above and below the list close the popup without
		// choosing anything.
		View.OnClickListener ocl=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		topView.setOnClickListener(ocl);
		bottomView.setOnClickListener(ocl);
	}

	public class PopAdapter extends BaseAdapter {
		/**
		 * Each row has exactly three cells, so count must not exceed 3 or nameIds[i] goes out of
		 * bounds.
		 */
		public int[] nameIds={MResource.getId(context, "id", "item_name1"),//玩法名称的TextView
				MResource.getId(context, "id", "item_name2"),
				MResource.getId(context, "id", "item_name3")};
		@Override
		public int getCount() {
			return line;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, so its cells start from the layout's
			// defaults.
			LinearLayout view = (LinearLayout) inflater.inflate(
					MResource.getId(context, "layout",
							"aicaisdk_ctl_playtype_item"), null);
			for (int i = 0; i < count; i++) {
				TextView nameTxt = ((TextView) view.findViewById(nameIds[i]));
				// The flat index is row*3+column, so row 2, column 1 gives 7.
				final int pos=count*position+i;
				// INVISIBLE rather than GONE keeps the empty cells' space, so the last row stays
				// aligned with the rows above it.
				if(pos>=names.length){
					nameTxt.setVisibility(View.INVISIBLE);
				}else{
					setBtnBg(nameTxt, selects[pos],pos);
					nameTxt.setText(names[pos]);
					nameTxt.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							selects[pos]=!selects[pos];
							setBtnBg((TextView) v, selects[pos], pos);
							dismiss();
							// observer is the one passed to bindLayout and must be non-null.
							observer.popItemClick(pos);
						}
					});
				}
			}
			return view;
		}
		
		/**
		 * When selected, this paints red on white and clears the first other set flag, then
		 * refreshes the list so the cell chosen before redraws gray. Otherwise it paints gray with
		 * black text.
		 */
		public void setBtnBg(TextView nameTxt,boolean isSel,int newindex){
			if(isSel){
				Tool.changeTxtColor(nameTxt,
						MResource.getId(context, "color", "aicaisdk_bg_red"),
						MResource.getId(context, "color", "aicaisdk_white"), context);
				for(int i=0;i<len;i++){
					if(selects[i]==true&&i!=newindex){
						selects[i]=false;
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}else{
				Tool.changeTxtColor(nameTxt,
						MResource.getId(context, "color", "aicaisdk_bg_gray1"),
						MResource.getId(context, "color", "aicaisdk_txt_black1"), context);
			}
		}
	}
}
