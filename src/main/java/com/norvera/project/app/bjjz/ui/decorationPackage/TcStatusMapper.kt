package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.StyleCategory
import io.reactivex.functions.Function

object TcStatusMapper : Function<Any, StyleCategory> {
    override fun apply(click: Any): StyleCategory {
        return StyleCategory.TC
    }
}
