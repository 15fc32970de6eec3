/*
 * Walks a logged-in user through the matched-goods market: listing, adding to the cart, a quantity
 * clamp for a row with no stock, filtering by factory and switching back to the supermarket. Each
 * server-driven change is awaited with waitFor before the next step.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.OrderTogetherFactoryActivity;
import com.peldavan.steel.domain.OrderTogether;
import com.peldavan.steel.fragment.OrderTogetherFragmemt;
import com.peldavan.steel.fragment.SuperFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MatchedMarketTest extends AppTestBase {
    @Test
    public void listsFiltersAndAddsMatchedGoodsToTheCart() throws InterruptedException {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_order_together).performClick();
        assertTrue(shown(main) instanceof OrderTogetherFragmemt);
        ListView list = (ListView) main.findViewById(R.id.steel_des);
        // The matched list holds 4 rows before any filter, and the first row's price per ton is
        // 3540.
        waitFor(() -> list.getCount() == 4);
        assertEquals("3540", ((TextView) list.getChildAt(0).findViewById(R.id.priceperton)).getText().toString());

        TextView count = (TextView) main.findViewById(R.id.tv_cart_count);
        // The cart count is awaited at 1 first, so the later change to 2 proves this add reached
        // the server.
        waitFor(() -> "1".contentEquals(count.getText()));
        list.getChildAt(1).findViewById(R.id.gotocart).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_add).performClick();
        // In the quantity dialog the test presses tv_add and then btn_ensure to confirm.
        dialog.findViewById(R.id.btn_ensure).performClick();
        waitFor(() -> "2".contentEquals(count.getText()));

        // a row out of stock: a quantity settles at 0 instead of clamping back and forth
        ((OrderTogether.MsgBean) list.getItemAtPosition(2)).setPicNub("0");
        Thread.sleep(3100); // the add buttons take one click in 3 s
        list.getChildAt(2).findViewById(R.id.gotocart).performClick();
        EditText number = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.et_number);
        number.setText("3");
        // With picNub at 0 for that row, the typed 3 is reset to 0 at once.
        assertEquals("0", number.getText().toString());

        main.findViewById(R.id.facname).performClick();
        // answer plays the factory picker's reply: result code 2 with a factory name. It returns
        // the request intent, which shows the market asked for plate 2, and the list then narrows
        // to that factory's 2 rows.
        Intent request = answer(main, OrderTogetherFactoryActivity.class, 2, new Intent().putExtra("FactoryName", "中天钢铁"));
        assertEquals("2", request.getStringExtra("plate"));
        waitFor(() -> list.getCount() == 2);

        ((Spinner) main.findViewById(R.id.spinner)).setSelection(0);
        waitFor(() -> shown(main) instanceof SuperFragment);
    }
}
