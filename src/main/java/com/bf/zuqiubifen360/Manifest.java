/*
 * Holds the JPush message permission name as a compile-time constant string.
 */
package com.bf.zuqiubifen360;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ckyfytyybbd.asfasd.permission.JPUSH_MESSAGE";
  }
}
