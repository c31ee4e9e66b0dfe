/*
 * Wraps one page of orders. getList exposes the pageList field, and equality and hashing rest on
 * that list alone, so two entities match when their orders match element by element.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListEntity {

    private List<Order> pageList;

    public final List<Order> getList() {
        return this.pageList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrderListEntity) {
                OrderListEntity that = (OrderListEntity) other;
                if (Intrinsics.areEqual(this.pageList, that.pageList)) {
                    return true;
                }

            }
            // Reached both for a non-matching list and for null or foreign objects.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<Order> list = this.pageList;

        // A null list hashes to 0.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OrderListEntity(pageList=" + this.pageList + ")";
    }

}
