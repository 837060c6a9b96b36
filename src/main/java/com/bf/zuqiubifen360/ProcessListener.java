/*
 * Callback receiving a result and a message string, answering with a boolean.
 */
package com.bf.zuqiubifen360;

public interface ProcessListener {
    public boolean onDone(String result, String message);
}
