/*
 * Passes the application context to PreferenceManager.init when the process starts, before any of
 * its activities is created.
 */
package com.example.administrator.haicangtiaojie;

import android.app.Application;

import com.example.administrator.haicangtiaojie.utils.PreferenceManager;

public class HaiCangApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
