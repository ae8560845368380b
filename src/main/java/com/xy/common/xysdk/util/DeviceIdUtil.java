/*
 * Collects device identifiers: the Wi-Fi MAC address and the telephony device ID. When WifiInfo
 * has no MAC, readMacFromIfconfig runs busybox ifconfig through runCommandForLine, takes the first
 * output line mentioning HWaddr, and cuts the address out of it.
 */
package com.xy.common.xysdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class DeviceIdUtil {
    public static String getMacAddress2(Context mContext) {
        WifiManager wifiMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        // If WifiInfo gives an empty value, the shell output is tried next. If that is also empty,
        // a fixed default string is returned instead.
        if (StringUtils.isEmpty(macAddress)) {
            macAddress = readMacFromIfconfig();
            if (StringUtils.isEmpty(macAddress)) {
                macAddress = "00-00-00-00-00-00";
            }
        }
        return macAddress;

    }

    public static String getImei(Context mContext) {
        String imei = "";
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            // Stays "" only when TelephonyManager is unavailable. Otherwise whatever getDeviceId
            // returns, including null, is passed back.
            imei = tm.getDeviceId();
        }
        return imei;
    }

    /**
     * Reads the MAC address from the output of busybox ifconfig.
     */
    private static String readMacFromIfconfig() {
        String ifconfig = runCommandForLine("busybox ifconfig", "HWaddr");
        if (null == ifconfig) {
            return "";
        } else if (ifconfig.length() > 0 && ifconfig.contains("HWaddr")) {
            // Takes the text after "HWaddr" (6 characters) and drops the last character of the
            // line. For example, "eth0 HWaddr AA:BB:CC:DD:EE:FF " becomes "aa:bb:cc:dd:ee:ff"
            // after lowercasing and the trim at the return. A remainder of one character or less
            // leaves the whole line as the result.
            String address = ifconfig.substring(ifconfig.indexOf("HWaddr") + 6,
                    ifconfig.length() - 1);
            if (address.length() > 1) {
                ifconfig = address.toLowerCase();
            }
        }
        return ifconfig.trim();
    }

    /**
     * Returns the first output line of the command that contains param,
     * null if none does, or "" on error.
     */
    public static String runCommandForLine(String cmd, String param) {
        String line;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while ((line = input.readLine()) != null) {
                if (line.contains(param)) {
                    return line;
                }
            }
            return line;
        } catch (Exception ex) {
            ex.printStackTrace();
            line = "";
        } finally {
            if (process != null) {
                // Also closes the process's streams.
                process.destroy();
            }
        }
        return line;
    }

}
