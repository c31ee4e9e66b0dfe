/*
 * Rx error consumer that drops every throwable without any action.
 */
package com.norvera.project.app.bjjz.ui.profile

import io.reactivex.functions.Consumer

internal object EmptyErrorHandler : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
  }
}
