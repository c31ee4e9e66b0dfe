/*
 * Describes one page of a paged list: the current page, page size, total item count, total page
 * count and the items on this page. Only the item list is exposed, through getList, which returns
 * the pageList field.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListEntityResponse<T> {

   private int currentPage;
   private int pageSize;
   private int totalSize;
   private int totalPage;
   private List<T> pageList;

   public final List<T> getList() {
      return this.pageList;
   }

   /**
    * The four int counters are compared first, and the list only if they all match. Any
    * difference, or a foreign type, falls through to false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof ListEntityResponse) {
               ListEntityResponse that = (ListEntityResponse)other;
               if(this.currentPage == that.currentPage && this.pageSize == that.pageSize && this.totalSize == that.totalSize && this.totalPage == that.totalPage && Intrinsics.areEqual(this.pageList, that.pageList)) {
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
    * Folds the four counters with multiplier 31. For example, page 1, size 10 and both totals 0
    * give 41, then 1271, then 39401, then 1221431 after the last multiply.
    */
   public int hashCode() {
      int result = (((this.currentPage * 31 + this.pageSize) * 31 + this.totalSize) * 31 + this.totalPage) * 31;
      List<T> list = this.pageList;
      int listHash;
      if(list != null) {
         listHash = list.hashCode();
      } else {
         listHash = 0;
      }

      // Adds the list hash unscaled, with 0 for a null list.
      return result + listHash;
   }

   public String toString() {
      return "ListEntityResponse(currentPage=" + this.currentPage + ", pageSize=" + this.pageSize + ", totalSize=" + this.totalSize + ", totalPage=" + this.totalPage + ", pageList=" + this.pageList + ")";
   }
}
