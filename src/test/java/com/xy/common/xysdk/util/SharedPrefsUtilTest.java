/*
 * Checks SharedPrefsUtil's string store and network check. A removed or cleared key reads back as
 * an empty string, and remove drops only its own key. isNetworkConnected is true in the default
 * environment and false once both Wi-Fi and mobile report disconnected.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAreKeptUntilRemovedOrCleared() {
        SharedPrefsUtil.putString(app, "token", "t1");
        SharedPrefsUtil.putString(app, "uid", "u1");
        assertEquals("t1", SharedPrefsUtil.getString2(app, "token"));

        SharedPrefsUtil.remove(app, "token");
        assertEquals("", SharedPrefsUtil.getString2(app, "token"));
        assertEquals("u1", SharedPrefsUtil.getString2(app, "uid"));

        SharedPrefsUtil.clear(app);
        assertEquals("", SharedPrefsUtil.getString2(app, "uid"));
    }

    @Test
    public void networkIsConnectedOnlyWhileSomeNetworkIs() {
        // This passes with no setup, so the default Robolectric environment counts as connected.
        assertTrue(SharedPrefsUtil.isNetworkConnected(app));
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Each of the two types gets a DISCONNECTED NetworkInfo of its own type, subtype 0, with
        // availability left true, so the result depends only on the connection state.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(SharedPrefsUtil.isNetworkConnected(app));
    }
}
