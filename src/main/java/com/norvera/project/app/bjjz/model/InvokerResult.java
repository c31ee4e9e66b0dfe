/*
 * Generic result holder: a success flag, a content payload of type T and a used-time count. Only
 * the content is exposed through a getter.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class InvokerResult<T> {

   private boolean success;
   private T content;
   private int usedTime;

   public final T getContent() {
      return this.content;
   }

   /**
    * The cast to the raw type works because T is erased. Two results with different type arguments
    * can still compare equal when their flag, content and time match.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof InvokerResult) {
               InvokerResult that = (InvokerResult)other;
               if(this.success == that.success && Intrinsics.areEqual(this.content, that.content) && this.usedTime == that.usedTime) {
                  break equal;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * Maps the flag to 1 or 0, then folds in the content hash and the time. For example, success
    * true, null content and usedTime 5 give (1*31+0)*31+5 = 966.
    */
   public int hashCode() {
      byte successHash;
      if(this.success) {
         successHash = 1;
      } else {
         successHash = 0;
      }

      int contentHash = 0;
      if(this.content != null) {
         contentHash = this.content.hashCode();
      }

      return (successHash * 31 + contentHash) * 31 + this.usedTime;
   }

   public String toString() {
      return "InvokerResult(success=" + this.success + ", content=" + this.content + ", usedTime=" + this.usedTime + ")";
   }
}
