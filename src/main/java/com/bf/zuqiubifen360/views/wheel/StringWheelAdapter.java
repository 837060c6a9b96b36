package com.bf.zuqiubifen360.views.wheel;

import java.util.ArrayList;

/**
 * Wheel items taken from a list of strings, in list order.
 */
public class StringWheelAdapter implements WheelAdapter {

	private ArrayList<String> items;

	public StringWheelAdapter(ArrayList<String> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return null;
	}

	public int getMaximumLength() {
		int max = 0;
		for (String item : items) {
			max = Math.max(max, item.length());
		}
		return max;
	}
}
