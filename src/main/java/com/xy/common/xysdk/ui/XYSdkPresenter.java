package com.xy.common.xysdk.ui;

import com.xy.common.xysdk.data.UserInfo;

public class XYSdkPresenter {
    /** Empty until a login fills it, so the blacklist check answers false before that. */
    public static UserInfo userInfo = new UserInfo();
}
