/*
 * Checks that AccountStore derives its login flag from the saved token pair. The flag reads true
 * only when refreshLoginState sees both tokens non-empty. Clearing the tokens leaves the saved
 * phone in place.
 */
package com.norvera.project.app.bjjz.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginStateFollowsTheSavedTokens() {
        AccountStore.saveTokens("u-token", "s-token", context);
        AccountStore.savePhone("13800000000", context);
        // isLoggedIn reflects the last refreshLoginState, so each change to the tokens is followed
        // by a refresh before the check.
        AccountStore.refreshLoginState(context);
        assertTrue(AccountStore.isLoggedIn());
        assertEquals("u-token", AccountStore.loadTokens(context).getFirst());

        AccountStore.clearTokens(context);
        AccountStore.refreshLoginState(context);
        assertFalse(AccountStore.isLoggedIn());
        // Cleared tokens load as a pair of empty strings.
        assertEquals(new kotlin.Pair<>("", ""), AccountStore.loadTokens(context));
        assertEquals("13800000000", AccountStore.getPhone(context));
    }

    @Test
    public void oneEmptyTokenIsLoggedOut() {
        // A filled first token with an empty second one still counts as logged out.
        AccountStore.saveTokens("u-token", "", context);
        AccountStore.refreshLoginState(context);
        assertFalse(AccountStore.isLoggedIn());
    }
}
