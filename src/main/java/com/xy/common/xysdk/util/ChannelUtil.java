/*
 * Reads the distribution channel string embedded in the installed APK. It finds the APK file
 * through the app's ApplicationInfo and decodes the channel with ChannelReader.
 */
package com.xy.common.xysdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.leon.channel.reader.ChannelReader;

import java.io.File;

/**
 * 获取渠道
 */
public class ChannelUtil {

    public ChannelUtil() {

    }

    public static String getChannelFromFile(File apkFile) {
        // The v2 signature block is tried first. Only a null result falls back to the v1 reading,
        // and a null from both is returned unchanged.
        String channel = ChannelReader.getChannelByV2(apkFile);
        if (channel == null) {
            channel = ChannelReader.getChannelByV1(apkFile);
        }
        return channel;
    }



    public static String getChannel(Context context) {
        return getChannelFromFile(new File(getApkSourceDir(context)));
    }

    private static String getApkSourceDir(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            return appInfo.sourceDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
