/*
 * Lists recommended apps fetched from the server and starts a download when an entry is tapped.
 * onCreate sets up the base and the views, and then initData shows the progress view and queues a
 * request with tag 7. hotAppParserHandler hides the progress view, parses the JSON reply into
 * hotAppListBean, installs HotAppAdapter and calls getAppIcon. getAppIcon starts one GetHotAppImg
 * per entry; each one puts its bitmap into Tool.bitMap under the entry's index and refreshes the
 * adapter, so rows first show a default icon and swap in the real one as it arrives.
 */
package com.alrevik.k3xiaomi.ui.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseNetHandler;
import com.velteren.http.NetHttpParam;
import com.alrevik.k3xiaomi.data.db.HotAppListBean;
import com.alrevik.k3xiaomi.tools.ActManage;
import com.alrevik.k3xiaomi.tools.InterfaceUtil;
import com.alrevik.k3xiaomi.tools.Tool;
import com.alrevik.k3xiaomi.ui.BaseUI;
import com.alrevik.k3xiaomi.ui.control.CustomProgress;
import com.alrevik.k3xiaomi.ui.control.TitleControl;
import com.alrevik.k3xiaomi.ui.setting.SettingUI;
import com.msftiygiy.utfu.R;

/**
 * 
 * @Title：RecommendUI
 * @Description：推荐应用 
 */
public class RecommendUI extends BaseUI{
    /**
     * 属性变量
     */
	LayoutInflater inflater;
    private ListView listHotApp;
    /**
     * This stays null until a tag-7 reply is parsed; the adapter and the click handler both read
     * it, so they are attached only after parsing.
     */
    private HotAppListBean hotAppListBean;
    private CustomProgress netDialog; // 网络访问时的加载动画

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aicaibf_recommend);
        
        initBase();

        /* 获取界面View */
        initViews();

        /* 加载界面 */
        initData();
    }
    /**
     * 初始化View
     */
    public void initViews(){
    	
    	inflater = LayoutInflater.from(this);
    	
    	TitleControl title = (TitleControl) findViewById(R.id.titleRecommend);
        title.bindView(getString(R.string.aicaibf_appRecommend), this, true, false);
        listHotApp = (ListView)findViewById(R.id.listHotApp);
        netDialog = (CustomProgress) findViewById(R.id.aicaibf_progress);
    }
    /**
     *  加载数据
     */
    private void initData(){
        String url = InterfaceUtil.getHotAppURL();
        // The progress view is shown here and hidden again in the handler's handleFirst.
        netDialog.setVisibility(View.VISIBLE);
        NetHttpParam netParam = new NetHttpParam(this, url, null, hotAppParserHandler, 7);
        netHttpClient.addNet(netParam);
    }
    /**
     * 处理服务端传过来的数据
     */
    private Handler hotAppParserHandler = new BaseNetHandler(RecommendUI.this) {
        @Override
        public void handleFirst() {
            // The null check guards the progress view, because this handler is a field built when
            // the object is constructed, before initViews looks the view up.
            if (netDialog != null) netDialog.setVisibility(View.GONE);
        }
        public void handleBeanNull() {
        	super.handleBeanNull();
        	Tool.toastCustom(context,context.getString(R.string.aicaibf_search_nodate));
        };
        @Override
        public void handleBean(int returnCode, BaseBean baseBean) {
            if (returnCode == 7) {
                // String.valueOf turns a null message into the text "null" instead of throwing, so
                // the parser always receives a string.
                String jsonStr = String.valueOf(baseBean.getRespMesg());
                hotAppListBean = new HotAppListBean();
                hotAppListBean.hotAppBeanParser(jsonStr);

                final HotAppAdapter adapter = new HotAppAdapter();
                listHotApp.setAdapter(adapter);
                listHotApp.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the parsed list order, the same order the adapter uses,
                        // so this picks the tapped row's download address and trims surrounding
                        // whitespace before handing it to SettingUI.startUpdateApk.
                        String url = ((HotAppListBean.HotAppBean) hotAppListBean.getHotAppBeanList().get(position)).getDownLoadUrl().trim();
                        SettingUI.startUpdateApk(RecommendUI.this, url);
                    }
                });
                // Icons are requested only after the adapter is set, so every finished download
                // has an adapter to refresh.
                getAppIcon(adapter);
            } else {
                // Any return code other than 7 shows a data error instead of a list.
                Tool.toastCustom(RecommendUI.this, context.getResources().getString(R.string.aicaibf_getDataError));
            }
        }
    };
    /**
     * adapter
     */
    private class HotAppAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // The row count comes straight from the parsed list, so an empty reply list shows no
            // rows and starts no icon requests.
            return hotAppListBean.getHotAppBeanList().size();
        }
        @Override
        public Object getItem(int position) {
            // This returns the index, not the bean, so callers must look the entry up in
            // hotAppListBean themselves.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
            ViewHolderHotApp holder;
            // Rows are reused: a row is inflated and its three child views are cached in a holder
            // tag only when no recycled view is offered.
            if(convertView == null){
                holder = new ViewHolderHotApp();
                convertView = inflater.inflate(R.layout.aicaibf_user_hotapp_item, null);
                holder.ivHotAppIcon = (ImageView) convertView.findViewById(R.id.ivHotAppIcon);
                holder.tvHotAppName = (TextView) convertView.findViewById(R.id.tvHotAppName);
                holder.tvHotAppInfo = (TextView) convertView.findViewById(R.id.tvHotAppInfo);
                convertView.setTag(holder);
            }
            else{
                holder = (ViewHolderHotApp) convertView.getTag();
            }
            holder.tvHotAppName.setText(((HotAppListBean.HotAppBean) hotAppListBean.getHotAppBeanList().get(position)).getAppName().trim());
            holder.tvHotAppInfo.setText(((HotAppListBean.HotAppBean) hotAppListBean.getHotAppBeanList().get(position)).getAppDes().trim());
            // Icons are keyed by list index in the shared Tool.bitMap; for example, index 2 shows
            // the default image until its GetHotAppImg stores a bitmap and triggers a redraw.
            if(Tool.bitMap.get(position) == null){
            	holder.ivHotAppIcon.setImageResource(R.drawable.aicaibf_hotapp_default);
            	
            }else{
            	holder.ivHotAppIcon.setImageBitmap(Tool.bitMap.get(position));
            }
			return convertView;
		}
    }
    
    class ViewHolderHotApp {
    	ImageView ivHotAppIcon;
        TextView tvHotAppName;
        TextView tvHotAppInfo;
    }
    
    /**
     * 监听物理按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActManage.getAppManager().finishActivity(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * 获取应用图标
     * @param adapter 
     */
    public void getAppIcon(BaseAdapter adapter){
    	// One request is started per entry, and index i is passed so the returned bitmap lands
    	// under the same key getView reads; five entries start five requests.
    	for(int i=0;i<hotAppListBean.getHotAppBeanList().size();i++){
    		new GetHotAppImg(this,adapter, ((HotAppListBean.HotAppBean) hotAppListBean.getHotAppBeanList().get(i)).getAppLogoUrl(),i);
    	}
    }
}
