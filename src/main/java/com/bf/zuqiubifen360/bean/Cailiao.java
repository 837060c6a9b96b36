package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable holder of three public strings, mname, amount and type, with no logic.
 */
public class Cailiao implements Serializable
{
    public String mname;
    public String amount;
    public String type;
    
}
