/*
 * Holds one address entry: its id, two long time values, a contact name and phone, area and
 * address text, an owner id and phone, a default flag, and province, city and district codes. Only
 * the id, name, phone, address and default flag can be read from outside. Equality, hashing and
 * the text form all cover the full set of thirteen fields, so two entries that differ in any one
 * field are never equal.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddressModel {
    private String id;
    private long timestamp;
    private long createTime;
    private String userName;
    private String phone;
    private String area;
    private String address;
    private String userId;
    private String userPhone;
    /**
     * Backs isDefault() and is compared and hashed like every other field.
     */
    private boolean isDefault;
    private String citycode;
    private String provincecode;
    private String districtcode;

    public final String getId() {
        return this.id;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    /**
     * Compares by value, not identity; a same-reference check returns true first, and null or any
     * other type returns false. Intrinsics.areEqual counts two null strings as equal and otherwise
     * calls equals on the first value.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddressModel) {
                AddressModel that = (AddressModel)other;
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.userName, that.userName) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.area, that.area) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.userPhone, that.userPhone) && this.isDefault == that.isDefault && Intrinsics.areEqual(this.citycode, that.citycode) && Intrinsics.areEqual(this.provincecode, that.provincecode) && Intrinsics.areEqual(this.districtcode, that.districtcode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between steps. Null strings
     * add 0 and the flag adds 1 or 0. Equal entries therefore always hash the same.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        long bits = this.timestamp;
        // A long is folded by xor-ing its high and low halves; for example 0x100000001 gives
        // 0x100000000, whose low 32 bits are 0.
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        long createTimeBits = this.createTime;
        value = this.userName;
        result = (result + (int)(createTimeBits ^ createTimeBits >>> 32)) * 31 + (value != null ? value.hashCode() : 0);
        value = this.phone;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.area;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.address;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userPhone;
        // The int product is computed before widening, so the cast back to int at the next step
        // yields exactly the value plain int arithmetic would give.
        bits = (long)((result + (value != null ? value.hashCode() : 0)) * 31);
        int defaultFlag = this.isDefault ? 1 : 0;

        result = (int)(bits + (long)defaultFlag) * 31;
        value = this.citycode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.provincecode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.districtcode;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "AddressModel(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", userName=" + this.userName + ", phone=" + this.phone + ", area=" + this.area + ", address=" + this.address + ", userId=" + this.userId + ", userPhone=" + this.userPhone + ", isDefault=" + this.isDefault + ", citycode=" + this.citycode + ", provincecode=" + this.provincecode + ", districtcode=" + this.districtcode + ")";
    }
}
