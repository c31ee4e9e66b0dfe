/*
 * Drops the trigger value and pairs the code with the password as Strings. Any input that is not a
 * String throws ClassCastException.
 */
package com.norvera.project.app.viewmodel;

import io.reactivex.functions.Function3;
import kotlin.Pair;

public final class ResetPasswordCombiner<T1, T2, R> implements
        Function3<Object, T1, T2, R> {
    @Override
    public final R apply(Object trigger, T1 codeValue, T2 passwordValue) {
        String password = (String)passwordValue;
        String code = (String)codeValue;
        return (R) new Pair<>(code, password);
    }
}
