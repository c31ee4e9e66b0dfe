/*
 * Maps the forgot-password code response to Result.Success with its SmsCodeContent, or to
 * Result.Failure(new Error()) if the invoker result or its content is missing.
 * UserRepository.requestForgotCode uses it.
 */
package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.InvokerResultResponse;
import com.norvera.project.app.bjjz.model.SmsCodeContent;

import io.reactivex.functions.Function;

final class ForgotCodeMapper<T, R> implements Function {
    public static final ForgotCodeMapper INSTANCE = new ForgotCodeMapper();

    public final Result<SmsCodeContent> mapResponse(InvokerResultResponse<SmsCodeContent> response) {
        return (response.getInvokerResult() == null || response.getInvokerResult().getContent() == null) ? new Result.Failure(new Error()) : new Result.Success(response.getInvokerResult().getContent());
    }

    @Override
    public Object apply(Object o) {
        return mapResponse((InvokerResultResponse) o);
    }
}
