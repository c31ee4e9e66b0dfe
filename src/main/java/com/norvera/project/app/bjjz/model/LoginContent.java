/*
 * Holds the reply to a login: a result type, two token strings and creation and expiry times
 * stored as longs. The result type and both tokens have getters. All five fields take part in
 * equals, hashCode and toString.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class LoginContent {

   private String resultType;
   private String uToken;
   private String sToken;
   private long createTime;
   private long expiresTime;

   public final String getResultType() {
      return this.resultType;
   }

   public final String getUToken() {
      return this.uToken;
   }

   public final String getSToken() {
      return this.sToken;
   }

   /**
    * Returns true for the same instance. Otherwise the labelled block breaks to true only when
    * every field matches, and falls through to false otherwise.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof LoginContent) {
               LoginContent that = (LoginContent)other;
               // Strings are compared with Intrinsics.areEqual, so null matches only null. The two
               // longs are compared with ==.
               if(Intrinsics.areEqual(this.resultType, that.resultType) && Intrinsics.areEqual(this.uToken, that.uToken) && Intrinsics.areEqual(this.sToken, that.sToken) && this.createTime == that.createTime && this.expiresTime == that.expiresTime) {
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
    * Chains the three strings with multiplier 31, adding 0 for each null.
    */
   public int hashCode() {
      int result = (this.resultType != null ? this.resultType.hashCode() : 0) * 31;
      result = ((this.uToken != null ? this.uToken.hashCode() : 0) + result) * 31;
      result = (result + (this.sToken != null ? this.sToken.hashCode() : 0)) * 31;
      // Each long is reduced to an int by XORing its high and low halves. For example, a
      // createTime of 7 and an expiresTime of 0 add 7*31 = 217 to the running result.
      return (result + (int)(this.createTime ^ this.createTime >>> 32)) * 31 + (int)(this.expiresTime ^ this.expiresTime >>> 32);
   }

   public String toString() {
      return "LoginContent(resultType=" + this.resultType + ", uToken=" + this.uToken + ", sToken=" + this.sToken + ", createTime=" + this.createTime + ", expiresTime=" + this.expiresTime + ")";
   }
}
