/*
 * Keeps search results as CountryLeaguesBean entries in a Vector made in the constructor; each add
 * appends, and the getter returns the live list.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class DataSearchBean extends BaseBean {
    private Vector<CountryLeaguesBean> vectorSearch;

    public Vector<CountryLeaguesBean> getVectorSearch() {
        return vectorSearch;
    }

    public void addVectorSearch(CountryLeaguesBean search) {

        this.vectorSearch.add(search);
    }

    public DataSearchBean() {

        vectorSearch = new Vector<CountryLeaguesBean>();
    }

}
