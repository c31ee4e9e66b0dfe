package com.norvera.project.app.viewmodel;

import io.reactivex.functions.Function3;
import kotlin.Pair;

/**
 * Pairs the latest code and password with each tap.
 */
public final class RegisterCombiner<T1, T2, T3, R> implements Function3<Object, T1, T2, R> {
   @Override
   public final R apply(Object tap, T1 first, T2 second) {
      String password = (String)second;
      String code = (String)first;
      // The code comes first and the password second; the tap value is dropped.
      return (R)new Pair<>(code, password);
   }
}
