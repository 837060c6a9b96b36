/*
 * Holds the analysis data for one basketball match: the recent-results rows for each side, the
 * head-to-head rows with a summary text, and a rank map per team. The three row lists only grow,
 * through the add methods, one map per row. The descriptions and the rank maps are replaced whole
 * by their setters. Every getter hands back the live collection, so a caller that edits the result
 * edits this bean.
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

public class BKMatchAnalysisBean extends BaseBean{

    /**
     * Rows stay in call order, and nothing here sorts them or drops duplicates, so adding the same
     * map twice gives two rows that share one reference.
     */
    private Vector<HashMap<String, String>> hostMilit = new Vector<HashMap<String, String>>();// 主队近期战绩
    private String hostMilitDes;
    private Vector<HashMap<String, String>> awayMilit = new Vector<HashMap<String, String>>();// 客队近期战绩
    private String awayMilitDes;
    private Vector<HashMap<String, String>> historyRecord = new Vector<HashMap<String, String>>();// 历史交锋
    private String historyRecordDesc;// 历史交锋介绍
    private HashMap<String, String> hostLeagueRank = new HashMap<String, String>();// 主队联赛联赛排名
    private HashMap<String, String> awayLeagueRank = new HashMap<String, String>();// 客队联赛联赛排名

    public HashMap<String, String> getHostLeagueRank() {
        return hostLeagueRank;
    }

    /**
     * Replaces the whole rank map instead of merging into it; passing null makes getHostLeagueRank
     * return null afterwards.
     */
    public void setHostLeagueRank(HashMap<String, String> hostLeagueRank) {
        this.hostLeagueRank = hostLeagueRank;
    }

    public HashMap<String, String> getAwayLeagueRank() {
        return awayLeagueRank;
    }

    public void setAwayLeagueRank(HashMap<String, String> awayLeagueRank) {
        this.awayLeagueRank = awayLeagueRank;
    }

    public Vector<HashMap<String, String>> getHistoryRecord() {
        return historyRecord;
    }

    /**
     * Appends the caller's map by reference, so later edits to that map still show in the history
     * list.
     */
    public void addHistoryRecord(HashMap<String, String> historyRecord) {
        this.historyRecord.add(historyRecord);
    }

    public String getHistoryRecordDesc() {
        return historyRecordDesc;
    }

    public void setHistoryRecordDesc(String historyRecordDesc) {
        this.historyRecordDesc = historyRecordDesc;
    }

    public Vector<HashMap<String, String>> getHostMilit() {
        return hostMilit;
    }

    public void addHostMilit(HashMap<String, String> hostMilit) {
        this.hostMilit.add(hostMilit);
    }

    public String getHostMilitDes() {
        return hostMilitDes;
    }

    public void setHostMilitDes(String hostMilitDes) {
        this.hostMilitDes = hostMilitDes;
    }

    public Vector<HashMap<String, String>> getAwayMilit() {
        return awayMilit;
    }

    public void addAwayMilit(HashMap<String, String> awayMilit) {
        this.awayMilit.add(awayMilit);
    }

    public String getAwayMilitDes() {
        return awayMilitDes;
    }

    public void setAwayMilitDes(String awayMilitDes) {
        this.awayMilitDes = awayMilitDes;
    }

}
