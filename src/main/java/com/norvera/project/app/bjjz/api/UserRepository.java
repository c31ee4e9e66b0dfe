package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.GetLoginTokenContent;
import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import b.a.a.b.a_2;
import b.a.e_2;

public final class UserRepository {
    private final BjjzAuthApiService apiService;

    public UserRepository(BjjzAuthApiService apiService) {
        this.apiService = apiService;
    }

    public final BjjzAuthApiService getApiService() {
        return this.apiService;
    }

    public final e_2<Result<SmsCodeContent>> requestLoginCode(String phone) {
        e_2 observable = this.apiService.getDynamicLoginToken(phone).a(LoginCodeMapper.INSTANCE).a(a_2.a());
        return observable;
    }

    public final e_2<Result<LoginContent>> loginWithSms(String token, String code) {
        e_2 observable = this.apiService.dynamicLogin(token, code, 604800000).a(DynamicLoginMapper.INSTANCE).a(a_2.a());
        return observable;
    }

    public final e_2<Result<SmsCodeContent>> requestForgotCode(String phone) {
        e_2 observable = this.apiService.getForgetPassWordToken(phone).a(ForgotCodeMapper.INSTANCE).a(a_2.a());
        return observable;
    }

    public final e_2<Result<LoginContent>> resetPassword(String token, String code, String newPassword) {
        e_2 observable = this.apiService.resetPassword(newPassword, token, code).a(ResetPasswordMapper.INSTANCE).a(a_2.a());
        return observable;
    }

    public final e_2<Result<LoginContent>> loginWithPassword(String phone, String password) {
        BjjzAuthApiService bjjzAuthApiService = this.apiService;
        e_2 observable = bjjzAuthApiService.getLoginToken(phone).b(new b.a.d.e_2() {
            public final e_2 mapResponse(InvokerResultResponse<GetLoginTokenContent> response) {
                return (response.getInvokerResult() == null || response.getInvokerResult().getContent() == null || ((GetLoginTokenContent) response.getInvokerResult().getContent()).getToken() == null || ((GetLoginTokenContent) response.getInvokerResult().getContent()).getValidateCode() == null) ? e_2.a(new Result.Failure(new Error())) : getApiService().login(password, ((GetLoginTokenContent) response.getInvokerResult().getContent()).getToken(), ((GetLoginTokenContent) response.getInvokerResult().getContent()).getValidateCode(), 604800000).a(LoginResultMapper.INSTANCE);
            }

            @Override
            public Object a(Object o) {
                return mapResponse((InvokerResultResponse<GetLoginTokenContent>) o);
            }
        }).a(a_2.a());
        return observable;
    }

    public final e_2<Result<SmsCodeContent>> requestRegisterCode(String phone) {
        e_2 observable = this.apiService.getRegisterToken(phone).a(RegisterCodeMapper.INSTANCE).a(a_2.a());
        return observable;
    }

    public final e_2<Result<LoginContent>> register(String token, String code, String password) {
        e_2 observable = this.apiService.register(password, token, code).a(RegisterMapper.INSTANCE).a(a_2.a());
        return observable;
    }
}
