/*
 * Setters only log; unlike the real InitConfig, no setting is kept for AppLog.init.
 */
package com.bytedance.applog;

import android.util.Log;

/**
 * Stand-in for the Toutiao attribution SDK's init settings: logs each setting with its value.
 */
public class InitConfig {
    private static final String TAG = "AppLog";

    public InitConfig(String aid, String appName) {
        Log.i(TAG, "InitConfig aid=" + aid + " appName=" + appName);
    }

    public void setUriConfig(int config) {
        Log.i(TAG, "setUriConfig " + config);
    }

    public void setEnablePlay(boolean enable) {
        Log.i(TAG, "setEnablePlay " + enable);
    }

    public void setImeiEnable(boolean enable) {
        Log.i(TAG, "setImeiEnable " + enable);
    }

    public void setAutoTrackEnabled(boolean enable) {
        Log.i(TAG, "setAutoTrackEnabled " + enable);
    }

    public void setLogEnable(boolean enable) {
        Log.i(TAG, "setLogEnable " + enable);
    }

    public void setChannel(String channel) {
        Log.i(TAG, "setChannel " + channel);
    }
}
