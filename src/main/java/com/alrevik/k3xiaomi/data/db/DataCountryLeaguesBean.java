/*
 * Collects CountryLeaguesBean entries in a Vector created by the constructor; the getter returns
 * that same Vector, so callers see and can change the stored entries.
 */
package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

public class DataCountryLeaguesBean extends BaseBean {
    private Vector<CountryLeaguesBean> vectorLeagues;

    public Vector<CountryLeaguesBean> getVectorLeagues() {
        return vectorLeagues;
    }

    public void addVectorLeagues(CountryLeaguesBean leagues) {
        this.vectorLeagues.add(leagues);
    }

    public DataCountryLeaguesBean() {
        vectorLeagues = new Vector<CountryLeaguesBean>();
    }
}
