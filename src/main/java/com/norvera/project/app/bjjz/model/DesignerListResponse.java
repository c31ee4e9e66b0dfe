/*
 * Wraps one ListEntityResponse of designers; equality, hash and toString all defer to that single
 * wrapped value.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DesignerListResponse {

    private ListEntityResponse<Designer> designerList;

    public final ListEntityResponse<Designer> getDesignerList() {
        return designerList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DesignerListResponse) {
                DesignerListResponse that = (DesignerListResponse)other;
                if (Intrinsics.areEqual(this.designerList, that.designerList)) {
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
        ListEntityResponse<Designer> list = this.designerList;
        // A null list hashes to 0; otherwise the result is the wrapped object's own hash,
        // unchanged.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DesignerListResponse(designerList=" + this.designerList + ")";
    }
}
