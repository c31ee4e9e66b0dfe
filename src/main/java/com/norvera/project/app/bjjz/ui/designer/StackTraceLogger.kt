/*
 * Rx error consumer that only prints the throwable's stack trace.
 */
package com.norvera.project.app.bjjz.ui.designer

import io.reactivex.functions.Consumer

internal object StackTraceLogger : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    throwable.printStackTrace()
  }
}
