/*
 * Gives screens one-call access to the saved login rows kept by MyDbHelper. Every method builds
 * its own MyDbHelper, opens it, does one read or write and closes it again, so no database handle
 * outlives a call. Reads return an empty ContentValues or an empty string when no matching row
 * exists.
 */
package com.alrevik.k3xiaomi.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

//用户数据管理类
public class UserDataManage {
	private Context context;

	public UserDataManage(Context iContext) {
		context = iContext;
	}

	/**
	 * 保存用户登录数据
	 */
	public void saveUserData(String iName, String iPwd, String iLearnPwd,
			String iAutoLogin) {
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		// Because the flags on every row are cleared first, after the upsert only this name's rows
		// keep nextlogin "1", so getUserData then returns this user.
		dbHelper.updateAutoLoginData();
		Cursor cursor = dbHelper.fetchUserData(iName);
		int count = cursor.getCount();
		// A name already stored is updated in place and a new row is inserted only otherwise, so
		// repeated logins add no second row for one name.
		if (count > 0) {
			dbHelper.updateUserData(iName, iPwd, iLearnPwd, iAutoLogin);
		} else {
			dbHelper.insertUserData(iName, iPwd, iLearnPwd, iAutoLogin);
		}
		cursor.close();
		dbHelper.close();
	}

	public void deleteData(String userName) {
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		dbHelper.deleteUserData(userName);
		dbHelper.close();
	}

	/**
	 * 获取用户数据
	 */
	public ContentValues getUserData() {
		ContentValues params = new ContentValues();
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		Cursor cursor = dbHelper.fetchAllUserData();
		int count = cursor.getCount();
		if (count > 0) {
			// Only the first matching row is read.
			cursor.moveToFirst();
			String name = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_NAME));
			String pwd = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_PWD));
			String learn = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_LEARNPWD));
			params.put(MyDbHelper.KEY_NAME, name);
			params.put(MyDbHelper.KEY_PWD, pwd);
			params.put(MyDbHelper.KEY_LEARNPWD, learn);
		}
		cursor.close();
		dbHelper.close();
		return params;
	}

	/**
	 * 获取登录用户数据
	 */
	public ContentValues getAutoLoginUserData() {
		// fetchAutoLoginUserData does not select learnpwd, so unlike getUserData only the name and
		// password are returned.
		ContentValues params = new ContentValues();
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		Cursor cursor = dbHelper.fetchAutoLoginUserData();
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			String name = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_NAME));
			String pwd = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_PWD));
			params.put(MyDbHelper.KEY_NAME, name);
			params.put(MyDbHelper.KEY_PWD, pwd);
		}
		cursor.close();
		dbHelper.close();
		return params;
	}

	/**
	 * 更新登录用户数据
	 */
	public void updateLoginData(String iName, String iPwd, String iLearnPwd,
			String iAutoLogin) {
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		// No row is inserted here; if the name is not stored, the update changes nothing.
		dbHelper.updateUserData(iName, iPwd, iLearnPwd, iAutoLogin);
		dbHelper.close();
	}

	public void updateAutoLoginState() {
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		dbHelper.updateAutoLoginData();
		dbHelper.close();
	}

	public void updateRemPwdState(String iName, String iFlag) {
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		dbHelper.updateRemPwdData(iName, iFlag);
		dbHelper.close();
	}

	/**
	 * 获取记住密码的用户密码
	 */
	public String getUserPwdData(String iName) {
		// Stays "" when the name has no row with the remember-password flag set.
		String params = "";
		MyDbHelper dbHelper = new MyDbHelper(context);
		dbHelper.open();
		Cursor cursor = dbHelper.fetchRemerberPwdData(iName);
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			params = cursor.getString(cursor
					.getColumnIndex(MyDbHelper.KEY_PWD));
		}
		cursor.close();
		dbHelper.close();
		return params;
	}
}
