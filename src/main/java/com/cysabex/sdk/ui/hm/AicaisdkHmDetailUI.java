/*
 * Shows the detail of one shared purchase plan, whose plan number comes from the launching intent,
 * and lets a logged-in user buy parts of it. onCreate builds the views and then requests the plan
 * detail with return code 12. buytgItemInfoHandler stores the parsed bean, and setInitValue fills
 * the text views and the record badges from it. The bet button checks the typed count with
 * checkInput against the remaining parts in that bean, then queues a purchase request with code
 * 13. ShoppingHandler writes the new balances into the shared SdkAppData.userData and shows a
 * success, failure or network-error dialog; both requests share the ShoppingDialog progress field.
 */
package com.cysabex.sdk.ui.hm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.hm.BugTgItemInfoBean;
import com.cysabex.sdk.data.hm.PartBuyTgBean;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.control.ControlFocusChangeControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.control.dialog.CustomDialog;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.hm.BugTgItemInfoParser;
import com.cysabex.sdk.xmlparser.hm.PartBuyTgParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.net.NetParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AicaisdkHmDetailUI extends BaseUI{
	/**
	 * Read from the intent extra AicaisdkHmListUI.PLAN_NO; both the detail URL and the purchase
	 * URL are built from it.
	 */
	private String planNo;

	private TextView tvHMDetailCZ, tvHMDetail_Term, tvProgress,
			tvInitiator, tvAmount, tvFaQiRenGou, tvFaQiTiChen, tvBaoDiFenShu,
			tvHMUser, tvSurplus, tvPlanCon, tvBetMoney, tvMyBalance, tvRecord;
	private EditText etGouMaiFenShu;
	private LinearLayout linearRecord;

	private BugTgItemInfoBean buyTgItemInfoBean;
	/**
	 * Set by DisplayZJ once any badge is added; setZJ then removes the placeholder tvRecord.
	 */
	private boolean zjFlag = false;
	/**
	 * Remaining parts as last computed by checkInput, or -1 when the detail bean or its surplus
	 * field is missing.
	 */
	private int part;
	/**
	 * Each array holds nine drawable ids, so a 1-based badge number n from the server maps to
	 * index n - 1.
	 */
	private int[] jin_zhuan_img, jin_zuan_img, jin_yb_img, ying_zhuan_img,
			ying_zuan_img, ying_yb_img;
	private PartBuyTgBean partBuyTgBean;

	private CustomDialog dialog;
	private ProgressDialog ShoppingDialog;
	/**
	 * True while a purchase request is in flight; ShoppingHandler.handleFirst clears it so a
	 * repeated tap cannot queue a second purchase.
	 */
	private boolean isBet = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(MResource.getId(this, "layout", "aicaisdk_hm_detail"));
		// getPlanNoAndCZ must run before getHMDetail because the URL needs planNo, and initViews
		// must run before it because the reply writes into the views and badge arrays.
		initBase();
		getPlanNoAndCZ();
		initViews();
		Tool.setViewFocusable(tvHMDetailCZ);
		getHMDetail();
	}

	public void getPlanNoAndCZ() {
		Intent intent = getIntent();
		planNo = intent.getStringExtra(AicaisdkHmListUI.PLAN_NO);
	}

	public void initViews() {
		TitleControl titleCtl = (TitleControl) findViewById(MResource.getId(
				this, "id", "titleCtl"));
		titleCtl.bindBackView("合买详情", this);

		View linearHMDetail = findViewById(MResource.getId(context, "id",
				"linearHMDetail"));
		linearHMDetail.setOnTouchListener(new ControlFocusChangeControl(this,
				linearHMDetail, true));
		tvHMDetailCZ = (TextView) findViewById(MResource.getId(context, "id",
				"tvHMDetail_CZ"));
		tvHMDetail_Term = (TextView) findViewById(MResource.getId(context,
				"id", "tvHMDetail_Term"));
		tvProgress = (TextView) findViewById(MResource.getId(context, "id",
				"tvProgress"));
		tvInitiator = (TextView) findViewById(MResource.getId(context, "id",
				"tvInitiator"));
		linearRecord = (LinearLayout) findViewById(MResource.getId(context,
				"id", "linearRecord"));
		tvAmount = (TextView) findViewById(MResource.getId(context, "id",
				"tvAmount"));
		tvFaQiRenGou = (TextView) findViewById(MResource.getId(context, "id",
				"tvFaQiRenGou"));
		tvFaQiTiChen = (TextView) findViewById(MResource.getId(context, "id",
				"tvFaQiTiChen"));
		tvBaoDiFenShu = (TextView) findViewById(MResource.getId(context, "id",
				"tvBaoDiFenShu"));
		tvHMUser = (TextView) findViewById(MResource.getId(context, "id",
				"tvHMUser"));
		tvSurplus = (TextView) findViewById(MResource.getId(context, "id",
				"tvSurplus"));

		etGouMaiFenShu = (EditText) findViewById(MResource.getId(context, "id",
				"etGouMaiFenShu"));
		etGouMaiFenShu.addTextChangedListener(watcher);

		tvBetMoney = (TextView) findViewById(MResource.getId(context, "id",
				"tvBetMoney"));
		tvMyBalance = (TextView) findViewById(MResource.getId(context, "id",
				"tvMyBalance"));
		tvPlanCon = (TextView) findViewById(MResource.getId(context, "id",
				"tvPlanCon"));
		tvRecord = (TextView) findViewById(MResource.getId(context, "id",
				"tvRecord"));

		// Shows "0" until the user is logged in; afterLogin and onRestart refresh it later.
		tvMyBalance.setText(setYuE());

		setOnClick();
		initZhanjiImgs();
	}

	public void setOnClick() {
		View betBtn = findViewById(MResource.getId(context, "id", "betBtn"));
		betBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String inputNum = etGouMaiFenShu.getText().toString().trim();
				boolean islogin = Tool.isLogin();
				if (islogin) {
					// checkInput normalizes the count and recomputes part. For example "007" with
					// 10 parts left becomes "7", and 7 <= 10 passes. If the detail has not loaded,
					// part is -1 and no positive count passes, so nothing is sent.
					inputNum = checkInput(inputNum);
					if (!inputNum.equals("0")
							&& (Integer.parseInt(inputNum) <= part)) {
						// A repeated tap before ShoppingHandler.handleFirst runs is ignored here.
						if (!isBet) {
							isBet = true;
							ShoppingDialog = ProgressDialog.show(context, "",
									"连接中...", true, true);
							String shoppingURL = PartBuyTgBean.getPartBuyTgURL(
									planNo, SdkAppData.userData.getSessionId(),
									inputNum);
							// When the shared bettoken is empty, it is filled with the current
							// time in milliseconds plus 10000, written as a decimal string.
							if (!Tool.isNotNull(SdkAppData.bettoken)) {
								SdkAppData.bettoken = new StringBuilder(String.valueOf(System.currentTimeMillis() + 10000L)).toString();
							}
							PartBuyTgParser partBuyTgXmlHandler = new PartBuyTgParser();
							// Return code 13 is what ShoppingHandler.handleBean switches on; any
							// other code would leave the reply unprocessed.
							NetParam netParam = new NetParam(context,
									shoppingURL, partBuyTgXmlHandler,
									ShoppingHandler, 13);
							netConnect.addNet(netParam);
						}
					}
				} else {
					toThirdLoginUI();
				}

			}
		});
	}

	@Override
	public void afterLogin(String respCode) {
		// The balance is only refreshed when login returns the ok code; any other code leaves the
		// old text.
		if (Config.respCode_ok.equals(respCode)) {
			tvMyBalance.setText(setYuE());
		}
	}

	/**
	 * Called both on every edit and on the bet click, so it rereads part each time. Empty input
	 * becomes "0". "000" is stripped to "" and then becomes "0". A lone "0" is kept as is. An
	 * over-limit count only raises a toast and is still returned, so callers must compare it with
	 * part themselves.
	 */
	public String checkInput(String inputNum) {
		part = -1;
		if (buyTgItemInfoBean != null
				&& buyTgItemInfoBean.getSurplusPart() != null)
			part = Integer.parseInt(buyTgItemInfoBean.getSurplusPart().trim());

		if (Tool.isNotNull(inputNum)) {
			if (inputNum.substring(0, 1).equals("0") && inputNum.length() > 1) {
				inputNum = getRightInput(inputNum);
				if (!Tool.isNotNull(inputNum))
					inputNum = "0";
			}

			if (part != -1 && Integer.parseInt(inputNum) > part) {
				Toast.makeText(context, "认购金额不能大于剩余金额",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			inputNum = "0";
		}

		if (inputNum.equals("0")) {
			Toast.makeText(context, "请输入认购金额", Toast.LENGTH_SHORT).show();
		}

		return inputNum;
	}

	/**
	 * Removes leading zeros using the first run of zeros. For "0050" the match ends at 2, giving
	 * "50". The result of find is not checked, so this relies on the caller having seen a leading
	 * '0'; without a match, end would throw IllegalStateException.
	 */
	public String getRightInput(String strInputNum) {
		Pattern p = Pattern.compile("[0]+");
		Matcher m = p.matcher(strInputNum);
		m.find();
		int index = m.end(0);
		String result = strInputNum.substring(index);
		return result;
	}

	/**
	 * 获取用户的余额
	 */
	private String setYuE() {
		// Falls back to "0" when not logged in, so the text view never shows a missing balance.
		String userinfo = "0";
		boolean islogin = Tool.isLogin();
		if (islogin) {
			userinfo = SdkAppData.userData.getYuE();
		}
		return userinfo;
	}

	/**
	 * 获取合买的详细情况
	 */
	public void getHMDetail() {
		// Cancelable progress dialog; the same field is later reused by the purchase request.
		ShoppingDialog = ProgressDialog.show(this, "", "连接中...", true, true);
		String url = BugTgItemInfoBean.getBugTgItemInfoURL(planNo);
		BugTgItemInfoParser buytginfoXmlHandler = new BugTgItemInfoParser();
		NetParam netParam = new NetParam(this, url, buytginfoXmlHandler,
				buytgItemInfoHandler, 12);
		netConnect.addNet(netParam);
	}

	private Handler buytgItemInfoHandler = new BaseNetHandler(this) {
		public void handleBean(int returnCode, BaseBean baseBean) {
			switch (returnCode) {
			case 12:
				buyTgItemInfoBean = (BugTgItemInfoBean) baseBean;
				buyTgItemInfoResult();
				break;
			}
		}

		public void handleFirst() {
			// Closes the progress dialog that getHMDetail opened.
			ShoppingDialog.dismiss();
		}
	};

	/**
	 * Only the ok code fills the screen and the fail code shows the server message; a null bean or
	 * any other code leaves the views as laid out.
	 */
	private void buyTgItemInfoResult() {
		if (buyTgItemInfoBean != null) {
			String respCode = buyTgItemInfoBean.getRespCode();
			if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
				setInitValue();
			} else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
				Tool.DisplayToast(this, buyTgItemInfoBean.getRespMesg());
			}
		}
	}

	/**
	 * 设置界面的数据
	 */
	private void setInitValue() {
		tvHMDetailCZ.setText(buyTgItemInfoBean.getGame());
		tvHMDetail_Term.setText(Tool.dealTerm(buyTgItemInfoBean.getIssueNo()));
		// Masks the initiator's account when it looks like a phone number.
		tvInitiator.setText(dealFQRName(buyTgItemInfoBean.getAccount()));
		tvPlanCon.setText(getFaNanNeiRong(buyTgItemInfoBean.getContent()));
		tvProgress.setText(buyTgItemInfoBean.getProcess()); // 进度
		tvHMUser.setText(buyTgItemInfoBean.getJoinedPerson()); // 参与的人数
		tvAmount.setText(buyTgItemInfoBean.getAmount()); // 总金额
		tvBaoDiFenShu.setText(buyTgItemInfoBean.getReservePart());// 保底份数
		tvSurplus.setText(buyTgItemInfoBean.getSurplusPart());// 剩余份数
		// Adds badge views to linearRecord from the encoded record string.
		setZJ(buyTgItemInfoBean.getReserverScore());
		tvFaQiTiChen.setText(getPrizeDeuct(buyTgItemInfoBean.getPrizeDeduct()
				.trim()));
		tvFaQiRenGou.setText(getOrgAmount(buyTgItemInfoBean.getOrgAmount()));
	}

	/**
	 * 处理手机号码
	 */
	private String dealFQRName(String iFQRName) {
		String dealName = iFQRName;
		String phoneStandard = "^1\\d{10}$";
		if (Tool.matchingText(phoneStandard, iFQRName.trim())) {
			dealName = iFQRName.substring(0, 2) + "****"
					+ iFQRName.substring(7);
		}
		return dealName;
	}

	private String getFaNanNeiRong(String srcCon) {
		String iFaNanNeiRong = srcCon;
		// indexOf <= 0 covers both "no .txt" (-1) and ".txt" at the very start. Content such as
		// "a.txt" (index 1), the literal "null" or an empty string falls to "无方案内容".
		if (srcCon.indexOf(".txt") <= 0 && !srcCon.equalsIgnoreCase("null")
				&& srcCon.length() != 0) {
			String publicType = buyTgItemInfoBean.getPublicType().trim();
			// The content is shown only for the "发起即公开" type; any other type shows the type text
			// itself in place of the content.
			if (publicType.equals("发起即公开")) {
				iFaNanNeiRong = buyTgItemInfoBean.getContent();
			} else {
				iFaNanNeiRong = publicType;
			}
		} else {
			iFaNanNeiRong = "无方案内容";
		}
		return iFaNanNeiRong;
	}

	/**
	 * Must run before setZJ uses the arrays; initViews calls it, and initViews runs before the
	 * detail request is sent.
	 */
	public void initZhanjiImgs() {
		jin_zhuan_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_1"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_2"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_3"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_4"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_5"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_6"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_7"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_8"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zhuan_9") };
		jin_zuan_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_1"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_2"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_3"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_4"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_5"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_6"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_7"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_8"),
				MResource.getId(context, "drawable", "aicaisdk_jin_zuan_9") };

		jin_yb_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_1"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_2"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_3"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_4"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_5"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_6"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_7"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_8"),
				MResource.getId(context, "drawable", "aicaisdk_jin_yb_9") };

		ying_zhuan_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_1"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_2"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_3"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_4"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_5"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_6"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_7"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_8"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zhuan_9") };

		ying_zuan_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_1"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_2"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_3"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_4"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_5"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_6"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_7"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_8"),
				MResource.getId(context, "drawable", "aicaisdk_ying_zuan_9") };

		ying_yb_img = new int[] {
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_1"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_2"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_3"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_4"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_5"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_6"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_7"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_8"),
				MResource.getId(context, "drawable", "aicaisdk_ying_yb_9") };
	}

	/**
	 * The input is entries split by '#', each written as "group_kind_n". The first two parts
	 * choose the array and n (1 to 9) picks the drawable. For example "jin_zhuan_3#ying_yb_1" adds
	 * jin_zhuan_img[2], then ying_yb_img[0]. Unknown prefixes are skipped, matched ignoring case.
	 * Each entry needs at least three '_' parts.
	 */
	private void setZJ(String iZaiJi) {
		// 交易战绩的展示
		if (iZaiJi != null && !iZaiJi.equalsIgnoreCase("")) {
			String[] allzjs = iZaiJi.split("#");
			for (int i = 0; i < allzjs.length; i++) {
				String[] zhanji = allzjs[i].split("_");
				String res = zhanji[0] + "_" + zhanji[1] + "_";
				String index = zhanji[2];
				if (res.equalsIgnoreCase("jin_zhuan_")) {
					DisplayZJ(jin_zhuan_img[Integer.parseInt(index) - 1]);
				} else if (res.equalsIgnoreCase("jin_zuan_")) {
					DisplayZJ(jin_zuan_img[Integer.parseInt(index) - 1]);
				} else if (res.equalsIgnoreCase("jin_yb_")) {
					DisplayZJ(jin_yb_img[Integer.parseInt(index) - 1]);
				} else if (res.equalsIgnoreCase("ying_zhuan_")) {
					DisplayZJ(ying_zhuan_img[Integer.parseInt(index) - 1]);
				} else if (res.equalsIgnoreCase("ying_zuan_")) {
					DisplayZJ(ying_zuan_img[Integer.parseInt(index) - 1]);
				} else if (res.equalsIgnoreCase("ying_yb_")) {
					DisplayZJ(ying_yb_img[Integer.parseInt(index) - 1]);
				}
			}
		}
		// The placeholder is removed only when at least one badge was added; with an empty or
		// unmatched string it stays visible.
		if (zjFlag) {
			linearRecord.removeView(tvRecord);
		}
	}

	private void DisplayZJ(int pictureId) {
		zjFlag = true;
		// Each badge is a TextView whose background is the drawable, appended at wrap-content size
		// after any earlier badges.
		TextView tv = new TextView(this);
		Tool.setViewBGImag(tv, pictureId, this);
		linearRecord.addView(tv, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	private String getPrizeDeuct(String prizededuct) {
		// An empty or null value is replaced by "无提成".
		if (prizededuct == null || prizededuct.equals("")) {
			prizededuct = "无提成";
		}

		return prizededuct;
	}

	private String getOrgAmount(String orgamount) {
		// An empty or null value is replaced by "无认购信息".
		if (orgamount == null || orgamount.equals("")) {
			orgamount = "无认购信息";
		}
		return orgamount;
	}

	private Handler ShoppingHandler = new BaseNetHandler(this) {

		@Override
		public void handleFirst() {
			// Re-enables the bet button and drops the dialog reference, so a later purchase opens
			// a fresh dialog.
			isBet = false;
			if (ShoppingDialog != null) {
				ShoppingDialog.dismiss();
				ShoppingDialog = null;
			}
		}

		@Override
		public void handleBean(int returnCode, BaseBean baseBean) {
			switch (returnCode) {
			case 13:
				partBuyTgBean = (PartBuyTgBean) baseBean;
				partBuyTgResult();
				break;
			}
		}
	};

	/**
	 * On the ok code, the frozen amount, history spend and balance are copied into the shared user
	 * data before the dialog shows. The fail code opens the failure dialog, a null bean opens the
	 * network-error dialog, and other codes do nothing.
	 */
	private void partBuyTgResult() {
		if (partBuyTgBean != null) {
			String respCode = partBuyTgBean.getRespCode();
			if (respCode.equalsIgnoreCase(Config.respCode_ok)) {
				SdkAppData.userData.setDongjieYuE(partBuyTgBean
						.getFreezeAmount());
				SdkAppData.userData.setLishiXF(partBuyTgBean
						.getHistoryConsumption());
				SdkAppData.userData.setYuE(partBuyTgBean.getBalance());
				dialog = new CustomDialog(this, MResource.getId(context,
						"style", "aicaisdk_custom_dialog"));
				dialog.bindLayout("合买提示", "参与合买成功");
				dialog.setLeftButton("查看购彩记录", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Tool.toUserUI(context, 3);
						finish();
					}
				});
				dialog.setRightButton("确 定", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						finish();
					}
				});
				// Not cancelable, so the user must press one of the two buttons, and both finish
				// this activity.
				dialog.setCancelable(false);
				dialog.show();
			} else if (respCode.equalsIgnoreCase(Config.respCode_fail)) {
				UserDataFaileDialog();
			}
		} else {
			partBuyTgNetErrorDialog();
		}
	}

	/**
	 * Shows the server message for a failed purchase. Neither button finishes this activity, so
	 * the user can retry after returning.
	 */
	private void UserDataFaileDialog() {
		dialog = new CustomDialog(this, MResource.getId(context, "style",
				"aicaisdk_custom_dialog"));
		dialog.bindLayout("合买结果", partBuyTgBean.getRespMesg());
		dialog.show();
		dialog.setLeftButton("返回", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.setRightButton("马上充值", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Tool.toUserUI(context, 0);

			}
		});
	}

	/**
	 * Used when no bean was parsed, so whether the purchase went through is unknown and the dialog
	 * points the user to the record screen. This activity stays open.
	 */
	private void partBuyTgNetErrorDialog() {
		dialog = new CustomDialog(this, MResource.getId(context, "style",
				"aicaisdk_custom_dialog"));
		dialog.bindLayout("合买提示", "请查看\"购彩查询\"是否合买成功");
		dialog.show();
		dialog.setLeftButton("关闭", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setRightButton("查看购彩记录", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Tool.toUserUI(context, 3);
			}
		});
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Refreshes the balance when the user comes back, for example from the user screen opened
		// by the dialogs.
		tvMyBalance.setText(setYuE());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes the activity and calls releaseBase, and the key is consumed so the
			// default handling does not run.
			finish();
			releaseBase();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs checkInput on each edit, so its toasts can appear while typing. tvBetMoney
			// shows the normalized count, and writing to that other view does not trigger this
			// watcher again.
			String inputNum = etGouMaiFenShu.getText().toString().trim();
			inputNum = checkInput(inputNum);
			tvBetMoney.setText(inputNum);
		}
	};
}
