/*
 * Shows a fixed list of decorations in small rows and reports a tapped row's decoration id on
 * clicks.
 */
package com.norvera.project.app.bjjz.ui.decoration

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.Decoration
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class SmallDecorationAdapter(private val decorations: List<Decoration>) : RecyclerView.Adapter<DecorationItemViewHolder>() {

    /**
     * Subscribers receive the id of each tapped decoration.
     */
    val clicks = PublishSubject.create<String>()

    override fun getItemCount() = decorations.size

    override fun onBindViewHolder(holder: DecorationItemViewHolder, position: Int) {
        val decoration = decorations[position]
        holder.bind(decoration)
        // The handler captures this row's decoration, so a tap emits the id bound at that moment.
        holder.itemView.onClick {
            clicks.onNext(decoration.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decorationlist_small, parent, false)
        return DecorationItemViewHolder(view)
    }
}
