/*
 * SAX handler that builds a MatchAnalysisBean from a match analysis XML response. Summary
 * description texts go straight into the bean. Each item element becomes a HashMap of match
 * fields, filed under the section it appears in (againstRecord, hostRecord or awayRecord).
 * characters gathers text in builder, and each end tag reads and clears it. flag remembers the
 * current section, while flagHG, hostScore and guestScore carry state across one item's elements
 * to work out a win, draw or loss against the team names held by the MatchDetailUI.
 */
package com.alrevik.k3xiaomi.xmlparsar.score;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.score.MatchAnalysisBean;
import com.alrevik.k3xiaomi.ui.score.MatchDetailUI;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 比赛分析
 */
public class MatchAnalysisParser extends BaseHandler {
    private MatchAnalysisBean analysisBean;
    private StringBuilder builder;

    /**
     * Name of the last section element opened. It starts empty so the equals checks never see
     * null, and it is not reset when a section closes.
     */
    private String flag;
    /**
     * True when the team whose record is being read is listed as host in the current item. It
     * decides which of hostScore and guestScore each score element fills.
     */
    private boolean flagHG;
    /**
     * The record team's score and its opponent's score. Both persist across items and are not
     * cleared between them.
     */
    private String hostScore = "";
    private String guestScore = "";

    private MatchDetailUI context;

    private HashMap<String, String> hashMap;

    public MatchAnalysisParser(MatchDetailUI context) {
        this.context = context;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        analysisBean = new MatchAnalysisBean();
        builder = new StringBuilder();
        flag = new String();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if (qName.equalsIgnoreCase("againstRecord") || qName.equalsIgnoreCase("hostRecord") || qName.equalsIgnoreCase("awayRecord")) {
            flag = qName;
        }

        if (qName.equalsIgnoreCase("item")) {
            hashMap = new HashMap<String, String>();
            hashMap.clear();
        }
    }

    @Override
    public void endElement(String uri, String localName, String name)
            throws SAXException {

        super.endElement(uri, localName, name);
        if (null != analysisBean) {
            if (localName.equalsIgnoreCase(MatchAnalysisBean.RESPCODE)) {
                analysisBean.setRespCode(builder.toString());
            } else if (localName
                    .equalsIgnoreCase(MatchAnalysisBean.RESPMESG)) {
                analysisBean.setRespMesg(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("againstRecordDesc")) {
                analysisBean.setAgainstRecordDesc(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("hostLeagueResultDesc")) {
                analysisBean.setHostLeagueResultDesc(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("qwarLeagueResultDesc")) {
                analysisBean.setQwarLeagueResultDesc(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("newAgainstRecordDesc")) {
                analysisBean.setNewAgainstRecordDesc(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("newHostLeagueResultDesc")) {
                analysisBean.setNewHostLeagueResultDesc(builder.toString());
            } else if (localName
                    .equalsIgnoreCase("newQwarLeagueResultDesc")) {
                analysisBean.setNewQwarLeagueResultDesc(builder.toString());
            } else if (localName.equalsIgnoreCase("matchTime")) {
                hashMap.put("matchTime", builder.toString());
            } else if (localName.equalsIgnoreCase("leagueName")) {
                hashMap.put("leagueName", builder.toString());
            } else if (localName.equalsIgnoreCase("hostTeamName")) {
                hashMap.put("hostTeamName", builder.toString());

                // In hostRecord the record belongs to the detail screen's host team, and in
                // awayRecord to its guest team. flagHG turns true when that team is listed as
                // host; if neither team name matches, flagHG keeps its value from the previous
                // item.
                if (flag.equals("hostRecord")) {
                    if (builder.toString().equals(context.hostTeamName)) {
                        flagHG = true;
                    }
                } else if (flag.equals("awayRecord")) {
                    if (builder.toString().equals(context.guestTeamName)) {
                        flagHG = true;
                    }
                }

            } else if (localName.equalsIgnoreCase("awayTeamName")) {
                hashMap.put("awayTeamName", builder.toString());

                if (flag.equals("hostRecord")) {
                    if (builder.toString().equals(context.hostTeamName)) {
                        flagHG = false;
                    }
                } else if (flag.equals("awayRecord")) {
                    if (builder.toString().equals(context.guestTeamName)) {
                        flagHG = false;
                    }
                }

            } else if (localName.equalsIgnoreCase("hostScore")) {
                hashMap.put("hostScore", builder.toString());

                if (flag.equals("hostRecord") || flag.equals("awayRecord")) {
                    if (flagHG) {
                        hostScore = builder.toString();
                    } else {
                        guestScore = builder.toString();
                    }
                }

            } else if (localName.equalsIgnoreCase("awayScore")) {
                hashMap.put("awayScore", builder.toString());

                int result;

                if (flag.equals("hostRecord") || flag.equals("awayRecord")) {
                    if (flagHG) {
                        guestScore = builder.toString();
                    } else {
                        hostScore = builder.toString();
                    }
                }
                // The result is computed when awayScore closes, so hostScore must close earlier in
                // the item. Example: in hostRecord with context.hostTeamName A, an item with host
                // B, away A, hostScore 1 and awayScore 3 sets flagHG false, guestScore 1 and
                // hostScore 3, so 3 - 1 = 2 gives 胜. A zero difference gives 平 and a negative one
                // 负. In againstRecord the two fields are not updated. An empty or non-numeric
                // score makes parseInt throw, which leaves result empty.
                try {
                    result = Integer.parseInt(hostScore)
                            - Integer.parseInt(guestScore);

                    if (result > 0) {
                        hashMap.put("result", "胜");
                    } else if (result == 0) {
                        hashMap.put("result", "平");
                    } else if (result < 0) {
                        hashMap.put("result", "负");
                    }

                } catch (Exception e) {
                    hashMap.put("result", "");
                }

            } else if (localName.equalsIgnoreCase("item")) {
                // The finished item goes to the list for the current section. An item outside
                // these three sections is not stored.
                if (flag.equalsIgnoreCase("againstRecord")) {
                    analysisBean.addVectorHistory(hashMap);
                } else if (flag.equalsIgnoreCase("hostRecord")) {
                    analysisBean.addVectorHosten(hashMap);
                } else if (flag.equalsIgnoreCase("awayRecord")) {
                    analysisBean.addVectorGuesten(hashMap);
                }
            }
            // Clearing after every end tag keeps each leaf value to its own text, free of
            // whitespace or text left from earlier elements.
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
        return analysisBean;
    }
}
