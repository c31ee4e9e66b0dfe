/*
 * Holds one evaluation order with value semantics: equals, hashCode and toString each cover all
 * eleven fields, while only four of them have getters.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateOrder {

    private String orderId;
    private long timestamp;
    private long createTime;
    private String mainOrderId;
    private String userId;
    private String designerId;
    private String stageType;
    /**
     * Three flags, each counted in equals and counted in hashCode as 1 or 0.
     */
    private boolean alipay;
    private boolean dispute;
    private boolean evaluated;
    private Designer detail;

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getMainOrderId() {
        return mainOrderId;
    }


    public final String getStageType() {
        return stageType;
    }

    public final Designer getDetail() {
        return detail;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise fields are compared in declaration
        // order and the first mismatch returns false.
        if (this != o) {
            if (!(o instanceof EvaluateOrder)) {
                return false;
            }

            EvaluateOrder other = (EvaluateOrder) o;
            // areEqual treats two nulls as equal, so null fields never throw here.
            if (!Intrinsics.areEqual(orderId, other.orderId)) return false;
            if (timestamp != other.timestamp) return false;
            if (createTime != other.createTime) return false;
            if (!Intrinsics.areEqual(mainOrderId, other.mainOrderId)) return false;
            if (!Intrinsics.areEqual(userId, other.userId)) return false;
            if (!Intrinsics.areEqual(designerId, other.designerId)) return false;
            if (!Intrinsics.areEqual(stageType, other.stageType)) return false;
            if (alipay != other.alipay) return false;
            if (dispute != other.dispute) return false;
            if (evaluated != other.evaluated) return false;
            if (!Intrinsics.areEqual(detail, other.detail)) return false;
            // 如果通过了上面所有层层的筛选
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; a null reference field adds 0, matching the
        // null-tolerant equals.
        int result = orderId != null ? orderId.hashCode() : 0;
        // Folds the 64-bit value into an int by XORing its high and low halves, e.g. timestamp
        // 4294967297 (high 1, low 1) yields 0.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (mainOrderId != null ? mainOrderId.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (designerId != null ? designerId.hashCode() : 0);
        result = 31 * result + (stageType != null ? stageType.hashCode() : 0);
        result = 31 * result + (alipay ? 1 : 0);
        result = 31 * result + (dispute ? 1 : 0);
        result = 31 * result + (evaluated ? 1 : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels differ from field names: orderId prints as id, the flags as isAlipay, isDispute
        // and isEvalute, and detail as obj.
        return "EvaluateOrder(id=" + orderId + ", timestamp=" + timestamp + ", createTime=" + createTime + ", mainOrderId=" + mainOrderId + ", userId=" + userId + ", designerId=" + designerId + ", stageType=" + stageType + ", isAlipay=" + alipay + ", isDispute=" + dispute + ", isEvalute=" + evaluated + ", obj=" + detail + ")";
    }
}
