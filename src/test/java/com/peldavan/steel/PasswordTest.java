/*
 * Covers the forgotten-password reset in PasswordLossActivity and the password change in
 * FindPasswordActivity. Local checks show their toast at once, while server answers are awaited.
 * Each success is proved by logging in with the new password afterwards.
 */
package com.peldavan.steel;

import static com.peldavan.steel.LoginTest.text;
import static com.peldavan.steel.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavan.steel.activity.FindPasswordActivity;
import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.PasswordLossActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTestBase {
    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        PasswordLossActivity activity = Robolectric.setupActivity(PasswordLossActivity.class);
        type(activity, R.id.et_phone_number, BASIC_PHONE);
        activity.findViewById(R.id.btn_getVerificationCode).performClick();
        // After a code is sent, the button shows a countdown and stops taking clicks.
        waitFor(() -> text(activity, R.id.btn_getVerificationCode).endsWith("秒后重新发送"));
        assertFalse(activity.findViewById(R.id.btn_getVerificationCode).isClickable());
        // server.codes holds the code the test server issued for this phone, so the test types the
        // real code.
        type(activity, R.id.et_code, server.codes.get(BASIC_PHONE));
        type(activity, R.id.et_new_pwd, "newsteel1");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows the server accepted the reset.
        loggedInAs(BASIC_PHONE, "newsteel1");
    }

    @Test
    public void forgottenPasswordChecks() {
        PasswordLossActivity activity = Robolectric.setupActivity(PasswordLossActivity.class);
        // Four digits fail the local phone check, so the toast is immediate.
        type(activity, R.id.et_phone_number, "1234");
        activity.findViewById(R.id.btn_getVerificationCode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // This number is well formed but unregistered, so the refusal comes from the server and is
        // awaited.
        type(activity, R.id.et_phone_number, "14700000009");
        activity.findViewById(R.id.btn_getVerificationCode).performClick();
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_phone_number, BASIC_PHONE);
        type(activity, R.id.et_code, "000000");
        // "short" has 5 characters, below the 6 to 22 range, and is rejected before any request.
        type(activity, R.id.et_new_pwd, "short");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入6到22位字符", ShadowToast.getTextOfLatestToast());
        // "longenough" has 10 characters and passes, so the wrong code is refused by the server;
        // the new-password field is then emptied and the screen stays open.
        type(activity, R.id.et_new_pwd, "longenough");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.et_new_pwd));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        loggedInAs(CERTIFIED_PHONE, CERTIFIED_PASSWORD);
        FindPasswordActivity activity = Robolectric.setupActivity(FindPasswordActivity.class);
        // A wrong old password is refused by the server, and the old-password field is cleared.
        type(activity, R.id.pwd_old, "not-it");
        type(activity, R.id.pwd_new, "steel789");
        activity.findViewById(R.id.pwd_ok).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.pwd_old));

        type(activity, R.id.pwd_old, CERTIFIED_PASSWORD);
        type(activity, R.id.pwd_new, "steel789");
        activity.findViewById(R.id.pwd_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the changed password proves the change took effect on the server.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_phoneNum, CERTIFIED_PHONE);
        type(login, R.id.login_pwd, "steel789");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
    }
}
