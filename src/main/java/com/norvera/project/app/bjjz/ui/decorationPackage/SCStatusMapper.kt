/*
 * Maps any input value to RecordType.SC, ignoring the input's content entirely.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.RecordType
import io.reactivex.functions.Function

object SCStatusMapper:Function<Any, RecordType>{
    override fun apply(click: Any): RecordType {
        return RecordType.SC
    }
}
