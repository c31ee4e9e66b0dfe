/*
 * Maps any String to RecordType.SC; the text itself is never inspected.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.RecordType
import io.reactivex.functions.Function

object TextStatusMapper:Function<String,RecordType>{
    override fun apply(text: String): RecordType {
        return RecordType.SC
    }
}
