/*
 * Checks the order tab's count badges and where its areas lead, for a certified member, a basic
 * member and a guest. Badges appear once the member's counts arrive. A basic member's taps give a
 * level toast and start nothing. For a guest, each area leads to LoginActivity, and the more
 * dialog can still switch to the matched market.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.fragment.OrderTogetherFragmemt;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrdersTest extends AppTestBase {
    @Test
    public void badgesCountTheUsersOrdersAndAreasOpenTheirLists() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MainActivity main = openTab(R.id.rb_fragment_order);
        TextView unpaid = (TextView) main.findViewById(R.id.hide_icon1);
        // The badges fill in from the server, so the test waits for the unpaid one to show before
        // reading any of them.
        waitFor(() -> unpaid.getVisibility() == View.VISIBLE);
        assertEquals("2", unpaid.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.hide_icon0)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.hide_icon12)).getText().toString());
        // The hide_icon2 badge stays INVISIBLE for this member.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.hide_icon2).getVisibility());

        main.findViewById(R.id.wait_pay1).performClick();
        assertEquals(STEConstants.URL_WAITTOPAY, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.l9).performClick();
        assertEquals(STEConstants.URL_ORDERAFTERSALE, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.rl_logistic).performClick();
        assertEquals(STEConstants.URL_WULIUALL, startedPage(main, ZoneActivity.class));
    }

    @Test
    public void aBasicMemberIsToldOnceThatTheLevelIsTooLow() {
        loggedInAs(BASIC_PHONE, BASIC_PASSWORD);
        MainActivity main = openTab(R.id.rb_fragment_order);
        TextView unpaid = (TextView) main.findViewById(R.id.hide_icon1);
        waitFor(() -> unpaid.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.wait_pay1).performClick();
        assertEquals("您的会员等级不足", ShadowToast.getTextOfLatestToast());
        // A second tap on the same area adds no toast, so the count stays at 1.
        main.findViewById(R.id.wait_pay1).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        main.findViewById(R.id.l6).performClick();
        // A different area, l6, gives a second toast, and neither tap starts an activity.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutOpensLoginAndTheMoreDialogSwitchesMarket() {
        MainActivity main = openTab(R.id.rb_fragment_order);
        // A guest's badges stay INVISIBLE without any wait.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.hide_icon1).getVisibility());
        main.findViewById(R.id.rl_fastsuper).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.button_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) dialog.findViewById(R.id.lv_mess_super_together_id);
        // The dialog's three market rows are filled asynchronously, so the test waits for all
        // three child views before clicking one.
        waitFor(() -> rows.getChildCount() == 3);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Row 0 needs a login, so a guest is sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.button_more).performClick();
        ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_mess_super_together_id);
        waitFor(() -> again.getChildCount() == 3);
        again.performItemClick(again.getChildAt(2), 2, 2);
        assertTrue(shown(main) instanceof OrderTogetherFragmemt);
        // Row 2 opens the matched market without a login and closes the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
