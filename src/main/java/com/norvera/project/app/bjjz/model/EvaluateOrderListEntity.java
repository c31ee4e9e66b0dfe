/*
 * Wraps one page of EvaluateOrder items, with equality, hash and text all based on that single
 * list.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EvaluateOrderListEntity {

    private List<EvaluateOrder> pageList;

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public final List<EvaluateOrder> getList() {
        return pageList;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof EvaluateOrderListEntity)) {
                return false;
            }
            EvaluateOrderListEntity other = (EvaluateOrderListEntity) o;
            if (Intrinsics.areEqual(pageList, other.pageList)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        return pageList != null ? pageList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "EvaluateOrderListEntity(pageList=" + pageList + ")";

    }
}
