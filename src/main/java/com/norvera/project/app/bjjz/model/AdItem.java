/*
 * Holds one ad entry's fields and gives it value semantics: equals compares all eight fields,
 * hashCode folds the same fields in the same order, and toString prints them. Only the cover
 * image, URL and order number have getters, so the remaining fields are reached only through
 * equality, hashing and the printed form.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class AdItem {

   private String id;
   private String name;
   private String cityId;
   private String adPositionId;
   private String coverImage;
   private String url;
   private String status;
   private int orderNum;

   public final String getCoverImage() {
      return this.coverImage;
   }

   public final String getUrl() {
      return this.url;
   }

   public final int getOrderNum() {
      return this.orderNum;
   }

   /**
    * Returns true at once for the same instance. Otherwise the labelled block is left by break
    * only when every field matches, which reaches the shared true return. Any mismatch, or a
    * non-AdItem argument, falls through to false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof AdItem) {
               AdItem that = (AdItem)other;
               // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
               // null field matches only another null. The int order number is compared with ==.
               if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.cityId, that.cityId) && Intrinsics.areEqual(this.adPositionId, that.adPositionId) && Intrinsics.areEqual(this.coverImage, that.coverImage) && Intrinsics.areEqual(this.url, that.url) && Intrinsics.areEqual(this.status, that.status) && this.orderNum == that.orderNum) {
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
    * Uses the same fields as equals, so equal items always hash alike. Each null string adds 0,
    * and int overflow wraps silently.
    */
   public int hashCode() {
      int result = (this.id != null ? this.id.hashCode() : 0) * 31;
      result = ((this.name != null ? this.name.hashCode() : 0) + result) * 31;
      result = ((this.cityId != null ? this.cityId.hashCode() : 0) + result) * 31;
      result = ((this.adPositionId != null ? this.adPositionId.hashCode() : 0) + result) * 31;
      result = ((this.coverImage != null ? this.coverImage.hashCode() : 0) + result) * 31;
      result = ((this.url != null ? this.url.hashCode() : 0) + result) * 31;
      // The status hash is added before the last multiply by 31, then the order number is added
      // unscaled. For example, with every string null and orderNum 3, each earlier step stays 0,
      // so this returns 0*31+3 = 3.
      return (result + (this.status != null ? this.status.hashCode() : 0)) * 31 + this.orderNum;
   }

   public String toString() {
      return "AdItem(id=" + this.id + ", name=" + this.name + ", cityId=" + this.cityId + ", adPositionId=" + this.adPositionId + ", coverImage=" + this.coverImage + ", url=" + this.url + ", status=" + this.status + ", orderNum=" + this.orderNum + ")";
   }
}
