package com.bytedance.ttgame.tob.common.host.api.callback;

/**
 * Stand-in for the Douyin game SDK's init callback (see GBCommonSDK).
 */
public interface InitCallback {
    void onSuccess();

    void onFailed(int code, String message);
}
