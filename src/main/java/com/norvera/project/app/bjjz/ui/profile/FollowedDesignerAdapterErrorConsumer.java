/*
 * Shared error handler for the followed-designer results stream: it prints the throwable's stack
 * trace, and the subscription ends as with any RxJava error.
 */
package com.norvera.project.app.bjjz.ui.profile;

import io.reactivex.functions.Consumer;

final class FollowedDesignerAdapterErrorConsumer<T> implements Consumer<Throwable> {
    public static final FollowedDesignerAdapterErrorConsumer INSTANCE = new FollowedDesignerAdapterErrorConsumer();

    FollowedDesignerAdapterErrorConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
        error.printStackTrace();
    }
}
