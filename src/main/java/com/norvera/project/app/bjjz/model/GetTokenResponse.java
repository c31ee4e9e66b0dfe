/*
 * Carries a single token id with value equality. Equality and hashing rely on that string alone,
 * and a null id is equal only to another null.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class GetTokenResponse {

   private String tokenId;

   public final String getTokenId() {
      return this.tokenId;
   }

   /**
    * Returns true for the same instance or for another response whose token ids match under
    * Intrinsics.areEqual. Otherwise it returns false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof GetTokenResponse) {
            GetTokenResponse that = (GetTokenResponse)other;
            if(Intrinsics.areEqual(this.tokenId, that.tokenId)) {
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
    * Returns the token id's String hash, or 0 when it is null, in line with equals.
    */
   public int hashCode() {
      int result;
      if(this.tokenId != null) {
         result = this.tokenId.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   public String toString() {
      return "GetTokenResponse(tokenId=" + this.tokenId + ")";
   }
}
