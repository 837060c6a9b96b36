/*
 * Holds a match analysis made of three row lists: vectorHistory, vectorHosten and vectorGuesten.
 * Each has a pair of description strings, a plain one and a "new" one. The lists are Vectors
 * filled one map at a time by the add methods. Their getters return those same Vectors, so a
 * caller that modifies a result modifies the bean. Every description stays null until its setter
 * runs.
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.HashMap;
import java.util.Vector;

public class MatchAnalysisBean extends BaseBean{
    /**
     * The new* descriptions and the plain ones are separate fields; setting one leaves its
     * counterpart unchanged.
     */
    private String newAgainstRecordDesc;
    private String newHostLeagueResultDesc;
    private String newQwarLeagueResultDesc;
    private String againstRecordDesc;
    private String hostLeagueResultDesc;
    private String qwarLeagueResultDesc;
    /**
     * Rows stay in call order with no duplicate check. Each row is a string-to-string map whose
     * keys are chosen by the code that builds it.
     */
    private Vector<HashMap<String, String>> vectorHistory = new Vector<HashMap<String, String>>();
    private Vector<HashMap<String, String>> vectorHosten = new Vector<HashMap<String, String>>();
    private Vector<HashMap<String, String>> vectorGuesten = new Vector<HashMap<String, String>>();

    public String getNewAgainstRecordDesc() {
        return newAgainstRecordDesc;
    }

    public void setNewAgainstRecordDesc(String newAgainstRecordDesc) {
        this.newAgainstRecordDesc = newAgainstRecordDesc;
    }

    public String getNewHostLeagueResultDesc() {
        return newHostLeagueResultDesc;
    }

    public void setNewHostLeagueResultDesc(String newHostLeagueResultDesc) {
        this.newHostLeagueResultDesc = newHostLeagueResultDesc;
    }

    public String getNewQwarLeagueResultDesc() {
        return newQwarLeagueResultDesc;
    }

    public void setNewQwarLeagueResultDesc(String newQwarLeagueResultDesc) {
        this.newQwarLeagueResultDesc = newQwarLeagueResultDesc;
    }

    public String getAgainstRecordDesc() {
        return againstRecordDesc;
    }

    public void setAgainstRecordDesc(String againstRecordDesc) {
        this.againstRecordDesc = againstRecordDesc;
    }

    public String getHostLeagueResultDesc() {
        return hostLeagueResultDesc;
    }

    public void setHostLeagueResultDesc(String hostLeagueResultDesc) {
        this.hostLeagueResultDesc = hostLeagueResultDesc;
    }

    public String getQwarLeagueResultDesc() {
        return qwarLeagueResultDesc;
    }

    public void setQwarLeagueResultDesc(String qwarLeagueResultDesc) {
        this.qwarLeagueResultDesc = qwarLeagueResultDesc;
    }

    public Vector<HashMap<String, String>> getVectorHistory() {
        return vectorHistory;
    }

    /**
     * Appends the caller's map by reference, so later edits to his still show in vectorHistory.
     */
    public void addVectorHistory(HashMap<String, String> his) {
        this.vectorHistory.add(his);
    }

    public Vector<HashMap<String, String>> getVectorHosten() {
        return vectorHosten;
    }

    public void addVectorHosten(HashMap<String, String> hosten) {
        this.vectorHosten.add(hosten);
    }

    public Vector<HashMap<String, String>> getVectorGuesten() {
        return vectorGuesten;
    }

    public void addVectorGuesten(HashMap<String, String> guesten) {
        this.vectorGuesten.add(guesten);
    }

}
