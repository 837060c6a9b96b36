/*
 * Works out bet counts and builds bet strings for a five-position digit lottery. Positions are
 * named from the ten-thousands down to the ones. getNormalZhushu turns the chosen play type and
 * the count picked for each position into rows for the inherited countZhushu. The other methods
 * join the picked values into text: positions are split by "|", values within a position by ",",
 * and getDxdsContent and getXingConent also add a play-type prefix and a trailing ";". The methods
 * share no state.
 */
package com.velteren.logic;

import com.velteren.commontool.CommonConfig;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 时时彩计算基础接口
 */
public class SscLogic extends LotteryLogic {

	/**
	 * 标准投注计算注数
	 */
	public int getNormalZhushu(String playType, int geWeiNum, int shiWeiNum,
			int baiWeiNum, int qianWeiNum, int wanWeiNum) {
		// Each row pairs a position's picked count with 1, listed from the ones position up. ZX3
		// takes the ones, tens and hundreds counts, and ZX2 takes the ones and tens. A play type
		// matching none of the four leaves nums null when it is passed on; playType must not be
		// null.
		int[][] nums = null;
		if (playType.equals(CommonConfig.SSC_PLAY_ZX5)) {

			nums = new int[][] { { geWeiNum, 1 }, { shiWeiNum, 1 },
					{ baiWeiNum, 1 }, { qianWeiNum, 1 }, { wanWeiNum, 1 } };
		} else if (playType.equals(CommonConfig.SSC_PLAY_ZX3)) {

			nums = new int[][] { {geWeiNum, 1 }, { shiWeiNum, 1 },
					{ baiWeiNum, 1 } };
		} else if (playType.equals(CommonConfig.SSC_PLAY_ZX2)) {

			nums = new int[][] { { geWeiNum, 1 }, { shiWeiNum, 1 } };
		} else if (playType.equals(CommonConfig.SSC_PLAY_ZX1)) {

			nums = new int[][] { { geWeiNum, 1 } };
		}
		return countZhushu(nums);
	}

	/**
	 * 标准投注构造TcContent
	 */
	public String getContent(Vector<String> wanWei, Vector<String> qianWei,
			Vector<String> baiWei, Vector<String> shiWei, Vector<String> geWei) {
		StringBuffer content = new StringBuffer();
		int fiveLen = (wanWei == null ? 0 : wanWei.size());
		int fourLen = (qianWei == null ? 0 : qianWei.size());
		int thirdLen = (baiWei == null ? 0 : baiWei.size());
		int secondLen = (shiWei == null ? 0 : shiWei.size());
		int firstLen = (geWei == null ? 0 : geWei.size());

		// 遍历万位
		if (fiveLen > 0) {
			// Every value except the last is followed by a comma, so wanWei ["1","2"] gives "1,2".
			for (int k = 0; k < fiveLen - 1; k++) {
				content.append(wanWei.elementAt(k) + ",");
			}
			content.append(wanWei.elementAt(fiveLen - 1));
		}
		// The bar is added only when this position has values and the next vector is not null, so
		// a null position adds no empty slot. A non-null but empty next vector still gets the bar.
		// With wanWei ["1","2"], qianWei ["3"] and the rest null, the result is "1,2|3".
		if (fiveLen > 0 && qianWei != null) {
			content.append("|");
		}
		// 遍历千位
		if (fourLen > 0) {
			for (int j = 0; j < fourLen - 1; j++)
				content.append(qianWei.elementAt(j) + ",");
			content.append(qianWei.elementAt(fourLen - 1));
		}
		if (fourLen > 0 && baiWei != null) {
			content.append("|");
		}
		// 遍历百位
		if (thirdLen > 0) {
			for (int i = 0; i < thirdLen - 1; i++)
				content.append(baiWei.elementAt(i) + ",");
			content.append(baiWei.elementAt(thirdLen - 1));
		}
		if (thirdLen > 0 && shiWei != null) {
			content.append("|");
		}
		// 遍历十位
		if (secondLen > 0) {
			for (int k = 0; k < secondLen - 1; k++)
				content.append(shiWei.elementAt(k) + ",");
			content.append(shiWei.elementAt(secondLen - 1));
		}
		if (secondLen > 0 && geWei != null) {
			content.append("|");
		}
		// 遍历个位
		if (firstLen > 0) {
			for (int j = 0; j < firstLen - 1; j++)
				content.append(geWei.elementAt(j) + ",");
			content.append(geWei.elementAt(firstLen - 1));
		}
		return content.toString();
	}

	/**
	 * 获取大小单双投注内容
	 * 
	 * @param shiW
	 * @param geW
	 * @return
	 */
	public String getDxdsContent(Vector<String> shiW, Vector<String> geW) {
		StringBuffer content = new StringBuffer();
		// Both vectors must be non-null. If either is empty the result is "".
		int shiLen = shiW.size();
		int geLen = geW.size();
		if (shiLen > 0 && geLen > 0) {
			// Builds one entry for every pairing of a tens value with a ones value. Tens ["a","b"]
			// and ones ["c"] give two entries, each ending in ";".
			for (int k = 0; k < shiLen; k++) {
				for (int j = 0; j < geLen; j++) {
					content.append(CommonConfig.SSC_PLAY_ZXDXDS + "%"
							+ shiW.elementAt(k) + "|" + geW.elementAt(j) + ";");
				}
			}
		}
		return content.toString();
	}

	/**
	 * 时时彩星投注内容
	 * @param dataList 各位数据
	 * @param playType 玩法
	 * @return 投注混合内容
	 */
	public ArrayList<String> getXingConent(ArrayList<Vector<String>> dataList, String playType) {
		String space = " ";
		String shuxian2 = " | ";
		ArrayList<String> inputValues = new ArrayList<String>();
		int size = dataList.size();
		StringBuffer numberSb = new StringBuffer("");
		StringBuffer contentSb = new StringBuffer(playType + "%");
		// A vector counts only when it holds more than one element, and skipped vectors add no
		// separator.
		for (int i = 0; i < size; i++) {
			Vector<String> vector = dataList.get(i);
			if (vector.size() > 1) {
				// Removes the first element from the caller's own vector, so a second call on the
				// same list drops one more value.
				vector.remove(0); // 去除首个元素
				int vSize = vector.size();
				for (int j = 0; j < vSize; j++) {
					numberSb.append(vector.get(j));
					contentSb.append(vector.get(j));
					if (j != vSize - 1) {
						numberSb.append(space);
						contentSb.append(",");
					}
				}
				// 根据投注类型分割线
				if (playType.equals(CommonConfig.SSC_PLAY_ZX5)) {
					if (i != 4) {
						numberSb.append(shuxian2);
						contentSb.append("|");
					}
				} else if (playType.equals(CommonConfig.SSC_PLAY_ZX3)) {
					if (i != 2) {
						numberSb.append(shuxian2);
						contentSb.append("|");
					}
				} else if (playType.equals(CommonConfig.SSC_PLAY_ZX2)) {
					if (i != 1) {
						numberSb.append(shuxian2);
						contentSb.append("|");
					}
				}
			}
		}
		contentSb.append(";");
		inputValues.add(numberSb.toString()); // 返回页面显示投注内容
		inputValues.add(contentSb.toString()); // 返回提交后台内容
		return inputValues;
	}
}
