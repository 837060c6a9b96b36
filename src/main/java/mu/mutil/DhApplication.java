package mu.mutil;

import android.app.Application;

public class DhApplication extends Application {
    public static DhApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
    }
}
