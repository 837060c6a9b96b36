/*
 * Generates random lottery selections as strings. genRandomNumber picks a per-game recipe and
 * keeps only results it has not produced yet. getCombination and getCombination_QXC build draws
 * from randomNumInInterval, which formats each value with DecimalFormat. getRandomInt returns a
 * single bounded integer, and it and randomNumInInterval each create a new Random per call.
 */
package com.velteren.logic;

import com.velteren.commontool.CommonConfig;
import com.velteren.commontool.CommonTool;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Random;
import java.util.Vector;

/**
 * 随机产生指定范围内的各种类型的随机数
 */
public class RandomNumberGen {

	/**
	 * 
	 * @Title: genRandomNumber
	 * @Description: 随机产生数字
	 * @return Vector<String>
	 */
	public Vector<String> genRandomNumber(String lottery,int min , int max, int n,int num,String fm){

		String[] nums = null;
		String str = "";
		Vector<String> arrangList = new Vector<String>();
		
		// x advances only when the string is new, so num must not exceed the number of distinct
		// outcomes a branch can produce, or the loop keeps retrying.
		for(int x = 0; x < num ;) {
			if(CommonConfig.SSQ.equals(lottery)){
				//选择双色球时  生成个性 选择号码串
				nums = getCombination(1, 33, 6,1,"00" )[0].split(",");
				//后区产生一个数
				String []nums2 = getCombination(1, 16, 1,1,"00" )[0].split(",");
				//对生成的数字进行排序，并且 前区与后区 数字中间用 | 隔开
				Arrays.sort(nums);
				// The 00 pattern pads numbers to two digits, so sorting the strings orders them
				// numerically; the draw is 6 distinct numbers from 1-33 plus 1 from 1-16.
				str = MathUtil.combinArrayStr(nums) +"|"+MathUtil.combinArrayStr(nums2);
			}else
			if(CommonConfig.DLT.equals(lottery)){
				//选择大乐透时  生成个性 选择号码串
				nums = getCombination(1, 35, 5,1,"00" )[0].split(",");
				//后区产生两个数
				String []nums2 = getCombination(1, 12, 2,1,"00" )[0].split(",");
				//对生成的数字 前 后区 进行排序
				Arrays.sort(nums);
				Arrays.sort(nums2);
				// Draws 5 distinct numbers from 1-35 and 2 from 1-12, with each group sorted.
				str = MathUtil.combinArrayStr(nums) +"|"+MathUtil.combinArrayStr(nums2);
			}else
			if (CommonConfig.QXC.equals(lottery)){
				// Seven digits 0-9 with repeats allowed, kept in draw order so position i holds
				// the i-th digit drawn.
				nums = getCombination_QXC(0, 9, 7,1,"0" )[0].split(",");
				str = MathUtil.combinArrayStr(nums);
			}else 
			if(CommonConfig.FC3D.equals(lottery) ||
					CommonConfig.PL3.equals(lottery) ) {
				//随机生成3个数
				nums = randomNumInInterval(0, 9, 3,true,"0");
				// Three digits 0-9, repeats allowed, left unsorted.
				str = MathUtil.combinArrayStr(nums);
			}else if(CommonConfig.PL5.equals(lottery)){
				//随机生成5个数
				nums = randomNumInInterval(0, 9, 5,true,"0");
				str = MathUtil.combinArrayStr(nums);
			}else if(CommonConfig.QLC.equals(lottery)){
				//随机生成7个数
				nums = getCombination(1, 30, 7,1,"00" )[0].split(",");
				Arrays.sort(nums);
				str = MathUtil.combinArrayStr(nums);
			} else {
				//单区生成数字
				nums = getCombination(min, max, n,1,fm )[0].split(",");
				// The generic branch uses the caller's min, max, n and pattern; it sorts only when
				// CommonTool.isNotNull(lottery) is false.
				if(!CommonTool.isNotNull(lottery)){
					Arrays.sort(nums);
				}
				str = MathUtil.combinArrayStr(nums);
			}
			boolean flag = false;
			for(int i = 0;i < arrangList.size();i++) {
				// Duplicates are found by a case-insensitive comparison against every kept string.
				if(str.equalsIgnoreCase(arrangList.get(i))){
					flag = true;
					break;
				}
			}
			if(!flag) {
				arrangList.add(str);
				x++;
			}
		}
		return arrangList;
	}
	/**
	 * 
	 * @Title: randomNumInInterval
	 * @Description: 生成指定范围内的数字
	 * @param min
	 * @param max
	 * @param num
	 * @param repeatable
	 * @param pattern
	 * @return String[]
	 */
	public String[] randomNumInInterval (int min,int max,int num,boolean repeatable ,String pattern){
		String[] result = new String[0];
		// A pattern containing a space, a negative max or a negative num returns an empty array.
		if( max < 0 || num < 0 || pattern.contains(" ")){
			return result;
		}
		int range = max - min + 1;
		result = new String[num];
		DecimalFormat format = new DecimalFormat(pattern);
		Random random = new Random();
		int index = 0;
		while(index < num){
			int tempI = random.nextInt(range) + min;
			String temp = format.format(tempI);
			// Without repeats, a formatted value that was already drawn is drawn again, so num
			// must not exceed max-min+1; with the pattern 00, 7 becomes 07.
			if (!repeatable && MathUtil.arrayContainStr(result, temp)) continue;
			result[index++] = temp;
		}  
		return result;
	}
	/**
	 * Description: 获取随机区间之内的随机数.
	 * @param min
	 *            最小边界值.
	 * @param max
	 *            最大边界值.
	 * @param n
	 *            用于组合的个数.
	 * @param num
	 *            用于组合的序列数.
	 * @param pattern
	 *            数字的格式化模式.
	 * @return String[] 一维数组.
	 * 
	 */
	public String[] getCombination(int min, int max, int n, int num, String pattern) {
		String[] reslut = null;
		if (min < 0 || max < 0 || min > max){
			reslut = new String[0];
			return reslut;
		}
		if (n < 1) {
			reslut = new String[0];
			return reslut;
		}
		if (num < 1) num = 1;
		reslut = new String[num];
		String[] sortedReslut = new String[num];
		int i = 0;
		while (i < num) {
			String[] temp = randomNumInInterval(min, max,n,false,pattern);
			String[] beforOrder = new String[temp.length];
			// The copy is taken before sorting because Arrays.sort works in place and the result
			// keeps draw order.
			System.arraycopy(temp, 0, beforOrder, 0, temp.length);
			Arrays.sort(temp);
			String str = MathUtil.combinArrayStr(temp);	
			// The sorted form is what gets stored and checked, so draws with the same set in a
			// different order count as duplicates.
			if(!MathUtil.arrayContainStr(sortedReslut, str)){
				sortedReslut[i] = str;
				reslut[i++] = MathUtil.combinArrayStr(beforOrder);
			}
		}
		return reslut;
	}
	/**
	 * Description: 获取七星彩随机区间之内的随机数, 数字可重复.
	 * @param min 最小边界值.
	 * @param max 最大边界值.
	 * @param n 用于组合的个数.
	 * @param num 用于组合的序列数.
	 * @param pattern 数字的格式化模式.
	 * @return String[] 一维数组.
	 */
	public String[] getCombination_QXC(int min, int max, int n, int num, String pattern) {
		String[] reslut = null;
		if (min < 0 || max < 0 || min > max){
			reslut = new String[0];
			return reslut;
		}
		if (n < 1) {
			reslut = new String[0];
			return reslut;
		}
		if (num < 1) num = 1;
		reslut = new String[num];
		for(int index = 0;index < num; ++index){
			String[] temp = randomNumInInterval(min, max,n,true,pattern);
			String[] beforOrder = new String[temp.length];
			System.arraycopy(temp, 0, beforOrder, 0, temp.length);
			Arrays.sort(temp);
			reslut[index] = MathUtil.combinArrayStr(beforOrder);
		}
		return reslut;
	}	
	/**
	 * 随机生成某一范围内的数字
	 * @param min ，最小值
	 * @param max 最大值
	 * @return
	 */
	public int getRandomInt(int min,int max){
		int i = 0;
		if(max > min && min >= 0){
            Random r = new Random();
            int tmpMax = max - min + 1;
            // The range is inclusive: min 3 and max 5 give nextInt(3)+3, one of 3, 4 or 5; a max
            // not above min, or a negative min, returns 0.
            i = r.nextInt(tmpMax) + min;
		}
		return i;
	}
	
}
