/*
 * Applied inside loginWithPassword to the second, login request. It yields Success with the
 * LoginContent, or Failure(new Error()) when the invoker result or its content is null.
 */
package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.LoginContent;

import io.reactivex.functions.Function;

final class LoginResultMapper<T, R> implements Function {
    public static final LoginResultMapper INSTANCE = new LoginResultMapper();

    public final Result<LoginContent> mapResponse(InvokerResultResponse<LoginContent> response) {
        return (response.getInvokerResult() == null || response.getInvokerResult().getContent() == null) ? new Result.Failure(new Error()) : new Result.Success(response.getInvokerResult().getContent());
    }

    @Override
    public Object apply(Object o) {
        return mapResponse((InvokerResultResponse) o);
    }
}
