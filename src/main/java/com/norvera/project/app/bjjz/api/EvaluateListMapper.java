package com.norvera.project.app.bjjz.api;

import b.a.d.e_2;
import c.e.b.f_2;

import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.bjjz.model.EvaluateOrderListResponse;

import java.util.List;

final class EvaluateListMapper<T, R> implements e_2 {
    public static final EvaluateListMapper INSTANCE = new EvaluateListMapper<>();

    EvaluateListMapper() {
    }

    public final Result<List<EvaluateOrder>> toResult(EvaluateOrderListResponse evaluateOrderListResponse) {
        f_2.b(evaluateOrderListResponse, "response");
        return evaluateOrderListResponse.getEvaluateList().getList() != null ? new Result.Success(evaluateOrderListResponse.getEvaluateList().getList()) : new Result.Failure(new Error());
    }

    @Override
    public Object a(Object o) {
        return toResult((EvaluateOrderListResponse) o);
    }
}
