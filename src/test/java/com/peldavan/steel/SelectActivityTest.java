/*
 * Drives SelectActivity's sort and filter screen by clicking its rows and its confirm button. One
 * test picks a row in each of three groups and expects result code 5, a true boolean extra for
 * each picked row, and a finishing screen. The other shows that confirm keeps the screen open and
 * toasts about the first group that still lacks a choice.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peldavan.steel.activity.SelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(SteelTestRunner.class)
public class SelectActivityTest {
    @Test
    public void confirmReturnsTheChosenFlags() {
        SelectActivity activity = Robolectric.setupActivity(SelectActivity.class);
        activity.findViewById(R.id.rl_uptodown).performClick();
        activity.findViewById(R.id.rl_paysystem).performClick();
        activity.findViewById(R.id.rl_notprovide).performClick();
        activity.findViewById(R.id.confirm).performClick();
        // 5 is also the code SupermarketTest feeds back when it answers this screen.
        assertEquals(5, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertTrue(data.getBooleanExtra("flagutd", false));
        assertTrue(data.getBooleanExtra("flagpaysystem", false));
        assertTrue(data.getBooleanExtra("flaglgnot", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmRefusesAGroupWithNoChoice() {
        SelectActivity activity = Robolectric.setupActivity(SelectActivity.class);
        // Clicking only the normal price row still leaves confirm asking for a price sort order.
        activity.findViewById(R.id.rl_pricenormal).performClick();
        activity.findViewById(R.id.confirm).performClick();
        assertEquals("请选择价格排序方式", ShadowToast.getTextOfLatestToast());
        // Once a price order is picked, the refusal moves on to logistics, even after that group's
        // normal row was clicked.
        activity.findViewById(R.id.rl_downtoup).performClick();
        activity.findViewById(R.id.rl_logisticsnormal).performClick();
        activity.findViewById(R.id.confirm).performClick();
        assertEquals("请选择物流方式", ShadowToast.getTextOfLatestToast());
        // Neither refused confirm may close the screen.
        assertTrue(!activity.isFinishing());
    }
}
