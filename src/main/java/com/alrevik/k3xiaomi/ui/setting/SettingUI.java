/*
 * Serves the settings screen: click handlers open the feedback and about pages, and
 * newVersion_click asks the server whether a newer version exists. That request uses code 124, is
 * parsed by CheckVersionParser and is delivered to the checkVersion handler, which hides the
 * progress view, stores the bean and calls result. result and showUpdate then choose between a
 * "latest version" toast and a download dialog. The dialog's button opens the update URL through a
 * VIEW intent. The back key releases base resources and finishes the activity.
 */
package com.alrevik.k3xiaomi.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.CheckVersionBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomDialog;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.xmlparsar.CheckVersionParser;
import com.msftiygiy.utfu.R;

/**
 * 设置
 */
public class SettingUI extends BaseUI {

    private CheckVersionBean checkVersionBean;// 检查版本更新的数据实体类
    private CustomProgress netDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化view信息
        setContentView(R.layout.aicaibf_setting_center);
        // 初始化基本控件的信息
        initBase();
        // 初始化视图
        initViews();
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        // netDialog must be assigned here before newVersion_click or the handler use it.
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
    }

    /**
     * 跳转到意见反馈页面
     */
    public void feedBack_click(View view) {
        ActManage.gotoAct(this, FeedBackUI.class);
    }

    /**
     * 关于
     */
    public void about_click(View view) {
        ActManage.gotoAct(this, AboutUI.class);
    }

    /** 退出 */
    public void exit_click(View view) {
    }

    /**
     * 检查新版本
     */
    public void newVersion_click(View view) {
        netDialog.setVisibility(View.VISIBLE);
        String checkVersionURL = CheckVersionBean.getCheckVersionURL();// 获取URL
        CheckVersionParser checkVersionXML = new CheckVersionParser();
        // Request code 124 is the value checkVersion.handleBean matches on.
        NetHttpParam netParam = new NetHttpParam(this, checkVersionURL, checkVersionXML, checkVersion,
                124);
        netHttpClient.addNet(netParam);
    }

    /** 检查新版结果 */
    public void result() {
        // If the bean is null, no message is shown.
        if (checkVersionBean != null) {
            String respCode = checkVersionBean.getRespCode();
            // Only a success code goes on to showUpdate; any other code is reported as already up
            // to date.
            if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                showUpdate();
            } else {// 已经是最新版本
                Tool.toastCustom(context, getString(R.string.aicaibf_latestVersion));
            }
        }
    }

    /** 更新 */
    public void showUpdate() {
        String updateFlag = checkVersionBean.getIsupdate();// 是否需要更新
        String isNeed = "1";
        // Only an isupdate value of exactly "1" opens the download dialog; "0", null or any other
        // value gives the up-to-date toast.
        if (isNeed.equals(updateFlag)) {// 需要升级
            showCustomDialog(context, getString(R.string.aicaibf_version_shengji), checkVersionBean.getFeature(),
                    checkVersionBean.getUpdateURL());
        } else {
            Tool.toastCustom(context, getString(R.string.aicaibf_latestVersion));
        }
    }

    /**
     * 显示自定义对话框
     */
    public static void showCustomDialog(final Context context, String title, String message, final String updateUrl) {
        // Static and given its Context as a parameter, so it needs no SettingUI instance; the
        // dialog is shown only after its listener is attached.
        final CustomDialog dialog = new CustomDialog(context, R.style.aicaibf_customdialog);
        dialog.bindLayout3(title, message, "下载");
        dialog.setConfirmClickLis(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The confirm button passes the server's update URL on to startUpdateApk.
                startUpdateApk(context, updateUrl);
            }
        });
        dialog.show();
    }

    /** 通过浏览器打开下载地址 */
    public static void startUpdateApk(Context context, final String url) {
        // 开始更新
        Log.i("tt", "进入下载方法");

        // When Tool.isNotNull rejects the URL, the method does nothing and shows no message.
        if (Tool.isNotNull(url)) {// 服务端更新
            try {
                Intent intent = new Intent();
                // A VIEW intent lets the system choose the app for the URL. Any exception, such as
                // no app able to handle it, is caught and a message is shown to the user.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("tt", "打开下载地址失败", e);
                Tool.toastCustom(context, "无法打开下载地址");
            }
        }
    }

    /** 网络请求匿名内部类，用于接收请求回来的数据 */
    private BaseNetHandler checkVersion = new BaseNetHandler(this) {

        @Override
        public void handleBean(int what, BaseBean bean) {
            switch (what) {
            case 124:// 检查版本的结果
                // The cast relies on code 124 being used only for the version request.
                checkVersionBean = (CheckVersionBean) bean;
                result();
                break;
            default:
                break;
            }
        }

        @Override
        public void handleFirst() {
            // Hides the progress view made visible in newVersion_click.
            netDialog.setVisibility(View.GONE);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 当按下返回键，直接关闭该activity
            releaseBase();// 释放资源
            ActManage.getAppManager().finishActivity(SettingUI.this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
