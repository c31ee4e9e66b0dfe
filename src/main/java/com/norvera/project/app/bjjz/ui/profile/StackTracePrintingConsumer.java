/*
 * Shared, stateless error handler for the designer adapter's subscription. It checks that the
 * throwable is not null and prints its stack trace, with no retry and no message to the user.
 */
package com.norvera.project.app.bjjz.ui.profile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class StackTracePrintingConsumer<T> implements Consumer<Throwable> {
    public static final StackTracePrintingConsumer INSTANCE = new StackTracePrintingConsumer<>();

    @Override
    public final void accept(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        error.printStackTrace();
    }
}
