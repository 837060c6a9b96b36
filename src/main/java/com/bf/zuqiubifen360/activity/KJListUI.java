/*
 * Shows the latest draw results for a fixed set of ten lottery games. findViews attaches
 * KJListAdapter to the shared data list and then calls getBulletinInfo. That method shows a
 * progress dialog, joins the game ids with '-', and queues a NetParam request that pairs a
 * BulletinParser with a BaseNetHandler under request code 7. The handler dismisses the dialog in
 * handleFirst. On code 7 with an ok response code, it replaces data and refreshes the adapter.
 * Each row shows a game icon chosen by id, the game name, the issue and one ball view per number
 * in the result.
 */
package com.bf.zuqiubifen360.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysabex.sdk.tool.Tool;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.net.NetConnect;
import com.velteren.net.NetParam;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.bean.BulletinListBean;
import com.bf.zuqiubifen360.bean.BulletinParser;
import com.alrevik.k3xiaomi.tools.Config;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/***
 * 开奖页面
 */
public class KJListUI extends BaseActivity {
	private final static int SNOW_BLOCK = 0x1;
	public static int screenWidth;// 屏幕的宽度
	public static int screenHeight;// 屏幕的高度
	public static String BulletinLottery = "bulletinlottery";
	public static String BulletinTerm = "bulletinterm";
	public static String START_TIME = "startMatchTime";
	public static String END_TIME = "endMatchTime";
	private BaseAdapter adapter;
	private ListView listView;
	/**
	 * Kept as a field so the handler can dismiss the loading dialog. It is set to null after
	 * dismissal, so a later handleFirst call does nothing further.
	 */
	private ProgressDialog netDialog;
	private BulletinListBean bulletinListBean;
	private String gameIds;
	private String jczqStartTime;
	private String jczqEndTime;
	private String jclqStartTime;
	private String jclqEndTime;
	Timer myTimer = null;
	TimerTask mTask = null;
	private String nbaLive = "nba";
	/**
	 * Backing list for KJListAdapter. Each ok response replaces its contents.
	 */
	protected ArrayList<BulletinListBean.BulletinBean> data = new ArrayList<BulletinListBean.BulletinBean>();
	private boolean flagDialog = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aicai_lottery_kj_main);

	}
	
	// 获得公告信息
	private void getBulletinInfo() {
		Handler bulletinHandler = new BaseNetHandler(this) {
			@Override
			public void handleFirst() {
				// The null check and reset make dismissal happen at most once per dialog.
				if (netDialog != null) {
					netDialog.dismiss();
					netDialog = null;
				}
			}

			@Override
			public void handleBean(int returnCode, BaseBean baseBean) {
				// 7 matches the request code given to NetParam below, so only this request's
				// result is handled here.
				if (returnCode == 7) {
					BulletinListBean bulletinListBean = (BulletinListBean) baseBean;
					if (bulletinListBean != null) {
						String respCode = bulletinListBean.getRespCode();
						// Response codes are compared ignoring case. A fail code shows "暂无数据", and
						// any other code leaves the list as it was.
						if (respCode.equalsIgnoreCase(Config.respCode_ok)) {

							Vector<BulletinListBean.BulletinBean> data = bulletinListBean
									.getItemList();
							// Clearing before addAll makes the list mirror the latest response
							// instead of growing with each load.
							KJListUI.this.data.clear();
							KJListUI.this.data.addAll(data);						
							adapter.notifyDataSetChanged();
						} else if (respCode
								.equalsIgnoreCase(Config.respCode_fail)) {
							Tool.DisplayToast(context, "暂无数据");
						}
					}
				}
			}
		};

		// The dialog is indeterminate and cancelable, so the user can dismiss it with back before
		// handleFirst runs.
		netDialog = ProgressDialog.show(KJListUI.this, "", "正在加载", true, true);

		// Ten game ids joined by '-': ids "a" and "b" alone would give "a-b". This local shadows
		// the gameIds field.
		String gameIds = CommonConfig.SSQ + "-" + CommonConfig.DLT + "-"
				+ CommonConfig.QXC+"-"+CommonConfig.QLC+"-"+
				CommonConfig.PL3+"-"+CommonConfig.PL5+"-"
				+CommonConfig.GDX115+"-"+CommonConfig.FC3D+"-"+CommonConfig.K3+"-"+CommonConfig.SSC;
		String url = BulletinListBean.getBulletinURL(gameIds);
		Log.e("test", "url=="+url);
		BulletinParser BulletinXmlHandler = new BulletinParser();
		// Request code 7 links this request to the check in handleBean.
		NetParam netParam = new NetParam(KJListUI.this, url, BulletinXmlHandler,
				bulletinHandler, 7);
		NetConnect conn = new NetConnect();
		conn.addNet(netParam);
	}

	@Override
	public void findViews() {
		
		adapter = new KJListAdapter();
		listView = (ListView) findViewById(R.id.lvKJ);
		listView.setAdapter(adapter);
		getBulletinInfo();
	}

	@Override
	public void addAction() {
	}

	@Override
	public void onClick(View v) {
		

	}

	class KJListAdapter extends BaseAdapter {

		public KJListAdapter() {
			super();

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			// The adapter does not hand out items through getItem, so rows must be read from data
			// directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored. Because of this,
			// horScrollLinear never keeps balls left over from a recycled row.
			View view = LayoutInflater.from(KJListUI.this).inflate(
					R.layout.aicai_lottery_kj_main_item, null);
			
			LinearLayout horScrollLinear = (LinearLayout) view.findViewById(R.id.horScrollLinear);
			BulletinListBean.BulletinBean bulletinBean = data.get(position);
			
			// '|' is turned into ',' before splitting, so "01,02|03" becomes ["01","02","03"] and
			// all zones show as one row. An empty result gives [""], which is a single blank ball.
			String ballValues[] = bulletinBean.getResult().replace("|", ",").split(",");
			// Ids outside these ten cases keep the layout's default background for the icon. QXC
			// and QLC take their icons from mipmap, the others from drawable.
			if (CommonConfig.SSQ.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_ssq);
			} else if (CommonConfig.DLT.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_dlt);
			} else if (CommonConfig.GDX115.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_gd_11x5);
			} else if (CommonConfig.FC3D.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_fc3d);
			} else if (CommonConfig.K3.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_k3);
			} else if (CommonConfig.QXC.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.mipmap.logo_qxc);			
			} else if (CommonConfig.QLC.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.mipmap.logo_qlc);
			} else if (CommonConfig.SSC.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_ssc);
			} else if (CommonConfig.PL3.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_pl3);
			} else if (CommonConfig.PL5.equals(bulletinBean.getId())) {
				view.findViewById(R.id.ivKJCZ).setBackgroundResource(R.drawable.aicai_lottery_cz_icon_pl5);
			} 
			((TextView) view.findViewById(R.id.tvKJCZ)).setText(bulletinBean.getGameName());
			((TextView) view.findViewById(R.id.tvKJTerm)).setText(bulletinBean.getIssuse());
			// One ball view is inflated and appended per value, in result order.
			for (int i = 0; i < ballValues.length; i++) {
				LinearLayout horScrollItem = (LinearLayout) LayoutInflater.from(KJListUI.this).inflate(R.layout.aicai_lottery_kj_main_ball, null);
				TextView tvKJBall = (TextView) horScrollItem.findViewById(R.id.tvKJBall);
				tvKJBall.setText(ballValues[i]);
				horScrollLinear.addView(horScrollItem);
			}
			return view;
		}
	}

	private final static class ViewHolder {
		public TextView tv_kj_prefix;
		public TextView tv_kj_suffix;
		public TextView tv_luck_blue_ball;
		public TextView tv_term;
		public TextView tv_Jjc;
		public TextView[] tv_KJ_Num;
		public TextView[] tv_KJ_14_Num;
		public TextView tv_CZ;
		public ImageView iv_CZ;
		public LinearLayout linear_luck_blue_ball;
		public LinearLayout linear_KJ_Num;
		public LinearLayout linear_KJ_14_Num;
		public LinearLayout linear_KJ_Klpk_Num;
		public LinearLayout horizontalLinear;

	}
	

	

}
