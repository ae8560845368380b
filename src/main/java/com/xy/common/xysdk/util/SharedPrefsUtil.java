/*
 * Wraps one SharedPreferences file, named by xyapp and opened with MODE_MULTI_PROCESS, with typed
 * read, write, remove and clear helpers. Every write is saved with a synchronous commit whose
 * result is ignored. getParam and setParam choose the SharedPreferences method from the runtime
 * type of the value passed in. A key written as one type must therefore be read back with a
 * default of the same type. The class also holds a separate connectivity check.
 */
package com.xy.common.xysdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SharedPrefsUtil {
    private static final String xyapp = "com.xy.chuanqilaile";

    public static String getString2(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS);
        // A missing key yields "" rather than null.
        return sp.getString(key, "");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Returns true as soon as any listed network is CONNECTED. A null manager or an empty
            // list gives false.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null && networkInfos.length > 0) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public static void putString(Context mContext, String key, String content) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, content);
        editor.commit();
    }


    public static void clear(Context mContext) {//清空全部配置
        SharedPreferences.Editor editor = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS).edit();
        // Removes every key in this file, including the per-uid flags that
        // ToutiaoSdk.reportAddiction stores here.
        editor.clear();
        editor.commit();
    }

    /**
     * Reads key with the type of defaultObject (String, Integer, Boolean, Float or Long), which is
     * also the value returned when the key is missing.
     */
    public static Object getParam(Context mContext, String key, Object defaultObject) {
        SharedPreferences sp = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS);
        // The default's class chooses the getter. For example, getParam(ctx, "k", 0) calls getInt
        // and returns an Integer. A stored value of a different type makes SharedPreferences throw
        // ClassCastException. A default of any other class, or null, returns null without reading.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Writes key with the type of object (String, Integer, Boolean, Float or Long).
     */
    public static void setParam(Context mContext, String key, Object object) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS).edit();
        // An object of any other type, or null, writes nothing, but commit still runs.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    public static void remove(Context mContext, String key) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(xyapp, Context.MODE_MULTI_PROCESS).edit();
        editor.remove(key);
        editor.commit();
    }

}
