package com.bf.zuqiubifen360.bean;

/**
 * 用户: account name and password.
 */
public class Person {
	private String name;
	private String password;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
