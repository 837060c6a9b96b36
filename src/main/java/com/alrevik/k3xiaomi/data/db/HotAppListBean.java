/*
 * Parses the "hotAppList" array of a JSON object into app entries with logo URL, name, description
 * and download URL, keeping only those that have both a name and a logo URL. Parsed items go
 * through addHotAppBean, so they pass the same filter as hand-added ones.
 */
package com.alrevik.k3xiaomi.data.db;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：热应用链表
 */

public class HotAppListBean {

    /**
     * Public and created at declaration; parsing appends to it and never clears it, so a second
     * parse keeps the first results too.
     */
    public Vector<HotAppBean> hotAppBeanList = new Vector<HotAppBean>();
    private static final String HOTAPPLIST = "hotAppList";

    public Vector<HotAppBean> getHotAppBeanList() {
        return hotAppBeanList;
    }

    public void addHotAppBean(HotAppBean hotAppBean) {
        // An app whose name or logo URL is null or empty is dropped without any signal to the
        // caller.
        if (hotAppBean.getAppName() != null && !"".equals(hotAppBean.getAppName()) &&
                hotAppBean.getAppLogoUrl() != null && !"".equals(hotAppBean.getAppLogoUrl())) {
            this.hotAppBeanList.add(hotAppBean);
        }
    }

    public void hotAppBeanParser(String strJson) {
        try {
            JSONObject jsonObject1 = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject1.getJSONArray(HOTAPPLIST);
            // An element that is not an object makes getJSONObject throw; the catch below then
            // ends parsing quietly, and entries added before it stay in the list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                HotAppBean hotAppBean = new HotAppBean();
                // Missing keys become "", so {"appName":"Chat"} yields a logo URL of "" and
                // addHotAppBean rejects it.
                hotAppBean.setAppLogoUrl(jsonObject2.optString("appLogoUrl", ""));
                hotAppBean.setAppName(jsonObject2.optString("appName", ""));
                hotAppBean.setAppDes(jsonObject2.optString("appDes", ""));
                hotAppBean.setDownLoadUrl(jsonObject2.optString("downLoadUrl", ""));
                addHotAppBean(hotAppBean);
            }
        } catch (JSONException e) {
        }
    }

    public class HotAppBean {
        private String appLogoUrl;
        private String appDes;
        private String appName;
        private String downLoadUrl;

        public String getAppLogoUrl() {
            return appLogoUrl;
        }

        public void setAppLogoUrl(String appLogoUrl) {
            this.appLogoUrl = appLogoUrl;
        }

        public String getAppDes() {
            return appDes;
        }

        public void setAppDes(String appDes) {
            this.appDes = appDes;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        @Override
        public String toString() {
            return "HotAppBean [appLogoUrl=" + appLogoUrl + ", appDes=" + appDes + ", appName="
                    + appName + ", downLoadUrl=" + downLoadUrl + "]";
        }

    }
}
