/*
 * A process-wide Handler singleton that forwards every message to one registered MessageCallback.
 * The holder class creates it on the first getInstance call, and the no-argument Handler
 * constructor binds it to that thread's Looper.
 */
package com.xy.common.xysdk.util;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {

    private static class SingletonHolder {
        private static final CallbackHandler INSTANCE = new CallbackHandler();
    }

    public static CallbackHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private CallbackHandler() {

    }

    public interface MessageCallback {
        void onMessage(Message msg);
    }

    private MessageCallback callback;

    /**
     * Must be called before the first message is handled. A later call replaces the single
     * receiver.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.onMessage(msg);
    }
}
