/*
 * Common base for view models that need an Android Context; the constructor rejects a null context
 * and keeps it for the life of the instance.
 */
package com.norvera.project.app.bjjz.presenter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel {
    private final Context context;

    public BaseViewModel(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
