/*
 * Holds a single success flag with no getter, and compares two responses by that flag alone.
 */
package com.norvera.project.app.bjjz.model;

public final class DisputeResponse {

    private boolean isSuccess;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DisputeResponse) {
                DisputeResponse that = (DisputeResponse)other;
                if (this.isSuccess == that.isSuccess) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int value = this.isSuccess ? 1 : 0;
        // Yields 1 for true and 0 for false; the conditional leaves either value as it is.
        return value != 0 ? 1 : value;
    }

    @Override
    public String toString() {
        return "DisputeResponse(isSuccess=" + this.isSuccess + ")";
    }
}
