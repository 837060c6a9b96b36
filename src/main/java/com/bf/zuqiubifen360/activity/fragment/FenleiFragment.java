/*
 * Shows a paged list of TuijianBean items fetched over HTTP, filtered by one of four category
 * tabs, with pull-down refresh and pull-up load-more through PullToRefreshView. The handlers share
 * four fields: start (the offset being requested), num (the page size, 10), id (the current
 * classid) and listVersion (a list generation counter). Tab clicks and header refresh clear beans
 * and request from offset 0, while footer refresh advances start by num and appends. getdata tags
 * each request with a generation so that replies for a list that has since been cleared are
 * dropped.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.CaiDetailActivity;
import com.bf.zuqiubifen360.activity.ZjtjActivity;
import com.bf.zuqiubifen360.bean.CaipuListBean;
import com.bf.zuqiubifen360.bean.TuijianBean;
import com.bf.zuqiubifen360.views.PullToRefreshView;
import com.bf.zuqiubifen360.views.TuijianAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.Header;

public class FenleiFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private LinearLayout allLayout, zhongcanLayout, xicanLayout, tiandianLayout,commonRightBtn;
    private TextView allTv, allLine, zhongcanTv, zhongcanLine, xicanLine, xicanTv, tiandianTv, tiandianLine;
    private View view;
    private ArrayList<TuijianBean> beans = new ArrayList<>();
    private TuijianAdapter adapter;
    private ListView listView;
    int start = 0, num = 10;
    /**
     * id holds the classid of the selected tab. onClick sets it to 598, 599, 600 or 601, and both
     * refresh handlers reuse it.
     */
    int id = 598;
    /**
     * listVersion is raised by every request that starts at offset 0. A reply whose captured
     * version differs belongs to a list that has since been cleared.
     */
    int listVersion = 0;
    PullToRefreshView pullToRefreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        findViews(view);
        addAction();
        // The first load uses the default classid with start 0, which opens a new generation.
        getdata(id);
        return view;
    }

    @Override
    public void findViews(View root) {
        pullToRefreshView = (PullToRefreshView) root.findViewById(R.id.pullToRefreshView);
        allLayout = (LinearLayout) root.findViewById(R.id.allLayout);
        zhongcanLayout = (LinearLayout) root.findViewById(R.id.zhongcanLayout);
        xicanLayout = (LinearLayout) root.findViewById(R.id.xicanLayout);
        tiandianLayout = (LinearLayout) root.findViewById(R.id.tiandianLayout);

        allTv = (TextView) root.findViewById(R.id.allTv);
        allLine = (TextView) root.findViewById(R.id.allLine);
        zhongcanTv = (TextView) root.findViewById(R.id.zhongcanTv);
        zhongcanLine = (TextView) root.findViewById(R.id.zhongcanLine);
        xicanLine = (TextView) root.findViewById(R.id.xicanLine);
        xicanTv = (TextView) root.findViewById(R.id.xicanTv);
        tiandianTv = (TextView) root.findViewById(R.id.tiandianTv);
        tiandianLine = (TextView) root.findViewById(R.id.tiandianLine);
        commonRightBtn =(LinearLayout) root.findViewById(R.id.commonRightBtn);

        listView = (ListView) root.findViewById(R.id.list);
        adapter = new TuijianAdapter(getActivity(), beans);
        listView.setAdapter(adapter);
    }

    @Override
    public void addAction() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), CaiDetailActivity.class);
                // i indexes beans directly, and the tapped item is passed as a Serializable "bean"
                // extra.
                intent.putExtra("bean", (Serializable) beans.get(i));
                startActivity(intent);
            }
        });
        allLayout.setOnClickListener(this);
        zhongcanLayout.setOnClickListener(this);
        xicanLayout.setOnClickListener(this);
        tiandianLayout.setOnClickListener(this);
        commonRightBtn.setOnClickListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnHeaderRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every tab click except the right-hand button first un-highlights all four tabs, so only
        // the tapped tab ends up highlighted.
        if (view.getId() != R.id.commonRightBtn) {
            reset();
        }
        switch (view.getId()) {
            case R.id.commonRightBtn:
                Intent intent = new Intent(getActivity(), ZjtjActivity.class);
                startActivity(intent);
                break;
            case R.id.allLayout:
                allTv.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                allLine.setBackgroundResource(R.color.main_color);
                // Each tab case clears beans and notifies the adapter so the old rows vanish at
                // once. It also resets start to 0 and stores the classid in id so later paging
                // keeps this tab.
                beans.clear();
                adapter.notifyDataSetChanged();
                start = 0;
                id = 598;
                getdata(598);
                break;
            case R.id.zhongcanLayout:
                zhongcanTv.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                zhongcanLine.setBackgroundResource(R.color.main_color);
                beans.clear();
                adapter.notifyDataSetChanged();
                start = 0;
                id = 599;
                getdata(599);
                break;
            case R.id.xicanLayout:
                xicanTv.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                xicanLine.setBackgroundResource(R.color.main_color);
                beans.clear();
                adapter.notifyDataSetChanged();
                start = 0;
                id = 600;
                getdata(600);
                break;
            case R.id.tiandianLayout:
                tiandianTv.setTextColor(getActivity().getResources().getColor(R.color.main_color));
                tiandianLine.setBackgroundResource(R.color.main_color);
                beans.clear();
                adapter.notifyDataSetChanged();
                start = 0;
                id = 601;
                getdata(601);
                break;
        }
    }

    /**
     * reqStart captures the offset at call time. When it is 0, ++listVersion opens a new
     * generation; a later page reuses the current one. Example: a tab click moves listVersion from
     * 3 to 4, and a pull-up at start 10 is also tagged 4. If the user then switches tabs,
     * listVersion becomes 5 and the reply tagged 4 is ignored.
     */
    public void getdata(final int id) {
        Log.e("test", "选择了" + id);
        final int reqStart = start;
        final int version = reqStart == 0 ? ++listVersion : listVersion;
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        RequestParams requestParams = new RequestParams();
        requestParams.put("classid", id);
        requestParams.put("start", start);
        requestParams.put("num", num);
        client.get(Global.tuijian_url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A stale reply leaves beans and the refresh indicators alone; the newer request
                // completes them.
                if (version != listVersion) {
                    return;
                }
                pullToRefreshView.onHeaderRefreshComplete();
                pullToRefreshView.onFooterRefreshComplete();
                try {
                    String ss = new String(bytes, "UTF-8");
                    // Each angle-bracket tag is matched non-greedily, one tag at a time, and
                    // replaced by a newline before parsing. For example, "a<br/>b" becomes "a\nb".
                    ss = ss.replaceAll("\\<(.*?)\\>", "\n");
                    Log.e("test", "获取的内容=" + ss);
                    Gson gson = new Gson();
                    CaipuListBean bean = gson.fromJson(ss, CaipuListBean.class);
                    // A reply lacking result or list throws here and is caught below, so nothing
                    // is appended, though the indicators are already completed.
                    ArrayList<TuijianBean> temp = bean.result.list;
                    Log.e("test", "获取的内容=" + temp.size());
                    // Pages are appended. The first page lands in the list that the caller cleared
                    // before calling getdata.
                    beans.addAll(temp);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("test", "获取的内容0000=" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Log.e("test", "获取的内容111=");
                // A failed load-more page undoes the advance made in onFooterRefresh, so the next
                // pull retries the same offset. It does so only if the page is still current and
                // start has not moved since. Example: reqStart 20 with num 10 sets start back to
                // 10, and the next pull requests 20 again.
                if (reqStart > 0 && version == listVersion && start == reqStart) {
                    start = reqStart - num;
                }
                pullToRefreshView.onHeaderRefreshComplete();
                pullToRefreshView.onFooterRefreshComplete();
            }
        });
    }

    /**
     * Puts all four tabs' text and underline back to the unselected colours.
     */
    public void reset() {
        allTv.setTextColor(getActivity().getResources().getColor(R.color.text_color_2));
        allLine.setBackgroundResource(R.color.line_color);
        zhongcanTv.setTextColor(getActivity().getResources().getColor(R.color.text_color_2));
        zhongcanLine.setBackgroundResource(R.color.line_color);
        xicanTv.setTextColor(getActivity().getResources().getColor(R.color.text_color_2));
        xicanLine.setBackgroundResource(R.color.line_color);
        tiandianTv.setTextColor(getActivity().getResources().getColor(R.color.text_color_2));
        tiandianLine.setBackgroundResource(R.color.line_color);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Moves the offset forward one page (0, 10, 20, …) and requests it under the current
        // generation.
        start = start + num;

        getdata(id);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting start to 0 makes getdata open a new generation, so any pending page replies
        // are dropped.
        start = 0;
        beans.clear();
        adapter.notifyDataSetChanged();
        getdata(id);
    }
}
