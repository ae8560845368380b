/*
 * Checks the blacklist flags in XYSdkPresenter.userInfo for the logged-in account. If the account
 * is blocked, it either opens XYBlackListActivity or shows a toast, and it returns whether the
 * account is blocked.
 */
package com.xy.common.xysdk.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.xy.common.xysdk.ui.XYBlackListActivity;
import com.xy.common.xysdk.ui.XYSdkPresenter;

public class BlacklistHandler {

    /**
     * 检测账号是否在黑名单中，在则打开申诉界面或提示封禁
     *
     * @return 账号是否在黑名单中
     */
    public static boolean handleBlacklist(Context mContext, boolean isFromOneKey) {
        // Only the exact string "1" blocks the account. A null, empty or other value returns false
        // and shows nothing.
        if (!TextUtils.isEmpty(XYSdkPresenter.userInfo.is_in_blacklist)) {
            if (TextUtils.equals("1", XYSdkPresenter.userInfo.is_in_blacklist)) {
                // When guidance is also "1" the appeal screen opens; otherwise a long toast is
                // shown. True is returned in both cases.
                if (!TextUtils.isEmpty(XYSdkPresenter.userInfo.show_blacklist_guidance)
                        && TextUtils.equals("1", XYSdkPresenter.userInfo.show_blacklist_guidance)) {
                    //显示申诉界面
                    if (isFromOneKey) {
                        // The one-key-login path adds the boolean extra "isFromOneKeyLogin"; the
                        // other path starts the same activity with no extras.
                        mContext.startActivity(new Intent(mContext, XYBlackListActivity.class).putExtra("isFromOneKeyLogin", true));
                    } else {
                        mContext.startActivity(new Intent(mContext, XYBlackListActivity.class));
                    }

                } else {
                    Toast.makeText(mContext, "\u8d26\u53f7\u5c01\u7981\u4e2d", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        }
        return false;
    }
}
