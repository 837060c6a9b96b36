/*
 * Holds a version-check reply as string fields and builds the request URL for the check. Public
 * fields keep fixed name strings, and private fields keep the values, each with a getter and
 * setter. getCheckVersionURL is static and joins only the server URL and the check-version file
 * part before Tool.getResultUrl adds Config.reserveParams; unlike the start-up URL, it carries no
 * version or type.
 */
package com.alrevik.k3xiaomi.data;

import com.velteren.basedata.BaseBean;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * 检查版本更新实体
 * classname : CheckVersionBean
 */
public class CheckVersionBean extends BaseBean {
    public String CLIENTTYPE = "clientType";
    public String CURVERSION = "curVersion";
    public String NEWVERSION = "newVersion";
    public String ISUPDATE = "isupdate";
    public String UPDATEURL = "updateURL";
    public String FEATURE = "feature";
    private String clientType ;
    private String curVersion ;
    private String newVersion ;
    /**
     * isupdate and isNotNew are flags kept as text, so callers compare strings, and both are null
     * until set.
     */
    private String isupdate ;
    private String updateURL ;

    //客户端是否最新
    private String  isNotNew;
    private  String feature;


    public String getIsNotNew() {
        return isNotNew;
    }

    public void setIsNotNew(String isNotNew) {
        this.isNotNew = isNotNew;
    }

    public String getClientType() {
        return clientType;
    }
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
    public String getCurVersion() {
        return curVersion;
    }
    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }
    public String getNewVersion() {
        return newVersion;
    }
    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
    public String getIsupdate() {
        return isupdate;
    }
    public void setIsupdate(String isupdate) {
        this.isupdate = isupdate;
    }
    public String getUpdateURL() {
        return updateURL;
    }
    public void setUpdateURL(String updateURL) {
        this.updateURL = updateURL;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * 拼接完整版本查询的url
     */
    public static String  getCheckVersionURL(){
        StringBuffer checkVersionURL = new StringBuffer();
        checkVersionURL.append(Config.serverURL);
        // Nothing besides these two parts is appended before Tool.getResultUrl runs.
        checkVersionURL.append(Config.checkVersionFileStr);
        return Tool.getResultUrl(checkVersionURL.toString(),Config.reserveParams);
    }
}
