package com.bf.zuqiubifen360.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.bean.Person;

/**
 * 登录: logs in against the same accounts RigistActivity signs up, keeps the user in
 * Global.person and closes. 注册 opens RigistActivity.
 */
public class LoginActivity extends BaseActivity {
	private EditText phoneEt;
	private EditText passwordEt;
	private Button loginBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override
	public void findViews() {
		phoneEt = (EditText) findViewById(R.id.et_username);
		passwordEt = (EditText) findViewById(R.id.et_password);
		loginBtn = (Button) findViewById(R.id.btn_login);
	}

	@Override
	public void addAction() {
		loginBtn.setOnClickListener(this);
		findViewById(R.id.btn_regist).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		case R.id.btn_regist:
			startActivity(new Intent(LoginActivity.this, RigistActivity.class));
			break;
		default:
			break;
		}
	}

	private void login() {
		final String phone = phoneEt.getText().toString().trim();
		final String pwd = passwordEt.getText().toString().trim();
		if (!StringTool.isNotNull(phone)) {
			UiTool.showToast("请输入账号");
			phoneEt.requestFocus();
			return;
		} else if (!StringTool.isNotNull(pwd)) {
			UiTool.showToast("请输入密码");
			passwordEt.requestFocus();
			return;
		}
		AVUser.logInInBackground(phone, pwd, new LogInCallback<AVUser>() {
			@Override
			public void done(AVUser user, AVException e) {
				if (e == null) {
					Person person = new Person();
					person.setName(phone);
					person.setPassword(pwd);
					Global.person = person;
					toast("登录成功！");
					finish();
				} else {
					Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
