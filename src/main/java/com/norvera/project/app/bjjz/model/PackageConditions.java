/*
 * Groups five lists of filter condition items, with value semantics across all five. Getters exist
 * for four of them; vrDictionaryBeans has none, but it still counts in equals, hashCode and
 * toString, so it alone can make two otherwise identical instances unequal. Lists compare element
 * by element through their own equals.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PackageConditions {

    private List<FilterConditionItem> mjDictionaryBeans;
    private List<FilterConditionItem> vrDictionaryBeans;
    private List<FilterConditionItem> hxDictionaryBeans;
    private List<FilterConditionItem> zjDictionaryBeans;
    private List<FilterConditionItem> fgDictionaryBeans;

    public final List<FilterConditionItem> getMjDictionaryBeans() {
        return this.mjDictionaryBeans;
    }

    public final List<FilterConditionItem> getHxDictionaryBeans() {
        return this.hxDictionaryBeans;
    }

    public final List<FilterConditionItem> getZjDictionaryBeans() {
        return this.zjDictionaryBeans;
    }

    public final List<FilterConditionItem> getFgDictionaryBeans() {
        return this.fgDictionaryBeans;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PackageConditions) {
                PackageConditions that = (PackageConditions) other;
                // Each pair compares null-safely, so a null list matches only null and never an
                // empty list.
                if (Intrinsics.areEqual(this.mjDictionaryBeans, that.mjDictionaryBeans) && Intrinsics.areEqual(this.vrDictionaryBeans, that.vrDictionaryBeans) && Intrinsics.areEqual(this.hxDictionaryBeans, that.hxDictionaryBeans) && Intrinsics.areEqual(this.zjDictionaryBeans, that.zjDictionaryBeans) && Intrinsics.areEqual(this.fgDictionaryBeans, that.fgDictionaryBeans)) {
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
        // The five list hashes combine in declaration order (mj, vr, hx, zj, fg), and each running
        // sum is multiplied by 31 before the next is added. listHash is reused at each step, and a
        // null list gives 0.
        List<FilterConditionItem> list = this.mjDictionaryBeans;
        int result;
        int listHash;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = listHash * 31;
        list = this.vrDictionaryBeans;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.hxDictionaryBeans;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.zjDictionaryBeans;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        result = (result + listHash) * 31;
        list = this.fgDictionaryBeans;
        if (list != null) {
            listHash = list.hashCode();
        } else {
            listHash = 0;
        }

        // Example: if only mj is set, with hash h, and the rest are null, the result is
        // h*31*31*31*31 = h*923521. An empty mj list alone gives 923521, since an empty List
        // hashes to 1.
        return result + listHash;
    }

    @Override
    public String toString() {
        return "PackageConditions(mjDictionaryBeans=" + this.mjDictionaryBeans + ", vrDictionaryBeans=" + this.vrDictionaryBeans + ", hxDictionaryBeans=" + this.hxDictionaryBeans + ", zjDictionaryBeans=" + this.zjDictionaryBeans + ", fgDictionaryBeans=" + this.fgDictionaryBeans + ")";
    }
}
