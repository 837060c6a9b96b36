/*
 * Groups a basketball match's starters, reserves and injured players for two teams and packs them
 * into one Vector. Callers fill the six lists through the add methods, set the team key strings,
 * and then call setVector. setVector builds three maps keyed by those strings and adds them at
 * index 0 for starters, 1 for reserves and 2 for injuries. Each size getter reports the longer
 * list of its pair, for example 5 and 7 starters gives 7.
 */
package com.alrevik.k3xiaomi.data.score;

import com.velteren.basedata.BaseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class BKMatchPlayerBean extends BaseBean {
    // 状态：0/1 主队/客队
    // 首发
    // 替补
    // 伤停
    String team2IdPlayerListString;
    /**
     * Package-private like the other three key strings. Starters and reserves share one
     * player-list key per team, while injuries use their own key.
     */
    String team1IdPlayerListString;
    String team2IdInjuryListString;
    String team1IdInjuryListString;

    /**
     * Plain ArrayLists with no synchronization, each filled one player map at a time by its add
     * method.
     */
    private ArrayList<HashMap<String, String>> team2InjuryList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> team1InjuryList = new ArrayList<HashMap<String, String>>();

    private ArrayList<HashMap<String, String>> team1StarterList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> team2StarterList = new ArrayList<HashMap<String, String>>();

    private ArrayList<HashMap<String, String>> team1ReserveList = new ArrayList<HashMap<String, String>>();

    private ArrayList<HashMap<String, String>> team2ReserveList = new ArrayList<HashMap<String, String>>();

    /**
     * These stay null until setVector runs, and each call to setVector builds fresh maps.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> InjuryMap;
    private HashMap<String, ArrayList<HashMap<String, String>>> starterMap;
    private HashMap<String, ArrayList<HashMap<String, String>>> reserveMap;
    /**
     * Public, and it can also be replaced through setMatchPlayers; setVector adds to whichever
     * Vector is current at the time.
     */
    public Vector<HashMap<String, ArrayList<HashMap<String, String>>>> matchPlayers = new Vector<HashMap<String, ArrayList<HashMap<String, String>>>>();

    /**
     * The four key strings must be set before this call, because the maps read them only now. The
     * lists go in by reference, so later add calls still show through the maps. If both team keys
     * are equal, including both null, the second put overwrites the first and that map holds only
     * team1's list. The add at index 0 inserts at the front, so a second call pushes the earlier
     * three maps to indexes 3 to 5.
     */
    public void setVector() {
        // 伤停先客后主
        // 首发先客后主
        InjuryMap = new HashMap<String, ArrayList<HashMap<String, String>>>();
        InjuryMap.put(team2IdInjuryListString, team2InjuryList);
        InjuryMap.put(team1IdInjuryListString, team1InjuryList);
        starterMap = new HashMap<String, ArrayList<HashMap<String, String>>>();
        starterMap.put(team2IdPlayerListString, team2StarterList);
        starterMap.put(team1IdPlayerListString, team1StarterList);
        reserveMap = new HashMap<String, ArrayList<HashMap<String, String>>>();
        reserveMap.put(team2IdPlayerListString, team2ReserveList);
        reserveMap.put(team1IdPlayerListString, team1ReserveList);
        matchPlayers.add(0, starterMap);
        matchPlayers.add(1, reserveMap);
        matchPlayers.add(2, InjuryMap);
    }

    public int sizeInjury;
    public void addTeam1StarterList(HashMap<String, String> starterList) {
        team1StarterList.add(starterList);
    }
    public void addTeam2StarterList(HashMap<String, String> starterList) {
        team2StarterList.add(starterList);
    }
    public void addTeam1ReserveList(HashMap<String, String> reserveList) {
        team1ReserveList.add(reserveList);
    }
    public void addTeam2ReserveList(HashMap<String, String> reserveList) {
        team2ReserveList.add(reserveList);
    }

    public Vector<HashMap<String, ArrayList<HashMap<String, String>>>> getMatchPlayers() {
        return matchPlayers;
    }

    public void setMatchPlayers(Vector<HashMap<String, ArrayList<HashMap<String, String>>>> matchPlayers) {
        this.matchPlayers = matchPlayers;
    }

    public int getSizeInjury() {
        // Computed from the two injury lists on every call: 2 and 3 injured gives 3, and two empty
        // lists give 0.
        int size = team2InjuryList.size() > team1InjuryList.size() ? team2InjuryList.size() : team1InjuryList.size();
        return size;
    }

    public int sizeStarter;
    public void setSizeInjury(int sizeInjury) {
        this.sizeInjury = sizeInjury;
    }

    public int getSizeStarter() {
        // Same rule for starters: the larger of the two starter list sizes, recomputed on each
        // call.
        int size = team2StarterList.size() > team1StarterList.size() ? team2StarterList.size() : team1StarterList.size();
        return size;
    }

    public int sizeReserve;
    public void setSizeStarter(int sizeStarter) {
        this.sizeStarter = sizeStarter;
    }

    public int getSizeReserve() {
        // Same rule for reserves, taken from the two reserve lists.
        int size = team2ReserveList.size() > team1ReserveList.size() ? team2ReserveList.size() : team1ReserveList.size();
        return size;
    }

    public ArrayList<HashMap<String, String>> getTeam2InjuryList() {
        return team2InjuryList;
    }

    public void setSizeReserve(int sizeReserve) {
        this.sizeReserve = sizeReserve;
    }

    public void addTeam2InjuryList(HashMap<String, String> team2InjuryList) {
        this.team2InjuryList.add(team2InjuryList);

    }

    public ArrayList<HashMap<String, String>> getTeam1InjuryList() {
        return team1InjuryList;
    }

    public void addTeam1InjuryList(HashMap<String, String> team1InjuryList) {
        this.team1InjuryList.add(team1InjuryList);

    }

    public String getTeam2IdPlayerListString() {
        return team2IdPlayerListString;
    }

    public void setTeam2IdPlayerListString(String team2IdPlayerListString) {
        this.team2IdPlayerListString = team2IdPlayerListString;
    }

    public String getTeam1IdPlayerListString() {
        return team1IdPlayerListString;
    }

    public void setTeam1IdPlayerListString(String team1IdPlayerListString) {
        this.team1IdPlayerListString = team1IdPlayerListString;
    }

    public String getTeam2IdInjuryListString() {
        return team2IdInjuryListString;
    }

    public void setTeam2IdInjuryListString(String team2IdInjuryListString) {
        this.team2IdInjuryListString = team2IdInjuryListString;
    }

    public String getTeam1IdInjuryListString() {
        return team1IdInjuryListString;
    }

    public void setTeam1IdInjuryListString(String team1IdInjuryListString) {
        this.team1IdInjuryListString = team1IdInjuryListString;
    }

}
