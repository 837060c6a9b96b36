/*
 * Bottom bar of the order confirmation screen: it shows the bet count, the amount and the balance
 * and, in one layout, the pass type and maximum prize, and it reads the multiplier from an input
 * field. One of the two bind methods inflates the layout, fills the view fields and attaches the
 * input listeners. The shown amount is the base amount times the multiplier times the issue count,
 * recomputed whenever the multiplier changes. The multiplier and issue count are static, so every
 * instance shares them and they persist until initCtlValue resets them.
 */
package com.cysabex.sdk.ui.control;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.main.MResource;
import com.velteren.commontool.CommonConfig;

import java.text.DecimalFormat;

/**
 * 确定方案界面底部控件
 * 
 *
 */
public class BetCfmBottomControl extends LinearLayout {
	public View view;
	public String lotteryId;
	// 订单信息
	public TextView zhuTxt;
	public TextView betMoneyTxt;
	public TextView userMoneyTxt;
	public TextView guoguanTxt;
	public TextView maxJiangTxt;

	/**
	 * Set from betTotal: index 0 is the bet count and index 1 the base amount before the
	 * multiplier and issue count.
	 */
	public int betZhushu;
	public int betMoney;
	public int betMoneyShow;

	public EditText beiEdit;
	public EditText zhuiEdit;
	public TextView zhuiBtn;
	/**
	 * Static, so a value typed on one screen carries over to the next instance until initCtlValue
	 * runs.
	 */
	public static int bei = 1;
	// 追加期数
	public static int zhui = 1;

	// 允许最大追加期数
	public int maxZhui = 100;
	// 允许最大倍数
	public int maxBei = 99;

	/**
	 * Last bonus given to setMaxJiangTxt, kept so the maximum prize can be redrawn when the
	 * multiplier changes.
	 */
	public double maxBonus = 0d;
	public String yuan = "¥";
	public Context context;

	public BetCfmBottomControl(Context context) {
		super(context);
		this.context = context;
	}

	public BetCfmBottomControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/***************** 外方法 *****************/
	// 初始化变量
	public static void initCtlValue() {
		bei = 1;
		zhui = 1;
	}

	public void initCtl() {
		initCtlValue();
		// Writes to betMoneyTxt, so it must follow a bind call. It shows ¥1 and a count of 1, with
		// both multipliers reset to 1.
		setBetMoney(new int[] { 1, 1 });
	}

	/**
	 * 设置订单信息
	 * 
	 * @param betTotal
	 */
	public void setBetMoney(int[] betTotal) {
		// A null array leaves all values and texts unchanged. For example, {2, 4} with bei 3 and
		// zhui 1 shows ¥12 and a count of 2.
		if (betTotal != null) {
			betZhushu = betTotal[0];
			betMoney = betTotal[1];
			betMoneyShow = betTotal[1] * bei * zhui; // 显示该为金额
			betMoneyTxt.setText(yuan + betMoneyShow);
			setZhuTxt(String.valueOf(betZhushu));
		}
	}

	/**
	 * 刷新账户余额
	 */
	public void flashUserMoney() {
		if (Tool.isLogin()) {
			userMoneyTxt.setText(yuan
					+ Tool.getNotNullStr(SdkAppData.userData.getYuE()));
		} else {
			userMoneyTxt.setText(yuan + "0");
		}

	}

	/**
	 * 重新计算订单金额
	 */
	public void calMoney() {
		// Uses the stored base amount, so it can run on every edit without a new betTotal. For
		// example, base 4, bei 10 and zhui 2 give ¥80.
		betMoneyShow = betMoney * bei * zhui;
		betMoneyTxt.setText(yuan + betMoneyShow);
	}

	/**
	 * 输入框监听
	 */
	private void setEditText() {
		// 注册输入框监听事件
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the bar outside the input field hides the soft keyboard.
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
		// These lottery ids raise the limit from the default of 99, and other ids keep 99. The
		// limit is stored on the instance and read by the watcher below.
		if (CommonConfig.FC3D.equals(lotteryId)
				|| CommonConfig.X115.equals(lotteryId)
				|| CommonConfig.GDX115.equals(lotteryId)
				|| CommonConfig.SSC.equals(lotteryId)){
			maxBei = 1000; // 福彩3D、11选5、时时彩的最大倍数
		}else if (CommonConfig.JCZQ.equals(lotteryId) || CommonConfig.LC.equals(lotteryId)
				|| CommonConfig.BJDC.equals(lotteryId)){
			maxBei = 9999; // 竞彩的最大倍数
		}

		beiEdit.requestFocus();
		try {
			// setSelection throws if the range goes past the text length, so that failure is
			// ignored.
			beiEdit.setSelection(0, 1);
		} catch (Exception e) {
		}
		// Set before the watcher is added, so showing the stored value does not trigger a
		// recalculation.
		beiEdit.setText(String.valueOf(bei));

		beiEdit.addTextChangedListener(new TextWatcher() {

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
				try {
					String inputNum = beiEdit.getText().toString().trim();
					// Empty input counts as 0, which makes the shown amount 0 until a number is
					// typed.
					if (!Tool.isNotNull(inputNum)) {
						inputNum = "0";
					}
					// A value that does not parse, such as one too large for int, throws into the
					// catch below and leaves bei as it was.
					BetCfmBottomControl.bei = Integer.parseInt(inputNum);
					if (BetCfmBottomControl.bei > maxBei) {
						BetCfmBottomControl.bei = maxBei;
						// Setting the clamped text fires this watcher again. That pass parses
						// maxBei, which passes the check, so the cycle ends. With maxBei 99,
						// typing 150 leaves bei at 99 and shows a toast.
						beiEdit.setText(maxBei + "");
						Tool.DisplayToast(context, context
								.getString(MResource.getId(context, "string",
										"aicaisdk_maxbei")) + maxBei
								+ context.getString(MResource.getId(context, "string",
										"aicaisdk_bei")));
					}
					calMoney();
					// Only the layout from bindJjcView binds maxJiangTxt, so the prize is redrawn
					// only in that layout.
					if(maxJiangTxt!=null){
						setMaxJiangTxt(maxBonus);
					}
				} catch (Exception e) {
					
				}
			}
		});
		// Skipped while zhuiEdit is null; neither bind method here assigns it.
		if (zhuiEdit != null) {
			try {
				zhuiEdit.requestFocus();
				zhuiEdit.setSelection(0, 1);
			} catch (Exception e) {
			}
			zhuiEdit.setText(String.valueOf(zhui));
			zhuiEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					try {
						String inputNum = zhuiEdit.getText().toString().trim();
						if (!Tool.isNotNull(inputNum)) {
							inputNum = "0";
						}
						BetCfmBottomControl.zhui = Integer.parseInt(inputNum);
						// Same clamping as for the multiplier, with maxZhui as the limit.
						if (zhui > maxZhui) {
							zhui = maxZhui;
							zhuiEdit.setText(maxZhui + "");
							Tool.DisplayToast(context, context
									.getString(MResource.getId(context, "string",
											"aicaisdk_maxzhui")) + maxZhui
									+ context.getString(MResource.getId(context, "string",
											"aicaisdk_qi")));
						}
						calMoney();
					} catch (Exception e) {
						
					}
				}
			});
		}
		Tool.setViewFocusable(this);
	}

	/**
	 * @param lotteryId 彩种ID
	 * @param betTotal 注数
	 */
	public void bindJjcView(String lotteryId, int[] betTotal) {
		this.lotteryId = lotteryId;
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(MResource.getId(context, "layout",
				"aicaisdk_cfm_jjc_bottom"), null);

		betMoneyTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"betMoney"));
		userMoneyTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"userMoney"));
		beiEdit = (EditText) view.findViewById(MResource.getId(context, "id",
				"beiEdit"));
		guoguanTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"guoguanTxt"));
		maxJiangTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"maxJiangTxt"));

		addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// setZhuTxt, called inside, does nothing here because this layout leaves zhuTxt unbound.
		setBetMoney(betTotal);
		setEditText();
	}

	/**
	 * @param lotteryId 彩种ID
	 * @param betTotal 注数
	 */
	public void bindSfcView(String lotteryId, int[] betTotal) {
		this.lotteryId = lotteryId;
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(MResource.getId(context, "layout",
				"aicaisdk_cfm_jjc_bottom"), null);

		betMoneyTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"betMoney"));
		userMoneyTxt = (TextView) view.findViewById(MResource.getId(context, "id",
				"userMoney"));
		beiEdit = (EditText) view.findViewById(MResource.getId(context, "id",
				"beiEdit"));
		
		// Uses the same layout as bindJjcView but hides the pass-type and max-prize rows and shows
		// the bet-count row, so guoguanTxt and maxJiangTxt stay null here.
		view.findViewById(MResource.getId(context, "id", "guoguanView"))
				.setVisibility(View.GONE);
		view.findViewById(MResource.getId(context, "id", "maxJiangView"))
				.setVisibility(View.GONE);

		view.findViewById(MResource.getId(context, "id", "zhuView")).setVisibility(View.VISIBLE);

		zhuTxt = (TextView) view.findViewById(MResource.getId(context, "id", "betZhu"));

		addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setBetMoney(betTotal);
		setEditText();
	}

	/**
	 * 注数
	 */
	public void setZhuTxt(String txt) {
		if (zhuTxt != null) {
			zhuTxt.setText(txt);
		}
	}

	/**
	 * 过关
	 */
	public void setGuoguanTxt(String txt) {
		// Has no null check, so this may only be called after bindJjcView.
		guoguanTxt.setText(txt);
	}

	/**
	 * 清除过关显示
	 */
	public void clearGuoguanTxt() {
		// guoguanTxt and maxJiangTxt are bound together in bindJjcView, so checking one covers
		// both.
		if (guoguanTxt != null) {
			guoguanTxt.setText("");
			maxJiangTxt.setText("");
		}
	}

	/**
	 * 最大奖金
	 */
	public void setMaxJiangTxt(double bonus) {
		
		maxBonus = bonus;
		DecimalFormat df = new DecimalFormat("0.00");
		// The prize scales with bei only, not with zhui. For example, bonus 12.5 and bei 3 show
		// ¥37.50.
		maxJiangTxt.setText(yuan + df.format(maxBonus*bei) );
	}
}
