/*
 * Builds the query string of basic device data, reading phone details through PhoneInfo on every
 * call to getClientInfoParamsGet. Each value passes through dealString, so a missing entry becomes
 * an empty string rather than the text null. The call also stores the IMEI in the static
 * mobileIMEI, which every instance shares and each call overwrites.
 */
package com.alrevik.k3xiaomi.data;

import android.content.ContentValues;
import android.content.Context;

import com.velteren.basedata.PhoneInfo;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * classname ClientDataBean
 * about : 客户端基础数据实体
 */
public class ClientDataBean {
    private Context context;
    private ContentValues mobileInfo;
    public static String mobileIMEI;//手机IMEI全局保存
    public ClientDataBean(Context iContext) {
        context = iContext;
    }

    private String dealString(String iValues){
        return iValues == null ? "":iValues;
    }
    //客户端基础数据
    public String  getClientInfoParamsGet(){
        StringBuffer clientURLParams = new StringBuffer();
        // mobileInfo is rebuilt here on each call, so the parameters reflect the device at call
        // time.
        mobileInfo = new PhoneInfo(context).getPhoneInfo("ACP_SCORE_2.0.0");
        mobileIMEI = dealString(mobileInfo.getAsString(PhoneInfo.IMEI));
        clientURLParams.append(Config.agentId);
        clientURLParams.append(Config.agentIdValue);
        // phone, province, city and ga are sent with empty values and ct is fixed at 1, so only
        // the IMSI, IMEI, model, OS and software-version values come from the device.
        clientURLParams.append("&phone=");
        clientURLParams.append("&imsi=");
        clientURLParams.append(dealString(mobileInfo.getAsString(PhoneInfo.IMSI)));
        clientURLParams.append(Config.imeiStr);
        clientURLParams.append(dealString(mobileInfo.getAsString(PhoneInfo.IMEI)));
        clientURLParams.append("&province=");
        clientURLParams.append("&city=");
        clientURLParams.append("&phoneStyle=");
        clientURLParams.append(dealString(mobileInfo.getAsString(PhoneInfo.MODEL)));
        clientURLParams.append("&os=");
        clientURLParams.append(dealString(mobileInfo.getAsString(PhoneInfo.VERSION)));
        clientURLParams.append("&ga=");
        clientURLParams.append("&cv=");
        clientURLParams.append(dealString(mobileInfo.getAsString(PhoneInfo.SOFTVERSION)));
        clientURLParams.append("&ct=");
        clientURLParams.append("1");
        return Tool.getResultUrl(clientURLParams.toString(),Config.reserveParams);
    }
}
