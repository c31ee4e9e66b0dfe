/*
 * Wraps a value in a BehaviorSubject so it can be read synchronously through getValue or watched
 * through observe, where each new subscriber first receives the current value. setValue updates
 * the field before emitting, so an observer that calls getValue inside its callback sees the new
 * value.
 */
package com.norvera.project.app.bjjz.util;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ObservableValue<T> {
    private final BehaviorSubject<T> subject;

    private T value;

    /**
     * RxJava 2 subjects reject null, so the initial value and every later value must be non-null.
     */
    public ObservableValue(T value) {
        BehaviorSubject<T> behaviorSubject = BehaviorSubject.createDefault(value);
        Intrinsics.checkExpressionValueIsNotNull(behaviorSubject, "BehaviorSubject.createDefault(value)");
        this.subject = behaviorSubject;
        setValue(value);
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
        this.subject.onNext(value);
    }

    @NotNull
    public final Observable<T> observe() {
        return this.subject;
    }
}
