/*
 * Turns a Result<StatusItem> into a Success of (true, category value, label) when the item is
 * selected. An unselected item becomes a Failure wrapping an Error built from its label, and an
 * incoming Failure passes its error through unchanged.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.api.RecordType
import com.norvera.project.app.bjjz.model.StatusItem
import io.reactivex.functions.Function

class ResponseToResultMapper(
    private val category: RecordType
) : Function<Result<StatusItem>, Result<Triple<Boolean, String, String>>> {

    override fun apply(
        response: Result<StatusItem>
    ): Result<Triple<Boolean, String, String>> = when (response) {
        is Result.Success -> {
            if (response.value.isSelected)
                Result.Success(Triple(true, category.value, response.value.label))
            else
                Result.Failure(Error(response.value.label))
        }
        else -> Result.Failure((response as Result.Failure).error)
    }
}
