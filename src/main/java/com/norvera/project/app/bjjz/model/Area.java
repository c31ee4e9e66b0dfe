/*
 * Holds one city entry: id, name, status, initial, parent province id, an extra text field, a
 * hot-city flag and a city code. All fields are set once in the constructor and cannot change
 * afterwards. Equality and hashing use all eight fields.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class Area {
    private final String id;
    private final String cityName;
    private final String status;
    private final String initial;
    private final String provinceId;
    private final String expandField1;
    private final boolean isHotCity;
    private final String cityCode;

    /**
     * Exposes the id field under a city-specific getter name.
     */
    public final String getCityId() {
        return this.id;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    /**
     * Rejects a null in any of the seven string arguments by throwing before any field is
     * assigned, so a constructed Area never holds a null string. The primitive isHotCity needs no
     * check.
     */
    public Area(String id, String cityName, String status, String initial, String provinceId, String expandField1, boolean isHotCity, String cityCode) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(cityName, "cityName");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(initial, "initial");
        Intrinsics.checkParameterIsNotNull(provinceId, "provinceId");
        Intrinsics.checkParameterIsNotNull(expandField1, "expandField1");
        Intrinsics.checkParameterIsNotNull(cityCode, "cityCode");
        this.id = id;
        this.cityName = cityName;
        this.status = status;
        this.initial = initial;
        this.provinceId = provinceId;
        this.expandField1 = expandField1;
        this.isHotCity = isHotCity;
        this.cityCode = cityCode;
    }

    /**
     * Matches only when all eight fields are equal; same reference short-circuits to true, other
     * types or null give false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Area) {
                Area that = (Area)other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.cityName, that.cityName) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.initial, that.initial) && Intrinsics.areEqual(this.provinceId, that.provinceId) && Intrinsics.areEqual(this.expandField1, that.expandField1) && this.isHotCity == that.isHotCity && Intrinsics.areEqual(this.cityCode, that.cityCode)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Multiplies by 31 between fields in declaration order. The null branches cannot be taken once
     * the constructor has run, but they keep the pattern uniform.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.cityName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.initial;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.provinceId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.expandField1;
        int partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        // The flag adds 1 when true and 0 when false. For example, with every string empty (hash
        // 0) and the flag true, the result is 1 * 31 + 0 = 31.
        int hotCityFlag = this.isHotCity ? 1 : 0;

        result = partial + hotCityFlag;
        value = this.cityCode;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "Area(id=" + this.id + ", cityName=" + this.cityName + ", status=" + this.status + ", initial=" + this.initial + ", provinceId=" + this.provinceId + ", expandField1=" + this.expandField1 + ", isHotCity=" + this.isHotCity + ", cityCode=" + this.cityCode + ")";
    }
}
