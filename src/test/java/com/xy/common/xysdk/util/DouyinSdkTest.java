/*
 * Checks that DouyinSdk passes its calls on, logged under "GBCommonSDK", only while
 * StringUtils.channelLock is "DY". Under any other channel each call does nothing and logs under
 * neither tag.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DouyinSdkTest {

    @Test
    public void douyinChannelReportsEachCallWithItsValues() {
        StringUtils.channelLock = "DY";
        runEveryCall();

        List<String> sdk = Logs.of("GBCommonSDK");
        // The five calls yield seven lines. The checked lines carry the values passed in, with
        // login time 0 and empty currency, product and extra fields.
        assertEquals(7, sdk.size());
        assertTrue(sdk.contains("onAccountRegister uid=u1"));
        assertTrue(sdk.contains("onAccountLogin uid=u1 time=0"));
        assertTrue(sdk.contains("onPay price=6 currency= orderNo=o1 orderTime=1700000000 productId= productName= extra="));
        assertTrue(Logs.of("xysdk").contains("douyin pay = true"));
    }

    @Test
    public void otherChannelsReportNothing() {
        StringUtils.channelLock = "UC";
        runEveryCall();
        assertTrue(Logs.of("GBCommonSDK").isEmpty());
        assertTrue(Logs.of("xysdk").isEmpty());
    }

    private static void runEveryCall() {
        DouyinSdk.onAppCreate(RuntimeEnvironment.getApplication());
        DouyinSdk.init(Robolectric.buildActivity(Activity.class).setup().get());
        DouyinSdk.reportRegister("u1");
        DouyinSdk.reportLogin("u1");
        DouyinSdk.reportPay("6", "o1", 1700000000L);
    }
}
