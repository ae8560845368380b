/*
 * Reports registration, purchase, login, anti-addiction and custom game events to the AppLog SDK.
 * init2 must succeed first, because it sets initialized and every report method does nothing until
 * that flag is true. reportEvent also needs eventEnabled, which is set outside this class, and
 * sends the event to a server through Soul as well. reportAddiction keeps a per-uid flag in
 * SharedPrefsUtil, so the once-only rule also holds across app restarts.
 */
package com.xy.common.xysdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.ys.soul.Soul;
import com.ys.soul.callback.StringCallback;
import com.ys.soul.model.Response;

import org.json.JSONObject;

public class ToutiaoSdk {

    /**
     * Becomes true only after AppLog.init returns without throwing, and is never reset in this
     * class.
     */
    private static boolean initialized = false;

    public static boolean eventEnabled;

    public static void init2(Context mContext, String aid, String appname) {
        SdkLogger.log("toutiao init aid=" + aid + "    appname=" + appname);

        try {
            //开发者需要在初始化时输入自己应用的 AppID 以及 App 名称
            InitConfig config = new InitConfig(aid, appname);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setImeiEnable(false);
            //配置自动采集
            config.setAutoTrackEnabled(true);
            //关闭Logcat调试日志
            config.setLogEnable(false);
            AppLog.setEncryptAndCompress(true);
            // Combines StringUtils.appid and StringUtils.aid; for example, appid "100" and aid "7"
            // give "100_7".
            String channel = StringUtils.appid + "_" + StringUtils.aid;
            config.setChannel(channel);
            BDConvert.getInstance().init(mContext);
            // The context is cast to Activity here, so init2 must be given an Activity. Any other
            // Context makes the cast throw; the catch absorbs it and initialized stays false.
            AppLog.init(mContext, config, (Activity) mContext);
            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**********************
     * 注册上报
     ************************/
    public static void onRegister(String userId) {
        if (initialized) {
            SdkLogger.log("toutiao register");
            try {
                AppLog.setUserUniqueID(userId);
                // The register method and success flag are fixed, so every register report differs
                // only in the user ID set just before.
                GameReportHelper.onEventRegister("wechat", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void reportPurchase(String amount) {
        if (initialized) {
            SdkLogger.log("\u4e0a\u62a5toutiao\u652f\u4ed8\u6570\u636e =" + amount);
            try {
                // The amount is parsed as a double and truncated to int, so "9.99" is reported as
                // 9. A non-numeric amount throws and the report is skipped. All the other
                // arguments are fixed.
                GameReportHelper.onEventPurchase("\u5143\u5b9d", "\u5143\u5b9d", "1", 1, "\u652f\u4ed8\u5b9d", "\u4eba\u6c11\u5e01", true, (int) Double.parseDouble(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 登录上报
     */
    public static void reportLogin() {
        if (initialized) {
            try {
                GameReportHelper.onEventLogin("", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 防沉迷事件上报，每个 uid 只上报一次
     */
    public static void reportAddiction(Activity mContext, String uid, String status) {
        if (initialized) {
            SdkLogger.log("toutiao subAction uid = " + uid + "   level = " + status);
            try {
                // The uid itself is the preference key. The flag is written only after onEventV3
                // returns, so if the event throws, the uid stays unreported and is tried again on
                // the next call.
                Boolean reported = (Boolean) SharedPrefsUtil.getParam(mContext, uid, false);
                if (reported) {
                    return;
                }
                JSONObject obj = new JSONObject();
                obj.put("level", status);
                obj.put("uid", uid);
                AppLog.onEventV3("game_addiction", obj);
                SharedPrefsUtil.setParam(mContext, uid, true);
                // The server notification runs last, so if it throws, the flag is already saved
                // and the AppLog event is not repeated.
                StringUtils.openisclick(mContext, "1", uid, "subTTLevel", status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void reportEvent(final Context mContext, String type, final String uid, final String sid, final String role_id, final String role_name, final JSONObject paramsObj) {
        if (initialized && eventEnabled) {
            // paramsObj must not be null, because both branches call its toString.
            Log.e("xyEvent", "\u5934\u6761\u4e0a\u62a5\u4e8b\u4ef6\uff1aonEvent type = " + type + "   paramsObj = " + paramsObj.toString());
            try {
                AppLog.onEventV3(type, paramsObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuilder sb = new StringBuilder();
            // Values are appended raw, without URL encoding. For example, uid "u1" and sid "s1"
            // give "&uid=u1&sid=s1&role_id=…", with the JSON text as ext1. The builder and base
            // URL go to StringUtils.YYBAESencryption, Soul sends the result, and the success
            // callback ignores the reply.
            sb.append("&uid=" + uid).append("&sid=" + sid).append("&role_id=" + role_id).append("&role_name=" + role_name).append("&ext1=" + paramsObj.toString());
            String url_prefix = "https://api.gamesdk.example/mgsdk/account/gameAction";
            Soul.loopGet(StringUtils.YYBAESencryption(mContext, sb, url_prefix))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
        } else {
            // The same message is logged whether init2 never succeeded or eventEnabled is false.
            Log.e("xyEvent", "\u5934\u6761\u672a\u521d\u59cb\u5316 \u4e0d\u53d1\u9001\u8be5\u4e8b\u4ef6\uff1aonEvent type = " + type + "   paramsObj = " + paramsObj.toString());
        }
    }

    public static void onActivityResume(Activity mContext) {
    }


    public static void onActivityPause(Activity mContext) {
    }


}
