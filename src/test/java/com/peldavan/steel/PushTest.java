/*
 * Checks two things about push handling under Robolectric. First, a notification-opened broadcast
 * aimed at the app's own package must set myApplication.isFromJPush and start MainActivity; that
 * activity, once set up from the same intent, must show NewOrderFragmetn with the order tab
 * selected and the flag cleared. Second, the class j is loaded without running its static
 * initialiser, and its method c and first constructor are checked by signature only.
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
import com.peldavan.steel.fragment.NewOrderFragmetn;

import cn.jpush.android.a.j;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {
    @Test
    public void anOpenedNotificationShowsTheOrdersTab() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        // The broadcast is handled through the main looper, so the looper must be idled before the
        // flag or the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(myApplication.isFromJPush);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof NewOrderFragmetn);
        assertTrue(main.findViewById(R.id.order_imageView).isSelected());
        assertFalse(myApplication.isFromJPush);
    }

    @Test
    public void theWifiReportIsBuiltWithItsSdkNeighbours() throws Exception {
        // its hidden string table stays as it is, so the class is loaded here but not initialised
        Class<?> wifi = Class.forName(j.class.getName(), false, getClass().getClassLoader());
        // The assertions look only at declared types, so the class can stay uninitialised.
        assertEquals(org.json.JSONArray.class, wifi.getMethod("c").getReturnType());
        assertEquals(android.content.Context.class, wifi.getConstructors()[0].getParameterTypes()[0]);
    }
}
