/*
 * Sends a follow or unfollow request for one match and shows the result on an ImageView. The
 * raw-value constructor sends at once through startFouce, while the two bean constructors read the
 * football or basketball bean's state and leave sending to the caller. focusClick picks the cancel
 * or add URL from isFocus, queues the request on the context's netHttpClient with code 7 and plays
 * a scale animation. The handler from createAttentionParserHandler then flips the icon, passes the
 * returned follow count to ActManage.sendAttention, writes the new state back to the bean and
 * notifies actHandler. Throughout, it reads isFocus as the state before the request.
 */
package com.alrevik.k3xiaomi.ui.control;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.FocusBean;
import com.alrevik.k3xiaomi.data.score.BKMatchListBean;
import com.alrevik.k3xiaomi.data.score.MatchListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.Config;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.login.LoginUI;
import com.alrevik.k3xiaomi.xmlparsar.FocusParser;
import com.msftiygiy.utfu.R;

/**
 * 关注事件封装类
 */
public class FocusUtil {
	/**
	 * Passed unchanged to InterfaceUtil to choose the sport in both the add and cancel URLs.
	 */
	private int bollType;
	private BaseUI context;
	private ImageView iView;
	/**
	 * Follow state before the request; the handler reads it to tell which way the toggle went.
	 */
	private boolean isFocus;
	private String matchBetId, matchTime;
	private Handler actHandler;
	/**
	 * At most one of msb and bkmsb is set, by the matching constructor, and the handler writes the
	 * new state back to whichever is non-null.
	 */
	private MatchListBean.MatchScoreBean msb;
	private BKMatchListBean.BKMatchScoreBean bkmsb;
	/**
	 * Grows the icon from 1x to 1.5x about its centre over 200 ms each time a request is sent.
	 */
	private Animation hideAnimation;

	/**
	 * 直接传入关注参数并立即执行关注
	 * 
	 * @param isFocus
	 * @param matchBetId
	 * @param MatchTime
	 * @param bollType
	 * @param iView
	 * @param context
	 * @param actHandler
	 */
	public FocusUtil(boolean isFocus, String matchBetId, String MatchTime, int bollType,
			ImageView iView, BaseUI context, Handler actHandler) {
		// Assigned before the handler is built because BaseNetHandler takes the context in its
		// constructor.
		this.context = context;
		attentionParserHandler = createAttentionParserHandler();
		this.isFocus = isFocus;
		this.actHandler = actHandler;
		this.matchBetId = matchBetId;
		this.matchTime = MatchTime;
		this.bollType = bollType;
		this.iView = iView;
		hideAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		hideAnimation.setDuration(200);
		// Only this constructor sends immediately; when the user is logged out it opens the login
		// screen instead.
		startFouce();
	}

	/**
	 * 足球：初始化需要执行关注的MatchScoreBean参数
	 * 
	 * @param msb
	 * @param bollType
	 * @param iView
	 * @param context
	 * @param actHandler
	 */
	public FocusUtil(MatchListBean.MatchScoreBean msb, int bollType, ImageView iView,
			BaseUI context, Handler actHandler) {
		this.context = context;
		attentionParserHandler = createAttentionParserHandler();
		this.msb = msb;
		// A stored state of 1 means followed; any other value counts as not followed.
		this.isFocus = msb.getFocusState() == 1;
		this.actHandler = actHandler;
		this.matchBetId = msb.getMatchBetId();
		this.matchTime = msb.getMatchTime();
		this.bollType = bollType;
		this.iView = iView;
		hideAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		hideAnimation.setDuration(200);
	}

	/**
	 * 篮球：初始化需要执行关注的BKMatchScoreBean参数
	 * @param msb
	 * @param bollType
	 * @param iView
	 * @param context
	 * @param actHandler
	 */
	public FocusUtil(BKMatchListBean.BKMatchScoreBean msb, int bollType, ImageView iView,
			BaseUI context, Handler actHandler) {
		this.context = context;
		attentionParserHandler = createAttentionParserHandler();
		this.bkmsb = msb;
		this.isFocus = msb.getFocusState() == 1;
		this.actHandler = actHandler;
		this.matchBetId = msb.getMatchBetId();
		this.matchTime = msb.getMatchTime();
		this.bollType = bollType;
		this.iView = iView;
		hideAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		hideAnimation.setDuration(200);
	}

	/**
	 * Guards focusClick behind the login check; when logged out it opens LoginUI and sends
	 * nothing.
	 */
	public void startFouce() {
		boolean isLogin = Tool.isLogin();
		if (isLogin) {
			focusClick();
		} else {
			//请重新登录!
			ActManage.gotoAct(context, LoginUI.class, Config.fromWhere, 0);
		}
	}

	/**
	 * 关注事件
	 */
	public void focusClick() {
		String url;
		// Followed means a cancel request; otherwise the add request also carries the match time
		// converted by Tool.getMillisecond.
		if (isFocus) {
			url = InterfaceUtil.getCancelFoucsURL(matchBetId, bollType);
		} else {
			String millSecond = Tool.getMillisecond(matchTime);
			url = InterfaceUtil.getAddFoucsURL(matchBetId, millSecond,bollType);
		}
		FocusParser beanParser = new FocusParser();
		NetHttpParam netParam = new NetHttpParam(context, url, beanParser,
				attentionParserHandler, 7);
		context.netHttpClient.addNet(netParam);
		// The animation starts at once, before any reply arrives.
		iView.startAnimation(hideAnimation);
	}//end function
	private Handler attentionParserHandler;

	private Handler createAttentionParserHandler() {
		return new BaseNetHandler(context) {
		@Override
		// 网络访问异常补充处理
		public void handleNetError() {
			super.handleNetError();
			// Restores the icon for the unchanged state: collection_down when followed,
			// collection_up when not.
			iView.setImageResource(isFocus
					? R.drawable.aicaibf_collection_down
							: R.drawable.aicaibf_collection_up);
		}

		@Override
		@SuppressWarnings("deprecation")
		public void handleBean(int showCode, BaseBean bean) {
			// The not-logged-in reply is checked before showCode: the user is sent to LoginUI and
			// this screen is finished, with no state change.
			if (bean.getRespMesg().equals("用户未登录")) {
				//请重新登录!
				Tool.toastCustom(FocusUtil.this.context, "请重新登录!");
				ActManage.gotoAct(FocusUtil.this.context, LoginUI.class, Config.fromWhere, 0);
				FocusUtil.this.context.finish();
				return;
			}
			if (showCode == 7) {// 成功
				
				Tool.toastCustom(FocusUtil.this.context,
						isFocus
						? "取消关注成功!"
								: "关注成功!");
				// Flips the icon, so a cancelled follow shows collection_up and a new follow shows
				// collection_down.
				iView.setImageResource(isFocus
						? R.drawable.aicaibf_collection_up
								: R.drawable.aicaibf_collection_down);
				// The cast relies on FocusParser producing a FocusBean for a successful reply.
				FocusBean focusBean = (FocusBean) bean;
				int focusCount = focusBean.getFocusCount();
				ActManage.sendAttention(FocusUtil.this.context, focusCount);

				// 更新比赛对象的关注状态
				if (msb != null) {
					msb.setFocusState(focusCount);
					// The stored state ends as the inverse of isFocus, e.g. true becomes 0,
					// matching the convention the constructors read.
					msb.setFocusState(isFocus ? 0 : 1);
				}
				if (bkmsb != null) {
					bkmsb.setFocusState(focusCount);
					bkmsb.setFocusState(isFocus ? 0 : 1);
				}
				if (actHandler != null) {
					// Message 0 tells the owning screen that the follow state changed.
					actHandler.sendEmptyMessage(0);
				}
			} else {
				// Any show code other than 7 gets a generic error toast and leaves the icon and
				// bean unchanged.
				Tool.toastCustom(FocusUtil.this.context, FocusUtil.this.context.getResources().getString(
						R.string.aicaibf_getUserError));
			}
		}

		@Override
		// 网络访问的首次初始化处理
		public void handleFirst() {
			// Runs when the request starts; an animation that has already ended is cancelled and
			// its reference dropped.
			if (hideAnimation.hasEnded()) {
				hideAnimation.cancel();
				hideAnimation = null;
			}
		}
	};// end inner class
	}
	Handler handler=new Handler(){};
}
