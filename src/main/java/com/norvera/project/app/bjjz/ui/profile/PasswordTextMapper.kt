/*
 * Turns each password field change into a plain String for the view model.
 */
package com.norvera.project.app.bjjz.ui.profile

import io.reactivex.functions.Function

object PasswordTextMapper : Function<CharSequence, String> {
    override fun apply(text: CharSequence) = text.toString()
}
