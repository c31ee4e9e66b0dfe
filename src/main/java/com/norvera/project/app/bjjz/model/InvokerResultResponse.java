/*
 * Wraps one InvokerResult of the same type parameter. Equality and hashing are delegated to it, so
 * two responses compare by the inner flag, content and time.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class InvokerResultResponse<T> {

   private InvokerResult<T> invokerResult;

   public final InvokerResult<T> getInvokerResult() {
      return this.invokerResult;
   }

   /**
    * Returns true for the same instance, or when the inner results match under
    * Intrinsics.areEqual. Null matches only null, and any other type gives false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof InvokerResultResponse) {
            InvokerResultResponse that = (InvokerResultResponse)other;
            if(Intrinsics.areEqual(this.invokerResult, that.invokerResult)) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Returns the inner result's hash, or 0 when it is absent, keeping it in step with equals.
    */
   public int hashCode() {
      int result;
      if(this.invokerResult != null) {
         result = this.invokerResult.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "InvokerResultResponse(invokerResult=" + this.invokerResult + ")";
   }
}
