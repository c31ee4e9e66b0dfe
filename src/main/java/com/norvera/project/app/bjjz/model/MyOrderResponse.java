/*
 * Wraps one in-progress order list entity, held in orderIngList, with value semantics. Equality
 * and hashing are delegated to that entity.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class MyOrderResponse {

   private OrderListEntity orderIngList;

   public final OrderListEntity getOrderIngList() {
      return this.orderIngList;
   }

   /**
    * Returns true for the same instance or for another response whose entities match under
    * Intrinsics.areEqual. Null matches only null.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof MyOrderResponse) {
            MyOrderResponse that = (MyOrderResponse)other;
            if(Intrinsics.areEqual(this.orderIngList, that.orderIngList)) {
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
    * Returns the entity's hash, or 0 when it is null, keeping it in line with equals.
    */
   public int hashCode() {
      int result;
      if(this.orderIngList != null) {
         result = this.orderIngList.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "MyOrderResponse(orderIngList=" + this.orderIngList + ")";
   }
}
