package com.norvera.project.app.bjjz.api;

import b.a.d.e_2;
import c.e.b.f_2;

import com.norvera.project.app.bjjz.model.MyOrderResponse;
import com.norvera.project.app.bjjz.model.Order;

import java.util.List;

final class OrderListMapper<T, R> implements e_2 {
    public static final OrderListMapper INSTANCE = new OrderListMapper<>();

    OrderListMapper() {
    }

    public final Result<List<Order>> toResult(MyOrderResponse myOrderResponse) {
        f_2.b(myOrderResponse, "response");
        return myOrderResponse.getOrderIngList().getList() != null ? new Result.Success(myOrderResponse.getOrderIngList().getList()) : new Result.Failure(new Error());
    }

    @Override
    public Object a(Object o) {
        return toResult((MyOrderResponse) o);
    }
}
