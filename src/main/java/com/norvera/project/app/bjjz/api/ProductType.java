/*
 * Product kinds, each mapped to a capitalized string value, so PACKAGE yields "Package" from
 * getValue().
 */
package com.norvera.project.app.bjjz.api;

public enum ProductType {
    PACKAGE("Package"),
    DESIGNER("Designer"),
    STRATEGY("Strategy"),
    GOODS("Goods");

    private final String value;

    private ProductType(String rawValue) {
        this.value = rawValue;
    }

    public final String getValue() {
        return this.value;
    }
}
