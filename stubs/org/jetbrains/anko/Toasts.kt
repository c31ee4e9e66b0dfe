// Stand-in for Anko's toast helper (not served); Java calls it as ToastsKt.toast(Context, CharSequence).
@file:JvmName("ToastsKt")

package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
