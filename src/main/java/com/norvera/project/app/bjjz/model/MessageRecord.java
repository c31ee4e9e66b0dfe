/*
 * Describes one user message record: a generic payload of type T, an id, a creation time stored as
 * a long, and about two dozen string fields covering contact, status, source, location and user
 * data. Every field takes part in equals, hashCode and toString. Only the content, the record
 * title and the payload have getters. The payload is declared first but handled last in all three
 * methods, so a maintainer adding a field must keep equals, hashCode and toString in the same
 * field order to keep them consistent.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRecord<T> {

   /**
    * Generic payload. Its equality and hash come from whatever type T is, so the record's value
    * semantics depend on T.
    */
   private T obj;
   private String id;
   /**
    * The only non-string field besides the payload. It is compared with == and hashed by folding
    * its high and low 32 bits.
    */
   private long createTime;
   private String sidx;
   private String sord;
   private String recordId;
   private String userId;
   private String phone;
   private String name;
   private String content;
   private String recordTitle;
   private String type;
   private String msgType;
   private String remarks;
   private String processingStatus;
   private String status;
   private String sourceURL;
   private String changeOrder;
   private String channel;
   private String city;
   private String premises;
   private String completed;
   private String obtainTime;
   private String createUser;
   private String updateUser;
   /**
    * Start and end times are stored as strings, unlike createTime. They are compared and hashed as
    * text, not as numbers.
    */
   private String startTime;
   private String endTime;

   public final String getContent() {
      return this.content;
   }

   public final String getRecordTitle() {
      return this.recordTitle;
   }

   /**
    * Returns the payload as given.
    */
   public final T getObj() {
      return this.obj;
   }

   /**
    * Returns true for the same instance. Otherwise the labelled block breaks to true only when
    * every one of the twenty-seven fields matches, and falls through to false on any mismatch or
    * foreign type.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof MessageRecord) {
               MessageRecord that = (MessageRecord)other;
               // The fields are checked in declaration order with the payload moved to the end,
               // and the && chain stops at the first mismatch. The strings and the payload use
               // Intrinsics.areEqual, so null matches only null. createTime uses ==.
               if(Intrinsics.areEqual(this.id, that.id) && this.createTime == that.createTime && Intrinsics.areEqual(this.sidx, that.sidx) && Intrinsics.areEqual(this.sord, that.sord) && Intrinsics.areEqual(this.recordId, that.recordId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.recordTitle, that.recordTitle) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.msgType, that.msgType) && Intrinsics.areEqual(this.remarks, that.remarks) && Intrinsics.areEqual(this.processingStatus, that.processingStatus) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.sourceURL, that.sourceURL) && Intrinsics.areEqual(this.changeOrder, that.changeOrder) && Intrinsics.areEqual(this.channel, that.channel) && Intrinsics.areEqual(this.city, that.city) && Intrinsics.areEqual(this.premises, that.premises) && Intrinsics.areEqual(this.completed, that.completed) && Intrinsics.areEqual(this.obtainTime, that.obtainTime) && Intrinsics.areEqual(this.createUser, that.createUser) && Intrinsics.areEqual(this.updateUser, that.updateUser) && Intrinsics.areEqual(this.startTime, that.startTime) && Intrinsics.areEqual(this.endTime, that.endTime) && Intrinsics.areEqual(this.obj, that.obj)) {
                  break equal;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   /**
    * Uses the same fields as equals, so equal records always hash alike. Every null reference adds
    * 0, and int overflow wraps silently.
    */
   public int hashCode() {
      int result = (this.id != null ? this.id.hashCode() : 0) * 31;
      // Folds createTime into the running value before sidx in a single expression. The long is
      // reduced to an int by XORing its upper half into its lower half. For example, a null id and
      // a createTime of 1 give (0+1)*31 = 31 before sidx is added.
      result = ((this.sidx != null ? this.sidx.hashCode() : 0) + (result + (int)(this.createTime ^ this.createTime >>> 32)) * 31) * 31;
      result = ((this.sord != null ? this.sord.hashCode() : 0) + result) * 31;
      result = ((this.recordId != null ? this.recordId.hashCode() : 0) + result) * 31;
      result = ((this.userId != null ? this.userId.hashCode() : 0) + result) * 31;
      result = ((this.phone != null ? this.phone.hashCode() : 0) + result) * 31;
      result = ((this.name != null ? this.name.hashCode() : 0) + result) * 31;
      result = ((this.content != null ? this.content.hashCode() : 0) + result) * 31;
      result = ((this.recordTitle != null ? this.recordTitle.hashCode() : 0) + result) * 31;
      result = ((this.type != null ? this.type.hashCode() : 0) + result) * 31;
      result = ((this.msgType != null ? this.msgType.hashCode() : 0) + result) * 31;
      result = ((this.remarks != null ? this.remarks.hashCode() : 0) + result) * 31;
      result = ((this.processingStatus != null ? this.processingStatus.hashCode() : 0) + result) * 31;
      result = ((this.status != null ? this.status.hashCode() : 0) + result) * 31;
      result = ((this.sourceURL != null ? this.sourceURL.hashCode() : 0) + result) * 31;
      result = ((this.changeOrder != null ? this.changeOrder.hashCode() : 0) + result) * 31;
      result = ((this.channel != null ? this.channel.hashCode() : 0) + result) * 31;
      result = ((this.city != null ? this.city.hashCode() : 0) + result) * 31;
      result = ((this.premises != null ? this.premises.hashCode() : 0) + result) * 31;
      result = ((this.completed != null ? this.completed.hashCode() : 0) + result) * 31;
      result = ((this.obtainTime != null ? this.obtainTime.hashCode() : 0) + result) * 31;
      result = ((this.createUser != null ? this.createUser.hashCode() : 0) + result) * 31;
      result = ((this.updateUser != null ? this.updateUser.hashCode() : 0) + result) * 31;
      result = ((this.startTime != null ? this.startTime.hashCode() : 0) + result) * 31;
      // The end time is the last string folded in and is followed by one more multiply by 31. That
      // leaves room for the payload term.
      result = ((this.endTime != null ? this.endTime.hashCode() : 0) + result) * 31;
      // The payload hash is added unscaled, or 0 when it is null. With every field null or zero
      // the whole hash is 0.
      return result + (this.obj != null ? this.obj.hashCode() : 0);
   }

   public String toString() {
      // Prints every field in the equals order, with the payload last. The payload appears through
      // its own toString.
      return "MessageRecord(id=" + this.id + ", createTime=" + this.createTime + ", sidx=" + this.sidx + ", sord=" + this.sord + ", recordId=" + this.recordId + ", userId=" + this.userId + ", phone=" + this.phone + ", name=" + this.name + ", content=" + this.content + ", recordTitle=" + this.recordTitle + ", type=" + this.type + ", msgType=" + this.msgType + ", remarks=" + this.remarks + ", processingStatus=" + this.processingStatus + ", status=" + this.status + ", sourceURL=" + this.sourceURL + ", changeOrder=" + this.changeOrder + ", channel=" + this.channel + ", city=" + this.city + ", premises=" + this.premises + ", completed=" + this.completed + ", obtainTime=" + this.obtainTime + ", createUser=" + this.createUser + ", updateUser=" + this.updateUser + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", obj=" + this.obj + ")";
   }
}
