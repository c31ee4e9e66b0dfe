package com.norvera.project.app.bjjz.api;

import b.a.d.e_2;
import c.e.b.f_2;

import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.MessageListResponse;
import com.norvera.project.app.bjjz.model.MessageRecord;

import java.util.List;

final class PackageMessageMapper<T, R> implements e_2 {
    public static final PackageMessageMapper INSTANCE = new PackageMessageMapper<>();

    PackageMessageMapper() {
    }

    public final Result<List<MessageRecord<DecorationPackage>>> toResult(MessageListResponse<DecorationPackage> messageListResponse) {
        f_2.b(messageListResponse, "response");
        return messageListResponse.getUserMsglist().getList() != null ? new Result.Success(messageListResponse.getUserMsglist().getList()) : new Result.Failure(new Error());
    }

    @Override
    public Object a(Object o) {
        return toResult((MessageListResponse) o);
    }
}
