/*
 * Shows the user's favorited decoration packages and reports which one is tapped. The list comes
 * from the view model's favoriteResults stream, subscribed in init. Each Success replaces the
 * whole list and redraws it. A Failure leaves the current rows in place, and a stream error is
 * only printed. The RecyclerView overrides delegate to the two public helpers, which inflate the
 * row, bind the package and attach a tap handler that pushes the package id into selectionSubject.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.model.DecorationPackage
import com.norvera.project.app.bjjz.ui.decorationPackage.PackageListViewHolder
import com.norvera.project.app.viewmodel.FavoriteListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class DecorationPackageAdapter(viewModel: FavoriteListViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Swapped out wholesale by each successful emission; positions index straight into it.
     */
    var items: List<DecorationPackage> = emptyList()

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject delivers a tap only to observers subscribed when the tap happens; earlier
     * taps are not replayed.
     */
    val selectionSubject: PublishSubject<String> = PublishSubject.create()


    init {
        disposables.add(viewModel.favoriteResults.subscribe({
            when (it) {
                is Result.Success -> {
                    items = it.value
                    // The whole list was replaced with no diff, so every row is redrawn.
                    notifyDataSetChanged()
                }
                is Result.Failure -> {
                }
            }
        }, {
            it.printStackTrace()
        }))
    }



    override fun getItemCount() = items.size

    fun createDecorationPackageViewHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_decorationpackage_item, parent, false)
        return PackageListViewHolder(view)
    }

    fun bindDecorationPackage(holder: PackageListViewHolder, position: Int) {
        items[position].apply {
            holder.bind(this)
            // Setting the listener on every bind replaces the one a recycled holder carried from
            // its previous row, so a tap always reports the package currently shown.
            holder.itemView.onClick {
                selectionSubject.onNext(id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createDecorationPackageViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PackageListViewHolder.
        bindDecorationPackage(holder as PackageListViewHolder, position)
    }
}
