/*
 * Drives the home tab of MainActivity under Robolectric and checks what it fills in from the
 * server and where its controls lead. Each test builds a fresh MainActivity, waits with waitFor
 * for data that arrives asynchronously, then clicks a view and inspects either the next started
 * intent or the fragment now shown. The last test logs in before building the activity, so
 * shortcuts that send a guest to LoginActivity open ZoneActivity pages instead.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.NewsDetailActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.fragment.OrderTogetherFragmemt;
import com.peldavan.steel.fragment.SuperFragment;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestBase {
    @Test
    public void homeFillsFromTheServer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager banners = (ViewPager) main.findViewById(R.id.home_viewpager);
        ViewPager prices = (ViewPager) main.findViewById(R.id.mDetailsViewpager);
        ListView news = (ListView) main.findViewById(R.id.news_listview);
        // The banners, the price cards and the news list load separately, so the test waits until
        // all three have data before counting; each holds 3 entries in the server's answer used
        // here.
        waitFor(() -> banners.getAdapter() != null && prices.getAdapter() != null && news.getCount() > 0);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(3, prices.getAdapter().getCount());
        assertEquals(3, news.getCount());
        // the first card: today's rebar price, up 30 on yesterday's 3620
        View card = prices.getChildAt(0);
        assertEquals("螺纹钢", ((TextView) card.findViewById(R.id.steel_name)).getText().toString());
        assertEquals("3650", ((TextView) card.findViewById(R.id.steel_price)).getText().toString());
        assertEquals("30", ((TextView) card.findViewById(R.id.differentprice)).getText().toString());
        // The percentage is the rise over yesterday's price: 30 / 3620 = 0.8287%, shown rounded to
        // two decimals as 0.83%.
        assertEquals("0.83%", ((TextView) card.findViewById(R.id.percentage)).getText().toString());

        // Clicking row 1 (view, position and id all 1) must start NewsDetailActivity and store
        // that item's id, 302, under NewsId, the key NewsDetailActivity later reads to build its
        // page address.
        news.performItemClick(news.getChildAt(1), 1, 1);
        assertEquals(NewsDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("302", PrefUtils.getString(main, "NewsId", ""));
    }

    @Test
    public void aCompanyLogoSearchesTheSupermarketByThatCompany() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager logos = (ViewPager) main.findViewById(R.id.mViewpager);
        // Both an adapter and at least one child view are awaited, because the click below needs a
        // laid-out page and not only data.
        waitFor(() -> logos.getAdapter() != null && logos.getChildCount() > 0);
        logos.getChildAt(0).performClick();
        assertTrue(shown(main) instanceof SuperFragment);
        // The tapped company's name lands in the search box, and the market's list then narrows to
        // that company's 3 rows.
        assertEquals("沙钢", ((EditText) main.findViewById(R.id.tv_content_search)).getText().toString());
        ListView list = (ListView) main.findViewById(R.id.steel_des);
        waitFor(() -> list.getCount() == 3);
    }

    @Test
    public void shortcutsAskForLoginWhereTheCodeSaysSo() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // As a guest, logistics and messages divert to LoginActivity, while the news button and
        // the matched-order entry open without a login.
        main.findViewById(R.id.tv_logistics).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.ll_message_id).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.ib_click).performClick();
        // startedPage gives the page address that the started ZoneActivity received, so it is
        // compared with the expected URL constant.
        assertEquals(STEConstants.URL_NEWSLIST, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.tv_order_together).performClick();
        assertTrue(shown(main) instanceof OrderTogetherFragmemt);
    }

    @Test
    public void loggedInShortcutsOpenTheirPagesAndTheMessageIconShowsNewMessages() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ImageView icon = (ImageView) main.findViewById(R.id.main_massage);
        // The icon switches to the newinfo drawable once the logged-in user's message counts
        // arrive, so the test waits on the resource id that the drawable was created from.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.newinfo);
        main.findViewById(R.id.ll_message_id).performClick();
        assertEquals(STEConstants.URL_MYSUPERONE, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.tv_logistics).performClick();
        assertEquals(STEConstants.URL_FINDLOGISTICS, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.tv_hope_shopping).performClick();
        assertEquals(STEConstants.URL_HOPEORDER, startedPage(main, ZoneActivity.class));
    }
}
