package com.norvera.project.app.bjjz.ui.main

object FirstLoadErrorPrinter: b.a.d.d<Throwable> {
    override fun a(error: Throwable) {
        error.printStackTrace()
    }
}
