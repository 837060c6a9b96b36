/*
 * Wheel adapter that shows the integers from minValue to maxValue inclusive. Each integer is
 * optionally formatted and then given a label set by type. Type 0 appends "万", and type 1 wraps
 * the number as "年限" + n + "年". Any other type adds nothing. Constructors that don't take a type
 * leave it at Java's default of 0, so they also append "万".
 */
package com.bf.zuqiubifen360.views.wheel;

public class DaikuanNumericWheelAdapter implements WheelAdapter {

	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;

	private String format;
	private int type;

	public DaikuanNumericWheelAdapter() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	public DaikuanNumericWheelAdapter(int type) {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
		this.type = type;
	}

	public DaikuanNumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	/**
	 * The type comes first here, which tells this three-int form apart from the (min, max, format)
	 * constructor.
	 */
	public DaikuanNumericWheelAdapter(int type, int minValue, int maxValue) {
		this(minValue, maxValue, null);
		this.type = type;
	}

	public DaikuanNumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public String getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			// Index 0 maps to minValue. With type 1 and a range of 1..30, index 4 gives 5, which
			// becomes "年限5年"; an index outside the range returns null.
			int value = minValue + index;
			String format2 = null;
			if (format != null) {
				format2 = String.format(format, value);
			} else {
				format2 = Integer.toString(value);
			}

			if (type == 0) {
				format2 += "万";
			} else if (type == 1) {
				format2 = "年限" + format2 + "年";
			}

			return format2;
		}
		return null;
	}

	public int getItemsCount() {
		// The count is inclusive: 1..30 gives 30.
		return maxValue - minValue + 1;
	}

	public int getMaximumLength() {
		// Takes the digit count of the larger absolute value and adds one for a minus sign; min -5
		// and max 12 give 3. Format text and the type labels are not counted.
		int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
		int maxLen = Integer.toString(max).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}
}
