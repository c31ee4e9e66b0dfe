/*
 * Groups three lists of AreaItem entries under provinces, cities and counties. Each getter returns
 * the stored list reference itself, and equality and hashing compare the three lists in order.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AreaData {
    private List<AreaItem> provinces;
    private List<AreaItem> cities;
    private List<AreaItem> counties;

    public final List<AreaItem> getProvinces() {
        return this.provinces;
    }

    public final List<AreaItem> getCities() {
        return this.cities;
    }

    public final List<AreaItem> getCounties() {
        return this.counties;
    }

    /**
     * List equality compares element by element through AreaItem.equals, so two AreaData objects
     * match only if all three lists hold equal items in the same order; two null lists also match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AreaData) {
                AreaData that = (AreaData)other;
                if (Intrinsics.areEqual(this.provinces, that.provinces) && Intrinsics.areEqual(this.cities, that.cities) && Intrinsics.areEqual(this.counties, that.counties)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null list adds 0; otherwise the list's own hashCode, built from each AreaItem's hash, is
     * folded in with the multiplier 31.
     */
    public int hashCode() {
        List<AreaItem> value = this.provinces;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.cities;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.counties;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "AreaData(provinces=" + this.provinces + ", cities=" + this.cities + ", counties=" + this.counties + ")";
    }
}
