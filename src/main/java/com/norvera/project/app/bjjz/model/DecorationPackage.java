/*
 * Holds one decoration package as read-only data: text identifiers and descriptions, two long time
 * values, five integer counters plus a sort order, and references to a premises, three
 * filter-condition items and a designer entity. Only some fields have getters, but equals,
 * hashCode and toString cover all 38 fields in declaration order. equals and hashCode visit
 * exactly the same fields, so two packages that compare equal also hash alike, as long as the
 * nested types keep their own equals and hashCode consistent. Adding or removing a field means
 * changing all three methods together to keep that agreement.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationPackage {

    private String id;
    /**
     * Both time values are plain longs with no conversion here; equals compares them exactly, so
     * packages whose times differ by 1 are unequal.
     */
    private long timestamp;
    private long createTime;
    private String name;
    private String cityId;
    private String household;
    private String decorationStyle;
    /**
     * Area and price are kept as text, so equality is textual: "90" and "90.0" count as different
     * values.
     */
    private String area;
    private String areaDetail;
    private String premisesId;
    private String premisesName;
    private String price;
    private String priceRange;
    /**
     * Counters are plain ints that hold 0 when never assigned, and equals compares them with ==.
     */
    private int bookingNum;
    private int clickNum;
    private int collectNum;
    private int praiseNum;
    private int opposeNum;
    /**
     * isVr is a String rather than a boolean, and getIsVr hands it back unparsed, so callers
     * decide which text means yes.
     */
    private String isVr;
    private String vrShowUrl;
    private String status;
    private String buildingMaterials;
    private String content;
    private String coverImage;
    private String indexLabelType;
    private String checkStatus;
    private String companyId;
    private String introduce;
    private String userId;
    private String designerId;
    private String idea;
    private int orderSort;
    private String recommend;
    /**
     * These nested references may be null; equals treats two nulls as matching, and hashCode
     * counts a null as 0.
     */
    private Premises premises;
    private FilterConditionItem houseDictionary;
    private FilterConditionItem styleDictionary;
    private FilterConditionItem areaDictionary;
    private DesignerEntity designerEntity;

    /**
     * Getters return the stored field directly with no default or copy, so an unset reference
     * comes back as null and an unset number as 0.
     */
    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPremisesName() {
        return premisesName;
    }

    public final int getBookingNum() {
        return bookingNum;
    }

    public final int getPraiseNum() {
        return praiseNum;
    }

    public final int getOpposeNum() {
        return opposeNum;
    }

    public final String getIsVr() {
        return isVr;
    }

    public final String getVrShowUrl() {
        return vrShowUrl;
    }

    public final String getContent() {
        return content;
    }

    public final String getCoverImage() {
        return coverImage;
    }

    public final String getDesignerId() {
        return designerId;
    }

    public final FilterConditionItem getHouseDictionary() {
        return houseDictionary;
    }

    public final FilterConditionItem getStyleDictionary() {
        return styleDictionary;
    }

    public final FilterConditionItem getAreaDictionary() {
        return areaDictionary;
    }

    public final DesignerEntity getDesignerEntity() {
        return designerEntity;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true in the else branch before any field is compared.
        if (this != other) {
            // instanceof also rejects null, and because the class is final no subclass instance
            // can reach the cast.
            if (other instanceof com.norvera.project.app.bjjz.model.DecorationPackage) {
                DecorationPackage that = (DecorationPackage)other;
                // Intrinsics.areEqual from the Kotlin standard library is null-safe: two nulls are
                // equal, otherwise it calls the first value's equals. Primitives use ==, and the
                // chain stops at the first mismatch, starting with id.
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.household, that.household) && Intrinsics.areEqual(this.decorationStyle, that.decorationStyle) && Intrinsics.areEqual(this.area, that.area) && Intrinsics.areEqual(this.areaDetail, that.areaDetail) && Intrinsics.areEqual(this.premisesId, that.premisesId) && Intrinsics.areEqual(this.premisesName, that.premisesName) && Intrinsics.areEqual(this.price, that.price) && Intrinsics.areEqual(this.priceRange, that.priceRange) && this.bookingNum == that.bookingNum && this.clickNum == that.clickNum && this.collectNum == that.collectNum && this.praiseNum == that.praiseNum && this.opposeNum == that.opposeNum && Intrinsics.areEqual(this.isVr, that.isVr) && Intrinsics.areEqual(this.vrShowUrl, that.vrShowUrl) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.buildingMaterials, that.buildingMaterials) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.coverImage, that.coverImage) && Intrinsics.areEqual(this.indexLabelType, that.indexLabelType) && Intrinsics.areEqual(this.checkStatus, that.checkStatus) && Intrinsics.areEqual(this.companyId, that.companyId) && Intrinsics.areEqual(this.introduce, that.introduce) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.designerId, that.designerId) && Intrinsics.areEqual(this.idea, that.idea) && this.orderSort == that.orderSort && Intrinsics.areEqual(this.recommend, that.recommend) && Intrinsics.areEqual(this.premises, that.premises) && Intrinsics.areEqual(this.houseDictionary, that.houseDictionary) && Intrinsics.areEqual(this.styleDictionary, that.styleDictionary) && Intrinsics.areEqual(this.areaDictionary, that.areaDictionary) && Intrinsics.areEqual(this.designerEntity, that.designerEntity)) {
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
        // Builds the usual 31-based polynomial: for each field in declaration order, result =
        // result * 31 + fieldHash, with a null field contributing 0. If every reference is null
        // and every number is 0, the result is 0.
        String text = this.id;
        int result = (text != null ? text.hashCode() : 0) * 31;
        long timestampValue = this.timestamp;
        // A long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode does: a
        // timestamp of 4294967298 (high word 1, low word 2) contributes 3.
        result = (result + (int)(timestampValue ^ timestampValue >>> 32)) * 31;
        long createTimeValue = this.createTime;
        text = this.name;
        // This one expression adds createTime's folded value, multiplies by 31, adds name, and
        // multiplies again ready for cityId, which matches doing those steps separately.
        result = ((text != null ? text.hashCode() : 0) + (result + (int)(createTimeValue ^ createTimeValue >>> 32)) * 31) * 31;
        text = this.cityId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.household;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.decorationStyle;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.area;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.areaDetail;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.premisesId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.premisesName;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.price;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.priceRange;
        // The five counters go in as raw int values between multiplications; for instance
        // bookingNum 5 adds exactly 5 before the next *31. Overflow wraps around silently and
        // never throws.
        result = ((((((text != null ? text.hashCode() : 0) + result) * 31 + this.bookingNum) * 31 + this.clickNum) * 31 + this.collectNum) * 31 + this.praiseNum) * 31 + this.opposeNum;
        result *= 31;
        text = this.isVr;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.vrShowUrl;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.status;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.buildingMaterials;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.content;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.coverImage;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.indexLabelType;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.checkStatus;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.companyId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.introduce;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.userId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.designerId;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        text = this.idea;
        // orderSort is added raw right after idea, the same way as the counters.
        result = ((text != null ? text.hashCode() : 0) + result) * 31 + this.orderSort;
        result *= 31;
        text = this.recommend;
        result = (text != null ? text.hashCode() : 0) + result;
        result *= 31;
        // Nested objects contribute through their own hashCode, so this hash changes whenever one
        // of theirs does.
        result = (this.premises != null ? this.premises.hashCode() : 0) + result;
        result *= 31;
        result = (this.houseDictionary != null ? this.houseDictionary.hashCode() : 0) + result;
        result *= 31;
        result = (this.styleDictionary != null ? this.styleDictionary.hashCode() : 0) + result;
        result *= 31;
        result = (this.areaDictionary != null ? this.areaDictionary.hashCode() : 0) + result;
        result *= 31;
        // The last field is added without a trailing multiply, closing the polynomial.
        return result + (this.designerEntity != null ? this.designerEntity.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as "null" and nested objects through their own
        // toString, so the text grows with the designer entity and dictionaries.
        return "DecorationPackage(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", name=" + this.name + ", cityId=" + this.cityId + ", household=" + this.household + ", decorationStyle=" + this.decorationStyle + ", area=" + this.area + ", areaDetail=" + this.areaDetail + ", premisesId=" + this.premisesId + ", premisesName=" + this.premisesName + ", price=" + this.price + ", priceRange=" + this.priceRange + ", bookingNum=" + this.bookingNum + ", clickNum=" + this.clickNum + ", collectNum=" + this.collectNum + ", praiseNum=" + this.praiseNum + ", opposeNum=" + this.opposeNum + ", isVr=" + this.isVr + ", vrShowUrl=" + this.vrShowUrl + ", status=" + this.status + ", buildingMaterials=" + this.buildingMaterials + ", content=" + this.content + ", coverImage=" + this.coverImage + ", indexLabelType=" + this.indexLabelType + ", checkStatus=" + this.checkStatus + ", companyId=" + this.companyId + ", introduce=" + this.introduce + ", userId=" + this.userId + ", designerId=" + this.designerId + ", idea=" + this.idea + ", orderSort=" + this.orderSort + ", recommend=" + this.recommend + ", premises=" + this.premises + ", houseDictionary=" + this.houseDictionary + ", styleDictionary=" + this.styleDictionary + ", areaDictionary=" + this.areaDictionary + ", designerEntity=" + this.designerEntity + ")";
    }
}
