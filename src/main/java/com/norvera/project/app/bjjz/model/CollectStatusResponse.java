/*
 * Carries four boolean flags from a status reply. Only isTc and isDz have setters; isSc and
 * isSuccess can only be read. All four take part in equality and hashing.
 */
package com.norvera.project.app.bjjz.model;

public final class CollectStatusResponse {
    private boolean isSc;
    private boolean isTc;
    private boolean isDz;
    private boolean isSuccess;

    /**
     * Overwrites the flag that equals, hashCode and toString read.
     */
    public final void setTc(boolean isTc) {
        this.isTc = isTc;
    }

    public final boolean isSc() {
        return this.isSc;
    }

    /**
     * Changing this flag changes the hash, so an instance already used as a hash key is no longer
     * found under its old hash.
     */
    public final void setDz(boolean isDz) {
        this.isDz = isDz;
    }

    public final boolean isTc() {
        return this.isTc;
    }

    public final boolean isDz() {
        return this.isDz;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectStatusResponse) {
                CollectStatusResponse that = (CollectStatusResponse)other;
                if (this.isSc == that.isSc && this.isTc == that.isTc && this.isDz == that.isDz && this.isSuccess == that.isSuccess) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Treats the four flags as base-31 digits. With all true, (1 * 31 + 1) * 31 = 992, then (992 +
     * 1) * 31 = 30783, then + 1 = 30784; all false gives 0.
     */
    public int hashCode() {
        int scFlag = this.isSc ? 1 : 0;

        int tcFlag = this.isTc ? 1 : 0;

        int result = (scFlag * 31 + tcFlag) * 31;
        int dzFlag = this.isDz ? 1 : 0;

        result = (result + dzFlag) * 31;
        int successFlag = this.isSuccess ? 1 : 0;

        return result + successFlag;
    }

    public String toString() {
        return "CollectStatusResponse(isSc=" + this.isSc + ", isTc=" + this.isTc + ", isDz=" + this.isDz + ", isSuccess=" + this.isSuccess + ")";
    }
}
