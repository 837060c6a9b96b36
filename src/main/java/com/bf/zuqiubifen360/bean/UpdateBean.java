package com.bf.zuqiubifen360.bean;

/**
 * Holds a single version string, with no logic.
 */
public class UpdateBean
{

    public String version;

}
