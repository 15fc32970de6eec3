/*
 * Checks the WebView screens, each loading the URL it is given in the WebViewURL extra or a fixed
 * one. The back key goes back in the page history while there is one. The page can call b to close
 * the screen or appLogin to log out and open LoginActivity. Files picked in a chooser reach the
 * page's callback, and a cancelled chooser gives it null through both the newer and the older
 * callback style.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.peldavan.steel.activity.FindlogisticsActivity;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.activity.ZoneActivity_temp;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebPagesTest extends AppTestBase {
    /**
     * Builds and sets up the screen with the URL in the WebViewURL extra.
     */
    private static <T extends Activity> T open(Class<T> screen, String url) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("WebViewURL", url)).setup().get();
    }

    @Test
    public void aPageLoadsGoesBackInItsHistoryAndCloses() throws Exception {
        ZoneActivity activity = open(ZoneActivity.class, STEConstants.URL_APPACARD);
        WebView page = (WebView) activity.findViewById(R.id.news_webview);
        assertEquals(STEConstants.URL_APPACARD, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so two history entries are pushed by hand. With
        // them the back key is handled by going back once rather than by closing.
        shadowOf(page).pushEntryToHistory(STEConstants.URL_APPACARD);
        shadowOf(page).pushEntryToHistory(STEConstants.URL_APPADDRESS);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        callPage(page, "b");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileChoosingReturnsThePickedImagesToThePage() {
        ZoneActivity activity = open(ZoneActivity.class, STEConstants.URL_QIYETUPIAN);
        WebView page = (WebView) activity.findViewById(R.id.news_webview);
        // A one-slot array lets the lambda record its argument, since a lambda cannot assign a
        // local variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = uris -> chosen[0] = uris;
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picker request must be a chooser, and the picked Uri must reach the page as a
        // one-element array.
        Intent request = answer(activity, null, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Intent.ACTION_CHOOSER, request.getAction());
        assertArrayEquals(new Uri[]{picked}, chosen[0]);

        // a cancelled chooser hands the page nothing, not the camera file that was never shot
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null);
        answer(activity, null, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);
        Uri[] single = {picked};
        // single starts out holding picked, so reading null afterwards proves the older one-Uri
        // callback was called, and called with null.
        shadowOf(page).getWebChromeClient().openFileChooser(uri -> single[0] = uri, "image/*", "");
        answer(activity, null, Activity.RESULT_CANCELED, null);
        assertNull(single[0]);
    }

    @Test
    public void pagesLogOutAndOpenLogin() throws Exception {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        // ZoneActivity_temp loads its WebViewURL extra too. appLogin from the page clears isLogin,
        // read with a default of true, and starts LoginActivity.
        ZoneActivity_temp order = open(ZoneActivity_temp.class, STEConstants.URL_ORDERENSURE);
        WebView page = (WebView) order.findViewById(R.id.news_webview);
        assertEquals(STEConstants.URL_ORDERENSURE, shadowOf(page).getLastLoadedUrl());
        callPage(page, "appLogin");
        assertEquals(LoginActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        assertFalse(PrefUtils.getBoolean(order, "isLogin", true));

        // FindlogisticsActivity gets no extra and loads URL_FINDLOGISTICS by itself.
        FindlogisticsActivity logistics = Robolectric.setupActivity(FindlogisticsActivity.class);
        WebView find = (WebView) logistics.findViewById(R.id.news_webview);
        assertEquals(STEConstants.URL_FINDLOGISTICS, shadowOf(find).getLastLoadedUrl());
        callPage(find, "appLogin");
        assertEquals(LoginActivity.class.getName(), nextStarted(logistics).getComponent().getClassName());
        callPage(find, "b");
        assertTrue(logistics.isFinishing());
    }
}
