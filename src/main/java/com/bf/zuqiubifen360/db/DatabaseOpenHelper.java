/*
 * Defines the app's single SQLite file and the schema of its seven tables, whose names the DAOs
 * read from the public constants. A fresh install runs onCreate, which issues one CREATE TABLE per
 * table. A stored version lower than DB_VERSION runs onUpgrade, which drops every table and
 * rebuilds them, discarding all saved rows.
 */
package com.bf.zuqiubifen360.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseOpenHelper extends SQLiteOpenHelper {
	// 数据库名 
	private static final String DB_NAME = "shuiguobaidu.db";
	

	/**
	 * Table names are concatenated straight into SQL by this class and the DAOs, so each must stay
	 * a valid SQL identifier.
	 */
	public static final String wenda_TABLE = "wenda_table";
	
	public static final String caipu_TABLE = "caipu_table";
	
	public static final String shuiguo_TABLE = "shuiguo_table";
	
	public static final String jilu_TABLE = "jilu_table";
	
	public static final String comment_TABLE = "comment_table";
	
	public static final String SEARCH_TABLE = "search_table";
	
	public static final String rizhi_TABLE = "rizhi_table";
	// 版本号 
	private static final int DB_VERSION = 2; 
	

	/**
	 * Every DAO builds its own helper, but all of them point at the same file and version.
	 */
	public DatabaseOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Runs only when the database file has no tables yet; each statement must succeed or later
	 * statements are not reached.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//菜谱
		
		String sql = "create table "+caipu_TABLE+"(_id varchar(50), title varchar(50),yongliao varchar(100),detail varchar(100),tieshi varchar(100),pic varchar(50))";
		db.execSQL(sql);
		//水果 
		sql = "create table "+shuiguo_TABLE+"(_id INTEGER, name varchar(50),icon varchar(50),gongxiao varchar(1000),reliang varchar(500),zhuyi varchar(500),shoucang int)";
		db.execSQL(sql);
		//评论
		sql = "create table "+comment_TABLE+"(uname varchar(100),info varchar(1000),pulishtime long,caipuid varchar(50))";
		db.execSQL(sql);
		//搜索记录
		sql = "create table "+SEARCH_TABLE+"(time long primary key,content varchar(50),type int)";
		// time is the primary key, so two search entries can never share the same time value,
		// whatever their type.
		db.execSQL(sql);
		//日志
		sql = "create table "+rizhi_TABLE+"(_id INTEGER primary key AUTOINCREMENT,time long,content varchar(50))";
		db.execSQL(sql);
		//问答
		sql = "create table "+wenda_TABLE+"(_id INTEGER primary key AUTOINCREMENT,title varchar(50),a varchar(50),b varchar(50),c varchar(50),right int)";
		db.execSQL(sql);
		//记录
		sql = "create table "+jilu_TABLE+"(_id INTEGER primary key AUTOINCREMENT, title varchar(50),icon varchar(50),time varchar(50),type int)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping comes before onCreate because CREATE TABLE fails on a name that still exists.
		db.execSQL("drop table "+caipu_TABLE);
		db.execSQL("drop table "+comment_TABLE);
		db.execSQL("drop table "+SEARCH_TABLE);
		db.execSQL("drop table "+rizhi_TABLE);
		db.execSQL("drop table "+shuiguo_TABLE);
		db.execSQL("drop table "+wenda_TABLE);
		db.execSQL("drop table "+jilu_TABLE);
		onCreate(db);
	}

}
