package mu.mutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.alrevik.k3xiaomi.AicaibfBootUI;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.msftiygiy.utfu.R;

import java.util.List;

import org.apache.http.Header;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getUpdateData();
        getdata();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void getdata() {
        AVQuery<AVObject> query = new AVQuery<AVObject>("AppConfig");
        query.whereEqualTo("appid", "YOUR_APP_ID");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // list 里面有你需要的数据
                if (e == null) {
                    int size=list.size();
                    for (AVObject v : list) {
                        String isshow = v.getString("isshow");
                        String wapurl = v.getString("wapurl");
                        String force_url=v.getString("force_url");
                        Log.e("test", size+"--"+isshow + "==" + wapurl);
                        if ("1".equals(isshow)) {
                            Intent intent;
                            intent = new Intent(SplashActivity.this, MWeb.class);
                            intent.putExtra("url", wapurl);
                            startActivity(intent);
                            finish();
                        } else if ("2".equals(isshow)) {
                            Intent intent;
                            intent = new Intent(SplashActivity.this, MUp.class);
                            intent.putExtra("url", force_url);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent;
                            intent = new Intent(SplashActivity.this, AicaibfBootUI.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } else {
                    Intent intent;
                    intent = new Intent(SplashActivity.this, AicaibfBootUI.class);
                    startActivity(intent);
                    finish();
                    e.printStackTrace();
                }
            }
        });
    }

    public void getUpdateData() {
        Log.e("test", "获取更新的内容");
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60 * 1000);
        String url = "http://api.fir.im/apps/latest/YOUR_FIR_APP_ID?api_token=YOUR_API_TOKEN";
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                boolean ischange=false;
                try {
                    String content = new String(bytes, "UTF-8");
                    Log.e("test", "获取更新的内容=" + content);
                    UpdateBean updateBean = new Gson().fromJson(content, UpdateBean.class);
                    Log.e("test", "version=" + updateBean.version);
                    String version="10009";
                    if(version.equals(updateBean.version)){
                        ischange=true;
                    }else {
                        ischange=false;
                    }
                } catch (Exception e) {
                    ischange=false;
                    e.printStackTrace();
                }
            if(ischange){
                Log.e("test", "报错");
                String aa=null;
                Log.e("test", aa);
            }

            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }
}
