/*
 * Accepts any value only while AccountStore reports a logged-in user; the value is ignored.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.route.AccountStore
import io.reactivex.functions.Predicate

object LoggedInFilter : Predicate<Any> {
    override fun test(click: Any): Boolean = AccountStore.isLoggedIn()
}
