/*
 * Adapts a loaded collect-status response into a Result.Success so that an RxJava map step can
 * emit it. The function keeps no state, so one shared INSTANCE serves every stream.
 */
package com.norvera.project.app.bjjz.designers;

import io.reactivex.functions.Function;

import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;

// Wraps a loaded response into a successful result
final class CollectStatusWrapper<T, R> implements Function {
    public static final CollectStatusWrapper  INSTANCE = new CollectStatusWrapper();


    public final Result.Success wrap(CollectStatusResponse response) {
        return new Result.Success(response);
    }

    @Override
    public Object apply(Object o) {
        // The raw Function interface is bridged by casting, so any value that is not a
        // CollectStatusResponse throws ClassCastException inside the stream.
        return wrap((CollectStatusResponse) o);
    }
}
