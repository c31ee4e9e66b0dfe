/*
 * Maps each registration code string to true when it has at least one character. RegisterViewModel
 * uses the shared INSTANCE to derive code validity.
 */
package com.norvera.project.app.viewmodel;

import io.reactivex.functions.Function;

final class CodeNonEmptyValidator<T, R> implements Function<T, R> {
   public static final CodeNonEmptyValidator INSTANCE = new CodeNonEmptyValidator<>();

   @Override
   public Object apply(Object o) {
      return this.isCodeNonEmpty((String)o);
   }

   public final boolean isCodeNonEmpty(String code) {
      return code.length() > 0;
   }
}
