/*
 * Models one order as a flat record of 32 fields with value semantics. Only some fields have
 * getters, but every field takes part in equals, hashCode and toString, so a difference in any one
 * of them makes two orders unequal. None of the class's members assign the fields.
 */
package com.norvera.project.app.bjjz.model;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * 订单 Bean
 *
 */
public final class Order {

    private String id;
    /**
     * timestamp and createTime are 64-bit, while startTime and endTime below are int; the hash
     * folds the longs to 32 bits but adds the ints directly.
     */
    private long timestamp;
    private long createTime;
    private String sidx;
    private String sord;
    private String stageType;
    private boolean alipayStatus;
    private String orderStatusType;
    private String dealWithStatus;
    private String parentOrderName;
    private String parentOrderContent;
    private String phone;
    private String name;
    private String userId;
    private String channel;
    private String managerId;
    /**
     * price and designMoney are BigDecimal, whose equals also compares scale, so 10.0 and 10.00
     * make two orders unequal even though the amounts match.
     */
    private BigDecimal price;
    private String city;
    private String premises;
    /**
     * unitPrice and area are held as text, so equality compares strings, not numbers.
     */
    private String unitPrice;
    private String area;
    private String designerId;
    private String recordId;
    private String tagsType;
    private boolean dispute;
    private String liangfangTime;
    private String createUser;
    private String updateUser;
    private int startTime;
    private int endTime;
    /**
     * obj takes part in equality and hashing through Designer's own equals and hashCode.
     */
    private Designer obj;
    private BigDecimal designMoney;

    /**
     * Getters exist only for dispute, obj, id, timestamp, stageType, alipayStatus and price; the
     * other fields are read only by equals, hashCode and toString.
     */
    public final boolean getDispute() {
        return this.dispute;
    }

    public final Designer getObj() {
        return obj;
    }

    public final String getId() {
        return this.id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getStageType() {
        return this.stageType;
    }

    public final boolean getAlipayStatus() {
        return this.alipayStatus;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once, and null or a non-Order returns false. The chain then
        // stops at the first mismatching field, comparing objects null-safely so that two nulls
        // match, and primitives with ==.
        if (this != other) {
            if (other instanceof Order) {
                Order that = (Order) other;
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.sidx, that.sidx) && Intrinsics.areEqual(this.sord, that.sord) && Intrinsics.areEqual(this.stageType, that.stageType) && this.alipayStatus == that.alipayStatus && Intrinsics.areEqual(this.orderStatusType, that.orderStatusType) && Intrinsics.areEqual(this.dealWithStatus, that.dealWithStatus) && Intrinsics.areEqual(this.parentOrderName, that.parentOrderName) && Intrinsics.areEqual(this.parentOrderContent, that.parentOrderContent) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.channel, that.channel) && Intrinsics.areEqual(this.managerId, that.managerId) && Intrinsics.areEqual(this.price, that.price) && Intrinsics.areEqual(this.city, that.city) && Intrinsics.areEqual(this.premises, that.premises) && Intrinsics.areEqual(this.unitPrice, that.unitPrice) && Intrinsics.areEqual(this.area, that.area) && Intrinsics.areEqual(this.designerId, that.designerId) && Intrinsics.areEqual(this.recordId, that.recordId) && Intrinsics.areEqual(this.tagsType, that.tagsType) && this.dispute == that.dispute && Intrinsics.areEqual(this.liangfangTime, that.liangfangTime) && Intrinsics.areEqual(this.createUser, that.createUser) && Intrinsics.areEqual(this.updateUser, that.updateUser) && this.startTime == that.startTime && this.endTime == that.endTime && Intrinsics.areEqual(obj, that.obj) && Intrinsics.areEqual(designMoney, that.designMoney)) {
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
        // The hash is seeded with the id hash (0 when null), and each next field is added after
        // multiplying by 31, in the same order as equals checks them; int overflow simply wraps.
        int result = this.id != null ? this.id.hashCode() : 0;
        // A long folds to an int by xoring its high half into its low half: 5 gives 5, while
        // 4294967297 (2^32+1) gives 0.
        result = result * 31 + (int) (this.timestamp ^ this.timestamp >>> 32);
        result = result * 31 + (int) (this.createTime ^ this.createTime >>> 32);
        result = result * 31 + (this.sidx != null ? this.sidx.hashCode() : 0);
        result = result * 31 + (this.sord != null ? this.sord.hashCode() : 0);
        result = result * 31 + (this.stageType != null ? this.stageType.hashCode() : 0);
        // Booleans contribute 1 for true and 0 for false.
        result = result * 31 + (this.alipayStatus ? 1 : 0);
        result = result * 31 + (this.orderStatusType != null ? this.orderStatusType.hashCode() : 0);
        result = result * 31 + (this.dealWithStatus != null ? this.dealWithStatus.hashCode() : 0);
        result = result * 31 + (this.parentOrderName != null ? this.parentOrderName.hashCode() : 0);
        result = result * 31 + (this.parentOrderContent != null ? this.parentOrderContent.hashCode() : 0);
        result = result * 31 + (this.phone != null ? this.phone.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.userId != null ? this.userId.hashCode() : 0);
        result = result * 31 + (this.channel != null ? this.channel.hashCode() : 0);
        result = result * 31 + (this.managerId != null ? this.managerId.hashCode() : 0);
        result = result * 31 + (this.price != null ? this.price.hashCode() : 0);
        result = result * 31 + (this.city != null ? this.city.hashCode() : 0);
        result = result * 31 + (this.premises != null ? this.premises.hashCode() : 0);
        result = result * 31 + (this.unitPrice != null ? this.unitPrice.hashCode() : 0);
        result = result * 31 + (this.area != null ? this.area.hashCode() : 0);
        result = result * 31 + (this.designerId != null ? this.designerId.hashCode() : 0);
        result = result * 31 + (this.recordId != null ? this.recordId.hashCode() : 0);
        result = result * 31 + (this.tagsType != null ? this.tagsType.hashCode() : 0);
        result = result * 31 + (this.dispute ? 1 : 0);
        result = result * 31 + (this.liangfangTime != null ? this.liangfangTime.hashCode() : 0);
        result = result * 31 + (this.createUser != null ? this.createUser.hashCode() : 0);
        result = result * 31 + (this.updateUser != null ? this.updateUser.hashCode() : 0);
        // startTime and endTime are ints and are added unchanged.
        result = result * 31 + this.startTime;
        result = result * 31 + this.endTime;
        result = result * 31 + (this.obj != null ? this.obj.hashCode() : 0);
        result = result * 31 + (this.designMoney != null ? this.designMoney.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, with nulls shown as "null".
        return "Order(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", sidx=" + this.sidx + ", sord=" + this.sord + ", stageType=" + this.stageType + ", alipayStatus=" + this.alipayStatus + ", orderStatusType=" + this.orderStatusType + ", dealWithStatus=" + this.dealWithStatus + ", parentOrderName=" + this.parentOrderName + ", parentOrderContent=" + this.parentOrderContent + ", phone=" + this.phone + ", name=" + this.name + ", userId=" + this.userId + ", channel=" + this.channel + ", managerId=" + this.managerId + ", price=" + this.price + ", city=" + this.city + ", premises=" + this.premises + ", unitPrice=" + this.unitPrice + ", area=" + this.area + ", designerId=" + this.designerId + ", recordId=" + this.recordId + ", tagsType=" + this.tagsType + ", dispute=" + this.dispute + ", liangfangTime=" + this.liangfangTime + ", createUser=" + this.createUser + ", updateUser=" + this.updateUser + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", obj=" + this.obj + ", designMoney=" + this.designMoney + ")";
    }

}
