/*
 * Shows a paged list of matches grouped under date headers and records the user's picks for the
 * betting flow of the hosting AicaisdkBetCenterUI. initAll must run first: it takes lotteryId,
 * playType and the parent from the host and builds the footer that holds moreView. getDuiZhenInfo
 * or getDuiZhenInfoBy queues a request tagged 49. againstHandler passes a successful response to
 * bindData, which appends the page to againstList and builds the adapter's rows in dateAgainstList
 * plus an unfiltered copy that hideAgainstOfDate rebuilds from. Picks go into the static
 * selectMatchs map, which toBetDetail sorts before opening the confirm screen.
 */
package com.cysabex.sdk.ui.bet;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cysabex.sdk.data.bet.JjcAgainstList;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ZcBfControl;
import com.cysabex.sdk.ui.control.dialog.ZcFilterDialog;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.bet.JjcAgainstParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JjcAgainstBean;
import com.velteren.net.NetParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 竞彩列表
 */
@SuppressWarnings("unchecked")
public class AicaisdkSubJjcUI extends BaseUI {
	/**
	 * Latest parsed response. The handler replaces it on every reply, and bindData and filterList
	 * read it.
	 */
	public JjcAgainstBean JjcAgainstBean;
	public AicaisdkBetCenterUI parent;
	/**
	 * Collects matches from every loaded page. The pre and post sizes taken in bindData mark which
	 * matches are new.
	 */
	public Vector<JjcAgainstBean.MatchBean> againstList = new Vector<JjcAgainstBean.MatchBean>();
	/**
	 * Rows the adapter shows: date strings as header rows, each followed by its MatchBean rows.
	 * Matches of hidden dates are left out.
	 */
	public Vector<Object> dateAgainstList = new Vector<Object>();
	/**
	 * Same sequence as dateAgainstList but never filtered by hiding, so hideAgainstOfDate can
	 * rebuild the visible rows from it.
	 */
	public Vector<Object> copyDateAgainstList = new Vector<Object>();
	public Vector<String> endDateList = new Vector<String>();// 结束日期
	/**
	 * Keyed by the formatted date string. bindData seeds the key with 0 when the header is created
	 * and adds one per match, hidden or not.
	 */
	public HashMap<String, Integer> endDateNum = new HashMap<String, Integer>();// 存取每组日期所用的场次

	public LayoutInflater mInflater;
	/**
	 * Static, so selections outlive this activity and are shared with other screens. Each value is
	 * a Vector: [0] a map from option to SP string, [1] the MatchBean, [2] Boolean false.
	 */
	public static Map<String, Vector<Object>> selectMatchs = new HashMap<String, Vector<Object>>();// 选择的比赛
	public static ArrayList<String> selectMatchNos = new ArrayList<String>();// 已选择的比赛编号
	public MyAdapter againstAdapter;
	public String lotteryId;
	public String playType; // 子彩种玩法的标识符
	public String nowTerm;
	public ListView matchLV;
	/**
	 * Starts at 1. The footer button raises it before requesting, and clearAllData resets it.
	 */
	public int pn = 1;// 记录页码
	public View moreView;
	/**
	 * Holds date header strings whose matches are currently hidden.
	 */
	public Vector<Object> selectHides = new Vector<Object>();// 记录隐藏的赛事
	public String sheng = "胜", ping = "平", fu = "负", sp = "SP";
	public Calendar calendar = Calendar.getInstance();
	/**
	 * Pads numbers to at least three digits, e.g. 7 becomes "007".
	 */
	public DecimalFormat df = new DecimalFormat("000");
	public HashMap<String, String> weekMap = new HashMap<String, String>();
	public Dialog dialog = null;// 筛选Dialog
	/**
	 * Sent as the matchValue string when loading more without a filter.
	 */
	public int currentFlag = 0;// 标记当前的投注玩法
	public boolean isFilter = false;// 记录当前是否有过筛选
	public StringBuffer leagueNameStr;// 筛选的联赛
	/**
	 * Parallel to leagueNameChoice: the same index refers to the same league.
	 */
	public String[] leagueNameList;// 联赛数组
	public boolean[] leagueNameChoice;// 联赛标记
	/**
	 * Lets onResume skip its refresh the first time it runs.
	 */
	public boolean isFirst=true;

	public void initAll() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_jjc_list"));
		initBase();

		mInflater = LayoutInflater.from(context);

		// The cast requires this activity to be hosted inside AicaisdkBetCenterUI.
		parent = (AicaisdkBetCenterUI) getParent();
		lotteryId = parent.lotteryBean.id;
		playType = parent.lotteryBean.getCurPlayType();

		matchLV = (ListView) findViewById(MResource.getId(this, "id",
				"listView"));
		// buildFooter also assigns moreView, which bindData and clearAllData use without a null
		// check.
		matchLV.addFooterView(buildFooter());

	}

	/**
	 * 筛选按钮点击
	 */
	public void filterList() {
		// From now on the footer's load-more takes the filtered request path with leagueNameStr.
		isFilter = true;
		// Built only once, from the response loaded at that time, with every league initially
		// chosen. The arrays are kept so the dialog shows earlier choices. They stay null if no
		// response has arrived.
		if (leagueNameList == null && JjcAgainstBean != null) {
			int size = JjcAgainstBean.getLeagueNameList().size();
			leagueNameList = new String[size];
			leagueNameChoice = new boolean[size];
			for (int i = 0; i < size; i++) {
				leagueNameList[i] = (String) JjcAgainstBean.getLeagueNameList().get(i);
				leagueNameChoice[i] = true;
			}
		}
		ZcFilterDialog dialog = new ZcFilterDialog(this, MResource.getId(
				context, "style", "aicaisdk_custom_dialog"));
		dialog.bindLayout(this, leagueNameList, leagueNameChoice);
		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// Width is 90% of the screen, and x centers it. For example, with scrWidth 1080 the width
		// is 972 and x is 54. With LEFT|TOP gravity, x and y are absolute offsets, so the dialog
		// sits just below the parent's title bar.
		params.width = (int) (Config.scrWidth * 0.9f);
		params.height = Tool.dpToPx(380);
		params.x = (Config.scrWidth - params.width) / 2;
		params.y = parent.titleCtl.getHeight();
		params.gravity = Gravity.LEFT | Gravity.TOP;
		win.setAttributes(params);
		dialog.show();
	}

	public void sfcCurNext(int flag) {
	}

	/**
	 * 排序已选择的比赛数字
	 */
	public void sortSelectMatchs() {
		// Keys are sorted as strings. Three-digit padded keys therefore order numerically up to
		// 999, and publishTime_matchNo keys order by date text first.
		selectMatchNos.clear();
		Set<String> noSet = selectMatchs.keySet();
		Iterator<String> iterator = noSet.iterator();
		while (iterator.hasNext()) {
			selectMatchNos.add(iterator.next());
		}
		Collections.sort(selectMatchNos);
	}

	/**
	 * 将已选择的比赛编号格式化为三位后排序
	 */
	public void sortBdSelectMatchs() {
		// formatNo parses each key as a long, so this suits only purely numeric keys (BJDC or
		// SF14/R9). A publishTime_matchNo key would throw NumberFormatException.
		selectMatchNos.clear();
		Set<String> noSet = selectMatchs.keySet();
		Iterator<String> iterator = noSet.iterator();
		while (iterator.hasNext()) {
			selectMatchNos.add(formatNo(iterator.next()));
		}
		Collections.sort(selectMatchNos);
	}

	/**
	 * 提示错误信息
	 */
	public String displayErrorInfo() {
		String info = null;
		// The minimum number of matches is 2 by default, 1 for BJDC, 14 for SF14 and 9 for R9. The
		// method returns null when enough are chosen, otherwise it returns the message it also
		// toasted.
		int minSize = 2;
		if (lotteryId.equals(CommonConfig.BJDC)) {
			minSize = 1;
		} else if (lotteryId.equals(CommonConfig.SF14)) {
			minSize = 14;
		} else if (lotteryId.equals(CommonConfig.R9)) {
			minSize = 9;
		}
		if (selectMatchs.size() < minSize) {
			info = "至少选择" + minSize + "场比赛";
			Tool.DisplayToast(this, info);
		}
		return info;
	}

	public void toBetDetail() {
		// The confirm screen reads the static selectMatchNos, so it is sorted first. For BJDC, the
		// issue number from the last response becomes the current term.
		sortSelectMatchs();
		if (lotteryId.equals(CommonConfig.BJDC)) {
			parent.lotteryBean.curTerm = nowTerm;
		}
		Tool.forwardTarget(this, parent.lotteryBean,
				AicaisdkBetConfirmJjcUI.class);
	}

	/**
	 * 以空格连接集合中的字符串
	 */
	public String getVectorStr(Vector<String> vector) {
		StringBuilder sb = new StringBuilder();
		int len = vector.size();
		// For example, ["a","b"] gives "a b". The trailing space is removed only when something
		// was appended, so an empty vector gives "".
		for (int i = 0; i < len; i++) {
			sb.append(vector.elementAt(i) + " ");
		}
		if (len > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	public void clearSelData() {
		selectMatchs.clear();
		selectMatchNos.clear();
		selectHides.clear();
		parent.isSelected = false;
		// Unlike clearAllData, this method expects againstAdapter to already exist.
		againstAdapter.notifyDataSetChanged();
	}

	/**
	 * Resets paging and empties every list before a fresh first page. endDateNum is not cleared,
	 * but bindData sets a date's count back to 0 when it recreates that header.
	 */
	public void clearAllData() {
		selectMatchs.clear();
		selectMatchNos.clear();
		selectHides.clear();
		parent.isSelected = false;
		dateAgainstList.clear();
		againstList.clear();
		copyDateAgainstList.clear();
		endDateList.clear();
		moreView.setVisibility(View.GONE);
		pn = 1;
		if (againstAdapter != null) {
			againstAdapter.notifyDataSetChanged();
		}
	}

	public ProgressDialog netDialog;

	/**
	 * 请求对阵数据
	 */
	public void getDuiZhenInfo(String iTerm, int iPn, String matchValue) {
		// The dialog can be cancelled and is dismissed in handleFirst. JCZQ and BJDC are paged
		// with matchValue. LC is paged only. SF14 and R9 are requested by term.
		netDialog = ProgressDialog
				.show(this, "", "连接中...", true, true);
		String url = null;
		if (lotteryId.equals(CommonConfig.JCZQ)) {
			url = JjcAgainstList.getJCZQAgainstURL(playType, iPn, matchValue,
					null);
		} else if (lotteryId.equals(CommonConfig.BJDC)) {
			url = JjcAgainstList.getBDAgainstURL(playType, iPn, matchValue,
					null);
		} else if (lotteryId.equals(CommonConfig.LC)) {
			url = JjcAgainstList.getLCAgainstURL(playType, iPn);
		} else if (lotteryId.equals(CommonConfig.SF14)
				|| lotteryId.equals(CommonConfig.R9)) {
			url = JjcAgainstList.getSfcAgainstURL(iTerm);
		}
		// The 49 here must match the case in againstHandler.handleBean for the reply to be bound.
		NetParam netParam = new NetParam(this, url, new JjcAgainstParser(
				lotteryId), againstHandler, 49);
		netConnect.addNet(netParam);
	}
	
	/**
	 * 请求筛选联赛后的对阵数据
	 */
	public void getDuiZhenInfoBy(String iTerm, int iPn, String matchValue,String iFilter) {
		netDialog = ProgressDialog
				.show(this, "", "连接中...", true, true);
		String url = null;
		// Only JCZQ and BJDC take the league filter argument.
		if (lotteryId.equals(CommonConfig.JCZQ)) {
			url = JjcAgainstList.getJCZQAgainstURL(playType, iPn,
					matchValue, iFilter);
		} else if (lotteryId.equals(CommonConfig.BJDC)) {
			url = JjcAgainstList.getBDAgainstURL(playType, iPn,
					matchValue, iFilter);
		}
		NetParam netParam = new NetParam(this, url, new JjcAgainstParser(
				lotteryId), againstHandler, 49);
		netConnect.addNet(netParam);
	}

	/**
	 * 截取第i到第j位，长度不足时返回原字符串
	 */
	public String subDataStr(String text, int i, int j) {
		String result = text;
		// Returns the input unchanged when it is null or shorter than j. For example,
		// ("abcdef",2,4) gives "cd", while ("abc",0,10) gives "abc".
		if (text != null && text.length() >= j) {
			result = text.substring(i, j);
		}
		return result;
	}

	public String timeToDataStr(String text) {
		String dataStr = "";
		// Only six-character yyMMdd text is converted, into "20yy-MM-dd". Any other length gives
		// "".
		if (Tool.isNotNull(text) && text.length() == 6) {
			dataStr = "20" + subDataStr(text, 0, 2) + "-"
					+ subDataStr(text, 2, 4) + "-" + subDataStr(text, 4, 6);
		}
		return dataStr;
	}


	/**
	 * 根据日期返回星期
	 * 
	 * @param text 形如 yyyy-MM-dd 的日期
	 */
	public String getWeekData(String text) {
		String week = "";
		if (Tool.isNotNull(text) && text.length() >= 10) {
			if (weekMap.get(text) != null) {
				week = weekMap.get(text);
			} else {
				// Reads digits at positions 0–4, 5–7 and 8–10. The month is reduced by one because
				// Calendar months start at 0.
				calendar.set(getIntBySub(text, 0, 4),
						getIntBySub(text, 5, 7) - 1,
						getIntBySub(text, 8, 10));
				int w = calendar.get(Calendar.DAY_OF_WEEK);
				// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w-1 is 0–6.
				// intToChinese maps 0 to its default. Each date is computed once and then cached
				// in weekMap.
				week = "周" + intToChinese(w - 1);
				weekMap.put(text, week);
			}
		}
		return week;
	}

	public void bindData() {
		if (lotteryId.equals(CommonConfig.BJDC)) {
			// The BJDC issue number is kept for load-more requests and toBetDetail.
			nowTerm = JjcAgainstBean.getISSueNo();
		}
		int preAgainstSize = againstList.size();
		int preEndDateSize = endDateList.size();

		againstList.addAll(JjcAgainstBean.getMatchList());
		endDateList.addAll(JjcAgainstBean.getEndTimeList());
		int updateAgainstSize = againstList.size();
		int updateEndDateSize = endDateList.size();
		// 将与 cpMacthObj 对阵相同的比赛置顶
		if (parent.cpMacthObj != null && isJczqSpfOrLc()
				&& againstList.size() > 0 && preAgainstSize == 0) {
			// On the first page only, the first match whose home and guest teams equal cpMacthObj
			// is moved to the front and flagged isTop. The sizes taken above stay valid because
			// this only reorders the list.
			for (int i = 0; i < updateAgainstSize; i++) {
				JjcAgainstBean.MatchBean matchBean = againstList.get(i);
				if (matchBean.getHomeTeam().equals(parent.cpMacthObj.homeTeam)
						&& matchBean.getGuestTeam().equals(
								parent.cpMacthObj.guestTeam)) {
					matchBean.isTop = true;
					againstList.remove(i);
					againstList.add(0, matchBean);
					break;
				}
			}
		}

		// For each newly received end date, the header is added if it is new. Then all new matches
		// are scanned and those with the same date are appended after it, so the work grows with
		// dates times matches.
		if (updateAgainstSize - preAgainstSize > 0) {
			for (int i = preEndDateSize; i < updateEndDateSize; i++) {
				String endDate = endDateList.get(i);
				if (lotteryId.equals(CommonConfig.BJDC)) {
					// BJDC end times keep their first ten characters. Other lotteries get yyMMdd
					// converted to match the key built below.
					endDate = subDataStr(endDate, 0, 10);
				} else {
					endDate = timeToDataStr(endDate);
				}
				if (!dateAgainstList.contains(endDate)) {
					dateAgainstList.add(endDate);
					copyDateAgainstList.add(endDate);
					endDateNum.put(endDate, 0);
				}
				for (int j = preAgainstSize; j < updateAgainstSize; j++) {
					JjcAgainstBean.MatchBean matchBean = againstList.get(j);
					// j is 0 only on the first page, where a pinned match sits at index 0. It is
					// put at the front of both lists during the first date pass and skipped in
					// later passes, so it is neither duplicated nor counted.
					if (j == 0 && parent.cpMacthObj != null
							&& isJczqSpfOrLc() && matchBean.isTop) {
						if (i == 0) {
							dateAgainstList.add(0, matchBean);
							copyDateAgainstList.add(0, matchBean);
						}
					} else {
						// Copies the positional SP list into spValueList under the keys "1", "2"
						// and so on.
						if (playType.equals(CommonConfig.JCZQQC)) {
							for (int m = 0; m < matchBean.jczqspvaluelist
									.size(); m++) {
								matchBean.spValueList.put((m + 1) + "",
										matchBean.jczqspvaluelist.get(m));
							}
						}
						String endDate2 = "";
						if (lotteryId.equals(CommonConfig.BJDC)) {
							endDate2 = matchBean.getEndTime();
						} else {
							endDate2 = timeToDataStr(matchBean.getPublishTime());
						}

						if (endDate2.equals(endDate)) {
							// The match is hidden from the visible rows if its date is hidden, but
							// it always goes into the copy and the count.
							if (!selectHides.contains(endDate2)) {
								dateAgainstList.add(matchBean);
							}
							copyDateAgainstList.add(matchBean);
							int num = endDateNum.get(endDate) + 1;
							endDateNum.put(endDate, num);
						}
					}
				}
			}
			againstAdapter.notifyDataSetChanged();

			// The threshold is 200 new matches for JCZQ SPF or LC and 10 otherwise. For example, a
			// first page of 200 shows load-more and one of 150 hides it. On later pages a full
			// page leaves the visibility unchanged.
			if (isJczqSpfOrLc()) {
				if (updateAgainstSize - preAgainstSize >= 200) {
					if (pn == 1) {
						moreView.setVisibility(View.VISIBLE);
					}
				} else {
					moreView.setVisibility(View.GONE);
				}
			} else {
				if (updateAgainstSize - preAgainstSize >= 10) {
					if (pn == 1) {
						moreView.setVisibility(View.VISIBLE);
					}
				} else {
					moreView.setVisibility(View.GONE);
				}
			}
		} else {
			// Reached when the response added no matches.
			moreView.setVisibility(View.GONE);
			Tool.DisplayToast(this, "暂无数据...");
		}
	}

	public boolean isJczqSpfOrLc() {
		// Decides both top-pinning and the page-size threshold for load-more.
		return playType.equals(CommonConfig.JCZQSPF)
				|| lotteryId.equals(CommonConfig.LC);
	}

	/**
	 * 隐藏日期对应的赛事
	 */
	public void hideAgainstOfDate() {
		// Rebuilds the visible rows from the copy. Each header is kept once, and a match is
		// dropped when its date is in selectHides.
		dateAgainstList.clear();
		int againstSize = copyDateAgainstList.size();
		for (int j = 0; j < againstSize; j++) {
			Object obj = copyDateAgainstList.elementAt(j);
			if (obj instanceof JjcAgainstBean.MatchBean) {
				JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) obj;

				// The pinned match stays first whatever dates are hidden.
				if (j == 0 && parent.cpMacthObj != null && duizheCon.isTop) {
					dateAgainstList.add(0, duizheCon);
				} else {
					String endDate2 = "";
					if (lotteryId.equals(CommonConfig.BJDC)) {
						endDate2 = duizheCon.getEndTime();
					} else {
						// Converted only when six characters long, so the result has the same form
						// as the header keys built in bindData.
						endDate2 = duizheCon.getPublishTime();
						if (endDate2.length() == 6) {
							endDate2 = timeToDataStr(endDate2);
						}
					}
					if (!selectHides.contains(endDate2)) {
						dateAgainstList.add(obj);
					}
				}
			} else {
				String endDate = obj.toString();
				if (!dateAgainstList.contains(endDate)) {
					dateAgainstList.add(endDate);
				}
			}
		}
		againstAdapter.notifyDataSetChanged();
	}

	/**
	 * position indexes dateAgainstList and must point at a MatchBean row. Tapping an option
	 * already chosen removes it, and a match left with no options is dropped. A missing SP is
	 * stored as "0.00".
	 */
	public void recordSelect(int position, String value, View v) {
		JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) dateAgainstList
				.elementAt(position);
		String spValue = duizheCon.getSpValue(value);
		if (!Tool.isNotNull(spValue)) {
			spValue = "0.00";
		}
		String key = "";
		// The key is the padded match number for BJDC, the padded id for SF14/R9, and
		// "publishTime_matchNo" otherwise.
		if (lotteryId.equals(CommonConfig.BJDC)) {
			key = formatNo(duizheCon.getMatchNo());
		} else if (parent.isSfcR9(lotteryId)) {
			key = formatNo(duizheCon.getId());
		} else {
			key = duizheCon.getPublishTime() + "_" + duizheCon.getMatchNo();
		}
		Vector<Object> selectCon = selectMatchs.get(key);

		if (selectCon != null) {
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon
					.get(0);
			if (selectMap.get(value) != null) {
				selectMap.remove(value);
				setJjcItemColor(v, false);
			} else {
				selectMap.put(value, spValue);
				setJjcItemColor(v, true);
			}

			if (selectMap.isEmpty()) {
				selectMatchs.remove(key);
			}
		} else {
			HashMap<String, String> selectMap = new HashMap<String, String>();
			selectMap.put(value, spValue);
			setJjcItemColor(v, true);
			Vector<Object> selectCon2 = new Vector<Object>();
			selectCon2.add(selectMap);
			selectCon2.add(duizheCon);
			selectCon2.add(false);

			selectMatchs.put(key, selectCon2);
		}
		// The parent is told the new number of selected matches after every change.
		parent.checkIsSelected(new int[] { selectMatchs.size() });
	}

	public void setJjcItemColor(View v, boolean isSel) {
		// These play types, plus SF14/R9, use LinearLayout cells, and the rest use TextViews. v
		// must be of the matching type or the cast fails.
		if (CommonConfig.JCZQZJQ.equals(playType)
				|| CommonConfig.JCZQHHTZ.equals(playType)
				|| CommonConfig.DCZJQ.equals(playType)
				|| CommonConfig.DCSXDS.equals(playType)
				|| parent.isSfcR9(lotteryId)) {
			Tool.setLayoutItemColor(context, (LinearLayout) v, isSel);
		} else {
			Tool.setItemColor(context, (TextView) v, isSel);// 设置选中与非选中的颜色
		}
	}

	public String replaceSpace(String text) {
		// Removes only ASCII spaces. Null gives "".
		return text != null ? text.replaceAll(" ", "") : "";
	}

	public void recordSelectHide(Object object,
			Vector<Object> selectHides2, View v) {

		// Toggles whether the object is in the list and swaps v's background between the two arrow
		// drawables to match.
		if (selectHides2.contains(object)) {
			selectHides2.remove(object);
			Tool.setViewBGImag(v, MResource.getId(this.context,
					"drawable", "aicaisdk_jian_xia"), context);// 切换按钮的图片
		} else {
			selectHides2.add(object);
			Tool.setViewBGImag(v, MResource.getId(this.context,
					"drawable", "aicaisdk_jian_shang"), context);// 切换按钮的图片
		}
	}

	public String intToChinese(int index) {
		// 0 and any value outside 1–6 give the default.
		String week = "日";
		switch (index) {
		case 1:
			week = "一";
			break;
		case 2:
			week = "二";
			break;
		case 3:
			week = "三";
			break;
		case 4:
			week = "四";
			break;
		case 5:
			week = "五";
			break;
		case 6:
			week = "六";
			break;
		}
		return week;
	}

	public class AgainstViewHolder {
		public LinearLayout splayout;
		public TextView endTime;
		public TextView matchNo;
		public TextView leagueNameTV;
		public LinearLayout shouqibtn1;
		public LinearLayout shouqibtn;
		public TextView rqTV, homeTV, guestTV;

		public TextView shengBTN, pingBTN, fuBTN;
		public TextView htjiantou;
		public ZcBfControl bfCtl;

	}

	public class ZjqViewHolder extends AgainstViewHolder {
		public LinearLayout[] zjqViews;
	}

	public final class EndDateViewHolder {
		public TextView endDateTV;
		public TextView hideBTN;// 隐藏按钮
		public TextView numTV;
	}

	public int getIntBySub(String text, int st, int end) {
		// Throws if the range is out of bounds or not all digits. getWeekData checks the length
		// first.
		String str = text.substring(st, end);
		return Integer.parseInt(str);
	}

	public String formatNo(String result) {
		String no = "";
		// Trims and parses the text, so " 7 " gives "007" and 1234 stays "1234". Non-numeric text
		// throws NumberFormatException.
		no = df.format(Long.parseLong(result.trim()));
		return no;
	}

	public class MyAdapter extends BaseAdapter {

		public int getCount() {
			// The count includes the date header rows.
			return dateAgainstList.size();
		}

		public Object getItem(int position) {
			return dateAgainstList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}

		public View getEndDateView(final Object obj, int position) {
			// A fresh header view is inflated on every call, without reuse. Tapping it toggles
			// that date's hidden state and rebuilds the rows.
			EndDateViewHolder holder = new EndDateViewHolder();
			View convertView = mInflater.inflate(MResource.getId(context, "layout",
					"aicaisdk_jjc_list_dateitem"), null);
			holder.endDateTV = (TextView) convertView.findViewById(MResource
					.getId(context, "id", "item_date"));
			holder.numTV = (TextView) convertView.findViewById(MResource.getId(
					context, "id", "item_num"));
			holder.hideBTN = (TextView) convertView.findViewById(MResource
					.getId(context, "id", "item_hide"));

			String endDate = obj.toString();

			holder.endDateTV.setText(endDate + " " + getWeekData(endDate));
			// Shows the full count for the date, including hidden matches.
			holder.numTV.setText("" + endDateNum.get(endDate));

			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					recordSelectHide(obj, selectHides, v);
					hideAgainstOfDate();
				}
			});

			Object b = getItem(position);
			// The row's item is checked against selectHides to pick which arrow drawable the hide
			// button shows.
			if (b != null) {
				if (selectHides.contains(b)) {
					Tool.setViewBGImag(
							holder.hideBTN,
							MResource.getId(context,
									"drawable", "aicaisdk_jian_xia"), context);
				} else {
					Tool.setViewBGImag(
							holder.hideBTN,
							MResource.getId(
									context, "drawable",
									"aicaisdk_jian_shang"), context);
				}
			}
			return convertView;
		}

	}

	/**
	 * 创建底端滚动更多
	 */
	public View buildFooter() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Hidden until bindData finds a full first page.
		moreView = inflater.inflate(MResource.getId(context, "layout",
				"aicaisdk_jjc_list_more"), null);
		moreView.setVisibility(View.GONE);
		TextView morebtn = (TextView) moreView.findViewById(MResource.getId(
				context, "id", "morelistbtn"));
		morebtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// pn is raised before the request so the next page is fetched. The filtered path
				// always sends matchValue "1" with the chosen leagues.
				pn++;
				if(isFilter){
					getDuiZhenInfoBy(nowTerm, pn, "1",
							leagueNameStr.toString());
				}else{
					getDuiZhenInfo(nowTerm, pn,
							String.valueOf(currentFlag));
				}
			}
		});

		return moreView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume is skipped. Later resumes refresh the count and rows, because the
		// static selectMatchs may have changed while this screen was away.
		if(isFirst){
			isFirst=false;
		}else{
		parent.checkIsSelected(new int[] { selectMatchs.size() });
		againstAdapter.notifyDataSetChanged();
		}
	}

	public Handler againstHandler = new BaseNetHandler(this) {

		// Runs before handleBean, so the progress dialog closes whatever the reply.
		public void handleFirst() {
			if (netDialog != null && netDialog.isShowing()) {
				netDialog.dismiss();
			}
		}

		public void handleBean(int what, BaseBean returnObj) {

			switch (what) {

			// 对阵数据请求的返回
			case 49:
				JjcAgainstBean = (JjcAgainstBean) returnObj;
				if (JjcAgainstBean != null) {
					String respCode = JjcAgainstBean.getRespCode();
					// An OK code binds the page, and a fail code toasts the server message. Other
					// codes are ignored.
					if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
						bindData();
					} else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
						Tool.DisplayToast(context, JjcAgainstBean.getRespMesg());
					}
				}
				break;

			default:
				break;

			}
		}
	};
	
	/**
	 * Back and Menu are passed to the parent activity and reported as handled. Other keys get the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean tag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_MENU:
			getParent().onKeyDown(keyCode, event);
			tag = true;
		}
		if (!tag) {
			tag = super.onKeyDown(keyCode, event);
		}
		return tag;
	}
}
