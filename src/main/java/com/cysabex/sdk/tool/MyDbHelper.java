/*
 * Stores saved login accounts in a local SQLite table and reads them back for the login screens. A
 * caller constructs it with a Context and calls open to create or upgrade the database and hold
 * one writable handle. The insert, update, delete and fetch methods all share that handle, and
 * close releases it at the end. Each row keeps a name, a password and three "1"/"0" text flags:
 * remember password, list at next login, and auto login. The fetch methods return cursors that the
 * caller owns and must close.
 */
package com.cysabex.sdk.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDbHelper 
{
    // 数据库帮助类
    private DatabaseHelper mDbHelper;
    // 数据库操作实例
    private SQLiteDatabase mDb;
    
    // 数据库名称与版本定义
    private static final String DATABASE_NAME = "data";
    /**
     * Raising this number makes onUpgrade run on devices that hold an older database, and that
     * empties the table.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_TABLE = "notes";
    
    // 数据库表名“notes”字段定义
    public static final String KEY_LEARNPWD = "learnpwd";
    public static final String KEY_NEXTLOGIN = "nextlogin";
    public static final String KEY_AUTO = "autologin";
    public static final String KEY_NAME = "username";
    public static final String KEY_PWD = "userpwd";
    public static final String KEY_ROWID = "_id";
    
    // “autologin”字段定义
    public static final String AUTO_LOGIN_TRUE = "1";
    /**
     * The flags are kept as the text "1" or "0" because every column is text, and the query
     * clauses below compare against these strings.
     */
    public static final String AUTO_LOGIN_FALSE = "0";
    // “learnpwd”字段定义
    public static final String REMERBER_PWD_TRUE = "1";
    public static final String REMERBER_PWD_FALSE = "0";
    // “nextlogin”字段定义
    public static final String NEXT_LOGIN_TRUE = "1";
    public static final String NEXT_LOGIN_FALSE = "0";
    
    // 数据库创建语句定义
    private static final String DATABASE_CREATE =
        "create table notes (_id integer primary key autoincrement, "
        + "username text not null, userpwd text not null, learnpwd text not null, nextlogin text not null, autologin text not null);";
    
    // 上下文类型变量定义
    private final Context mCtx;
 
    /**
     * 数据库帮助类
     */
    private static class DatabaseHelper extends SQLiteOpenHelper 
    {
 
        DatabaseHelper(Context context) 
        {
            // A null cursor factory makes SQLite use its default cursors.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
 
        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            // 首次创建数据库时，建表
            db.execSQL(DATABASE_CREATE);
        }
 
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
            // 更新表的过程是：首先删除原表，然后调用onCreate方法创建新表
            db.execSQL("DROP TABLE IF EXISTS notes");
            // Rows are not migrated: the table is dropped and rebuilt, so any version change
            // leaves it empty.
            onCreate(db);
        }
    }
 
    public MyDbHelper(Context ctx) 
    {
        this.mCtx = ctx;
    }
 
    /**
     * 打开数据库
     */
    public MyDbHelper open() throws SQLException 
    {
        // open must run before any other method, because mDbHelper and mDb are only assigned here.
        // getWritableDatabase creates the file and runs onCreate on first use, or runs onUpgrade
        // when the stored version is lower.
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }
    
    public void close() 
    {
        // Closes the handle opened through the helper, so mDb must not be used again until open
        // runs.
        mDbHelper.close();
    }
    
    /**
     * 插入新用户数据
     */
    public boolean insertUserData(String username, String userpwd, String learnpwd, String autologin) 
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, username);
        initialValues.put(KEY_PWD, userpwd);
        initialValues.put(KEY_LEARNPWD, learnpwd);
        initialValues.put(KEY_AUTO, autologin);
        // A new row is always marked for the next-login list, whatever the arguments are.
        initialValues.put(KEY_NEXTLOGIN, NEXT_LOGIN_TRUE);
 
        // insert returns the new row id or -1 on failure, and autoincrement ids start at 1, so any
        // positive value means the row was written.
        return mDb.insert(DATABASE_TABLE, null, initialValues) > 0;
    }
    
    /**
     * 删除已有用户数据
     */
    public boolean deleteUserData(String username) 
    {
        // String.valueOf turns a null name into the text "null", so the bound argument is never
        // null. The schema does not stop duplicate names, so every row with that name is removed,
        // and the result is true if at least one went.
        return mDb.delete(DATABASE_TABLE, KEY_NAME + "=?", new String[] {String.valueOf(username)}) > 0;
    }
    
    public boolean deleteUserData()
    {
        // With no where clause, every account row is removed.
        return mDb.delete(DATABASE_TABLE, null, null) > 0;
    }
    
    /**
     * 查询所有用户数据
     */
    public Cursor fetchAllUserData() 
    {
        // Only rows with nextlogin "1" are listed. updateAutoLoginData sets that column to "0" on
        // every row, so the list stays empty until insertUserData or updateUserData marks a row
        // again.
        return mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_PWD, KEY_LEARNPWD, KEY_AUTO}, KEY_NEXTLOGIN + "='" + NEXT_LOGIN_TRUE + "'", null, null, null, null);
    }
    
    /**
     * 查询已经存在的指定用户数据
     */
    public Cursor fetchUserData(String username) throws SQLException 
    {
        Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_PWD}, KEY_NAME + "=?", new String[] {String.valueOf(username)}, null, null, null, null);
        if (mCursor != null) 
        {
            // Moving to the first row lets callers read columns at once. When nothing matches,
            // moveToFirst just returns false and the empty cursor is still returned, so callers
            // should check getCount.
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * 查询自动登陆数据
     */
    public Cursor fetchAutoLoginUserData() throws SQLException 
    {
        // The compared value is the string "1", so this returns rows whose autologin flag is set.
        Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_PWD}, KEY_AUTO + "='" + NEXT_LOGIN_TRUE + "'", null, null, null, null, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    
    /**
     * 更新用户信息
     */
    public boolean updateUserData(String username, String userpwd, String learnpwd, String autologin)
    {
        ContentValues args = new ContentValues();
        args.put(KEY_PWD, userpwd);
        args.put(KEY_LEARNPWD, learnpwd);
        args.put(KEY_AUTO, autologin);
        // Any profile update also puts the account back into the next-login list.
        args.put(KEY_NEXTLOGIN, NEXT_LOGIN_TRUE);
        
        return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?", new String[] {String.valueOf(username)}) > 0;
    }
    
    /**
     * 更新自动登陆数据
     */
    public boolean updateAutoLoginData()
    {
        ContentValues args = new ContentValues();
        args.put(KEY_AUTO, AUTO_LOGIN_FALSE);
        args.put(KEY_NEXTLOGIN, NEXT_LOGIN_FALSE);
        
        // Clears auto login and the next-login mark on every row at once, and returns true if at
        // least one row was changed.
        return mDb.update(DATABASE_TABLE, args, null, null) > 0;
    }
    
    /**
     * 更新记住密码数据
     */
    public boolean updateRemPwdData(String username, String learnpwd)
    {
        ContentValues args = new ContentValues();
        args.put(KEY_LEARNPWD, learnpwd);
        
        return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?", new String[] {String.valueOf(username)}) > 0;
    }
    
    /**
     * 更新密码数据
     */
    public boolean updatePwd(String username, String userpwd)
    {
        ContentValues args = new ContentValues();
        args.put(KEY_PWD, userpwd);
        
        return mDb.update(DATABASE_TABLE, args, KEY_NAME + "=?", new String[] {String.valueOf(username)}) > 0;
    }
    
    /**
     * 查询记住密码数据
     */
    public Cursor fetchRemerberPwdData(String username) throws SQLException 
    {
        // Returns the account only when its remember-password flag is "1". The flag value is
        // written into the clause, while the name is bound as an argument.
        Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_NAME, KEY_PWD}, KEY_LEARNPWD + "='" + REMERBER_PWD_TRUE + "'" + " and " + KEY_NAME + "=?", new String[] {String.valueOf(username)}, null, null, null, null);
        if (mCursor != null)
        {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
}
