/*
 * Wraps one ListEntityResponse of Decoration entries. Equality and hashing pass straight through
 * to that wrapped object.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationListResponse {
    /**
     * Its equals and hashCode decide how this wrapper compares and hashes.
     */
    private ListEntityResponse<Decoration> decorationList;

    public final ListEntityResponse<Decoration> getDecorationList() {
        return this.decorationList;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DecorationListResponse) {
                DecorationListResponse that = (DecorationListResponse)other;
                if (Intrinsics.areEqual(this.decorationList, that.decorationList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the wrapped object's hash unchanged, or 0 when it is null.
     */
    public int hashCode() {
        ListEntityResponse<Decoration> value = this.decorationList;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "DecorationListResponse(decorationList=" + this.decorationList + ")";
    }
}
