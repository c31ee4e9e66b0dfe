/*
 * Pairs one decoration package with a designer, both exposed through getters, and gives the pair
 * value equality over the two references.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationPackageDetailResponse {

    private DecorationPackage decorationPackageModel;
    private Designer designer;

    public final DecorationPackage getDecorationPackageModel() {
        return decorationPackageModel;
    }

    public final Designer getDesigner() {
        return designer;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DecorationPackageDetailResponse) {
                DecorationPackageDetailResponse that = (DecorationPackageDetailResponse)other;
                // Both references are compared null-safely, so two responses with no package and
                // no designer are equal.
                if (Intrinsics.areEqual(this.decorationPackageModel, that.decorationPackageModel) && Intrinsics.areEqual(this.designer, that.designer)) {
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
        DecorationPackage packageModel = this.decorationPackageModel;
        // Two-field 31 polynomial: with both fields null the hash is 0; with a package hashing to
        // h and no designer it is 31 * h.
        int result = (packageModel != null ? packageModel.hashCode() : 0) * 31;
        Designer designerValue = this.designer;
        return result + (designerValue != null ? designerValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DecorationPackageDetailResponse(decorationPackageModel=" + this.decorationPackageModel + ", designer=" + this.designer + ")";
    }
}
