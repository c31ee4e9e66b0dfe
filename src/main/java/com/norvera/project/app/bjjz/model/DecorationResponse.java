/*
 * Wraps a single Decoration, so two responses are equal exactly when their decorations are equal
 * or both absent.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public final class DecorationResponse {

    private Decoration decoration;

    public final Decoration getDecoration() {
        return decoration;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DecorationResponse) {
                DecorationResponse that = (DecorationResponse)other;
                if (Intrinsics.areEqual(this.decoration, that.decoration)) {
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
        Decoration decorationValue = this.decoration;
        // With one field the hash is the decoration's own hash, or 0 when it is null.
        return decorationValue != null ? decorationValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DecorationResponse(decoration=" + this.decoration + ")";
    }
}
