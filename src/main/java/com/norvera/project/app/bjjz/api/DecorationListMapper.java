/*
 * Converts a page of decoration collection records into a Result for
 * ApiRepository.getDecorationCollections. The same stateless INSTANCE is reused for every call.
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.CollectionListResponse;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.Decoration;

import java.util.List;

final class DecorationListMapper<T, R> implements Function {
    public static final DecorationListMapper INSTANCE = new DecorationListMapper<>();

    DecorationListMapper() {
    }

    /**
     * Only a null page list counts as failure, wrapped with a new Error that has no message. An
     * empty list still becomes Success.
     */
    public final Result<List<CollectionRecord<Decoration>>> toResult(CollectionListResponse<Decoration> collectionListResponse) {
        Intrinsics.checkParameterIsNotNull(collectionListResponse, "response");
        return collectionListResponse.getPageList() != null ? new Result.Success(collectionListResponse.getPageList()) : new Result.Failure(new Error());
    }

    /**
     * Casts the raw upstream value, so any type other than CollectionListResponse throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return toResult((CollectionListResponse) o);
    }
}
