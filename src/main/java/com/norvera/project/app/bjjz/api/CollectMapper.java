package com.norvera.project.app.bjjz.api;

import b.a.d.e_2;
import c.e.b.f_2;

import com.norvera.project.app.bjjz.model.StatusItem;

final class CollectMapper<T, R> implements e_2 {
    public static final CollectMapper INSTANCE = new CollectMapper<>();

    CollectMapper() {
    }

    public final Result<StatusItem> toResult(StatusItem statusItem) {
        f_2.b(statusItem, "response");
        return new Result.Success(statusItem);
    }

    @Override
    public Object a(Object o) {
        return toResult((StatusItem) o);
    }
}
