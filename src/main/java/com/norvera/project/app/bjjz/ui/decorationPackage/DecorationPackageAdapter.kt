/*
 * Drives a fixed two-row RecyclerView for one decoration package: row 0 holds the package detail
 * and its VR, preorder and follow buttons, and row 1 holds the package content. The init block
 * subscribes to the presenter's packageDetail stream, caches each response and pushes it into
 * holders that already exist, while onBindViewHolder fills holders created later from that cache.
 * Button taps leave the adapter through three PublishSubjects.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse
import com.norvera.project.app.bjjz.packages.PackagePresenter
import com.norvera.project.app.bjjz.ui.decoration.DecorationListViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class DecorationPackageAdapter(private val viewModel: PackagePresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Latest response from packageDetail; it stays null until the first emission, and binding
     * skips the content until then.
     */
    private var packageData: DecorationPackageDetailResponse? = null
    /**
     * Kept from onCreateViewHolder so that a later packageDetail emission can rebind the detail
     * row directly, without notifying the adapter.
     */
    private var infoViewHolder: PackageDetailViewHolder? = null
    private var pagerViewHolder: PackageContentViewHolder? = null
    private val disposables = CompositeDisposable()
    val vrClickSubject: PublishSubject<Int> = PublishSubject.create()
    val preorderClickSubject: PublishSubject<String> = PublishSubject.create()
    val followClickSubject: PublishSubject<String> = PublishSubject.create()
    override fun getItemCount(): Int = 2
    init {
        viewModel.packageDetail.subscribe({
            packageData = it
            infoViewHolder?.bind(it)

            pagerViewHolder?.let { pager ->
                val content = packageData?.decorationPackageModel?.content ?: ""
                pager.loadContent(content)
                pager.showResponse(it)
            }
        }, PrintStackTraceErrorHandler).addTo(disposables)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                val viewHolder = holder as PackageDetailViewHolder
                val models = packageData
                // Listeners are set again on every bind and read packageData only at tap time, so
                // a preorder or follow tap before any response arrives emits nothing.
                viewHolder.getVrButton().onClick {
                    vrClickSubject.onNext(0)
                }
                viewHolder.getPreorderButton().onClick {
                    packageData?.let { preorderClickSubject.onNext(it.designer.name) }
                }

                viewHolder.getFollowButton().onClick {
                    packageData?.let { followClickSubject.onNext(it.designer.name) }
                }
                models?.let {
                    viewHolder.bind(it)
                }
            }
            1 -> packageData?.let { (holder as PackageContentViewHolder).loadContent(it.decorationPackageModel?.content ?: "") }

        }
    }

    /**
     * Positions past 1 map to type 2, a DecorationListViewHolder, but getItemCount fixes the list
     * at two rows, so position 2 is never requested.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 0
        if (position == 1) return 1
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> return PackageDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_packageinfo, parent, false)).also { infoViewHolder = it }
            1 -> return PackageContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_packagedetail_pager, parent,
                    false), viewModel.packageId,parent.context).also { pagerViewHolder = it }
            else -> return DecorationListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_decorationlist, parent, false))
        }
    }
}
