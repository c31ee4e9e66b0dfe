/*
 * Robolectric tests that drive the login, register and reset-password screens through their views
 * against the backend held by the StandIn rule. They check the toasts, whether each screen
 * finishes, and the session kept in AccountStore. The type and click helpers fill in and press
 * views, and awaitToast waits for a given toast text. passwordLogsIn asks the user repository
 * directly, so a test can check a credential without opening a screen. Around each failing try the
 * backend is switched offline and then back online, which shows that a failed try leaves the
 * screen usable for the next one.
 */
package com.norvera.project.app.bjjz.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.route.AccountStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.norvera.project.app.bjjz.api.RepositoryProvider;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * JUnit applies the rule around every test method. The tests use the same instance to switch
     * the backend offline or online and to reach backend.server for request records and SMS codes.
     */
    @Rule
    public final StandIn backend = new StandIn();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is constant true, so the wait ends as soon as StandIn.idleUntil first
        // checks it.
        StandIn.idleUntil(() -> true);
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared. If the same text was shown earlier and nothing else
        // has been shown since, the wait passes at once.
        StandIn.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Each call builds and sets up a new LoginActivity and fills both fields. The password field
     * also takes the SMS code when the screen is in code mode.
     */
    private LoginActivity loginScreen(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userNameEditText, phone);
        type(login, R.id.passwordEditText, password);
        return login;
    }

    private boolean passwordLogsIn(String phone, String password) {
        // StandIn.first takes the first Result the login call yields.
        Result<LoginContent> result = StandIn.first(RepositoryProvider.instance.getUserRepository().loginWithPassword(phone, password));
        // The Result is cast to Success without a check. The answer therefore depends only on
        // whether the result type equals "Success", and any other Result type throws instead of
        // giving false.
        return "Success".equals(((Result.Success<LoginContent>) result).getValue().getResultType());
    }

    @Test
    public void passwordLoginStoresTheSessionAndCloses() {
        // In these tests, 13800000000 with 123456 logs in and with 000000 fails.
        LoginActivity login = loginScreen("13800000000", "123456");
        click(login, R.id.loginButton);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(AccountStore.isLoggedIn());
        assertEquals("13800000000", AccountStore.getPhone(context));
        // Tokens are saved as a pair, and the first one must be non-empty after a password login.
        assertFalse(AccountStore.loadTokens(context).getFirst().isEmpty());
    }

    @Test
    public void failedLoginSaysSoAndTheNextTryWorks() {
        LoginActivity login = loginScreen("13800000000", "000000");
        click(login, R.id.loginButton);
        awaitToast("登录失败");
        assertFalse(login.isFinishing());
        assertFalse(AccountStore.isLoggedIn());

        // While offline, both the code request and the login fail. Once back online, the same
        // screen logs in with the right password.
        backend.offline();
        click(login, R.id.codeButton);
        awaitToast("获取短信密码失败");
        click(login, R.id.loginButton);
        // The code-failure toast was shown between the two waits, so this wait needs a new
        // login-failure toast and cannot pass on the one from the first try.
        awaitToast("登录失败");
        backend.online();
        type(login, R.id.passwordEditText, "123456");
        click(login, R.id.loginButton);
        StandIn.idleUntil(login::isFinishing);
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = loginScreen("13800000000", "");
        click(login, R.id.changeModeButton);
        // After the switch, the mode button offers password login, so the screen is now in code
        // mode.
        assertEquals("使用密码登录", ((Button) login.findViewById(R.id.changeModeButton)).getText().toString());
        click(login, R.id.codeButton);
        // The test waits for the server to answer the code request before reading smsCode, so a
        // code exists for the phone.
        StandIn.awaitReply(backend.server, "/user/getDynamicLoginToken.json");
        type(login, R.id.passwordEditText, backend.server.smsCode("13800000000"));
        click(login, R.id.loginButton);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(AccountStore.isLoggedIn());
    }

    private <T extends Activity> T openFromLogin(int buttonId, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, buttonId);
        // The LoginActivity is not driven further. Its started Intent is reused so that the next
        // screen gets the same extras.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Asks for a code and confirms, after a try without a network that the screen reports. */
    private void requestCodeAndConfirm(Activity screen, String phone, String password) {
        type(screen, R.id.phoneEditText, phone);
        backend.offline();
        click(screen, R.id.codeButton);
        awaitToast("获取短信密码失败");
        click(screen, R.id.confirmButton);
        // Each screen reports its failure with its own toast text, chosen here by screen type.
        awaitToast(screen instanceof RegisterActivity ? "注册失败" : "修改密码失败");
        backend.online();
        click(screen, R.id.codeButton);
        // Each screen asks a different endpoint for its code: register uses getRegisterToken and
        // reset uses getForgetPassWordToken.
        StandIn.awaitReply(backend.server, screen instanceof RegisterActivity ? "/user/getRegisterToken.json" : "/user/getForgetPassWordToken.json");
        type(screen, R.id.codeEditText, backend.server.smsCode(phone));
        type(screen, R.id.passwordEditText, password);
        click(screen, R.id.confirmButton);
    }

    @Test
    public void registeredPhoneCanLogIn() {
        RegisterActivity register = openFromLogin(R.id.registerButton, RegisterActivity.class);
        // The phone number is not the one the other tests log in with, so registering it creates a
        // new account.
        requestCodeAndConfirm(register, "13722223333", "newpass");
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        assertTrue(passwordLogsIn("13722223333", "newpass"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        ResetPasswordActivity reset = openFromLogin(R.id.findPasswordButton, ResetPasswordActivity.class);
        requestCodeAndConfirm(reset, "13800000000", "changed");
        awaitToast("修改密码成功");
        assertTrue(reset.isFinishing());
        assertTrue(passwordLogsIn("13800000000", "changed"));
        // After the reset, the old password no longer gives a "Success" result type.
        assertFalse(passwordLogsIn("13800000000", "123456"));
    }
}
