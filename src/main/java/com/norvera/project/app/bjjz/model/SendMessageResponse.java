/*
 * Holds only a success flag; two instances are equal whenever their flags match, and the hash is 1
 * or 0.
 */
package com.norvera.project.app.bjjz.model;

/**
 * 发送消息回调
 *
 */
public final class SendMessageResponse {

    private boolean success;

    public final boolean getSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SendMessageResponse) {
                SendMessageResponse that = (SendMessageResponse) other;
                if (this.success == that.success) {
                    return true;
                }
            }
            // Reached for a differing flag as well as for null or another type.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        byte successHash = this.success ? (byte) 1 : (byte) 0;

        return successHash;
    }

    @Override
    public String toString() {
        // The text labels the flag isSuccess.
        return "SendMessageResponse(isSuccess=" + this.success + ")";
    }
}
