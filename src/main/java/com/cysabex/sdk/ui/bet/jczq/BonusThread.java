/*
 * Runs in the background to add up the maximum possible prize for the selected matches across
 * every chosen pass type, then posts the total to cfmUI.bonusHandler as message 10. Another thread
 * can clear the volatile isRun flag to stop the work; the flag is checked before each step and
 * again before posting.
 */
package com.cysabex.sdk.ui.bet.jczq;

import android.os.Message;

import com.cysabex.sdk.tool.Config;
import com.cysabex.sdk.ui.bet.AicaisdkBetConfirmJjcUI;
import com.cysabex.sdk.ui.bet.AicaisdkSubJjcUI;
import com.velteren.commontool.CommonConfig;

import java.util.Vector;

public class BonusThread extends Thread {

	public AicaisdkBetConfirmJjcUI cfmUI;
	public volatile boolean isRun = true;
	
	public BonusThread(AicaisdkBetConfirmJjcUI cfmUI){
		this.cfmUI = cfmUI;
	}
	
	@Override
	public void run() {
		// The SP vectors are built once from the shared selections and reused for every pass type.
		Vector<Vector<Double>> maxBonusVector = cfmUI.logic.getSpBonusVector(cfmUI.playType, AicaisdkSubJjcUI.selectMatchs, AicaisdkSubJjcUI.selectMatchNos);
		int guoguanLen = cfmUI.guoguanData.length;
		try {
			double maxBonus = 0; // 最大的奖金
			for (int i = 0; i < guoguanLen; i++) {
				if (!isRun) {
					return;
				}
				if (cfmUI.guoguanChoice[i]) {
					// The chosen pass label maps to a comma-separated list of integers, and each
					// one adds a getBonusMaxValue result; for example "2,3" adds two values.
					String [] oneData = cfmUI.allGuoGuanList1.get(cfmUI.guoguanData[i]).split(",");
					int oneDataLen = oneData.length;
					for(int j=0;j<oneDataLen; j++){
						if (!isRun) {
							return;
						}
						int min = Integer.parseInt(oneData[j]);
						maxBonus += cfmUI.logic.getBonusMaxValue(maxBonusVector, min); 
					}
				}
			}
			
			// The sum is scaled by the unit price, and the BJDC lottery is further multiplied by
			// 0.65.
			maxBonus = maxBonus * Config.PRICE;
			if(CommonConfig.BJDC.equals(cfmUI.lotteryId)){
				maxBonus = maxBonus * 0.65; 
			}
			if (isRun) {
				Message msg = Message.obtain(cfmUI.bonusHandler, 10);
				msg.obj = maxBonus;
				cfmUI.bonusHandler.sendMessage(msg);
			}
		} catch (Exception e){
			
		}
	}
	
	
}
