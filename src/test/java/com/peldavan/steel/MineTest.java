/*
 * Checks the Mine tab in three states: guest, certified company member and basic personal member.
 * Each test opens the tab through openTab, waits for the panel that fits the login state, then
 * checks its texts and where its entries lead, either ZoneActivity pages compared by URL or a
 * settings activity.
 */
package com.peldavan.steel;

import static com.peldavan.steel.LoginTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.MySuperSettingActivity;
import com.peldavan.steel.activity.MySuperSettingBaseActivity;
import com.peldavan.steel.activity.ZoneActivity;
import com.peldavan.steel.utils.STEConstants;

import org.junit.Test;

public class MineTest extends AppTestBase {
    @Test
    public void loggedOutShowsLoginRegisterAboutAndTheHotline() {
        // For a guest, the login prompt panel is visible and the company panel is hidden straight
        // away, before any data arrives.
        MainActivity main = openTab(R.id.rb_fragment_setting);
        assertEquals(View.VISIBLE, main.findViewById(R.id.pre_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.super_geust).getVisibility());
        // The hotline number is loaded asynchronously, so the test waits for it.
        waitFor(() -> "400-828-6688".equals(text(main, R.id.tv_contact_num_before)));
        main.findViewById(R.id.click_to_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.click_to_register).performClick();
        assertEquals(STEConstants.URL_MYUSERREGISTER, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.guanyuwomen_notlogin).performClick();
        assertEquals(STEConstants.URL_MYSUPERNINE, startedPage(main, ZoneActivity.class));
    }

    @Test
    public void aCertifiedMemberSeesTheCompanyPanel() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        MainActivity main = openTab(R.id.rb_fragment_setting);
        // The company panel appears only after the member's data arrives, so the test waits for
        // its visibility before checking any text.
        waitFor(() -> main.findViewById(R.id.super_geust).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.pre_login).getVisibility());
        assertEquals("鑫达钢贸", text(main, R.id.tv_enterprise_renzheng));
        assertEquals("超市认证", text(main, R.id.company_confirm));
        // The unread-message count on this panel is 3.
        assertEquals("3", text(main, R.id.tv_new_unread));
        main.findViewById(R.id.infocenter).performClick();
        assertEquals(STEConstants.URL_MYSUPERONE, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.bank_account).performClick();
        assertEquals(STEConstants.URL_BANK_ACCOUN, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.setting2).performClick();
        // A certified member's settings entry opens MySuperSettingActivity.
        assertEquals(MySuperSettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aBasicMemberSeesThePersonalPanel() {
        loggedInAs(BASIC_PHONE, BASIC_PASSWORD);
        MainActivity main = openTab(R.id.rb_fragment_setting);
        // A basic member gets the personal panel, common_geust, instead of the company panel.
        waitFor(() -> main.findViewById(R.id.common_geust).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.super_geust).getVisibility());
        assertEquals("个人会员13800000001", text(main, R.id.tv_enterprise_name));
        assertEquals("注册企业", text(main, R.id.qiyerenzhenbase));
        main.findViewById(R.id.qiyerenzhenbase).performClick();
        assertEquals(STEConstants.URL_QIYERENZHENG, startedPage(main, ZoneActivity.class));
        main.findViewById(R.id.setting).performClick();
        // The basic member's settings entry opens MySuperSettingBaseActivity rather than the
        // certified one.
        assertEquals(MySuperSettingBaseActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
