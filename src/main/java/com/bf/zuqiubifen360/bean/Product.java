package com.bf.zuqiubifen360.bean;

import java.io.Serializable;

/**
 * Serializable record of a qishu string, five int fields n1 to n5 and six ProductChild fields num1
 * to num6. ProductChild is Serializable too, so the whole record can serialize.
 */
public class Product implements Serializable
{
     public String qishu;
     public int n1;
     public int n2;
     public int n3;
     public int n4;
     public int n5;

     public ProductChild num1;
     public ProductChild num2;
     public ProductChild num3;
     public ProductChild num4;
     public ProductChild num5;
     public ProductChild num6;

}
