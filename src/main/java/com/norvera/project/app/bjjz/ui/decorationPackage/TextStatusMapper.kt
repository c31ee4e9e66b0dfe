package com.norvera.project.app.bjjz.ui.decorationPackage

import com.norvera.project.app.bjjz.api.StyleCategory
import io.reactivex.functions.Function

object TextStatusMapper:Function<String,StyleCategory>{
    override fun apply(text: String): StyleCategory {
        return StyleCategory.SC
    }
}
