/*
 * Carries a main bet's id and its detail text as public fields.
 */
package com.cysabex.sdk.data.user;

import com.velteren.basedata.BaseBean;

public class CustomInfo extends BaseBean{
	public String mainBetId;
	public String mainBetInfo;//主方案具体信息
	public CustomInfo(){}
}
