/*
 * Extends the parent's exit handling: after it runs, the global person is cleared and
 * LoginActivity is opened.
 */
package com.bf.zuqiubifen360.activity;

import android.content.Intent;
import android.view.View;

import com.bf.zuqiubifen360.Global;
import com.alrevik.k3xiaomi.ui.setting.SettingUI;

public class SetActivity extends SettingUI {

	@Override
	public void exit_click(View source){
		super.exit_click(source);
		Global.person=null;
		Intent intent=new Intent(SetActivity.this,LoginActivity.class);
		startActivity(intent);
	}

}
