/*
 * Shows a list of decoration packages in a RecyclerView and reports which one the user tapped.
 * Callers hand over a whole list through setItems, which redraws every row; each bound row then
 * emits its package id on the clicks subject.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.DecorationPackage
import com.norvera.project.app.bjjz.ui.decorationPackage.PackageListViewHolder

class DecorationPackageAdapter : RecyclerView.Adapter<PackageListViewHolder>() {
  /**
   * Emits the id of the tapped package; a PublishSubject does not replay, so subscribers added
   * after a click miss it.
   */
  val clicks: PublishSubject<String> = PublishSubject.create()

  private var items: List<DecorationPackage> = emptyList()

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder {
    return inflateHolder(parent, viewType)
  }

  override fun onBindViewHolder(holder: PackageListViewHolder, position: Int) {
    bindItem(holder, position)
  }

  fun bindItem(holder: PackageListViewHolder, position: Int) {
    val item = items[position]

    holder.bind(item)
    // Set again on every bind, so a recycled row reports the id of the item it shows now, not the
    // one it first held.
    holder.itemView.onClick() { clicks.onNext(item.id) }
  }

  fun setItems(value: List<DecorationPackage>) {
    items = value
    // Replaces the list wholesale and refreshes every row, with no per-item diffing.
    notifyDataSetChanged()
  }

  fun inflateHolder(parent: ViewGroup, viewType: Int): PackageListViewHolder {
    val context = parent.context
    val inflater = LayoutInflater.from(context)

    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the layout params from the XML apply.
    val cellView: View = inflater.inflate(R.layout.fragment_decorationpackage_item, parent, false)

    return PackageListViewHolder(cellView)
  }
}
