package com.peldavan.steel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peldavan.steel.fragmentManager.FragmentInstanceManager;
import com.peldavan.steel.utils.PrefUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.MarketServer;

/** Starts the server replacement and points the app's host at it; helpers to wait for answers. */
@RunWith(SteelTestRunner.class)
public abstract class AppTestBase {
    protected static final String BASIC_PHONE = "13800000001";
    protected static final String BASIC_PASSWORD = "steel123";
    protected static final String CERTIFIED_PHONE = "13900000002";
    protected static final String CERTIFIED_PASSWORD = "steel456";

    protected MarketServer server;

    @Before
    public void startServer() throws Exception {
        server = new MarketServer();
        int port = server.start(0);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        // the app keeps these for the life of its process; each test is a new process here
        ((Map<?, ?>) field(FragmentInstanceManager.class, "fragments").get(FragmentInstanceManager.getInstance())).clear();
        field(EventBus.class, "defaultInstance").set(null, null);
        field(com.peldavan.steel.utils.UIHelper.class, "mLoadingDialog").set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper, 10 ms at a time, until the condition holds (answers arrive from other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens MainActivity and taps one of its tabs. */
    protected static com.peldavan.steel.activity.MainActivity openTab(int tab) {
        com.peldavan.steel.activity.MainActivity main = org.robolectric.Robolectric.setupActivity(com.peldavan.steel.activity.MainActivity.class);
        main.findViewById(tab).performClick();
        shown(main);
        return main;
    }

    /** The fragment that MainActivity shows now. */
    protected static android.support.v4.app.Fragment shown(com.peldavan.steel.activity.MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Waits for the activity to start the given screen, and returns the page address it was given. */
    protected static String startedPage(Activity activity, Class<? extends Activity> screen) {
        Intent next = nextStarted(activity);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra("WebViewURL");
    }

    /** Waits for the activity to open the screen for a result, answers it with data, and returns the request. */
    protected static Intent answer(Activity activity, Class<? extends Activity> screen, int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] next = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        if (screen != null) {
            org.junit.Assert.assertEquals(screen.getName(), next[0].intent.getComponent().getClassName());
        }
        shadowOf(activity).receiveResult(next[0].intent, resultCode, data);
        return next[0].intent;
    }

    /** Drags a finger down (positive) or up (negative) across the middle of the view. */
    protected static void drag(View view, int distance) {
        float x = view.getWidth() / 2f;
        float from = view.getHeight() / 2f - distance / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {from, from + distance / 4f, from + distance};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, x, from + distance, 0));
    }

    /** Calls a method of the object that a page reaches as bindJs, as the page's script does. */
    protected static void callPage(android.webkit.WebView webView, String method) throws Exception {
        Object bindJs = shadowOf(webView).getJavascriptInterface("bindJs");
        java.lang.reflect.Method m = bindJs.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(bindJs);
    }

    /** Logs in through the server as the app does at start, with a saved phone and password. */
    protected void loggedInAs(String phone, String password) {
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "telphonenum", phone);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "passwordd", password);
        org.robolectric.Robolectric.setupActivity(com.peldavan.steel.activity.WelcomeActivity.class);
        waitFor(() -> PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
    }
}
