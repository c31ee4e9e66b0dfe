/*
 * Stateless error callback shared through its single INSTANCE. It rejects a null throwable with
 * the Kotlin intrinsic check and otherwise prints the stack trace, with no retry and no message to
 * the user.
 */
package com.norvera.project.app.bjjz.ui.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class GoodsMessageRecordAdapterErrorConsumer<T> implements Consumer<Throwable> {
    public static final GoodsMessageRecordAdapterErrorConsumer INSTANCE = new GoodsMessageRecordAdapterErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        error.printStackTrace();
    }
}
