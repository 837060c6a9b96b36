/*
 * Derives bet counts and submission strings for a two-part selection: the first part chooses 5
 * numbers, the second chooses 2, and in dan/tuo bets each choice shrinks by the dan count.
 */
package com.velteren.logic;

import java.util.Vector;

public class DltLogic extends LotteryLogic{
	/**
	 * 大乐透默认最小号码个数，无多余码投注
	 */
	public int DLT_Normal_MINFIRST=5;
	public int DLT_Normal_MINSECOND=2;
	
	/**
	 * Function: 获取大乐透普通投注注数.<br>
	 * @param firstNum  
	 * @param secondNum 
	 * @return
	 */
	public int getNormalZhushu(int firstNum,int secondNum){
		// Six first-part and three second-part numbers give C(6,5)*C(3,2)=6*3=18.
		int firstResult=CommonLogic.combination(firstNum,DLT_Normal_MINFIRST);
		int secondResult=CommonLogic.combination(secondNum,DLT_Normal_MINSECOND);
		
		return firstResult*secondResult;
	}
	
	/**
	 * Function: 获取胆拖投注注数.<br>
	 * @param tFirstNum 
	 * @param dFirstNum 
	 * @param tSecondNum 
	 * @param dSecondNum
	 * @return
	 */
	public int getDTZhushu(int tFirstNum,int dFirstNum,int tSecondNum,int dSecondNum){
		// Dan numbers take part of each group's slots, so only the rest come from tuo; 2 dan with
		// 5 tuo gives C(5,3)=10. More dan than slots makes n negative, and combination returns 0.
		int firstResult=CommonLogic.combination(tFirstNum, DLT_Normal_MINFIRST-dFirstNum);
		int secondResult=CommonLogic.combination(tSecondNum, DLT_Normal_MINSECOND-dSecondNum);
		return firstResult*secondResult;
	}
	
	/**
	 * Function:获取提交内容,胆码之间以逗号分隔，拖码之间以逗号分隔,胆码与拖码区分以#分隔,前区后区分隔以|分割.<br>
	 * @param dFirst
	 * @param tFirst
	 * @param dSecond
	 * @param tSecond
	 * @return
	 */
	public String getDTContent(Vector<String> dFirst,Vector<String> tFirst,Vector<String> dSecond,Vector<String> tSecond){
		StringBuffer content=new StringBuffer();
		content.append(getDisplayContent(dFirst, ","));
		content.append("#");
		content.append(getDisplayContent(tFirst, ","));
		content.append("|");
		content.append(getDisplayContent(dSecond, ","));
		content.append("#");
		content.append(getDisplayContent(tSecond, ","));
		return content.toString();
	}
}
