/*
 * Checks NewsDetailActivity's web page and the calls the page makes back into the app. newsDetail
 * stores the news id and type before setup. callPage invokes a named method the page can call: b
 * closes the screen, and appLogin logs out and opens LoginActivity.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.NewsDetailActivity;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsDetailTest extends AppTestBase {
    @Test
    public void loadsTheTappedNewsAndThePageCanCloseIt() throws Exception {
        NewsDetailActivity activity = newsDetail();
        WebView page = (WebView) activity.findViewById(R.id.news_webview);
        // The address is URL_NEWSDETAIL followed by the stored NewsId 302, then &type= and the
        // stored NewsType 1.
        assertEquals(STEConstants.URL_NEWSDETAIL + "302&type=1", shadowOf(page).getLastLoadedUrl());
        callPage(page, "b");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePageLogsOutAndOpensTheLoginScreen() throws Exception {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        NewsDetailActivity activity = newsDetail();
        callPage((WebView) activity.findViewById(R.id.news_webview), "appLogin");
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(PrefUtils.getBoolean(activity, "isLogin", true));
        // The default of null means the empty string proves the phone was overwritten with "", not
        // just left absent.
        assertEquals("", PrefUtils.getString(activity, "telphonenum", null));
    }

    /**
     * The preferences are written before setup because the activity reads them while it starts.
     */
    private NewsDetailActivity newsDetail() {
        PrefUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "NewsType", "1");
        PrefUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "NewsId", "302");
        return Robolectric.setupActivity(NewsDetailActivity.class);
    }
}
