/*
 * Turns a page of decoration-package collection records into a Result for
 * ApiRepository.getDecorationPackageCollections, through one shared stateless INSTANCE.
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.CollectionListResponse;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.DecorationPackage;

import java.util.List;

final class PackageCollectMapper<T, R> implements Function {
    public static final PackageCollectMapper INSTANCE = new PackageCollectMapper<>();

    PackageCollectMapper() {
    }

    /**
     * A non-null page list becomes Success, even when empty. A null list becomes Failure carrying
     * a new Error with no message.
     */
    public final Result<List<CollectionRecord<DecorationPackage>>> toResult(CollectionListResponse<DecorationPackage> collectionListResponse) {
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
