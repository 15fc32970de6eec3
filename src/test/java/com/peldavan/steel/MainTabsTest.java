/*
 * Covers MainActivity's tab bar, the counts it shows for a logged-in user and its back-key
 * handling. Tab clicks swap the shown fragment and move the selected state between the tab icons.
 * Back first leaves a market for HomeFragment, then shows a press-again toast, and on the next
 * press finishes and calls System.exit, which the test intercepts.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.fragment.HomeFragment;
import com.peldavan.steel.fragment.NewOrderFragmetn;
import com.peldavan.steel.fragment.SettingFragment;
import com.peldavan.steel.fragment.SuperFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends AppTestBase {
    @Test
    public void tabsSwitchAndFollowTheUsersCounts() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.first_imageView).isSelected());
        // The counts arrive from the server after login, so the test waits for the cart badge to
        // become visible before reading it.
        waitFor(() -> main.findViewById(R.id.tv_cart_count).getVisibility() == View.VISIBLE);
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_cart_count)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_tip_new).getVisibility());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The app's most recent broadcast carries badge_count 3; the default of -1 would show that
        // the extra was missing.
        assertEquals(3, broadcasts.get(broadcasts.size() - 1).getIntExtra("badge_count", -1));

        main.findViewById(R.id.rb_fragment_order).performClick();
        assertTrue(shown(main) instanceof NewOrderFragmetn);
        assertTrue(main.findViewById(R.id.order_imageView).isSelected());
        // Only one tab icon is selected at a time: choosing the order tab clears the home icon.
        assertFalse(main.findViewById(R.id.first_imageView).isSelected());
        main.findViewById(R.id.rb_fragment_setting).performClick();
        assertTrue(shown(main) instanceof SettingFragment);
        assertTrue(main.findViewById(R.id.mine_imageView).isSelected());
    }

    @Test
    public void loggedOutShowsNoCounts() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without a login nothing is fetched, so both badges are already GONE and no wait is
        // needed.
        assertEquals(View.GONE, main.findViewById(R.id.tv_cart_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_tip_new).getVisibility());
    }

    @Test
    public void backGoesBackInsideAMarketAndAsksOnceMoreBeforeLeaving() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_supermarket).performClick();
        assertTrue(shown(main) instanceof SuperFragment);
        pressBack(main);
        assertTrue(shown(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());

        // On the home tab, the first back press only shows the press-again toast and the activity
        // keeps running.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press calls System.exit(0). A SecurityManager that throws on checkExit turns
        // the exit into an exception the test can catch. checkPermission is left empty so that
        // installing and restoring the manager is allowed.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            org.junit.Assert.fail("the second press exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The old manager is restored in finally, so later tests run without one that throws
            // on exit.
            System.setSecurityManager(before);
        }
        // The activity is already finishing even though exit threw, so finish must run before the
        // exit call.
        assertTrue(main.isFinishing());
    }

    /**
     * Sends a complete key press, down then up, as a device would.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
