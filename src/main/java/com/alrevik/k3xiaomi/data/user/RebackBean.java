package com.alrevik.k3xiaomi.data.user;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * 意见反馈
 */
public class RebackBean {

    /**
     * 拼接意见反馈请求地址: 问题类型、内容、手机号、账号
     */
    public static String getUserRebackURL(String iType, String iContent, String iPhone, String iAccount) {
        StringBuffer rebackURL = new StringBuffer();
        rebackURL.append(Config.serverURL);
        rebackURL.append(Config.rebackFileStr);
        rebackURL.append(Config.type);
        rebackURL.append(iType);
        rebackURL.append(Config.content);
        rebackURL.append(iContent);
        rebackURL.append(Config.mobile);
        rebackURL.append(iPhone);
        rebackURL.append(Config.account);
        rebackURL.append(iAccount);
        return Tool.getResultUrl(rebackURL.toString(), Config.reserveParams);
    }
}
