/*
 * Keeps a short search history per type in search_table, at most five rows per type. addHistory is
 * the only way in, since add is private. It either refreshes a matching entry, replaces the oldest
 * one, or inserts a new one. Each helper call opens and closes its own connection, so the steps
 * inside addHistory do not run as a single transaction.
 */
package com.bf.zuqiubifen360.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bf.zuqiubifen360.bean.SearchBean;

import java.util.ArrayList;

public class SearchDao {
	private Context context;
	private DatabaseOpenHelper dbHelper;
	

	public SearchDao(Context context) {
		super();
		this.context = context;
		dbHelper = new DatabaseOpenHelper(context);
	}
	
	/**
	 * Private so that inserts only happen after addHistory has checked for duplicates and the
	 * five-row limit.
	 */
	private void add(SearchBean bean) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// create table search_table(time long primary key,content varchar(50),type int)
			String sql = "INSERT INTO "+DatabaseOpenHelper.SEARCH_TABLE+" (time,content,type) VALUES (?,?,?)";
			db.execSQL(sql, new Object[]{bean.time,bean.content,bean.type});
		}
		if (null!= db) {
			db.close();
		}
	}
	
	
	
	/**
	 * Matches on both time and type, and changes only the content.
	 */
	public void update(SearchBean bean) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// create table search_table(time long primary key,content varchar(50),type int)
			String sql = "UPDATE "+DatabaseOpenHelper.SEARCH_TABLE+" SET content=? where  time=? and type=?";
			db.execSQL(sql, new Object[]{bean.content,bean.time,bean.type});
		}
		if (null!= db) {
			db.close();
		}
	}

	/**
	 * Moves the row found at time src to bean.time, which pushes it to the top of findAllList.
	 */
	public void update(SearchBean bean,long src) {
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// create table search_table(time long primary key,content varchar(50),type int)
			String sql = "UPDATE "+DatabaseOpenHelper.SEARCH_TABLE+" SET content=?,time=? where time=? and type=?";
			db.execSQL(sql, new Object[]{bean.content,bean.time,src,bean.type});
		}
		if (null!= db) {
			db.close();
		}
	}
	
	
	
	
	/**
	 * Returns the first row whose content and type match, or null when none does. content is bound
	 * as a parameter, while the int type is concatenated into the SQL.
	 */
	public SearchBean findHistoryById(String content,int type){
		SearchBean bean = null;
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "select * from "+DatabaseOpenHelper.SEARCH_TABLE+" where content=? and type="+type;
			Cursor c = db.rawQuery(sql, new String[]{String.valueOf(content)});
			while(c.moveToNext()){
				bean = new SearchBean();
				int cc = 0;
				// Column order is time, content, type, as created in DatabaseOpenHelper.
				bean.time = c.getLong(cc);cc++;
				bean.content = c.getString(cc);cc++;
				bean.type = c.getInt(cc);cc++;
				break;
			}
			c.close();
		}
		if (null!= db) {
			db.close();
		}
		return bean;
	}
	
	
	/**
	 * Returns false only for a null bean, and true otherwise, whichever branch runs. For example,
	 * type 1 holds five rows at times 100 to 500 and a new entry "x" at time 600 arrives. There is
	 * no match and the count is 5, so findMinTime gives 100, and row 100 becomes (600, "x", 1).
	 */
	public boolean addHistory(SearchBean bean){
		boolean b = true;
		if (null == bean) {
			b = false;
		}else {
			SearchBean temp = findHistoryById(bean.content, bean.type);
			if (temp != null) {
				// An existing search is refreshed in place rather than inserted again, so content
				// stays unique per type.
				update(bean, temp.time);
			}else {
				int size = getCount(bean.type);
				// The limit of five rows per type is enforced here by overwriting the oldest row,
				// never by deleting.
				if (size >= 5) {
					long src = findMinTime(bean.type);
					update(bean, src);
				}else {
					add(bean);
				}
			}
		}
		return b;
	}
	
	/**
	 * 获取数目
	 */
	
	public int getCount(int type) {
		// Stays 0 if the query returns no row.
		int count = 0;
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "select count(*) from "+DatabaseOpenHelper.SEARCH_TABLE+" where type="+type;
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()){
				count = c.getInt(0);
				break;
			}
			c.close();
		}
		if (null!= db) {
			db.close();
		}
		return count;
	}
	
	/**
	 * 获取最小值
	 */
	public long findMinTime(int type) {
		// Starts at -1 for when no row is returned; addHistory only calls this once at least five
		// rows exist.
		long count = -1;
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "select min(time) from "+DatabaseOpenHelper.SEARCH_TABLE+" where type="+type;
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()){
				count = c.getLong(0);
				break;
			}
			c.close();
		}
		if (null!= db) {
			db.close();
		}
		return count;
	}
	
	
	/**
	 * Newest first, because time desc is the order addHistory's refresh and replace steps rely on.
	 */
	public ArrayList<SearchBean> findAllList(int type){
		ArrayList<SearchBean> list = new ArrayList<SearchBean>();
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "select * from "+DatabaseOpenHelper.SEARCH_TABLE+" where type="+type+" order by time desc";
			Cursor c = db.rawQuery(sql, null);
			while(c.moveToNext()){
				SearchBean bean = new SearchBean();
				int cc = 0;
				bean.time = c.getLong(cc);cc++;
				bean.content = c.getString(cc);cc++;
				bean.type = c.getInt(cc);cc++;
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
	 * Removes every history row of the given type and leaves other types alone.
	 */
	public void deleteAll(int type){
		// 创建数据库实例 
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			String sql = "delete from "+DatabaseOpenHelper.SEARCH_TABLE+" where type=? ";
			db.execSQL(sql, new Object[]{type});
		}
		if (null!= db) {
			db.close();
		}
	}

}
