/*
 * Turns a designer message response into a Result for ApiRepository.getDesignerMessages. The
 * records sit one level down, inside getUserMsglist().
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.MessageListResponse;
import com.norvera.project.app.bjjz.model.MessageRecord;

import java.util.List;

final class DesignerMessageMapper<T, R> implements Function {
    public static final DesignerMessageMapper INSTANCE = new DesignerMessageMapper<>();

    DesignerMessageMapper() {
    }

    /**
     * Success wraps the inner list whenever it is non-null, including an empty one. A null inner
     * list becomes Failure with a message-less Error.
     */
    public final Result<List<MessageRecord<Designer>>> toResult(MessageListResponse<Designer> messageListResponse) {
        Intrinsics.checkParameterIsNotNull(messageListResponse, "response");
        return messageListResponse.getUserMsglist().getList() != null ? new Result.Success(messageListResponse.getUserMsglist().getList()) : new Result.Failure(new Error());
    }

    /**
     * Casts the raw value; a wrong type throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return toResult((MessageListResponse) o);
    }
}
