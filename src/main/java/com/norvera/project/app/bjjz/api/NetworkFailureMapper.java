package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;

/* Turns a request that got no reply (no network, server down) into a Failure, as the mappers do for a bad reply. */
final class NetworkFailureMapper implements Function {
    public static final NetworkFailureMapper INSTANCE = new NetworkFailureMapper();

    @Override
    public Object apply(Object error) {
        // The argument must be a Throwable. Any other object throws ClassCastException before a
        // Failure is built.
        return new Result.Failure(new Error((Throwable) error));
    }
}
