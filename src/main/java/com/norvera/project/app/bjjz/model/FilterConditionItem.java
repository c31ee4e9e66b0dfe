/*
 * Describes one filter condition: an id, type, name, flag, level, parent id, sort value and a list
 * of child strings. All eight fields take part in equals, hashCode and toString, but only the id
 * and name have getters.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FilterConditionItem {

   private String id;
   private String type;
   private String name;
   private String eFlag;
   private int level;
   private String parentId;
   private int sort;
   private List<String> children;

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * The labelled block is left by break only when every field matches, giving true. Any mismatch,
    * or an argument of another type, falls through to false.
    */
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         equal: {
            if(other instanceof FilterConditionItem) {
               FilterConditionItem that = (FilterConditionItem)other;
               // Level and sort are compared as ints. The children list is compared through its
               // own equals, so for a java.util.List element order matters and null matches only
               // null.
               if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.eFlag, that.eFlag) && this.level == that.level && Intrinsics.areEqual(this.parentId, that.parentId) && this.sort == that.sort && Intrinsics.areEqual(this.children, that.children)) {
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
    * Folds fields in declaration order with multiplier 31. Null references add 0.
    */
   public int hashCode() {
      int result = (this.id != null ? this.id.hashCode() : 0) * 31;
      result = ((this.type != null ? this.type.hashCode() : 0) + result) * 31;
      result = ((this.name != null ? this.name.hashCode() : 0) + result) * 31;
      // The flag hash and the int level are folded in one expression. For example, with id, type,
      // name and eFlag null and level 2, this yields (0*31+2)*31 = 62.
      result = (((this.eFlag != null ? this.eFlag.hashCode() : 0) + result) * 31 + this.level) * 31;
      result = (((this.parentId != null ? this.parentId.hashCode() : 0) + result) * 31 + this.sort) * 31;
      List<String> list = this.children;
      // The children hash is added last without a further multiply, so two items that differ only
      // in children still usually hash apart.
      return result + (list != null ? list.hashCode() : 0);
   }

   public String toString() {
      return "FilterConditionItem(id=" + this.id + ", type=" + this.type + ", name=" + this.name + ", eFlag=" + this.eFlag + ", level=" + this.level + ", parentId=" + this.parentId + ", sort=" + this.sort + ", children=" + this.children + ")";
   }
}
