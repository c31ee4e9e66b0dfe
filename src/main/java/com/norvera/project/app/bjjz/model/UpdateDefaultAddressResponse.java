/*
 * Reports the result of setting a default address as a message and a success flag, and uses both
 * for equality and hashing.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDefaultAddressResponse {

    private String msg;
    private boolean success;

    public final String getMsg() {
        return this.msg;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateDefaultAddressResponse) {
                UpdateDefaultAddressResponse that = (UpdateDefaultAddressResponse) other;
                // msg compares null-safely and success by value, and both must match.
                if (Intrinsics.areEqual(this.msg, that.msg) && this.success == that.success) {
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
        String msgValue = this.msg;
        int msgHash = msgValue != null ? msgValue.hashCode() : 0;
        byte successHash = this.success ? (byte) 1 : (byte) 0;
        // Example: with msg "x" (hash 120) and success false, the hash is 120*31+0 = 3720; success
        // true makes it 3721.
        return msgHash * 31 + successHash;
    }

    @Override
    public String toString() {
        // The text prints the flag as isSuccess.
        return "UpdateDefaultAddressResponse(msg=" + this.msg + ", isSuccess=" + this.success + ")";
    }
}
