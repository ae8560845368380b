package com.gism.sdk;

import android.util.Log;

import com.gism.sdk.event.CustomGismEvent;

/**
 * Stand-in for the UC attribution SDK: logs each call with its values and keeps nothing.
 */
public class GismSDK {
    private static final String TAG = "GismSDK";

    public static void init(GismConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void onLaunchApp() {
        Log.i(TAG, "onLaunchApp");
    }

    public static void onExitApp() {
        Log.i(TAG, "onExitApp");
    }

    public static void onEvent(CustomGismEvent event) {
        Log.i(TAG, "onEvent " + event);
    }
}
