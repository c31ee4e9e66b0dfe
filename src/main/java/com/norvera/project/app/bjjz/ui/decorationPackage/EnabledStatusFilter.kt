package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.StyleCategory
import com.norvera.project.app.bjjz.route.AccountStore
import io.reactivex.functions.Predicate

object EnabledStatusFilter : Predicate<StyleCategory> {
    override fun test(category: StyleCategory): Boolean {
        return AccountStore.isLoggedIn()
    }
}
