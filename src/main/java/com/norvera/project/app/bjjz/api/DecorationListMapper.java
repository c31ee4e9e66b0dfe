package com.norvera.project.app.bjjz.api;

import b.a.d.e_2;
import c.e.b.f_2;

import com.norvera.project.app.bjjz.model.CollectionListResponse;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.Decoration;

import java.util.List;

final class DecorationListMapper<T, R> implements e_2 {
    public static final DecorationListMapper INSTANCE = new DecorationListMapper<>();

    DecorationListMapper() {
    }

    public final Result<List<CollectionRecord<Decoration>>> toResult(CollectionListResponse<Decoration> collectionListResponse) {
        f_2.b(collectionListResponse, "response");
        return collectionListResponse.getPageList() != null ? new Result.Success(collectionListResponse.getPageList()) : new Result.Failure(new Error());
    }

    @Override
    public Object a(Object o) {
        return toResult((CollectionListResponse) o);
    }
}
