/*
 * Generic base for paged beans: subclasses share one item list that addList appends to and
 * clearList empties, plus three int counters with getters and setters.
 */
package com.alrevik.k3xiaomi.data;

import com.velteren.basedata.BaseBean;

import java.util.ArrayList;

/**
 * 有分页的实体基类
 */
public class BFBaseBean<T> extends BaseBean {

    /**
     * TP and PN stay -1 until a setter assigns them.
     */
    public int  TP = -1;
    public int  PN = -1;
    public int  PS = 8;//一页有多少条数据
    /**
     * getList returns this same list object, so changes made through it show in the bean.
     */
    public ArrayList<T> list = new  ArrayList<T>();

    public int getTP() {
        return TP;
    }
    public void setTP(int tP) {
        TP = tP;
    }
    public int getPN() {
        return PN;
    }
    public void setPN(int pN) {
        PN = pN;
    }
    public int getPS() {
        return PS;
    }
    public void setPS(int pS) {
        PS = pS;
    }
    public ArrayList<T> getList() {
        return list;
    }

    public void addList(T t){
        this.list.add(t);
    }

    public void clearList(){
        this.list.clear();
    }

}
