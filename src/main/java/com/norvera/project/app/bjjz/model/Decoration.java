/*
 * Holds one article-like entry: id, title, subheading, category, cover image, introduction, body,
 * status, two flag strings, and the click, agree, oppose and order counts. Seven getters expose
 * the id, title, cover image, body and the first three counts. Equality and hashing use all
 * fourteen fields.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class Decoration {
    private String id;
    private String title;
    private String subheading;
    private String assortment;
    private String coverImage;
    private String introduction;
    private String content;
    private String status;
    private String recommend;
    private String indexShow;
    /**
     * Read through getClick().
     */
    private int click;
    /**
     * The agree and oppose counts are read through their getters, and all four counts enter the
     * hash as plain ints.
     */
    private int agreeNum;
    private int opposeNum;
    /**
     * Has no getter but still takes part in equality and hashing.
     */
    private int orderSort;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCoverImage() {
        return this.coverImage;
    }

    public final String getContent() {
        return this.content;
    }

    public final int getClick() {
        return this.click;
    }

    public final int getAgreeNum() {
        return this.agreeNum;
    }

    public final int getOpposeNum() {
        return this.opposeNum;
    }

    /**
     * Returns true for the same reference; otherwise every one of the fourteen fields must match,
     * with two nulls counting as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Decoration) {
                Decoration that = (Decoration)other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.subheading, that.subheading) && Intrinsics.areEqual(this.assortment, that.assortment) && Intrinsics.areEqual(this.coverImage, that.coverImage) && Intrinsics.areEqual(this.introduction, that.introduction) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.recommend, that.recommend) && Intrinsics.areEqual(this.indexShow, that.indexShow) && this.click == that.click && this.agreeNum == that.agreeNum && this.opposeNum == that.opposeNum && this.orderSort == that.orderSort) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds ten strings (null as 0) and then four ints in declaration order, multiplying by 31
     * between steps.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.subheading;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.assortment;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.coverImage;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.introduction;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.content;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.recommend;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.indexShow;
        // Example: if the running result before this line is 0 and the last string is null, with
        // click 1, agree 2, oppose 3 and order 4, this gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 =
        // 1026 * 31 + 4 = 31810.
        return ((((result + (value != null ? value.hashCode() : 0)) * 31 + this.click) * 31 + this.agreeNum) * 31 + this.opposeNum) * 31 + this.orderSort;
    }

    public String toString() {
        return "Decoration(id=" + this.id + ", title=" + this.title + ", subheading=" + this.subheading + ", assortment=" + this.assortment + ", coverImage=" + this.coverImage + ", introduction=" + this.introduction + ", content=" + this.content + ", status=" + this.status + ", recommend=" + this.recommend + ", indexShow=" + this.indexShow + ", click=" + this.click + ", agreeNum=" + this.agreeNum + ", opposeNum=" + this.opposeNum + ", orderSort=" + this.orderSort + ")";
    }
}
