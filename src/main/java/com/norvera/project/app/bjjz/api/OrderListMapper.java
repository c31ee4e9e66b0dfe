/*
 * Turns an order response into a Result for ApiRepository.getOrders, using the list nested under
 * getOrderIngList().
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.MyOrderResponse;
import com.norvera.project.app.bjjz.model.Order;

import java.util.List;

final class OrderListMapper<T, R> implements Function {
    public static final OrderListMapper INSTANCE = new OrderListMapper<>();

    OrderListMapper() {
    }

    /**
     * Only a null nested list yields Failure, carrying a new Error with no message. An empty list
     * is Success.
     */
    public final Result<List<Order>> toResult(MyOrderResponse myOrderResponse) {
        Intrinsics.checkParameterIsNotNull(myOrderResponse, "response");
        return myOrderResponse.getOrderIngList().getList() != null ? new Result.Success(myOrderResponse.getOrderIngList().getList()) : new Result.Failure(new Error());
    }

    /**
     * Casts the raw value before delegating.
     */
    @Override
    public Object apply(Object o) {
        return toResult((MyOrderResponse) o);
    }
}
