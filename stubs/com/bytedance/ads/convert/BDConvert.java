package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Toutiao ad conversion SDK: logs each call and keeps nothing.
 */
public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.i("BDConvert", "init " + context);
    }
}
