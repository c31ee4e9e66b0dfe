package com.norvera.project.app.bjjz.ui.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class StackTracePrintingConsumer2<T> implements Consumer<Throwable> {
    public static final StackTracePrintingConsumer2 INSTANCE = new StackTracePrintingConsumer2<>();

    @Override
    public final void accept(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        error.printStackTrace();
    }
}
