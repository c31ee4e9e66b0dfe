/*
 * Names six drawing kinds, each bound to a fixed string that differs in case from its constant,
 * e.g. PLANEGRAPH maps to "planeGraph"; getValue returns that string.
 */
package com.norvera.project.app.bjjz.model;

import kotlin.jvm.internal.Intrinsics;

public enum DrawingType {
    LIANGFANG("liangfang"),
    DEPOSIT("deposit"),
    PLANEGRAPH("planeGraph"),
    ELEVATION("elevation"),
    DESIGNSKETCH("designSketch"),
    WORKINGSRAWING("workingSrawing");

    private final String value;

    DrawingType(String rawValue) {
        Intrinsics.checkParameterIsNotNull(rawValue, "rawValue");
        this.value = rawValue;
    }

    public final String getValue() {
        return this.value;
    }
}
