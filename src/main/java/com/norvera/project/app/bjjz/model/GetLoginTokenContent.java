/*
 * Holds the content of a login-token reply: the token string, a type, a user value, creation and
 * expiry times as longs, a validate-code type, the validate code and a result type. Only the token
 * and the validate code have getters. All fields take part in equals, hashCode and toString.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class GetLoginTokenContent {

   private String token;
   private String type;
   private String userValue;
   private long createTime;
   private long expiresTime;
   private String validateCodeType;
   private String validateCode;
   private String resultType;

   public final String getToken() {
      return this.token;
   }

   public final String getValidateCode() {
      return this.validateCode;
   }

   /**
    * Returns true for the same instance. Otherwise the labelled block breaks to true only if every
    * field matches, and falls through to false on any mismatch or foreign type.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof GetLoginTokenContent) {
               GetLoginTokenContent that = (GetLoginTokenContent)other;
               // Both long times are compared with ==. The strings go through Intrinsics.areEqual,
               // where null equals only null.
               if(Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.userValue, that.userValue) && this.createTime == that.createTime && this.expiresTime == that.expiresTime && Intrinsics.areEqual(this.validateCodeType, that.validateCodeType) && Intrinsics.areEqual(this.validateCode, that.validateCode) && Intrinsics.areEqual(this.resultType, that.resultType)) {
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
    * Uses the same fields in declaration order with multiplier 31, so equal objects hash alike.
    */
   public int hashCode() {
      int result = (this.token != null ? this.token.hashCode() : 0) * 31;
      result = ((this.type != null ? this.type.hashCode() : 0) + result) * 31;
      result = ((this.userValue != null ? this.userValue.hashCode() : 0) + result) * 31;
      // Each long is folded to an int by XORing its upper 32 bits into its lower ones. For
      // example, a createTime of 1L<<32 shifts to 1, the XOR gives (1L<<32)|1, and the int cast
      // keeps 1.
      result = ((result + (int)(this.createTime ^ this.createTime >>> 32)) * 31 + (int)(this.expiresTime ^ this.expiresTime >>> 32)) * 31;
      result = ((this.validateCodeType != null ? this.validateCodeType.hashCode() : 0) + result) * 31;
      result = ((this.validateCode != null ? this.validateCode.hashCode() : 0) + result) * 31;
      // The result type is added last without a trailing multiply. A null result type adds 0.
      return result + (this.resultType != null ? this.resultType.hashCode() : 0);
   }

   public String toString() {
      return "GetLoginTokenContent(token=" + this.token + ", type=" + this.type + ", userValue=" + this.userValue + ", createTime=" + this.createTime + ", expiresTime=" + this.expiresTime + ", validateCodeType=" + this.validateCodeType + ", validateCode=" + this.validateCode + ", resultType=" + this.resultType + ")";
   }
}
