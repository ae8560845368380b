/*
 * Checks that the CallbackHandler singleton keeps one callback: setting a second replaces the
 * first, so a message reaches only the latest one.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {

    @Test
    public void messagesGoToTheCallbackSetLast() {
        final List<Integer> first = new ArrayList<>();
        final List<Integer> last = new ArrayList<>();
        CallbackHandler.getInstance().setCallback(msg -> first.add(msg.what));
        CallbackHandler.getInstance().setCallback(msg -> last.add(msg.what));

        CallbackHandler.getInstance().sendMessage(Message.obtain(null, 7));
        // Idling the main looper runs the queued message before the lists are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isEmpty());
        assertEquals(List.of(7), last);
    }
}
