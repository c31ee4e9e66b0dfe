/*
 * Prints stack traces of errors from the RecommendLoader fetch.
 */
package com.norvera.project.app.bjjz.ui.main

object SecondLoadErrorPrinter: io.reactivex.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
