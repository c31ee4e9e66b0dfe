/*
 * Immutable pair of a RouteType and a string parameter, compared, hashed and printed by both
 * fields.
 */
package com.norvera.project.app.bjjz.route;

import java.util.Objects;

public final class URLItem {
    private final RouteType type;
    private final String param;

    public final RouteType getType() {
        return this.type;
    }

    public final String getParam() {
        return this.param;
    }

    public URLItem(RouteType type, String param) {
        this.type = type;
        this.param = param;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once; otherwise both fields must match via
        // Objects.equals, where two nulls count as equal.
        if (this != object) {
            if (object instanceof URLItem) {
                URLItem that = (URLItem) object;
                if ((Objects.equals(this.type, that.type) && Objects.equals(this.param, that.param))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RouteType type = this.type;
        int paramHash = 0;
        // Hash is 31 times the type hash plus the param hash, with a null field counting as 0, so
        // a null type and a null param give 0.
        int typeHash = (type != null ? type.hashCode() : 0) * 31;
        String param = this.param;
        if (param != null) {
            paramHash = param.hashCode();
        }
        return typeHash + paramHash;
    }

    @Override
    public String toString() {
        return "URLItem(type=" + this.type + ", param=" + this.param + ")";
    }
}
