/*
 * Turns the evaluation-order response into a Result for ApiRepository.getEvaluateOrders. The
 * orders are read from the list nested under getEvaluateList().
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.bjjz.model.EvaluateOrderListResponse;

import java.util.List;

final class EvaluateListMapper<T, R> implements Function {
    public static final EvaluateListMapper INSTANCE = new EvaluateListMapper<>();

    EvaluateListMapper() {
    }

    /**
     * Only a null nested list becomes Failure, carrying a new Error with no message. An empty list
     * is Success.
     */
    public final Result<List<EvaluateOrder>> toResult(EvaluateOrderListResponse evaluateOrderListResponse) {
        Intrinsics.checkParameterIsNotNull(evaluateOrderListResponse, "response");
        return evaluateOrderListResponse.getEvaluateList().getList() != null ? new Result.Success(evaluateOrderListResponse.getEvaluateList().getList()) : new Result.Failure(new Error());
    }

    /**
     * Casts the raw value before delegating to toResult.
     */
    @Override
    public Object apply(Object o) {
        return toResult((EvaluateOrderListResponse) o);
    }
}
