/*
 * Covers the two account-settings screens. For a certified user, MySuperSettingActivity shows bank
 * and address values loaded after start-up, opens the address page, and logs out. Logging out is
 * checked through the stored preferences and the alias last handed to JPushInterface.setAlias. The
 * basic screen, MySuperSettingBaseActivity, must also open FindPasswordActivity and log out.
 */
package com.peldavan.steel;

import static com.peldavan.steel.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavan.steel.activity.FindPasswordActivity;
import com.peldavan.steel.activity.MySuperSettingActivity;
import com.peldavan.steel.activity.MySuperSettingBaseActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.utils.PrefUtils;
import com.peldavan.steel.utils.STEConstants;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestBase {
    @Test
    public void accountSettingsShowTheDefaultsAndLogOut() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MySuperSettingActivity activity = Robolectric.setupActivity(MySuperSettingActivity.class);
        // Both fields fill in only after loading, so the test waits until each is non-empty before
        // comparing exact values.
        waitFor(() -> text(activity, R.id.tv_bank_number).length() > 0 && text(activity, R.id.tv_address_transffer).length() > 0);
        assertEquals("6227001002007654321", text(activity, R.id.tv_bank_number));
        assertEquals("上海市 宝山区 蕴川路5075", text(activity, R.id.tv_address_transffer));
        activity.findViewById(R.id.address).performClick();
        assertEquals(STEConstants.URL_APPADDRESS, startedPage(activity, ZoneActivity.class));

        activity.findViewById(R.id.quit).performClick();
        waitFor(activity::isFinishing);
        // isLogin is read with a default of true, so false proves it was written. The password key
        // is read with a null default, so getting "" proves it was set to empty, not removed.
        assertFalse(PrefUtils.getBoolean(activity, "isLogin", true));
        assertEquals("", PrefUtils.getString(activity, "passwordd", null));
        // setAlias assigns JPushInterface.alias at once, but it is only called somewhere along the
        // logout path, so this check is polled like the finish.
        waitFor(() -> STEConstants.QUIT_ALIAS.equals(JPushInterface.alias));
    }

    @Test
    public void accountSettingsOpenChangePassword() {
        // No loggedInAs here. The screen opens FindPasswordActivity and also finishes itself.
        MySuperSettingActivity activity = Robolectric.setupActivity(MySuperSettingActivity.class);
        activity.findViewById(R.id.update_pwd).performClick();
        assertEquals(FindPasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void basicSettingsChangePasswordAndLogOut() {
        loggedInAs(BASIC_PHONE, BASIC_PASSWORD);
        MySuperSettingBaseActivity activity = Robolectric.setupActivity(MySuperSettingBaseActivity.class);
        activity.findViewById(R.id.update_pwd).performClick();
        assertEquals(FindPasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The logout is tried on a fresh instance, not on the one that just started
        // FindPasswordActivity.
        MySuperSettingBaseActivity again = Robolectric.setupActivity(MySuperSettingBaseActivity.class);
        again.findViewById(R.id.quit).performClick();
        waitFor(again::isFinishing);
        assertFalse(PrefUtils.getBoolean(again, "isLogin", true));
    }
}
