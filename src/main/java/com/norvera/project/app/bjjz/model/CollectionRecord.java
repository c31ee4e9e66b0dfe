/*
 * Holds one stored record: ids, a creation time as a long and as text, title, two type strings, a
 * remark and a payload of type T. Only the payload can be read from outside. Equality and hashing
 * cover all ten fields, including the payload through its own equals and hashCode.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionRecord<T> {
    private String id;
    private long createTime;
    private String recordId;
    private String userId;
    private String title;
    private String type;
    private String recordType;
    private String remark;
    /**
     * Typed by the class parameter; it is hashed and compared through T's own methods.
     */
    private T obj;
    private String createTimeStr;

    public final T getObj() {
        return this.obj;
    }

    /**
     * Returns true for the same reference; otherwise the argument must be a CollectionRecord with
     * all ten fields equal. The raw cast lets records of different T match when their payloads are
     * equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CollectionRecord) {
                CollectionRecord that = (CollectionRecord)other;
                if (Intrinsics.areEqual(this.id, that.id) && this.createTime == that.createTime && Intrinsics.areEqual(this.recordId, that.recordId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.recordType, that.recordType) && Intrinsics.areEqual(this.remark, that.remark) && Intrinsics.areEqual(this.obj, that.obj) && Intrinsics.areEqual(this.createTimeStr, that.createTimeStr)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Follows the equals order with multiplier 31; null strings or a null payload add 0.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        // The long creation time is folded to an int by xor-ing its high and low halves, for
        // example 5 gives 5 ^ 0 = 5.
        long bits = this.createTime;
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        value = this.recordId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.recordType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.remark;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Object objValue = this.obj;
        result = (result + (objValue != null ? objValue.hashCode() : 0)) * 31;
        value = this.createTimeStr;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "CollectionRecord(id=" + this.id + ", createTime=" + this.createTime + ", recordId=" + this.recordId + ", userId=" + this.userId + ", title=" + this.title + ", type=" + this.type + ", recordType=" + this.recordType + ", remark=" + this.remark + ", obj=" + this.obj + ", createTimeStr=" + this.createTimeStr + ")";
    }
}
