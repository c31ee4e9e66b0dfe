/*
 * Error consumer whose accept does nothing, so passed errors vanish unlogged.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import io.reactivex.functions.Consumer

object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
