/*
 * SAX handler that fills a MatchPlayerBean from a response whose value element carries JSON
 * listing players by position. startDocument creates the bean and builder. endElement copies
 * respCode and respMesg and hands the value text to parserJson. parserJson turns each position
 * group into rows that pair a host player with a guest player, appended in the fixed group order
 * 1, 2, 3, 4, each labelled with its position.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.score.MatchPlayerBean;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * 球队在场球员
 */
public class MatchPlayerParser extends BaseHandler {

    private MatchPlayerBean matchPlayerBean;
    private StringBuilder builder;

    public MatchPlayerParser() {
        super();
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();

        builder = new StringBuilder();
        // A new bean is created for each document, so a reused handler starts each parse from an
        // empty result.
        matchPlayerBean = new MatchPlayerBean();

    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {
        super.endElement(uri, localName, name);
        if (null != matchPlayerBean) {
            if (localName.equalsIgnoreCase(MatchPlayerBean.RESPCODE)) {
                matchPlayerBean.setRespCode(builder.toString());
            } else if (localName.equalsIgnoreCase(MatchPlayerBean.RESPMESG)) {
                matchPlayerBean.setRespMesg(builder.toString());
            } else if (localName.equalsIgnoreCase("value")) {
                String jsonString = builder.toString().trim();
                parserJson(jsonString);
            }

            builder.setLength(0);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        builder.append(ch, start, length);
    }

    @Override
    public BaseBean getDataBean() {
        return matchPlayerBean;
    }

    /**
     * Expects an object with keys "1" to "4", each holding host and guest arrays of player names.
     * All four group objects are fetched before any row is built, so a missing group key adds no
     * rows at all. A missing host or guest array in a later group throws only after the earlier
     * groups' rows have been added. The JSONException is printed and otherwise ignored.
     */
    private void parserJson(String jsonString) {
        try {
            JSONObject obj = new JSONObject(jsonString);
            JSONObject objForward = obj.getJSONObject("1");
            JSONObject objCenter = obj.getJSONObject("2");
            JSONObject objBack = obj.getJSONObject("3");
            JSONObject objGuard = obj.getJSONObject("4");

            JSONArray arrForward_Host = objForward.getJSONArray("host");
            JSONArray arrForward_Guest = objForward.getJSONArray("guest");

            // The row count is the longer of the two arrays, and optString fills the shorter side
            // with empty strings. For example, 3 host names and 2 guest names give 3 rows, the
            // last with an empty guest.
            int lenForward = 0;

            if (arrForward_Host.length() > arrForward_Guest.length()) {
                lenForward = arrForward_Host.length();
            } else {
                lenForward = arrForward_Guest.length();
            }

            for (int i = 0; i < lenForward; i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("host", arrForward_Host.optString(i, ""));
                // The four groups are labelled 前锋 (forward), 中场 (midfield), 后卫 (defender) and 门将
                // (goalkeeper), in group order 1 to 4.
                hashMap.put("location", "前锋");
                hashMap.put("guest", arrForward_Guest.optString(i, ""));

                matchPlayerBean.addVectorPlayer(hashMap);
            }

            // The same longest-array pairing is repeated for each remaining group.
            JSONArray arrCenter_Host = objCenter.getJSONArray("host");
            JSONArray arrCenter_Guest = objCenter.getJSONArray("guest");

            int lenCenter = 0;

            if (arrCenter_Host.length() > arrCenter_Guest.length()) {
                lenCenter = arrCenter_Host.length();
            } else {
                lenCenter = arrCenter_Guest.length();
            }

            for (int i = 0; i < lenCenter; i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("host", arrCenter_Host.optString(i, ""));
                hashMap.put("location", "中场");
                hashMap.put("guest", arrCenter_Guest.optString(i, ""));

                matchPlayerBean.addVectorPlayer(hashMap);
            }

            JSONArray arrBack_Host = objBack.getJSONArray("host");
            JSONArray arrBack_Guest = objBack.getJSONArray("guest");

            int lenBack = 0;

            if (arrBack_Host.length() > arrBack_Guest.length()) {
                lenBack = arrBack_Host.length();
            } else {
                lenBack = arrBack_Guest.length();
            }

            for (int i = 0; i < lenBack; i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("host", arrBack_Host.optString(i, ""));
                hashMap.put("location", "后卫");
                hashMap.put("guest", arrBack_Guest.optString(i, ""));

                matchPlayerBean.addVectorPlayer(hashMap);
            }

            JSONArray arrGuard_Host = objGuard.getJSONArray("host");
            JSONArray arrGuard_Guest = objGuard.getJSONArray("guest");

            int lenGuard = 0;

            if (arrGuard_Host.length() > arrGuard_Guest.length()) {
                lenGuard = arrGuard_Host.length();
            } else {
                lenGuard = arrGuard_Guest.length();
            }

            for (int i = 0; i < lenGuard; i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("host", arrGuard_Host.optString(i, ""));
                hashMap.put("location", "门将");
                hashMap.put("guest", arrGuard_Guest.optString(i, ""));

                matchPlayerBean.addVectorPlayer(hashMap);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
