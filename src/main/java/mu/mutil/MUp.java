package mu.mutil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.msftiygiy.utfu.R;

/**
 * 强制更新：显示 "url" 指定的下载地址，点击后用浏览器打开；不能进入应用。
 */
public class MUp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mup);

        final String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.mup_url)).setText(url);
        findViewById(R.id.mup_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
    }
}
