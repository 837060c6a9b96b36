package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：洲际赛事
 */
public class DataInterBean extends BaseBean {
    private Vector<InterLeagueBean> vectorInter;

    public Vector<InterLeagueBean> getVectorInter() {
        return vectorInter;
    }

    public void addVectorInter(InterLeagueBean inter) {
        this.vectorInter.add(inter);
    }

    public DataInterBean() {
        vectorInter = new Vector<InterLeagueBean>();
    }

    /**
     * Created as bean.new InterLeagueBean().
     */
    public class InterLeagueBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
