/*
 * Shows the teams of one league as a grid of logos and names, and opens WorldCupTeamResultUI for a
 * tapped team. onCreate reads leagueId, binds views, fills the season list and requests teams for
 * leagueId and the season held in the static Config.seasonInfo. The reply, under key 7, is parsed
 * into teamListBean, which both the adapter and the click listener read by position.
 * SeasonClickLis offers the season list in a drop-down; choosing another season stores it in this
 * field and in Config.seasonInfo before fetching again.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.TeamListBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.PopControl;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

import java.util.Vector;

public class WorldCupTeamUI extends BaseUI
{
	LayoutInflater inflater;
	// 资料相关 
	private TeamListBean teamListBean;
	private GridView listTeam;
	/**
	 * Copied from the shared Config.seasonInfo; SeasonClickLis compares a picked season to it to
	 * skip refetching the season already shown.
	 */
	private String seasonInfo=Config.seasonInfo;
	private String leagueId;
	private TitleControl title;
	/**
	 * Season choices offered by the drop-down, newest first.
	 */
	private Vector<String> listSeason=new Vector<String>();
    private CustomProgress netDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_worldcup_team);
		initBase();
		getExtraData();
		initViews();
		initData();
		// getTeamData needs leagueId from getExtraData and netDialog from initViews, so it runs
		// last.
		getTeamData();
    }
	
	private void initData() {
		listSeason.clear();
		listSeason.add("2014");
		listSeason.add("2010");
		listSeason.add("2006");
	}
	private void getTeamData() {
		// The season comes from Config.seasonInfo, not the field, so SeasonClickLis must update
		// Config.seasonInfo before calling this for the new season to be requested.
		String url = InterfaceUtil.getTeamURL(leagueId,Config.seasonInfo);
		Log.i("tt","url"+url);
		netDialog.setVisibility(View.VISIBLE);
		NetHttpParam netParam = new NetHttpParam(this, url, null,
				teamParserHandler, 7);
		netHttpClient.addNet(netParam);
	}

	public void getExtraData(){
		leagueId = getIntent().getStringExtra("leagueId");
	}
	
	private void initViews() {
		inflater = LayoutInflater.from(this);
		title = (TitleControl) findViewById(R.id.title_setting);
		getResources().getString(R.string.aicaibf_worldcup);
		String []ss=new String[listSeason.size()];
		listSeason.toArray(ss);
		title.bindView("球队风采", this, true, false);
		listTeam = (GridView) findViewById(R.id.listTeam);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
	}
	
	private class TeamListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// No null check is made here: this adapter is only set once handleBean has found a
			// non-empty list.
			return teamListBean.getTeamList().size();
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
			ViewHolderTeamList vh;
			if (convertView == null) {
				vh = new ViewHolderTeamList();
				convertView = inflater.inflate(
						R.layout.aicaibf_worldcup_team_item, null);
				vh.iv = (ImageView) convertView.findViewById(R.id.ivTeamIcon);
				vh.tv = (TextView) convertView.findViewById(R.id.tvTeamName);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolderTeamList) convertView.getTag();
			}
			
			vh.tv.setText(((TeamListBean.Team) teamListBean.getTeamList().get(position)).getTeamName().trim());
			// Logo drawables are named "aicaibf_t" plus the trimmed team id; if none exists
			// getIdentifier returns 0 and the default icon is used.
			String logoName="aicaibf_t"+((TeamListBean.Team) teamListBean.getTeamList().get(position)).getTeamId().trim();
			int id=getResources().getIdentifier(logoName, "drawable", context.getPackageName());
			if(id>0) vh.iv.setImageResource(id);
			else vh.iv.setImageResource(R.drawable.aicaibf_t_default);
			return convertView;
		}

	}
	class ViewHolderTeamList{
	       public ImageView iv;
	       public TextView tv;
	}
	
	private Handler teamParserHandler = new BaseNetHandler(this) {
		@Override
		public void handleBeanNull() {
			Tool.toastCustom(context,
					context.getString(R.string.aicaibf_search_nodate));
		}

		@Override
		public void handleBean(int key, BaseBean bean) {
			switch (key) {
			case 7:
				String jsonStr = String.valueOf(bean.getRespMesg());
				teamListBean = new TeamListBean();
				teamListBean.teamBeanParser(jsonStr);
				// With no teams, no new adapter or item listener is set on the grid.
				if (teamListBean == null || teamListBean.getTeamList() == null || teamListBean.getTeamList().size() == 0) {
					Tool.toastCustom(context,context.getString(R.string.aicaibf_search_nodate));
				}
				else{
					TeamListAdapter adapter = new TeamListAdapter();
					listTeam.setAdapter(adapter);				
					AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent = new Intent(context, WorldCupTeamResultUI.class);
							// Reads teamListBean at click time, so it follows the same list the
							// adapter drew from.
							TeamListBean.Team bean = (TeamListBean.Team) teamListBean.getTeamList().get(position);
							intent.putExtra("teamId", bean.getTeamId());
							intent.putExtra("teamName", bean.getTeamName());
							// The logo name is built the same way as in getView, so the result
							// screen looks up the same drawable.
							intent.putExtra("teamLogo", "aicaibf_t"+bean.getTeamId().trim());
							context.startActivity(intent);
						}
					};
					listTeam.setOnItemClickListener(onItemClickListener);
				}
				break;
			
			default:
				Tool.toastCustom(WorldCupTeamUI.this,context.getResources().getString(R.string.aicaibf_getDataError));
				break;
			}
		}

		@Override
		public void handleFirst() {
			if (netDialog != null)
				netDialog.setVisibility(View.GONE);
		}
	};
	
	class SeasonClickLis implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final PopControl control = new PopControl(WorldCupTeamUI.this);
			control.bindLayout2(listSeason);
			control.showAsDropDown(title.txtTitle);
			control.setOnItemClickLis(new PopControl.OnItemClickLis() {
				@Override
				public void onItemClick(String text) {
					control.dismiss();
					title.txtTitle.setText(text+"世界杯");
					if (!seasonInfo.equals(text)) {		
						seasonInfo=text;
						Config.seasonInfo=text;
						getTeamData();
					}
				}
			});
		}
	}
}
