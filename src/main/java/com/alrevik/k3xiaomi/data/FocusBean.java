/*
 * Holds a match follower count, an int starting at 0, beside a fixed name string.
 */
package com.alrevik.k3xiaomi.data;

import com.velteren.basedata.BaseBean;

public class FocusBean extends BaseBean {
	
	/** 关注赛事人数 **/
	public String TP = "focusCount";
	public int focusCount = 0;
	public int getFocusCount() {
		return focusCount;
	}
	public void setFocusCount(int focusCount) {
		this.focusCount = focusCount;
	}
	
}
