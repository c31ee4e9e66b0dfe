/*
 * Filter that passes any item through only when AccountStore.isLoggedIn returns true.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.route.AccountStore
import io.reactivex.functions.Predicate

object LoginRequiredFilter : Predicate<Any> {
    override fun test(click: Any): Boolean {
        return AccountStore.isLoggedIn()
    }
}
