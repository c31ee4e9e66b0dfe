/*
 * Carries the same 23 designer fields as Designer but exposes only id, name and head through
 * getters; everything else is reached only by equals, hashCode and toString. Equality is
 * value-based over all fields and limited to other DesignerEntity instances, so it never matches a
 * Designer with the same data. The hash uses the same field order and formula as Designer, so both
 * types give the same number for identical values.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DesignerEntity {

    private String id;
    private long timestamp;
    private long createTime;
    private String name;
    private String phone;
    private String year;
    /**
     * Element order matters for both equality and hashing, per the List contract.
     */
    private List<String> goodJob;
    private String moneyRange;
    private String head;
    /**
     * Booleans hash as 1 for true and 0 for false.
     */
    private boolean authentication;
    private String introduction;
    private int guanzhuNum;
    private int subscribeNum;
    private int packageNum;
    private int commentNum;
    private int upvoteNum;
    private int disagreeNum;
    private String cityId;
    private String userId;
    private int orderSort;
    private String attitudeScore;
    private String qualityScore;
    private boolean haveCollection;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the head text as stored, or null when it was never set.
     */
    public final String getHead() {
        return head;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DesignerEntity) {
                DesignerEntity that = (DesignerEntity)other;
                // References go through the null-safe Intrinsics.areEqual and primitives through
                // ==, stopping at the first mismatch; fields without getters, such as phone or the
                // counters, still decide equality.
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.year, that.year) && Intrinsics.areEqual(this.goodJob, that.goodJob) && Intrinsics.areEqual(this.moneyRange, that.moneyRange) && Intrinsics.areEqual(this.head, that.head) && this.authentication == that.authentication && Intrinsics.areEqual(this.introduction, that.introduction) && this.guanzhuNum == that.guanzhuNum && this.subscribeNum == that.subscribeNum && this.packageNum == that.packageNum && this.commentNum == that.commentNum && this.upvoteNum == that.upvoteNum && this.disagreeNum == that.disagreeNum && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.userId, that.userId) && this.orderSort == that.orderSort && Intrinsics.areEqual(this.attitudeScore, that.attitudeScore) && Intrinsics.areEqual(this.qualityScore, that.qualityScore) && this.haveCollection == that.haveCollection) {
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
        // Each step computes result * 31 + fieldHash in declaration order, with nulls as 0; int
        // overflow wraps silently.
        String text = this.id;
        int result = (text != null ? text.hashCode() : 0) * 31;
        long timestampValue = this.timestamp;
        // timestamp is folded as Long.hashCode does: a value of 4294967298 (high word 1, low word
        // 2) yields 3.
        result = (result + (int)(timestampValue ^ timestampValue >>> 32)) * 31;
        long createTimeValue = this.createTime;
        text = this.name;
        result = ((text != null ? text.hashCode() : 0) + (result + (int)(createTimeValue ^ createTimeValue >>> 32)) * 31) * 31;
        text = this.phone;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.year;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        List<String> jobs = this.goodJob;
        result = (jobs != null ? jobs.hashCode() : 0) + result;
        result *= 31;
        text = this.moneyRange;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.head;
        result = ((text != null ? text.hashCode() : 0) + result) * 31;
        result = (result + (this.authentication ? 1 : 0)) * 31;
        text = this.introduction;
        // Adds introduction and then the six counters as raw ints; a disagreeNum of 2 adds exactly
        // 2 before the next multiply.
        result = (((((((text != null ? text.hashCode() : 0) + result) * 31 + this.guanzhuNum) * 31 + this.subscribeNum) * 31 + this.packageNum) * 31 + this.commentNum) * 31 + this.upvoteNum) * 31 + this.disagreeNum;
        result *= 31;
        text = this.cityId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.userId;
        // orderSort is added raw immediately after userId.
        result = ((text != null ? text.hashCode() : 0) + result) * 31 + this.orderSort;
        result *= 31;
        text = this.attitudeScore;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.qualityScore;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        // No multiply follows haveCollection, so flipping it from false to true raises the hash by
        // exactly 1.
        return result + (this.haveCollection ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DesignerEntity(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", name=" + this.name + ", phone=" + this.phone + ", year=" + this.year + ", goodJob=" + this.goodJob + ", moneyRange=" + this.moneyRange + ", head=" + this.head + ", authentication=" + this.authentication + ", introduction=" + this.introduction + ", guanzhuNum=" + this.guanzhuNum + ", subscribeNum=" + this.subscribeNum + ", packageNum=" + this.packageNum + ", commentNum=" + this.commentNum + ", upvoteNum=" + this.upvoteNum + ", disagreeNum=" + this.disagreeNum + ", cityId=" + this.cityId + ", userId=" + this.userId + ", orderSort=" + this.orderSort + ", attitudeScore=" + this.attitudeScore + ", qualityScore=" + this.qualityScore + ", haveCollection=" + this.haveCollection + ")";
    }
}
