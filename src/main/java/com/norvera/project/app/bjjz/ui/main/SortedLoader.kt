package com.norvera.project.app.bjjz.ui.main

import com.norvera.project.app.bjjz.api.ChannelTag
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.DecorationPackageListResponse

object SortedLoader : b.a.d.e<Int, b.a.e<DecorationPackageListResponse>> {
    override fun a(it: Int)
        = RepositoryProvider.instance.apiRepository
        .getDecorationsFiltered(1, 50, channelTag = ChannelTag.Jptj)
        .a(b.a.a.b.a.a())
}
