/*
 * Turns a user's per-match selections into the text strings that encode a bet, and estimates the
 * largest possible prize from SP values. Every builder walks selectMatchNos in order and fetches a
 * Vector from selectMatchs whose slot 0 is a HashMap of selected option keys to values, slot 1 a
 * JjcAgainstBean.MatchBean and slot 2 a Boolean dan flag. Matches flagged dan go into one buffer
 * and the rest into a tuo buffer, and the result is the dan part, "#", then the tuo part, with "|"
 * between matches. getSpBonusVector gathers each match's highest SP value, which getBonusMaxValue
 * combines through vectorMultiply and getSortKey. The static tables fixed at class load map option
 * keys to positions, and the mixed-play builders use those positions to choose output codes and SP
 * list slots.
 */
package com.velteren.logic;

import com.velteren.commontool.CommonConfig;
import com.velteren.commontool.CommonTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

public class JCZQLogic extends LotteryLogic {

	/**
	 * Has 54 option keys whose array positions become the values in jczqHTvalues;
	 * gethhtzBetContent splits positions into groups 0-2 (spf), 3-5 (rqspf), 6-36 (31 dcbf), 37-44
	 * (8 zjq) and 45-53 (9 bqc), so adding or reordering entries shifts every later group.
	 */
	public static String[] AllJczqhtstring = { "spf_3", "spf_1", "spf_0",
			"rqspf_3", "rqspf_1", "rqspf_0", "dcbf_10", "dcbf_20", "dcbf_21",
			"dcbf_30", "dcbf_31", "dcbf_32", "dcbf_40", "dcbf_41", "dcbf_42",
			"dcbf_50", "dcbf_51", "dcbf_52", "dcbf_90", "dcbf_00", "dcbf_11",
			"dcbf_22", "dcbf_33", "dcbf_99", "dcbf_01", "dcbf_02", "dcbf_12",
			"dcbf_03", "dcbf_13", "dcbf_23", "dcbf_04", "dcbf_14", "dcbf_24",
			"dcbf_05", "dcbf_15", "dcbf_25", "dcbf_09", "zjq_0", "zjq_1",
			"zjq_2", "zjq_3", "zjq_4", "zjq_5", "zjq_6", "zjq_7", "bqc_33",
			"bqc_31", "bqc_30", "bqc_13", "bqc_11", "bqc_10", "bqc_03",
			"bqc_01", "bqc_00" };

	/**
	 * Key-to-position lookup built from AllJczqhtstring in the static block; a key not in the
	 * table maps to null.
	 */
	public static HashMap<String, Integer> jczqHTvalues = new HashMap<String, Integer>();
	/**
	 * Labels that line up by position with AllLChhtzstr, 18 entries in each array.
	 */
	public static String[] AllLChhtz = { "让分主负", "让分主胜", "大分", "小分", "主负",
			"主胜", "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+",
			"主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+" };
	/**
	 * Option codes whose positions go into Lchhtzvalues; getlchhtzBetContent treats positions 0-1,
	 * 2-3, 4-5 and 6-17 as four separate groups.
	 */
	public static String[] AllLChhtzstr = { "32", "31", "41", "42", "22",
			"21", "11", "12", "13", "14", "15", "16", "01", "02", "03", "04",
			"05", "06" };
	/**
	 * Output code written for each AllLChhtzstr position, e.g. position 2 (code "41") is written
	 * as "1" and position 0 (code "32") as "2".
	 */
	public static String[] AllLCsphhtzstr = { "2", "1", "1", "2", "2", "1",
			"11", "12", "13", "14", "15", "16", "01", "02", "03", "04", "05",
			"06" };
	/**
	 * Code-to-position lookup built from AllLChhtzstr in the static block.
	 */
	public static HashMap<String, Integer> Lchhtzvalues = new HashMap<String, Integer>();

	static {
		// Keys are unique in both tables, so each map ends up with one entry per array element.
		for (int i = 0; i < AllJczqhtstring.length; i++) {
			jczqHTvalues.put(AllJczqhtstring[i], i);
		}

		for (int i = 0; i < AllLChhtzstr.length; i++) {
			Lchhtzvalues.put(AllLChhtzstr[i], i);

		}
	}

	/**
	 * Encodes only how many options each match has: one "1" per selected key, wrapped in
	 * parentheses for a dan match, with commas between matches. For example, two picks on a tuo
	 * match and one on a dan match give "11,(1)". Every number in selectMatchNos needs an entry in
	 * selectMatchs.
	 */
	public String getSPFContent(Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		String one = "1";
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);

			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {
				String selSpf = "";
				Iterator<String> iterator = selectMap.keySet().iterator();
				while (iterator.hasNext()) {

					// The loop only counts keys. The length of selSpf is the pick count that
					// getSPFDanTuo reads back.
					selSpf += one;
					iterator.next();
				}

				if (isDan) {
					content.append("(");
					content.append(selSpf);
					content.append(")");
				} else {
					content.append(selSpf);
				}
				content.append(",");
			}
		}
		// Drops the trailing comma. At least one match must have a selection, otherwise this
		// deletes at index -1 and throws StringIndexOutOfBoundsException.
		content.deleteCharAt(content.length() - 1);
		return content.toString();
	}

	/**
	 * Reads the getSPFContent format back. A parenthesised piece is a dan match, and its pick
	 * count is its length minus the two parentheses. Dan counts are multiplied into danTotalCount,
	 * and tuo lengths are joined into tuoString. For "11,(1),111" with requestNum 3, this gives
	 * danCount 1, danTotalCount 1, tuo counts {2,3}, tuoCount 2, and 2 matches still needed from
	 * the tuo side.
	 */
	public int getSPFDanTuo(String content, int requestNum) {
		int danCount = 0;
		int tuoCount = 0;
		int danTotalCount = 1;
		String tuoString = "";

		String[] contents = content.split(",");
		for (int i = 0; i < contents.length; i++) {
			String contentStr = contents[i].trim();

			if (((contentStr.indexOf("(") != -1) && (contentStr.indexOf(")") != -1))) {
				danCount++;
				// A dan piece such as "(11)" has 4 chars, so the 2 picks multiply in.
				danTotalCount *= (contentStr.toCharArray().length - 2);

			} else {
				tuoCount++;
				tuoString += contentStr.toCharArray().length + ",";
			}
		}
		// Needs at least one tuo piece. With none, tuoString is empty, lastIndexOf returns -1 and
		// substring throws.
		return CommonLogic.combineTotalCount(tuoString.substring(0,
				tuoString.lastIndexOf(",")).split(","), danTotalCount,
				tuoCount, requestNum - danCount);
	}

	/**
	 * Builds each match's text through getSingleCon, so every piece ends in "|". The dan pieces
	 * come first and lose their last "|" in favour of "#". The tuo pieces follow with their last
	 * "|" removed, and "#" appears only when some match is dan.
	 */
	public String getSPFBetContent(String playType,
			Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {

				if (!isDan) {
					tuoCon.append(getSingleCon(playType, selectCon));
				} else {
					danCon.append(getSingleCon(playType, selectCon));
				}
			}
		}
		// Each piece ends in "|", so this also serves as the non-empty test.
		if (danCon.toString().endsWith("|")) {
			content.append(danCon.substring(0, danCon.length() - 1));
			content.append("#");
		}
		if (tuoCon.toString().endsWith("|")) {
			content.append(tuoCon.substring(0, tuoCon.length() - 1));
		}
		return content.toString();
	}

	/**
	 * Writes publishTime and matchNo with no separator, then "(key-value,...)|". Keys are sorted
	 * as strings, ascending, and reversed for JCZQSPF and JCZQNSPF. For example, keys "0","1","3"
	 * give "3-a,1-b,0-c" in those two play types.
	 */
	private StringBuffer getSingleCon(String playType,
			Vector<Object> iItemResult) {
		StringBuffer con = new StringBuffer();
		JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) iItemResult.get(1);

		/** 比赛开始时间 + 比赛编号 **/
		con.append(bean.getPublishTime());
		con.append(bean.getMatchNo());

		con.append("(");

		HashMap<String, String> selectMap = (HashMap<String, String>) iItemResult
				.elementAt(0);

		// For the descending play types the reversal is applied to the sorted list, so the order
		// depends on the string sort.
		ArrayList<String> list = sortMapKey(selectMap,
				CommonConfig.JCZQSPF.equals(playType)
						|| CommonConfig.JCZQNSPF.equals(playType));
		int len = list.size();
		for (int i = 0; i < len; i++) {
			con.append(list.get(i));
			con.append("-");
			con.append(selectMap.get(list.get(i)));
			if (i != (len - 1)) {
				con.append(",");
			}
		}
		con.append(")");
		con.append("|");
		return con;
	}

	/**
	 * Map keys are 1-based positions: key n writes jczqBfvlues[n-1] and the SP text at
	 * bean.jczqspvaluelist index n-1. For example, key "1" writes "10-" followed by the first SP
	 * value. Unlike getSingleCon, the map's own values are not written.
	 */
	public String getBfBetContent(Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		// Holds 31 score codes in SP-list order; the 1-based keys index into this array.
		String[] jczqBfvlues = { "10", "20", "21", "30", "31", "32", "40",
				"41", "42", "50", "51", "52", "90", "00", "11", "22", "33",
				"99", "01", "02", "12", "03", "13", "23", "04", "14", "24",
				"05", "15", "25", "09", };
		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) selectCon.get(1);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {

				// The string sort puts "10" before "2", so output order follows the text of the
				// keys rather than their numeric value.
				ArrayList<String> list = sortMapKey(selectMap, false);
				int len = list.size();
				if (!isDan) {
					tuoCon.append(bean.getPublishTime() + bean.getMatchNo());
					tuoCon.append("(");

					for (int j = 0; j < len; j++) {
						// A key must parse as an int from 1 to 31, or parseInt or the array access
						// throws.
						int keyInt = Integer.parseInt(list.get(j));
						tuoCon.append(jczqBfvlues[keyInt - 1] + "-"
								+ bean.jczqspvaluelist.get(keyInt - 1) + ",");
					}
					// The map is non-empty, so the loop has appended at least one trailing comma
					// to remove here.
					tuoCon.deleteCharAt(tuoCon.length() - 1);
					tuoCon.append(")");
					tuoCon.append("|");
				} else {
					danCon.append(bean.getPublishTime() + bean.getMatchNo());
					danCon.append("(");
					for (int j = 0; j < len; j++) {
						int keyInt = Integer.parseInt(list.get(j));
						danCon.append(jczqBfvlues[keyInt - 1] + "-"
								+ bean.jczqspvaluelist.get(keyInt - 1) + ",");
					}
					danCon.deleteCharAt(danCon.length() - 1);
					danCon.append(")");

					// A dan match is closed with "|" as a tuo match is; the last one becomes "#".
					danCon.append("|");

				}

			}
		}
		// The dan text's last "|" becomes "#", which sets the dan part off from the tuo part.
		if (danCon.length() > 1) {
			content.append(danCon.substring(0, danCon.length() - 1)).append("#");
		}

		// The tuo part comes last, so its final "|" is simply dropped.
		if (tuoCon.toString().endsWith("|")) {
			tuoCon.deleteCharAt(tuoCon.length() - 1);
			content.append(tuoCon.toString());
		}
		return content.toString();
	}

	/**
	 * Builds dan and tuo text the same way as getSPFBetContent, except each match's text comes
	 * from getBdSingleCon.
	 */
	public String getBjdcBetContent(String playType,
			Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();

		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {

				if (!isDan) {
					tuoCon.append(getBdSingleCon(playType, selectCon));

				} else {
					danCon.append(getBdSingleCon(playType, selectCon));
				}
			}
		}
		if (danCon.toString().endsWith("|")) {
			content.append(danCon.substring(0, danCon.length() - 1));
			content.append("#");
		}
		if (tuoCon.toString().endsWith("|")) {
			content.append(tuoCon.substring(0, tuoCon.length() - 1));
		}
		return content.toString();
	}

	/**
	 * Writes matchNo, then "(keys)|". Only the keys are written, without values or publish time.
	 * For DCBF, keys are padded to three digits by sortBdBfMapKey so the string sort matches
	 * numeric order, and then written without the padding. For DCSFP, keys are written in
	 * descending order, and in ascending order for other play types.
	 */
	private StringBuffer getBdSingleCon(String playType,
			Vector<Object> selectCon) {
		StringBuffer con = new StringBuffer();
		JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) selectCon.get(1);

		con.append(bean.getMatchNo());

		con.append("(");

		HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
				.elementAt(0);
		ArrayList<String> list;
		if (CommonConfig.DCBF.equals(playType)) {
			list = sortBdBfMapKey(selectMap);

		} else {
			list = sortMapKey(selectMap, CommonConfig.DCSFP.equals(playType));
		}
		int len = list.size();
		for (int i = 0; i < len; i++) {
			if (CommonConfig.DCBF.equals(playType)) {
				// parseInt strips the zeros added by sortBdBfMapKey. For example, "7" and "12"
				// become "007" and "012", sort, and are written as "7,12".
				con.append(Integer.parseInt(list.get(i).toString()));
			} else {
				con.append(list.get(i));
			}
			if (i != (len - 1)) {
				con.append(",");
			}
		}
		con.append(")");
		con.append("|");
		return con;
	}

	/**
	 * Follows the same dan/tuo assembly as getSPFBetContent, with per-match text from
	 * getLcSingleSelectCon.
	 */
	public String getLcBetContent(String playType,
			Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();

		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {
				if (!isDan) {
					tuoCon.append(getLcSingleSelectCon(playType, selectCon));
				} else {
					danCon.append(getLcSingleSelectCon(playType, selectCon));
				}
			}
		}

		if (danCon.toString().endsWith("|")) {
			content.append(danCon.substring(0, danCon.length() - 1));
			content.append("#");
		}
		if (tuoCon.toString().endsWith("|")) {
			content.append(tuoCon.substring(0, tuoCon.length() - 1));
		}
		return content.toString();
	}

	/**
	 * Writes publishTime and matchNo, then "[concede]" for every play type except LCSF, then
	 * "(key-value,...)|". Keys follow HashMap iteration order and are not sorted as in
	 * getSingleCon, so their order in the text is not fixed.
	 */
	public StringBuffer getLcSingleSelectCon(String playType,
			Vector<Object> iItemResult) {
		StringBuffer con = new StringBuffer();
		JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) iItemResult.get(1);

		con.append(bean.getPublishTime());
		con.append(bean.getMatchNo());
		if (!CommonConfig.LCSF.equals(playType)) {
			con.append("[" + bean.getConcede() + "]");
		}

		con.append("(");
		HashMap<String, String> selectMap = (HashMap<String, String>) iItemResult
				.elementAt(0);

		Iterator<String> iterator = selectMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			con.append(key);
			con.append("-");
			con.append(selectMap.get(key));
			// Checks hasNext after next to decide whether another key follows, so no trailing
			// comma is written.
			if (iterator.hasNext()) {
				con.append(",");
			}
		}
		con.append(")");
		con.append("|");
		return con;
	}

	/**
	 * Returns two vectors: index 0 holds the highest SP value of each tuo match and index 1 that
	 * of each dan match, both in selectMatchNos order. getBonusMaxValue relies on this order.
	 * Matches with an empty selection contribute nothing.
	 */
	public Vector<Vector<Double>> getSpBonusVector(String playType,
			Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {

		Vector<Vector<Double>> maxSPVector = new Vector<Vector<Double>>();
		Vector<Double> maxNormalSPVector = new Vector<Double>();
		Vector<Double> maxDanSPVector = new Vector<Double>();

		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);

			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			if (selectMap != null && !selectMap.isEmpty()) {
				JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) selectCon.get(1);

				Boolean isDan = (Boolean) selectCon.get(2);

				double maxSpValue = 0;
				double tempMaxSpValue = 0;

				// For JCZQQC and DCBF the map values are not SP values, so each selected key is
				// looked up in bean.spValueList instead.
				if (CommonConfig.JCZQQC.equals(playType)
						|| CommonConfig.DCBF.equals(playType)) {
					Iterator<String> iterator = selectMap.keySet().iterator();
					while (iterator.hasNext()) {
						String tempSp = bean.spValueList.get(iterator.next());
						bean = (JjcAgainstBean.MatchBean) selectCon.get(1);
						if (CommonTool.isNotNull(tempSp)) {
							tempMaxSpValue = Double.parseDouble(tempSp);
							if (tempMaxSpValue > maxSpValue) {
								maxSpValue = tempMaxSpValue;
							}
						}
					}
				} else {
					// For the other play types the map value itself is the SP text. For example,
					// picks valued "1.85" and "3.20" give 3.20.
					Iterator<String> iterator = selectMap.keySet().iterator();
					while (iterator.hasNext()) {
						String tempSp = selectMap.get(iterator.next());
						if (CommonTool.isNotNull(tempSp)) {
							tempMaxSpValue = Double.parseDouble(tempSp);
							if (tempMaxSpValue > maxSpValue) {
								maxSpValue = tempMaxSpValue;
							}
						}
					}
				}

				// Values rejected by CommonTool.isNotNull are skipped, so a match with none left
				// is recorded as 0.
				if (isDan == false) {
					maxNormalSPVector.add(maxSpValue);
				} else {
					maxDanSPVector.add(maxSpValue);
				}

			}
		}
		maxSPVector.add(maxNormalSPVector);
		maxSPVector.add(maxDanSPVector);
		return maxSPVector;
	}

	/**
	 * min is the number of matches in each combination. Every dan match is in each combination, so
	 * min - danLen matches are drawn from the tuo maxima. The result is the sum of the products of
	 * all such combinations, times the product of the dan maxima. For example, tuo [2.0, 3.0,
	 * 1.5], no dan and min 2 give 6.0 + 3.0 + 4.5 = 13.5.
	 */
	public double getBonusMaxValue(Vector<Vector<Double>> iMaxSpVector, int min) {
		double maxBonusValue = 0;

		int i = 0;
		Vector<Double> maxNormalSPVector = iMaxSpVector.get(0);

		Vector<Double> maxDanSPVector = iMaxSpVector.get(1);

		// Starts at 1 so that with no dan matches the multiplier is neutral.
		double danSPValue = 1;
		int danLen = maxDanSPVector.size();
		for (i = 0; i < danLen; i++) {
			danSPValue = danSPValue * maxDanSPVector.elementAt(i);
		}

		// Two or more tuo matches per combination need the pair list from vectorMultiply as a
		// base.
		if ((min - danLen) > 1) {// 至少二串一以上
			List<Object[]> result2 = vectorMultiply(maxNormalSPVector, null);

			List<List<Object[]>> resultList = new ArrayList<List<Object[]>>();
			resultList.add(result2);
			if ((min - danLen) > 2) {// 至少三串一以上，则在二串一的结果上继续相乘
				// Each pass extends the previous list by one match. Starting from pairs, min - 2 -
				// danLen passes reach combinations of size min - danLen. For example, with min 3
				// and no dan, one pass turns the pairs of [2.0, 3.0, 1.5] into the single product
				// 9.0.
				int count = min - 2 - danLen;
				for (i = 0; i < count; i++) {
					List<Object[]> result = resultList.get(i);
					List<Object[]> resultTmp = vectorMultiply(
							maxNormalSPVector, result);
					resultList.add(resultTmp);

				}
			}

			List<Double> allList = new ArrayList<Double>();
			// Only the last list holds combinations of the required size, and slot 1 of each entry
			// is its product.
			for (Object[] obj : resultList.get(resultList.size() - 1)) {
				allList.add((Double) obj[1]);
				maxBonusValue += (Double) obj[1] * danSPValue;
			}

		} else {// 一关
			// When at most one tuo match is needed, each tuo maximum counts on its own, times the
			// dan product.
			int normalLen = maxNormalSPVector.size();
			for (i = 0; i < normalLen; i++) {
				maxBonusValue += maxNormalSPVector.get(i) * danSPValue;
			}
		}
		return maxBonusValue;
	}

	/**
	 * Turns a combination key into the product written out. For example, key "0_2" over [2.0, 3.0,
	 * 1.5] gives "2.0*1.5". Each part of the key must be a valid index into doubles.
	 */
	public String getDoubleStr(Vector<Double> doubles, String key) {
		String str = "";
		String[] strs = key.split("_");
		for (int i = 0; i < strs.length; i++) {
			str = str + doubles.get(Integer.parseInt(strs[i])) + "*";
		}

		return str.substring(0, str.length() - 1);
	}

	/**
	 * 将已有组合与集合中的每一项相乘，得到多一项的组合及其乘积
	 */
	public List<Object[]> vectorMultiply(Vector<Double> vector,
			List<Object[]> srcList) {

		// Each result entry is an Object[] with slot 0 holding the key of joined vector indices
		// and slot 1 the Double product. With no srcList, it returns every pair i<j. For a vector
		// of 3 this is "0_1", "0_2" and "1_2".
		List<Object[]> result = new ArrayList<Object[]>();

		int vectorLen = vector.size();
		Object[] obj;
		Set<String> keyAllSet = new HashSet<String>();
		// Extends each existing combination by one index, normalises the key through getSortKey
		// and keeps only the first occurrence. For vector size 3, "0_1"+2 gives "0_1_2". "0_2"+1
		// sorts to the same key and is dropped, which leaves one entry.
		if (srcList != null && srcList.size() > 0) {
			int srcLen = srcList.size();
			for (int i = 0; i < srcLen; i++) {
				obj = (Object[]) srcList.get(i);
				String key = (String) obj[0];
				Double multiplyValue = (Double) obj[1];

				for (int j = 0; j < vectorLen; j++) {
					String strJ = String.valueOf(j);
					String keyAll = getSortKey(key + "_" + strJ);
					// An index j is skipped when its digits appear in the key text, or when the
					// sorted key is already in keyAllSet.
					if ((key.indexOf(strJ) < 0) && !keyAllSet.contains(keyAll)) {
						obj = new Object[] { keyAll,
								multiplyValue * vector.get(j) };
						result.add(obj);
						keyAllSet.add(keyAll);
					}
				}
			}

		} else {
			// i stops one short of the end because each pair needs a larger j.
			for (int i = 0; i < vectorLen - 1; i++) {
				for (int j = i + 1; j < vectorLen; j++) {
					obj = new Object[] { i + "_" + j,
							vector.get(i) * vector.get(j) };
					result.add(obj);
				}
			}
		}
		return result;
	}

	/**
	 * Sorts the parts numerically, not as text, so "2_0_10" becomes "0_2_10" with 10 last. Every
	 * part must parse as an int.
	 */
	public String getSortKey(String key) {
		List<Integer> list = new ArrayList<Integer>();

		String[] strs = key.split("_");
		for (int i = 0; i < strs.length; i++) {
			list.add(Integer.parseInt(strs[i]));

		}
		Collections.sort(list);

		String key2 = "";
		for (Integer i : list) {
			key2 += (Integer) i + "_";
		}
		return key2.substring(0, key2.length() - 1);
	}

	/**
	 * Writes each selected match's keys, sorted by sortResult, with "|" between matches. For
	 * example, picks "3" and "0" give "0,3". If nothing is selected, the result is "".
	 */
	public String getSfcContent(Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			if (selectMap != null && !selectMap.isEmpty()) {
				String selectOne = "";
				Iterator<String> iterator = selectMap.keySet().iterator();
				while (iterator.hasNext()) {
					selectOne += iterator.next() + ",";
				}
				// Removes the comma left after the last key; the map is non-empty here.
				selectOne = selectOne.substring(0, selectOne.length() - 1);
				content.append(sortResult(selectOne) + "|");
			}
		}

		// Guards the delete, since no match may have contributed text.
		if (content.length() > 0) {
			content.deleteCharAt(content.length() - 1);
		}
		return content.toString();
	}

	/**
	 * Always writes 14 slots, "001" to "014", into two parallel strings. A dan pick fills the dm
	 * slot and puts "_" in the tm slot, a tuo pick does the reverse, and a missing or empty match
	 * puts "_" in both. For example, dan picks "3","1" on match 003 put "1,3" in dm slot 3 and "_"
	 * in tm slot 3.
	 */
	public String getR9Content(boolean isDt,
			Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		StringBuffer dmContent = new StringBuffer();
		StringBuffer tmContent = new StringBuffer();
		String line = "_";
		// The fixed count means selectMatchNos is not used here; the keys come only from the
		// padded slot numbers.
		int size = 14;
		DecimalFormat df = new DecimalFormat("000");
		for (int i = 0; i < size; i++) {
			// DecimalFormat("000") turns 1 into "001", which must match how selectMatchs is keyed.
			String key = df.format((i + 1));
			Vector<Object> selectCon = selectMatchs.get(key);
			if (selectCon == null) {

				tmContent.append(line + "|");
				dmContent.append(line + "|");
			} else {

				HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
						.get(0);
				Boolean isDan = (Boolean) selectCon.get(2);
				if (selectMap != null && !selectMap.isEmpty()) {
					String selectOne = "";
					Iterator<String> iterator = selectMap.keySet().iterator();
					while (iterator.hasNext()) {
						selectOne += iterator.next() + ",";
					}
					selectOne = selectOne.substring(0, selectOne.length() - 1);
					selectOne = sortResult(selectOne);
					if (isDan) {
						dmContent.append(selectOne);
						tmContent.append(line);
					} else {
						dmContent.append(line);
						tmContent.append(selectOne);
					}
				} else {
					tmContent.append(line);
					dmContent.append(line);
				}
				dmContent.append("|");
				tmContent.append("|");
			}
		}
		// With 14 slots each string ends in "|", so these deletes cannot hit an empty buffer.
		dmContent.deleteCharAt(dmContent.length() - 1);
		tmContent.deleteCharAt(tmContent.length() - 1);
		// Without dan-tuo, only the tm string is returned, and dan picks then appear there as "_".
		if (isDt) {
			content.append(dmContent);
			content.append("#");
			content.append(tmContent);
		} else {
			content.append(tmContent);
		}
		return content.toString();
	}

	/**
	 * Splits on runs of commas, sorts the parts as strings and joins them with single commas. For
	 * example, "3,,0,1" gives "0,1,3", and "" gives "".
	 */
	public String sortResult(String iResult) {
		StringBuffer sortResult = new StringBuffer();
		Pattern pattern = Pattern.compile("[,]+");
		String[] ballValues = pattern.split(iResult);
		// The sort compares text, so "10" sorts before "2".
		Arrays.sort(ballValues);

		int resultLen = ballValues.length;
		for (int i = 0; i < resultLen - 1; i++) {
			sortResult.append(ballValues[i]);
			sortResult.append(",");
		}
		if (resultLen >= 1) {
			sortResult.append(ballValues[resultLen - 1]);
		}
		return sortResult.toString();
	}

	/**
	 * Returns a new list of the keys, sorted as strings, reversed when isDown is true. The map
	 * itself is not changed.
	 */
	public ArrayList<String> sortMapKey(HashMap<String, String> selectMap,
			boolean isDown) {
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(selectMap.keySet());
		Collections.sort(list);
		if (isDown) {
			Collections.reverse(list);
		}
		return list;
	}

	/**
	 * Gives the same result as sortMapKey(selectMap, false).
	 */
	public ArrayList<String> listMapKey(HashMap<String, String> selectMap) {
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(selectMap.keySet());
		Collections.sort(list);
		return list;
	}

	/**
	 * Pads each key to three digits so that sorting the text gives numeric order for values under
	 * 1000. For example, "12" and "7" become "007" and "012". A non-numeric key throws
	 * NumberFormatException.
	 */
	public ArrayList<String> sortBdBfMapKey(HashMap<String, String> selectMap) {

		ArrayList<String> list = new ArrayList<String>();
		DecimalFormat df = new DecimalFormat("000");
		Iterator<String> iterator = selectMap.keySet().iterator();
		while (iterator.hasNext()) {
			list.add(df.format(Long.parseLong(iterator.next())));

		}
		Collections.sort(list);
		return list;
	}

	/**
	 * Keys such as "spf_3" are looked up in jczqHTvalues. The position chooses the group, the
	 * output code in jczqhhtzvlues and the SP text at the same index of bean.jczqspvaluelist. Each
	 * non-empty group becomes time+no, then "(code-sp,...)", then a fixed brace tag. The rqspf
	 * group also gets "[concede]". Groups are joined by "~" in the order spf, rqspf, score, zjq,
	 * bqc. For example, "spf_3" plus "rqspf_0" gives "tn(3-a){4076}~tn[c](0-b){4071}".
	 */
	public String gethhtzBetContent(Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		// Parallel to AllJczqhtstring with 54 entries. For example, index 6 ("dcbf_10") writes
		// "10" and index 37 ("zjq_0") writes "0".
		String[] jczqhhtzvlues = { "3", "1", "0", "3", "1", "0", "10", "20",
				"21", "30", "31", "32", "40", "41", "42", "50", "51", "52",
				"90", "00", "11", "22", "33", "99", "01", "02", "12", "03",
				"13", "23", "04", "14", "24", "05", "15", "25", "09", "0", "1",
				"2", "3", "4", "5", "6", "7", "33", "31", "30", "13", "11",
				"10", "03", "01", "00" };

		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) selectCon.get(1);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {

				// The string sort groups keys by prefix, so within a group the order is the text
				// order, e.g. "dcbf_10" before "dcbf_20".
				ArrayList<String> list = sortMapKey(selectMap, false);
				int len = list.size();

				StringBuffer spfCon = new StringBuffer();
				StringBuffer rfspfCon = new StringBuffer();
				StringBuffer qcbfCon = new StringBuffer();
				StringBuffer zjqCon = new StringBuffer();
				StringBuffer bqcCon = new StringBuffer();
				String spfconstr = null;
				String rfspfconstr = null;
				String qcbfconstr = null;
				String zjqconstr = null;
				String bqcconstr = null;
				// The tuo and dan branches build the same text and differ only in the target
				// buffer and in key trimming.
				if (!isDan) {
					for (int j = 0; j < len; j++) {
						// A key missing from jczqHTvalues returns null, and the comparison below
						// then throws NullPointerException on unboxing.
						String keyInt = list.get(j).trim();
						// The ranges match the group boundaries listed at AllJczqhtstring.
						// Positions of 54 or more fall through and are silently dropped.
						if (jczqHTvalues.get(keyInt) < 3) {
							spfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 3
								&& jczqHTvalues.get(keyInt) < 6) {
							rfspfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 6
								&& jczqHTvalues.get(keyInt) < 37) {
							qcbfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 37
								&& jczqHTvalues.get(keyInt) < 45) {
							zjqCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 45
								&& jczqHTvalues.get(keyInt) < 54) {
							bqcCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						}
					}
					// The trailing comma becomes the closing ")". The head with the opening "(" is
					// added in front, and the tag after it.
					if (spfCon.length() > 0) {
						spfCon.deleteCharAt(spfCon.length() - 1);
						spfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4076" + "}";
						spfconstr = temp + spfCon.toString() + temp1;
					}
					if (rfspfCon.length() > 0) {
						rfspfCon.deleteCharAt(rfspfCon.length() - 1);
						rfspfCon.append(")");
						// Only the rqspf group carries the concede value in brackets.
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getConcede() + "]" + "(";
						String temp1 = "{" + "4071" + "}";
						rfspfconstr = temp + rfspfCon.toString() + temp1;
					}
					if (qcbfCon.length() > 0) {
						qcbfCon.deleteCharAt(qcbfCon.length() - 1);
						qcbfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4073" + "}";
						qcbfconstr = temp + qcbfCon.toString() + temp1;

					}
					if (zjqCon.length() > 0) {
						zjqCon.deleteCharAt(zjqCon.length() - 1);
						zjqCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4072" + "}";
						zjqconstr = temp + zjqCon.toString() + temp1;
					}
					if (bqcCon.length() > 0) {
						bqcCon.deleteCharAt(bqcCon.length() - 1);
						bqcCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4074" + "}";
						bqcconstr = temp + bqcCon.toString() + temp1;
					}
					// This fixed order decides the order of the groups in the output, whatever
					// order the keys were picked in.
					if (spfconstr != null) {
						tuoCon.append(spfconstr + "~");
					}
					if (rfspfconstr != null) {
						tuoCon.append(rfspfconstr + "~");
					}
					if (qcbfconstr != null) {
						tuoCon.append(qcbfconstr + "~");
					}
					if (zjqconstr != null) {
						tuoCon.append(zjqconstr + "~");
					}
					if (bqcconstr != null) {
						tuoCon.append(bqcconstr + "~");
					}
					// Removes the last "~". At least one group is present whenever a key falls in
					// positions 0-53.
					tuoCon.deleteCharAt(tuoCon.length() - 1);
					tuoCon.append("|");
				} else {
					// Same grouping as the tuo branch, written into danCon.
					for (int j = 0; j < len; j++) {
						// Unlike the tuo branch, the key is used without trim.
						String keyInt = list.get(j);
						if (jczqHTvalues.get(keyInt) < 3) {
							spfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 3
								&& jczqHTvalues.get(keyInt) < 6) {
							rfspfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 6
								&& jczqHTvalues.get(keyInt) < 37) {
							qcbfCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 37
								&& jczqHTvalues.get(keyInt) < 45) {
							zjqCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						} else if (jczqHTvalues.get(keyInt) >= 45
								&& jczqHTvalues.get(keyInt) < 54) {
							bqcCon.append(jczqhhtzvlues[jczqHTvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											jczqHTvalues.get(keyInt)).trim()
									+ ",");
						}
					}
					if (spfCon.length() > 0) {
						spfCon.deleteCharAt(spfCon.length() - 1);
						spfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4076" + "}";
						spfconstr = temp + spfCon.toString() + temp1;
					}
					if (rfspfCon.length() > 0) {
						rfspfCon.deleteCharAt(rfspfCon.length() - 1);
						rfspfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getConcede() + "]" + "(";
						String temp1 = "{" + "4071" + "}";
						rfspfconstr = temp + rfspfCon.toString() + temp1;
					}
					if (qcbfCon.length() > 0) {
						qcbfCon.deleteCharAt(qcbfCon.length() - 1);
						qcbfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4073" + "}";
						qcbfconstr = temp + qcbfCon.toString() + temp1;

					}
					if (zjqCon.length() > 0) {
						zjqCon.deleteCharAt(zjqCon.length() - 1);
						zjqCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4072" + "}";
						zjqconstr = temp + zjqCon.toString() + temp1;
					}
					if (bqcCon.length() > 0) {
						bqcCon.deleteCharAt(bqcCon.length() - 1);
						bqcCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4074" + "}";
						bqcconstr = temp + bqcCon.toString() + temp1;
					}
					if (spfconstr != null) {
						danCon.append(spfconstr + "~");
					}
					if (rfspfconstr != null) {
						danCon.append(rfspfconstr + "~");
					}
					if (qcbfconstr != null) {
						danCon.append(qcbfconstr + "~");
					}
					if (zjqconstr != null) {
						danCon.append(zjqconstr + "~");
					}
					if (bqcconstr != null) {
						danCon.append(bqcconstr + "~");
					}

					danCon.deleteCharAt(danCon.length() - 1);
					danCon.append("|");
				}

			}
		}
		// Any dan entry is longer than one character. Its final "|" becomes "#" before the tuo
		// part.
		if (danCon.length() > 1) {
			danCon.deleteCharAt(danCon.length() - 1);
			danCon.append("#");
			content.append(danCon.toString());
		}

		if (tuoCon.toString().endsWith("|")) {
			tuoCon.deleteCharAt(tuoCon.length() - 1);
			// The "==1,1" suffix is added only when there is a tuo part, so a dan-only selection
			// ends with "#".
			content.append(tuoCon.toString()).append("==" + 1 + "," + 1);
		}
		return content.toString();
	}

	/**
	 * Keys are codes from AllLChhtzstr mapped to positions by Lchhtzvalues. Each group reads SP
	 * text at a shifted index of bean.jczqspvaluelist: positions 0-1 read +2 (slots 2-3), 2-3 read
	 * +14 (16-17), 4-5 read -4 (0-1) and 6-17 read -2 (4-15). For example, code "41" is position
	 * 2, is written as "1" and reads SP slot 16.
	 */
	public String getlchhtzBetContent(Map<String, Vector<Object>> selectMatchs,
			ArrayList<String> selectMatchNos) {
		StringBuffer content = new StringBuffer();
		StringBuffer danCon = new StringBuffer();
		StringBuffer tuoCon = new StringBuffer();
		for (int i = 0, size = selectMatchNos.size(); i < size; i++) {
			String key = selectMatchNos.get(i);
			Vector<Object> selectCon = selectMatchs.get(key);
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);

			JjcAgainstBean.MatchBean bean = (JjcAgainstBean.MatchBean) selectCon.get(1);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {

				// The sort only fixes the order within each group, since groups are emitted in a
				// fixed order afterwards.
				ArrayList<String> list = sortMapKey(selectMap, false);
				int len = list.size();

				StringBuffer rfsfCon = new StringBuffer();
				StringBuffer dxfCon = new StringBuffer();
				StringBuffer sfCon = new StringBuffer();
				StringBuffer sfcCon = new StringBuffer();
				String spfconstr = null;
				String rfspfconstr = null;
				String qcbfconstr = null;
				String zjqconstr = null;
				// spfconstr, rfspfconstr, qcbfconstr and zjqconstr here hold the rfsf, dxf, sf and
				// sfc group texts, in that order.
				if (!isDan) {
					for (int j = 0; j < len; j++) {
						String keyInt = list.get(j).trim();
						// A code missing from Lchhtzvalues gives null, which throws on unboxing.
						if (Lchhtzvalues.get(keyInt) < 2) {
							rfsfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) + 2).trim()
									+ ",");
						} else if (Lchhtzvalues.get(keyInt) >= 2
								&& Lchhtzvalues.get(keyInt) < 4) {
							// The dxf group gets "[advancedscore]" in its head rather than the
							// concede value.
							dxfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) + 14)
											.trim() + ",");
						} else if (Lchhtzvalues.get(keyInt) >= 4
								&& Lchhtzvalues.get(keyInt) < 6) {
							// Positions 4 and 5 read SP slots 0 and 1.
							sfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) - 4).trim()
									+ ",");
						} else if (Lchhtzvalues.get(keyInt) >= 6
								&& Lchhtzvalues.get(keyInt) < 18) {
							// The 12 margin codes at positions 6-17 read SP slots 4-15.
							sfcCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) - 2).trim()
									+ ",");
						}
					}
					// The rfsf group is tagged with the concede value in brackets, and the sf and
					// sfc groups carry no bracket.
					if (rfsfCon.length() > 0) {
						rfsfCon.deleteCharAt(rfsfCon.length() - 1);
						rfsfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getConcede() + "]" + "(";
						String temp1 = "{" + "4062" + "}";
						spfconstr = temp + rfsfCon.toString() + temp1;
					}
					if (dxfCon.length() > 0) {
						dxfCon.deleteCharAt(dxfCon.length() - 1);
						dxfCon.append(")");
						// Uses advancedscore, not concede, in the dxf head.
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getAdvancedscore() + "]" + "(";
						String temp1 = "{" + "4064" + "}";
						rfspfconstr = temp + dxfCon.toString() + temp1;
					}
					if (sfCon.length() > 0) {
						sfCon.deleteCharAt(sfCon.length() - 1);
						sfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4061" + "}";
						qcbfconstr = temp + sfCon.toString() + temp1;

					}
					if (sfcCon.length() > 0) {
						sfcCon.deleteCharAt(sfcCon.length() - 1);
						sfcCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4063" + "}";
						zjqconstr = temp + sfcCon.toString() + temp1;
					}
					// Groups are written in the order rfsf, dxf, sf, sfc, joined by "~".
					if (spfconstr != null) {
						tuoCon.append(spfconstr + "~");
					}
					if (rfspfconstr != null) {
						tuoCon.append(rfspfconstr + "~");
					}
					if (qcbfconstr != null) {
						tuoCon.append(qcbfconstr + "~");
					}
					if (zjqconstr != null) {
						tuoCon.append(zjqconstr + "~");
					}
					// Removes the final "~". A match whose codes all fall outside 0-17 would leave
					// tuoCon unchanged, so this would delete an earlier character.
					tuoCon.deleteCharAt(tuoCon.length() - 1);
					tuoCon.append("|");
				} else {
					// Repeats the tuo grouping into danCon, using untrimmed keys.
					for (int j = 0; j < len; j++) {

						String keyInt = list.get(j);
						if (Lchhtzvalues.get(keyInt) < 2) {
							rfsfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) + 2).trim()
									+ ",");
						} else if (Lchhtzvalues.get(keyInt) >= 2
								&& Lchhtzvalues.get(keyInt) < 4) {
							dxfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) + 14)
											.trim() + ",");
						} else if (Lchhtzvalues.get(keyInt) >= 4
								&& Lchhtzvalues.get(keyInt) < 6) {
							sfCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) - 4).trim()
									+ ",");
						} else if (Lchhtzvalues.get(keyInt) >= 6
								&& Lchhtzvalues.get(keyInt) < 18) {
							sfcCon.append(AllLCsphhtzstr[Lchhtzvalues
									.get(keyInt)]
									+ "-"
									+ bean.jczqspvaluelist.get(
											Lchhtzvalues.get(keyInt) - 2).trim()
									+ ",");
						}
					}
					if (rfsfCon.length() > 0) {
						rfsfCon.deleteCharAt(rfsfCon.length() - 1);
						rfsfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getConcede() + "]" + "(";
						String temp1 = "{" + "4062" + "}";
						spfconstr = temp + rfsfCon.toString() + temp1;
					}
					if (dxfCon.length() > 0) {
						dxfCon.deleteCharAt(dxfCon.length() - 1);
						dxfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "[" + bean.getAdvancedscore() + "]" + "(";
						String temp1 = "{" + "4064" + "}";
						rfspfconstr = temp + dxfCon.toString() + temp1;
					}
					if (sfCon.length() > 0) {
						sfCon.deleteCharAt(sfCon.length() - 1);
						sfCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4061" + "}";
						qcbfconstr = temp + sfCon.toString() + temp1;

					}
					if (sfcCon.length() > 0) {
						sfcCon.deleteCharAt(sfcCon.length() - 1);
						sfcCon.append(")");
						String temp = bean.getPublishTime() + bean.getMatchNo()
								+ "(";
						String temp1 = "{" + "4063" + "}";
						zjqconstr = temp + sfcCon.toString() + temp1;
					}
					if (spfconstr != null) {
						danCon.append(spfconstr + "~");
					}
					if (rfspfconstr != null) {
						danCon.append(rfspfconstr + "~");
					}
					if (qcbfconstr != null) {
						danCon.append(qcbfconstr + "~");
					}
					if (zjqconstr != null) {
						danCon.append(zjqconstr + "~");
					}

					danCon.deleteCharAt(danCon.length() - 1);
					danCon.append("|");
				}

			}
		}
		// Turns the dan part's last "|" into "#" and puts it before the tuo part.
		if (danCon.length() > 1) {
			danCon.deleteCharAt(danCon.length() - 1);
			danCon.append("#");
			content.append(danCon.toString());
		}

		if (tuoCon.toString().endsWith("|")) {
			tuoCon.deleteCharAt(tuoCon.length() - 1);
			// The suffix here is "==1". It is added only when a tuo part exists.
			content.append(tuoCon.toString()).append("==" + 1);
		}
		return content.toString();
	}

}
