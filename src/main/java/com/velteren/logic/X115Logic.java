/*
 * Counts bets and builds display and bet strings for the 11-choose-5 (x115), K3 dice and SSC play
 * types, and generates one random quick-pick bet. Count methods turn the number of selected balls
 * into a number of combinations through CommonLogic.combination. Content methods sort the
 * selections and join them with ",", "|", "#" or "code%...;" separators. getGpcJxOne picks a
 * random row from one of the three play-type tables, builds random selections for it and runs them
 * through the K3 methods here, SscLogic, or getDisplayContent. It branches on the row index, so
 * the order of rows in each table must stay in step with it.
 */
package com.velteren.logic;

import com.velteren.commontool.CommonConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

public class X115Logic extends LotteryLogic {
	/**
	 * Each row is {play-type code, label}. getGpcJxOne treats rows 1, 2 and 3 as three, two and
	 * one digits, and row 4 as big/small/odd/even.
	 */
	public String[][] SSC_PLAYTYPES = {
			{ CommonConfig.SSC_PLAY_ZX5, "五星" },
			{ CommonConfig.SSC_PLAY_ZX3, "三星" },
			{ CommonConfig.SSC_PLAY_ZX2, "二星" },
			{ CommonConfig.SSC_PLAY_ZX1, "一星" },
			{ CommonConfig.SSC_PLAY_ZXDXDS, "大小单双" } };

	/**
	 * getGpcJxOne maps row 0 to a sum, 1 to a pair plus a single, 2 to a pair, 3 and 6 to two or
	 * three distinct faces, 4 to a triple, and 5 and 7 to the pooled bets.
	 */
	public String[][] K3_PLAYTYPES = {
			{ CommonConfig.K3_PLAY_HZ, "和值" },
			{ CommonConfig.K3_PLAY_ED, "二同号单选" },
			{ CommonConfig.K3_PLAY_EF, "二同号复选" },
			{ CommonConfig.K3_PLAY_EBD, "二不同" },
			{ CommonConfig.K3_PLAY_SD, "三同号单选" },
			{ CommonConfig.K3_PLAY_ST, "三同号通选" },
			{ CommonConfig.K3_PLAY_SBD, "三不同" },
			{ CommonConfig.K3_PLAY_SLT, "三连号通选" } };

	/**
	 * getGpcJxOne maps rows 0 to 7 to 3, 5, 6, 8, 1, 2, 3 and 7 balls, so the R7 row must stay
	 * last.
	 */
	public String[][] X115_PLAYTYPES = {
			{ CommonConfig.GDX115_PLAY_BZ_R3, "任三" },
			{ CommonConfig.GDX115_PLAY_BZ_R5, "任五" },
			{ CommonConfig.GDX115_PLAY_BZ_R6, "任六" },
			{ CommonConfig.GDX115_PLAY_BZ_R8, "任八" },
			{ CommonConfig.GDX115_PLAY_BZ_Q1, "前一" },
			{ CommonConfig.GDX115_PLAY_BZ_Q2Z, "前二组" },
			{ CommonConfig.GDX115_PLAY_BZ_Q3Z, "前三组" },
			{ CommonConfig.GDX115_PLAY_BZ_R7, "任七" }
	};

	/**
	 * x115普通玩法的投注注数。
	 * 
	 * @param ballNum
	 * @param type
	 * @return
	 */
	public int getX115NormalZhushu(int ballNum, String type) {
		// Each branch is C(ballNum, k), where k is the number of balls one bet needs; R5 with 7
		// balls gives C(7,5)=21. An unmatched type returns 0, and a null type throws
		// NullPointerException.
		int result = 0;
		if (type.equals(CommonConfig.X115_PLAY_BZ_R3)
				|| type.equals(CommonConfig.GDX115_PLAY_BZ_R3)) {
			result = CommonLogic.combination(ballNum, 3);
		} else if (type.equals(CommonConfig.X115_PLAY_BZ_R5)
				|| type.equals(CommonConfig.GDX115_PLAY_BZ_R5)) {
			result = CommonLogic.combination(ballNum, 5);
		} else if (type.equals(CommonConfig.X115_PLAY_BZ_R8)) {
			result = CommonLogic.combination(ballNum, 8);
		} else if (type.equals(CommonConfig.GDX115_PLAY_BZ_R6)) {
			result = CommonLogic.combination(ballNum, 6);
		} else if (type.equals(CommonConfig.GDX115_PLAY_BZ_R7)) {
			result = CommonLogic.combination(ballNum, 7);
		} else if (type.equals(CommonConfig.GDX115_PLAY_BZ_Q1)) {
			result = CommonLogic.combination(ballNum, 1);
		} else if (type.equals(CommonConfig.GDX115_PLAY_BZ_Q2Z)) {
			result = CommonLogic.combination(ballNum, 2);
		} else if (type.equals(CommonConfig.GDX115_PLAY_BZ_Q3Z)) {
			result = CommonLogic.combination(ballNum, 3);
		}
		return result;
	}

	/**
	 * 直选玩法返回注数(不包括任选玩法)。
	 * 
	 * @param type
	 * @param sizes
	 * @return
	 */
	public int getX115ZhiXZhushu(String type, int[] sizes) {
		// Each row pairs one position's selected-ball count with 1 for countZhushu. sizes needs 2
		// entries for Q2 and 3 for Q3. Any other type passes nums as null.
		int[][] nums = null;
		if (type.equals(CommonConfig.X115_PLAY_ZHIX_Q2)) {
			nums = new int[][] { { sizes[0], 1 }, { sizes[1], 1 } };
		} else if (type.equals(CommonConfig.X115_PLAY_ZHIX_Q3)) {
			nums = new int[][] { { sizes[0], 1 }, { sizes[1], 1 },
					{ sizes[2], 1 } };
		}
		return countZhushu(nums);
	}

	/**
	 * 得到x115直选的投注串。
	 * 
	 * @param type
	 * @param firstWei
	 * @return
	 */
	public String getX115ZhiXContent(String type, Vector<String>... firstWei) {
		// Each position is rendered by getDisplayContent with "," and positions are separated by
		// "|". firstWei must hold 2 or 3 vectors to match the type. An unmatched type yields "".
		StringBuffer content = new StringBuffer();
		if (type.equals(CommonConfig.X115_PLAY_ZHIX_Q2)) {
			content.append(getDisplayContent(firstWei[0], ","));
			content.append("|");
			content.append(getDisplayContent(firstWei[1], ","));
		} else if (type.equals(CommonConfig.X115_PLAY_ZHIX_Q3)) {
			content.append(getDisplayContent(firstWei[0], ","));
			content.append("|");
			content.append(getDisplayContent(firstWei[1], ","));
			content.append("|");
			content.append(getDisplayContent(firstWei[2], ","));
		}
		return content.toString();
	}

	/**
	 * 得到x115的胆拖投注注数。
	 * 
	 * @param danNum
	 * @param tuoNum
	 * @param type
	 * @return
	 */
	public int getX115DTZhushu(int danNum, int tuoNum, String type) {
		// Dan balls sit in every bet, so only k - danNum balls are chosen from the tuo balls; R5
		// with 2 dan and 5 tuo gives C(5,3)=10. An unmatched type returns 0.
		int zhushu = 0;
		if (type.equals(CommonConfig.X115_PLAY_DT_R3)) {
			zhushu = CommonLogic.combination(tuoNum, 3 - danNum);
		} else if (type.equals(CommonConfig.X115_PLAY_DT_R5)) {
			zhushu = CommonLogic.combination(tuoNum, 5 - danNum);
		} else if (type.equals(CommonConfig.X115_PLAY_DT_R6)) {
			zhushu = CommonLogic.combination(tuoNum, 6 - danNum);
		} else if (type.equals(CommonConfig.X115_PLAY_DT_R7)) {
			zhushu = CommonLogic.combination(tuoNum, 7 - danNum);
		} else if (type.equals(CommonConfig.X115_PLAY_DT_R8)) {
			zhushu = CommonLogic.combination(tuoNum, 8 - danNum);
		}
		return zhushu;
	}

	/**
	 * 获得七乐彩的胆拖投注串
	 * 
	 * @param danMa
	 * @param tuoMa
	 * @return
	 */
	public String getQlcDTContent(Vector<String> danMa, Vector<String> tuoMa) {
		// Dan balls come first, then "#", then the tuo balls.
		StringBuffer content = new StringBuffer();
		content.append(getDisplayContent(danMa, ","));
		content.append("#");
		content.append(getDisplayContent(tuoMa, ","));
		return content.toString();
	}

	/**
	 * 获得k3的投注所占注数。
	 * 
	 * @param ballNum
	 * @param type
	 * @return
	 */
	public int getK3NormalZhushu(int ballNum, String type) {
		int result = 0;
		if (type.equals(CommonConfig.K3_PLAY_HZ)
				|| type.equals(CommonConfig.K3_PLAY_SD)
				|| type.equals(CommonConfig.K3_PLAY_EF)) {
			// For these types each selected item is its own bet, so the count equals the number
			// selected.
			result = ballNum;
		} else if (type.equals(CommonConfig.K3_PLAY_SBD)) {
			// C(n,3) needs at least 3 faces; 4 faces give 4 bets. Fewer faces leave 0.
			if (ballNum >= 3) {
				result = CommonLogic.combination(ballNum, 3);
			}
		} else if (type.equals(CommonConfig.K3_PLAY_EBD)) {
			// Two distinct faces per bet, so 4 faces give C(4,2)=6.
			if (ballNum >= 2) {
				result = CommonLogic.combination(ballNum, 2);
			}
		} else if (type.equals(CommonConfig.K3_PLAY_ST)
				|| type.equals(CommonConfig.K3_PLAY_SLT)) {
			// A pooled bet counts once as soon as anything is selected, whatever the count.
			if (ballNum > 0) {
				result = 1;
			}
		}
		return result;
	}

	/**
	 * 获得k3普通玩法的展示串。
	 * 
	 * @param selectBall
	 * @param playType
	 * @param splitFlag
	 * @return
	 */
	public String getK3DisplayCon(Vector<String> selectBall, String playType,
			String splitFlag) {
		StringBuffer content = new StringBuffer();
		if (CommonConfig.K3_PLAY_HZ.equals(playType)) {
			// Sums are sorted as numbers, so "10" comes after "9" instead of before it as in
			// string order.
			int[] selectBallArray = toInts(selectBall);
			Arrays.sort(selectBallArray);
			int len = selectBallArray.length;
			if (len > 0) {
				for (int i = 0; i < len - 1; i++) {
					content.append(selectBallArray[i] + splitFlag);
				}
				content.append(selectBallArray[len - 1]);
			}
		} else if (CommonConfig.K3_PLAY_EF.equals(playType)) {
			// Each face is written twice and followed by "*"; ["2","5"] with " " gives "22* 55*".
			Object[] selectBallArray = selectBall.toArray();
			Arrays.sort(selectBallArray);
			int len = selectBallArray.length;
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					content.append(selectBallArray[i]).append(
							selectBallArray[i]);
					content.append("*");
					if (i != len - 1) {
						content.append(splitFlag);
					}
				}
			}
		} else {
			// Other types are sorted as strings and joined with splitFlag, with no trailing
			// separator. An empty selection gives "".
			Object[] selectBallArray = selectBall.toArray();
			Arrays.sort(selectBallArray);
			int len = selectBallArray.length;
			if (len > 0) {
				for (int i = 0; i < len - 1; i++) {
					content.append(selectBallArray[i] + splitFlag);
				}
				content.append(selectBallArray[len - 1]);
			}
		}
		return content.toString();
	}

	/**
	 * 获得k3普通玩法的投注串。
	 * 
	 * @param selectBall
	 * @param playType
	 * @return
	 */
	public String getK3Content(Vector<String> selectBall, String playType) {
		StringBuffer content = new StringBuffer();
		if (CommonConfig.K3_PLAY_HZ.equals(playType)) {
			int[] selectBallArray = toInts(selectBall);
			Arrays.sort(selectBallArray);
			int len = selectBallArray.length;
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					// One entry per sum; sums 4 and 10 give "code%4;code%10;".
					content.append(playType + "%" + selectBallArray[i] + ";");
				}
			}
		} else if (CommonConfig.K3_PLAY_ST.equals(playType)
				|| CommonConfig.K3_PLAY_SLT.equals(playType)) {
			// Pooled types carry no numbers, so a non-empty selection yields the single entry
			// "code%;".
			if (selectBall.size() > 0) {
				content.append(playType + "%" + ";");
			}
		} else {
			Object[] selectBallArray = selectBall.toArray();
			Arrays.sort(selectBallArray);
			int len = selectBallArray.length;
			if (len > 0) {
				if (CommonConfig.K3_PLAY_SD.equals(playType)
						|| CommonConfig.K3_PLAY_EF.equals(playType)) {
					// One entry per selected item for these types.
					for (int i = 0; i < len; i++) {
						content.append(playType + "%" + selectBallArray[i]
								+ ";");
					}
				} else {
					content.append(playType + "%");
					for (int i = 0; i < len; i++) {
						content.append(selectBallArray[i] + ",");
					}
					// Removes the trailing comma so the remaining types form one entry, such as
					// "code%1,3,5;".
					content.deleteCharAt(content.length() - 1);
					content.append(";");
				}
			}
		}
		return content.toString();
	}

	// 获得k3（二不同胆拖、三不同胆拖和二同号单选）的投注串，其余玩法按普通玩法处理。
	public String getK3Content(Vector<String> selectBall,
			Vector<String> selectBall2, String playType) {
		// The dan/tuo and pair-plus-single types need both vectors non-empty, otherwise they
		// return "". selectBall2 must be non-null for these types. All other types delegate to the
		// two-argument form, and selectBall2 is ignored and may be null.
		String k3Content = "";
		if (CommonConfig.K3_PLAY_EBD_DT.equalsIgnoreCase(playType)
				|| CommonConfig.K3_PLAY_SBD_DT.equalsIgnoreCase(playType)
				|| CommonConfig.K3_PLAY_ED.equalsIgnoreCase(playType)) {
			StringBuffer content = new StringBuffer();
			int[] selectBallArray = toInts(selectBall);
			Arrays.sort(selectBallArray);
			int[] selectBallArray2 = toInts(selectBall2);
			Arrays.sort(selectBallArray2);
			int len = selectBallArray.length;
			int len2 = selectBallArray2.length;
			if (len > 0 && len2 > 0) {
				if (CommonConfig.K3_PLAY_EBD_DT.equalsIgnoreCase(playType)
						|| CommonConfig.K3_PLAY_SBD_DT
								.equalsIgnoreCase(playType)) {
					// Produces "code%dan,...#tuo,...;" from the two numerically sorted lists.
					content.append(playType + "%");
					for (int i = 0; i < len; i++) {
						content.append(selectBallArray[i] + ",");
					}
					content.deleteCharAt(content.length() - 1);
					content.append("#");
					for (int j = 0; j < len2; j++) {
						content.append(selectBallArray2[j] + ",");
					}
					content.deleteCharAt(content.length() - 1);
					content.append(";");
				} else {
					// Cross-joins each pair face with each single face; {2} and {5,6} give
					// "code%2,2,5;code%2,2,6;".
					for (int i = 0; i < len; i++) {
						for (int j = 0; j < len2; j++) {
							content.append(playType + "%" + selectBallArray[i]
									+ ",");
							content.append(selectBallArray[i] + ","
									+ selectBallArray2[j] + ";");
						}
					}
				}
			}
			k3Content = content.toString();
		} else {
			k3Content = getK3Content(selectBall, playType);
		}
		return k3Content;
	}

	/**
	 * Sorts numerically and writes each face twice with no "*"; {3,1} with " " gives "11 33".
	 */
	public String getK3EdDisplayCon(Vector<String> selectBall, String splitFlag) {
		StringBuffer content = new StringBuffer();
		int[] selectBallArray = toInts(selectBall);
		Arrays.sort(selectBallArray);
		int len = selectBallArray.length;
		if (len > 0) {
			for (int i = 0; i < len - 1; i++) {
				content.append(selectBallArray[i] + "" + selectBallArray[i]
						+ splitFlag);
			}
			content.append(selectBallArray[len - 1] + ""
					+ selectBallArray[len - 1]);
		}
		return content.toString();
	}

	// 将Vector<String>转化为int[]
	public int[] toInts(Vector<String> selectBall) {
		// Every entry must be a decimal integer string, otherwise parseInt throws
		// NumberFormatException.
		int[] results = new int[selectBall.size()];
		for (int i = 0; i < results.length; i++) {
			results[i] = Integer.parseInt(selectBall.get(i));
		}
		return results;
	}

	/**
	 * 获得高频彩随机机选一注
	 * 
	 * @param lotteryId
	 * @return
	 */
	public ArrayList<String> getGpcJxOne(String lotteryId) {
		String space = " ";
		ArrayList<String> inputValues = new ArrayList<String>();
		String[][] playTypes = null;
		// For any other lotteryId playTypes stays null, and the length access below throws
		// NullPointerException.
		if (CommonConfig.K3.equals(lotteryId)
				|| CommonConfig.JSK3.equals(lotteryId)) {
			playTypes = K3_PLAYTYPES;
		} else if (CommonConfig.SSC.equals(lotteryId)) {
			playTypes = SSC_PLAYTYPES;
		} else if (CommonConfig.X115.equals(lotteryId)
				|| CommonConfig.AHX115.equals(lotteryId)
				|| CommonConfig.GDX115.equals(lotteryId)
				|| CommonConfig.YUX115.equals(lotteryId)
				|| CommonConfig.QYCX115.equals(lotteryId)) {
			playTypes = X115_PLAYTYPES;
		}
		RandomNumberGen ranGen = new RandomNumberGen();
		int index = ranGen.getRandomInt(0, playTypes.length - 1);
		// The first two entries are always the chosen row's code and label. The display and bet
		// strings follow for K3 and x115.
		inputValues.add(playTypes[index][0]);
		inputValues.add(playTypes[index][1]);
		if (CommonConfig.K3.equals(lotteryId)
				|| CommonConfig.JSK3.equals(lotteryId)) {
			Vector<String> selectBall = new Vector<String>();
			Vector<String> selectBall2 = null;
			// The values drawn here feed every branch except the sum and the pooled bets.
			String[] sels = ranGen.randomNumInInterval(1, 6, 3, false, "0");
			if (index == 0) {
				// Three dice sum to between 3 and 18.
				int hezhi = ranGen.getRandomInt(3, 18);
				selectBall.add(hezhi + "");
			} else if (index == 1) {
				// The pair face and the single face go into separate vectors so that the
				// three-argument getK3Content cross-joins them.
				selectBall2 = new Vector<String>();
				selectBall.add(sels[0]);
				selectBall2.add(sels[1]);
			} else if (index == 2) {
				selectBall.add(sels[0]);
			} else if (index == 5 || index == 7) {
				// Only the label is stored, which keeps selectBall non-empty so the pooled
				// "code%;" entry is produced.
				selectBall.add(index == 5 ? "三同号通选" : "三连号通选");
			} else if (index == 6) {
				for (int i = 0; i < 3; i++) {
					selectBall.add(sels[i]);
				}
			} else if (index == 3) {
				for (int i = 0; i < 2; i++) {
					selectBall.add(sels[i]);
				}
			} else if (index == 4) {
				// A single "a,a,a" entry, so the triple branch emits "code%a,a,a;".
				selectBall.add(sels[0] + "," + sels[0] + "," + sels[0]);
			}
			if (index == 1) {
				// The pair display is followed by " | " and then the single face.
				inputValues.add(getK3EdDisplayCon(selectBall, space) + " | "
						+ getK3DisplayCon(selectBall2, playTypes[index][0],
								space));
			} else if (index != 5 && index != 7) {
				inputValues.add(getK3DisplayCon(selectBall, playTypes[index][0],
						space));
			} else {
				inputValues.add(index == 5 ? "三同号通选" : "三连号通选");
			}
			String content = getK3Content(selectBall, selectBall2,
					playTypes[index][0]);
			inputValues.add(content);
		} else if (CommonConfig.SSC.equals(lotteryId)) {
			SscLogic sscLogic = new SscLogic();
			// Every position starts with an "" entry. Only the first size positions receive a
			// digit: 5, 3, 2 or 1 for rows 0 to 3.
			if (index != 4) {
				ArrayList<Vector<String>> dataList = new ArrayList<Vector<String>>();
				String[] sels = ranGen.randomNumInInterval(0, 9, 5, true, "0");
				for (int i = 0; i < 5; i++) {
					Vector<String> list = new Vector<String>();
					list.add("");
					dataList.add(list);
				}
				int size = 5;
				if (index == 1) {
					size = 3;
				} else if (index == 2) {
					size = 2;
				} else if (index == 3) {
					size = 1;
				}
				for (int i = 0; i < size; i++) {
					Vector<String> list = dataList.get(i);
					list.add(sels[i]);
				}
				inputValues.addAll(sscLogic.getXingConent(dataList,
						playTypes[index][0]));
			} else {
				// Two draws index the big/small/odd/even labels. The display uses the labels, and
				// the bet string uses the raw indices after the vectors are cleared and refilled.
				String[] sels = ranGen.randomNumInInterval(0, 3, 2, true, "0");
				String[] dxds = new String[] { "大", "小", "单", "双" };
				Vector<String> shiW = new Vector<String>();
				Vector<String> geW = new Vector<String>();
				shiW.add(dxds[Integer.parseInt(sels[0])]);
				geW.add(dxds[Integer.parseInt(sels[1])]);
				inputValues.add(getDisplayContent(shiW, space) + " | "
						+ getDisplayContent(geW, space));
				shiW.clear();
				geW.clear();
				shiW.add(sels[0]);
				geW.add(sels[1]);
				inputValues.add(sscLogic.getDxdsContent(shiW, geW));
			}
		} else if (CommonConfig.X115.equals(lotteryId)
				|| CommonConfig.AHX115.equals(lotteryId)
				|| CommonConfig.GDX115.equals(lotteryId)
				|| CommonConfig.YUX115.equals(lotteryId)
				|| CommonConfig.QYCX115.equals(lotteryId)) {
			Vector<String> dataList = new Vector<String>();
			// Eight values are drawn, which covers the largest size (R8). Each play then takes the
			// first size of them.
			String[] sels = ranGen.randomNumInInterval(1, 11, 8, false, "00");
			int size = 1;
			String playTypeValue = null;
			if (index == 0) {
				size = 3;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_R3;
			} else if (index == 1) {
				size = 5;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_R5;
			} else if (index == 2) {
				size = 6;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_R6;
			} else if (index == 3) {
				size = 8;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_R8;
			} else if (index == 4) {
				size = 1;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_Q1;
			} else if (index == 5) {
				size = 2;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_Q2Z;
			} else if (index == 6) {
				size = 3;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_Q3Z;
			} else if (index == 7) {
				size = 7;
				playTypeValue = CommonConfig.GDX115_PLAY_BZ_R7;
			}
			for (int i = 0; i < size; i++) {
				dataList.add(sels[i]);
			}
			inputValues.add(getDisplayContent(dataList, " "));
			// Builds one bet entry, for example "code%a,b,c;" for R3.
			inputValues.add(playTypeValue + "%"
					+ getDisplayContent(dataList, ",") + ";");
		}
		return inputValues;
	}
}
