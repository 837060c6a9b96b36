/*
 * Counts bets for a red-and-blue ball lottery and formats the picked balls into bet strings. The
 * counting methods pass the picked totals and the public pick-size fields to
 * CommonLogic.combination and multiply the two results. The content methods join each ball group
 * with commas through the inherited getDisplayContent.
 */
package com.velteren.logic;

import java.util.Vector;

/**
 * 双色球计算注数接口
 */
public class SsqLogic extends LotteryLogic {

	/**
	 * Public and mutable, so changing either field changes every later count.
	 */
	public int SSQ_Normal_MINRED = 6;
	public int SSQ_Normal_MINBLUE = 1;

	/**
	 * 标准玩法注数计算
	 * 
	 * @param redNum
	 * @param blueNum
	 * @return
	 */
	public int getNormalZhushu(int redNum, int blueNum) {
		// The red total is paired with six and the blue total with one, and the two results are
		// multiplied.
		int redResult = CommonLogic.combination(redNum, SSQ_Normal_MINRED);
		int blueResult = CommonLogic.combination(blueNum, SSQ_Normal_MINBLUE);
		return redResult * blueResult;
	}

	/**
	 * 胆拖注数计算
	 * 
	 * @param tRedNum
	 * @param dRedNum
	 * @param blueNum
	 * @return
	 */
	public int getDTZhushu(int tRedNum, int dRedNum, int blueNum) {
		// Each fixed red ball lowers the size paired with the other reds. Two fixed reds with
		// eight others pass (8, 4).
		int redResult = CommonLogic.combination(tRedNum, SSQ_Normal_MINRED - dRedNum);
		int blueResult = CommonLogic.combination(blueNum, SSQ_Normal_MINBLUE);
		return blueResult * redResult;
	}

	/**
	 * Red balls come first, then "|", then blue balls.
	 */
	public String getNormalContent(Vector<String> red, Vector<String> blue) {
		StringBuffer content = new StringBuffer();
		content.append(getDisplayContent(red, ","));
		content.append("|");
		content.append(getDisplayContent(blue, ","));
		return content.toString();
	}

	/**
	 * 获取胆拖的投注串
	 */
	public String getDTContent(Vector<String> dRed, Vector<String> tRed,
			Vector<String> blue) {
		// Fixed reds, then "#", then the other reds, then "|", then blue balls.
		StringBuffer content = new StringBuffer();
		content.append(getDisplayContent(dRed, ","));
		content.append("#");
		content.append(getDisplayContent(tRed, ","));
		content.append("|");
		content.append(getDisplayContent(blue, ","));
		return content.toString();
	}
}
