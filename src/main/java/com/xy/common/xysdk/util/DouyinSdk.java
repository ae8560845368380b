/*
 * Sends app-start, activation, register, login and payment events to the GBCommonSDK data-link
 * service. This happens only when StringUtils.channelLock is "DY"; on any other channel every
 * method returns at once. Each call catches exceptions and logs the boolean result, so a reporting
 * failure never reaches the caller. The report methods look up IDataLinkService again on every
 * call.
 */
package com.xy.common.xysdk.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.common.host.api.callback.InitCallback;
import com.bytedance.ttgame.tob.optional.datalink.api.IDataLinkService;

public class DouyinSdk {

    public static void init(final Activity mContext) {
        if (!TextUtils.equals("DY", StringUtils.channelLock)){
            return;
        }
        try {
            Log.e("xysdk", "douyin init");
            // Both init callbacks are empty, so the outcome of the SDK start is not observed. The
            // activity registration and activation report run straight after, without waiting for
            // the callbacks.
            GBCommonSDK.init(mContext, new InitCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(int i, String s) {

                }
            });
            GBCommonSDK.setGameActivity(mContext);

            boolean res = GBCommonSDK.getService(IDataLinkService.class).onGameActive();
            Log.e("xysdk", "douyin active = " + res);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportRegister(String uid) {
        if (!TextUtils.equals("DY", StringUtils.channelLock)){
            return;
        }
        try {
            boolean res = GBCommonSDK.getService(IDataLinkService.class).onAccountRegister(uid);
            Log.e("xysdk", "douyin register = " + res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAppCreate(Context mContext) {
        if (!TextUtils.equals("DY", StringUtils.channelLock)){
            return;
        }
        try {
            Log.e("xysdk", "douyin onApplicationCreate");
            GBCommonSDK.onCreate(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLogin(String uid) {
        if (!TextUtils.equals("DY", StringUtils.channelLock)){
            return;
        }
        try {
            // The second argument is always 0L.
            boolean res = GBCommonSDK.getService(IDataLinkService.class).onAccountLogin(uid, 0L);
            Log.e("xysdk", "douyin login = " + res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportPay(String orderPrice, String orderNo, long orderTime) {
        if (!TextUtils.equals("DY", StringUtils.channelLock)){
            return;
        }
        try {
            // Only price, order number and order time are supplied; the four other string fields
            // are sent empty.
            boolean res = GBCommonSDK.getService(IDataLinkService.class).onPay(orderPrice,"",orderNo,orderTime,"","","");
            Log.e("xysdk", "douyin pay = " + res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
