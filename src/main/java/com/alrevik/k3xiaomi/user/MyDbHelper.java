/*
 * Wraps a SQLite database named "data" that holds one table of saved login rows, with yes/no flags
 * stored as the text "1" or "0". open must be called before any other method, since it creates the
 * open helper and the writable handle that every query and update uses, and close releases that
 * helper. Inserts and full updates mark a row with nextlogin "1", updateAutoLoginData clears
 * autologin and nextlogin on every row, and the fetch methods select rows by these flags.
 */
package com.alrevik.k3xiaomi.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//用户数据库处理类
public class MyDbHelper {
	public static final String KEY_NAME = "username";
	public static final String KEY_PWD = "userpwd";
	public static final String KEY_LEARNPWD = "learnpwd";
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NEXTLOGIN = "nextlogin";
	public static final String KEY_AUTO = "autologin";
	public static final String NEXT_LOGIN_TRUE = "1";
	public static final String NEXT_LOGIN_FALSE = "0";
	public static final String AUTO_LOGIN_TRUE = "1";
	public static final String AUTO_LOGIN_FALSE = "0";
	public static final String REMERBER_PWD_TRUE = "1";
	public static final String REMERBER_PWD_FALSE = "0";

	/**
	 * Every column except the autoincrement id is not-null text, so inserting a null name or
	 * password fails.
	 */
	private static final String DATABASE_CREATE =
		"create table notes (_id integer primary key autoincrement, "
		+ "username text not null, userpwd text not null, learnpwd text not null, nextlogin text not null, autologin text not null);";

	private static final String DATABASE_NAME = "data";
	private static final String DATABASE_TABLE = "notes";
	/**
	 * Raising this version makes onUpgrade drop and recreate the table, discarding every saved
	 * row.
	 */
	private static final int DATABASE_VERSION = 2;

	private Context mCtx = null;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// 升级时删除旧表并重建
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	/**
	 * 构造器
	 */
	public MyDbHelper(Context ctx) {
		this.mCtx = ctx;
	}

	/**
	 * 打开数据库
	 */
	public MyDbHelper open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// The first time the database file is opened, getWritableDatabase runs onCreate to build
		// the table.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// mDbHelper only exists after open, so close must follow open.
		mDbHelper.close();
	}

	/**
	 * 保存登录用户数据
	 */
	public boolean insertUserData(String userName, String userPwd,
			String learnpwd, String autologin) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_NAME, userName);
		initialValues.put(KEY_PWD, userPwd);
		initialValues.put(KEY_LEARNPWD, learnpwd);
		initialValues.put(KEY_AUTO, autologin);
		initialValues.put(KEY_NEXTLOGIN, NEXT_LOGIN_TRUE);
		// insert returns -1 on failure and autoincrement ids start at 1, so the result is true
		// only when a row was written.
		return mDb.insert(DATABASE_TABLE, null, initialValues) > 0;
	}

	public boolean deleteUserData(String userName) {
		return mDb.delete(DATABASE_TABLE, KEY_NAME + "=?",
				new String[] { String.valueOf(userName) }) > 0;
	}
	

	/**
	 * With no where clause this overload removes every row and returns true if any existed.
	 */
	public boolean deleteUserData() {
		return mDb.delete(DATABASE_TABLE,null,
				null) > 0;
	}
	/**
	 * 获取登录用户数据
	 */
	public Cursor fetchAllUserData() {
		// Only rows flagged nextlogin "1" are returned, with the id, name, password, learnpwd and
		// autologin columns.
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_NAME,
				KEY_PWD, KEY_LEARNPWD, KEY_AUTO }, KEY_NEXTLOGIN
				+ "='" + NEXT_LOGIN_TRUE + "'", null, null, null, null);
	}

	public Cursor fetchUserData(String userName) throws SQLException {
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_NAME, KEY_PWD }, KEY_NAME + "=?",
				new String[] { String.valueOf(userName) }, null, null, null, null);
		if (mCursor != null) {
			// The cursor is moved to its first row before it is returned; on an empty result
			// getCount is 0 and no row is current.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public Cursor fetchAutoLoginUserData() throws SQLException {
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_NAME, KEY_PWD }, KEY_AUTO + "='"
				+ AUTO_LOGIN_TRUE + "'", null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean updateUserData(String userName, String userPwd,
			String learnpwd, String autologin) {
		ContentValues args = new ContentValues();
		args.put(KEY_PWD, userPwd);
		args.put(KEY_LEARNPWD, learnpwd);
		args.put(KEY_AUTO, autologin);
		// Updating also re-marks the rows for this name for next login, undoing an earlier
		// updateAutoLoginData for them.
		args.put(KEY_NEXTLOGIN, NEXT_LOGIN_TRUE);
		return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?",
				new String[] { String.valueOf(userName) }) > 0;
	}

	public boolean updateAutoLoginData() {
		ContentValues args = new ContentValues();
		args.put(KEY_AUTO, AUTO_LOGIN_FALSE);
		args.put(KEY_NEXTLOGIN, NEXT_LOGIN_FALSE);
		// A null selection updates every row, so all users lose their auto-login and next-login
		// marks.
		return mDb.update(DATABASE_TABLE, args, null, null) > 0;
	}

	public boolean updateRemPwdData(String userName, String flag) {
		ContentValues args = new ContentValues();
		args.put(KEY_LEARNPWD, flag);
		return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?",
				new String[] { String.valueOf(userName) }) > 0;
	}

	public boolean updatePwd(String userName, String password) {
		ContentValues args = new ContentValues();
		args.put(KEY_PWD, password);
		return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?",
				new String[] { String.valueOf(userName) }) > 0;
	}

	/**
	 * 获取记住密码的用户数据
	 */
	public Cursor fetchRemerberPwdData(String iName) throws SQLException {
		// Matches only when the name exists and its learnpwd flag is "1"; a name saved without
		// remembering the password yields an empty cursor.
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_NAME, KEY_PWD }, KEY_LEARNPWD
				+ "='" + REMERBER_PWD_TRUE + "'" + " and " +KEY_NAME
				+ "=?", new String[] { String.valueOf(iName) }, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}
