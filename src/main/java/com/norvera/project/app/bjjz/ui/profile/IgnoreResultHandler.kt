/*
 * Consumer for address-list results that does nothing with either outcome, for subscriptions that
 * only act on stream errors.
 */
package com.norvera.project.app.bjjz.ui.profile

import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.model.AddressListResponse
import io.reactivex.functions.Consumer

internal object IgnoreResultHandler : Consumer<Result<AddressListResponse>> {
  override fun accept(result: Result<AddressListResponse>) {
    when (result) {
      is Result.Success -> {
      }
      is Result.Failure -> {
      }
    }
  }
}
