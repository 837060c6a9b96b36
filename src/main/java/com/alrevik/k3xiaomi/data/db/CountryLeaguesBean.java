package com.alrevik.k3xiaomi.data.db;

/**
 * 功能描述：国家或地区下的一个联赛(搜索结果也用它)
 */
public class CountryLeaguesBean {

    private String id;
    private String name;
    private String type;
    private String leagueArea;
    private String orgId;
    private String logoUrl;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLeagueArea(String leagueArea) {
        this.leagueArea = leagueArea;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
