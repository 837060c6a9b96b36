/*
 * Static helpers shared across the app's screens: they launch activities with extras, check
 * strings for null or blank, style views, format dates and store values in the private
 * "ACP_UserTrack" SharedPreferences file. The main path is getResultUrl. It adds the fixed query
 * parameters built by getFixedParams, whose values come from getFixedParamsForURL, and then passes
 * the URL to tiHuanUTF8url to be percent-encoded and signed. Screen metrics pass through Config:
 * initScrParams and initScrParams2 read them and persist them, setScrParams restores them with
 * defaults, and dpToPx needs Config.scrDensity to be set first. Two static maps cache team images
 * and bitmaps for the life of the process.
 */
package com.alrevik.k3xiaomi.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cysabex.sdk.data.CPMatchObject;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.ui.main.AicaisdkMainUI;
import com.velteren.commontool.CommonTool;
import com.velteren.sign.HmacSHA1Signature;
import com.alrevik.k3xiaomi.data.ClientDataBean;
import com.alrevik.k3xiaomi.ui.score.MatchFilter;
import com.msftiygiy.utfu.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Tool {

    /**
     * Maps team names, taken from string resources plus one literal, to drawable ids;
     * initNBATeamLog fills it once and nothing in this class clears it.
     */
    public static HashMap<String, Integer> NBATeamImg = new HashMap<String, Integer>();
    /**
     * Bitmap cache keyed by integer; recyleBitmap recycles every entry and then empties the map.
     */
    public static HashMap<Integer, Bitmap> bitMap = new HashMap<Integer, Bitmap>();

    /**
     * Parses as a float and then truncates toward zero, so "3.7" gives 3 and "-2.9" gives -2. Null
     * or blank input gives 0, and non-numeric text throws NumberFormatException.
     */
    public static int getStringToInt(String num){
        return isNotNull(num) ? (int)Float.parseFloat(num) : 0;
    }

    /**
     * With SINGLE_TOP and CLEAR_TOP together, an AicaisdkMainUI already in the task is brought
     * forward and the activities above it are finished. pageId tells it which page to show.
     */
    public static void gotoSDK(Context act, int pageId) {
        Intent intent = new Intent(act, AicaisdkMainUI.class);
        intent.putExtra("pageId", pageId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }
    /**
     * Adds no launch flags, unlike the other overload. The two teams travel as a CPMatchObject
     * extra whose third argument is empty.
     */
    public static void gotoSDK(Context act,String homeTeam,String awayTeam, int pageId) {
        Intent intent = new Intent(act, AicaisdkMainUI.class);
        intent.putExtra("pageId", pageId);

        CPMatchObject cMatchObject = new CPMatchObject(homeTeam,awayTeam,"");

        intent.putExtra("cPMatchObject", cMatchObject);

        act.startActivity(intent);
    }
    
    /**
     * 进入比赛筛选界面
     * @param act
     * @param seachList
     * @param seachType
     */
    public static void gotoSeach(Activity act,String seachList, int seachType){
    	// The result returns to the caller's onActivityResult with request code 0, and the filter
    	// list travels as a single string under "list".
    	Intent intentScore = new Intent(act, MatchFilter.class);
        intentScore.putExtra("list", seachList);
        intentScore.putExtra("seachType",seachType);
        intentScore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivityForResult(intentScore, 0);
    }

	public static String getJSONNotNull(JSONObject JsonObj, String key) {
		// A missing key gives an empty string instead of null, so callers can use the result
		// without a null check.
		return JsonObj.optString(key, "");
	}

    public static boolean isNotNull(String str){

        // Strings of only whitespace count as null: "  " gives false and " a " gives true.
        return str != null && !"".equals(str.trim());
    }

    public static String getNotNullStr(String str){

        // The result is always trimmed, and null or blank input gives "".
        return isNotNull(str) ? str.trim() : "";
    }

    public static String getNotNullStr(String str, String replaceStr){

        // The fallback replaceStr is returned exactly as passed, without trimming.
        return isNotNull(str) ? str.trim() : replaceStr;
    }

    public static void setViewFocusable(View view){
        // Both focusable flags are set before focus is requested, because requestFocusFromTouch
        // succeeds only on a view that is focusable in touch mode.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.requestFocusFromTouch();
    }

    public static String UTFCode(String value){
        String resultValue=null;
        try {
            // Form-encodes the whole value as UTF-8, so a space becomes '+' and '?', '&' and '='
            // become %3F, %26 and %3D. If the charset is rejected, the method returns null.
            resultValue=URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return resultValue;
    }

    /**
     * Config.scrDensity must already hold a dpi value from initScrParams or setScrParams, or the
     * result is scaled by whatever Config holds.
     */
    public static int dpToPx(float dp){
        // The cast applies after scaling, so 10.5 dp at 240 dpi gives 10.5 * 240 / 160 = 15.75,
        // truncated to 15.
        return (int) (dp*Config.scrDensity/160);

    }
 /* 
  * 匹配string
  * 
  * */
 public static boolean matchingText(String reg,String data){
        	 Pattern p=null;
             Matcher m=null;
             boolean b;
             // matches() requires the whole of data to fit reg, unlike isContainParams, which uses
             // find(). The pattern is compiled on every call, and an invalid reg throws
             // PatternSyntaxException.
             p = Pattern.compile(reg);
             m = p.matcher(data);
             b = m.matches();
             return b;
 }
 //添加View背景图
 public static void setViewBGImag(View v,int res,Context act){
     v.setBackgroundDrawable(act.getResources().getDrawable(res));
 }

    /**
     * target must be a TextView or the cast throws ClassCastException; bg is a drawable id and fg
     * is a color resource id.
     */
    public static void changeBallColor(View target, int bg, int fg, Context act) {
        ((TextView) target).setBackgroundDrawable(act.getResources().getDrawable(bg));
        ((TextView) target).setTextColor(
                act.getResources().getColor(fg));
    }
    
    public static void changeTxtColor(TextView target, int fg, Context act) {
        target.setTextColor(act.getResources().getColor(fg));
    }

    public static void changeBG(View target, int bg, Context act) {
        target.setBackgroundDrawable(act.getResources().getDrawable(bg));
    }

    /**
     * 该方法是公共的，获取最终的URL地址
     * @param url
     * @param num
     * @return
     */
    public static String getResultUrl(String url,int num){
        //新的支持含有？时的URL字符拼接
        StringBuffer subURL=new StringBuffer(url);
        // Three URL shapes are handled. With no '?', the fixed parameters, which then begin with
        // '?', go before the first '&' if that '&' is past index 0; otherwise they are appended.
        // So "list.do&x=1" becomes "list.do?<fixed>&x=1". With a trailing '?', they are appended.
        // With '?' followed directly by '&', they are inserted just after the '?'. Every branch
        // then signs the result.
        String resultUrl="";
        // isContainParams treats its first argument as a regex, so the question mark has to be
        // escaped here.
        if(!isContainParams("\\?",url)){
            //表示没有含?
            if(subURL.indexOf("&")>0){
                //并且含有&
                subURL.insert(subURL.indexOf("&"), getFixedParams(Config.fixedParams, url,false));
                resultUrl=tiHuanUTF8url(subURL.toString());
            }else{
                subURL.append(getFixedParams(Config.fixedParams, url,false));
                resultUrl=tiHuanUTF8url(subURL.toString());
            }
        }else {
            if(url.endsWith("?")){
                //表示以？结尾
                subURL.append(getFixedParams(Config.fixedParams,url,true));
                resultUrl=tiHuanUTF8url(subURL.toString());
            }else if(url.endsWith("?")||url.substring(url.indexOf("?")+1,url.indexOf("?")+2).equalsIgnoreCase("&")){
                //？后边紧接&的
                subURL.insert(subURL.indexOf("?")+1, getFixedParams(Config.fixedParams, url,true));
                resultUrl=tiHuanUTF8url(subURL.toString());
            }else if(!url.endsWith("?")||!url.substring(url.indexOf("?")+1,url.indexOf("?")+2).equalsIgnoreCase("&")){
                //？后边接其他参数的
                subURL.append(getFixedParams(Config.fixedParams, url,true));
                resultUrl=tiHuanUTF8url(subURL.toString());
            }

        }

        return resultUrl;
    }

    /***
     *
     * @param url
     * @return
     */
    public static String tiHuanUTF8url(String url){
        //签名  签名本身会转码
        String sign = HmacSHA1Signature.qianMing(url, Config.signValue);
        //URL字符转百分比
        String utf8URL=UTFCode(url).replaceAll("%3F", "?").replaceAll(
                "%26", "&").replaceAll("%3D", "=").replaceAll("%3A", ":").replaceAll(
                "%21", "!").replaceAll("%2F", "/").replaceAll("%2F%2F", "//")
                .replaceAll("%3B", ";").replaceAll("", "");
        // utf8URL now holds the form-encoded URL with ?, &, =, :, !, / and ; changed back to
        // literal characters, so the query structure survives and only other characters, such as
        // spaces (as '+') or non-ASCII text, stay encoded. The signature was computed on the raw
        // URL before this encoding.
        StringBuffer result=new StringBuffer(utf8URL);
        // Config.sign and then the signature are appended after encoding, so the signature always
        // ends the URL and is never itself re-encoded.
        result.append(Config.sign);
        result.append(sign);
        return result.toString();
    }

    /**
     * 拼接Config.fixedParams中的固定参数
     * @param httpUrl
     * @param flag  true  前边含有？
     *              false 前边没有？
     *
     * @param UTFstrArray
     * @return
     */
    public static String getFixedParams(String[] UTFstrArray,String httpUrl ,boolean flag){
        // Walks Config.fixedParams in order. Each name already found in httpUrl is skipped, and
        // each remaining name is written followed by its value from getFixedParamsForURL. A name
        // missing from that map appends the text "null".
        StringBuffer URLparams=new StringBuffer();
        Map<String, String> paramsMap=getFixedParamsForURL();
        for(int i=0;i<Config.fixedParams.length;i++){
            // The check is a regex find, so a name that occurs anywhere in the URL, even inside
            // another parameter's text, is not added again.
            if(!isContainParams(Config.fixedParams[i],httpUrl)){
                // Only the first name gets its separator adjusted to the '?' state of the URL;
                // later names are appended exactly as stored in Config.fixedParams.
                if(i==0){
                    //第一个字符串的个数
                    if(flag){
                        //flag满足条件,前边已含有？
                        if(!isContainParams("&", Config.fixedParams[i])){
                            //不含有&
                            if(httpUrl.endsWith("?")||httpUrl.substring(httpUrl.indexOf("?")+1,httpUrl.indexOf("?")+2).equalsIgnoreCase("&")){
                                //1 以？或者？&结尾的
                                URLparams.append(Config.fixedParams[i]);
                                // After a trailing '?' or a "?&", no separator is needed, so the
                                // name is written bare.
                                URLparams.append(paramsMap.get(Config.fixedParams[i]));
                            }else{
                                // After '?' followed by other parameters, a '&' is added so the
                                // first fixed parameter is separated from them.
                                URLparams.append("&"+Config.fixedParams[i]);
                                URLparams.append(paramsMap.get(Config.fixedParams[i]));
                            }
                        }else{
                            //含有&
                            if(httpUrl.endsWith("?")||httpUrl.substring(httpUrl.indexOf("?")+1,httpUrl.indexOf("?")+2).equalsIgnoreCase("&")){
                                //1 以？或者？&结尾的
                                URLparams.append(Config.fixedParams[i].replace("&", ""));//参数没最前边这个&
                                // paramsMap is keyed by the stored name, including its '&', so the
                                // lookup uses Config.fixedParams[i] and not the stripped text.
                                URLparams.append(paramsMap.get(Config.fixedParams[i]));
                            }else{
                                URLparams.append(Config.fixedParams[i]);
                                URLparams.append(paramsMap.get(Config.fixedParams[i]));
                            }
                        }
                    }else {
                        //表明前边没有?
                        if(!isContainParams("&", Config.fixedParams[i])){
                            //不含有&
                            URLparams.append("?"+Config.fixedParams[i]);
                            // With no '?' in the URL, the first name opens the query string and
                            // gets a '?' prefix. In the branch below, every '&' in it is removed
                            // first, so a name "&k=" with value "v" gives "?k=v".
                            URLparams.append(paramsMap.get(Config.fixedParams[i]));
                        }else{
                            //含有&
                            URLparams.append("?"+Config.fixedParams[i].replace("&", ""));
                            URLparams.append(paramsMap.get(Config.fixedParams[i]));
                        }
                    }
                }else{
                    // Names after the first are written unchanged, followed by their values.
                    URLparams.append(Config.fixedParams[i]);
                    URLparams.append(paramsMap.get(Config.fixedParams[i]));
                }

            }
        }
        return URLparams.toString();
    }

    /**
     * 这里的httpurl表示包含在里边
     * @param reg
     * @param httpUrl
     * @return
     */
    public static boolean isContainParams(String reg,String httpUrl){
        Pattern pattern=Pattern.compile(reg);
        Matcher m=pattern.matcher(httpUrl);
        // find() succeeds on a match anywhere in httpUrl. Because reg is a regex, a literal '?'
        // must be passed escaped.
        return m.find();
    }

    /**
     * 对于键值的调用
     * 设备识别码
     * 平台版本
     * 版本号
     * 平台类型
     * @return
     */
    public static Map<String, String> getFixedParamsForURL(){
        // A new map is built on every call, so timeTag holds the millisecond time at the moment
        // the URL is assembled.
        Map<String, String> fixedParams=new HashMap<String, String>();
        fixedParams.put(Config.agentId, Config.agentIdValue);
        // Without user data, the session id is sent as an empty string.
        fixedParams.put(Config.sessionId, (SdkAppData.userData!= null) ? SdkAppData.userData.getSessionId() : "");
        fixedParams.put(Config.version, "ACP_SCORE_2.0.0");
        fixedParams.put(Config.android_client, "1");
        //直接获取手机IEMI号
        fixedParams.put(Config.imeiStr, (ClientDataBean.mobileIMEI!= null) ? ClientDataBean.mobileIMEI : "");
        fixedParams.put(Config.appType, "3");
        // When no token is held, one is made from the current milliseconds plus one hour
        // (3,600,000 ms) and stored in SdkAppData.bettoken, so later calls reuse it instead of
        // regenerating it.
        if(!CommonTool.isNotNull(SdkAppData.bettoken)){
            SdkAppData.bettoken=""+(System.currentTimeMillis()+60*60*1000);
        }
        fixedParams.put(Config.token, SdkAppData.bettoken);
        // Config.macAdrs is sent as it stands; this class never assigns it.
        fixedParams.put(Config.macadrStr, Config.macAdrs);//增加mac地址
        fixedParams.put(Config.iv, "2");
        fixedParams.put(Config.timeTag, String.valueOf(System.currentTimeMillis()));
        return fixedParams;
    }

    /**
     * 将+和/替换为-和*
     * @param str_encode
     * @return
     */
    public static String getEncode(String str_encode) {

        String s1 = "+";
        String s2 = "/";
        // Every occurrence is replaced: "a+b/c" gives "a-b*c". A null argument throws
        // NullPointerException.
        return str_encode.replace(s1, "-").replace(s2, "*");
    }

    /**
     * MAC地址
     */
    public static String getMacAddress(Context context){
        // Stays "3G" when the Wi-Fi service returns no connection info or no MAC; otherwise the
        // MAC is returned with its colons kept.
        String WeiYiBiaoShi ="3G";
        //通过wifi来获取手机的mac地址
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if(info!=null){
            String macStr=info.getMacAddress();
            if(macStr!=null){
                WeiYiBiaoShi=macStr;
            }
        }
        return WeiYiBiaoShi;
    }

    /**
     * 显示手机的设备号
     *
     * @param context
     * @return
     */
    public static String getWeiYiBiaoShi(Context context) {
        // Returns the telephony device id. When that id is empty or contains nine zeros in a row,
        // it returns the Wi-Fi MAC with the colons removed, so "aa:bb:cc:dd:ee:ff" gives
        // "aabbccddeeff". If no MAC is available, the result stays "" or the rejected id.
        String WeiYiBiaoShi = "";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // A null id is mapped to "", so the length test below cannot throw.
        if (tm.getDeviceId() == null) {
            WeiYiBiaoShi = "";
        } else {
            WeiYiBiaoShi = tm.getDeviceId();
        }
        //这里考虑如果手机不存在IMEI的时候，用mac地址代替
        if(WeiYiBiaoShi.length()==0||WeiYiBiaoShi.contains("000000000")){
            //通过wifi来获取手机的mac地址
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if(info!=null){
                String macStr=info.getMacAddress();
                if(macStr!=null){
                    // The colon-separated parts are joined with no separator.
                    String macArray[]=macStr.split(":");
                    StringBuffer macStrbuff=new StringBuffer();
                    for(int i=0;i<macArray.length;i++){
                        macStrbuff.append(macArray[i]);
                    }
                    WeiYiBiaoShi=macStrbuff.toString();
                }
            }
        }
        return WeiYiBiaoShi;
    }

    /**
     * 设置控件高度
     * @param view
     * @param height
     */
    public static void setViewHeight(View view, int height) {
        // The view must already have layout params, as an attached or inflated view does, or vl is
        // null. setLayoutParams then requests a new layout with the new height.
        ViewGroup.LayoutParams vl = view.getLayoutParams();
        vl.height = height;
        view.setLayoutParams(vl);
    }

    //判断用户是否登录成功
    public static boolean isLogin(){
        // The user counts as logged in only when user data exists and its response code equals
        // Config.respCode_ok, ignoring case.
        if(SdkAppData.userData == null || !Config.respCode_ok.equalsIgnoreCase(SdkAppData.userData.getRespCode())){
            return false;
        }else{
            return true;
        }
    }

    public static String gettimesec(){

        // Seconds since the epoch, as text; savecurrenttime stores this and isouttime compares
        // against it.
        long cc = System.currentTimeMillis()/1000;

        return String.valueOf(cc);
    }
    public static void savecurrenttime(Context ctx){
        Tool.setSharedData(ctx, "systime", Tool.gettimesec());
    }

    public static boolean isouttime(Context ctx){
        // A missing key reads as "", or as null when ctx is null. Either fails to parse, the
        // exception is printed, and the method returns false.
        String sctr = Tool.getSharedData(ctx,"systime");
        boolean isouttime = false;
        long cc = System.currentTimeMillis()/1000;
        try{
            // Time runs out only past 900 seconds; exactly 900 still counts as in time. For
            // example, saved 1000 and now 1901 gives 901, so the result is true.
            long sctrdd = cc - Long.parseLong(sctr);
            //超过15分钟
            if(sctrdd > 15*60)
            {
                isouttime = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return isouttime;
    }

    public static void setViewArray(int[] resId,View[] view,View parent){

        // Does nothing on null arguments or arrays of different lengths. Otherwise view is filled
        // in place, with view[i] found by resId[i], or null where parent has no such id.
        if(resId == null || view == null || resId.length != view.length || parent == null){return;}

        for(int i = 0;i<view.length;i++){
            view[i] = parent.findViewById(resId[i]);
        }
    }

    /**
     * 获取存储的相关数据
     * @param key
     * @return
     */
    public static String getSharedData(Context context,String key) {
        // A null context or blank key gives null, while a missing key gives "". Both preference
        // helpers share the private "ACP_UserTrack" file.
        if(context==null||!isNotNull(key)){return null;}
        SharedPreferences mainPre = context.getSharedPreferences("ACP_UserTrack", Context.MODE_PRIVATE);
        return mainPre.getString(key,"");
    }

    /**
     * 设置相关存储数据
     * @param key
     * @param value
     * @return
     */
    public static boolean setSharedData(Context context, String key,String value) {
        // commit() writes synchronously and returns whether the write succeeded. Unlike the
        // getter, this method accepts a blank key.
        if(context==null||key==null)return false;
        SharedPreferences pre= context.getSharedPreferences("ACP_UserTrack", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 初始化屏幕参数
     */
    public static void initScrParams(Activity act){
        DisplayMetrics dm = new DisplayMetrics();
        // Fills Config from the default display and also persists the values, so setScrParams can
        // restore them in a later session without an Activity.
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Config.scrWidth = dm.widthPixels;// 屏幕宽度（像素）
        Config.scrHeight = dm.heightPixels;// 屏幕高度（像素）
        Config.scrDensity = dm.densityDpi;// 屏幕密度（dpi）

        Tool.setSharedData(act, "scrWidth", String.valueOf(Config.scrWidth));
        Tool.setSharedData(act, "scrHeight", String.valueOf(Config.scrHeight));
        Tool.setSharedData(act, "scrDensity", String.valueOf(Config.scrDensity));
    }

    /**
     * 初始化屏幕参数2
     */
    public static void initScrParams2(Activity act,View bodyView){

        // bodyView must already be laid out, or getHeight returns 0. scrHeight must come from
        // initScrParams first, since the status bar height is the difference, as in the defaults:
        // 800 - 770 = 30.
        Config.scrDeskHeight = bodyView.getHeight();// 去除了标题栏、通知栏的高度
        Config.scrStatusBar = Config.scrHeight - Config.scrDeskHeight;

        Tool.setSharedData(act, "scrDeskHeight", String.valueOf(Config.scrDeskHeight));
        Tool.setSharedData(act, "scrStatusBar", String.valueOf(Config.scrStatusBar));
    }

    /**
     * 将存储的屏幕参数写入主程序
     */
    public static void setScrParams(Context act){
        // Each value falls back to its default when nothing is stored. A stored value that is not
        // an integer makes getScrParam throw NumberFormatException.
        Config.scrWidth = getScrParam(act,"scrWidth",480);
        Config.scrHeight = getScrParam(act,"scrHeight",800);
        Config.scrDensity = getScrParam(act,"scrDensity",240);

        Config.scrDeskHeight = getScrParam(act,"scrDeskHeight",770);// 去除了标题栏、通知栏的高度
        Config.scrStatusBar = getScrParam(act,"scrStatusBar",30);
    }

    /**
     * 获取存储的屏幕参数
     */
    public static int getScrParam(Context act,String scrKey,int defaultValue){
        String scrValue = Tool.getSharedData(act, scrKey);
        if(isNotNull(scrValue)){
            return Integer.parseInt(scrValue);
        }
        return defaultValue;
    }

    /**
     * 记录引导图已显示
     * @param act
     * @param key  : 用于区分使用场景的参数
     */
    public static void showGuideImg(Context act,String key){
        // The scene key is prefixed with a fixed version string, so each prefix keeps its own
        // flags. The first call stores "1", and later calls return without writing.
        String oldKey = "ACP_Android_2.5.1" + key;

        if("1".equals(Tool.getSharedData(act, oldKey))){
            return;
        }else{
            Tool.setSharedData(act, oldKey, "1");
        }
    }

    // 初始化赛选框
    public static PopupWindow showItemYy(Context context, View target) {

        int[] location = new int[2];
        target.getLocationInWindow(location);
        final View yyPopView ;
        PopupWindow yyPopupWindow = new PopupWindow(context);
        // The popup background is a fully transparent color.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        yyPopupWindow.setBackgroundDrawable(dw);

        // The popup covers target at the same origin and width. Its height is cut when target's
        // bottom passes Config.scrHeight: top 790 plus height 50 gives 840 > 800, so h = 50 - 40 -
        // 2 = 8.
        int h = target.getHeight();
        int top = location[1] + target.getHeight();
        if (top > Config.scrHeight) {
            h = h - (top - Config.scrHeight) - 2;// 再减两个像素是为了看起来有一条边线
        }

        yyPopupWindow.setWidth(target.getWidth());
        yyPopupWindow.setHeight(h);
        LayoutInflater inflater = LayoutInflater.from(context);
        yyPopView = null;
        yyPopupWindow.setContentView(yyPopView);
        yyPopupWindow.showAtLocation(target, Gravity.LEFT | Gravity.TOP, location[0], location[1]);

        return yyPopupWindow;
    }

    /**
     * Puts one string extra under a key the caller chooses; no launch flags are added.
     */
    public static void gotoAct(Context act , Class<?> cls ,String key , String values){
        Intent intent = new Intent(act, cls);
        intent.putExtra(key,values);
        act.startActivity(intent);
    }
    public static void gotoAct(Context act , Class<?> cls ,String key , String values,String key1 , String values1){
        Intent intent = new Intent(act, cls);
        intent.putExtra(key,values);
        intent.putExtra(key1,values1);
        act.startActivity(intent);
    }

    /**
     * The Bundle is nested as a single extra under key, so the receiver reads it with
     * getBundleExtra(key).
     */
    public static void gotoAct(Context act , Class<?> cls ,String key , Bundle bd){
        Intent intent = new Intent(act, cls);
        intent.putExtra(key,bd);
        act.startActivity(intent);
    }

    /**
     * 返回一周加或者减几天后的数据,false:向前,true:向后 ,第三个参数是加减多少个
     * @param dateString
     * @return
     */
    public static String[] getaweek(String dateString, boolean preornext, int datesnum, boolean isCurrentWeek) {
        // Returns datesnum entries, each a "yyyy-MM-dd" date, a space and a short weekday name.
        // From a Monday with three entries moving forward, isCurrentWeek gives Monday, Tuesday,
        // Wednesday; without it, Tuesday, Wednesday, Thursday. An unparseable date returns null.
        String[] arr;
        arr = new String[datesnum];
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            /**
             * 在日期上添加天数
             */
            for (int i = 0; i < arr.length; i++) {
                if (isCurrentWeek && i == 0) {
                    String t = sdf.format(c.getTime());
                    String week = getweek(c);
                    arr[i] = t + " " + week;
                } else {
                    // The Calendar carries the running date, so each step is relative to the
                    // previous entry, and adding to DAY_OF_YEAR rolls over month and year ends.
                    c.add(Calendar.DAY_OF_YEAR, preornext ? 1 : -1);
                    String t = sdf.format(c.getTime());
                    String week = getweek(c);
                    arr[i] = t + " " + week;
                }
            }
        } catch (ParseException e) {
            arr = null;
        }
        return arr;
    }

    /**
     * 得到第二天的数据
     * @param dateString
     * @return
     */
    public static String getTomorrow(String dateString) {
        // An unparseable date returns "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String tomorrow = "";
        try {
            Date date = sdf.parse(dateString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            /**
             * 在日期上添加天数
             */
            c.add(Calendar.DAY_OF_YEAR, 1);
            tomorrow = sdf.format(c.getTime());
        } catch (ParseException e) {
        }
        return tomorrow;
    }
    /**
     * 得到毫秒数
     * @param dateString
     * @return
     */
    public static String getMillisecond(String dateString){
    	// Milliseconds at midnight of the given day in the default time zone, as text; an
    	// unparseable date returns "".
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String milli = "";
    	try {
	        Date date = sdf.parse(dateString);
	        Calendar c = Calendar.getInstance();
	        c.setTime(date);
			milli = Long.toString(c.getTimeInMillis());
		} catch (ParseException e) {
		}
		return milli;
	}

    
    public static String getweek(Calendar c) {
        final String[] weeks = new String[] { "周日", "周一", "周二", "周三", "周四", "周五",
                "周六" };
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so 1 is subtracted to index the array.
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
    public static String getLongweek(String dateString) {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// If parsing fails, dateFormat keeps the current time, so the result is today's long
		// weekday name.
		Date dateFormat = new Date();
		try {
			dateFormat =sdf.parse(dateString);
		} catch (ParseException e) {
		}
		Calendar c = Calendar.getInstance();
		c.setTime(dateFormat);
        final String[] weeks = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
                "星期六" };
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
    
    public static String getDate(String formatDate,Context context){
    	// Formats the current time with the caller's pattern and also stores the result under
    	// "TODAY".
    	SimpleDateFormat sDateFormat = new SimpleDateFormat(formatDate);
    	String date= sDateFormat.format(new Date());
    	setSharedData(context, "TODAY", date);
    	return date;
    }

    public static void toastCustom(Context context, String mag){
        Resources resource = context.getResources();
        String packageName = context.getPackageName();
        Toast toast = new Toast(context);
        try {
            // The layout and the text view id are looked up by name at run time. If either is
            // missing, inflating or setText throws, and the catch shows a plain short toast
            // instead.
            int toastRes = resource.getIdentifier(
                    "aicaibf_toast", "layout", packageName);

            View view = LayoutInflater.from(context).inflate(
                    toastRes, null);

            TextView tv = (TextView) view.findViewById(resource.getIdentifier("aicaibf_toast_tv", "id", packageName));
            tv.setText(mag);

            toast.setDuration(Toast.LENGTH_SHORT);
            // Bottom-centred, 150 pixels above the bottom edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 150);
            toast.setView(view);
            toast.show();

        } catch (Exception e) {
            Toast.makeText(context, mag, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化球队图标
     * @param context
     */
    public static void initNBATeamLog(Context context){

        // This guard makes the map fill only once per process. Keys are localized strings, so they
        // follow the locale at the first call.
        if(NBATeamImg.size() != 0)return;
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_76), R.drawable.aicaibf_nba_76);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_bxz), R.drawable.aicaibf_nba_bxz);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_gn), R.drawable.aicaibf_nba_gn);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_gw), R.drawable.aicaibf_nba_gw);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_hr), R.drawable.aicaibf_nba_hr);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_hf), R.drawable.aicaibf_nba_hf);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_hx), R.drawable.aicaibf_nba_hx);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_hs), R.drawable.aicaibf_nba_hs);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_hj), R.drawable.aicaibf_nba_hj);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_jj), R.drawable.aicaibf_nba_jj);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_js), R.drawable.aicaibf_nba_js);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ktz), R.drawable.aicaibf_nba_ktz);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ketr), R.drawable.aicaibf_nba_ketr);
        // This literal key points to the same drawable as the resource string above it, so either
        // spelling finds the image.
        NBATeamImg.put("凯尔特人", R.drawable.aicaibf_nba_ketr);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_kc), R.drawable.aicaibf_nba_kc);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_lw), R.drawable.aicaibf_nba_lw);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ly), R.drawable.aicaibf_nba_ly);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_lt), R.drawable.aicaibf_nba_lt);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_mc), R.drawable.aicaibf_nba_mc);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ml), R.drawable.aicaibf_nba_ml);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ms), R.drawable.aicaibf_nba_ms);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_nks), R.drawable.aicaibf_nba_nks);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_qc), R.drawable.aicaibf_nba_qc);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_qs), R.drawable.aicaibf_nba_qs);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_rh), R.drawable.aicaibf_nba_rh);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_sm), R.drawable.aicaibf_nba_sm);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_sll), R.drawable.aicaibf_nba_sll);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ty), R.drawable.aicaibf_nba_ty);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_xn), R.drawable.aicaibf_nba_xn);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_xl), R.drawable.aicaibf_nba_xl);
        NBATeamImg.put(context.getString(R.string.aicaibf_nba_team_ys), R.drawable.aicaibf_nba_ys);

    }
    
    public static void recyleBitmap(){
        // Every cached bitmap is recycled before the map is cleared, so a view still showing one
        // must not draw it afterwards.
        for (Bitmap bp : bitMap.values()) {
            bp.recycle();
        }
        bitMap.clear();
    }
}
