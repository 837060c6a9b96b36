package com.alrevik.k3xiaomi.data.db;

import com.velteren.basedata.BaseBean;

import java.util.Vector;

/**
 * 功能描述：一个大洲下的国家和地区
 */
public class DataCountrysBean extends BaseBean {
    private Vector<CountrysBean> vectorCountrys;

    public Vector<CountrysBean> getVectorCountrys() {
        return vectorCountrys;
    }

    public void addVectorCountrys(CountrysBean countrys) {
        this.vectorCountrys.add(countrys);
    }

    public DataCountrysBean() {
        vectorCountrys = new Vector<CountrysBean>();
    }

    /**
     * Created as bean.new CountrysBean().
     */
    public class CountrysBean {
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
