/*
 * Wraps the auth service calls for SMS codes, login, registration and password reset into
 * Observables of Result. Each method first maps the response through a mapper that turns missing
 * invoker content into Failure. onErrorReturn then makes any upstream error arrive as the item
 * NetworkFailureMapper builds, instead of as an error. Finally, observeOn delivers that item to
 * subscribers on the Android main thread.
 */
package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.GetLoginTokenContent;
import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class UserRepository {
    private final BjjzAuthAPIService apiService;

    public UserRepository(BjjzAuthAPIService apiService) {
        this.apiService = apiService;
    }

    public final BjjzAuthAPIService getApiService() {
        return this.apiService;
    }

    public final Observable<Result<SmsCodeContent>> requestLoginCode(String phone) {
        return this.apiService.getDynamicLoginToken(phone).map(LoginCodeMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<Result<LoginContent>> loginWithSms(String token, String code) {
        return this.apiService.dynamicLogin(token, code, 604800000).map(DynamicLoginMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<Result<SmsCodeContent>> requestForgotCode(String phone) {
        return this.apiService.getForgetPassWordToken(phone).map(ForgotCodeMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<Result<LoginContent>> resetPassword(String token, String code, String newPassword) {
        // The service takes the new password first, then token and code, unlike this method's
        // parameter order.
        return this.apiService.resetPassword(newPassword, token, code).map(ResetPasswordMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Makes two requests in sequence. getLoginToken supplies a token and a validate code, and
     * login is sent with them only if the content, token and validate code are all non-null.
     * Otherwise a single Failure is emitted without a second call. The onErrorReturn after flatMap
     * covers errors from both requests.
     */
    public final Observable<Result<LoginContent>> loginWithPassword(String phone, String password) {
        return this.apiService.getLoginToken(phone).flatMap(new Function() {
            public final Observable mapResponse(InvokerResultResponse<GetLoginTokenContent> response) {
                return (response.getInvokerResult() == null || response.getInvokerResult().getContent() == null || response.getInvokerResult().getContent().getToken() == null || response.getInvokerResult().getContent().getValidateCode() == null) ? Observable.just(new Result.Failure(new Error())) : getApiService().login(password, response.getInvokerResult().getContent().getToken(), response.getInvokerResult().getContent().getValidateCode(), 604800000).map(LoginResultMapper.INSTANCE);
            }

            @Override
            public Object apply(Object o) {
                return mapResponse((InvokerResultResponse<GetLoginTokenContent>) o);
            }
        }).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<Result<SmsCodeContent>> requestRegisterCode(String phone) {
        return this.apiService.getRegisterToken(phone).map(RegisterCodeMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<Result<LoginContent>> register(String token, String code, String password) {
        // As in resetPassword, the password is passed to the service before token and code.
        return this.apiService.register(password, token, code).map(RegisterMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }
}
