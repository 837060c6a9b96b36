/*
 * Collects a written problem report and sends it to the server. btnSubmit_click checks the text
 * length and shows the progress view. It builds a request URL from the problem type, the text and
 * the logged-in user's mobile and account, then queues it on netHttpClient with request code 123.
 * userRebackHandler hides the progress view in handleFirst; for code 123 it stores the parsed bean
 * and calls rebackResult, which shows a success dialog or a toast. The back key releases base
 * resources and finishes the activity.
 */
package com.alrevik.k3xiaomi.ui.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.user.RebackBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.ControlFocusChangeControl;
import com.alrevik.k3xiaomi.ui.control.CustomDialog;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.xmlparsar.BeanParser;
import com.msftiygiy.utfu.R;

/**
 * 意见反馈
 */
public class FeedBackUI extends BaseUI {

    /**
     * Problem type sent with every report; nothing in this class changes it from "1".
     */
    private String selectProbleType = "1";// 问题的类型
    private EditText etProblem;// 问题描述
    private TextView tvFocuse;// 获取焦点
    private BaseBean rebackBean;// 意见反馈结果的实体类
    private CustomProgress netDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
        setContentView(R.layout.aicaibf_feedback);
        initBase();// 初始化基本控件信息
        initViews();
        // Runs after initViews, because tvFocuse is null until initViews assigns it.
        Tool.setViewFocusable(tvFocuse);
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
        tvFocuse = (TextView) findViewById(R.id.tvFocuse);// 获取焦点
        TitleControl title = (TitleControl) findViewById(R.id.titleFeedBack);
        title.bindView(getString(R.string.aicaibf_feedBack), FeedBackUI.this, true, false);
        etProblem = (EditText) findViewById(R.id.etProblem);// 问题描述
        View text = findViewById(R.id.linearScroll);
        text.setOnTouchListener(new ControlFocusChangeControl(FeedBackUI.this, text, true));
    }

    /***
     * 点击提交按钮
     */
    public void btnSubmit_click(View v) {
        String con = etProblem.getText().toString().trim();// 问题描述内容
        // The text is trimmed first, so "  too short  " counts as "too short", 9 characters, and
        // gets the toast, while ten non-space characters pass.
        if (!con.equals("") && con.length() >= 10) {
            // URL
            netDialog.setVisibility(View.VISIBLE);
            // Both stay empty strings when no user is logged in, so the report is still sent
            // without contact details.
            String phonenum = "";// 手机
            String email = "";// 账号
            if (SdkAppData.userData != null)
                phonenum = SdkAppData.userData.getMobile();
            if (SdkAppData.userData != null)
                email = SdkAppData.userData.getAccount();
            String url = RebackBean.getUserRebackURL(selectProbleType, con, phonenum, email);
            // XML
            BeanParser beanHandler = new BeanParser();
            // Request code 123 must match the case in userRebackHandler.handleBean, otherwise the
            // response is ignored.
            NetHttpParam netParam = new NetHttpParam(this, url, beanHandler, userRebackHandler, 123);
            netHttpClient.addNet(netParam);
        } else
            Tool.toastCustom(context, getString(R.string.aicaibf_less10char));
    }

    /**
     * 意见反馈结果处理
     */
    private void rebackResult() {
        // A null bean is treated as a network failure and shown as the network error toast.
        if (rebackBean != null) {
            String respCode = rebackBean.getRespCode();
            if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
                showDialogResult("提示信息", getString(R.string.aicaibf_submit_success), "确定");
            } else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
                // 弹出提示框
                Tool.toastCustom(FeedBackUI.this, rebackBean.getRespMesg());
            }
            // This is a separate check, so a logout code shows the server message; a code that is
            // none of ok, fail or logout shows nothing.
            if (respCode.equalsIgnoreCase(Config.respCode_logout)) {
                // 弹出提示框
                Tool.toastCustom(context, rebackBean.getRespMesg());
            }
        } else {
            // 弹出提示框
            Tool.toastCustom(context, context.getString(R.string.aicaibf_NET_ERROR));
        }
    }

    /***
     * 意见反馈之后弹出的提示框
     */
    private void showDialogResult(String strTitle, String strMsg, String strBtn) {
        final CustomDialog dialog = new CustomDialog(FeedBackUI.this, R.style.aicaibf_customdialog);
        dialog.bindLayout2(strTitle, strMsg, strBtn);
        dialog.show();
        // The listener is set after show(); its only action is dismissing the dialog, and the
        // activity stays open.
        dialog.setConfirmClickLis(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** 网络请求匿名内部类，用于接收请求回来的数据 */
    private Handler userRebackHandler = new BaseNetHandler(this) {
        @Override
        public void handleBean(int what, BaseBean bean) {
            switch (what) {
            // Saves the parsed result in rebackBean before rebackResult reads it.
            case 123:// 意见反馈
                rebackBean = bean;
                rebackResult();
                break;
            default:
                break;
            }
        }

        @Override
        public void handleFirst() {// 隐藏进度条
            // Hides the progress view made visible by btnSubmit_click.
            netDialog.setVisibility(View.GONE);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 当按下返回键时，关闭页面
            releaseBase();// 释放资源
            ActManage.getAppManager().finishActivity(FeedBackUI.this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
