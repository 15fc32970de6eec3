/*
 * Exercises the supermarket tab of MainActivity against the test server. It covers paging by pull
 * gestures, searching by button and by the keyboard action, and filtering through the factory and
 * select screens. It also covers expanding a row, the to-top button, switching market with the
 * spinner, and the add-to-cart dialog's stock checks. Every test opens the tab first through
 * openSupermarket, which sets main and list.
 */
package com.peldavan.steel;

import static com.peldavan.steel.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.OrderTogetherFactoryActivity;
import com.peldavan.steel.activity.SelectActivity;
import com.peldavan.steel.fragment.OrderTogetherFragmemt;
import com.peldavan.steel.fragment.SuperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupermarketTest extends AppTestBase {
    private MainActivity main;
    private ListView list;

    /**
     * The first page holds 15 rows, and the paging counts below build on that: one more page
     * brings 18.
     */
    private void openSupermarket() {
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_supermarket).performClick();
        assertTrue(shown(main) instanceof SuperFragment);
        list = (ListView) main.findViewById(R.id.steel_des);
        waitFor(() -> list.getCount() == 15);
    }

    /**
     * getChildAt indexes visible children only, so the adapter position is shifted by the first
     * visible position. For example, position 2 with row 0 on top is child 2. A row scrolled out
     * of view gives null here.
     */
    private String row(int position, int id) {
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    @Test
    public void pagesRefreshesAndSearches() {
        openSupermarket();
        View pull = main.findViewById(R.id.pull_refresh_layout);
        // The list is first scrolled to its last row, so the upward drag counts as a load-more
        // rather than a scroll.
        list.setSelection(14);
        waitFor(() -> !list.canScrollVertically(1));
        drag(pull, -300);
        waitFor(() -> list.getCount() == 18);
        list.setSelection(0);
        waitFor(() -> !list.canScrollVertically(-1));
        // A downward drag at the top refreshes, which drops the loaded second page and returns to
        // 15 rows.
        drag(pull, 300);
        waitFor(() -> list.getCount() == 15);

        type(main, R.id.tv_content_search, "宝钢");
        main.findViewById(R.id.tv_button_search).performClick();
        waitFor(() -> list.getCount() == 3);
        // The keyboard's search action runs the same search as the button, so it also yields 3
        // rows.
        type(main, R.id.tv_content_search, "日照");
        ((EditText) main.findViewById(R.id.tv_content_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getCount() == 3);
    }

    @Test
    public void loadMoreStopsAfterTheLastPage() throws Exception {
        openSupermarket();
        list.setSelection(14);
        waitFor(() -> !list.canScrollVertically(1));
        // a load-more that fails on the network asks for the same page the next time
        server.stop();
        drag(main.findViewById(R.id.pull_refresh_layout), -300);
        waitFor(() -> "加载更多失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server comes back on https.proxyPort, the port the HTTP client is sent through.
        server.start(Integer.parseInt(System.getProperty("https.proxyPort")));
        drag(main.findViewById(R.id.pull_refresh_layout), -300);
        waitFor(() -> list.getCount() == 18);
        list.setSelection(17);
        waitFor(() -> !list.canScrollVertically(1));
        // 18 rows is the whole list, so a further drag must leave the count alone; the half-second
        // wait gives a wrongly loaded page time to show up.
        drag(main.findViewById(R.id.pull_refresh_layout), -300);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(18, list.getCount());
    }

    @Test
    public void factoryAndSelectScreenFilterAndSort() {
        openSupermarket();
        main.findViewById(R.id.facname).performClick();
        // The factory screen is answered with code 2. Its request must carry plate "1", and the
        // returned name becomes facname's text and narrows the list to 2 rows.
        Intent request = answer(main, OrderTogetherFactoryActivity.class, 2,
                new Intent().putExtra("FactoryName", "宝钢").putExtra("plate", "2"));
        assertEquals("1", request.getStringExtra("plate"));
        assertEquals("宝钢", ((TextView) main.findViewById(R.id.facname)).getText().toString());
        waitFor(() -> list.getCount() == 2);

        main.findViewById(R.id.facname).performClick();
        // The name "全部" (all) brings back the unfiltered 15 rows.
        answer(main, OrderTogetherFactoryActivity.class, 2, new Intent().putExtra("FactoryName", "全部"));
        waitFor(() -> list.getCount() == 15);
        main.findViewById(R.id.gselect).performClick();
        answer(main, SelectActivity.class, 5, new Intent().putExtra("flagdtu", true).putExtra("flagpayseller", true));
        waitFor(() -> list.getCount() == 6 && "3550".equals(row(0, R.id.priceperton)));
        main.findViewById(R.id.gselect).performClick();
        // Switching from flagdtu to flagutd keeps 6 rows but moves the top price from 3550 to
        // 4090, so this flag changes the order, not the filter.
        answer(main, SelectActivity.class, 5, new Intent().putExtra("flagutd", true).putExtra("flaglgnot", true));
        waitFor(() -> list.getCount() == 6 && "4090".equals(row(0, R.id.priceperton)));
    }

    @Test
    public void rowDetailsToTopAndTheOtherMarket() {
        openSupermarket();
        View details = list.getChildAt(0).findViewById(R.id.showandhide);
        // Clicking a row's show_area opens its details part, which holds the seller's UserID.
        list.getChildAt(0).findViewById(R.id.show_area).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.showandhide).getVisibility() == View.VISIBLE);
        assertEquals("2001", row(0, R.id.UserID));

        // Selecting row 6 brings up the to-top button. Clicking it hides the button at once, with
        // no wait needed.
        list.setSelection(6);
        waitFor(() -> main.findViewById(R.id.home_civ_to_top).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.home_civ_to_top).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.home_civ_to_top).getVisibility());

        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        waitFor(() -> shown(main) instanceof OrderTogetherFragmemt);
    }

    @Test
    public void addToCartChecksTheStockAndRaisesTheCartCount() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        openSupermarket();
        TextView count = (TextView) main.findViewById(R.id.tv_cart_count);
        // The certified user's cart count arrives after loading, so the test waits for the first
        // value, 1.
        waitFor(() -> "1".contentEquals(count.getText()));
        list.getChildAt(0).findViewById(R.id.gotocart).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText number = (EditText) dialog.findViewById(R.id.et_number);
        // 99 is over the first row's stock, so the dialog toasts and caps the field at 30.
        number.setText("99");
        assertEquals("已超过库存最大量", ShadowToast.getTextOfLatestToast());
        assertEquals("30", number.getText().toString());
        number.setText("2");
        dialog.findViewById(R.id.btn_ensure).performClick();
        // Confirming 2 pieces raises the cart count from 1 to 2, and a dialog is still showing
        // afterwards.
        waitFor(() -> "2".contentEquals(count.getText()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addToCartRefusesMoreThanTheStockLeftBesideTheCart() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        openSupermarket();
        TextView count = (TextView) main.findViewById(R.id.tv_cart_count);
        waitFor(() -> "1".contentEquals(count.getText()));
        // the user's cart already holds 2 of S003's 12
        assertEquals("S003", row(2, R.id.GoodsID));
        list.getChildAt(2).findViewById(R.id.gotocart).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("11");
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void addToCartAsksForLoginFirst() {
        openSupermarket();
        // Without loggedInAs, the cart button starts LoginActivity and the tab stays on
        // SuperFragment.
        list.getChildAt(0).findViewById(R.id.gotocart).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof SuperFragment);
    }
}
