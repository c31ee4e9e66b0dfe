/*
 * Holds eight fields around an SMS code: string values such as token and validateCode, plus two
 * long times, createTime and expiresTime. Only getToken exposes a value; the fields otherwise
 * serve equals, hashCode and toString, each of which covers all eight in the same order.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeContent {

    private String resultType;
    private String userValue;
    private String token;
    private String type;
    /**
     * createTime and expiresTime are compared with == and folded into the hash as longs; nothing
     * here checks that the expiry comes after the creation time.
     */
    private long createTime;
    private long expiresTime;
    private String validateCodeType;
    private String validateCode;

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SmsCodeContent) {
                SmsCodeContent that = (SmsCodeContent) other;
                // All eight fields must match, and strings compare null-safely, so two nulls
                // match.
                if (Intrinsics.areEqual(this.resultType, that.resultType) && Intrinsics.areEqual(this.userValue, that.userValue) && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.type, that.type) && this.createTime == that.createTime && this.expiresTime == that.expiresTime && Intrinsics.areEqual(this.validateCodeType, that.validateCodeType) && Intrinsics.areEqual(this.validateCode, that.validateCode)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.resultType != null ? this.resultType.hashCode() : 0;
        result = result * 31 + (this.userValue != null ? this.userValue.hashCode() : 0);
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        // Each long contributes (int)(v ^ v>>>32): both 1 and 4294967296 give 1, so such times
        // share a hash contribution while equals still tells them apart.
        result = result * 31 + (int) (this.createTime ^ this.createTime >>> 32);
        result = result * 31 + (int) (this.expiresTime ^ this.expiresTime >>> 32);
        result = result * 31 + (this.validateCodeType != null ? this.validateCodeType.hashCode() : 0);
        result = result * 31 + (this.validateCode != null ? this.validateCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads SMSCodeContent, not the class name; every field, token and validateCode
        // included, appears in the text.
        return "SMSCodeContent(resultType=" + this.resultType + ", userValue=" + this.userValue + ", token=" + this.token + ", type=" + this.type + ", createTime=" + this.createTime + ", expiresTime=" + this.expiresTime + ", validateCodeType=" + this.validateCodeType + ", validateCode=" + this.validateCode + ")";
    }
}
