/*
 * Static helpers for an Android betting SDK: string checks, Activity navigation through Intents,
 * colour and background changes on views, building signed request URLs, caching screen metrics in
 * shared preferences, and registering the lottery catalogue. Shared state lives in static fields
 * of Config and SdkAppData, which these methods read and write. getResultUrl places the fixed
 * parameters from getFixedParams (values from getFixedParamsForURL) into a URL, then tiHuanUTF8url
 * signs and encodes it. initScrParams and initScrParams2 store screen metrics that setScrParams
 * reloads and dpToPx uses. initLotteryList fills Config.Lottery_List and Config.CaizhongCenter,
 * which toLotteryById reads.
 */
package com.cysabex.sdk.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.data.LotteryTypeBean;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.bet.AicaisdkJjcCenterUI;
import com.cysabex.sdk.ui.bet.bjdc.AicaisdkBdBfUI;
import com.cysabex.sdk.ui.bet.bjdc.AicaisdkBdSpfUI;
import com.cysabex.sdk.ui.bet.bjdc.AicaisdkBdSxdsUI;
import com.cysabex.sdk.ui.bet.bjdc.AicaisdkBdZjqUI;
import com.cysabex.sdk.ui.bet.jclq.AicaisdkJclqUI;
import com.cysabex.sdk.ui.bet.jczq.AicaisdkJczqBfUI;
import com.cysabex.sdk.ui.bet.jczq.AicaisdkJczqHtUI;
import com.cysabex.sdk.ui.bet.jczq.AicaisdkJczqSpfUI;
import com.cysabex.sdk.ui.bet.jczq.AicaisdkJczqZjqUI;
import com.cysabex.sdk.ui.bet.sfc.AicaisdkSfcUI;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.ui.user.AicaisdkMyInfoSubmitUI;
import com.cysabex.sdk.ui.user.AicaisdkWebviewUI;
import com.velteren.commontool.CommonConfig;
import com.velteren.commontool.CommonTool;
import com.velteren.sign.HmacSHA1Signature;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 该类主要是封装了一些工具方法
 *
 */
public class Tool {

	/**
	* boolean:判断字符串非空<BR> 
	 * @param src
	 * @return
	*/
	public static boolean isNotNull(String src){
		// The string is trimmed, so a whitespace-only string counts as empty; null returns false
		// without being dereferenced.
		return src != null  && !"".equals(src.trim());
	}
	
	/**
	* String:获取字符串，避免空显示<BR> 
	 * @param src
	 * @return
	*/
	public static String getNotNullStr(String src){
		// Returns the trimmed text, so "  ab " gives "ab", and null or "   " gives "".
		return isNotNull(src) ? src.trim() : "";
	}
	
	/**
	* void:设置焦点<BR> 
	 * @param edit
	*/
	public static void setViewFocusable(View edit){
		// The view is made focusable for both keys and touch before focus is requested, because
		// requestFocus does nothing on a view that cannot take focus.
		edit.setFocusable(true);
		edit.setFocusableInTouchMode(true);
		edit.requestFocus();
		edit.requestFocusFromTouch();
	}
	
	/**
	* String:UTF8编码<BR> 
	 * @param temp
	 * @return
	*/
	public static String UTFCode(String temp) {
		// Form encoding turns spaces into '+' and reserved characters such as '?', '&', '=' and
		// '/' into percent escapes; if UTF-8 is reported unsupported, null is returned.
		String result = null;
		try {
			result = URLEncoder.encode(temp, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	* int:dp转px<BR> 
	 * @param dp
	 * @return
	*/
	public static int dpToPx(int dp){
		// Integer arithmetic multiplies before dividing, so rounding happens only once: at 240
		// dpi, 10 dp gives 2400 / 160 = 15 px; the result is 0 until Config.scrDensity is set.
		return Config.scrDensity * dp / 160;
	}
	
	/**
	* void:根据Class来启动Activity<BR> 
	 * @param f
	 * @param cls
	*/
	public static void forwardTarget(Activity f, Class<?> cls){
		// Only the main screen gets SINGLE_TOP and CLEAR_TOP; any other target is started with
		// default flags.
		Intent intent = new Intent(f, cls);
		if (cls == AicaisdkMainUI.class) {
			// 首页已在栈顶时不再重复创建
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// 从 Activity 栈中移除所有位于此页面顶部的所有页面
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		f.startActivity(intent);
	}
	
	/**
	* void:带Bean参数的Activity切换<BR> 
	 * @param f
	 * @param bundle
	 * @param cls
	*/
	public static void forwardTarget(Activity f, Serializable bundle, Class<?> cls){
		Intent intent = new Intent(f, cls);
		if(bundle != null){
			// The extra key is fixed as "bean"; with a null bundle the target receives no "bean"
			// extra at all.
			intent.putExtra("bean", bundle);
		}
		if (cls == AicaisdkMainUI.class) {
			// 首页已在栈顶时不再重复创建
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// 从 Activity 栈中移除所有位于此页面顶部的所有页面
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		f.startActivity(intent);
	}

	/**
	* void:带多个Bean参数的Activity切换<BR> 
	 * @param f
	 * @param key1
	 * @param obj1
	 * @param key2
	 * @param obj2
	 * @param cls
	*/
	public static void forwardTarget(Activity f, String key1, Serializable obj1, String key2, Serializable obj2, Class<?> cls){
		Intent intent = new Intent(f, cls);
		
		// Each extra is added only when its value is non-null, so the target cannot tell a null
		// value from an absent key.
		if(obj1 != null){
			intent.putExtra(key1, obj1);
		}
		if(obj2 != null){
			intent.putExtra(key2, obj2);
		}

		if (cls == AicaisdkMainUI.class) {
			// 首页已在栈顶时不再重复创建
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// 从 Activity 栈中移除所有位于此页面顶部的所有页面
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		f.startActivity(intent);
	}

	/**
	* void:带String型参数切换<BR> 
	 * @param f
	 * @param src
	 * @param key
	 * @param cls
	*/
	public static void forwardTarget(Activity f,String src,String key,Class<?> cls){
		Intent intent = new Intent(f, cls);
		// The extra is added only when both key and value are non-null; otherwise the Activity
		// starts with no extra.
		if( (key != null) && (src != null)){
			intent.putExtra(key, src);
		}
		
		if (cls == AicaisdkMainUI.class) {
			// 首页已在栈顶时不再重复创建
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// 从 Activity 栈中移除所有位于此页面顶部的所有页面
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		f.startActivity(intent);
	}
	
	/**
	* void:带2个String型参数切换<BR> 
	 * @param f
	 * @param val
	 * @param key
	 * @param val1
	 * @param key1
	 * @param cls
	*/
	public static void forwardTarget(Activity f,String val,String key,String val1,String key1,Class<?> cls){
		// In this overload and the next, each value comes before its key (see toUserUI: title,
		// "title", url, "url"), and extras are put without null checks.
		Intent intent = new Intent();
		if (cls == AicaisdkMainUI.class) {
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		intent.setClass(f, cls);
		intent.putExtra(key, val);
		intent.putExtra(key1,val1);
		f.startActivity(intent);
	}
	
	/**
	* void:带3个String类型的参数的切换<BR> 
	 * @param f
	 * @param val
	 * @param key
	 * @param val1
	 * @param key1
	 * @param val2
	 * @param key2
	 * @param cls
	*/
	public static void forwardTarget(Activity f,String val,String key,String val1,String key1,String val2,String key2,Class<?> cls){
		Intent intent = new Intent();
		if (cls == AicaisdkMainUI.class) {
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		intent.setClass(f, cls);
		intent.putExtra(key, val);
		intent.putExtra(key1,val1);
		intent.putExtra(key2, val2);
		f.startActivity(intent);
	}
	
	/**
	* void:带数组的切换<BR> 
	 * @param f
	 * @param cls
	 * @param key
	 * @param list
	*/
	public static void forwardTarget(Activity f, Class<?> cls, String key, ArrayList<String> list){
		// The list is stored under key as given, including null.
		Intent intent = new Intent();
		intent.setClass(f, cls);
		intent.putStringArrayListExtra(key, list);
		if (cls == AicaisdkMainUI.class) {
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		f.startActivity(intent);
	}
	
	/**
	* void:新启动的Activity是否需要返回值<BR> 
	 * @param f
	 * @param val
	 * @param key
	 * @param cls
	 * @param resultCode
	*/
	public static void forwardTarget(Activity f, String val, String key, Class<?> cls, int resultCode){
		// resultCode is passed as the request code of startActivityForResult, which the caller
		// matches in onActivityResult; no main-screen flags are added here.
		Intent intent = new Intent();
		intent.setClass(f, cls);
		if((key != null) && (val != null)){
			intent.putExtra(key, val);
		}
		
		f.startActivityForResult(intent, resultCode);
	}
	
	/**
	* boolean:正则校验<BR> 
	 * @param secondStr
	 * @param src
	 * @return
	*/
	public static boolean matchingText(String secondStr, String src){
		// matches() must cover the whole input, unlike isContainParams, which uses find():
		// matchingText("[0-9]+", "12a") is false. The pattern is compiled again on each call.
		Pattern p=Pattern.compile(secondStr);
        Matcher m=p.matcher(src);
        boolean b=m.matches();
        return b;
	}
	
	/**
	* void:设置View的背景<BR> 
	 * @param v
	 * @param drawableId
	 * @param act
	*/
	public static void setViewBGImag(View v ,int drawableId,Context act){
		// drawableId must be a drawable resource id, or getDrawable throws
		// Resources.NotFoundException.
		v.setBackgroundDrawable(act.getResources().getDrawable(drawableId));
	}
	
	/**
	* void:设置投注球的颜色
	 * @param v
	 * @param focusDrawableId
	 * @param focusTxtColorId
	 * @param act
	*/
	public static void changeBallColor(View v ,int focusDrawableId,int focusTxtColorId,Context act){
		((TextView)v).setBackgroundDrawable(act.getResources().getDrawable(focusDrawableId));
		((TextView)v).setTextColor(act.getResources().getColor(focusTxtColorId));
	}
	
	/**
	 * 设置TextView颜色
	* void:changeTxtColor<BR> 
	 * @param v
	 * @param colorId
	 * @param act
	*/
	public static void changeTxtColor(TextView v ,int colorId,Context act){
		// colorId is a colour resource id, resolved through the resources, not a raw ARGB value.
		v.setTextColor(act.getResources().getColor(colorId));
	}
	
	/**
	 * 设置View背景颜色
	* void:changeBgColor<BR> 
	 * @param v
	 * @param colorId
	 * @param act
	*/
	public static void changeBgColor(View v,int colorId,Context act){
		v.setBackgroundColor(act.getResources().getColor(colorId));
	}
	
	/**
	 * 修改TextView的字体颜色和背景颜色
	* void:changeTxtColor<BR> 
	 * @param v
	 * @param bgColorId 背景颜色
	 * @param txtColorId 字体颜色
	 * @param act
	*/
	public static void changeTxtColor(View v ,int bgColorId,int txtColorId,Context act){
		((TextView)v).setBackgroundColor(act.getResources().getColor(bgColorId));
		((TextView)v).setTextColor(act.getResources().getColor(txtColorId));
	}
	
	/**
	* void:设置item的选择状态<BR> 
	 * @param act
	 * @param tv
	 * @param isFocus
	*/
	public static void setItemColor(Activity act,TextView tv,boolean isFocus){
		// When selected the item gets a red background and white text, otherwise gray1 with black3
		// text; the colour ids are looked up by name through MResource each time.
		if(isFocus){
			Tool.changeTxtColor(tv, MResource.getId(act, "color", "aicaisdk_bg_red"),  MResource.getId(act, "color", "aicaisdk_white"),act);
		}else{
			Tool.changeTxtColor(tv, MResource.getId(act, "color", "aicaisdk_bg_gray1"), MResource.getId(act, "color", "aicaisdk_txt_black3"),act);
		}
	}
	
	/**
	* void:设置LinearLayout下所有子元素的选择状态<BR> 
	 * @param act
	 * @param layout
	 * @param isFocus
	*/
	public static void setLayoutItemColor(Activity act,LinearLayout layout,boolean isFocus){
		// Every child is cast to TextView, so a child of any other view type throws
		// ClassCastException.
		int childCount = layout.getChildCount();
		for(int i=0;i<childCount;i++){
			if(isFocus){
				Tool.changeTxtColor((TextView)layout.getChildAt(i), MResource.getId(act, "color", "aicaisdk_bg_red"),  MResource.getId(act, "color", "aicaisdk_white"),act);
			}else{
				Tool.changeTxtColor((TextView)layout.getChildAt(i), MResource.getId(act, "color", "aicaisdk_bg_gray1"), MResource.getId(act, "color", "aicaisdk_txt_black3"),act);
			}
		}
	}
	
	/**
	* void:修改背景图片<BR> 
	 * @param v
	 * @param drawableId
	 * @param act
	*/
	public static void changeBG(View v ,int drawableId,Context act){
		v.setBackgroundDrawable(act.getResources().getDrawable(drawableId));
	}
	
	/**
	* void:显示彩种状态<BR> 
	 * @param act
	 * @param lotno
	*/
	public static void displaySellStatus(Activity act,String lotno){
		String[] arrs =  Config.AllSellStatus.get(lotno);
		if(arrs != null && arrs.length ==2 ){
			if(CommonTool.isNotNull(arrs[0]) && CommonTool.isNotNull(arrs[1])){
				"0".equals(arrs[0]);
			}
		}
		
	}
	
	
	/**
	 * 显示认证结果
	* void:disPlayAuthenResult<BR> 
	 * @param act
	 * @param str
	*/
	public static void disPlayAuthenResult(Context act,String str){
		// Shows a dialog with a single confirm button that dismisses it; the context has to be
		// able to host a window, such as an Activity.
		new AlertDialog.Builder(act)
		.setTitle("提示信息")
		.setMessage(str)
		.setPositiveButton("确认",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
	
	/**
	* String:获取签名后的url，其中包括手机固定参数<BR> 
	 * @param URL
	 * @param type
	 * @return
	*/
	public static String getResultUrl(String URL,int type){
		StringBuffer subURL = new StringBuffer(URL);
		String signURL = "";
		// isContainParams takes a regex, so the '?' is escaped to match it literally.
		if(!isContainParams("\\?", URL)){//不包含
			// indexOf("&") > 0 leaves out a '&' at position 0 and the -1 returned when there is
			// none.
			if(subURL.indexOf("&")>0){//包含"&"
				subURL.insert(subURL.indexOf("&"),getFixedParams(Config.fixedParams,URL,false));
			}else{
				subURL.append(getFixedParams(Config.fixedParams,URL,false));
			}
			signURL = tiHuanUTF8url(subURL.toString());
		}else{//包含问号
			if(URL.endsWith("?")){
				subURL.append(getFixedParams(Config.fixedParams,URL,true));
			}else if(!URL.endsWith("?") && (!URL.substring(URL.indexOf("?")+1, URL.indexOf("?")+2).equalsIgnoreCase("&"))){
				subURL.append(getFixedParams(Config.fixedParams,URL,true));
			}else{
				// For "?&x=1" the parameters go between '?' and '&'; getFixedParams strips the
				// leading '&' from the first parameter because the URL starts its query with "?&".
				subURL.insert(subURL.indexOf("?")+1,getFixedParams(Config.fixedParams,URL,true));
			}
			signURL = tiHuanUTF8url(subURL.toString());
		}
		return signURL;
	}
	
	/**
	* String:将UTF8转正常，并签名<BR> 
	 * @param URL
	 * @return
	*/
	public static String tiHuanUTF8url(String URL){
		// The HMAC-SHA1 signature is computed with SdkAppData.signValue over the URL text before
		// it is encoded, so it covers the unencoded form.
		String sign = HmacSHA1Signature.qianMing(URL, SdkAppData.signValue) ;
		String tihuan = UTFCode(URL).replaceAll("%3F", "?").replace("%2B", "+").replaceAll("%26", "&").replaceAll("%3D", "=").replaceAll("%3A", ":").replaceAll("%21", "!").replaceAll("%2F", "/").replaceAll("%2F%2F", "//").replaceAll("", "");
		StringBuffer sb = new StringBuffer(tihuan);
		sb.append(Config.sign);
		sb.append(sign);
		return sb.toString();
	}
	
	/**
	* String:获取固定加密参数<BR> 
	 * @param params
	 * @param URL
	 * @return
	*/
	public static String getFixedParams(String[] params,String URL,boolean isTure){
		// Walks Config.fixedParams in order and skips any name already found in URL by regex. Only
		// the first name gets separator handling: with no '?' in URL it is prefixed with '?' and
		// any '&' in it is removed; with a '?' it loses its '&' when URL ends with '?' or starts
		// its query with "?&", and otherwise it is made to start with '&'. Later names are
		// appended as they are, each followed by its value. If the first name is already present,
		// no '?' is added here.
		StringBuffer URLparams = new StringBuffer();
		Map<String,String> paramsMap = getFixedParamsForURL();
		for(int i =0;i<Config.fixedParams.length;i++){
			// The parameter name is used as a regex, so any metacharacters in it keep their regex
			// meaning.
			if(!isContainParams(Config.fixedParams[i],URL)){
				if(i == 0){
					if(isTure){//包含问号
						if(!isContainParams("&", Config.fixedParams[i])){//不包含“&”
							if(URL.endsWith("?") || (URL.substring(URL.indexOf("?")+1, URL.indexOf("?")+2).equalsIgnoreCase("&"))){//当得到的地址是以?结尾或者是以?&开头即可
								URLparams.append(Config.fixedParams[i]);
								// StringBuffer.append writes the text "null" for a name that has
								// no entry in the map.
								URLparams.append(paramsMap.get(Config.fixedParams[i]));
							}else{
								URLparams.append("&"+Config.fixedParams[i]);
								URLparams.append(paramsMap.get(Config.fixedParams[i]));
							}
						}else{//包含"&"
							if(URL.endsWith("?") || (URL.substring(URL.indexOf("?")+1, URL.indexOf("?")+2).equalsIgnoreCase("&"))){//当得到的地址是以?结尾或者是以?&开头即可
								URLparams.append(Config.fixedParams[i].replace("&", ""));
								URLparams.append(paramsMap.get(Config.fixedParams[i]));
							}else{
								URLparams.append(Config.fixedParams[i]);
								URLparams.append(paramsMap.get(Config.fixedParams[i]));
							}
						}
					}else{//不包含?
						if(!isContainParams("&", Config.fixedParams[i])){//不包含“&”
							URLparams.append("?"+Config.fixedParams[i]);
							URLparams.append(paramsMap.get(Config.fixedParams[i]));
						}else{//包含"&"
							URLparams.append("?"+Config.fixedParams[i].replace("&", ""));//去掉&重新添加?
							URLparams.append(paramsMap.get(Config.fixedParams[i]));
						}
					}
				}else{
					URLparams.append(Config.fixedParams[i]);
					URLparams.append(paramsMap.get(Config.fixedParams[i]));
				}
				
			}
		}
		return URLparams.toString();
	}
	
	/**
	* boolean:正则表达式是否包含<BR> 
	 * @param secondStr
	 * @param src
	 * @return
	*/
	public static boolean isContainParams(String secondStr, String src){
		// find() succeeds on a match anywhere in src; secondStr is a regex, which is why callers
		// escape '?'.
		Pattern p=Pattern.compile(secondStr);
        Matcher m=p.matcher(src);
        boolean b=m.find();
        return b;
	}
	
	/**
	* Map<String,String>:获取固定参数<BR> 
	 * @return
	*/
	public static Map<String,String> getFixedParamsForURL(){
		// Builds a new map on each call. timeTag is the current time in milliseconds, so it
		// differs on every call, and sessionId is empty when no user data exists.
		Map<String,String> paramsMap = new HashMap<String,String>();
		paramsMap.put(Config.agentId,SdkAppData.agentIdValue);//渠道号
		paramsMap.put(Config.sessionId, SdkAppData.userData!=null ? SdkAppData.userData.getSessionId() : "");//用户唯一标识
		paramsMap.put(Config.version, SdkAppData.SOFTVERSION);//版本号
		paramsMap.put(Config.android_client,"1");//android_clinet
		paramsMap.put(Config.imeiStr,SdkAppData.IMEI);//IMEI
		paramsMap.put(Config.appType,"3");//软件应用ID
		// The bet token is created once as the current time plus one hour in milliseconds, written
		// as decimal text (a clock of 1,000,000 ms gives "4600000"), and reused through SdkAppData
		// for as long as it is non-empty.
		if(!CommonTool.isNotNull(SdkAppData.bettoken)){
			SdkAppData.bettoken =  new StringBuilder(String.valueOf(System.currentTimeMillis() + 60 * 60 * 1000)).toString();
		}
		paramsMap.put(Config.token,SdkAppData.bettoken );//token
		paramsMap.put(Config.macadrStr,SdkAppData.macAdrs);//MAC地址
		paramsMap.put(Config.iv, "2");//iv参数为2
		paramsMap.put(Config.timeTag, String.valueOf(System.currentTimeMillis()));
		return paramsMap;
	}
	
	/**
	* String:进行编码替换<BR> 
	 * @param str_encode
	 * @return
	*/
	public static String getEncode(String str_encode){
		// String.replace swaps every occurrence literally, so "a+b/c" becomes "a-b*c".
		String newstr="";
		String oldstr_1="+";
		String newstr_1="-";
		String oldstr_2="/";
		String newstr_2="*";
		newstr=str_encode.replace(oldstr_1, newstr_1).replace(oldstr_2, newstr_2);
		return newstr;
	}
	
	
	
	/**
	* String:历史期号显示问题2012+10位期号格式数据期号缩减格式化<BR> 
	 * @param iTerm
	 * @return
	*/
	public static String dealTerm(String iTerm){
		//如果是2012加10位期号，则去掉头部2位
		String iTerm_display = iTerm;
		// Drops the first two characters of a value starting with "201": "2012345678901" becomes
		// "12345678901"; any other value, including null, is returned unchanged.
		if(iTerm != null && iTerm.startsWith("201")){
			iTerm_display = iTerm.substring(2);
		}
		return iTerm_display;
	}
	
	/**
	* boolean:是否为数字<BR> 
	 * @param str
	 * @return
	*/
    public static boolean isNumeric(String str){ 
    	// "[0-9]*" also matches an empty string, so "" and "  " return true. " 42 " is true after
    	// trimming, signs and decimal points fail, and null throws NullPointerException.
    	Pattern pattern = Pattern.compile("[0-9]*"); 
    	Matcher isNum = pattern.matcher(str.trim());
    	return isNum.matches();
   } 
    
	/**
	* String:返回WIFI状态的mac地址<BR> 
	 * @param act
	 * @return
	*/
	public static String getMacAddress(Context act){
		// "3G" is returned when there is no WiFi connection info or it reports no MAC address.
		String macAdrs = "3G";
		WifiManager wifi = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if(info!=null){
			String strMacAddr = info.getMacAddress();
			if(strMacAddr != null){
				macAdrs = strMacAddr;
			}
		}
		return macAdrs;
	}
	
	/**
	 * 显示show提示信息
	* void:DisplayToast<BR> 
	 * @param context
	 * @param s
	*/
	public static void DisplayToast(Context context,String s){
		Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
	}
	public static void Displaydialog(Context context,String con){
	}
	
	/**
	* void:设置View的高度<BR> 
	 * @param view
	 * @param param
	*/
	public static void setViewHeight(View view,int param){
		// The view must already have LayoutParams, or getLayoutParams returns null and the
		// assignment throws; param is in pixels.
		ViewGroup.LayoutParams params = view.getLayoutParams(); 
		params.height = param; 
		view.setLayoutParams(params);
	}
	
	/**
	* boolean:判断用户是否登录<BR> 
	 * @return
	*/
	public static boolean isLogin(){
		// Counts as logged in only when user data exists and its response code equals
		// Config.respCode_ok, ignoring case.
		return SdkAppData.userData != null && Config.respCode_ok.equalsIgnoreCase(SdkAppData.userData.getRespCode()) ;
	}
	
    /**
    * void:设置View的数据<BR> 
     * @param sources
     * @param views
     * @param convertView
    */
    public static void setViewArray(int[] sources,View[] views,View convertView){
		// Fills views in place so that views[i] is the child with id sources[i]; nothing happens
		// if any argument is null or the lengths differ, and ids that are not found leave null
		// entries.
		if(sources != null && views != null && sources.length == views.length && convertView != null){
			for(int i=0; i<views.length; i++){
				views[i] = convertView.findViewById(sources[i]);
			}
		}
	}
    
    /**
     * Reads from the private "ACP_UserTrack" preferences and returns "" for a missing key, but
     * null for a null context or a blank key.
     */
    public static String getSharedData(Context context,String key){
		if(context != null && isNotNull(key)){
			SharedPreferences preferences = context.getSharedPreferences("ACP_UserTrack",Context.MODE_PRIVATE);
			return preferences.getString(key, "");
		}
		return null;
	}
	
	/**
	 * commit() writes synchronously and returns whether the write succeeded; a null context or key
	 * returns false without writing.
	 */
	public static boolean setSharedData(Context context,String key,String value){
		boolean result = false;
		if(context != null && key != null){
			SharedPreferences preferences = context.getSharedPreferences("ACP_UserTrack",Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString(key, value);
			result = edit.commit();
		}
		return result;
	}
	
	/**
	 * Stores pixel width, height and densityDpi in Config and saves them so that setScrParams can
	 * restore them later without an Activity.
	 */
	public static void initScrParams(Activity act){
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Config.scrWidth = dm.widthPixels;
		Config.scrHeight = dm.heightPixels;
		Config.scrDensity = dm.densityDpi;
		setSharedData(act, "scrWidth", String.valueOf(Config.scrWidth));
		setSharedData(act, "scrHeight", String.valueOf(Config.scrHeight));
		setSharedData(act, "scrDensity", String.valueOf(Config.scrDensity));
	}
	
	/**
	 * bodyView.getHeight() is 0 until layout has run, so this belongs after layout; it also reads
	 * Config.scrHeight, so initScrParams must run first: 800 - 770 gives a status bar of 30.
	 */
	public static void initScrParams2(Activity act,View bodyView){
		Config.scrDeskHeight = (bodyView.getHeight());
		Config.scrStatusBar = Config.scrHeight - Config.scrDeskHeight;
		setSharedData(act, "scrDeskHeight", String.valueOf(Config.scrDeskHeight));
		setSharedData(act, "scrStatusBar", String.valueOf(Config.scrStatusBar));
	}
	
	/**
	 * The defaults used when nothing is stored are consistent with one another: 480 x 800 at 240
	 * dpi, with 800 - 770 = 30 for the status bar.
	 */
	public static void setScrParams(Context context){
		Config.scrWidth 					= getScrParam(context,"scrWidth"		,480);
		Config.scrHeight 						= getScrParam(context,"scrHeight"		,800);
		Config.scrDensity 				= getScrParam(context,"scrDensity"		,240);
		
		Config.scrDeskHeight 		= getScrParam(context,"scrDeskHeight"	,770);
		Config.scrStatusBar 			= getScrParam(context,"scrStatusBar"	,30);
	}

	/**
	 * Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
	 */
	public static int getScrParam(Context act,String scrKey,int defaultValue) {
		String value = getSharedData(act, scrKey);
		return isNotNull(value) ? Integer.parseInt(value):defaultValue;
	}
	
	/**
	 * A null popup or one that is not showing is left alone.
	 */
	public static void hideItemYy(PopupWindow itemYyPop ) {
		if(itemYyPop != null && itemYyPop.isShowing()){
			itemYyPop.dismiss();
		}
	}

	  // 获取记住用户名
	public static String getusername(Context context) {
		// A missing key yields "" and trims safely, but a null context makes getSharedData return
		// null and trim() then throws.
		String username = Tool.getSharedData(context, "username")
				.trim();
		return username;
	}

	// 获取记住密码
	public static String getuserpwde(Context context) {
		String pwd = Tool.getSharedData(context, "userpwd")
				.trim();
		return pwd;
	}
	
	/**
	 * 通过彩种ID跳转到相应的彩种
	* void:toLotteryById<BR> 
	 * @param act
	 * @param caiZhongId
	*/
	public static void toLotteryById(Activity act ,String caiZhongId,Serializable bean){
		// CaizhongCenter maps an id to {centre screen, play screen}, and only slot 0 is used here;
		// an unknown id goes to the main screen. A launch happens for each Lottery_List entry with
		// this id, with the lottery under "bean" and the given object under "cPMatchObject".
		// Play-type ids such as JCZQSPF are in CaizhongCenter but not in Lottery_List, so they
		// start nothing.
		Class<?>[] descClass =  Config.CaizhongCenter.get(caiZhongId);
		if(descClass == null){
			forwardTarget(act, AicaisdkMainUI.class);
		}else{
				int size = Config.Lottery_List.size();
				for(int i=0; i<size; i++){
					if(Config.Lottery_List.get(i).id.equals(caiZhongId)){
						forwardTarget(act, "bean", Config.Lottery_List.get(i), "cPMatchObject", bean, descClass[0]);
					}
				}
			}
	}
	
	/**
	 * 通过彩种ID跳转到相应的彩种
	* void:toLotteryById<BR> 
	 * @param act
	 * @param caiZhongId
	*/
	public static void toLotteryById(Activity act ,String caiZhongId){
		// Same lookup as the overload above, but passes only the lottery bean, under the fixed
		// "bean" key.
		Class<?>[] descClass =  Config.CaizhongCenter.get(caiZhongId);
		if(descClass == null){
			forwardTarget(act, AicaisdkMainUI.class);
		}else{
			int size = Config.Lottery_List.size();
			for(int i=0; i<size; i++){
				if(Config.Lottery_List.get(i).id.equals(caiZhongId)){
					forwardTarget(act,Config.Lottery_List.get(i),descClass[0]);
				}
			}
		}
	}

	/**
	 * Options 0 to 5 each open a web page with a title and URL; any other value does nothing.
	 * isLogin() is checked first, so userData is non-null before its fields are read.
	 */
	public static void toUserUI(Activity context,int userOption) {
		if(userOption == 0){//用户充值
			// A logged-in user whose name, certificate number and mobile are all blank is sent to
			// the info form; a user who is not logged in goes straight to the recharge page.
			if(Tool.isLogin() && !Tool.isNotNull(SdkAppData.userData.name) && !Tool.isNotNull(SdkAppData.userData.certNo) && !Tool.isNotNull(SdkAppData.userData.mobile)){
				DisplayToast(context, "请您先完成实名认证后，再充值");
				forwardTarget(context, AicaisdkMyInfoSubmitUI.class);
			}else{
				// Only the recharge URL is built from Config.aicaiWap; the other options use
				// Config.serverURL.
				forwardTarget(context, "用户充值","title", Config.aicaiWap+Config.chongzhiWap, "url", AicaisdkWebviewUI.class);
			}
		}else if(userOption == 1){//用户提款
			forwardTarget(context, "用户提款","title", Config.serverURL+Config.getoutmoneyURL, "url", AicaisdkWebviewUI.class);
		}else if(userOption == 2){//账户收支
			forwardTarget(context, "账户收支","title", Config.serverURL+Config.jiaoyi, "url", AicaisdkWebviewUI.class);
		}else if(userOption == 3){//购彩记录
			forwardTarget(context, "购彩记录","title", Config.serverURL+Config.queryOrder, "url", AicaisdkWebviewUI.class);
		}else if(userOption == 4){//礼品中心
			forwardTarget(context, "礼品中心","title", Config.serverURL+Config.userGiftURL, "url", AicaisdkWebviewUI.class);
		}else if(userOption == 5){//开奖列表
			forwardTarget(context, "开奖列表","title", Config.serverURL+Config.kaijiang, "url", AicaisdkWebviewUI.class);
		}
	}
	
	/**
	 * The empty-list check makes this run once; later calls do nothing. It adds five lotteries in
	 * order (football, basketball, SF14, R9, BJDC) and then registers both lottery ids and
	 * play-type ids in CaizhongCenter.
	 */
	public static void initLotteryList(Activity act){
		if(Config.Lottery_List.isEmpty()){
			// Rows use label indices 0, 1, 2, 3 and 5, so five play types are registered for
			// football.
			String[] jczqPlays = {"让球胜平负","胜平负","全场比分","总进球","上下单双","混合投注"};
			String[][] jczq = new String[][]{
					{CommonConfig.JCZQSPF ,jczqPlays[0]}
					,{CommonConfig.JCZQNSPF ,jczqPlays[1]}
					,{CommonConfig.JCZQQC,jczqPlays[2]}
					,{CommonConfig.JCZQZJQ,jczqPlays[3]}
					,{CommonConfig.JCZQHHTZ,jczqPlays[5]}
			};
			LotteryBean bean = new LotteryBean(CommonConfig.JCZQ, "竞彩足球", MResource.getId(act, "drawable", "aicaisdk_lot_jczq"), 2);
			for(int i=0 ; i<jczq.length; i++){
				bean.playTypeList.add(new LotteryTypeBean(jczq[i][0], jczq[i][1]));
			}
			// The first play type becomes the default selection, for example CommonConfig.JCZQSPF
			// for football.
			bean.curTypeBean = bean.playTypeList.get(0);
			Config.Lottery_List.add(bean);
			
			String[] jclqPlays = {"胜负","让分胜负","大小分"};
			String[][] jclq = new String[][]{
					{CommonConfig.LCSF ,jclqPlays[0]}
					,{CommonConfig.LCRFSF ,jclqPlays[1]}
					,{CommonConfig.LCDXF,jclqPlays[2]}
			};
			
			bean = new LotteryBean(CommonConfig.LC, "竞彩篮球", MResource.getId(act, "drawable", "aicaisdk_lot_jclq"), 2);
			for(int i=0 ; i<jclq.length; i++){
				bean.playTypeList.add(new LotteryTypeBean(jclq[i][0], jclq[i][1]));
			}
			bean.curTypeBean = bean.playTypeList.get(0);
			Config.Lottery_List.add(bean);

			// SF14 and R9 get no play-type list, so curTypeBean is not set for them here.
			Config.Lottery_List.add(new LotteryBean(CommonConfig.SF14, "胜负彩", MResource.getId(act, "drawable", "aicaisdk_lot_sfc"), 2));
			Config.Lottery_List.add(new LotteryBean(CommonConfig.R9, "任9", MResource.getId(act, "drawable", "aicaisdk_lot_r9"), 2));
			
			String[] bjdcPlays = {"让球胜平负","全场比分","总进球","上下单双"};
			// The first row takes its label from jczqPlays[0], which has the same text as
			// bjdcPlays[0].
			String[][] bjdc = new String[][]{
					{CommonConfig.DCSFP,jczqPlays[0]}

					,{CommonConfig.DCBF ,bjdcPlays[1]}
					,{CommonConfig.DCZJQ,bjdcPlays[2]}
					,{CommonConfig.DCSXDS,bjdcPlays[3]}
			};			
			
			bean = new LotteryBean(CommonConfig.BJDC, "北京单场", MResource.getId(act, "drawable", "aicaisdk_lot_bjdc"), 2);
			for(int i=0 ; i<bjdc.length; i++){
				bean.playTypeList.add(new LotteryTypeBean(bjdc[i][0], bjdc[i][1]));
			}
			bean.curTypeBean = bean.playTypeList.get(0);
			Config.Lottery_List.add(bean);
			
			Class<?> jjcClass = AicaisdkJjcCenterUI.class;
			// Lottery-level ids store null in the play slot; all play ids share
			// AicaisdkJjcCenterUI in slot 0, which toLotteryById opens.
			Config.CaizhongCenter.put(CommonConfig.JCZQ, new Class[]{jjcClass, null});
			Config.CaizhongCenter.put(CommonConfig.JCZQSPF, new Class[]{jjcClass,AicaisdkJczqSpfUI.class});
			Config.CaizhongCenter.put(CommonConfig.JCZQNSPF, new Class[]{jjcClass,AicaisdkJczqSpfUI.class});
			Config.CaizhongCenter.put(CommonConfig.JCZQQC, new Class[]{jjcClass,AicaisdkJczqBfUI.class});
			Config.CaizhongCenter.put(CommonConfig.JCZQZJQ, new Class[]{jjcClass,AicaisdkJczqZjqUI.class});
			Config.CaizhongCenter.put(CommonConfig.JCZQHHTZ, new Class[]{jjcClass,AicaisdkJczqHtUI.class});
			
			Config.CaizhongCenter.put(CommonConfig.LC, new Class[]{jjcClass, null});
			Config.CaizhongCenter.put(CommonConfig.LCSF, new Class[]{jjcClass,AicaisdkJclqUI.class});
			Config.CaizhongCenter.put(CommonConfig.LCRFSF, new Class[]{jjcClass,AicaisdkJclqUI.class});
			Config.CaizhongCenter.put(CommonConfig.LCDXF, new Class[]{jjcClass,AicaisdkJclqUI.class});
			
			Config.CaizhongCenter.put(CommonConfig.BJDC, new Class[]{jjcClass, null});
			Config.CaizhongCenter.put(CommonConfig.DCSFP, new Class[]{jjcClass,AicaisdkBdSpfUI.class});
			Config.CaizhongCenter.put(CommonConfig.DCBF, new Class[]{jjcClass,AicaisdkBdBfUI.class});
			Config.CaizhongCenter.put(CommonConfig.DCZJQ, new Class[]{jjcClass,AicaisdkBdZjqUI.class});
			Config.CaizhongCenter.put(CommonConfig.DCSXDS, new Class[]{jjcClass,AicaisdkBdSxdsUI.class});
			
			// SF14 and R9 share the same play screen.
			Config.CaizhongCenter.put(CommonConfig.SF14, new Class[]{jjcClass,AicaisdkSfcUI.class});
			Config.CaizhongCenter.put(CommonConfig.R9,   new Class[]{jjcClass,AicaisdkSfcUI.class});
		}
	
	
	}
	
	
}
