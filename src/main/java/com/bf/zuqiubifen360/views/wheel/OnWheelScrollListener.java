/*
 * Callbacks marking when a wheel's scroll starts and when it finishes.
 */
package com.bf.zuqiubifen360.views.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    
    void onScrollingFinished(WheelView wheel);
}
