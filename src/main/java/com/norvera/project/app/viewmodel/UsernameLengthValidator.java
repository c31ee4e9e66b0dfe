/*
 * Maps each username string to true only when it has exactly 11 characters. For example, a
 * 10-character entry gives false. LoginViewModel uses the shared INSTANCE.
 */
package com.norvera.project.app.viewmodel;

import io.reactivex.functions.Function;

final class UsernameLengthValidator<T, R> implements Function<T, R> {
   public static final UsernameLengthValidator INSTANCE = new UsernameLengthValidator<>();

   @Override
   public Object apply(Object o) {
      return this.isValidUsername((String)o);
   }

   public final boolean isValidUsername(String username) {
      return username.length() == 11;
   }
}
