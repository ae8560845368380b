/*
 * Each call here only logs; unlike the real AppLog, no event is recorded or uploaded.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the Toutiao attribution SDK: logs each call with its values and keeps nothing.
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "setEncryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        Log.i(TAG, "init " + config + " activity=" + activity);
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }

    public static void onEventV3(String event) {
        Log.i(TAG, "onEventV3 " + event);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params);
    }
}
