/*
 * Builds the pass-mode choices for a bet-confirmation screen. initGuoGuanList fills two
 * caller-owned maps for one play type. The first gives, for each match count, the "N串M" labels on
 * offer. The second is a label-to-value table copied from paired string-array resources.
 * getGgVector then reads those same maps, together with the screen's selection counts and play
 * type, and returns the labels to show. The constructor fills PassTypeList, which maps each label
 * to a fixed code string. initGuoGuanList must fill the maps before getGgVector is called, or its
 * lookup finds nothing and it returns an empty vector.
 */
package com.cysabex.sdk.ui.bet.jczq;

import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Keeps no per-play-type state of its own; those tables live in the maps the caller passes in, and
 * only PassTypeList and the screen reference are held here.
 */
public class BetJjcGuoGuan {
	/** 过关模式 */
	public final String GG_1_1 = "单关";
	public final String GG_2_1 = "2串1";
	public final String GG_2_3 = "2串3";
	public final String GG_3_1 = "3串1";
	public final String GG_3_3 = "3串3";
	public final String GG_3_4 = "3串4";
	public final String GG_3_7 = "3串7";
	public final String GG_4_1 = "4串1";
	public final String GG_4_4 = "4串4";
	public final String GG_4_5 = "4串5";
	public final String GG_4_6 = "4串6";
	public final String GG_4_11 = "4串11";
	public final String GG_4_15 = "4串15";
	public final String GG_5_1 = "5串1";
	public final String GG_5_5 = "5串5";
	public final String GG_5_6 = "5串6";
	public final String GG_5_10 = "5串10";
	public final String GG_5_16 = "5串16";
	public final String GG_5_20 = "5串20";
	public final String GG_5_26 = "5串26";
	public final String GG_5_31 = "5串31";
	public final String GG_6_1 = "6串1";
	public final String GG_6_6 = "6串6";
	public final String GG_6_7 = "6串7";
	public final String GG_6_15 = "6串15";
	public final String GG_6_20 = "6串20";
	public final String GG_6_22 = "6串22";
	public final String GG_6_35 = "6串35";
	public final String GG_6_42 = "6串42";
	public final String GG_6_50 = "6串50";
	public final String GG_6_57 = "6串57";
	public final String GG_6_63 = "6串63";
	public final String GG_7_1 = "7串1";
	public final String GG_7_7 = "7串7";
	public final String GG_7_8 = "7串8";
	public final String GG_7_21 = "7串21";
	public final String GG_7_35 = "7串35";
	public final String GG_7_120 = "7串120";
	public final String GG_8_1 = "8串1";
	public final String GG_8_8 = "8串8";
	public final String GG_8_9 = "8串9";
	public final String GG_8_28 = "8串28";
	public final String GG_8_56 = "8串56";
	public final String GG_8_70 = "8串70";
	public final String GG_8_247 = "8串247";
	public final String GG_9_1 = "9串1";
	public final String GG_10_1 = "10串1";
	public final String GG_11_1 = "11串1";
	public final String GG_12_1 = "12串1";
	public final String GG_13_1 = "13串1";
	public final String GG_14_1 = "14串1";
	public final String GG_15_1 = "15串1";

	/** 过关类型 */
	public HashMap<String, String> PassTypeList = new HashMap<String, String>();

	/**
	 * The bet-confirm screen supplies resources, selection counts, the mixed-play pass limit, and
	 * the playType and lotteryId fields that getGgVector reads.
	 */
	public AicaisdkBetConfirmJjcUI context;

	public BetJjcGuoGuan(AicaisdkBetConfirmJjcUI context) {
		this.context = context;
		// Runs in the constructor, so PassTypeList is complete before any caller reads it.
		this.initPassTypes();
	}

	/**
	 * 加载过关列表
	 * 
	 * @param playType
	 * @param guoGuanValues
	 * @param guoGuanArrays
	 */
	public void initGuoGuanList(String playType,
			HashMap<String, String> guoGuanValues,
			HashMap<String, String[]> guoGuanArrays) {

		// Play types that share a branch get identical tables. The maps are only added to, never
		// cleared here, so keys left by an earlier call for another play type remain unless the
		// caller clears them. Each key is a match count written as a string, and its array also
		// repeats the labels of all lower counts.
		if (CommonConfig.JCZQSPF.equals(playType)
				|| CommonConfig.JCZQNSPF.equals(playType)
				|| CommonConfig.LCDXF.equals(playType)
				|| CommonConfig.LCRFSF.equals(playType)
				|| CommonConfig.LCSF.equals(playType)) {
			guoGuanArrays.put("2", new String[] { GG_2_1 });
			guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4 });
			guoGuanArrays
					.put("4", new String[] { GG_2_1, GG_3_1, GG_3_3, GG_3_4,
							GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11 });
			guoGuanArrays.put("5", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26 });
			guoGuanArrays.put("6", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26,
					GG_6_1, GG_6_6, GG_6_7, GG_6_15, GG_6_20, GG_6_22,
					GG_6_35, GG_6_42, GG_6_50, GG_6_57 });
			guoGuanArrays.put("7", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26,
					GG_6_1, GG_6_6, GG_6_7, GG_6_15, GG_6_20, GG_6_22,
					GG_6_35, GG_6_42, GG_6_50, GG_6_57, GG_7_1, GG_7_7,
					GG_7_8, GG_7_21, GG_7_35, GG_7_120 });
			guoGuanArrays.put("8", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26,
					GG_6_1, GG_6_6, GG_6_7, GG_6_15, GG_6_20, GG_6_22,
					GG_6_35, GG_6_42, GG_6_50, GG_6_57, GG_7_1, GG_7_7,
					GG_7_8, GG_7_21, GG_7_35, GG_7_120, GG_8_1, GG_8_8,
					GG_8_9, GG_8_28, GG_8_56, GG_8_70, GG_8_247 });

			// The names and values arrays are read as parallel arrays: entry i of one pairs with
			// entry i of the other, so the values array must be at least as long as the names
			// array.
			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqSpfGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqSpfGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
			}

		} else if (CommonConfig.JCZQQC.equals(playType)) {
			// Stops at four matches, the same cap getGgVector applies to this play type, and reads
			// its own pair of name/value arrays.
			guoGuanArrays.put("2", new String[] { GG_2_1 });
			guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4 });
			guoGuanArrays
					.put("4", new String[] { GG_2_1, GG_3_1, GG_3_3, GG_3_4,
							GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11 });

			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqBfGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqBfGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
			}

		} else if (CommonConfig.JCZQHHTZ.equals(playType)) {
			// Mixed play offers only the plain N串1 modes, up to the limit the screen reports; a
			// limit other than 4, 6 or 8 leaves both maps untouched.
			int max = context.getguoguanmax();
			if (max == 4) {
				guoGuanArrays.put("2", new String[] { GG_2_1 });
				guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1 });
				guoGuanArrays.put("4", new String[] { GG_2_1, GG_3_1, GG_4_1 });
				String[] clearanceNames = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanNames4"));
				String[] clearanceValues = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanValues4"));
				int size = clearanceNames.length;
				for (int i = 0; i < size; i++) {
					guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				}
			} else if (max == 6) {
				guoGuanArrays.put("2", new String[] { GG_2_1 });
				guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1 });
				guoGuanArrays.put("4", new String[] { GG_2_1, GG_3_1, GG_4_1 });
				guoGuanArrays.put("5", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1 });
				guoGuanArrays.put("6", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1, GG_6_1 });
				String[] clearanceNames = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanNames6"));
				String[] clearanceValues = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanValues6"));
				int size = clearanceNames.length;
				for (int i = 0; i < size; i++) {
					guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				}
			} else if (max == 8) {
				guoGuanArrays.put("2", new String[] { GG_2_1 });
				guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1 });
				guoGuanArrays.put("4", new String[] { GG_2_1, GG_3_1, GG_4_1 });
				guoGuanArrays.put("5", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1 });
				guoGuanArrays.put("6", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1, GG_6_1 });
				guoGuanArrays.put("7", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1, GG_6_1, GG_7_1 });
				guoGuanArrays.put("8", new String[] { GG_2_1, GG_3_1, GG_4_1,
						GG_5_1, GG_6_1, GG_7_1, GG_8_1 });
				String[] clearanceNames = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanNames8"));
				String[] clearanceValues = context
						.getResources()
						.getStringArray(
								MResource.getId(context, "array",
										"aicaisdk_JczqHHtzGuoguanValues8"));
				int size = clearanceNames.length;
				for (int i = 0; i < size; i++) {
					guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				}
			}
		} else if (CommonConfig.DCSFP.equals(playType)) {
			// Holds the 23 labels for eight matches; it is both the value stored under key "8" and
			// the seed for keys "9" to "15".
			String[] chuan8 = new String[] { GG_1_1, GG_2_1, GG_2_3, GG_3_1,
					GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15, GG_5_1,
					GG_5_6, GG_5_16, GG_5_26, GG_5_31, GG_6_1, GG_6_7,
					GG_6_22, GG_6_42, GG_6_57, GG_6_63, GG_7_1, GG_8_1 };
			// A separate list copy, so appending the 9串1 to 15串1 labels leaves the chuan8 array
			// stored under "8" unchanged.
			ArrayList<String> tempList = new ArrayList<String>();
			int len = chuan8.length;
			for (int i = 0; i < len; i++) {
				tempList.add(chuan8[i]);
			}
			String[] chuan9_15 = new String[] { GG_9_1, GG_10_1, GG_11_1,
					GG_12_1, GG_13_1, GG_14_1, GG_15_1 };
			// Unlike the JCZQ branches, this table starts at key "1" with 单关 alone, so a single
			// selection still has a choice.
			guoGuanArrays.put("1", new String[] { GG_1_1 });
			guoGuanArrays.put("2", new String[] { GG_1_1, GG_2_1, GG_2_3 });
			guoGuanArrays.put("3", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7 });
			guoGuanArrays.put("4", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15 });
			guoGuanArrays.put("5", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15,
					GG_5_1, GG_5_6, GG_5_16, GG_5_26, GG_5_31 });
			guoGuanArrays.put("6", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15,
					GG_5_1, GG_5_6, GG_5_16, GG_5_26, GG_5_31, GG_6_1, GG_6_7,
					GG_6_22, GG_6_42, GG_6_57, GG_6_63 });
			guoGuanArrays.put("7", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15,
					GG_5_1, GG_5_6, GG_5_16, GG_5_26, GG_5_31, GG_6_1, GG_6_7,
					GG_6_22, GG_6_42, GG_6_57, GG_6_63, GG_7_1 });
			guoGuanArrays.put("8", chuan8);

			// 9串1 至 15串1：在 8 场的列表后逐个追加
			for (int i = 0; i < chuan9_15.length; i++) {
				// Sized to exactly len + 1 + i, so toArray fills this new array instead of
				// allocating another. For i = 0 it holds 24 labels under key "9"; for i = 6 it
				// holds 30 under key "15". Each key gets its own array, so later appends do not
				// alter earlier entries.
				String[] chuan9 = new String[len + 1 + i];
				tempList.add(chuan9_15[i]);
				tempList.toArray(chuan9);
				guoGuanArrays.put(String.valueOf(i + 9), chuan9);
			}
			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
			}

		} else if (CommonConfig.DCBF.equals(playType)) {
			// Only counts one to three are filled, matching the cap of 3 getGgVector applies to
			// this play type.
			guoGuanArrays.put("1", new String[] { GG_1_1 });
			guoGuanArrays.put("2", new String[] { GG_1_1, GG_2_1, GG_2_3 });
			guoGuanArrays.put("3", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7 });
			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				// Copies name/value pairs only up to and including 3串7, which relies on the
				// resource order; if 3串7 never appears, the whole table is copied.
				if (clearanceNames[i].equals(GG_3_7))
					break;
			}

		} else if (CommonConfig.JCZQZJQ.equals(playType)) {
			// Same labels as the first branch for two to six matches, but with no "7" or "8" key,
			// in line with the cap of 6 in getGgVector.
			guoGuanArrays.put("2", new String[] { GG_2_1 });
			guoGuanArrays.put("3", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4 });
			guoGuanArrays
					.put("4", new String[] { GG_2_1, GG_3_1, GG_3_3, GG_3_4,
							GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11 });
			guoGuanArrays.put("5", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26 });
			guoGuanArrays.put("6", new String[] { GG_2_1, GG_3_1, GG_3_3,
					GG_3_4, GG_4_1, GG_4_4, GG_4_5, GG_4_6, GG_4_11, GG_5_1,
					GG_5_5, GG_5_6, GG_5_10, GG_5_16, GG_5_20, GG_5_26,
					GG_6_1, GG_6_6, GG_6_7, GG_6_15, GG_6_20, GG_6_22,
					GG_6_35, GG_6_42, GG_6_50, GG_6_57 });
			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqSpfGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_JczqSpfGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				// Reuses the SPF resource arrays but stops after 6串57, the last label offered at
				// six matches in this branch; if that label never appears, the copy runs to the
				// end.
				if (clearanceNames[i].equals(GG_6_57))
					break;
			}

		} else if (CommonConfig.DCZJQ.equals(playType)
				|| CommonConfig.DCSXDS.equals(playType)) {
			// Same lists as the DCSFP branch for one to six matches, with no higher keys.
			guoGuanArrays.put("1", new String[] { GG_1_1 });
			guoGuanArrays.put("2", new String[] { GG_1_1, GG_2_1, GG_2_3 });
			guoGuanArrays.put("3", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7 });
			guoGuanArrays.put("4", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15 });
			guoGuanArrays.put("5", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15,
					GG_5_1, GG_5_6, GG_5_16, GG_5_26, GG_5_31 });
			guoGuanArrays.put("6", new String[] { GG_1_1, GG_2_1, GG_2_3,
					GG_3_1, GG_3_4, GG_3_7, GG_4_1, GG_4_5, GG_4_11, GG_4_15,
					GG_5_1, GG_5_6, GG_5_16, GG_5_26, GG_5_31, GG_6_1, GG_6_7,
					GG_6_22, GG_6_42, GG_6_57, GG_6_63 });
			String[] clearanceNames = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanNames"));
			String[] clearanceValues = context.getResources().getStringArray(
					MResource.getId(context, "array",
							"aicaisdk_bdGuoguanValues"));
			int size = clearanceNames.length;
			for (int i = 0; i < size; i++) {
				guoGuanValues.put(clearanceNames[i], clearanceValues[i]);
				// Stops after 6串63, the last label offered at six matches here; otherwise the
				// whole table is copied.
				if (clearanceNames[i].equals(GG_6_63))
					break;
			}
		}
	}

	/**
	 * 根据赛事数量得到过关矩阵
	 * 
	 * @param guoGuanValues
	 * @param guoGuanArrays
	 * @return
	 */
	public Vector<String> getGgVector(HashMap<String, String> guoGuanValues,
			HashMap<String, String[]> guoGuanArrays) {
		// counts must have at least two entries. counts[0], clipped to the cap, chooses the
		// guoGuanArrays key, and counts[1] is the threshold for the N串1 filter below.
		int[] counts = context.getSelCounts();
		Vector<String> tempVector = new Vector<String>();

		// maxGg is the highest match count allowed for the play type. It stays 0 for a play type
		// not listed, and the early return below then yields an empty vector.
		int maxGg = 0;
		String chuan1 = "串1";
		if (CommonConfig.JCZQSPF.equals(context.playType)
				|| CommonConfig.JCZQNSPF.equals(context.playType)) {
			maxGg = 8;
		} else if (CommonConfig.JCZQQC.equals(context.playType)) {
			maxGg = 4;
		} else if (CommonConfig.JCZQHHTZ.equals(context.playType)) {
			maxGg = context.getguoguanmax();
		} else if (CommonConfig.DCSFP.equals(context.playType)) {
			maxGg = 15;
		} else if (CommonConfig.DCBF.equals(context.playType)) {
			maxGg = 3;
		} else if (CommonConfig.LC.equals(context.lotteryId)) {
			maxGg = 8;
		} else if (CommonConfig.JCZQZJQ.equals(context.playType)
				|| CommonConfig.DCZJQ.equals(context.playType)
				|| CommonConfig.DCSXDS.equals(context.playType)) {
			maxGg = 6;
		}

		// Clips the count to the cap: with maxGg 8 and counts[0] 5 the key is "5", and with
		// counts[0] 10 the key is "8".
		int maxGgCount = maxGg;
		if (counts[0] < maxGg) {
			maxGgCount = counts[0];
		}
		// Returns empty when the clipped count is zero, when counts[1] already reaches the cap, or
		// when both counts are equal.
		if (maxGgCount == 0 || counts[1] >= maxGg || counts[0] == counts[1]) {
			return tempVector;
		}
		// A count with no entry gives null and an empty result: for example "1" under JCZQSPF,
		// whose table starts at "2", or any key under an unsupported mixed-play limit.
		String[] ggArray1 = guoGuanArrays.get(String.valueOf(maxGgCount));
		if (ggArray1 == null) {
			return tempVector;
		}
		for (int i = 0, len = ggArray1.length; i < len; i++) {
			// When counts[1] is positive, only N串1 labels are kept, and only those whose
			// guoGuanValues entry parses to an integer greater than counts[1]. Each such label
			// needs a numeric entry there, or parseInt throws. With counts {5, 2} under JCZQSPF
			// the candidates are 2串1, 3串1, 4串1 and 5串1, and each survives only if its value is
			// above 2.
			if (counts[1] > 0) {
				if (!ggArray1[i].endsWith(chuan1)) {
					continue;
				}
				String tempGg = guoGuanValues.get(ggArray1[i]);
				if (Integer.parseInt(tempGg) > counts[1])
					tempVector.add(ggArray1[i]);
			} else {
				// With counts[1] at zero, every label for the clipped count is returned in table
				// order, such as all 16 labels under "5" for JCZQSPF.
				tempVector.add(ggArray1[i]);
			}
		}
		return tempVector;
	}

	/**
	 * 初始化过关类型
	 */
	public void initPassTypes() {
		/** 足球过关方式代码 */
		// 单关
		String ZQ_PASS_C11 = "401";

		// 2串N
		String ZQ_PASS_C21 = "402", ZQ_PASS_C23 = "403";

		// 3串N
		String ZQ_PASS_C31 = "404", ZQ_PASS_C33 = "405", ZQ_PASS_C34 = "406", ZQ_PASS_C37 = "408";

		// 4串N
		String ZQ_PASS_C41 = "409", ZQ_PASS_C44 = "410", ZQ_PASS_C45 = "411", ZQ_PASS_C46 = "412", ZQ_PASS_C411 = "414", ZQ_PASS_C415 = "416";

		// 5串N
		String ZQ_PASS_C51 = "417", ZQ_PASS_C55 = "418", ZQ_PASS_C56 = "419", ZQ_PASS_C510 = "420", ZQ_PASS_C516 = "422", ZQ_PASS_C520 = "423", ZQ_PASS_C526 = "425", ZQ_PASS_C531 = "427";

		// 6串N
		String ZQ_PASS_C61 = "428", ZQ_PASS_C66 = "429", ZQ_PASS_C67 = "430", ZQ_PASS_C615 = "431", ZQ_PASS_C620 = "432", ZQ_PASS_C622 = "434", ZQ_PASS_C635 = "435", ZQ_PASS_C642 = "437", ZQ_PASS_C650 = "438", ZQ_PASS_C657 = "440", ZQ_PASS_C6663 = "442";

		// 7串N
		String ZQ_PASS_C71 = "443", ZQ_PASS_C77 = "444", ZQ_PASS_C78 = "445", ZQ_PASS_C721 = "446", ZQ_PASS_C735 = "447", ZQ_PASS_C7120 = "448";

		// 8串N
		String ZQ_PASS_C81 = "450", ZQ_PASS_C88 = "451", ZQ_PASS_C89 = "452", ZQ_PASS_C828 = "453", ZQ_PASS_C856 = "454", ZQ_PASS_C870 = "455", ZQ_PASS_C8247 = "456";

		// 9串1 458
		String ZQ_PASS_C91 = "458";

		// 10串1 459
		String ZQ_PASS_C101 = "459";

		// 11串1 460
		String ZQ_PASS_C111 = "460";

		// 12串1 461
		String ZQ_PASS_C121 = "461";

		// 13串1 462
		String ZQ_PASS_C131 = "462";

		// 14串1 463
		String ZQ_PASS_C141 = "463";

		// 15串1 464
		String ZQ_PASS_C151 = "464";

		// Maps each of the 52 label constants, from 单关 to 15串1, to its code string. The codes are
		// not read anywhere else in this class, so callers look them up through PassTypeList.
		PassTypeList.put(GG_1_1, ZQ_PASS_C11);

		PassTypeList.put(GG_2_1, ZQ_PASS_C21);
		PassTypeList.put(GG_2_3, ZQ_PASS_C23);

		PassTypeList.put(GG_3_1, ZQ_PASS_C31);
		PassTypeList.put(GG_3_3, ZQ_PASS_C33);
		PassTypeList.put(GG_3_4, ZQ_PASS_C34);
		PassTypeList.put(GG_3_7, ZQ_PASS_C37);

		PassTypeList.put(GG_4_1, ZQ_PASS_C41);
		PassTypeList.put(GG_4_4, ZQ_PASS_C44);
		PassTypeList.put(GG_4_5, ZQ_PASS_C45);
		PassTypeList.put(GG_4_6, ZQ_PASS_C46);
		PassTypeList.put(GG_4_11, ZQ_PASS_C411);
		PassTypeList.put(GG_4_15, ZQ_PASS_C415);

		PassTypeList.put(GG_5_1, ZQ_PASS_C51);
		PassTypeList.put(GG_5_5, ZQ_PASS_C55);
		PassTypeList.put(GG_5_6, ZQ_PASS_C56);
		PassTypeList.put(GG_5_10, ZQ_PASS_C510);
		PassTypeList.put(GG_5_16, ZQ_PASS_C516);
		PassTypeList.put(GG_5_20, ZQ_PASS_C520);
		PassTypeList.put(GG_5_26, ZQ_PASS_C526);
		PassTypeList.put(GG_5_31, ZQ_PASS_C531);

		PassTypeList.put(GG_6_1, ZQ_PASS_C61);
		PassTypeList.put(GG_6_6, ZQ_PASS_C66);
		PassTypeList.put(GG_6_7, ZQ_PASS_C67);
		PassTypeList.put(GG_6_15, ZQ_PASS_C615);
		PassTypeList.put(GG_6_20, ZQ_PASS_C620);
		PassTypeList.put(GG_6_22, ZQ_PASS_C622);
		PassTypeList.put(GG_6_35, ZQ_PASS_C635);
		PassTypeList.put(GG_6_42, ZQ_PASS_C642);
		PassTypeList.put(GG_6_50, ZQ_PASS_C650);
		PassTypeList.put(GG_6_57, ZQ_PASS_C657);
		PassTypeList.put(GG_6_63, ZQ_PASS_C6663);

		PassTypeList.put(GG_7_1, ZQ_PASS_C71);
		PassTypeList.put(GG_7_7, ZQ_PASS_C77);
		PassTypeList.put(GG_7_8, ZQ_PASS_C78);
		PassTypeList.put(GG_7_21, ZQ_PASS_C721);
		PassTypeList.put(GG_7_35, ZQ_PASS_C735);
		PassTypeList.put(GG_7_120, ZQ_PASS_C7120);

		PassTypeList.put(GG_8_1, ZQ_PASS_C81);
		PassTypeList.put(GG_8_8, ZQ_PASS_C88);
		PassTypeList.put(GG_8_9, ZQ_PASS_C89);
		PassTypeList.put(GG_8_28, ZQ_PASS_C828);
		PassTypeList.put(GG_8_56, ZQ_PASS_C856);
		PassTypeList.put(GG_8_70, ZQ_PASS_C870);
		PassTypeList.put(GG_8_247, ZQ_PASS_C8247);

		// 9串1 through 15串1 each get one entry, matching the labels appended for those counts in
		// the DCSFP branch.
		PassTypeList.put(GG_9_1, ZQ_PASS_C91);

		PassTypeList.put(GG_10_1, ZQ_PASS_C101);

		PassTypeList.put(GG_11_1, ZQ_PASS_C111);

		PassTypeList.put(GG_12_1, ZQ_PASS_C121);

		PassTypeList.put(GG_13_1, ZQ_PASS_C131);

		PassTypeList.put(GG_14_1, ZQ_PASS_C141);

		PassTypeList.put(GG_15_1, ZQ_PASS_C151);
	}

}
