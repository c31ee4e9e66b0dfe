/*
 * Wraps a single evaluate-order list entity with value semantics. Equality and hashing are
 * delegated to that entity, and a null entity counts as equal only to another null.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateOrderListResponse {

   private EvaluateOrderListEntity evaluateList;

   public final EvaluateOrderListEntity getEvaluateList() {
      return this.evaluateList;
   }

   /**
    * Returns true for the same instance or for another response whose entities match under
    * Intrinsics.areEqual. Anything else, including null, returns false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof EvaluateOrderListResponse) {
            EvaluateOrderListResponse that = (EvaluateOrderListResponse)other;
            if(Intrinsics.areEqual(this.evaluateList, that.evaluateList)) {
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
    * Hashes to the entity's own hash, or 0 when it is null, which keeps it consistent with equals.
    */
   public int hashCode() {
      int result;
      if(this.evaluateList != null) {
         result = this.evaluateList.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "EvaluateOrderListResponse(evaluateList=" + this.evaluateList + ")";
   }
}
