/*
 * Checks how DeviceIdUtil reads device ids under Robolectric. The MAC comes from the Wi-Fi
 * connection info and the IMEI from the telephony service. When no MAC is found, the placeholder
 * "00-00-00-00-00-00" is returned. The test also covers the three outcomes of runCommandForLine.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void idsComeFromWifiAndTelephony() {
        connectWifiWithMac("aa:bb:cc:dd:ee:ff");
        assertEquals("aa:bb:cc:dd:ee:ff", DeviceIdUtil.getMacAddress2(app));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        assertEquals("861234567890123", DeviceIdUtil.getImei(app));
    }

    @Test
    public void macFallsBackToThePlaceholderWhenWifiAndIfconfigGiveNothing() {
        // This machine has no busybox, so ifconfig gives nothing either.
        connectWifiWithMac("");
        // An empty Wi-Fi MAC counts as none, so getMacAddress2 falls through to ifconfig and then
        // to the placeholder.
        assertEquals("00-00-00-00-00-00", DeviceIdUtil.getMacAddress2(app));
    }

    @Test
    public void commandLineIsTheFirstMatchNullWithoutOneAndEmptyOnError() {
        // printf prints the lines "one", "two" and "twice". The first line matching "tw" is
        // returned, so "twice" is never reached.
        assertEquals("two", DeviceIdUtil.runCommandForLine("printf one\\ntwo\\ntwice", "tw"));
        // A command that runs but prints no matching line gives null.
        assertNull(DeviceIdUtil.runCommandForLine("echo one", "HWaddr"));
        // A command that cannot run at all gives an empty string instead of null.
        assertEquals("", DeviceIdUtil.runCommandForLine("no-such-command-here", "HWaddr"));
    }

    private void connectWifiWithMac(String mac) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
