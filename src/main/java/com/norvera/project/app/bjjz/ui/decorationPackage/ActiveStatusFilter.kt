/*
 * Passes any RecordType through only while AccountStore reports a logged-in user; the category
 * itself is ignored.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.RecordType
import com.norvera.project.app.bjjz.route.AccountStore
import io.reactivex.functions.Predicate

object ActiveStatusFilter : Predicate<RecordType> {
    override fun test(category: RecordType): Boolean {
        return AccountStore.isLoggedIn()
    }
}
