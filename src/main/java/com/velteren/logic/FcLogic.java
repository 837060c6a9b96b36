/*
 * Counts bets and builds submission strings for three- and five-position digit games; straight
 * bets multiply per-position counts through countZhushu, and the group modes call combination
 * directly.
 */
package com.velteren.logic;

import java.util.Vector;

public class FcLogic extends LotteryLogic{
	public int FC_MIN = 1;
	public int FC_Z3MIN =2;
	public int FC_Z6MIN =3;
	
	public int getNormalZhushu(int geWeiNum,int shiWeiNum,int baiWeiNum){
		// Each row picks 1 of its count, so the result is the plain product: 2, 3 and 1 digits
		// give 6, and any empty position gives 0.
		int [][]nums={{geWeiNum,FC_MIN},{shiWeiNum,FC_MIN},{baiWeiNum,FC_MIN}};
		return countZhushu(nums);
	}
	public int getPl5NormalZhushu(int geWeiNum,int shiWeiNum,int baiWeiNum,int qianWeiNum,int wanWeiNum){
		int [][]nums={{geWeiNum,FC_MIN},{shiWeiNum,FC_MIN},{baiWeiNum,FC_MIN},{qianWeiNum,FC_MIN},{wanWeiNum,FC_MIN}};
		return countZhushu(nums);
	}
	/**
	 * Function: 获取组三注数.<br>
	 * @param selectNum 组三选择号码个数
	 * @return
	 */
	public int getFC3Zhushu(int selectNum){
		// Each pair of chosen digits counts twice, so 3 digits give C(3,2)*2=6.
		int result=CommonLogic.combination(selectNum, FC_Z3MIN)*2;
		return result;
	}
	/**
	 * Function: 获取组六注数.<br>
	 * @param selectNum 组六选择号码个数
	 * @return
	 */
	public int getFC6Zhushu(int selectNum){
		// For example, 4 digits give C(4,3)=4 bets.
		int result= CommonLogic.combination(selectNum, FC_Z6MIN);
		return result;
	}
	
	/**
	 * Function:福彩提交内容.<br>
	 * @param geWei 个位卡片数据
	 * @param shiWei 十位卡片数据
	 * @param baiWei 百位卡片数据
	 * @return
	 */
	public String getFCContent(Vector<String> geWei, Vector<String> shiWei,
            Vector<String> baiWei) {
        // Positions are joined with | in ones, tens, hundreds order, each one sorted and
        // comma-separated.
        StringBuffer content = new StringBuffer();
        content.append(getDisplayContent(geWei, ","));
        content.append("|");
        content.append(getDisplayContent(shiWei, ","));
        content.append("|");
        content.append(getDisplayContent(baiWei, ","));
        return content.toString();
    }
	/**
	 * Function:排列5提交内容.<br>
	 * @param geWei
	 * @param shiWei
	 * @param baiWei
	 * @param qianWei
	 * @param wanWei
	 * @return
	 */
	public String getPl5Content(Vector<String> geWei, Vector<String> shiWei,
            Vector<String> baiWei,Vector<String> qianWei,Vector<String> wanWei) {
        // Same layout extended to five positions, with the ones position first.
        StringBuffer content = new StringBuffer();
        content.append(getDisplayContent(geWei, ","));
        content.append("|");
        content.append(getDisplayContent(shiWei, ","));
        content.append("|");
        content.append(getDisplayContent(baiWei, ","));
        content.append("|");
        content.append(getDisplayContent(qianWei, ","));
        content.append("|");
        content.append(getDisplayContent(wanWei, ","));
        
        return content.toString();
    }
	
}
