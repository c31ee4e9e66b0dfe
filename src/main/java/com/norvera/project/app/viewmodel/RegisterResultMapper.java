/*
 * Converts a register response into Result<Boolean>. Any Success becomes Success(true) without
 * looking at the LoginContent, and a Failure keeps its error.
 */
package com.norvera.project.app.viewmodel;

import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.model.LoginContent;

import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

final class RegisterResultMapper<T, R> implements Function {
   public static final RegisterResultMapper INSTANCE = new RegisterResultMapper<>();

   @Override
   public Object apply(Object o) {
      return this.toRegisterResult((Result)o);
   }

   public final Result<Boolean> toRegisterResult(Result<LoginContent> result) {
      Result mapped;
      if (result instanceof Result.Success) {
         // Unlike the login mapping, the content's resultType is not checked here.
         mapped = new Result.Success(true);
      } else {
         if (!(result instanceof Result.Failure)) {
            // Any subtype other than Success or Failure throws.
            throw new NoWhenBranchMatchedException();
         }

         mapped = new Result.Failure(((Result.Failure)result).getError());
      }

      return mapped;
   }
}
