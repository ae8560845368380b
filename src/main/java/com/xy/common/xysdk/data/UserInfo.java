package com.xy.common.xysdk.data;

/**
 * The logged-in user's account state, filled in by the login. "1" means yes.
 */
public class UserInfo {
    public String is_in_blacklist;
    public String show_blacklist_guidance;
}
