/*
 * Supplies a wheel's item count, item text by index, and widest label length.
 */
package com.bf.zuqiubifen360.views.wheel;

public interface WheelAdapter {
    
    public int getItemsCount();
    
    public String getItem(int index);
    
    public int getMaximumLength();
}
