/*
 * Wraps the StatusItem from a collection save in Result.Success without inspecting it.
 * ApiRepository.saveCollect uses the shared INSTANCE.
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.StatusItem;

final class CollectMapper<T, R> implements Function {
    public static final CollectMapper INSTANCE = new CollectMapper<>();

    CollectMapper() {
    }

    public final Result<StatusItem> toResult(StatusItem statusItem) {
        Intrinsics.checkParameterIsNotNull(statusItem, "response");
        return new Result.Success(statusItem);
    }

    /**
     * Casts the raw value. A null item is rejected by toResult's check.
     */
    @Override
    public Object apply(Object o) {
        return toResult((StatusItem) o);
    }
}
