/*
 * Drives a paged XListView by building a URL with the current page number and size and queuing it
 * on the UI's HTTP client. A handler callback then either rolls back the page number or appends
 * the parsed items to the shared list and refreshes the adapter. Pull-to-refresh resets to page
 * one and clears the list before results are added. Load-more advances the page only while the
 * total count exceeds pages times page size. The list callbacks post their work to a Handler
 * created in the constructor, so state changes run on that thread's looper.
 */
package com.alrevik.k3xiaomi.tools;

import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.BFBaseBean;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.nlistview.XListView;
import com.alrevik.k3xiaomi.xmlparsar.JsonBaseParser;
import com.msftiygiy.utfu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NetWorkUtil<T> implements XListView.IXListViewListener {

    /**
     * Total count reported by the server; while it is 0 or less, load-more re-requests without
     * advancing the page.
     */
    private int TP  = 0;
    /**
     * Page number starts at 1 and is overwritten by the server's value after each successful
     * response.
     */
    private int PN = 1;
    private int PS = 8;
    private boolean isPull = false;
    /**
     * The progress view is shown only until the first refresh or load-more clears this flag.
     */
    private boolean dialogFlag = true;
    private String iMsgString = "无更多比赛";
    private  boolean hasMore = false;

    private BaseUI baseUI;
    private String stringBufferURL;
    private String urlString;
    private XListView listView;
    private BaseAdapter adapter;
    private ArrayList<T> list;
    private CustomProgress netDialog;
    private JsonBaseParser<BFBaseBean<T>> jsonBaseParser;
    private ArrayList<T> listData;
    private Handler mHandler;
    private BFBaseBean<T>  baseBean;
    private BaseHandler baseHandler;

    public NetWorkUtil(BaseUI baseUI, XListView listView, BaseAdapter adapter, ArrayList<T> listData, JsonBaseParser<BFBaseBean<T>> jsonBaseParser,
                        BaseHandler baseHandler , CustomProgress netDialog) {
        super();
        this.baseUI = baseUI;
        // The handler is built before the other fields are assigned, but its callbacks read them
        // only when a response arrives.
        parserHandler = createParserHandler();
        this.netDialog = netDialog;
        this.listView = listView;
        this.adapter = adapter;
        this.jsonBaseParser = jsonBaseParser;
        this.baseHandler=baseHandler;
        this.listData = listData;
        mHandler = new Handler();
    }
    /**
     * Returns whatever baseBean holds when getData returns; the parsed result is stored only when
     * the handler callback runs.
     */
    public BFBaseBean<T> getNetWork(String stringBufferURL,boolean hasMore){
        this.hasMore = hasMore;
        this.stringBufferURL = stringBufferURL;
        getData();
        return baseBean;
    }
    public void setiMsgString(String iMsgString) {
        this.iMsgString = iMsgString;
    }

    private void getData() {
        if (dialogFlag && (netDialog !=null) ) {
            netDialog.setVisibility(View.VISIBLE);
        }
        urlString = InterfaceUtil.getPNAdd(stringBufferURL,hasMore, PN, PS);
        // Request code 7 must match the case in handleBean, or the response falls to the default
        // branch.
        NetHttpParam netParam = new NetHttpParam(baseUI, urlString, baseHandler, parserHandler, 7);
        baseUI.netHttpClient.addNet(netParam);
    }

    // On any failure the page number is rolled back so the same page is requested again
    private Handler parserHandler;

    private Handler createParserHandler() {
        return new BaseNetHandler(baseUI) {
        @Override
        public void handleBeanNull() {
            super.handleBeanNull();
            Tool.toastCustom(baseUI,baseUI.getString(R.string.aicaibf_search_nodate));
            if (PN > 1) PN --;
        }

        @Override
        public void handleBean(int msgWhat, BaseBean baseBean) {
        switch (msgWhat) {
            case 7:
                if (baseBean == null) {
                    Tool.toastCustom(baseUI,baseUI.getString(R.string.aicaibf_NET_ERROR));
                    if (PN > 1) PN --;
                    return;
                }
                String respCode = baseBean.getRespCode();
                if (respCode.equals(Config.respCode_fail)) {
                    Tool.toastCustom(baseUI,baseUI.getString(R.string.aicaibf_getDataError));
                    if (PN > 1) PN --;
                    return;
                }
                // Without a baseHandler the raw response message is parsed here; otherwise the
                // received bean is cast directly.
                if(baseHandler == null){
                    NetWorkUtil.this.baseBean = jsonBaseParser.getBean(baseBean.getRespMesg());
                }else{
                    NetWorkUtil.this.baseBean = (BFBaseBean<T>) baseBean;
                }
                bindResult();
                break;
            default:
                PN --;
                break;
        }
    }

        @Override
        public void handleFirst() {
            onLoad();
            if (netDialog != null) {
                netDialog.setVisibility(View.GONE);
            }
        }
        };
    }

    private void bindResult() {
        // Clearing happens before the empty check, so a refresh that returns nothing leaves the
        // list empty.
        if (isPull) {
            listData.clear();
        }

        if( baseBean.getList() == null || baseBean.getList().isEmpty() || baseBean.getList().get(0) == null){
            this.listView.setFootNomal(iMsgString);
            adapter.notifyDataSetChanged();
            return ;
        }
        list = baseBean.getList();
        if(hasMore){
            TP = baseBean.getTP();
            PN = baseBean.getPN();
            // With PS 8 and PN 2, a TP of 16 gives 16 <= 16 and shows the no-more message, while a
            // TP of 17 shows the more-data footer.
            if (TP > 0 && TP <= PN * PS) {
                this.listView.setFootNomal(iMsgString);
            } else {
                this.listView.setFootNomal("查看更多");
            }
        }
        notifiListChanged();
    }

    private void notifiListChanged() {
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Shown as the last refresh time under the pull header.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        String date = format.format(new Date());
        listView.setRefreshTime(date);
    }

    @Override
    public void onRefresh() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dialogFlag = false;
                isPull = true;
                PN = 1;
                getData();
            }
        });

    }

    @Override
    public void onLoadMore() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // When paging is disabled, only the footer message is set and no request is made.
                if(!hasMore){
                    listView.setFootNomal(iMsgString);
                    return;
                }
                dialogFlag = false;
                // For example, TP 20, PN 2 and PS 8 gives 20 > 16, so page 3 is requested and
                // appended.
                if (TP > 0 && TP > PN * PS) {
                    isPull = false;
                    PN++;
                    getData();
                } else {
                    if(TP <= 0){
                        getData();
                    }else{
                        // The server total is already covered, so the load-more state ends without
                        // a request.
                        listView.stopLoadMore();
                        listView.setFootNomal(iMsgString);
                    }
                }
            }

        });

    }
    public String getiMsgString() {
        return iMsgString;
    }
    public int getPS() {
        return PS;
    }
    public void setPS(int pS) {
        PS = pS;
    }
}
