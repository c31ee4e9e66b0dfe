/*
 * Checks UserRepository's account calls against the backend of the StandIn rule, using the
 * recorded request paths to prove the order of calls. A password login is a two-step exchange: the
 * client fetches a login token first, and it sends the login request only if that step succeeds.
 * Registering with the SMS code the server recorded lets the new number log in with its password.
 */
package com.norvera.project.app.bjjz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    @Rule
    public final StandIn backend = new StandIn();

    private UserRepository users;

    @Before
    public void startBackend() throws Exception {
        users = RepositoryProvider.instance.getUserRepository();
    }

    /**
     * The request paths in the order the server received them during this test.
     */
    private List<String> paths() {
        return backend.server.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static LoginContent content(Result<LoginContent> result) {
        // If the Result is not a Success, the test fails with the Result's text as its message;
        // otherwise the LoginContent is unwrapped.
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return ((Result.Success<LoginContent>) result).getValue();
    }

    @Test
    public void passwordLoginTakesATokenThenLogsIn() {
        LoginContent login = content(StandIn.first(users.loginWithPassword("13800000000", "123456")));
        assertEquals("Success", login.getResultType());
        assertFalse(login.getUToken().isEmpty());
        // Exactly two requests are made, the token fetch first and then the login, and the reply
        // carries a non-empty uToken.
        assertEquals(List.of("/user/getLoginToken.json", "/user/login.json"), paths());

        // A wrong password still gives a Success, with resultType PasswordError, so callers must
        // read resultType and not only the Result class.
        assertEquals("PasswordError", content(StandIn.first(users.loginWithPassword("13800000000", "wrong"))).getResultType());
        // a login reply without an invokerResult is a failure, as for the other account replies
        assertTrue(LoginResultMapper.INSTANCE.mapResponse(new InvokerResultResponse<>()) instanceof Result.Failure);
    }

    @Test
    public void unknownPhoneFailsWithoutALoginRequest() {
        // An unknown number fails at the token step, so only the token path is recorded.
        assertTrue(StandIn.first(users.loginWithPassword("13700000000", "123456")) instanceof Result.Failure);
        assertEquals(List.of("/user/getLoginToken.json"), paths());
    }

    @Test
    public void registeredPhoneLogsInWithItsPassword() {
        Result<SmsCodeContent> code = StandIn.first(users.requestRegisterCode("13711112222"));
        // Registration needs two values: the token from the code request and the code the server
        // recorded for that number. content() asserts that the registration succeeded.
        String token = ((Result.Success<SmsCodeContent>) code).getValue().getToken();
        content(StandIn.first(users.register(token, backend.server.smsCode("13711112222"), "secret1")));

        assertEquals("Success", content(StandIn.first(users.loginWithPassword("13711112222", "secret1"))).getResultType());
    }
}
