/*
 * Carries the start-up configuration reply and builds the start-up request URL. Public string
 * fields hold fixed names, and private fields hold the values, flags included, all as strings with
 * plain getters and setters. getBootConfigURL is static and needs no instance: it joins Config
 * parts with the version and type it is given, then hands the result to Tool.getResultUrl with
 * Config.reserveParams.
 */
package com.alrevik.k3xiaomi.data;

import com.velteren.basedata.BaseBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * classname BootConfigBean 开机请求实体
 */

public class BootConfigBean extends BaseBean {
	/**
	 * Each name is an instance field set to a fixed string, not static or final, so every bean
	 * carries its own copy and any holder of the bean can reassign it.
	 */
	public String Clienttype = "type";
	public String OldVersion = "curVersion";
	public String CurVersion = "newVersion";
	public String IsUpdate = "isupdate";
	public String UpdateUrl = "updateURL";
	public String IsTips = "isTips";
	public String TipsTitle = "tipsTitle";
	public String TipsContent = "tipsContent";
	public String IsGetClientInfo = "isGetClientInfo";//是否获取客户端信息
	public String IsClientPv = "isClientPv";//是否请求客户端pv
	public String IsGetClientContact = "isGetContact";//是否上传联系人名录
    public String FEATURE = "feature";
	
	/**
	 * Values start null, and the setters store what they get as is, with no trimming or checks, so
	 * each getter returns null until its matching setter runs.
	 */
	private String client_type ;
	private String old_version ;
	private String cur_version ;
	private String is_update ;//是否更新版本
	private String update_url ;//升级/下载地址
	private String is_tips;//是否显示升级提示
	private String tipsTitle;//升级提示标题
	private String tips_content;//升级提示内容
	private String is_get_client_info; //是否获取客户端信息
	private String is_get_client_contact;//是否获取通讯录
    private String feature;
    /**
     * Unlike most fields here, is_get_user_path has no matching name constant above.
     */
    private String is_get_user_path;

    public String getIs_get_user_path() {
        return is_get_user_path;
    }

    public void setIs_get_user_path(String is_get_user_path) {
        this.is_get_user_path = is_get_user_path;
    }

    public void setClient_type(String iClientType){
        this.client_type = iClientType;
    }
    public String getClient_type(){
        return this.client_type;
    }
    public void setOld_version(String iClientType){
        this.old_version = iClientType;
    }
    public String getOld_version(){
        return this.old_version;
    }
    public void setCur_version(String iClientType){
        this.cur_version = iClientType;
    }
    public String getCur_version(){
        return this.cur_version;
    }
    public void setIs_update(String iClientType){
        this.is_update = iClientType;
    }
    public String getIs_update(){
        return this.is_update;
    }
    public void setUpdate_url(String iClientType){
        this.update_url = iClientType;
    }
    public String getUpdate_url(){
        return this.update_url;
    }
    public void setIs_tips(String iClientType){
        this.is_tips = iClientType;
    }
    public String getIs_tips(){
        return this.is_tips;
    }
    public void setTips_content(String iTipsContent){
        this.tips_content = iTipsContent;
    }
    public String getTips_content(){
        return this.tips_content;
    }
    public void setTipsTitle(String iTipTitle){
        this.tipsTitle = iTipTitle;
    }
    public String getTipsTitle(){
        return this.tipsTitle;
    }
    public void setIs_get_client_info(String iClientInfo){
        this.is_get_client_info = iClientInfo;
    }
    public String getIs_get_client_info(){
        return this.is_get_client_info;
    }
    public void setIs_get_client_contact(String iClientContact){
        this.is_get_client_contact = iClientContact;
    }
    public String getIs_get_client_contact(){
        return this.is_get_client_contact;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    // 生成完整开机请求地址
    public  static String getBootConfigURL(String iVersion,String iType){
		// Parts are appended in this fixed order with nothing inserted between them, so any
		// separator has to come from the Config strings; iVersion and iType go in exactly as
		// passed, with no encoding.
		StringBuffer bugTgInfoURL = new StringBuffer();
		bugTgInfoURL.append(Config.serverURL);
		bugTgInfoURL.append(Config.clientBootFileStr);
		bugTgInfoURL.append(Config.version);
		bugTgInfoURL.append(iVersion);
		bugTgInfoURL.append(Config.type);
		// For iVersion 2.1 and iType 1 the buffer holds serverURL, clientBootFileStr, version,
		// 2.1, type and 1, one directly after another.
		bugTgInfoURL.append(iType);

		return Tool.getResultUrl(bugTgInfoURL.toString(),Config.reserveParams);
	}
	
}
