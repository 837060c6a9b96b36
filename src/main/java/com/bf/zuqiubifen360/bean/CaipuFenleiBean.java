package com.bf.zuqiubifen360.bean;

import java.util.ArrayList;

/**
 * Response wrapper of status and msg strings plus a list of CaipuFenleiResult entries.
 */
public class CaipuFenleiBean
{
    public String status;
    public String msg;
    public ArrayList<CaipuFenleiResult> result;
}
