/*
 * A settings screen with a switch stored in preferences, an update check, logout and a feedback
 * entry. findViews reads the "kaijiang" preference, defaulting to "0", and sets the switch image
 * from it. onClick sends the user to LoginActivity while Global.person is null, and otherwise
 * handles the tapped item. Logout clears Global.person and the AVUser session before opening
 * LoginActivity.
 */
package com.bf.zuqiubifen360.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVUser;
import com.bf.zuqiubifen360.Global;
import com.bf.zuqiubifen360.R;
import com.bf.zuqiubifen360.activity.FeedBackActivity;
import com.bf.zuqiubifen360.activity.LoginActivity;
import com.bf.zuqiubifen360.bean.UpdateBean;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class GuanliFragment extends BaseFragment {
    LinearLayout gengxinLayout, tuichuLayout, fankuiLayout;
    ImageView kaijiangIv;
    TextView nameTv;
    String kaijiang;
    SharedPreferences sp;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frament_set, container, false);
        findViews(view);
        addAction();
        return view;
    }

    @Override
    public void findViews(View root) {
        // getPreferences is keyed to the hosting activity, so the stored switch value belongs to
        // that host activity.
        sp = getActivity().getPreferences(Context.MODE_APPEND);
        kaijiang = sp.getString("kaijiang", "0");

        // Lookups use the view field rather than root; onCreateView assigns view before calling
        // findViews, so here both are the same view.
        kaijiangIv = (ImageView) view.findViewById(R.id.kaijiangIv);
        gengxinLayout = (LinearLayout) view.findViewById(R.id.gengxinLayout);
        tuichuLayout = (LinearLayout) view.findViewById(R.id.tuichuLayout);
        fankuiLayout = (LinearLayout) view.findViewById(R.id.fankuiLayout);
        // Any stored value other than "0" counts as on.
        if ("0".equals(kaijiang)) {
            kaijiangIv.setImageResource(R.mipmap.ic_kaiguan_off);
        } else {
            kaijiangIv.setImageResource(R.mipmap.ic_kaiguan_on);
        }
    }

    @Override
    public void addAction() {
        kaijiangIv.setOnClickListener(this);
        gengxinLayout.setOnClickListener(this);
        tuichuLayout.setOnClickListener(this);
        fankuiLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While no one is logged in, any tap, including one on the switch, only opens
        // LoginActivity and no item action runs.
        if (Global.person == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            switch (v.getId()) {
                case R.id.kaijiangIv:
                    if ("0".equals(kaijiang)) {
                        kaijiangIv.setImageResource(R.mipmap.ic_kaiguan_on);
                        kaijiang = "1";
                    } else {
                        kaijiangIv.setImageResource(R.mipmap.ic_kaiguan_off);
                        kaijiang = "0";
                    }
                    // commit writes synchronously, so the stored value matches the switch image as
                    // soon as this returns.
                    sp.edit().putString("kaijiang", kaijiang).commit();

                    break;
                case R.id.gengxinLayout:
                    getUpdateData();
                    Toast.makeText(getActivity(), "已经是最新的版本", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tuichuLayout:
                    if (nameTv != null) {
                        nameTv.setText("未登录");
                    }
                    // With Global.person cleared, every later tap on this screen goes to
                    // LoginActivity until someone logs in again.
                    Global.person = null;
                    AVUser.getCurrentUser();
                    AVUser.logOut();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    break;
                case R.id.fankuiLayout:
                    getUpdateData();
                    Intent intent1 = new Intent(getActivity(), FeedBackActivity.class);
                    startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * Fetches JSON from the update endpoint and parses it into UpdateBean on the response
     * callback.
     */
    public void getUpdateData() {
        Log.e("test", "获取更新的内容");
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.get("http://api.fir.im/apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_FIR_API_TOKEN", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                boolean isUpdate = false;
                try {
                    String s = new String(bytes, "UTF-8");
                    Log.e("test", "获取更新的内容=" + s);
                    UpdateBean updateBean = new Gson().fromJson(s, UpdateBean.class);
                    Log.e("test", "version=" + updateBean.version);
                    // isUpdate becomes true only when version equals "10000". A missing version or
                    // any parse error leaves it false.
                    if ("10000".equals(updateBean.version)) {
                        isUpdate = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isUpdate) {
                    // logging a null message throws and crashes the app
                    String aa = null;
                    Log.e("test", "报错");
                    Log.e("test", aa);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }
}
