/*
 * Shared error handler for the finished-order results stream: it prints the throwable's stack
 * trace, and the subscription ends as with any RxJava error.
 */
package com.norvera.project.app.bjjz.ui.profile;

import io.reactivex.functions.Consumer;

final class FinishedOrderAdapterErrorConsumer<T> implements Consumer<Throwable> {
    public static final FinishedOrderAdapterErrorConsumer INSTANCE = new FinishedOrderAdapterErrorConsumer();

    FinishedOrderAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
