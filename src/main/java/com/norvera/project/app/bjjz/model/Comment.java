/*
 * Holds one comment: ids of the comment, target record, parent and user, author name and photo, a
 * type, the text, agree and oppose counts, a show flag and two score strings, plus two long time
 * values. Four getters expose the creation time, name, photo and text. Equality and hashing take
 * every one of the fifteen fields into account.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class Comment {
    private String id;
    private long timestamp;
    private long createTime;
    private String recordId;
    private String parentId;
    private String userId;
    private String nickName;
    private String photo;
    private String evaluateType;
    private String content;
    /**
     * The agree and oppose counts are compared and hashed as plain ints.
     */
    private int agreeNum;
    private int opposeNum;
    private boolean isShow;
    private String attitudeScore;
    private String qualityScore;

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * Same reference returns true; null or another type returns false; otherwise all fifteen
     * fields must match, nulls matching nulls.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Comment) {
                Comment that = (Comment)other;
                if (Intrinsics.areEqual(this.id, that.id) && this.timestamp == that.timestamp && this.createTime == that.createTime && Intrinsics.areEqual(this.recordId, that.recordId) && Intrinsics.areEqual(this.parentId, that.parentId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.nickName, that.nickName) && Intrinsics.areEqual(this.photo, that.photo) && Intrinsics.areEqual(this.evaluateType, that.evaluateType) && Intrinsics.areEqual(this.content, that.content) && this.agreeNum == that.agreeNum && this.opposeNum == that.opposeNum && this.isShow == that.isShow && Intrinsics.areEqual(this.attitudeScore, that.attitudeScore) && Intrinsics.areEqual(this.qualityScore, that.qualityScore)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines fields in the equals order with multiplier 31, so equal comments always hash alike.
     * Null strings contribute 0.
     */
    public int hashCode() {
        String value = this.id;
        int result = (value != null ? value.hashCode() : 0) * 31;
        long bits = this.timestamp;
        result = (result + (int)(bits ^ bits >>> 32)) * 31;
        bits = this.createTime;
        value = this.recordId;
        // Adds the recordId hash after the multiply, so the next line multiplies by 31 before
        // adding parentId; the order of steps matches the other fields.
        result = (result + (int)(bits ^ bits >>> 32)) * 31 + (value != null ? value.hashCode() : 0);
        value = this.parentId;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.nickName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.photo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.evaluateType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.content;
        // The content hash is added without a trailing multiply, because the next step begins with
        // result * 31.
        result = (value != null ? value.hashCode() : 0) + result;
        int agree = this.agreeNum;
        int oppose = this.opposeNum;
        // Example: with result 10, agree 2 and oppose 1 this gives ((10 * 31 + 2) * 31 + 1) * 31 =
        // 9673 * 31 = 299863.
        result = ((result * 31 + agree) * 31 + oppose) * 31;
        int showFlag = this.isShow ? 1 : 0;

        // Adds 1 when shown and 0 otherwise, before the score strings are folded in.
        result += showFlag;
        value = this.attitudeScore;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.qualityScore;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "Comment(id=" + this.id + ", timestamp=" + this.timestamp + ", createTime=" + this.createTime + ", recordId=" + this.recordId + ", parentId=" + this.parentId + ", userId=" + this.userId + ", nickName=" + this.nickName + ", photo=" + this.photo + ", evaluateType=" + this.evaluateType + ", content=" + this.content + ", agreeNum=" + this.agreeNum + ", opposeNum=" + this.opposeNum + ", isShow=" + this.isShow + ", attitudeScore=" + this.attitudeScore + ", qualityScore=" + this.qualityScore + ")";
    }
}
