/*
 * Checks what WelcomeActivity does at start-up with a saved phone and password. With the server
 * reachable, it logs in again, sets isLogin and the push alias, and opens MainActivity after the
 * splash. With the server stopped, it wipes the saved login but still moves on to MainActivity.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.WelcomeActivity;
import com.peldavan.steel.utils.PrefUtils;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {
    /**
     * PrefUtils writes into this context before each activity is set up, so the saved login is
     * already present when WelcomeActivity reads it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedLoginLogsInThenOpensMainAfterTheSplash() {
        PrefUtils.putString(app, "telphonenum", CERTIFIED_PHONE);
        PrefUtils.putString(app, "passwordd", CERTIFIED_PASSWORD);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> PrefUtils.getBoolean(app, "isLogin", false));
        // The splash delays the hand-off, so the main looper is advanced 1.5 s of virtual time;
        // only after that is the next activity queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The push alias is set asynchronously after the login succeeds; 1002 is the alias
        // expected for the certified account.
        waitFor(() -> "1002".equals(JPushInterface.alias));
    }

    @Test
    public void unreachableServerClearsTheSavedLogin() {
        // Stopping the server first makes the automatic login fail, which is the path under test.
        server.stop();
        PrefUtils.putString(app, "telphonenum", CERTIFIED_PHONE);
        PrefUtils.putString(app, "passwordd", CERTIFIED_PASSWORD);
        // isLogin is preset to true so that the later false proves the flag was cleared, not just
        // never set.
        PrefUtils.putBoolean(app, "isLogin", true);
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        waitFor(() -> PrefUtils.getString(app, "telphonenum", "").isEmpty());
        assertFalse(PrefUtils.getBoolean(app, "isLogin", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
