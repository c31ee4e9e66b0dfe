/*
 * Error consumer that prints each Throwable's stack trace without rethrowing it.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import io.reactivex.functions.Consumer

object PrintStackTraceErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
