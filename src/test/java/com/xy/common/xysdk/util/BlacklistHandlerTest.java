/*
 * Checks BlacklistHandler.handleBlacklist against the account flags it reads from
 * XYSdkPresenter.userInfo. A banned account with guidance opens XYBlackListActivity, and a banned
 * account without guidance gets a toast; both return true. Any other state returns false and has
 * no side effect. Each test starts from a new UserInfo and a new plain Activity as the game, so
 * flags set in one test cannot reach the next.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.common.xysdk.data.UserInfo;
import com.xy.common.xysdk.ui.XYBlackListActivity;
import com.xy.common.xysdk.ui.XYSdkPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlacklistHandlerTest {
    /**
     * Both the appeal screen and the toast must show exactly this text.
     */
    private static final String BAN_NOTICE = "\u8d26\u53f7\u5c01\u7981\u4e2d";

    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // userInfo is static on the presenter, so replacing it here clears the flags that the
        // previous test set.
        XYSdkPresenter.userInfo = new UserInfo();
    }

    @Test
    public void listedUserWithGuidanceGetsTheAppealScreen() {
        XYSdkPresenter.userInfo.is_in_blacklist = "1";
        XYSdkPresenter.userInfo.show_blacklist_guidance = "1";

        assertTrue(BlacklistHandler.handleBlacklist(game, true));
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(XYBlackListActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFromOneKeyLogin", false));

        // Launching the screen with the exact Intent the handler sent checks that the view it
        // builds in code, the first child of the content frame, shows the notice.
        XYBlackListActivity screen = Robolectric.buildActivity(XYBlackListActivity.class, started).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(BAN_NOTICE, ((TextView) content.getChildAt(0)).getText().toString());

        // With false the screen still opens, but the isFromOneKeyLogin extra is left out entirely
        // rather than set to false.
        assertTrue(BlacklistHandler.handleBlacklist(game, false));
        assertFalse(shadowOf(game).getNextStartedActivity().hasExtra("isFromOneKeyLogin"));
    }

    @Test
    public void listedUserWithoutGuidanceGetsTheToast() {
        XYSdkPresenter.userInfo.is_in_blacklist = "1";
        XYSdkPresenter.userInfo.show_blacklist_guidance = "0";

        assertTrue(BlacklistHandler.handleBlacklist(game, true));
        assertEquals(BAN_NOTICE, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void userNotListedPassesTheCheck() {
        // With a new UserInfo both flags are null, and null must count as not listed.
        assertFalse(BlacklistHandler.handleBlacklist(game, false));
        // Guidance "1" alone does not block; is_in_blacklist must be "1" as well.
        XYSdkPresenter.userInfo.is_in_blacklist = "0";
        XYSdkPresenter.userInfo.show_blacklist_guidance = "1";
        assertFalse(BlacklistHandler.handleBlacklist(game, false));
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
