/*
 * Confirmation screen for the R9 and SFC14 lotteries. getBetMoneyTotal turns the shared
 * selectMatchs and selectMatchNos into a bet count, an amount and the betContent string. The bet
 * button checks the match count and the multiple, then either opens a popup listing each selection
 * or sends the user to login. Confirming in the popup checks the balance and sends the purchase
 * request built from betContent, so getBetMoneyTotal must have run before startNewShopping.
 */
package com.cysabex.sdk.ui.bet.sfc;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysabex.sdk.data.SdkAppData;
import com.alrevik.k3xiaomi.tools.Base64;
import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.tool.Tool;
import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.cysabex.sdk.ui.control.BetBottomControl;
import com.cysabex.sdk.ui.control.BetCfmBottomControl;
import com.cysabex.sdk.ui.control.TitleControl;
import com.cysabex.sdk.ui.control.adapter.SfcCfmItemAdapter;
import com.cysabex.sdk.ui.main.MResource;
import com.cysabex.sdk.xmlparser.bet.ShoppingParser;
import com.velteren.commontool.CommonConfig;
import com.velteren.logic.JCZQLogic;
import com.velteren.logic.JjcAgainstBean;
import com.velteren.net.NetParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * 任选9和胜负彩投注确认界面
 */
public class AicaisdkBetConfirmSfcUI extends AicaisdkBetConfirmJjcUI {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void initAll(String lotteryId) {
		
		initBase();
		
		titleCtl = (TitleControl) findViewById(MResource.getId(context, "id", "titleCtl"));
		titleCtl.bindBackView((String) CommonConfig.LotteryNameMap.get(lotteryId) + "-投注列表", this);
		
		bottomCtl = (BetBottomControl) findViewById(MResource.getId(context, "id", "bottomCtl"));
		bottomCtl.bindCfmView();
		
		cfmCtl = (BetCfmBottomControl) findViewById(MResource.getId(context, "id", "cfmCtl"));
		cfmCtl.bindSfcView(lotteryId, null);
		cfmCtl.flashUserMoney();
		
		betTypeTxt = (TextView) findViewById(MResource.getId(context, "id", "betTypeTxt"));
		betCountTxt = (TextView) findViewById(MResource.getId(context, "id", "betCountTxt"));
		betTypeTxt.setText((String) CommonConfig.LotteryNameMap.get(lotteryId));
		setCountTxt();
		
		sxBtn = (TextView) findViewById(MResource.getId(context, "id", "sxBtn"));

		inflater = LayoutInflater.from(context);
		betList = (ListView) findViewById(MResource.getId(context, "id", "betlist"));

		cfmadapter = new SfcCfmItemAdapter(this);
		betList.setAdapter(cfmadapter);
		// logic has to exist before getBetMoneyTotal is called on the next line, because that
		// method uses it.
		logic = new JCZQLogic();
		cfmCtl.setBetMoney(getBetMoneyTotal());
		setClickListener();
	}

	public void setCountTxt() {
		// Counts every key in selectMatchNos, including matches whose selection map may be empty.
		betCountTxt.setText("" + AicaisdkSubJjcUI.selectMatchNos.size());
	}

	public void setClickListener() {
		super.setClickListener();
		// Installed after super.setClickListener, so this listener replaces any the parent set on
		// the bet text.
		bottomCtl.betTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkSelCount()) {
					try {
						String inputBei = cfmCtl.beiEdit.getText().toString().trim();
						// An empty or non-positive multiple shows a toast and stops before the
						// login check.
						if (!Tool.isNotNull(inputBei)) {
							Tool.DisplayToast(context, "倍数不能为0或空");
							return;
						}
						if (Integer.parseInt(inputBei) <= 0) {
							Tool.DisplayToast(context, "倍数不能为0或空");
							return;
						}
					} catch (Exception e) {
					}
					// Logged-in users see the detail popup; everyone else goes to the third-party
					// login screen.
					if (Tool.isLogin()) {
						showBetDetail();
					} else {
						toThirdLoginUI();
					}
				}
			}
		});
	}

	public void showBetDetail() {
		// Any open popup is closed first so repeated taps do not stack windows; the inflated views
		// are created once and then reused.
		closeBetDetail();
		if (detailView == null) {
			detailView = inflater.inflate(MResource.getId(context, "layout", "aicaisdk_cfm_detail_jjc"), null);
			detailBgView = inflater.inflate(MResource.getId(context, "layout","aicaisdk_cfm_detail_bg"), null);
			detailBgView.setBackgroundColor(getResources().getColor(MResource.getId(context, "color", "aicaisdk_bantouming3")));
		}

		// A full-screen tinted popup sits behind the detail popup.
		detailBgPop = new PopupWindow(detailBgView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		detailBgPop.showAtLocation(titleCtl, Gravity.LEFT | Gravity.TOP, 0, 0);

		detailPop = new PopupWindow(detailView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		detailPop.setFocusable(true);
		// A focusable PopupWindow with a background drawable can be dismissed by touching outside
		// it or pressing back.
		detailPop.setBackgroundDrawable(new BitmapDrawable());

		// Centres a 320dp-tall panel vertically. For example, with scrHeight 1920 and scrDensity
		// 480, 320*480/160 = 960, so showY = (1920-960)/2 = 480.
		int showY = (Config.scrHeight - 320 * Config.scrDensity / 160) / 2;
		detailPop.showAtLocation(titleCtl, Gravity.LEFT | Gravity.TOP, 0, showY);
		// Dismissing the detail also closes the background and clears both references, so the next
		// call builds fresh windows.
		detailPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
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
		int size = AicaisdkSubJjcUI.selectMatchNos.size();
		int selCount = 0;
		// Each selected match adds one line such as "home guest: [key text,key text] 胆"; matches
		// with an empty selection map are skipped.
		for (int i = 0; i < size; i++) {
			String key = AicaisdkSubJjcUI.selectMatchNos.get(i);
			Vector<Object> selectCon = AicaisdkSubJjcUI.selectMatchs.get(key);
			@SuppressWarnings("unchecked")
			HashMap<String, String> selectMap = (HashMap<String, String>) selectCon.get(0);
			Boolean isDan = (Boolean) selectCon.get(2);
			if (selectMap != null && !selectMap.isEmpty()) {
				selCount++;
				
				JjcAgainstBean.MatchBean duizheCon = (JjcAgainstBean.MatchBean) selectCon.get(1);
				String lineStr = "";
				lineStr += duizheCon.getHomeTeam() + space + duizheCon.getGuestTeam() + maohao + guo1;
				
				Iterator<String> iterator = selectMap.keySet().iterator();
				while(iterator.hasNext()){
					String selSpf = iterator.next(); 
					lineStr += selSpf + space + getSelStrBy(selSpf) + douhao;
				}
				// Removes the separator left after the last option; this assumes douhao is a
				// single character.
				lineStr = lineStr.substring(0, lineStr.length()-1);
				lineStr += guo2;
				if(isDan){
					lineStr += space + dan;
				}
				selTxt.append(lineStr + "\n");
			}
		}
		// Pads the text to at least five lines. The buffer then always ends in a newline, which
		// the following deleteCharAt removes.
		if(selCount<5){
			for(int i=0; i<(5-selCount); i++){
				selTxt.append("\n");
			}
		}
		selTxt.deleteCharAt(selTxt.length() - 1);
		detailTxt.setText(selTxt.toString());

		((TextView) detailView.findViewById(MResource.getId(context, "id", "detailBeiTxt"))).setText("" + BetCfmBottomControl.bei);
		((TextView) detailView.findViewById(MResource.getId(context, "id", "detailGgTxt"))).setVisibility(View.GONE);
		((TextView) detailView.findViewById(MResource.getId(context, "id", "detailMoneyTxt"))).setText("¥" + cfmCtl.betMoneyShow);
		((TextView) detailView.findViewById(MResource.getId(context, "id", "detailZhuTxt"))).setText("" + cfmCtl.betZhushu);

		// 确认投注按钮事件
		detailView.findViewById(MResource.getId(context, "id", "commitBtn")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String yue = SdkAppData.userData.getYuE();
				// The purchase starts only when the balance parses and covers betMoneyShow. A
				// missing balance, an unparsable one or one that is too low opens the recharge
				// dialog instead.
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

		// 取消按钮事件
		detailView.findViewById(MResource.getId(context, "id", "delTxt")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeBetDetail();
			}
		});
	}

	public void startNewShopping() {
		StringBuffer shoppingBf = new StringBuffer();
		// betContent is Base64-encoded and passed through Tool.getEncode, and the multiples field
		// is sent as "term-bei".
		shoppingBf.append(Config.serverURL + Config.betNewStr + Config.GameId + lotteryId + Config.amount + cfmCtl.betMoneyShow)
				.append(Config.content + Tool.getEncode(Base64.encode(betContent.getBytes())))
				.append(Config.multiples + term + "-" + BetCfmBottomControl.bei + Config.extendInfo + "0")
				.append(Config.issueCount + "1" + Config.stopPrizeLevel + "-9");
		String shoppingURL = Tool.getResultUrl(shoppingBf.toString(), Config.reserveParams);
		// isBet keeps a second tap from starting another request while it is true.
		if (!isBet) {
			isBet = true;
			shoppingDialog = ProgressDialog.show(this, "", "连接中...", true, true);
			netConnect.addNet(new NetParam(context, shoppingURL, new ShoppingParser(), shoppingHandler, 2));
			startCountTimer();
		}
	}
	
	/**
	 * Returns {bet count, amount}, where the amount is the count times Config.PRICE. counts[0] is
	 * the number of matches; a non-zero counts[1] selects the R9 dan-tuo play type. betContent is
	 * reset first, so with no selection it stays empty.
	 */
	public int[] getBetMoneyTotal() {
		int[] total = new int[2];
		int[] counts = getSelCounts();
		betContent = "";
		if (counts[0] > 0) {
			
			String countCon = logic.getSPFContent(AicaisdkSubJjcUI.selectMatchs,AicaisdkSubJjcUI.selectMatchNos);
			if(lotteryId.equals(CommonConfig.R9)){
				if(counts[1] > 0){
					playType = CommonConfig.R9_PLAY_DT;
				}else{
					playType = CommonConfig.R9_PLAY_BZ;
				}
				// R9 needs 9 matches and SFC14 needs 14; with fewer, the count is 0. For example,
				// 10 R9 matches give getSPFDanTuo(countCon, 9).
				if(counts[0] < 9){
					total[0] = 0;
				}else{
					total[0] = logic.getSPFDanTuo(countCon,9);
				}
			}else{
				playType = CommonConfig.SFC14_PLAY_BZ;
				if(counts[0] < 14){
					total[0] = 0;
				}else{
					total[0] = logic.getSPFDanTuo(countCon,14);
				}
			}
			
			total[1] = total[0] * Config.PRICE;
			// betContent is prefixed with the play type and '%' before the lottery-specific
			// content.
			if(lotteryId.equals(CommonConfig.R9)){
				betContent = playType + "%" + logic.getR9Content(counts[1] > 0?true:false, AicaisdkSubJjcUI.selectMatchs,AicaisdkSubJjcUI.selectMatchNos);
			}else{
				betContent = playType + "%" + logic.getSfcContent(AicaisdkSubJjcUI.selectMatchs,AicaisdkSubJjcUI.selectMatchNos);
			}
		}
		return total;
	}
	
	public boolean checkSelCount() {
		boolean isSel = true;
		int[] count = getSelCounts();
		// R9 accepts 9 or more matches; every other lottery id here needs at least 14.
		if(CommonConfig.R9.equals(lotteryId)){
			if (count[0] < 9) {
				Tool.DisplayToast(context, "至少选择9场比赛");
				isSel = false;
			}
		}else{
			if (count[0] < 14) {
				Tool.DisplayToast(context, "需要选择14场比赛");
				isSel = false;
			}
		}
		return isSel;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isDeal = false;
		// The back key is consumed after backToPre; all other keys go to the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backToPre();
			isDeal = true;
		} else {
			isDeal = super.onKeyDown(keyCode, event);
		}
		return isDeal;
	}
}
