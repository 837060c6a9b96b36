/*
 * Serializable holder of two public strings, pic and pcontent, with no logic.
 */
package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

public class Buzou implements Serializable
{
    public String pic;

    public String pcontent;
}
