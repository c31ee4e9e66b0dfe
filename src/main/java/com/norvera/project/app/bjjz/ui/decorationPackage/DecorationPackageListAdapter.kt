/*
 * Shows decoration packages in a RecyclerView and reloads them whenever the refresh subject emits.
 * Each load uses the filter fields set on the adapter plus the current package search term. Taps
 * on a row or on its designer image are republished as ids on two subjects for the host to handle.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.DecorationPackage
import com.norvera.project.app.bjjz.presenter.Category
import com.norvera.project.app.bjjz.route.MainViewModelHolder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class DecorationPackageListAdapter(refreshSubject : PublishSubject<Int>) : RecyclerView.Adapter<PackageListViewHolder>() {

    /**
     * Replaced as a whole on each successful load; it starts empty, so the list shows nothing
     * until the first response.
     */
    var items : List<DecorationPackage> = emptyList()
    val disposables = CompositeDisposable()

    /**
     * These filter values are read at each refresh, not when they are set; null leaves that field
     * unfiltered.
     */
    var houseType: String? = null
    var style: String? = null
    var area: String? = null
    var price: String? = null
    var vr: String? = null

    val packageClickSubject: PublishSubject<String> = PublishSubject.create<String>()
    val designerClickSubject : PublishSubject<String> = PublishSubject.create<String>()

    /**
     * Refreshes emitted before the search observable has produced a value are dropped by
     * withLatestFrom. Each load asks for page 1 with 50 items. A failed request is printed and
     * swallowed as an empty stream, so later refreshes still work.
     */
    init {
        // Every refresh request reloads the list with the latest search filter
        refreshSubject.withLatestFrom(MainViewModelHolder.getMainViewModel().search.observe()) { _, search -> search }
                .flatMap { RepositoryProvider.instance.apiRepository.getPackagesFiltered(1, 50, houseType, style, area, price, vr, it[Category.PACKAGE.rawValue], null)
                        .doOnError { it.printStackTrace() }.onErrorResumeNext(Observable.empty()) }
                .subscribe({
                    items = it.packageList.list
                    notifyDataSetChanged()
                }, { it.printStackTrace() })
                .addTo(disposables)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_decorationpackage_item, parent, false)
        return PackageListViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackageListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)

        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.onClick {
            packageClickSubject.onNext(item.id)
        }

        holder.designerImage.onClick {
            designerClickSubject.onNext(item.designerId)
        }
    }
}
