package com.alrevik.k3xiaomi.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框长度限制：超过maxLength个字符时截掉多出的部分，并提示。
 */
public class TextWatcherListtener implements TextWatcher {

	private String name;
	private int maxLength;
	private Context context;

	public TextWatcherListtener(String name, int maxLength, Context context) {
		this.name = name;
		this.maxLength = maxLength;
		this.context = context;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > maxLength) {
			s.delete(maxLength, s.length());
			Tool.toastCustom(context, name + "最多" + maxLength + "个字符");
		}
	}
}
