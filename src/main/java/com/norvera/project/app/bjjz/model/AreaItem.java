/*
 * Holds one area entry of id, display value and parent id, and lets the picker library show it by
 * returning the value as the item's text. Equality and hashing cover all three fields.
 */
package com.norvera.project.app.bjjz.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import kotlin.jvm.internal.Intrinsics;

public final class AreaItem implements IPickerViewData {
    private String id;
    private String value;
    private String parentId;

    /**
     * The picker calls this for an item's label; a null value here is passed through unchanged.
     */
    @Override
    public String getPickerViewText() {
        return this.value;
    }

    public final String getId() {
        return this.id;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the id of the entry one level up, as the field name shows; nothing in this class
     * checks it against another item.
     */
    public final String getParentId() {
        return this.parentId;
    }

    /**
     * Equal only when id, value and parentId all match, with two nulls counting as a match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AreaItem) {
                AreaItem that = (AreaItem)other;
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.parentId, that.parentId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Example: with all three fields null the result is (0 * 31 + 0) * 31 + 0 = 0.
     */
    public int hashCode() {
        String field = this.id;
        int result = (field != null ? field.hashCode() : 0) * 31;
        field = this.value;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.parentId;
        return result + (field != null ? field.hashCode() : 0);
    }

    public String toString() {
        return "AreaItem(id=" + this.id + ", value=" + this.value + ", parentId=" + this.parentId + ")";
    }
}
