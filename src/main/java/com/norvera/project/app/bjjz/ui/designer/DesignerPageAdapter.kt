/*
 * Drives a two-row list for one designer: row 0 is a plain info view filled from the latest
 * designer detail, row 1 a DesignerViewHolder built with the presenter's id and detail stream. The
 * adapter subscribes to presenter.designerDetail once, in init, caches each detail, pushes it to
 * the pager holder if one exists and rebinds row 0. Case clicks from the pager holder's adapter
 * open DecorationPackageDetailActivity with the clicked id.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.designers.DesignerPresenter
import com.norvera.project.app.bjjz.model.DesignerDetailResponse
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageDetailActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class DesignerPageAdapter(private val presenter: DesignerPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val disposables = CompositeDisposable()
    private var detail: DesignerDetailResponse? = null
    private var pagerHolder: DesignerViewHolder? = null

    init {
        presenter.designerDetail.subscribe({
            detail = it
            pagerHolder?.showDetail(it)
            notifyItemChanged(0)
        }, { it.printStackTrace() }).addTo(disposables)
    }

    /**
     * Two fixed rows, and getItemViewType returns the position, so view type 0 is always the info
     * row and 1 the pager row.
     */
    override fun getItemCount(): Int = 2

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.viewholder_designer_info, parent, false)) {}
        }
        val holder = DesignerViewHolder(inflater.inflate(R.layout.viewholder_designer_pager, parent, false),
                presenter.designerId, presenter.designerDetail, parent.context)
        holder.caseAdapter.clicks.subscribe {
            parent.context.startActivity(Intent(parent.context, DecorationPackageDetailActivity::class.java).putExtra("id", it))
        }.addTo(disposables)
        // A detail that arrived before this holder existed is replayed into it here, because the
        // init subscription reaches pagerHolder only once it is set.
        detail?.let { holder.showDetail(it) }
        pagerHolder = holder
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val designer = detail?.designerModel
        // Until a detail arrives, row 0 is left blank; notifyItemChanged(0) in the subscription
        // rebinds it once designerModel is available.
        if (position == 0 && designer != null) {
            holder.itemView.findViewById<SimpleDraweeView>(R.id.designerImageView).setImageURI("http://media.example/${designer.head}")
            holder.itemView.findViewById<TextView>(R.id.designerNameTextView).text = designer.name
            holder.itemView.findViewById<TextView>(R.id.contentTextView).text = designer.introduction
        }
    }
}
