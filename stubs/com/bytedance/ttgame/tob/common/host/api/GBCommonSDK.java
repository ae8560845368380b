package com.bytedance.ttgame.tob.common.host.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService;

/**
 * Stand-in for the Douyin game SDK: logs each call with its values and keeps nothing.
 */
public class GBCommonSDK {
    private static final String TAG = "GBCommonSDK";

    private static final IDataLinkService DATA_LINK = new IDataLinkService() {
        @Override
        public boolean onGameActive() {
            Log.i(TAG, "onGameActive");
            return true;
        }

        @Override
        public boolean onAccountRegister(String uid) {
            Log.i(TAG, "onAccountRegister uid=" + uid);
            return true;
        }

        @Override
        public boolean onAccountLogin(String uid, long time) {
            Log.i(TAG, "onAccountLogin uid=" + uid + " time=" + time);
            return true;
        }

        @Override
        public boolean onPay(String price, String currency, String orderNo, long orderTime,
                             String productId, String productName, String extra) {
            Log.i(TAG, "onPay price=" + price + " currency=" + currency + " orderNo=" + orderNo
                    + " orderTime=" + orderTime + " productId=" + productId + " productName="
                    + productName + " extra=" + extra);
            return true;
        }
    };

    public static void onCreate(Context context) {
        Log.i(TAG, "onCreate " + context);
    }

    public static void init(Activity activity, InitCallback callback) {
        Log.i(TAG, "init " + activity);
    }

    public static void setGameActivity(Activity activity) {
        Log.i(TAG, "setGameActivity " + activity);
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(DATA_LINK);
    }
}
