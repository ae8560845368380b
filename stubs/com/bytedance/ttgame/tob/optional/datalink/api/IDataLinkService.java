package com.bytedance.ttgame.tob.optional.datalink.api;

/**
 * Stand-in for the Douyin game SDK's data-link service; GBCommonSDK.getService hands back the
 * implementation.
 */
public interface IDataLinkService {
    boolean onGameActive();

    boolean onAccountRegister(String uid);

    boolean onAccountLogin(String uid, long time);

    boolean onPay(String price, String currency, String orderNo, long orderTime,
                  String productId, String productName, String extra);
}
