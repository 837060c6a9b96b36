/*
 * Confirmation screen for a bet on several selected matches: it reads the picks held in the static
 * AicaisdkSubJjcUI.selectMatchNos and selectMatchs, lists the guoguan options through
 * BetJjcGuoGuan, and works out the note count, the money and betContent. The bet button checks the
 * selection, then the guoguan choice, the multiplier and login, and opens a detail popup. Its
 * confirm button checks the balance and sends the bet request. The reply arrives in
 * shoppingHandler, while a watchdog thread ends a request that takes too long. guoguanData and
 * guoguanChoice are parallel arrays, and getBetMoneyTotal must fill betContent before
 * startNewShopping sends it.
 */
package com.cysabex.sdk.ui.bet;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.cysabex.sdk.data.LotteryBean;
import com.cysabex.sdk.data.SdkAppData;
import com.cysabex.sdk.data.bet.BaseShoppingBean;
import com.alrevik.k3xiaomi.tools.Base64;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.BaseUI;
import com.cysabex.sdk.ui.bet.jczq.BetJjcGuoGuan;
import com.cysabex.sdk.ui.bet.jczq.BonusThread;
import com.cysabex.sdk.ui.control.BetBottomControl;
import com.cysabex.sdk.ui.control.BetCfmBottomControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.control.ZcBfControl;
import com.cysabex.sdk.ui.control.adapter.JjcCfmItemAdapter;
import com.cysabex.sdk.ui.control.dialog.CustomDialog;
import com.cysabex.sdk.ui.control.dialog.ZcGuoguanDialog;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.bet.ShoppingParser;
import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JCZQLogic;
import com.velteren.logic.JjcAgainstBean.MatchBean;
import com.velteren.net.NetParam;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class AicaisdkBetConfirmJjcUI extends BaseUI {
	
	/**
	 * Encoded bet body: getBetMoneyTotal and getguoguanmax overwrite it, and startNewShopping
	 * Base64-encodes it into the request URL.
	 */
	public String betContent = "";
	public LotteryBean lotteryBean;
	public String lotteryId;
	public String playType;
	public String term;
	
	public JjcCfmItemAdapter cfmadapter; // 适配器
	public TitleControl titleCtl;
	public BetBottomControl bottomCtl;
	public BetCfmBottomControl cfmCtl;
	public BetJjcGuoGuan ggUtil;
	public JCZQLogic logic;
	public TextView betTypeTxt, betCountTxt, sxBtn;
	public ListView betList;
	public View detailView, detailBgView;
	public BaseShoppingBean shoppingBean;
	public ProgressDialog shoppingDialog;
	public LayoutInflater inflater;
	public PopupWindow detailPop, detailBgPop;
	public BonusThread bonusThread;
	
	/**
	 * Names of the available guoguan options, and null when none are built; guoguanChoice[i] tells
	 * whether guoguanData[i] is selected.
	 */
	public String[] guoguanData;
	public boolean[] guoguanChoice; // 过关选择
	
	public String sheng = "胜", ping = "平", fu = "负", space = " ", douhao = ",";
	public String [] sxdsStr = null;
	
	/**
	 * Pads a match number to at least three digits, e.g. formatNo("7") gives "007".
	 */
	public DecimalFormat df = new DecimalFormat("000");
	
	public CustomDialog dialog;
	
	/**
	 * True while a bet request is in flight, so startNewShopping cannot send a second one;
	 * handleFirst and the timeout thread set it back to false.
	 */
	public boolean isBet = false;
	
	//过关方式
	public HashMap<String, String> allGuoGuanList1 = new HashMap<String, String>();
    public HashMap<String, String[]> allGuoGuanList2 = new HashMap<String, String[]>();
	
	//最大过关数
	public static int maxguoguans;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 没有标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(MResource.getId(this, "layout", "aicaisdk_cfm_jjc"));
		// The intent must carry a LotteryBean under "bean"; its id, current play type and term are
		// copied into fields before initAll uses them.
		lotteryBean = (LotteryBean) getIntent().getSerializableExtra("bean");
		lotteryId = lotteryBean.id;
		playType = lotteryBean.getCurPlayType();
		term = lotteryBean.curTerm;

		this.initAll(lotteryId);
	}
	
	/**
	 * The order matters: the controls are found first, then ggUtil fills both guoguan maps before
	 * initGuoGuanData reads them. getBetMoneyTotal then sees the default choice made there, and
	 * the listeners are attached last because they reference all of these controls.
	 */
	public void initAll(String lotteryId) {
		initBase();
		titleCtl = (TitleControl) findViewById(MResource.getId(context, "id", "titleCtl"));
		titleCtl.bindBackView(lotteryBean.name + "-投注列表", this);
		bottomCtl = (BetBottomControl) findViewById(MResource.getId(context, "id", "bottomCtl"));
		bottomCtl.bindCfmView();
		cfmCtl = (BetCfmBottomControl) findViewById(MResource.getId(context, "id", "cfmCtl"));
		cfmCtl.bindJjcView(lotteryId, null);
		cfmCtl.flashUserMoney();
		
		betTypeTxt = (TextView) findViewById(MResource.getId(context, "id", "betTypeTxt"));
		betCountTxt = (TextView) findViewById(MResource.getId(context, "id", "betCountTxt"));
		this.setBetTypeTxt();
		sxBtn = (TextView) findViewById(MResource.getId(context, "id", "sxBtn"));
		
		inflater = LayoutInflater.from(context);
		betList = (ListView) findViewById(MResource.getId(context, "id", "betlist"));
		
		cfmadapter = new JjcCfmItemAdapter(inflater, this);
		betList.setAdapter(cfmadapter);
		logic = new JCZQLogic();
		
		// 过关
		ggUtil = new BetJjcGuoGuan(this);
		ggUtil.initGuoGuanList(playType, allGuoGuanList1, allGuoGuanList2);
		initGuoGuanData(true);
		cfmCtl.setBetMoney(getBetMoneyTotal());
		
		setClickListener();
	}
	
	/**
	 * Rebuilds betContent as mixed-play content and derives a cap from it: 4 when "{4073}" or
	 * "{4074}" occurs at an index above zero, otherwise 6 when "{4072}" does, otherwise 8.
	 */
	public Integer getguoguanmax() {
		betContent = logic.gethhtzBetContent(AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
		if (betContent.indexOf("{4073}") > 0 || betContent.indexOf("{4074}") > 0) {
			return 4;
		} else if (betContent.indexOf("{4072}") > 0) {
			return 6;
		} else {
			return 8;
		}
	}
	/**
	 * 清空过关信息
	 */
	public void clearGuoguanData() {
		// Stops any running prize calculation first, so a stale result cannot be shown after the
		// choice is reset.
		closeBonusThread();
		cfmCtl.clearGuoguanTxt();
		if (guoguanData != null) {
			guoguanData = null;
			guoguanChoice = null;
		}
		// A fresh int[2] is {0, 0}, so both the note count and the money shown become zero.
		cfmCtl.setBetMoney(new int[2]); // 总金额置0
		betCountTxt.setText("" + AicaisdkSubJjcUI.selectMatchNos.size());
	}
	
	/**
	 * 初始化所有过关方式的数据
	 */
	public void initGuoGuanData(boolean isFirst) {
    	// clearGuoguanData runs after the vector is fetched, so when the vector is empty
    	// guoguanData and guoguanChoice stay null.
    	Vector<String> tempVector = ggUtil.getGgVector(allGuoGuanList1, allGuoGuanList2);
    	int size = tempVector.size();
    	this.clearGuoguanData();
    	if (size > 0) {
	    	guoguanData = new String[tempVector.size()];
	    	tempVector.toArray(guoguanData);
	    	
	    	guoguanChoice = new boolean[tempVector.size()];
	    	
	    	// With three selected matches this is "3串1". On the first build only the option with
	    	// that exact name is preselected, and with a single match every option is preselected.
	    	// A rebuild with isFirst false leaves everything unselected.
	    	String nChuan1 = AicaisdkSubJjcUI.selectMatchNos.size() + "串1";
	    	for(int i=0;i<tempVector.size();i++) {
	    		if (isFirst && (guoguanData[i].equals(nChuan1) || AicaisdkSubJjcUI.selectMatchNos.size() == 1)) {
	    			guoguanChoice[i] = true;
	    			cfmCtl.setGuoguanTxt(guoguanData[i]);
	    		} else {
	    			guoguanChoice[i] = false;
	    		}
	    	}
    	}
    }
	
	public void setClickListener() {
		// Drops matches that hold no picks, then closes this screen to go back to selection.
		sxBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearUnsels();
				finishAndRelease(); // 跳转到选号界面
			}
		});
		titleCtl.btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				backToPre();
			}
		});
		if (cfmCtl.guoguanTxt != null) {
			cfmCtl.guoguanTxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The arrays are null after a clear, so they are rebuilt without preselection
					// before the dialog binds to them.
					if (guoguanData == null)
						initGuoGuanData(false);
					ZcGuoguanDialog dialog = new ZcGuoguanDialog(context, MResource.getId(context, "style", "aicaisdk_custom_dialog"));
			    	dialog.bindLayout(AicaisdkBetConfirmJjcUI.this, guoguanData, guoguanChoice);
			    	Window win = dialog.getWindow();
			    	WindowManager.LayoutParams params = win.getAttributes();
			    	params.width = Config.scrWidth;
			    	params.height = Tool.dpToPx(200);
			    	params.x = 0;
			    	// Places the dialog at full screen width, 200dp tall, flush with the bottom:
			    	// the top edge sits at the screen height minus the dialog height, the status
			    	// bar and 2 pixels.
			    	params.y = Config.scrHeight - params.height - Config.scrStatusBar - 2;
			    	params.gravity = Gravity.TOP | Gravity.LEFT;
			    	win.setAttributes(params);
			    	dialog.show();
				}
			});
		}
		bottomCtl.clearTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearWithAlert();
			}
		});
		bottomCtl.betTxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: enough matches, then a guoguan choice, then a multiplier
				// above zero, then login. The null check on guoguanData must come first because
				// getGuoguanNames reads its length.
				if(checkSelCount()) {
					//检查是否选择了过关方式
					if (guoguanData == null || getGuoguanNames() == null) {
						Tool.DisplayToast(context, "请先选择过关方式");
						return ;
					}
					//检查是否输入的倍数
					try {
						String inputBei = cfmCtl.beiEdit.getText().toString().trim();
						if (!Tool.isNotNull(inputBei)) {
							Tool.DisplayToast(context, "倍数不能为0或空");
							return ;
						} else {
							int curbeishu = Integer.parseInt(inputBei);
							if (curbeishu <= 0) {
								Tool.DisplayToast(context, "倍数不能为0或空");
								return ;
							}
						}
					} catch(Exception e) {}
					if (Tool.isLogin()) {
						showBetDetail();
					} else {
						toThirdLoginUI();
					}
				}
			}
		});
	}
	
	public void setBetTypeTxt() {
		// Label for play types that match none of the branches below.
		String type = "让球胜平负";
		if (CommonConfig.JCZQQC.equals(playType) || CommonConfig.DCBF.equals(playType)) {
			type = "全场比分";
		} else if (CommonConfig.JCZQZJQ.equals(playType) || CommonConfig.DCZJQ.equals(playType)) {
			type = "总进球数";
		} else if (CommonConfig.DCSXDS.equals(playType)) {
			type = "上下单双";
		} else if (CommonConfig.LCSF.equals(playType)) {
			type = "胜负";
		} else if (CommonConfig.LCRFSF.equals(playType)) {
			type = "让分胜负";
		} else if (CommonConfig.LCDXF.equals(playType)) {
			type = "大小分";
		} else if (CommonConfig.JCZQNSPF.equals(playType)) {
			type = "胜平负";
		} else if (CommonConfig.JCZQHHTZ.equals(playType)) {
			type = "混合投注";
		}
		betTypeTxt.setText(type);
	}
	
	@Override
	public void afterLogin(String respCode) {
		// Only a successful login continues to the detail; the balance is refreshed first so the
		// detail's checks use the new account.
		if (Config.respCode_ok.equals(respCode)) {
			cfmCtl.flashUserMoney(); // 由于登录成功,账户数据已改变
			showBetDetail(); // 显示投注信息
		}
	}
	
	public void showBetDetail() {
		// 若原来的popupWindow未关闭则关闭
		closeBetDetail();

		// The two views are inflated once and reused on later openings; new PopupWindow objects
		// are created each time.
		if (detailView == null) {
			detailView = inflater.inflate(MResource.getId(context, "layout", "aicaisdk_cfm_detail_jjc"), null);
			detailBgView = inflater.inflate(MResource.getId(context, "layout", "aicaisdk_cfm_detail_bg"), null);
			detailBgView.setBackgroundColor(this.getResources().getColor(MResource.getId(context, "color", "aicaisdk_bantouming3")));
		}
		// Full-screen translucent layer behind the detail; the dismiss listener below removes it
		// together with the detail.
		detailBgPop = new PopupWindow(detailBgView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		detailBgPop.showAtLocation(titleCtl, Gravity.TOP | Gravity.LEFT, 0, 0);

		// 详情
		detailPop = new PopupWindow(detailView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		detailPop.setFocusable(true);
        
		// A background drawable lets the focusable popup close on an outside touch or the back
		// key, and that dismissal triggers the listener.
		detailPop.setBackgroundDrawable(new BitmapDrawable());
		// Centres a 320dp-tall block vertically, e.g. with a height of 1280 pixels and density
		// 320: 320 * 320 / 160 = 640, so showY = (1280 - 640) / 2 = 320.
		int showY = (Config.scrHeight - 320 * Config.scrDensity / 160) / 2;
		detailPop.showAtLocation(titleCtl, Gravity.TOP | Gravity.LEFT, 0, showY);
		detailPop.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				detailBgPop.dismiss();
				detailBgPop = null;
				detailPop = null;
			}
		});

		TextView detailTxt = (TextView) detailView.findViewById(MResource.getId(context, "id", "detailTxt"));
		detailTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
		StringBuffer selTxt = new StringBuffer();
		
		String maohao = ": ";
		String guo1 = "[";
		String guo2 = "]";
		String dan = "胆";
		Vector<Object> selectCon;
		String key;
		String lineStr; // 一场的选号
		
		MatchBean duizheCon; // 某场对阵内容
		HashMap<String, String> selectMap; // 选号
		Boolean isDan;
		
		int selCount = 0;
		int size = AicaisdkSubJjcUI.selectMatchNos.size();
		// Each match with picks gives one line, "Home [concede] Guest: [picks]", or "Guest Home:
		// [picks]" for basketball. Matches with an empty pick map are skipped.
		for(int i=0;i<size;i++) {
			key = AicaisdkSubJjcUI.selectMatchNos.get(i);
			selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
			
			// Each selection entry is a Vector holding the pick map at index 0, the MatchBean at
			// index 1 and the Boolean dan flag at index 2.
			selectMap = (HashMap<String, String>) selectCon.get(0);
			isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {
				
				selCount++;
				duizheCon = (MatchBean) selectCon.get(1);

				lineStr = "";
				if(CommonConfig.LC.equals(lotteryId)) { // 篮彩反着显示
					lineStr += duizheCon.getGuestTeam();
					lineStr += space + duizheCon.getHomeTeam() + maohao;
				} else {
					lineStr += duizheCon.getHomeTeam();
					if (CommonConfig.JCZQSPF.equals(playType) || CommonConfig.DCSFP.equals(playType))
						lineStr += space + duizheCon.getConcede(); // 加上让球数
					lineStr += space + duizheCon.getGuestTeam() + maohao;
				}

				lineStr += guo1;
				if(CommonConfig.JCZQSPF.equals(playType) || CommonConfig.DCSFP.equals(playType) || CommonConfig.JCZQNSPF.equals(playType)) {
					Set<String> keys = selectMap.keySet();
					Iterator<String> iterator = keys.iterator();
					String selSpf;
					// Keys map to labels in the map's iteration order, e.g. keys "3" and "0" give
					// "胜,负,"; the substring below removes the trailing comma.
					while(iterator.hasNext()){
						selSpf = iterator.next();
						lineStr += getSelStrBy(selSpf) + douhao;
					}
					lineStr = lineStr.substring(0, lineStr.length() - 1);
				} else if (CommonConfig.JCZQQC.equals(playType) || CommonConfig.JCZQHHTZ.equals(playType) || CommonConfig.DCBF.equals(playType)) {
					lineStr += replaceBfSelect(selectMap, true);
				} else if (CommonConfig.JCZQZJQ.equals(playType) || CommonConfig.DCZJQ.equals(playType)) {
					lineStr += replaceZjqSelect(selectMap);
				} else if (CommonConfig.DCSXDS.equals(playType)) {
					lineStr += replaceSxdsSelect(selectMap);
				} else if (CommonConfig.LC.equals(lotteryId)) {
					Set<String> keys = selectMap.keySet();
					Iterator<String> iterator = keys.iterator();
					String selSpf;
					while(iterator.hasNext()){
						selSpf = iterator.next();
						lineStr += getSelLcStrBy(selSpf) + douhao;
					}
					lineStr = lineStr.substring(0, lineStr.length() - 1);
				}
				
				lineStr += guo2;
				if (isDan) {
					lineStr += space + dan;
				}
				selTxt.append(lineStr + "\n");
			}
			
		}
		// Pads the text to at least five rows. Two lines plus three blank lines, minus the final
		// newline deleted below, give five rows.
		if (selCount < 5) {
			for (int i = 0; i < 5 - selCount; i++) {
				selTxt.append("\n");
			}
		}
		selTxt.deleteCharAt(selTxt.length() - 1);
		
		detailTxt.setText(selTxt.toString());
		((TextView)detailView.findViewById(MResource.getId(context, "id", "detailBeiTxt"))).setText("" + BetCfmBottomControl.bei);
        ((TextView)detailView.findViewById(MResource.getId(context, "id", "detailGgTxt"))).setText(getGuoguanNames());
        ((TextView)detailView.findViewById(MResource.getId(context, "id", "detailMoneyTxt"))).setText("¥" + cfmCtl.betMoneyShow);
        ((TextView)detailView.findViewById(MResource.getId(context, "id", "detailZhuTxt"))).setText("" + cfmCtl.betZhushu);
		
		// 确定
		detailView.findViewById(MResource.getId(context, "id", "commitBtn")).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bet goes out only when the stored balance parses and covers betMoneyShow. An
				// empty balance, one that fails to parse, or one that is too low all lead to the
				// recharge dialog.
				String yue = SdkAppData.userData.getYuE();
				if (Tool.isNotNull(yue)) {
					try {
						float uMoney = Float.parseFloat(yue);
						if (uMoney >= cfmCtl.betMoneyShow) {
							startNewShopping();
							return;
						}
					} catch (Exception e) {
					}
				}
				shoppingFailDialog(1, "马上充值", "您的余额不足,请及时充值!");
			}
		});
		// 取消
		detailView.findViewById(MResource.getId(context, "id", "delTxt")).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeBetDetail();
			}
		});
	}
	
	public void startNewShopping() {
		
		// JCZQ and LC bets are sent with fixed term strings in place of the term taken from the
		// bean.
		if(lotteryId.equals(CommonConfig.JCZQ))// 竞彩足球期号
			term = "20000";
		else if(lotteryId.equals(CommonConfig.LC))// 篮彩期号
			term = "10000";
			
		String shoppingURL = null;
		// Mixed-play content is sent as plain Base64, while every other play type also passes
		// through Tool.getEncode.
		if (CommonConfig.JCZQHHTZ.equals(playType)) {
			shoppingURL = getShoppingJjcURL(term, playType, getGuoguanTypes(), 
					cfmCtl.betMoneyShow + "", Base64.encode(betContent.getBytes()), BetCfmBottomControl.bei, lotteryId); // 投注接口
		} else {
			shoppingURL = getShoppingJjcURL(term, playType, getGuoguanTypes(), 
					cfmCtl.betMoneyShow + "", Tool.getEncode(Base64.encode(betContent.getBytes())), BetCfmBottomControl.bei, lotteryId); // 投注接口
		}
		// The URL is built on every call, but the request is only queued when none is in flight.
		// The code 2 given to NetParam is the one handleBean switches on.
		if (!isBet) {
			isBet = true;
			shoppingDialog = ProgressDialog.show(this, "", "连接中...", true, true);
			// 提交投注
			netConnect.addNet(new NetParam(context, shoppingURL, new ShoppingParser(), shoppingHandler, 2));
			startCountTimer();
		}
	}
	
	/**
	 * Appends each Config parameter prefix followed by its value in a fixed order. extendInfo is
	 * added only for JCZQ and LC, and Tool.getResultUrl completes the URL with
	 * Config.reserveParams.
	 */
	public String getShoppingJjcURL(String iTerm, String iLotteryType, String iPassType,
            String iAmount, String iContent, int iMultiple, String lotteryId) {
        StringBuffer shoppingURL = new StringBuffer();
        shoppingURL.append(Config.serverURL + Config.betbdFileStr);
        shoppingURL.append(Config.GameId + iLotteryType);
        shoppingURL.append(Config.issueNo + iTerm);
        shoppingURL.append(Config.passType + iPassType);
        shoppingURL.append(Config.amount + iAmount);
        shoppingURL.append(Config.content + iContent);
        shoppingURL.append(Config.multiple + iMultiple);
        if (CommonConfig.JCZQ.equals(lotteryId) || CommonConfig.LC.equals(lotteryId)) {
        	shoppingURL.append(Config.extendInfo + "0");
        }
        return Tool.getResultUrl(shoppingURL.toString(), Config.reserveParams);
    }
	
	public Handler shoppingHandler = new BaseNetHandler(this) {
		@Override
		public void handleFirst() {
			// Clearing isBet also makes the watchdog thread stop at its next one-second check.
			AicaisdkBetConfirmJjcUI.this.isBet = false;
			if (shoppingDialog != null) {
				shoppingDialog.dismiss();
				shoppingDialog = null;
			}
			closeBetDetail();
		}

		@Override
		public void handleBean(int returnCode, BaseBean baseBean) {
			switch (returnCode) {
			case 2: // 投注反馈数据
				shoppingBean = (BaseShoppingBean) baseBean;
				shoppingResult();
				break;
			}
		}
	};
	
	/**
	 * A success updates the frozen amount, the history spending and the balance before showing the
	 * success dialog. A failure whose message mentions the balance offers recharge. Other response
	 * codes change nothing.
	 */
	private void shoppingResult() {
		String respCode = shoppingBean.getRespCode();
		if (respCode.equals(Config.respCode_ok)) {// 成功
			SdkAppData.userData.setDongjieYuE(shoppingBean.getFreezeAmount()); // 设置冻结额
			SdkAppData.userData.setLishiXF(shoppingBean.getHistoryConsumption()); // 设置历史消费
			SdkAppData.userData.setYuE(shoppingBean.getBalance()); // 设置新余额
			shoppingSucDialog();
		} else if (respCode.equals(Config.respCode_fail)) {// 失败
			String btnTxt = "取消";
			int type = 0;
			if (shoppingBean.getRespMesg().contains("余额")) {// 余额不足时
				btnTxt = "马上充值";
				type = 1;
			}
			shoppingFailDialog(type, btnTxt, shoppingBean.getRespMesg());
		} else if (respCode.equals(Config.respCode_logout)) { // 用户登录消失
			Tool.DisplayToast(context, "登录超时, 请重新登录!");
		}
	}
	
	private void shoppingSucDialog() {
		dialog = new CustomDialog(this, MResource.getId(context, "style", "aicaisdk_custom_dialog"));
		dialog.bindLayout("投注提示", "投注成功");
		dialog.setLeftButton("查看购彩记录", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Tool.toUserUI(context, 3); // 查看购彩记录
				clearAndFinish();
			}
		});
		dialog.setRightButton("确 定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearAndFinish();
				dialog.dismiss();
			}
		});
		// Not cancelable, so the user has to pick a button, and both buttons clear the selections
		// and close this screen.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * A type of 0 shows only the message and one OK button. Any other type shows a titled dialog
	 * with two buttons, and the right button opens the user screen only when type is 1.
	 */
	public void shoppingFailDialog(final int type, final String btnTxt, String msg) {
		dialog = new CustomDialog(this, MResource.getId(context, "style", "aicaisdk_custom_dialog"));
		if (type == 0) {
			dialog.bindNoTitleLayout(msg);
			dialog.setLeftButton("确 定", new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} else {
			dialog.bindLayout("投注提示", msg);
			dialog.setLeftButton("取 消", new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.setRightButton(btnTxt, new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if (type == 1)
						Tool.toUserUI(context, 0);
				}
			});
		}
		dialog.show();
	}
	
	public void closeBetDetail() {
		if(detailPop != null) {
			// Dismissing runs the listener set in showBetDetail, which also removes the background
			// layer and clears both fields.
			detailPop.dismiss();
			detailPop = null;
		}
	}
	
	public Handler bonusHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message with what 10 carries a Double that is shown as the maximum prize; other
			// messages are ignored.
			switch(msg.what) {
			case 10 : // 最大可中奖
				cfmCtl.setMaxJiangTxt((Double) msg.obj);
				break;
			}
		};
	};
	
	/**
	 * 获取总注数
	 * @return
	 */
	public int[] getBetMoneyTotal() {
		int[] total = new int[2]; // 0->总注数;1->总金额
		// With no guoguan options the result is {0, 0}, and betContent and the prize thread are
		// left untouched.
		if(guoguanData == null || guoguanData.length == 0)
			return total;
		
		// 获取所有已选的主队个数
		int[] counts = getSelCounts();
		betContent = "";
		if(counts[0] > 0) {
			int len1 = guoguanData.length;
			int len2, min;
			String countCon;
			String[] oneData;
			
			countCon = logic.getSPFContent(AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
			for(int i=0;i<len1;i++) {
				if(guoguanChoice[i]) {
					// For each selected guoguan, every number in its list is passed to
					// getSPFDanTuo and the results are summed. For example, a value "2,3" whose
					// calls return 3 and 1 adds 4 notes.
					oneData = allGuoGuanList1.get(guoguanData[i]).split(",");
					len2 = oneData.length;
					for(int j=0;j<len2;j++) {
						min = Integer.parseInt(oneData[j]);
						total[0] += logic.getSPFDanTuo(countCon, min);
					}
				}
			}
			
			// Money is the note count times Config.PRICE.
			total[1] = total[0] * Config.PRICE;
			// For a play type and lottery that match no branch, betContent stays empty.
			if (!CommonConfig.JCZQSPF.equals(playType) && !CommonConfig.JCZQZJQ.equals(playType) && !CommonConfig.JCZQNSPF.equals(playType)) {
				if (CommonConfig.JCZQQC.equals(playType)) {
					betContent = logic.getBfBetContent(AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
				} else if (CommonConfig.JCZQHHTZ.equals(playType)) {
					betContent = logic.gethhtzBetContent(AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
				} else if (CommonConfig.BJDC.equals(lotteryId)) {
					betContent = logic.getBjdcBetContent(playType, AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
				} else if (CommonConfig.LC.equals(lotteryId)) {
					betContent = logic.getLcBetContent(playType, AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
				}
			} else {
				betContent = logic.getSPFBetContent(playType, AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
			}
			// Each recount starts a new prize thread; callers such as clearGuoguanData stop the
			// previous one first.
			bonusThread = new BonusThread(this);
			bonusThread.start(); // 开始计算最大中奖金额
		}
		return total;
	}
	
	/**
	 * 关闭最大中奖计算线程
	 */
	public void closeBonusThread() {
		// Only sets the thread's isRun flag to false and drops the reference; the thread is not
		// joined.
		if(bonusThread != null) {
			bonusThread.isRun = false;
			bonusThread = null;
		}
	}
	
	/**
	 * 获取过关方式id值
	 * @return 
	 */
	public String getGuoguanTypes() {
		// Joins the PassTypeList ids of the selected options with "-", e.g. two selections give
		// "a-b". guoguanData must not be null.
		StringBuffer str = new StringBuffer();
		int len = guoguanData.length;
		for(int i=0;i<len;i++) {
			if(guoguanChoice[i]) {
				str.append(ggUtil.PassTypeList.get(guoguanData[i]) + "-");
			}
		}
		if(str.toString().endsWith("-"))
			str.deleteCharAt(str.length() - 1);
		return str.toString();
	}
	
	/**
	 * 获取过关方式名称
	 * @return 
	 */
	public String getGuoguanNames() {
		// Joins the selected names with commas and returns null when nothing is selected; the bet
		// button uses that null as its "no choice" signal.
		StringBuffer str = new StringBuffer("");
		int len = guoguanData.length;
		for(int i=0;i<len;i++) {
			if(guoguanChoice[i]) {
				str.append(guoguanData[i] + douhao);
			}
		}
		if(str.toString().endsWith(douhao))
			str.deleteCharAt(str.length() - 1);
		if(str.length() < 1)
			return null;
		else return str.toString();
	}
	
	public String formatNo(String matchNo) {
    	// Longer numbers keep all their digits, and non-numeric input throws
    	// NumberFormatException.
    	return df.format(Long.parseLong(matchNo));
    }
	
	public void startCountTimer() {
		// Watchdog that polls once a second. It exits quietly when isBet goes false. Once
		// Config.BET_TIME_OUT milliseconds have passed, it clears isBet and posts message 200 so
		// the UI is reset on the main thread.
		Runnable runnable = new Runnable() {
			boolean isRun = true;
			long startTime = System.currentTimeMillis();
			long enableTime = 0L;
			
			@Override
			public void run() {
				while(isRun) {
					enableTime = System.currentTimeMillis() - startTime;
					if (!isBet) {
						isRun = false;
						break;
					}
					if(enableTime < Config.BET_TIME_OUT) {
						try {
							Thread.sleep(1000);
						} catch (Exception e) {}
					}
					else {
						isRun = false;
						isBet = false;
						countHandler.sendEmptyMessage(200);
						break;
					}
				}
			}
		};
		new Thread(runnable).start();
	}
	
	private Handler countHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 200:
				// On timeout the progress dialog and the detail are closed. The toast only asks
				// the user to check the purchase record, since the bet may still have gone
				// through.
				if (shoppingDialog != null) {
					shoppingDialog.dismiss();
					shoppingDialog = null;
				}
				closeBetDetail();
				Tool.DisplayToast(context, "连接超时，请\"购彩记录\"查询是否投注成功");
				break;
			}
		};
	};
	
	
	/**
	 * 清空未选的内容
	 */
	public void clearUnsels() {
		String key;
		Vector<Object> selectCon;
		HashMap<String, String> selectMap; // 选号
		int size = AicaisdkSubJjcUI.selectMatchNos.size();
		// Walks backwards so that remove(i) never shifts an index the loop has yet to visit.
		// Entries whose selection Vector is null are kept.
		for(int i=size-1;i>=0;i--) {
			key = AicaisdkSubJjcUI.selectMatchNos.get(i);
			selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
			if(selectCon != null) {
				selectMap = (HashMap<String, String>) selectCon.get(0);
				if (selectMap == null || selectMap.isEmpty()) {
					AicaisdkSubJjcUI.selectMatchNos.remove(i);
					AicaisdkSubJjcUI.selectMatchs.remove(key);
				}
			}
		}
	}
	
	/**
	 * 获取所有已选的主队个数
	 * @return [0]:所有已选的主队个数; [1]:所有已选的胆个数
	 */
	public int[] getSelCounts() {
		// count[0] is the number of matches with at least one pick, and count[1] is how many of
		// those carry the dan flag.
		int[] count = new int[2];
		
		String key;
		Vector<Object> selectCon;
		HashMap<String, String> selectMap; // 选号
		int size = AicaisdkSubJjcUI.selectMatchNos.size();
		for(int i=0;i<size;i++) {
			key = AicaisdkSubJjcUI.selectMatchNos.get(i);
			selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
			selectMap = (HashMap<String, String>) selectCon.get(0);
			if(selectMap != null && !selectMap.isEmpty()) {
				count[0]++;
				Boolean isDan = (Boolean) selectCon.get(2);
				if(isDan)
					count[1]++;
			}
		}
		
		return count;
	}
	
	public boolean checkSelCount() {
		boolean isSel = true;
		int count[] = getSelCounts();
		// JCZQ and LC need at least two matches with picks, BJDC needs one, and any other lottery
		// id passes.
		if (lotteryId.equals(CommonConfig.JCZQ) || lotteryId.equals(CommonConfig.LC)) {
			if(count[0] < 2) {
				isSel = false;
				Tool.DisplayToast(context, "至少选择两场比赛");
			}
		} else if (lotteryId.equals(CommonConfig.BJDC)) {
			if (count[0] < 1) {
				isSel = false;
				Tool.DisplayToast(context, "至少选择一场比赛");
			}
		}
		return isSel;
	}
	
	public String getSelStrBy(String value) {
		// "3", "1" and "0" map to the three labels; any other value gives an empty string.
		String str = "";
		if("3".equals(value))
			str = sheng;
		else if("1".equals(value))
			str = ping;
		else if("0".equals(value))
			str = fu;
		return str;
	}
	
	public String getSelLcStrBy(String value) {
		// "1" gives the first label of the current play type and any other value the second; an
		// unlisted play type gives an empty string.
		String str = "";
		if (CommonConfig.LCSF.equals(playType)) {
			if("1".equals(value))
				str = "主胜";
			else str = "主负";
		} else if (CommonConfig.LCRFSF.equals(playType)) {
			if("1".equals(value))
				str = "让分主胜";
			else str = "让分主负";
		} else if (CommonConfig.LCDXF.equals(playType)) {
			if("1".equals(value))
				str = "大分";
			else str = "小分";
		}
		return str;
	}
	
	public String replaceBfSelect(HashMap<String, String> selectMap, boolean isShowAll) {
		if(selectMap != null) {
			String sel = "";
			ArrayList<String> list;
			// Keys are ordered by a logic helper chosen by play type. The QC and DCBF keys are
			// 1-based indexes into their label arrays, while mixed-play keys are looked up in
			// jczqHTvalues to get an index.
			if (playType.equals(CommonConfig.DCBF)) {
				list = logic.sortBdBfMapKey(selectMap);
			} else if (playType.equals(CommonConfig.JCZQHHTZ)) {
				list = logic.listMapKey(selectMap);
			} else {
				list = logic.sortMapKey(selectMap, false);
			}
			int len = list.size();
			int showLen = 10;
			// 不显示全部时最多显示showLen个
			for(int i=0;i<len && (isShowAll || len <= showLen || i != showLen);i++) {
				if (playType.equals(CommonConfig.JCZQQC))
					sel += ZcBfControl.AllJczqBf[Integer.parseInt(list.get(i)) - 1] + douhao;
				else if (playType.equals(CommonConfig.JCZQHHTZ))
					sel += ZcBfControl.AllJczqhtvaluse[JCZQLogic.jczqHTvalues.get(list.get(i))] + douhao;
				else if (playType.equals(CommonConfig.DCBF))
					sel += ZcBfControl.AllBdBf[Integer.parseInt(list.get(i)) - 1] + douhao;
			}
			if(sel.length() > 1)
				sel = sel.substring(0, sel.length() - 1);
			if(!isShowAll && len > showLen)
				sel += "...";
			return sel;
		} else return "";
	}
	
	public String replaceZjqSelect(HashMap<String, String> selectMap) {
		if(selectMap != null) {
			String sel = "";
			String key = "";
			// Eight slots. DCZJQ keys run from "1" to "8", other play types from "0" to "7", and
			// the label is the slot index with the last one shown as "7+". For example, DCZJQ keys
			// "1" and "8" give "0,7+".
			for(int i=0;i<8;i++) {
				if (CommonConfig.DCZJQ.equals(playType)) {
					key = String.valueOf(i + 1);
				} else {
					key = String.valueOf(i);
				}
				if (selectMap.get(key) != null) {
					sel += (i == 7 ? "7+" : i) + douhao;
				}
			}
			if(sel.length() > 1)
				sel = sel.substring(0, sel.length() - 1);
			return sel;
		}
		else return "";
	}
	
	public String replaceSxdsSelect(HashMap<String, String> selectMap) {
		if(selectMap != null) {
			if(sxdsStr == null) {
				sxdsStr = new String[]{"上单","上双","下单","下双"};
			}
			
			String sel = "";
			// Keys "1" to "4" map in order to the four labels in sxdsStr.
			for(int i = 0;i<4;i++) {
				if(selectMap.get(String.valueOf(i+1)) != null)
					sel += sxdsStr[i] + douhao;
			}
			if(sel.length() > 1)
				sel = sel.substring(0, sel.length() - 1);
			return sel;
		}
		else return "";
	}
	
	// 返回时
	public void backToPre() {
		// Asks for confirmation only when some match is still selected; otherwise it clears and
		// leaves straight away.
		if(!AicaisdkSubJjcUI.selectMatchNos.isEmpty()) {
			exitWithAlert();
		} else
			clearAndFinish();
	}
	
	/**
	 * 清空选号
	 */
	public void clearWithAlert() {
		// initDialog closes any dialog still showing, so the dialog field refers to only one
		// window at a time.
		initDialog();
		dialog = new CustomDialog(this, MResource.getId(context, "style", "aicaisdk_custom_dialog"));
		dialog.bindLayout("提示", "您确定要清空投注列表吗?");
		dialog.setLeftButton("取 消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setRightButton("确 定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming clears the shared selections and zeroes the totals, but the screen
				// stays open.
				AicaisdkSubJjcUI.selectMatchNos.clear();
				AicaisdkSubJjcUI.selectMatchs.clear();
				cfmadapter.notifyDataSetChanged();
				clearGuoguanData();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * 退出
	 */
	public void exitWithAlert() {
		initDialog();
		dialog = new CustomDialog(this, MResource.getId(context, "style", "aicaisdk_custom_dialog"));
		dialog.bindLayout("提示", "退出后当前投注将清空，确定退出？");
		dialog.setLeftButton("取 消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setRightButton("确 定", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				clearAndFinish();
			}
		});
		dialog.show();
	}
	
	public void initDialog() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	// 清空并退出
	public void clearAndFinish() {
		// Must run before finishAndRelease, which sets cfmadapter and cfmCtl to null.
		clearContentList(); // 清空列表
		finishAndRelease();
	}

	/**
	 * 清空列表
	 */
	public void clearContentList() {
		//选中的比赛编号
		AicaisdkSubJjcUI.selectMatchNos.clear();
		//选中比赛的数据
		AicaisdkSubJjcUI.selectMatchs.clear();

		cfmadapter.notifyDataSetChanged();
		cfmCtl.initCtl();
	}
	
	// 结束并释放资源
	public void finishAndRelease() {
		closeBonusThread(); // 关闭计算中奖金额线程
		context.finish();
		releaseBase();
		
		// No method that reads these fields may run after this point, because they are now null.
		titleCtl = null;
		bottomCtl = null;
		cfmCtl = null;
		ggUtil = null;
		betList = null;
		cfmadapter = null;
        allGuoGuanList1.clear();
        allGuoGuanList1 = null;
        allGuoGuanList2.clear();
        allGuoGuanList2 = null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and goes through the same confirmation as the title's back
		// button; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToPre();
		} else
			return super.onKeyDown(keyCode, event);
		return true;
	}
}
