package com.norvera.project.app.bjjz.api;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;

/* Forwards each request unchanged. */
final class PassthroughInterceptor implements u {
    public static final PassthroughInterceptor INSTANCE = new PassthroughInterceptor();

    @Override
    public final ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        return chain != null ? chain.a(request) : null;
    }

    private PassthroughInterceptor() {
    }
}
