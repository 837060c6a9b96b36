package com.alrevik.k3xiaomi.data.user;

import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.Tool;

/**
 * 用户注册
 */
public class ResgBean {

    /**
     * 拼接注册请求地址; the values are appended as given, like the other builders.
     */
    public static String getResgURL(String iAccount, String iName, String iCertNo, String iPwd, String iMobile) {
        StringBuffer resgURL = new StringBuffer();
        resgURL.append(Config.serverURL);
        resgURL.append(Config.registeFileStr);
        resgURL.append(Config.account);
        resgURL.append(iAccount);
        resgURL.append(Config.name);
        resgURL.append(iName);
        resgURL.append(Config.certNo);
        resgURL.append(iCertNo);
        resgURL.append(Config.password);
        resgURL.append(iPwd);
        resgURL.append(Config.mobile);
        resgURL.append(iMobile);
        return Tool.getResultUrl(resgURL.toString(), Config.reserveParams);
    }
}
