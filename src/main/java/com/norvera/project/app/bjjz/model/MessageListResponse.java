/*
 * Wraps one UserMessageList carrying the element type T. Equality and hashing are delegated to
 * that list object, and null matches only null.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListResponse<T> {

   private UserMessageList<T> userMsglist;

   public final UserMessageList<T> getUserMsglist() {
      return this.userMsglist;
   }

   /**
    * Returns true for the same instance or for another response whose inner lists match under
    * Intrinsics.areEqual. Otherwise it returns false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof MessageListResponse) {
            MessageListResponse that = (MessageListResponse)other;
            if(Intrinsics.areEqual(this.userMsglist, that.userMsglist)) {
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
    * Uses the inner list's hash, or 0 when it is null.
    */
   public int hashCode() {
      int result;
      if(this.userMsglist != null) {
         result = this.userMsglist.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "MessageListResponse(userMsglist=" + this.userMsglist + ")";
   }
}
