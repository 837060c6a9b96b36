/*
 * Debug output helpers. logOnFile formats a message with a timestamp and sends it to logcat, but
 * only while the flag set by setIsLogFlag is true. The logToTxt overloads turn exceptions into
 * stack-trace text and append it to acperror/acp_log.txt under external storage. The storage root
 * is resolved lazily into SDCARD_PATH by getSDPath and stays null while no card is mounted; in
 * that case nothing is written.
 */
package com.velteren.commontool;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog {
	private static boolean isLogFlag = false;
	public static String SDCARD_PATH = null;
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes. Once the log file is larger than this, the next write
	 * deletes it and starts an empty one.
	 */
	public static int FILE_SIZE = 5 * 1024 * 1024;
	
	public static void logOnFile(String TAG,String format,Object... args) {
		if(isLogFlag)
		{
			String logstr = String.format(format, args);
			SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");   
			String   date   =   sDateFormat.format(new java.util.Date());  
			logstr = "\r\n-------------------------\r\n" + TAG + ":  " 
					+date + "\r\n" + logstr;
			// Output goes only to logcat at info level; no file is touched here.
			Log.i(TAG, logstr);
		}
	}

	public static void setIsLogFlag(boolean isLogFlag) {
		DebugLog.isLogFlag = isLogFlag;
	}
	
	public static void getSDPath() {

		boolean sdCardExist = Environment.getExternalStorageState().equals(                 

                android.os.Environment.MEDIA_MOUNTED);   //判断sd卡是否存在

		if (sdCardExist)                              

		{                               

		File sdDir = null;                

		sdDir = Environment.getExternalStorageDirectory();//获取根目录     

		SDCARD_PATH = sdDir.toString();

		}

	}
	
	/**
	 * 将错误信息记录到文件中
	 * @param e
	 */
	public static void logToTxt(Exception e){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(baos));
		logToTxt(baos.toString());
		try{
			baos.close();
		}catch(Exception e2){
			
		}
	}
	/**
	 * 针对网络连接异常，将网络地址和异常信息保存到文本中
	 * @param e 异常对象
	 * @param WebLink web连接或者url
	 */
	public static void logToTxt(Exception e,String WebLink){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(baos));
		// A null link becomes "", so the logged line starts with a space followed by the stack
		// trace.
		WebLink = (WebLink==null ? "":WebLink)+" "+baos.toString();
		logToTxt(WebLink);
		try{
			baos.close();
		}catch(Exception e2){
			
		}
	}
	
	/**
	 * 将字符串写到文本文档中
	 * @param logTxt
	 */
	public static void logToTxt(String logTxt){
		PrintWriter pwriter = null;
		// Path lookup is retried on every call while the path is unset, so a card mounted later is
		// picked up.
		if(!CommonTool.isNotNull(SDCARD_PATH)){getSDPath();}
		if(!CommonTool.isNotNull(SDCARD_PATH))
			return;
		try {
			File file = new File(SDCARD_PATH+"/acperror");// 日志目录
			if(!file.exists())
				file.mkdirs();
			file = new File(SDCARD_PATH+"/acperror/acp_log.txt");// 日志文件
			if (!file.exists()) {
				file.createNewFile();// 创建文件
			}else if(file.length() > FILE_SIZE){
				file.delete();
				file.createNewFile();// 创建文件
			}
			pwriter = new PrintWriter(new FileOutputStream(file,true),true);//构建写对象//true表示追加
			pwriter.println(new Date().toLocaleString()+": "+logTxt);//写入数据
		}catch (Exception e) {
			// Any IO failure is printed to standard error and the message is dropped, while the
			// writer is still closed in finally.
			e.printStackTrace();
		} finally {
			if(pwriter!=null){
				try{
					pwriter.close();//关闭文档
				}catch(Exception e){}
			}
		}
	}
	
}
