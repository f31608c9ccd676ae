/*
 * Starts AppActivity under Robolectric and checks that the start fills the static app and context
 * fields and reports a successful channel SDK init.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** The README's start command runs this test and prints the log of the start. */
    @Test
    public void startSetsStaticsAndInitialisesTheChannelSdk() {
        ShadowLog.stream = System.out;
        // setupActivity runs the activity through create, start and resume before the checks.
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertSame(activity, AppActivity.app);
        assertSame(activity, AppActivity.context);
        // SDKManager.onResult logs each result at INFO as "onResult <code> <msg>".
        assertTrue(ShadowLog.getLogsForTag("SDKManager").stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("onResult 1 initSuccess")));
    }
}
