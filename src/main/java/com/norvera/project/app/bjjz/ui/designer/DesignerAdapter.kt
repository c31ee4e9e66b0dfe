/*
 * Renders designers in a RecyclerView, taking its data from the presenter's designerList stream
 * rather than from callers. The subscription is made in init and held in disposables, and each
 * emission replaces the list and redraws all rows. Taps are relayed outward: a row emits the
 * designer id on clicks, while its preorder button emits the whole Designer on preorderClicks.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.designers.DesignerListPresenter
import com.norvera.project.app.bjjz.model.Designer
import com.norvera.project.app.bjjz.model.DesignerListResponse

class DesignerAdapter(viewModel: DesignerListPresenter) : RecyclerView.Adapter<DesignerItemViewHolder>() {
  private var items: List<Designer> = emptyList()
  private val disposables = CompositeDisposable()
  val clicks: PublishSubject<String> = PublishSubject.create()
  val preorderClicks: PublishSubject<Designer> = PublishSubject.create()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignerItemViewHolder {
    return inflateHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: DesignerItemViewHolder, position: Int) {
    bindItem(holder, position)
  }

  init {
    // Subscribing in init means the adapter listens from the moment it is built; errors go to
    // DesignerErrorLogger, so the stream always has an error handler.
    viewModel.designerList.subscribe(Consumer { result: DesignerListResponse ->
      // updated designers, notify recycler view
      items = result.designerList.list
      notifyDataSetChanged()
    }, DesignerErrorLogger).addTo(disposables)
  }


  fun bindItem(holder: DesignerItemViewHolder, position: Int) {
    val designer = items[position]

    holder.bind(designer)
    holder.itemView.onClick() { clicks.onNext(designer.id) }
    // Reset on every bind so a recycled holder carries its current designer; the full object is
    // sent so the receiver needs no lookup by id.
    holder.preorderButton.onClick() { preorderClicks.onNext(designer) }
  }

  fun inflateHolder(parent: ViewGroup, viewType: Int): DesignerItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val cellView: View = inflater.inflate(R.layout.fragment_designer_item, parent, false)

    return DesignerItemViewHolder(cellView)
  }

  /**
   * Only prints the stack trace; an error ends the Rx subscription, so no further lists arrive
   * after it.
   */
  object DesignerErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      error.printStackTrace()
    }
  }
}
