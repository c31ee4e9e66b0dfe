// Stand-in for Anko's sdk25 view properties (not served); Java calls Sdk25PropertiesKt.setTextColor / setImageResource.
@file:JvmName("Sdk25PropertiesKt")

package org.jetbrains.anko

import android.widget.ImageView
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/**
 * Anko's getter throws AnkoException instead.
 */
var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("ImageView.imageResource cannot be read")
    set(value) = setImageResource(value)
