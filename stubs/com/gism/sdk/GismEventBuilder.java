package com.gism.sdk;

import com.gism.sdk.event.CustomGismEvent;

/**
 * Stand-in for the UC attribution SDK's event builders (see GismSDK).
 */
public class GismEventBuilder {

    public static CustomGismEvent.Builder onPayEvent() {
        return new CustomGismEvent.Builder().action("pay");
    }

    public static CustomGismEvent.Builder onRegisterEvent() {
        return new CustomGismEvent.Builder().action("register");
    }

    public static CustomGismEvent.Builder onCustomEvent() {
        return new CustomGismEvent.Builder();
    }
}
