/*
 * Wraps one page of message records with a type parameter T; getList returns pageList, and
 * equality and hashing use that list alone.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserMessageList<T> {

    private List<MessageRecord<T>> pageList;

    public final List<MessageRecord<T>> getList() {
        return this.pageList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The raw type check cannot see T, which is erased at runtime, so lists with different
            // T still compare by pageList contents only.
            if (other instanceof UserMessageList) {
                UserMessageList that = (UserMessageList) other;
                if (Intrinsics.areEqual(this.pageList, that.pageList)) {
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
        List<MessageRecord<T>> list = this.pageList;

        // A null list hashes to 0, and a non-null list uses the List contract over its records.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserMessageList(pageList=" + this.pageList + ")";
    }
}
