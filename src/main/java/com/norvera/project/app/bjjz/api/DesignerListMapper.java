/*
 * Turns a page of designer collection records into a Result for
 * ApiRepository.getDesignerCollections, through one shared stateless INSTANCE.
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.CollectionListResponse;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.Designer;

import java.util.List;

final class DesignerListMapper<T, R> implements Function {
    public static final DesignerListMapper INSTANCE = new DesignerListMapper<>();

    DesignerListMapper() {
    }

    /**
     * A non-null page list becomes Success, even when it is empty. A null list becomes Failure
     * carrying a new Error with no message.
     */
    public final Result<List<CollectionRecord<Designer>>> toResult(CollectionListResponse<Designer> collectionListResponse) {
        Intrinsics.checkParameterIsNotNull(collectionListResponse, "response");
        return collectionListResponse.getPageList() != null ? new Result.Success(collectionListResponse.getPageList()) : new Result.Failure(new Error());
    }

    /**
     * Casts the raw value; a wrong type throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return toResult((CollectionListResponse) o);
    }
}
