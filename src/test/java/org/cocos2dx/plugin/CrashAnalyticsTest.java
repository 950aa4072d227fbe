/*
 * Checks CrashAnalytics against the stubbed Fabric and Crashlytics. Calls made before startSession
 * fail, and afterwards the session carries the user id, the pipe-split keys and the log lines. The
 * debug switch sets the Fabric log level.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.*;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashAnalyticsTest {
    private final CrashAnalytics crash =
            new CrashAnalytics(Robolectric.buildActivity(Activity.class).setup().get());

    // Fabric stays started: the calls before and after the start share one test
    @Test
    public void sessionKeepsUserKeysAndLogForTheReport() {
        // No Crashlytics kit is registered before startSession, so the stub's getInstance throws.
        assertThrows(IllegalStateException.class, () -> crash.pushLog("too early"));
        crash.startSession("key");
        crash.setUserIdentifier("player-1");
        crash.setString("level|7");
        // A string with no pipe is expected to add no key, so only level=7 appears below.
        crash.setString("novalue");
        crash.pushLog("opened shop");
        Crashlytics kit = Crashlytics.getInstance();
        assertEquals("player-1", kit.userIdentifier);
        assertEquals("{level=7}", kit.keys.toString());
        assertEquals("[opened shop]", kit.log.toString());
        assertEquals(kit.getVersion(), crash.getSDKVersion());
        // The stub's crash() throws, and testCrash is expected to let that exception through.
        assertThrows(RuntimeException.class, () -> crash.testCrash());
    }

    @Test
    public void debugModeSetsTheLogLevel() {
        crash.setDebugMode(true);
        assertEquals(1, Fabric.getLogger().logLevel);
        crash.setDebugMode(false);
        assertEquals(6, Fabric.getLogger().logLevel);
    }
}
