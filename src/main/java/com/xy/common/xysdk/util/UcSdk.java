package com.xy.common.xysdk.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.gism.sdk.event.CustomGismEvent;

/**
 * Wrapper around GismSDK. Calls do nothing before init succeeds, except reportRegister, which does
 * not check initialized.
 */
public class UcSdk {
    private static boolean initialized = false;
    /**
     * Holds the uid of the last create-role report; "" means none. It is reset 5 seconds after
     * the latest call.
     */
    private static String lastRoleUid = "";
    private static int roleCalls;

    /**********************
     * 退出游戏时上报退出事件
     ************************/
    public static void reportExit() {
        if (initialized) {
            try {
                SdkLogger.log("\u4e0a\u62a5uc exitApp");
                GismSDK.onExitApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportLaunch() {
        if (initialized) {
            try {
                SdkLogger.log("\u4e0a\u62a5uc launchApp");
                GismSDK.onLaunchApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**********************
     * 支付上报
     ************************/
    public static void reportPayment(String amount) {
        if (initialized) {
            SdkLogger.log("\u4e0a\u62a5uc\u652f\u4ed8\u6570\u636e =" + amount);
            try {
                // Float.parseFloat throws on a null or non-numeric amount, and then nothing is
                // reported.
                GismSDK.onEvent(GismEventBuilder.onPayEvent()
                        .isPaySuccess(true)
                        .payAmount(Float.parseFloat(amount))
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The channel joins the ids with "-", unlike the "_" used in ToutiaoSdk.
     */
    public static void init(Activity mContext, String aid, String appName) {
        SdkLogger.log("UC init");

        try {
            // 构建GismConfig配置
            GismConfig gismConfig = GismConfig.newBuilder(mContext.getApplication())
                    .appID(aid)
                    .appName(appName)
                    .appChannel(StringUtils.appid + "-" + StringUtils.aid)
                    .build();
            // 调用GismSDK初始化接口
            GismSDK.init(gismConfig);
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /******************
     * register
     **************/
    public static void reportRegister(String registerType) {
        // This is sent regardless of initialized. registerType carries the passed string, which is
        // "mobile" from reportMobileRegister.
        SdkLogger.log("\u4e0a\u62a5uc appUCRegister");
        try {
            GismSDK.onEvent(GismEventBuilder.onRegisterEvent()
                    .isRegisterSuccess(true)
                    .registerType(registerType)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMobileRegister(){
        reportRegister("mobile");
    }

    /*************************
     * 创角上报，5 秒内同一 uid 不重复上报
     ***************************/
    public static void reportCreateRole(String roleUid) {
        if (initialized) {
            try {
                SdkLogger.log("\u4e0a\u62a5uc\u521b\u89d2\u6570\u636e = " + roleUid);
                // A repeat of the same uid is skipped and keeps the memory, so "A", "A", "A"
                // within 5 seconds reports once.
                if (!TextUtils.equals(lastRoleUid, roleUid)) {
                    //创建角色
                    CustomGismEvent.Builder createRoleEv = GismEventBuilder.onCustomEvent()
                            .action("createRole")
                            .putKeyValue("uid", roleUid);
                    GismSDK.onEvent(createRoleEv.build());
                    lastRoleUid = roleUid;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Handler() binds to the calling thread's Looper, so this method must be called on a
            // thread that has one. Each call schedules its own reset, and only the latest call's
            // reset clears the memory, 5 seconds after that call.
            final int call = ++roleCalls;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (call == roleCalls) {
                        lastRoleUid = "";
                    }
                }
            }, 5000);
        }
    }
}
