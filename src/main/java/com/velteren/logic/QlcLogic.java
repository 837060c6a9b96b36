/*
 * Bet counts and submission strings for a pick-7 game with plain and dan/tuo bets, and for a
 * seven-position digit game whose straight bets multiply the per-position counts.
 */
package com.velteren.logic;

import java.util.Vector;

public class QlcLogic extends LotteryLogic {

    /**
     * Function: 七乐彩普通投注注数.<br>
     * @param ballNum 选中号码个数
     * @return
     */
    public int getQlcNormalZhushu(int ballNum) {
        // Chooses 7 of ballNum: 8 numbers give 8 bets, and fewer than 7 give 0.
        int result = CommonLogic.combination(ballNum, 7);
        return result;
    }

    /**
     * Function: 七乐彩胆拖投注注数.<br>
     * @param danNum 选中胆码个数
     * @param tuoNum 选中拖码个数
     * @return
     */
    public int getQlcDTZhushu(int danNum, int tuoNum) {
        // Dan numbers appear in every bet, so tuo numbers fill the remaining 7-danNum places; 3
        // dan and 6 tuo give C(6,4)=15.
        int result = CommonLogic.combination(tuoNum, 7 - danNum);
        return result;
    }

    public int getQxcNormalZhushu(int firstWeiNum, int secondWeiNum, int thirdWeiNum, int fourWeiNum, int fiveWeiNum,
            int sixWeiNum, int sevenWeiNum) {
        // Each position picks 1, so the count is the product of the counts; one empty position
        // makes it 0.
        int[][] nums = {{firstWeiNum, 1}, {secondWeiNum, 1}, {thirdWeiNum, 1}, {fourWeiNum, 1}, {fiveWeiNum, 1},
                {sixWeiNum, 1}, {sevenWeiNum, 1}};
        return countZhushu(nums);
    }

    /**
     * Function: 获取七星彩提交内容.<br>
     * @param firstWei
     * @param secondWei
     * @param thirdWei
     * @param fourWei
     * @param fiveWei
     * @param sixWei
     * @param sevenWei
     * @return
     */
    public String getQxcContent(Vector<String> firstWei, Vector<String> secondWei, Vector<String> thirdWei,
            Vector<String> fourWei, Vector<String> fiveWei, Vector<String> sixWei, Vector<String> sevenWei) {
        // Positions are joined with | in argument order, each one sorted and comma-separated.
        StringBuffer content = new StringBuffer();
        content.append(getDisplayContent(firstWei, ","));
        content.append("|");
        content.append(getDisplayContent(secondWei, ","));
        content.append("|");
        content.append(getDisplayContent(thirdWei, ","));
        content.append("|");
        content.append(getDisplayContent(fourWei, ","));
        content.append("|");
        content.append(getDisplayContent(fiveWei, ","));
        content.append("|");
        content.append(getDisplayContent(sixWei, ","));
        content.append("|");
        content.append(getDisplayContent(sevenWei, ","));
        return content.toString();
    }

    public String getQlcDTContent(Vector<String> danMa, Vector<String> tuoMa) {
        // Output has the form dan#tuo, each side sorted and comma-separated.
        StringBuffer content = new StringBuffer();
        content.append(getDisplayContent(danMa, ","));
        content.append("#");
        content.append(getDisplayContent(tuoMa, ","));
        return content.toString();
    }
}
