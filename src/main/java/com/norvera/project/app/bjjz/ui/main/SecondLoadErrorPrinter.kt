package com.norvera.project.app.bjjz.ui.main

object SecondLoadErrorPrinter: b.a.d.d<Throwable> {
    override fun a(error: Throwable) {
        error.printStackTrace()
    }
}
