package com.bf.zuqiubifen360.bean;

/**
 * Holds two double values, gjj and sy, with no logic.
 */
public class LilvBean
{
    public double gjj;
    public double sy;
    
}
