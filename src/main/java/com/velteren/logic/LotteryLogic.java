/*
 * Base class for the per-game logic classes: countZhushu multiplies combination results row by
 * row, getDisplayContent turns a selection into a sorted delimited string, and getRandomContent
 * joins randomly generated entries after reshaping the entries of the three-digit games.
 */
package com.velteren.logic;

import com.velteren.commontool.CommonConfig;

import java.util.Arrays;
import java.util.Vector;

public class LotteryLogic {

    /**
     * Function: 公式为m!/(n!(m-n)!), 各行组合数相乘.<br>
     * 从m个数中取出n个进行组合.<br>
     * @param param 一个二维数组 数组长度代表需要进行多少次组合 每行代表不同次组合 第1列代表总共有多少个可选号码（m）
     *        第2列代表每次从其中选出多少个号码来组合（n）
     * @return
     */
    public int countZhushu(int[][] param) {
        if (param == null) {
            return 0;
        }
        int lenLevel1 = param.length;
        // Starts at 1, so an empty array yields 1, while null yields 0.
        int sum = 1;
        for (int i = 0; i < lenLevel1; i++) {
            sum *= CommonLogic.combination(param[i][0], param[i][1]);
        }
        return sum;

    }

    /**
     * Function: 获取按照规定分隔符显示的号码内容.<br>
     * @param selectBall
     * @param splitFlag
     * @return
     */
    public String getDisplayContent(Vector<String> selectBall, String splitFlag) {
        StringBuffer content = new StringBuffer();
        // toArray gives a new array, so sorting leaves the caller's Vector order unchanged.
        Object selectBallArray[] = selectBall.toArray();
        // Elements sort as strings, so zero-padded values such as 02 and 10 come out in numeric
        // order, but unpadded ones such as 2 and 10 do not.
        Arrays.sort(selectBallArray);
        int len = selectBallArray.length;
        // An empty selection returns an empty string.
        if (len > 0) {
            for (int i = 0; i < len - 1; i++) {
                content.append(selectBallArray[i] + splitFlag);
            }
            content.append(selectBallArray[len - 1]);
        }
        return content.toString();
    }

    /**
     * Function: 机选提交内容.<br>
     * @param iRandomCon
     * @param iSplitFlag
     * @param iLotteryType
     * @return
     */
    public String getRandomContent(Vector<String> iRandomCon, String iSplitFlag, String iLotteryType) {
        StringBuffer content = new StringBuffer();
        int size = iRandomCon.size();
        for (int i = 0; i < size; i++) {
            String con = iRandomCon.elementAt(i);
            if (iLotteryType.equalsIgnoreCase(CommonConfig.PL3) || iLotteryType.equalsIgnoreCase(CommonConfig.FC3D)) {
                con = getFCPL3RandomContent(con);
            }
            content.append(con);
            if (i < size - 1) {
                content.append(iSplitFlag);
            }
        }
        return content.toString();
    }

    /**
     * Function:获取排列3，福彩机选内容.<br>
     * @param iCon
     * @return
     */
    private String getFCPL3RandomContent(String iCon) {
        // Splits on commas or |, so 1,2,3 becomes 1|2|3.
        String[] ballValues = iCon.split("[,,|]");
        int len = ballValues.length;
        StringBuffer conSB = new StringBuffer();
        for (int j = 0; j < len - 1; j++) {
            conSB.append(ballValues[j]);
            conSB.append("|");
        }
        // A string made only of separators splits to an empty array, which this check skips.
        if (len >= 1) {
            conSB.append(ballValues[len - 1]);
        }
        return conSB.toString();
    }
}
