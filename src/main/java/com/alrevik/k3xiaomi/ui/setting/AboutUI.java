/*
 * Shows a static about screen: onCreate removes the window title, inflates the layout and binds
 * the title bar with the about string. The back key releases base resources and finishes the
 * activity through ActManage instead of using the default back handling.
 */
package com.alrevik.k3xiaomi.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.msftiygiy.utfu.R;

/** 
 * Description:关于页面 
 */
public class AboutUI extends BaseUI
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 初始化布局
        setContentView(R.layout.aicaibf_about);
        // 初始化控件
        initViews();
    }

    /** 初始化控件 */
    public void initViews()
    {
        // 绑定标题栏
        TitleControl title = (TitleControl) findViewById(R.id.titleAbout);
        title.bindView(getString(R.string.aicaibf_aboutBF), AboutUI.this, true, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {// 当按下返回键时，关闭页面
            releaseBase();// 释放资源
            ActManage.getAppManager().finishActivity(AboutUI.this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
