package com.xy.common.xysdk.util;

import android.util.Log;

/**
 * The SDK's log, under the tag "xysdk".
 */
public class SdkLogger {

    public static void log(String msg) {
        Log.e("xysdk", msg);
    }
}
