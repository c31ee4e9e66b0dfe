package com.norvera.project.app.bjjz.api;

public enum StyleCategory {
    DZ("Dz"),
    TC("Tc"),
    SC("Sc");

    private final String value;

    private StyleCategory(String rawValue) {
        this.value = rawValue;
    }

    public final String getValue() {
        return this.value;
    }
}
