/*
 * Callback receiving a wheel together with its old and new values.
 */
package com.bf.zuqiubifen360.views.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
