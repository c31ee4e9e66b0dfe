/*
 * Wraps one address-list reply as an immutable value of result, error text and success flag, set
 * once in the constructor. Only error is checked for null, so result may be null. equals, hashCode
 * and toString all cover the three fields in that order.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 获取地址列表
 *
 */
public final class AddressListResponse {

    private final AddressListEntity result;
    private final String error;
    private final boolean success;

    public AddressListResponse(AddressListEntity result, String error, boolean success) {
        // A null error is rejected here with a thrown exception before any field is set.
        Intrinsics.checkParameterIsNotNull(error, "error");
        this.result = result;
        this.error = error;
        this.success = success;
    }

    public final AddressListEntity getResult() {
        return this.result;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddressListResponse) {
                AddressListResponse that = (AddressListResponse) other;
                // Fields compare null-safely, so two null results count as equal, while success
                // compares by value.
                if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.error, that.error) && this.success == that.success) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        AddressListEntity resultValue = this.result;
        int resultHash = resultValue != null ? resultValue.hashCode() : 0;
        String errorValue = this.error;
        int errorHash = errorValue != null ? errorValue.hashCode() : 0;
        byte successHash = this.success ? (byte) 1 : (byte) 0;

        // Fields fold left to right with multiplier 31; for example, a null result, error "x"
        // (hash 120) and success true give (0*31+120)*31+1 = 3721.
        return (resultHash * 31 + errorHash) * 31 + successHash;
    }

    @Override
    public String toString() {
        return "AddressListResponse(result=" + this.result + ", error=" + this.error + ", success=" + this.success + ")";
    }
}
