/*
 * Each call here only logs; unlike the real helper, no game event is recorded or sent.
 */
package com.bytedance.applog.game;

import android.util.Log;

/**
 * Stand-in for the Toutiao attribution SDK's game reports: logs each call with its values.
 */
public class GameReportHelper {
    private static final String TAG = "AppLog";

    public static void onEventRegister(String method, boolean success) {
        Log.i(TAG, "onEventRegister method=" + method + " success=" + success);
    }

    public static void onEventLogin(String method, boolean success) {
        Log.i(TAG, "onEventLogin method=" + method + " success=" + success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean success, int amount) {
        Log.i(TAG, "onEventPurchase type=" + type + " name=" + name + " id=" + id + " num=" + num
                + " channel=" + channel + " currency=" + currency + " success=" + success
                + " amount=" + amount);
    }
}
