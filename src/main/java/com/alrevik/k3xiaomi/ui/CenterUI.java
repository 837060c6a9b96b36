/*
 * Hosts the app's tabbed main screen: a footer of six buttons and a container that shows one
 * embedded activity at a time through the LocalActivityManager. showAct maps a tab number to an
 * activity class. setContainerView starts that activity under a string id and puts its window's
 * decor view in the container, while the footer highlights the matching button. At start the
 * screen also fetches boot configuration over NetHttpClient. The reply reaches bootHandler, which
 * stores it in the static bootConfigBean and runs checkUpdate, so the update dialog appears at
 * most once a day. Back presses are intercepted here and open ExitDialog instead of closing the
 * group.
 */
package com.alrevik.k3xiaomi.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velteren.http.NetHttpClient;
import com.velteren.http.NetHttpParam;
import com.bf.zuqiubifen360.activity.KJListUI;
import com.bf.zuqiubifen360.activity.NewsActivity;
import com.bf.zuqiubifen360.activity.SetActivity;
import com.bf.zuqiubifen360.activity.ShouYeActivity;
import com.bf.zuqiubifen360.activity.post.PostListActivity;
import com.alrevik.k3xiaomi.data.BootConfigBean;
import com.alrevik.k3xiaomi.data.CheckVersionBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.control.CustomDialog;
import com.alrevik.k3xiaomi.ui.control.MainFooterControl;
import com.alrevik.k3xiaomi.ui.setting.SettingUI;
import com.alrevik.k3xiaomi.ui.usercenter.UserCenterUI;
import com.alrevik.k3xiaomi.xmlparsar.BootConfigParser;
import com.msftiygiy.utfu.R;

import java.util.Date;

public class CenterUI extends ActivityGroup {

    private CheckVersionBean checkVersionBean;

    /**
     * These strings are LocalActivityManager ids. showAct uses the KAIJIANG id for every tab
     * except the user tab, which runs under USER.
     */
    private String CONTENT_ACTIVITY_BIFEN = "BIFEN_ZQ";

    private String CONTENT_ACTIVITY_PEILV = "PEILV_ZQ";

    private String CONTENT_ACTIVITY_ZILIAOKU = "ZILIAOKU_ZQ";

    private String CONTENT_ACTIVITY_USER = "USER";

    public String CONTENT_ACTIVITY_KAIJIANG = "KAIJIANG";

    private String CONTENT_ACTIVITY_SETTING = "SETTING";

    /**
     * Receives the boot config reply. The what value 33 is the code getBootConfigInfo passes to
     * NetHttpParam, and m.obj carries the parsed BootConfigBean.
     */
    private Handler bootHandler = new Handler() {
        public void handleMessage(Message m) {
            switch (m.what) {
                case 33:
                    bootConfigBean = (BootConfigBean) m.obj;
                    // checkUpdate reads the static field that was just set, so the assignment must
                    // come first.
                    checkUpdate();
                    break;

                default:
                    break;
            }
        }
    };

    public Activity context;

    /**
     * Footer indexes passed to mainFooter.beChecked; showAct's case numbers use the same values.
     */
    public static final int NUM_KAIJIANG = 0;

    public static final int NUM_BIFEN = 1;

    public static final int NUM_PEILV = 2;

    public static final int NUM_ZILIAOKU = 3;

    public static final int NUM_USER = 4;

    public static final int NUM_SETTING = 5;

    public SharedPreferences settings;

    /**
     * Static, so it is shared across CenterUI instances. showUpdate sets its is_update flag to "0"
     * after showing the dialog, so the same bean cannot prompt twice.
     */
    public static BootConfigBean bootConfigBean;

    public Intent scoreIntent;

    public NetHttpClient netHttpClient;

    /**
     * Written by ListBaseUI's ball-type popup when the score list changes type; oddsBollType is
     * written the same way for the odds list.
     */
    public int scoreBollType = 0;

    public int oddsBollType = 0;

    public ViewGroup container;

    public MainFooterControl mainFooter;

    public LayoutInflater inflater;

    public LocalActivityManager localActManager;

    public View bodyView;

    public String curActName;

    public String filter;

    public String actionString;

    public boolean fromfilter = false;

    public boolean isChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before initBase calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initBase();
        // Runs after initBase because it uses the netHttpClient created there.
        getBootConfigInfo();
    }


    public void initBase() {
        setContentView(R.layout.aicaibf_center);
        netHttpClient = new NetHttpClient();
        context = this;
        container = (ViewGroup) findViewById(R.id.container);
        mainFooter = (MainFooterControl) findViewById(R.id.footer);
        // The footer is initialised before showAct checks a button and before setClickListener
        // reads mainBtn.
        mainFooter.initView();
        inflater = LayoutInflater.from(context);
        // The launching intent picks the tab; without the WHICH_CHOOSE extra, tab 0 opens.
        int actNum = getIntent().getIntExtra("WHICH_CHOOSE", 0);
        showAct(actNum);
        setClickListener();
    }

    /**
     * 切换不同的activity显示
     *
     * @param act
     *            对应的act标识
     */
    public void showAct(int act) {
        // Each case starts a tab with a "tag" string extra and highlights its footer button;
        // numbers outside 0 to 5 do nothing. Every case except 4 passes the KAIJIANG id, so moving
        // between those tabs destroys and restarts the single activity under that id. The user tab
        // runs under USER and is not destroyed when another tab opens.
        switch (act) {
            case 0:
                setContainerView(CONTENT_ACTIVITY_KAIJIANG,
                        ShouYeActivity.class, "tag", "5", true);
                mainFooter.beChecked(NUM_KAIJIANG);
                break;
            case 1:
                setContainerView(CONTENT_ACTIVITY_KAIJIANG, KJListUI.class,
                        "tag", "0", true);
                mainFooter.beChecked(NUM_BIFEN);
                break;
            case 2:
                setContainerView(CONTENT_ACTIVITY_KAIJIANG,
                        PostListActivity.class, "tag", "1", true);
                mainFooter.beChecked(NUM_PEILV);
                break;
            case 3:
                setContainerView(CONTENT_ACTIVITY_KAIJIANG,
                        NewsActivity.class, "tag", "3", true);
                mainFooter.beChecked(NUM_ZILIAOKU);
                break;
            case 4:
                setContainerView(CONTENT_ACTIVITY_USER, UserCenterUI.class,
                        "tag", "4", true);
                mainFooter.beChecked(NUM_USER);
                break;
            case 5:
                setContainerView(CONTENT_ACTIVITY_KAIJIANG,
                        SetActivity.class, "tag", "5", true);
                mainFooter.beChecked(NUM_SETTING);
                break;
        }
    }

    public void setClickListener() {
        // Button i calls showAct(i), so the order of mainBtn must match the NUM_ constants.
        mainFooter.mainBtn[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(0);
            }
        });
        mainFooter.mainBtn[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(1);
            }
        });
        mainFooter.mainBtn[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(2);
            }
        });
        mainFooter.mainBtn[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(3);
            }
        });
        mainFooter.mainBtn[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(4);
            }
        });
        mainFooter.mainBtn[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAct(5);
            }
        });

    }

    /**
     * 为容器设置显示的activity
     *
     * @param activityName
     *            activity名
     * @param dest
     *            activity
     * @param paramName
     *            传给activity的参数name
     * @param paramValue
     *            传给activity的参数value
     * @param isRemove
     *            是否需要清空当前activity
     */
    public void setContainerView(String activityName, Class<?> dest,
                                 String paramName, String paramValue, boolean isRemove) {
        curActName = activityName;
        // Fetched on first use and reused afterwards.
        if (localActManager == null) {
            localActManager = getLocalActivityManager();
        }
        // The old tab's view is detached before the new activity starts, so only one decor view
        // sits in the container.
        container.removeAllViews();
        if (isRemove) {
            // 先清空当前activity
            localActManager.destroyActivity(activityName, true);
        }
        // 开启当前activity
        localActManager.startActivity(activityName,
                initIntentByParam(dest, paramName, paramValue));
        // The started activity's whole window decor view is embedded and fills the container.
        container.addView(localActManager.getActivity(activityName)
                        .getWindow().getDecorView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
    }

    /**
     * 为intent添加参数
     *
     * @param cls
     *            intent将要起到的activity
     * @param paramName
     *            传给intent的参数name
     * @param paramValue
     *            传给intent的参数value
     * @return
     */
    public Intent initIntentByParam(Class<?> cls, String paramName,
                                    String paramValue) {
        Intent intent = new Intent(this, cls)
                .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        // The extra is added only when both name and value are non-null; showAct always passes
        // "tag" with a value.
        if (paramName != null && paramValue != null) {
            intent.putExtra(paramName, paramValue);
        }
        return intent;
    }

    public void backToPre() {
        // Back never finishes this group directly; it opens the exit confirmation screen instead.
        ActManage.gotoAct(this, ExitDialog.class);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back comes here before the embedded tab screen, even when one of its views has focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_DOWN reaches onKeyDown. The matching ACTION_UP is consumed with no
            // effect, so one press opens ExitDialog once.
            return event.getAction() != KeyEvent.ACTION_DOWN || onKeyDown(event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToPre();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseBase();
    }

    public void releaseBase() {
        // A boot config reply that comes after this would show the update dialog on a gone screen.
        netHttpClient.cancelAllConnect();
        context = null;
        container = null;
    }

    /**
     * getBootConfigInfo启动Java Bean取数据
     */
    private void getBootConfigInfo() {
        String url = BootConfigBean.getBootConfigURL("ACP_SCORE_2.0.0", "1");
        BootConfigParser bootConfigHandler = new BootConfigParser();
        // The 33 here must equal the case in bootHandler; otherwise the reply falls into its
        // default branch and is ignored.
        NetHttpParam netParam = new NetHttpParam(this, url, bootConfigHandler,
                bootHandler, 33);
        netHttpClient.addNet(netParam);
    }

    public void showUpdate() {
        // Accepts "1" or "2", but checkUpdate calls this only when the flag is "1".
        String updateFlag = bootConfigBean.getIs_update();
        String noUpdate = "0";
        String isNeed = "1";
        if (Tool.isNotNull(updateFlag)
                && (updateFlag.equals(isNeed) || updateFlag
                .equals("2"))) {
            // The flag is reset before the dialog shows, so a later call on the same bean shows
            // nothing.
            bootConfigBean.setIs_update(noUpdate);
            showCustomDialog(this, getString(R.string.aicaibf_version_shengji), bootConfigBean
                            .getFeature(), bootConfigBean.getUpdate_url());
        }
    }

    /**
     * 升级框显示
     */
    public static void showCustomDialog(final Context context, String title,
                                        String message, final String updateUrl) {
        // Static, so it can be called with any Context. The confirm button passes updateUrl to
        // SettingUI.startUpdateApk.
        final CustomDialog dialog = new CustomDialog(context,
                R.style.aicaibf_customdialog);
        dialog.bindLayout3(title, message, "下载");
        dialog.setConfirmClickLis(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingUI.startUpdateApk(context, updateUrl);
            }
        });
        dialog.show();
    }

    /**
     * 检查是否到升级的时间
     */
    public void checkUpdate() {
        long updateVersion = 0L;

        // Mode 0 is MODE_PRIVATE. The stored value is the time of the last update prompt in epoch
        // milliseconds, or 0 if it was never shown.
        SharedPreferences rf_info = this.getSharedPreferences(
                "acp_bootset", 0);
        if (rf_info != null) {
            updateVersion = rf_info.getLong("VersionPrevTime", 0L);
        }

        Date now;

        if (bootConfigBean != null) {
            now = new Date();
            long nowTime = now.getTime();
            // 需要升级且距上次提示已满一天才提示
            if ("1".equals(bootConfigBean.getIs_update())) {
                // Counts whole days since the last prompt. If it was shown 20 hours ago, 72000000
                // / 86400000 = 0, so the flag is cleared and nothing shows. If it was never shown,
                // updateVersion stays 0, the quotient is large and the prompt appears.
                if ((nowTime - updateVersion) / 86400000L < 1L) {
                    bootConfigBean.setIs_update("0");
                } else {
                    showUpdate();
                    // Records the prompt time so another check within a day is suppressed.
                    saveBootData("VersionPrevTime", nowTime);

                }
            }

        }
    }

    /**
     * @param iKey   纪录键
     * @param iValue 纪录数据
     */
    public void saveBootData(String iKey, long iValue) {
        SharedPreferences rf_info = this.getSharedPreferences(
                "acp_bootset", 0);
        if (rf_info != null) {
            SharedPreferences.Editor editor = rf_info.edit();
            editor.putLong(iKey, iValue);
            // commit writes synchronously, so the time is stored before checkUpdate returns.
            editor.commit();
        }

    }
}
