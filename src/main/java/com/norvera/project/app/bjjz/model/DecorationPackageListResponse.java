/*
 * Wraps one ListEntityResponse of decoration packages and hands equality, hashing and text form to
 * that wrapped value.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationPackageListResponse {

    private ListEntityResponse<DecorationPackage> packageList;

    public final ListEntityResponse<DecorationPackage> getPackageList() {
        return packageList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DecorationPackageListResponse) {
                DecorationPackageListResponse that = (DecorationPackageListResponse)other;
                if (Intrinsics.areEqual(this.packageList, that.packageList)) {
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
        ListEntityResponse<DecorationPackage> list = this.packageList;
        // A missing list hashes to 0; otherwise the hash is exactly the list response's own, with
        // no 31 multiplier since there is only one field.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DecorationPackageListResponse(packageList=" + this.packageList + ")";
    }
}
