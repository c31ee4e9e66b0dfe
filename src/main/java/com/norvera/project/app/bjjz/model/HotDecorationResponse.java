/*
 * Wraps a list of Decoration items under a single field. Equality and hashing pass through to that
 * list, so two responses match when their lists match.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HotDecorationResponse {

   private List<Decoration> queryHotList;

   public final List<Decoration> getQueryHotList() {
      return this.queryHotList;
   }

   /**
    * Returns true for the same instance, or when both lists are equal under Intrinsics.areEqual.
    * For a java.util.List this compares elements in order, and a null list matches only null.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof HotDecorationResponse) {
            HotDecorationResponse that = (HotDecorationResponse)other;
            if(Intrinsics.areEqual(this.queryHotList, that.queryHotList)) {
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
    * Uses the list's hash, which for a java.util.List depends on each element, or 0 when the list
    * is null.
    */
   public int hashCode() {
      int result;
      if(this.queryHotList != null) {
         result = this.queryHotList.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "HotDecorationResponse(queryHotList=" + this.queryHotList + ")";
   }
}
