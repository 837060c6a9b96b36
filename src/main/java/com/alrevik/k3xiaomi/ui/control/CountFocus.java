/*
 * Fetches a focus count from the server once, at construction, and passes it to
 * ActManage.sendAttention. The constructor builds the response handler and then queues a request
 * on baseUI's netHttpClient. The handler later reads the count from the bean that matches the
 * request code. Nothing is requested when Tool.isLogin() is false.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.os.Handler;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.xmlparsar.score.BKMatchListParser;
import com.alrevik.k3xiaomi.xmlparsar.score.MatchListParser;

public class CountFocus {

	private BaseUI baseUI;
	private int bollType;
	private String urlString = "";
	private NetHttpParam netParam = null;
	private MatchListBean matchListBean;
	private BKMatchListBean bKMatchListBean;
	private int focusCount = 0;

	public CountFocus(BaseUI baseUI, int bollType){
		this.baseUI = baseUI;
		this.bollType = bollType;
		// The handler must exist before getData runs, because each NetHttpParam is built with it.
		this.matchListParserHandler = createHandler();
		getData();
	}

	private void getData() {
		if (!Tool.isLogin()) {
			return;
		}
		// bollType 0 attaches MatchListParser and request code 101; any other value sends no
		// parser and code 102, so the raw response is parsed in the handler.
		if(bollType == 0)
		{
			urlString = InterfaceUtil.getMatchURL(
					8, "", 1, 1);
			MatchListParser matchListParser = new MatchListParser();
			netParam = new NetHttpParam(baseUI, urlString, matchListParser,
					matchListParserHandler, 101);
		}
		else
		{
			urlString = InterfaceUtil.getBKMatchURL(8,
					1, 1);
			netParam = new NetHttpParam(baseUI, urlString, null,
					matchListParserHandler, 102);
		}

		baseUI.netHttpClient.addNet(netParam);
	}

	private Handler matchListParserHandler;

	private Handler createHandler() {
		return new BaseNetHandler(baseUI) {
		@Override
		public void handleBeanNull() {
			super.handleBeanNull();
		}
		@Override
		public void handleFirst() {
		}
		@Override
		public void handleBean(int returnCode, BaseBean baseBean) {
			switch (returnCode) {
			case 101:
				matchListBean = (MatchListBean) baseBean;
				// Integer.parseInt throws NumberFormatException on a non-numeric count, and then
				// sendAttention is not reached.
				focusCount = Integer.parseInt(matchListBean.getFocusCountString());
				break;
			case 102:
				bKMatchListBean = BKMatchListParser.getBean(baseBean.getRespMesg());
				focusCount = Integer.parseInt(bKMatchListBean.getFocusCountString());
				break;
			}
			// A return code other than 101 or 102 leaves focusCount at its previous value (0 at
			// first) and still sends it.
			ActManage.sendAttention(baseUI, focusCount);
		}
	};
	}

}
