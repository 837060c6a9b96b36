/*
 * Registers a new account. On the button press rigist reads the three fields and checks them in
 * order, stopping at the first failure with a toast and a focus change. It then signs the phone
 * and password up through AVUser in the background. A successful sign-up shows a toast and closes
 * the screen; a failure toasts the exception message.
 */
package com.bf.zuqiubifen360.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.StringTool;
import com.bf.zuqiubifen360.UiTool;
import com.bf.zuqiubifen360.bean.Person;

/**
 * 注册
 * 
 */
public class RigistActivity extends BaseActivity {
    private EditText phoneEt;
    private EditText passwordEt;
    private EditText passwordEt2;
    private Button loginBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			  setContentView(R.layout.activity_rigist);
	}

	@Override
	public void findViews() {
		phoneEt = (EditText) findViewById(R.id.et_username);
        passwordEt = (EditText) findViewById(R.id.et_password);
        passwordEt2 = (EditText) findViewById(R.id.et_password2);
        loginBtn = (Button) findViewById(R.id.btn_login);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press closes the screen directly and the event is still passed on to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void addAction() {
		loginBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			rigist();
			break;

		default:
			break;
		}

	}

	private void rigist() {
        // All inputs are trimmed, so surrounding spaces never count toward the six-character
        // minimum.
        final String phone = phoneEt.getText().toString().trim();
        final String pwd= passwordEt.getText().toString().trim();
        String pwd2= passwordEt2.getText().toString().trim();
        /**********基本验证************/
        /*** 验证账号：判断是否为空*/
        if (!StringTool.isNotNull(phone)) {
            UiTool.showToast("请输入账号");
            phoneEt.requestFocus();
            return;
        }/*** 验证登录密码：简单判断一下*/
        else if (!StringTool.isNotNull(pwd) || pwd.length() < 6) {
            UiTool.showToast("请输入密码(至少6位)");
            passwordEt.requestFocus();
            return;
        }
        else if (!StringTool.isNotNull(pwd2) ) {
            	UiTool.showToast("请重复输入密码");
            passwordEt.requestFocus();
            return;
        }
        else if (!pwd.equals(pwd2)) {
    	    UiTool.showToast("两次密码输入不一致");
            passwordEt.requestFocus();
            return;
       }
        final Person user= new Person();
		user.setName(phone);
		user.setPassword(pwd);
      AVUser user1=new AVUser();
	  // 设置用户名
	  user1.setUsername(phone);
	  // 设置密码
	  user1.setPassword(pwd);
	  
	  // The callback runs when sign-up finishes; a null exception means it succeeded.
	  user1.signUpInBackground(new SignUpCallback() {
		     @Override
		     public void done(AVException e) {
		       if (e == null) {
		    	   toast("注册成功！");
		    	   finish();
		       } else {
		    	   // Duration 0 is Toast.LENGTH_SHORT.
		    	   Toast.makeText(RigistActivity.this, e.getMessage(), 0).show();
		       }
		     }
		   });
		
    }

	@Override
	protected void onResume() {
		super.onResume();
	}
}
