/*
 * Integer request codes built as offsets from BASE_ID: pay is 1, install check is 2.
 */
package com.velteren.alipay;

public final class AlixId {	
	static public final int BASE_ID 			 	= 0;
    static public final int RQF_PAY                 = BASE_ID + 1;
    static public final int RQF_INSTALL_CHECK 		= BASE_ID + 2;
}
