/*
 * Describes one property development as twelve private fields with no getters or setters. equals,
 * hashCode and toString are its only behaviour, and each covers every field in declaration order.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 地产楼盘
 *
 */
public final class Premises {

    private String id;
    private long timestamp;
    private long createTime;
    private String name;
    private String cityId;
    private String introduce;
    private String address;
    /**
     * Coordinates are kept as strings, so equality compares text: "30.5" and "30.50" are different
     * values.
     */
    private String longitude;
    private String latitude;
    private String headOrg;
    private String lbsTableRecordId;
    private String status;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Premises) {
                Premises that = (Premises) other;
                // Returns true on identity and false for null or other types, then compares each
                // field null-safely and stops at the first mismatch.
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.introduce, that.introduce) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.longitude, that.longitude) && Intrinsics.areEqual(this.latitude, that.latitude) && Intrinsics.areEqual(this.headOrg, that.headOrg) && Intrinsics.areEqual(this.lbsTableRecordId, that.lbsTableRecordId) && Intrinsics.areEqual(this.status, that.status)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash starts from the id hash, or 0 for null, and folds in each field with multiplier
        // 31. Longs reduce to int by xoring their high and low halves, so a createTime of
        // 4294967297 contributes 0 and 7 contributes 7.
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (int) (this.timestamp ^ this.timestamp >>> 32);
        result = result * 31 + (int) (this.createTime ^ this.createTime >>> 32);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.cityId != null ? this.cityId.hashCode() : 0);
        result = result * 31 + (this.introduce != null ? this.introduce.hashCode() : 0);
        result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
        result = result * 31 + (this.longitude != null ? this.longitude.hashCode() : 0);
        result = result * 31 + (this.latitude != null ? this.latitude.hashCode() : 0);
        result = result * 31 + (this.headOrg != null ? this.headOrg.hashCode() : 0);
        result = result * 31 + (this.lbsTableRecordId != null ? this.lbsTableRecordId.hashCode() : 0);
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // lbsTableRecordId prints under the label lbs_table_record_id, so the text uses that
        // spelling rather than the field name.
        return "Premises(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", name=" + this.name + ", cityId=" + this.cityId + ", introduce=" + this.introduce + ", address=" + this.address + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", headOrg=" + this.headOrg + ", lbs_table_record_id=" + this.lbsTableRecordId + ", status=" + this.status + ")";
    }
}
