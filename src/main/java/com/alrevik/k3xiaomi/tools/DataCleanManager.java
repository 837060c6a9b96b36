package com.alrevik.k3xiaomi.tools;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的数据：缓存、数据库、SharedPreferences、文件，以及WebView缓存。
 */
public class DataCleanManager {

	/** 清除本应用内部缓存 */
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	/** 清除本应用所有数据库 */
	public static void cleanDatabases(Context context) {
		for (String name : context.databaseList()) {
			context.deleteDatabase(name);
		}
	}

	/** 清除本应用SharedPreferences */
	public static void cleanSharedPreference(Context context) {
		deleteFilesByDirectory(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
	}

	/** 清除本应用files目录下的内容 */
	public static void cleanFiles(Context context) {
		deleteFilesByDirectory(context.getFilesDir());
	}

	/** 清除本应用所有的数据 */
	public static void cleanApplicationData(Context context) {
		cleanInternalCache(context);
		cleanDatabases(context);
		cleanSharedPreference(context);
		cleanFiles(context);
	}

	/** 清除WebView的缓存 */
	public static void delwebviewcache(Context context) {
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
		deleteFilesByDirectory(new File(context.getCacheDir(), "webviewCache"));
	}

	/** 删除目录下的内容(目录本身保留) */
	private static void deleteFilesByDirectory(File directory) {
		if (directory == null || !directory.isDirectory()) {
			return;
		}
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File item : files) {
			if (item.isDirectory()) {
				deleteFilesByDirectory(item);
			}
			item.delete();
		}
	}
}
