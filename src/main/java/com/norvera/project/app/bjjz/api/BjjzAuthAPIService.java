package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.GetLoginTokenContent;
import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import e.x;

import g.c.k;
import g.c.o;
import g.n;

public interface BjjzAuthAPIService {
    Companion Companion = new Companion();

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/login.json")
    b.a.e_2<InvokerResultResponse<LoginContent>> login(
            @g.c.c_2(a = "passWord") String passWord,
            @g.c.c_2(a = "token") String token,
            @g.c.c_2(a = "code") String code,
            @g.c.c_2(a = "liveTime") int liveTime
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/dynamicLogin.json")
    b.a.e_2<InvokerResultResponse<LoginContent>> dynamicLogin(
            @g.c.c_2(a = "token") String token,
            @g.c.c_2(a = "code") String code,
            @g.c.c_2(a = "liveTime") int liveTime
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/tokenForgetPassWord.json")
    b.a.e_2<InvokerResultResponse<LoginContent>> resetPassword(
            @g.c.c_2(a = "newPassWord") String newPassWord,
            @g.c.c_2(a = "token") String token,
            @g.c.c_2(a = "code") String code
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/register.json")
    b.a.e_2<InvokerResultResponse<LoginContent>> register(
            @g.c.c_2(a = "passWord") String passWord,
            @g.c.c_2(a = "token") String token,
            @g.c.c_2(a = "code") String code
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/getDynamicLoginToken.json")
    b.a.e_2<InvokerResultResponse<SmsCodeContent>> getDynamicLoginToken(
            @g.c.c_2(a = "phone") String phone
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/getRegisterToken.json")
    b.a.e_2<InvokerResultResponse<SmsCodeContent>> getRegisterToken(
            @g.c.c_2(a = "phone") String phone
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/getForgetPassWordToken.json")
    b.a.e_2<InvokerResultResponse<SmsCodeContent>> getForgetPassWordToken(
            @g.c.c_2(a = "phone") String phone
    );

    @g.c.e_2
    @k(a = {"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @o(a = "/user/getLoginToken.json")
    b.a.e_2<InvokerResultResponse<GetLoginTokenContent>> getLoginToken(
            @g.c.c_2(a = "phone") String phone
    );


    /**
     * Builds the Retrofit-backed auth service.
     */
    public static final class Companion {
        private Companion() {
        }

        public final BjjzAuthAPIService create() {
            x.a_2 builder = new x.a_2();
            builder.a(PassthroughInterceptor.INSTANCE);

            n retrofit = new n.a_2()
                    .a(builder.a())
                    .a(g.a.a.h.a())
                    .a(g.b.a.a_2.a())
                    .a("https://auth.example")
                    .a();

            Object service = retrofit.a(BjjzAuthAPIService.class);
            return (BjjzAuthAPIService) service;
        }
    }
}
