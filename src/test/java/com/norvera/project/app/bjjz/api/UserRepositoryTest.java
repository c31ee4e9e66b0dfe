package com.norvera.project.app.bjjz.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvera.project.app.bjjz.StandIn;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private BackendServer server;
    private UserRepository users;

    @Before
    public void startBackend() throws Exception {
        server = StandIn.start();
        users = RepositoryProvider.instance.getConsultRepository();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private List<String> paths() {
        return server.requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private static LoginContent content(Result<LoginContent> result) {
        assertTrue(String.valueOf(result), result instanceof Result.Success);
        return ((Result.Success<LoginContent>) result).getValue();
    }

    @Test
    public void passwordLoginTakesATokenThenLogsIn() {
        LoginContent login = content(StandIn.first(users.loginWithPassword("13800000000", "123456")));
        assertEquals("Success", login.getResultType());
        assertFalse(login.getUToken().isEmpty());
        assertEquals(List.of("/user/getLoginToken.json", "/user/login.json"), paths());

        assertEquals("PasswordError", content(StandIn.first(users.loginWithPassword("13800000000", "wrong"))).getResultType());
    }

    @Test
    public void unknownPhoneFailsWithoutALoginRequest() {
        assertTrue(StandIn.first(users.loginWithPassword("13700000000", "123456")) instanceof Result.Failure);
        assertEquals(List.of("/user/getLoginToken.json"), paths());
    }

    @Test
    public void registeredPhoneLogsInWithItsPassword() {
        Result<SmsCodeContent> code = StandIn.first(users.requestRegisterCode("13711112222"));
        String token = ((Result.Success<SmsCodeContent>) code).getValue().getToken();
        content(StandIn.first(users.register(token, server.smsCode("13711112222"), "secret1")));

        assertEquals("Success", content(StandIn.first(users.loginWithPassword("13711112222", "secret1"))).getResultType());
    }
}
