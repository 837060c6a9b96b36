package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable pairing of an int num with an isred boolean flag.
 */
public class ProductChild implements Serializable
{
    public int num;
    public boolean isred;

}
