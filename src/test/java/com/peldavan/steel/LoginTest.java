/*
 * Exercises LoginActivity's input rules, its server round trip and its hand-off to MainActivity. A
 * successful login stores isLogin and the phone, finishes the screen and starts MainActivity with
 * an intent. Building MainActivity from that intent must land on the Mine tab. The static helpers
 * type and text are reused by other tests through static import.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.peldavan.steel.activity.LoginActivity;
import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.PasswordLossActivity;
import com.peldavan.steel.fragment.SettingFragment;
import com.peldavan.steel.utils.PrefUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    @Test
    public void loginSavesTheSessionAndOpensTheMineTab() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The login button stays disabled until both the phone and the password fields hold text.
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.login_phoneNum, CERTIFIED_PHONE);
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.login_pwd, CERTIFIED_PASSWORD);
        assertTrue(login.findViewById(R.id.login).isEnabled());
        login.findViewById(R.id.login).performClick();
        // This intent is reused below to build MainActivity, so the choice of the Mine tab travels
        // inside it.
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(PrefUtils.getBoolean(login, "isLogin", false));
        assertEquals(CERTIFIED_PHONE, PrefUtils.getString(login, "telphonenum", ""));
        waitFor(() -> "1002".equals(JPushInterface.alias));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof SettingFragment);
        assertTrue(main.findViewById(R.id.mine_imageView).isSelected());
        TextView company = (TextView) main.findViewById(R.id.tv_enterprise_renzheng);
        // The company name comes from a later server call, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> "鑫达钢贸".contentEquals(company.getText()));
    }

    @Test
    public void refusalShowsTheServersMessageAndClearsThePassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_phoneNum, CERTIFIED_PHONE);
        type(login, R.id.login_pwd, "wrong-password");
        login.findViewById(R.id.login).performClick();
        // The refusal comes from the server, so its toast is awaited; the password field is then
        // emptied and no session flag is stored.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(login, R.id.login_pwd));
        assertFalse(PrefUtils.getBoolean(login, "isLogin", false));
    }

    @Test
    public void inputChecksAndTheLimitOfTries() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Ten digits fail the phone format check before any request is made, so the toast is read
        // immediately without waiting.
        type(login, R.id.login_phoneNum, "1390000000");
        type(login, R.id.login_pwd, CERTIFIED_PASSWORD);
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(login, R.id.login_pwd));

        type(login, R.id.login_phoneNum, CERTIFIED_PHONE);
        // A five-character password is rejected by the local format check, again with no request.
        type(login, R.id.login_pwd, "12345");
        login.findViewById(R.id.login).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());

        // Six more clicks in a row trip the click limit, so the last toast is the rate-limit
        // message rather than a server refusal.
        for (int i = 1; i <= 6; i++) {
            type(login, R.id.login_pwd, "wrong" + i);
            login.findViewById(R.id.login).performClick();
        }
        assertEquals("点击过于频繁，稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordOpensItsScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login_findpwd).performClick();
        assertEquals(PasswordLossActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * Sets an EditText's content directly, standing in for typing; the TextWatcher-driven button
     * state reacts to it.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's current content as a String so it can be compared with equals.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
