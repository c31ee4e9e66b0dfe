/*
 * Holds a list of address models and gives it value semantics: equals, hashCode and toString all
 * depend on that one list, so two entities match when their lists match element by element.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 地址列表数据 bean
 *
 */
public final class AddressListEntity {

    private List<AddressModel> deliveryAddressList;

    public final List<AddressModel> getDeliveryAddressList() {
        return this.deliveryAddressList;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; null or any other type then returns false.
        if (this != other) {
            if (other instanceof AddressListEntity) {
                AddressListEntity that = (AddressListEntity) other;
                if (Intrinsics.areEqual(this.deliveryAddressList, that.deliveryAddressList)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<AddressModel> list = this.deliveryAddressList;

        // A null list hashes to 0, while an empty list hashes to 1 under the List contract; equals
        // also tells null from empty.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AddressListEntity(deliveryAddressList=" + this.deliveryAddressList + ")";
    }
}
