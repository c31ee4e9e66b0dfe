/*
 * Wraps one page of CollectionRecord entries whose payload type is T. Equality and hashing depend
 * only on that list.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionListResponse<T> {
    private List<CollectionRecord<T>> pageList;

    public final List<CollectionRecord<T>> getPageList() {
        return this.pageList;
    }

    /**
     * Uses the raw type because T is erased at runtime, so lists with different payload types are
     * compared by their element values alone.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectionListResponse) {
                CollectionListResponse that = (CollectionListResponse)other;
                if (Intrinsics.areEqual(this.pageList, that.pageList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the list's hash directly, or 0 when the list is null.
     */
    public int hashCode() {
        List<CollectionRecord<T>> value = this.pageList;
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "CollectionListResponse(pageList=" + this.pageList + ")";
    }
}
