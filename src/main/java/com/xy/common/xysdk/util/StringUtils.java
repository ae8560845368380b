package com.xy.common.xysdk.util;

import android.content.Context;
import android.util.Base64;

import com.ys.soul.Soul;
import com.ys.soul.callback.StringCallback;
import com.ys.soul.model.Response;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The game's ids, set by the caller before the SDK inits, and the SDK's server requests.
 */
public class StringUtils {
    /** The channel the game is locked to, such as "DY". */
    public static String channelLock;
    public static String appid;
    public static String aid;

    /** The 16-byte AES key that the server shares with the SDK. */
    private static final byte[] REQUEST_KEY = "xysdk-report-key".getBytes(StandardCharsets.UTF_8);

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns url_prefix + "?p=" + the URL-safe Base64 of "appid=..&aid=.." followed by sb, AES
     * (ECB, PKCS5) encrypted with the shared key.
     */
    public static String YYBAESencryption(Context mContext, StringBuilder sb, String url_prefix) {
        String params = "appid=" + appid + "&aid=" + aid + sb;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(REQUEST_KEY, "AES"));
            byte[] encrypted = cipher.doFinal(params.getBytes(StandardCharsets.UTF_8));
            return url_prefix + "?p=" + Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tells the server that the user's event of this type was reported; the response is ignored.
     */
    public static void openisclick(Context mContext, String isclick, String uid, String type, String ext1) {
        StringBuilder sb = new StringBuilder();
        sb.append("&isclick=" + isclick).append("&uid=" + uid).append("&type=" + type).append("&ext1=" + ext1);
        String url_prefix = "https://api.gamesdk.example/mgsdk/account/openisclick";
        Soul.loopGet(YYBAESencryption(mContext, sb, url_prefix))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
}
