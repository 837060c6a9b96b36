/*
 * Fills a list with made-up lottery draws for one of ten game kinds, chosen by type, while t picks
 * between a long numbered list (t equal to 0) and a ten-row list. getCount sizes the list from
 * those two values. getView inflates a row once, caches its child views in a ViewHolder and reuses
 * them on later calls. It then sets the game icon from ids[type] and fills either the number
 * fields or an image layout for dice, cards or cars. Values are drawn anew each time a row is
 * bound, so a row scrolled away and back shows different numbers.
 */
package com.alrevik.k3xiaomi.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.msftiygiy.utfu.R;
import com.velteren.logic.RandomNumberGen;

import java.util.Random;

public class TujianAdapter extends BaseAdapter {

	//0大乐透、1福彩3D、2广东11选5、3快3、4时时彩、5新疆时时彩、6排列5、7双色球、8快乐扑克、9幸运赛车
	private int[] ids = {R.drawable.aicai_lottery_cz_icon_dlt,R.drawable.aicai_lottery_cz_icon_fc3d,
			R.drawable.aicai_lottery_cz_icon_gd_11x5,R.drawable.aicai_lottery_cz_icon_k3,
			R.drawable.aicai_lottery_cz_icon_ssc,R.drawable.aicai_lottery_cz_icon_ssc,
			R.drawable.aicai_lottery_cz_icon_pl5,R.drawable.aicai_lottery_cz_icon_ssq,
			R.drawable.aicai_lottery_cz_icon_klpk,R.drawable.aicai_lottery_cz_icon_xysc};
	private Context context;
	private LayoutInflater inflater;
	/**
	 * type indexes ids and selects the branch in getView, so it is expected to be 0 to 9; t only
	 * matters as zero or non-zero.
	 */
	private int type,t;//0按彩种显示多期并显示期号，其他最近10期
	
	/**
	 * The inflater is made once from the context and reused for every row inflated in getView.
	 */
	public TujianAdapter(Context context,int type,int t){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.type = type;
		this.t = t;
	}
	
	@Override
	public int getCount() {
		// With t equal to 0, types 1, 5 and 6 keep this default of 58 because their cases break
		// without assigning; type 0 gives 158, type 7 gives 178, and the rest give 78.
		int i = 58;
		if(t==0){
			switch(type){
			case 0:
				i = 158;
				break;
			case 1:
				break;
			case 2:
				i = 78;
				break;
			case 3:
				i = 78;
				break;
			case 4:
				i = 78;
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				i = 178;
				break;
			case 8:
				i = 78;
				break;
			case 9:
				i = 78;
				break;
			// With t equal to 0, an unknown type gives an empty list, so getView is never asked
			// for a row.
			default:
				i = 0;
				break;
			}
		}else{
			// Any non-zero t gives ten rows whatever the type.
			i = 10;
		}
		return i;
	}

	@Override
	public Object getItem(int i) {
		// No data is stored, so the item is the position itself, boxed as an Integer.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so one is inflated and its views
		// are looked up once and stored with setTag; later calls read them back from getTag.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_item_tujian, null);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.t1 = (TextView)convertView.findViewById(R.id.t1);
			holder.t2 = (TextView)convertView.findViewById(R.id.t2);
			holder.t3 = (TextView)convertView.findViewById(R.id.t3);
			holder.t4 = (TextView)convertView.findViewById(R.id.t4);
			holder.t5 = (TextView)convertView.findViewById(R.id.t5);
			holder.t6 = (TextView)convertView.findViewById(R.id.t6);
			holder.t7 = (TextView)convertView.findViewById(R.id.t7);
			holder.typeNumLayout = (LinearLayout)convertView.findViewById(R.id.typeNumLayout);
			holder.typeK3Layout = (LinearLayout)convertView.findViewById(R.id.typeK3Layout);
			holder.typeKlpkLayout = (LinearLayout)convertView.findViewById(R.id.typeKlpkLayout);
			holder.typeXyscLayout = (LinearLayout)convertView.findViewById(R.id.typeXyscLayout);
			holder.k31 = (ImageView)convertView.findViewById(R.id.k31);
			holder.k32 = (ImageView)convertView.findViewById(R.id.k32);
			holder.k33 = (ImageView)convertView.findViewById(R.id.k33);
			holder.c31 = (ImageView)convertView.findViewById(R.id.c31);
			holder.c32 = (ImageView)convertView.findViewById(R.id.c32);
			holder.c33 = (ImageView)convertView.findViewById(R.id.c33);
			holder.klpkIv1 = (ImageView)convertView.findViewById(R.id.klpkIv1);
			holder.klpkIv2 = (ImageView)convertView.findViewById(R.id.klpkIv2);
			holder.klpkIv3 = (ImageView)convertView.findViewById(R.id.klpkIv3);
			holder.klpkTv1 = (TextView)convertView.findViewById(R.id.klpkTv1);
			holder.klpkTv2 = (TextView)convertView.findViewById(R.id.klpkTv2);
			holder.klpkTv3 = (TextView)convertView.findViewById(R.id.klpkTv3);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Indices 4 and 5 share the same icon drawable.
		holder.icon.setImageResource(ids[type]);
		// Each draw is independent, so a row can repeat a number, except where the lottery's rules
		// need different numbers: those come from RandomNumberGen.
		Random random = new Random();
		// Only the long list numbers its rows; position 0 is titled 1期, position 9 is titled 10期.
		if(t==0){
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText((i+1)+"期");
		}
		switch(type){
		case 0://大乐透
			// Five different numbers of 1 to 35; the last two fields, different, of 1 to 12.
			String[] front = new RandomNumberGen().randomNumInInterval(1, 35, 5, false, "0");
			String[] back = new RandomNumberGen().randomNumInInterval(1, 12, 2, false, "0");
			holder.t1.setText(front[0]);
			holder.t2.setText(front[1]);
			holder.t3.setText(front[2]);
			holder.t4.setText(front[3]);
			holder.t5.setText(front[4]);
			holder.t6.setText(back[0]);
			holder.t7.setText(back[1]);
			holder.t6.setBackgroundResource(R.drawable.aicai_lottery_trend_blue_up);
			break;
		case 1://福彩3D
			// Three independent digits from 0 to 9; the other four fields are hidden, so the row
			// shows three numbers.
			holder.t1.setText(""+random.nextInt(10));
			holder.t2.setText(""+random.nextInt(10));
			holder.t3.setText(""+random.nextInt(10));
			holder.t4.setVisibility(View.GONE);
			holder.t5.setVisibility(View.GONE);
			holder.t6.setVisibility(View.GONE);
			holder.t7.setVisibility(View.GONE);
			break;
		case 2://广东11选5
			// Five distinct numbers from 1 to 11; t6 and t7 get values but are then hidden, so
			// only five appear.
			String[] x115 = new RandomNumberGen().randomNumInInterval(1, 11, 5, false, "0");
			holder.t1.setText(x115[0]);
			holder.t2.setText(x115[1]);
			holder.t3.setText(x115[2]);
			holder.t4.setText(x115[3]);
			holder.t5.setText(x115[4]);
			holder.t6.setText(""+(random.nextInt(11)+1));
			holder.t7.setText(""+(random.nextInt(11)+1));
			holder.t6.setVisibility(View.GONE);
			holder.t7.setVisibility(View.GONE);
			break;
		case 3://快3
			// The numeric layout is swapped for the dice layout; nextInt(6) gives 0 to 5, which
			// covers the six faces in k3ids.
			holder.typeNumLayout.setVisibility(View.GONE);
			holder.typeK3Layout.setVisibility(View.VISIBLE);
			holder.k31.setImageResource(k3ids[random.nextInt(6)]);
			holder.k32.setImageResource(k3ids[random.nextInt(6)]);
			holder.k33.setImageResource(k3ids[random.nextInt(6)]);
			break;
		case 4://时时彩
			// Identical to case 1: three digits 0 to 9 with t4 to t7 hidden.
			holder.t1.setText(""+random.nextInt(10));
			holder.t2.setText(""+random.nextInt(10));
			holder.t3.setText(""+random.nextInt(10));
			holder.t4.setVisibility(View.GONE);
			holder.t5.setVisibility(View.GONE);
			holder.t6.setVisibility(View.GONE);
			holder.t7.setVisibility(View.GONE);
			break;
		case 5://新疆时时彩
			holder.t1.setText(""+random.nextInt(10));
			holder.t2.setText(""+random.nextInt(10));
			holder.t3.setText(""+random.nextInt(10));
			holder.t4.setVisibility(View.GONE);
			holder.t5.setVisibility(View.GONE);
			holder.t6.setVisibility(View.GONE);
			holder.t7.setVisibility(View.GONE);
			break;
		case 6://排列5
			// Seven digits are drawn, but t6 and t7 are hidden, so five digits of 0 to 9 show, and
			// they may repeat.
			holder.t1.setText(""+random.nextInt(10));
			holder.t2.setText(""+random.nextInt(10));
			holder.t3.setText(""+random.nextInt(10));
			holder.t4.setText(""+random.nextInt(10));
			holder.t5.setText(""+random.nextInt(10));
			holder.t6.setText(""+random.nextInt(10));
			holder.t7.setText(""+random.nextInt(10));
			holder.t6.setVisibility(View.GONE);
			holder.t7.setVisibility(View.GONE);
			break;
		case 7://双色球
			// Six different numbers of 1 to 33, and the seventh of 1 to 16.
			String[] red = new RandomNumberGen().randomNumInInterval(1, 33, 6, false, "0");
			holder.t1.setText(red[0]);
			holder.t2.setText(red[1]);
			holder.t3.setText(red[2]);
			holder.t4.setText(red[3]);
			holder.t5.setText(red[4]);
			holder.t6.setText(red[5]);
			// nextInt(16) yields 0 to 15, and adding 1 shifts this to 1 to 16.
			holder.t7.setText(""+(random.nextInt(16)+1));
			break;
		case 8://快乐扑克
			holder.typeNumLayout.setVisibility(View.GONE);
			holder.typeKlpkLayout.setVisibility(View.VISIBLE);
			// Each card gets a suit image from the four in klpkids, drawn independently, so two
			// cards can match in suit and rank.
			holder.klpkIv1.setImageResource(klpkids[random.nextInt(4)]);
			holder.klpkIv2.setImageResource(klpkids[random.nextInt(4)]);
			holder.klpkIv3.setImageResource(klpkids[random.nextInt(4)]);
			// Ranks are drawn from 1 to 13, and 1, 11, 12 and 13 are shown as face letters; for
			// example a draw of 12 shows Q and a draw of 7 shows 7.
			int a1 = random.nextInt(13)+1;
			int a2 = random.nextInt(13)+1;
			int a3 = random.nextInt(13)+1;
			if(a1 == 1){
				holder.klpkTv1.setText("A");
			}else if(a1 == 11){
				holder.klpkTv1.setText("J");
			}else if(a1 == 12){
				holder.klpkTv1.setText("Q");
			}else if(a1 == 13){
				holder.klpkTv1.setText("K");
			}else{
				holder.klpkTv1.setText(""+a1);
			}
			if(a2 == 1){
				holder.klpkTv2.setText("A");
			}else if(a2 == 11){
				holder.klpkTv2.setText("J");
			}else if(a2 == 12){
				holder.klpkTv2.setText("Q");
			}else if(a2 == 13){
				holder.klpkTv2.setText("K");
			}else{
				holder.klpkTv2.setText(""+a2);
			}
			if(a3 == 1){
				holder.klpkTv3.setText("A");
			}else if(a3 == 11){
				holder.klpkTv3.setText("J");
			}else if(a3 == 12){
				holder.klpkTv3.setText("Q");
			}else if(a3 == 13){
				holder.klpkTv3.setText("K");
			}else{
				holder.klpkTv3.setText(""+a3);
			}
			break;
		case 9://幸运赛车
			holder.typeNumLayout.setVisibility(View.GONE);
			holder.typeXyscLayout.setVisibility(View.VISIBLE);
			// Three car images are drawn from the twelve in xyscids with nextInt(12), so the same
			// car can appear more than once.
			holder.c31.setImageResource(xyscids[random.nextInt(12)]);
			holder.c32.setImageResource(xyscids[random.nextInt(12)]);
			holder.c33.setImageResource(xyscids[random.nextInt(12)]);
			break;
		}
		return convertView;
	}


	/**
	 * Holds one row's child views so getView can refill a recycled row without calling
	 * findViewById again; it is attached to the row through setTag.
	 */
	class ViewHolder{
		public ImageView icon;
		public TextView title,t1,t2,t3,t4,t5,t6,t7,klpkTv1,klpkTv2,klpkTv3;
		/**
		 * typeNumLayout holds t1 to t7, and only one of the four layouts is meant to show for a
		 * given type.
		 */
		public LinearLayout typeNumLayout,typeK3Layout,typeKlpkLayout,typeXyscLayout;
		public ImageView k31,k32,k33,c31,c32,c33,klpkIv1,klpkIv2,klpkIv3;
	}

	//快三
	private int[] k3ids = {R.drawable.query_k3_1,R.drawable.query_k3_2,R.drawable.query_k3_3,R.drawable.query_k3_4,R.drawable.query_k3_5,R.drawable.query_k3_6};
	//快乐扑克
	private int[] klpkids = {R.drawable.betgpc_pocker_heitao,R.drawable.betgpc_pocker_hongtao,R.drawable.betgpc_pocker_meihua,R.drawable.betgpc_pocker_fangkuai};
	//幸运赛车
	private int[] xyscids = {R.drawable.betgpc_lucky_car_no1,R.drawable.betgpc_lucky_car_no2,R.drawable.betgpc_lucky_car_no3,
			R.drawable.betgpc_lucky_car_no4,R.drawable.betgpc_lucky_car_no5,R.drawable.betgpc_lucky_car_no6,R.drawable.betgpc_lucky_car_no7,
			R.drawable.betgpc_lucky_car_no8,R.drawable.betgpc_lucky_car_no9,R.drawable.betgpc_lucky_car_no10,R.drawable.betgpc_lucky_car_no11,R.drawable.betgpc_lucky_car_no12};
	
}
