/*
 * Registered on the OkHttp client in ApiService.ServiceFactory. Each request passes straight to
 * the rest of the chain, and the response it returns comes back untouched.
 */
package com.norvera.project.app.bjjz.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/* Forwards each request unchanged. */
final class PassthroughInterceptor implements Interceptor {
    /**
     * Single shared instance, added by createService.
     */
    public static final PassthroughInterceptor INSTANCE = new PassthroughInterceptor();

    PassthroughInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain == null ? null : chain.proceed(request);
    }
}
