package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;

import b.a.d.e_2;

final class LoginResultMapper<T, R> implements e_2 {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    public final Result.Success<LoginContent> mapResponse(InvokerResultResponse<LoginContent> response) {
        return new Result.Success(response.getInvokerResult().getContent());
    }

    @Override
    public Object a(Object o) {
        return mapResponse((InvokerResultResponse) o);
    }
}
