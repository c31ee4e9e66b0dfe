/*
 * Describes the phone-based account endpoints of a form-encoded HTTP API as a Retrofit interface,
 * each call yielding an RxJava2 Observable of an InvokerResultResponse. Four calls send only a
 * phone number and return token content. login, dynamicLogin, register and resetPassword send a
 * token and a code, plus a password or live time where the call needs them. The nested Companion
 * builds the working implementation from OkHttp, Gson and the RxJava2 call adapter, taking its
 * host from a system property.
 */
package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.GetLoginTokenContent;
import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import okhttp3.OkHttpClient;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.Retrofit;

public interface BjjzAuthAPIService {
    /**
     * Shared factory; Companion.create() is the way to obtain a usable service instance.
     */
    Companion Companion = new Companion();

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/login.json")
    io.reactivex.Observable<InvokerResultResponse<LoginContent>> login(
            @retrofit2.http.Field("passWord") String passWord,
            @retrofit2.http.Field("token") String token,
            @retrofit2.http.Field("code") String code,
            @retrofit2.http.Field("liveTime") int liveTime
    );

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/dynamicLogin.json")
    io.reactivex.Observable<InvokerResultResponse<LoginContent>> dynamicLogin(
            @retrofit2.http.Field("token") String token,
            @retrofit2.http.Field("code") String code,
            @retrofit2.http.Field("liveTime") int liveTime
    );

    /**
     * Reset answers with LoginContent, the same payload type as login.
     */
    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/tokenForgetPassWord.json")
    io.reactivex.Observable<InvokerResultResponse<LoginContent>> resetPassword(
            @retrofit2.http.Field("newPassWord") String newPassWord,
            @retrofit2.http.Field("token") String token,
            @retrofit2.http.Field("code") String code
    );

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/register.json")
    io.reactivex.Observable<InvokerResultResponse<LoginContent>> register(
            @retrofit2.http.Field("passWord") String passWord,
            @retrofit2.http.Field("token") String token,
            @retrofit2.http.Field("code") String code
    );

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/getDynamicLoginToken.json")
    io.reactivex.Observable<InvokerResultResponse<SmsCodeContent>> getDynamicLoginToken(
            @retrofit2.http.Field("phone") String phone
    );

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/getRegisterToken.json")
    io.reactivex.Observable<InvokerResultResponse<SmsCodeContent>> getRegisterToken(
            @retrofit2.http.Field("phone") String phone
    );

    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/getForgetPassWordToken.json")
    io.reactivex.Observable<InvokerResultResponse<SmsCodeContent>> getForgetPassWordToken(
            @retrofit2.http.Field("phone") String phone
    );

    /**
     * Unlike the other three phone-only calls, this one decodes into GetLoginTokenContent rather
     * than SmsCodeContent.
     */
    @retrofit2.http.FormUrlEncoded
    @Headers({"Referer: http://portal.example", "Content-Type: application/x-www-form-urlencoded; charset=UTF8"})
    @POST("/user/getLoginToken.json")
    io.reactivex.Observable<InvokerResultResponse<GetLoginTokenContent>> getLoginToken(
            @retrofit2.http.Field("phone") String phone
    );


    /**
     * Builds the Retrofit-backed auth service.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call builds a new OkHttpClient and Retrofit, so services from separate calls share
         * no connection pool or dispatcher.
         */
        public final BjjzAuthAPIService create() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(PassthroughInterceptor.INSTANCE);

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .baseUrl(System.getProperty("bjjz.auth.url", "https://auth.example"))
                    .build();

            return retrofit.create(BjjzAuthAPIService.class);
        }
    }
}
