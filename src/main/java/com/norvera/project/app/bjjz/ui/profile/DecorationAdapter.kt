/*
 * Lists decorations from the view model's favorite results and emits a tapped row's id on
 * clickSubject; each successful result replaces the whole list and redraws every row.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.model.Decoration
import com.norvera.project.app.bjjz.ui.decoration.DecorationListViewHolder
import com.norvera.project.app.viewmodel.FavoriteDecorationListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class DecorationAdapter(
    viewModel: FavoriteDecorationListViewModel
) : RecyclerView.Adapter<DecorationListViewHolder>() {

    var items: List<Decoration> = emptyList()
    private val disposables = CompositeDisposable()

    val clickSubject: PublishSubject<String> = PublishSubject.create<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Runs after the property initializers above, so items and disposables exist when a result
     * arrives; placed above them, addTo would hit an uninitialised disposables.
     */
    init {
        // A stream error only prints its stack trace and ends the subscription, so the list then
        // keeps its last items.
        viewModel.favoriteResults.subscribe({ result ->
            if (result is Result.Success) {
                items = result.value
                notifyDataSetChanged()
            } else if (result is Result.Failure) {
            }
        }, { error ->
            error.printStackTrace()
        }).addTo(disposables)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_decorationlist, parent, false)

        return DecorationListViewHolder(view)
    }

    override fun onBindViewHolder(holder: DecorationListViewHolder, position: Int) {
        val decoration = items[position]
        holder.bind(decoration)
        // The whole row is clickable and reports the decoration bound here, so recycled holders
        // emit their current item.
        holder.itemView.onClick { clickSubject.onNext(decoration.id) }
    }
}
