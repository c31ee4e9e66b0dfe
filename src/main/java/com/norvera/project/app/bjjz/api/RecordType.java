/*
 * Record kinds with string values: DZ yields "Dz", TC "Tc" and SC "Sc".
 */
package com.norvera.project.app.bjjz.api;

public enum RecordType {
    DZ("Dz"),
    TC("Tc"),
    SC("Sc");

    private final String value;

    private RecordType(String rawValue) {
        this.value = rawValue;
    }

    public final String getValue() {
        return this.value;
    }
}
