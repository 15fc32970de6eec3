/*
 * Checks the cart tab against the stub server. It covers the page address loaded for a logged-in
 * and a logged-out user, and what each bridge call from the page's script does in the app, from
 * opening screens to reloading and switching fragments.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.ZoneActivity_temp;
import com.peldavan.steel.fragment.OrderTogetherFragmemt;
import com.peldavan.steel.fragment.SuperFragment;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;

public class CartTest extends AppTestBase {
    private MainActivity main;
    private WebView page;

    /**
     * Waits because the page address is set after the tab is shown, not during the tap.
     */
    private void openCart() {
        main = openTab(R.id.rb_fragment_cart);
        page = (WebView) main.findViewById(R.id.mWebview);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
    }

    @Test
    public void loadsTheUsersCartPageWhichCanOrderAndGoShopping() throws Exception {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        openCart();
        // The cart tab's icon must be marked selected once the tab opens.
        assertTrue(main.findViewById(R.id.cart_imageView).isSelected());
        // The certified account's user id is appended as UserID.
        assertEquals(STEConstants.URL_SERVER + "app/Apporder/app_cart?UserID=1002", shadowOf(page).getLastLoadedUrl());
        callPage(page, "order");
        // The order call opens ZoneActivity_temp on the order-confirm address.
        assertEquals(STEConstants.URL_ORDERENSURE, startedPage(main, ZoneActivity_temp.class));
        callPage(page, "goToOrder");
        // goToOrder replaces the shown fragment with the order-together one.
        assertTrue(shown(main) instanceof OrderTogetherFragmemt);
    }

    @Test
    public void loggedOutThePageOffersLogin() throws Exception {
        openCart();
        // Without a login, the same page loads with no UserID query.
        assertEquals(STEConstants.URL_SERVER + "app/Apporder/app_cart", shadowOf(page).getLastLoadedUrl());
        callPage(page, "login");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void pageCallsGoToSuperNotifyAndLogOut() throws Exception {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        openCart();
        // the page's script calls on the bridge's thread; the reload waits for the main one
        Thread bridge = new Thread(() -> {
            try {
                callPage(page, "notifyCartChanged");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        bridge.start();
        bridge.join();
        // The call only posts the reload, so none has happened until the main looper runs.
        assertEquals(0, shadowOf(page).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the posted reload exactly once.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        callPage(page, "appLogin");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The default is true, so this passes only if false was actually stored.
        assertFalse(PrefUtils.getBoolean(main, "isLogin", true));
        callPage(page, "goToSuper");
        // goToSuper swaps the shown fragment to SuperFragment.
        assertTrue(shown(main) instanceof SuperFragment);
    }
}
