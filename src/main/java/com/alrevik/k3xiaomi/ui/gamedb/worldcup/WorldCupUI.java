/*
 * Hosts the four World Cup sections (news, schedule and results, rankings, teams) as child
 * activities of one ActivityGroup, switched by the footer buttons. showAct maps a section number
 * to its activity class and footer index, and setContainerView starts that activity through the
 * LocalActivityManager and places its window view in the container. Only one child runs at a time,
 * and each receives the leagueId read from the launching Intent.
 */
package com.alrevik.k3xiaomi.ui.gamedb.worldcup;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alrevik.k3xiaomi.ui.control.WorldCupFooterControl;
import com.msftiygiy.utfu.R;

public class WorldCupUI extends ActivityGroup {

	public Activity context;
	public Intent scoreIntent;
	public String actionString;
	public LayoutInflater inflater;
	public View bodyView;
	public LocalActivityManager localActManager;
	/**
	 * Each NUM_ value is both the footer button index in mainBtn and the index passed to
	 * beChecked.
	 */
	public static final int NUM_NEWS = 0;  // 新闻资讯 
	public static final int NUM_SCHEDULE = 1; // 赛程赛果
	public static final int NUM_RANK = 2; // 积分排名  
	public static final int NUM_TEAM = 3; //球队风采
	/**
	 * Ids under which LocalActivityManager keeps the started child activity.
	 */
	private String CONTENT_ACTIVITY_NAME_NEWS = "NEWS";
	private String CONTENT_ACTIVITY_NAME_SCHEDULE = "SCHEDULE";
	private String CONTENT_ACTIVITY_NAME_RANK = "RANK";
	private String CONTENT_ACTIVITY_NAME_TEAM = "TEAM";
    public String curActName;

	public String leagueId;
	public ViewGroup container;

	public WorldCupFooterControl worldCupFooter;

	public boolean fromfilter = false;
	public boolean isChanged = false;

	public String filter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which runs later in initBase.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// leagueId must be read before initBase, because initBase opens the schedule section whose
		// Intent carries it.
		getExtraData();
		initBase();
	}
	
	public void getExtraData(){
		leagueId = getIntent().getStringExtra("leagueId");
	}

	public void initBase() {
		setContentView(R.layout.aicaibf_worldcup_center);
		context = WorldCupUI.this;
		container = (ViewGroup) findViewById(R.id.container);
		worldCupFooter = (WorldCupFooterControl) findViewById(R.id.worldcup_footer);
		worldCupFooter.initView();
		inflater = LayoutInflater.from(context);

		getIntent().getIntExtra("WHICH_CHOOSE", 0);
		
		// The schedule and results section is the one shown first.
		showAct(NUM_SCHEDULE);
		setClickListener();
	}

	public void showAct(int curNum) {
 		switch (curNum) {
		case NUM_NEWS:
			setContainerView(CONTENT_ACTIVITY_NAME_NEWS, WorldCupNewsUI.class,
					"tag", "0");
			worldCupFooter.beChecked(0);
			break;
		case NUM_SCHEDULE:
			setContainerView(CONTENT_ACTIVITY_NAME_SCHEDULE,
					WorldCupScheduleUI.class, "tag", "1");
			worldCupFooter.beChecked(1);
			break;
		case NUM_RANK:
			setContainerView(CONTENT_ACTIVITY_NAME_RANK,
					WorldCupRankUI.class, "tag", "2");
			worldCupFooter.beChecked(2);
			break;
		case NUM_TEAM:
			setContainerView(CONTENT_ACTIVITY_NAME_TEAM, WorldCupTeamUI.class,
					"tag", "3");
			worldCupFooter.beChecked(3);
			break;
		// Any other number leaves the current section and footer unchanged.
		default:
			break;
		}
	}

	public void setClickListener() {
		worldCupFooter.mainBtn[NUM_NEWS].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAct(NUM_NEWS);
			}
		});
		worldCupFooter.mainBtn[NUM_SCHEDULE]
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showAct(NUM_SCHEDULE);
					}
				});

		worldCupFooter.mainBtn[NUM_RANK].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAct(NUM_RANK);
			}
		});

		worldCupFooter.mainBtn[NUM_TEAM].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAct(NUM_TEAM);
			}
		});
	}

	private void setContainerView(String activityName,
			Class<?> activityToScore, String paramName, String paramValue) {
		curActName = activityName;
		if (localActManager == null) {
			localActManager = getLocalActivityManager();
		}

		// Clearing views and destroying all child activities first means switching sections, even
		// to the same one, starts its activity anew, so it runs onCreate and its request again.
		container.removeAllViews();
		localActManager.removeAllActivities();
		localActManager.startActivity(activityName,
				initIntentByParam(activityToScore, paramName, paramValue));
		container
				.addView(localActManager.getActivity(activityName).getWindow()
						.getDecorView(), new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));
	}

	public Intent initIntentByParam(Class<?> activityToScore, String paramName,
			String paramValue) {
		Intent intent = new Intent(this, activityToScore)
				.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		// Both extras are added only when paramName and paramValue are non-null; every showAct
		// call passes both, so each child gets "tag" and "leagueId".
		if (paramName != null && paramValue != null) {
			intent.putExtra(paramName, paramValue);
			intent.putExtra("leagueId", leagueId);
		}
		return intent;
	}

	public void releaseBase() {
		// After this, setContainerView would fail on the null container.
		context = null;
		container = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the whole group, not just the child section shown.
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			ret = true;

		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
