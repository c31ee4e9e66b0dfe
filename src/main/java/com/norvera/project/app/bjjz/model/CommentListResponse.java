/*
 * Pairs a result count with a list of Comment entries; only the list has a getter. Equality and
 * hashing use both.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListResponse {
    /**
     * Stored on its own; nothing here ties it to the length of resultList.
     */
    private int resultSize;
    private List<Comment> resultList;

    public final List<Comment> getResultList() {
        return this.resultList;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CommentListResponse) {
                CommentListResponse that = (CommentListResponse)other;
                if (this.resultSize == that.resultSize && Intrinsics.areEqual(this.resultList, that.resultList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: with resultSize 3 and a null list the hash is 3 * 31 + 0 = 93.
     */
    public int hashCode() {
        int result = this.resultSize * 31;
        List<Comment> value = this.resultList;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "CommentListResponse(resultSize=" + this.resultSize + ", resultList=" + this.resultList + ")";
    }
}
