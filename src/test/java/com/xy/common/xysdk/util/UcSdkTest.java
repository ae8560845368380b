/*
 * Checks UcSdk's forwarding to Gism, read back from the "GismSDK" log. After init every report
 * goes through; before init only registration does. reportCreateRole skips a repeat of the last
 * role uid until five seconds have passed. setUp resets the private initialized and lastRoleUid
 * statics, so no state carries over between tests.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UcSdkTest {

    @Before
    public void setUp() throws Exception {
        Logs.setStatic(UcSdk.class, "initialized", false);
        Logs.setStatic(UcSdk.class, "lastRoleUid", "");
        StringUtils.appid = "100";
        StringUtils.aid = "7";
    }

    @Test
    public void reportsReachGismAfterInit() {
        UcSdk.init(Robolectric.buildActivity(Activity.class).setup().get(), "aid1", "game");
        UcSdk.reportLaunch();
        UcSdk.reportPayment("6.5");
        UcSdk.reportMobileRegister();
        UcSdk.reportCreateRole("r1");
        UcSdk.reportExit();

        // The app channel joins appid and aid with "-", giving "100-7", unlike the "_" that
        // ToutiaoSdk uses.
        assertEquals(List.of(
                "init appID=aid1 appName=game appChannel=100-7",
                "onLaunchApp",
                "onEvent action=pay isPaySuccess=true payAmount=6.5",
                "onEvent action=register isRegisterSuccess=true registerType=mobile",
                "onEvent action=createRole uid=r1",
                "onExitApp"), Logs.of("GismSDK"));
    }

    @Test
    public void onlyRegisterIsReportedBeforeInit() {
        UcSdk.reportLaunch();
        UcSdk.reportPayment("6.5");
        UcSdk.reportRegister("account");
        UcSdk.reportCreateRole("r1");
        UcSdk.reportExit();

        // Registration is the only report sent before init, and it carries the register type
        // passed in.
        assertEquals(List.of("onEvent action=register isRegisterSuccess=true registerType=account"),
                Logs.of("GismSDK"));
    }

    @Test
    public void aRepeatedRoleIsSkippedAndForgottenAfterFiveSeconds() {
        UcSdk.init(Robolectric.buildActivity(Activity.class).setup().get(), "aid1", "game");
        UcSdk.reportCreateRole("A");
        UcSdk.reportCreateRole("A");
        // Three reports of "A" give one line, because each repeat matches the remembered uid.
        UcSdk.reportCreateRole("A");
        // init, then the first report
        assertEquals(2, Logs.of("GismSDK").size());

        UcSdk.reportCreateRole("B");
        // Five seconds on the main looper clears the remembered uid, so the second "B" is reported
        // again and the count goes from 3 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        UcSdk.reportCreateRole("B");
        assertEquals(4, Logs.of("GismSDK").size());
    }
}
