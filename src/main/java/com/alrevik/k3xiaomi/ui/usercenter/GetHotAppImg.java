/*
 * Fetches one image for a list row. The constructor stores the target adapter, the address and the
 * row position, builds the response handler, and then queues the request with tag 7 on the
 * activity's netHttpClient. When a reply with that tag arrives, the bitmap goes into the shared
 * Tool.bitMap under the row position and the adapter is told to redraw, so the row's getView can
 * pick the bitmap up.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.BaseAdapter;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.msftiygiy.utfu.R;

public class GetHotAppImg {
	public String toTypeUrl = "0";
	public String toTypeCai = "1";
	public String toTypeNew = "2";
	public String toTypeCz = "501";
	public String toTypeHm = "502";
	public BaseAdapter adapter;
	public BaseUI baseUI;
	public String url;
	public Integer position;
	/**
	 * 使用时直接new一个GetHotAppImg即可
	 * 
	 * @param baseUI
	 *            activity对象
	 * @param adapter
	 *            图片获取后需要刷新的adapter
	 * @param url
	 *            使用时先将图片存放的链接放到该参数中
	 * @param position
	 *            图片在列表中的位置
	 * 
	 */

	public GetHotAppImg(BaseUI baseUI, BaseAdapter adapter, String url,Integer position) {
		this.baseUI = baseUI;
		// The handler has to exist before getNZXImage runs at the end of the constructor, because
		// the request is built with it.
		ImgHandler = createImgHandler();
		this.adapter = adapter;
		this.url = url;
		this.position = position;
		getNZXImage();
	}
	

	/**
	 * 保存图片并刷新列表
	 * 
	 */
	private void bindVFLis(Bitmap bm) {
		// The map is keyed only by row position, so a later image for the same position replaces
		// the earlier one.
		Tool.bitMap.put(position, bm);
		adapter.notifyDataSetChanged();
	}

	// 获取图片
	public void getNZXImage() {
		NetHttpParam netParam = new NetHttpParam(baseUI, this.url, ImgHandler,
				7);
		baseUI.netHttpClient.addNet(netParam);
	}

	Handler ImgHandler;

	private Handler createImgHandler() {
		return new BaseNetHandler(baseUI) {

		@Override
		public void handleNetError() {
		}

		@Override
		public void handleFirst() {
		}

		@Override
		public void handleBean(int returnCode, BaseBean baseBean) {
            // Only tag 7, the tag given in getNZXImage, carries the image; other return codes are
            // ignored.
            if (returnCode == 7) {
                Bitmap bm = (Bitmap)baseBean.getObj();
                bindVFLis(bm);
            }
		}

		public void handleBeanNull() {
			super.handleBeanNull();
			
			// When a reply comes back empty, the user sees a no-data message instead of an image
			// update.
			Tool.toastCustom(baseUI, baseUI.getString(R.string.aicaibf_search_nodate));
		}
	};
	}
}
