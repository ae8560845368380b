/*
 * Checks ToutiaoSdk's forwarding of game events to AppLog and to the SDK server. AppLog calls are
 * read back from the "AppLog" log, and server requests from the "Soul" log, decrypted with the
 * same key StringUtils uses. No report goes out until init2 has succeeded, and server events also
 * need eventEnabled. setUp resets both flags and sets appid 100 and aid 7, which lead every
 * request and make the channel "100_7".
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoSdkTest {
    private static final String SERVER = "https://api.gamesdk.example/mgsdk/account/";

    private Activity game;

    @Before
    public void setUp() throws Exception {
        // initialized is a private static that survives between tests; without this reset, one
        // test's init2 would let the next test's reports through.
        Logs.setStatic(ToutiaoSdk.class, "initialized", false);
        ToutiaoSdk.eventEnabled = false;
        StringUtils.appid = "100";
        StringUtils.aid = "7";
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void reportsReachAppLogAfterInit() {
        // init2 passes the aid and app name to InitConfig and builds the channel from appid and
        // aid joined by "_".
        ToutiaoSdk.init2(game, "aid1", "game");
        ToutiaoSdk.onRegister("u1");
        // The price "6.99" reaches onEventPurchase as amount 6, truncated rather than rounded. The
        // other purchase fields are fixed values.
        ToutiaoSdk.reportPurchase("6.99");
        ToutiaoSdk.reportLogin();

        List<String> appLog = Logs.of("AppLog");
        assertTrue(appLog.contains("InitConfig aid=aid1 appName=game"));
        assertTrue(appLog.contains("setChannel 100_7"));
        assertTrue(appLog.contains("setUserUniqueID u1"));
        assertTrue(appLog.contains("onEventRegister method=wechat success=true"));
        assertTrue(appLog.contains("onEventPurchase type=\u5143\u5b9d name=\u5143\u5b9d id=1 num=1"
                + " channel=\u652f\u4ed8\u5b9d currency=\u4eba\u6c11\u5e01 success=true amount=6"));
        assertTrue(appLog.contains("onEventLogin method= success=true"));
    }

    @Test
    public void reportsBeforeASuccessfulInitDoNothing() throws Exception {
        // This comes before any init2, so it must log nothing.
        ToutiaoSdk.onRegister("u1");
        // Not an Activity: init2 fails and every report stays off.
        ToutiaoSdk.init2(RuntimeEnvironment.getApplication(), "aid1", "game");
        // Server events are switched on here to show that a failed init2 still blocks them.
        ToutiaoSdk.eventEnabled = true;
        ToutiaoSdk.onRegister("u1");
        ToutiaoSdk.reportPurchase("6");
        ToutiaoSdk.reportLogin();
        ToutiaoSdk.reportAddiction(game, "u1", "2");
        ToutiaoSdk.reportEvent(game, "level_up", "u1", "s1", "r1", "n1", new JSONObject());

        for (String line : Logs.of("AppLog")) {
            // Only the InitConfig construction and its set calls may appear; any event line would
            // mean a report got through.
            assertTrue(line, line.startsWith("InitConfig") || line.startsWith("set"));
        }
        assertTrue(sentTo(SERVER + "openisclick").isEmpty());
        assertTrue(sentTo(SERVER + "gameAction").isEmpty());
    }

    @Test
    public void addictionIsReportedOncePerUidAndTellsTheServer() throws Exception {
        ToutiaoSdk.init2(game, "aid1", "game");
        ToutiaoSdk.reportAddiction(game, "u9", "2");
        // The second report for u9 is dropped even though its level differs, because addiction is
        // reported once per uid.
        ToutiaoSdk.reportAddiction(game, "u9", "3");

        List<String> events = new ArrayList<>();
        for (String line : Logs.of("AppLog")) {
            if (line.startsWith("onEventV3")) {
                events.add(line);
            }
        }
        assertEquals(List.of("onEventV3 game_addiction {\"level\":\"2\",\"uid\":\"u9\"}"), events);
        // The request carries appid and aid, then isclick 1, the uid, type subTTLevel and the
        // level as ext1, in the order openisclick appends them.
        assertEquals(List.of("appid=100&aid=7&isclick=1&uid=u9&type=subTTLevel&ext1=2"), sentTo(SERVER + "openisclick"));
    }

    @Test
    public void eventsGoToTheServerOnlyWithBothFlags() throws Exception {
        JSONObject params = new JSONObject().put("k", "v");
        ToutiaoSdk.init2(game, "aid1", "game");
        ToutiaoSdk.reportEvent(game, "level_up", "u1", "s1", "r1", "n1", params);
        // With eventEnabled still false, nothing is sent to gameAction even after a successful
        // init.
        assertTrue(sentTo(SERVER + "gameAction").isEmpty());

        ToutiaoSdk.eventEnabled = true;
        ToutiaoSdk.reportEvent(game, "level_up", "u1", "s1", "r1", "n1", params);
        assertTrue(Logs.of("AppLog").contains("onEventV3 level_up {\"k\":\"v\"}"));
        // The params object goes out as ext1 in its JSON text, after uid, sid, role_id and
        // role_name.
        assertEquals(List.of("appid=100&aid=7&uid=u1&sid=s1&role_id=r1&role_name=n1&ext1={\"k\":\"v\"}"),
                sentTo(SERVER + "gameAction"));
    }

    /** The decrypted parameters of each GET sent to the url. */
    private static List<String> sentTo(String url) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("xysdk-report-key".getBytes(StandardCharsets.UTF_8), "AES"));
        List<String> params = new ArrayList<>();
        for (String line : Logs.of("Soul")) {
            String prefix = "GET " + url + "?p=";
            // Each request is logged as "GET " + url + "?p=" + the URL-safe Base64 payload.
            // Decoding and decrypting the payload recovers the plain query, such as
            // "appid=100&aid=7&isclick=1&...".
            if (line.startsWith(prefix)) {
                byte[] p = Base64.decode(line.substring(prefix.length()), Base64.URL_SAFE);
                params.add(new String(cipher.doFinal(p), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
