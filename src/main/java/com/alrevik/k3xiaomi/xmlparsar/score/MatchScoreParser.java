package com.alrevik.k3xiaomi.xmlparsar.score;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.alrevik.k3xiaomi.data.score.MatchScoreBean;
import com.alrevik.k3xiaomi.tools.Tool;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 对战积分
 */
public class MatchScoreParser extends BaseHandler {

    private MatchScoreBean matchScoreBean;
    private StringBuilder builder;
    private HashMap<String, String> hashMap;
    private HashMap<String, String> mapTotal;
    private String flag;
    private String flagRankType;

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        matchScoreBean = new MatchScoreBean();
        builder = new StringBuilder();
        flag = new String();
        flagRankType = new String();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        builder.append(ch, start, length);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        builder.setLength(0);

        if (qName.equalsIgnoreCase("hostTeamScore") || qName.equalsIgnoreCase("guestTeamScore")) {
            hashMap = new HashMap<String, String>();
            mapTotal = new HashMap<String, String>();
            flag = qName;
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
        super.endElement(uri, localName, name);
        if (matchScoreBean == null) {
            return;
        }
        if (localName.equalsIgnoreCase(MatchScoreBean.RESPCODE)) {
            matchScoreBean.setRespCode(builder.toString());
        } else if (localName.equalsIgnoreCase(MatchScoreBean.RESPMESG)) {
            matchScoreBean.setRespMesg(builder.toString());
        } else if (localName.equalsIgnoreCase(matchScoreBean.rankType)) {
            matchScoreBean.setRankType(builder.toString());
            flagRankType = builder.toString();
        }

        if (Tool.isNotNull(flagRankType) && flagRankType.equalsIgnoreCase("1")) {
            if (localName.equalsIgnoreCase("game")) {
                mapTotal.put("game", builder.toString());
            } else if (localName.equalsIgnoreCase("winGame")) {
                mapTotal.put("winGame", builder.toString());
            } else if (localName.equalsIgnoreCase("drawGame")) {
                mapTotal.put("drawGame", builder.toString());
            } else if (localName.equalsIgnoreCase("loseGame")) {
                mapTotal.put("loseGame", builder.toString());
            } else if (localName.equalsIgnoreCase("goal")) {
                mapTotal.put("goal", builder.toString());
            } else if (localName.equalsIgnoreCase("loseGoal")) {
                mapTotal.put("loseGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("rank")) {
                mapTotal.put("rank", builder.toString());
            } else if (localName.equalsIgnoreCase("score")) {
                mapTotal.put("score", builder.toString());
            } else if (localName.equalsIgnoreCase("hostGame")) {
                mapTotal.put("hostGame", builder.toString());
            } else if (localName.equalsIgnoreCase("hostWinGame")) {
                mapTotal.put("hostWinGame", builder.toString());
            } else if (localName.equalsIgnoreCase("hostDrawGame")) {
                mapTotal.put("hostDrawGame", builder.toString());
            } else if (localName.equalsIgnoreCase("hostLoseGame")) {
                mapTotal.put("hostLoseGame", builder.toString());
            } else if (localName.equalsIgnoreCase("hostGoal")) {
                mapTotal.put("hostGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("hostLoseGoal")) {
                mapTotal.put("hostLoseGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("hostScore")) {
                mapTotal.put("hostScore", builder.toString());
            } else if (localName.equalsIgnoreCase("hostRank")) {
                mapTotal.put("hostRank", builder.toString());
            } else if (localName.equalsIgnoreCase("awayGame")) {
                mapTotal.put("awayGame", builder.toString());
            } else if (localName.equalsIgnoreCase("awayWinGame")) {
                mapTotal.put("awayWinGame", builder.toString());
            } else if (localName.equalsIgnoreCase("awayDrawGame")) {
                mapTotal.put("awayDrawGame", builder.toString());
            } else if (localName.equalsIgnoreCase("awayLoseGame")) {
                mapTotal.put("awayLoseGame", builder.toString());
            } else if (localName.equalsIgnoreCase("awayGoal")) {
                mapTotal.put("awayGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("awayLoseGoal")) {
                mapTotal.put("awayLoseGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("awayScore")) {
                mapTotal.put("awayScore", builder.toString());
            } else if (localName.equalsIgnoreCase("awayRank")) {
                mapTotal.put("awayRank", builder.toString());
            } else if (localName.equalsIgnoreCase("win")) {
                mapTotal.put("win", builder.toString());
            } else if (localName.equalsIgnoreCase("draw")) {
                mapTotal.put("draw", builder.toString());
            } else if (localName.equalsIgnoreCase("lose")) {
                mapTotal.put("lose", builder.toString());
            } else if (localName.equalsIgnoreCase("goal6")) {
                mapTotal.put("goal6", builder.toString());
            } else if (localName.equalsIgnoreCase("loseGoal6")) {
                mapTotal.put("loseGoal6", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfWin")) {
                mapTotal.put("firstHalfWin", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfDraw")) {
                mapTotal.put("firstHalfDraw", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfLose")) {
                mapTotal.put("firstHalfLose", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfGoal")) {
                mapTotal.put("firstHalfGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfLoseGoal")) {
                mapTotal.put("firstHalfLoseGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfScore")) {
                mapTotal.put("firstHalfScore", builder.toString());
            } else if (localName.equalsIgnoreCase("firstHalfRank")) {
                mapTotal.put("firstHalfRank", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfWin")) {
                mapTotal.put("secondHalfWin", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfDraw")) {
                mapTotal.put("secondHalfDraw", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfLose")) {
                mapTotal.put("secondHalfLose", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfGoal")) {
                mapTotal.put("secondHalfGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfLoseGoal")) {
                mapTotal.put("secondHalfLoseGoal", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfScore")) {
                mapTotal.put("secondHalfScore", builder.toString());
            } else if (localName.equalsIgnoreCase("secondHalfRank")) {
                mapTotal.put("secondHalfRank", builder.toString());
            } else if (localName.equalsIgnoreCase("hostTeamScore")) {
                matchScoreBean.addMapTotal_Host(mapTotal);
            } else if (localName.equalsIgnoreCase("guestTeamScore")) {
                matchScoreBean.addMapTotal_Guest(mapTotal);
            }
        } else if (flagRankType.equalsIgnoreCase("2")) {
            if (localName.equalsIgnoreCase("matchTime")) {
                hashMap.put("matchTime", builder.toString());
            } else if (localName.equalsIgnoreCase("hostTeamName")) {
                hashMap.put("hostTeamName", builder.toString());
            } else if (localName.equalsIgnoreCase("awayTeamName")) {
                hashMap.put("awayTeamName", builder.toString());
            } else if (localName.equalsIgnoreCase("hostScore")) {
                hashMap.put("hostScore", builder.toString());
            } else if (localName.equalsIgnoreCase("hostHalfScore")) {
                hashMap.put("hostHalfScore", builder.toString());
            } else if (localName.equalsIgnoreCase("awayScore")) {
                hashMap.put("awayScore", builder.toString());
            } else if (localName.equalsIgnoreCase("awayHalfScore")) {
                hashMap.put("awayHalfScore", builder.toString());
            } else if (localName.equalsIgnoreCase("hostTeamScore")) {
                matchScoreBean.addHostScore(hashMap);
            } else if (localName.equalsIgnoreCase("guestTeamScore")) {
                matchScoreBean.addGuestScore(hashMap);
            }
        }

        builder.setLength(0);
    }

    @Override
    public BaseBean getDataBean() {
        return matchScoreBean;
    }


}
