/*
 * Shows one team's match list. onCreate reads the team id, name and logo name from the launching
 * Intent, fills the header, then queues a request for that team's results in league type "2". The
 * reply arrives in teamResultParserHandler under key 7, which parses the JSON into
 * teamResultListBean and sets a new TeamResultAdapter on the list. The adapter reads that shared
 * bean for each row and marks win, loss or draw from the side of the team named in the Intent.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.TeamResultListBean;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

public class WorldCupTeamResultUI extends BaseUI
{
	LayoutInflater inflater;
	// 资料相关 
	private TeamResultListBean teamResultListBean;
	private ListView listTeam;
	private ImageView ivTeamIcon;
	private TextView tvTeamName;
    private String teamName,teamId,teamLogo;
    private CustomProgress netDialog;
    /**
     * Sent with teamId to InterfaceUtil.getTeamResultURL to choose the league whose results are
     * requested.
     */
    private static final String worldCupLeagueType="2";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aicaibf_worldcup_team_result);
		// Order matters: extras are read before initViews, which uses teamLogo and teamName, and
		// views are bound before initData, which shows netDialog.
		initBase();
		getExtraData();
		initViews();
		initData();
    }
	
	private void initData() {
		String url = InterfaceUtil.getTeamResultURL(teamId,worldCupLeagueType);
		netDialog.setVisibility(View.VISIBLE);
		Log.i("tt", "url=" + url);
		NetHttpParam netParam = new NetHttpParam(this, url, null,
				teamResultParserHandler, 7);
		netHttpClient.addNet(netParam);
	}
	public void getExtraData(){
		teamId = getIntent().getStringExtra("teamId");
		teamName = getIntent().getStringExtra("teamName");
		teamLogo = getIntent().getStringExtra("teamLogo");
	}
	
	private void initViews() {
		inflater = LayoutInflater.from(this);
		ivTeamIcon = (ImageView) findViewById(R.id.teamIcon);
		// getIdentifier returns 0 when no drawable has that name, so an unknown logo falls back to
		// the default team icon.
		int id=getResources().getIdentifier(teamLogo, "drawable", context.getPackageName());
		if(id>0) ivTeamIcon.setImageResource(id);
		else ivTeamIcon.setImageResource(R.drawable.aicaibf_t_default);
		tvTeamName = (TextView) findViewById(R.id.teamName);
		tvTeamName.setText(teamName);
		TitleControl title = (TitleControl) findViewById(R.id.title_setting);
		title.bindView(getString(R.string.aicaibf_listTeamResult), this, true, false);
		listTeam = (ListView) findViewById(R.id.listView);
		netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
	}
	
	class TeamResultAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// The list can be null after parsing; counting it as 0 rows lets handleBean set the
			// adapter even when nothing was parsed.
			if (teamResultListBean.getTeamResultList() == null) {
				return 0;
			}
			return teamResultListBean.getTeamResultList().size();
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
			ViewHolderTeamResult vh;
			// Rows are inflated only when the ListView has none to recycle; the holder stored in
			// the tag saves the findViewById lookups on reuse.
			if (convertView == null) {
				vh = new ViewHolderTeamResult();
				convertView = inflater.inflate(
						R.layout.aicaibf_worldcup_teamresult_item, null);
				vh.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
				vh.tvGuest = (TextView) convertView.findViewById(R.id.tvGuest);
				vh.tvResult = (TextView) convertView.findViewById(R.id.tvResult);
				vh.tvHost = (TextView) convertView.findViewById(R.id.tvHost);
				vh.tvPlay = (TextView) convertView.findViewById(R.id.tvPlay);
				vh.tvScore = (TextView) convertView.findViewById(R.id.tvScore);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolderTeamResult) convertView.getTag();
			}
			
			TeamResultListBean.TeamResult bean = (TeamResultListBean.TeamResult) teamResultListBean.getTeamResultList().get(position);
			//bean: 赛程赛果
			vh.tvDate.setText(bean.getMatchTime().substring(2,10));
			vh.tvGuest.setText(bean.getAwayTeamName());
			int curTeamScore;
			int enemyTeamScore;
			boolean played=true;
			// The result is judged from this team's side. If the trimmed host name equals
			// teamName, the host score is ours, otherwise the away score is. If either score does
			// not parse as an integer, no result is shown. For example, away team with host 2,
			// away 1 gives "负".
			try{
				if(teamName.equals(bean.getHostTeamName().trim())){
					curTeamScore=Integer.valueOf(bean.getHostScore());
					enemyTeamScore=Integer.valueOf(bean.getAwayScore());
				}else{
					curTeamScore=Integer.valueOf(bean.getAwayScore());
					enemyTeamScore=Integer.valueOf(bean.getHostScore());
				}
			}catch(NumberFormatException e){
				curTeamScore=0;
				enemyTeamScore=0;
				played=false;
			}
			String result;
			if(!played){
				result="";
			}else if(curTeamScore-enemyTeamScore>0){
				result="胜";
			}else if(curTeamScore-enemyTeamScore<0){
				result="负";
			}else{
				result="平";
			}
			vh.tvResult.setText(result);
			vh.tvPlay.setText(bean.getLeagueName());
			vh.tvHost.setText(bean.getHostTeamName());
			// The score stays in host:away order whichever side this team played, while tvResult
			// follows the team's own side.
			vh.tvScore.setText(bean.getHostScore()+":"+bean.getAwayScore());
			return convertView;
		}

	}
	class ViewHolderTeamResult{
	       public TextView tvDate,tvGuest,tvResult,tvHost,tvPlay,tvScore;
	}
	
	private Handler teamResultParserHandler = new BaseNetHandler(this) {
		@Override
		public void handleBeanNull() {
			super.handleBeanNull();
			Tool.toastCustom(context,
					context.getString(R.string.aicaibf_search_nodate));
		}

		@Override
		public void handleBean(int key, BaseBean bean) {
			switch (key) {
			case 7:
				// String.valueOf turns a null response into the text "null" rather than passing
				// null to the parser.
				String jsonStr = String.valueOf(bean.getRespMesg());
				teamResultListBean = new TeamResultListBean();
				teamResultListBean.teamResultBeanParser(jsonStr);
				// The toast warns of an empty result, but the adapter is still set below, so the
				// list then shows zero rows.
				if (teamResultListBean == null || teamResultListBean.getTeamResultList() ==null || teamResultListBean.getTeamResultList().size() == 0) {
					Tool.toastCustom(context,context.getString(R.string.aicaibf_search_nodate));
				}
				TeamResultAdapter adapter = new TeamResultAdapter();
				listTeam.setAdapter(adapter);
				break;
			
			default:
				Tool.toastCustom(WorldCupTeamResultUI.this,context.getResources().getString(R.string.aicaibf_getDataError));
				break;
			}
		}

		@Override
		public void handleFirst() {
			// Hides the progress view that initData made visible before the request.
			if (netDialog != null)
				netDialog.setVisibility(View.GONE);
		}
	};
}
