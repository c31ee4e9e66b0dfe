/*
 * Converts density-independent pixels to physical pixels using the display density of the given
 * context, through one instance created when the class is initialised.
 */
package com.norvera.project.app.bjjz.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DimensUtil {
    public static DimensUtil instance = null;

    static {
        // The constructor stores itself in instance, so instance is set as soon as the class
        // loads.
        new DimensUtil();
    }

    public final int dpToPx(@NotNull Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private DimensUtil() {
        instance = this;
    }
}
