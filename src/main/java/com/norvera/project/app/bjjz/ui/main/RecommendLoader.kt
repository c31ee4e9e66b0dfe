/*
 * Maps each refresh value to a package fetch with arguments 1 and 50 and only the last filter set
 * to ChannelTag.Jptj. Results arrive on the Android main thread. Errors are logged by
 * SecondLoadErrorPrinter and then swallowed.
 */
package com.norvera.project.app.bjjz.ui.main

import com.norvera.project.app.bjjz.api.ChannelTag
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.DecorationPackageListResponse

object RecommendLoader : io.reactivex.functions.Function<Int, io.reactivex.Observable<DecorationPackageListResponse>> {
    override fun apply(refreshId: Int)
        = RepositoryProvider.instance.apiRepository
        .getPackagesFiltered(1, 50, null, null, null, null, null, null, ChannelTag.Jptj)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doOnError(SecondLoadErrorPrinter).onErrorResumeNext(io.reactivex.Observable.empty())
}
