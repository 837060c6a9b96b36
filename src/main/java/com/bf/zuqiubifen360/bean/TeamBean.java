package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable team record with an int icon and a name. The two-argument constructor leaves zhanji
 * and info null, while the four-argument one sets every field.
 */
public class TeamBean implements Serializable
{
	public int icon;
	public String name;
	public String zhanji;
	public String info;
	public TeamBean(int icon, String name)
	{
		super();
		this.icon = icon;
		this.name = name;
	}
	public TeamBean(int icon, String name, String zhanji, String info)
    {
        super();
        this.icon = icon;
        this.name = name;
        this.zhanji = zhanji;
        this.info = info;
    }
	
}
