/*
 * Keeps the Application object in a static field set in onCreate; getInstance returns null before
 * that runs.
 */
package com.alrevik.k3xiaomi.ui;

import android.app.Application;

/**
 * 应用
 *
 */
public class DhApplication extends Application {

    public static DhApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static DhApplication getInstance(){
        return instance;
    }

}
