package com.norvera.project.app.bjjz.api;

import e.aa;
import e.ac;
import e.u;

import java.io.IOException;

final class PassthroughInterceptor implements u {
    public static final PassthroughInterceptor INSTANCE = new PassthroughInterceptor();

    PassthroughInterceptor() {
    }

    @Override
    public final ac a(u.a_2 chain) throws IOException {
        aa request = chain.a();
        return chain == null ? null : chain.a(request);
    }
}
