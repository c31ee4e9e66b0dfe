/*
 * Maps each password string to whether it differs from the empty string. LoginViewModel uses the
 * shared INSTANCE to derive password validity.
 */
package com.norvera.project.app.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class NonEmptyPasswordMapper<T, R> implements Function<T, R> {
   public static final NonEmptyPasswordMapper INSTANCE = new NonEmptyPasswordMapper<>();

   @Override
   public Object apply(Object o) {
      return this.isPasswordFilled((String)o);
   }

   public final boolean isPasswordFilled(String password) {
      return !Intrinsics.areEqual(password, "");
   }
}
