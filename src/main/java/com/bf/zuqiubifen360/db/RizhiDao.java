/*
 * Reads and writes log rows in rizhi_table through DatabaseOpenHelper. Every method opens a
 * writable database, runs one statement or query, then closes it. As a result, no connection or
 * transaction is shared between calls. Rows come back newest first, and update and delete find a
 * row by its autoincrement _id.
 */
package com.bf.zuqiubifen360.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bf.zuqiubifen360.bean.GetJobLogList;

import java.util.ArrayList;
import java.util.Date;

public class RizhiDao {
	private Context context;
	private DatabaseOpenHelper dbHelper;
	

	public RizhiDao(Context context) {
		super();
		this.context = context;
		dbHelper = new DatabaseOpenHelper(context);
	}
	
	/**
	 * Stamps the row with the current clock time and ignores bean.time; a failed insert is printed
	 * and swallowed.
	 */
	public void add(GetJobLogList bean) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "INSERT INTO "+DatabaseOpenHelper.rizhi_TABLE+" (time,content) VALUES (?,?)";
			try {
				db.execSQL(sql, new Object[]{new Date().getTime(),bean.content});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (null!= db) {
			db.close();
		}
	}
	
	
	
	/**
	 * Unlike add, writes bean.time exactly as given, so callers must set it.
	 */
	public void update(GetJobLogList bean) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "UPDATE "+DatabaseOpenHelper.rizhi_TABLE+" SET content=?,time=? where _id=?";
			try {
				db.execSQL(sql, new Object[]{bean.content,bean.time,bean.id});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (null!= db) {
			db.close();
		}
	}

	/**
	 * Returns an empty list when the table has no rows.
	 */
	public ArrayList<GetJobLogList> findAllList(){
		ArrayList<GetJobLogList> list = new ArrayList<GetJobLogList>();
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "select * from "+DatabaseOpenHelper.rizhi_TABLE+" order by time desc";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()){
				GetJobLogList bean = new GetJobLogList();
				int cc = 0;
				// Columns are read by position in table order: 0 _id, 1 time, 2 content.
				bean.id = c.getInt(cc);cc++;
				bean.time = c.getLong(cc);cc++;
				bean.content = c.getString(cc);cc++;
				list.add(bean);
			}
			c.close();
		}
		if (null!= db) {
			db.close();
		}
		return list;
	}
	
	
	/**
	 * No try/catch here, so an SQL failure reaches the caller, unlike add and update.
	 */
	public void delete(int id) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "delete from "+DatabaseOpenHelper.rizhi_TABLE+" where _id=?";
			
			db.execSQL(sql, new Object[]{id});
			
		}
		if (null!= db) {
			db.close();
		}
	}

}
