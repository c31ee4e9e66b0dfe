/*
 * Pairs a designer with a plain java.util.List of decoration packages, giving value equality over
 * both.
 */
package com.norvera.project.app.bjjz.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DesignerDetailResponse {

    private Designer designerModel;
    private List<DecorationPackage> packageList;

    public final Designer getDesignerModel() {
        return designerModel;
    }

    public final List<DecorationPackage> getPackageList() {
        return packageList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DesignerDetailResponse) {
                DesignerDetailResponse that = (DesignerDetailResponse)other;
                // The package list compares element by element in order, so the same packages
                // reordered make a different response.
                if (Intrinsics.areEqual(this.designerModel, that.designerModel) && Intrinsics.areEqual(this.packageList, that.packageList)) {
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
        Designer designerValue = this.designerModel;
        // Two-field 31 polynomial: a null designer with a null list gives 0, and a null designer
        // with an empty list gives 1, since an empty List hashes to 1.
        int result = (designerValue != null ? designerValue.hashCode() : 0) * 31;
        List<DecorationPackage> list = this.packageList;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DesignerDetailResponse(DesignerModel=" + this.designerModel + ", packageList=" + this.packageList + ")";
    }
}
