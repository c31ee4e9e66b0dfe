package com.norvera.project.app.bjjz.ui.main

import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.DecorationPackageListResponse

object PageOneLoader : b.a.d.e<Int, b.a.e<DecorationPackageListResponse>> {
    override fun a(it: Int)
        = RepositoryProvider.instance.apiRepository.getDecorationsFiltered(1, 50)
}
