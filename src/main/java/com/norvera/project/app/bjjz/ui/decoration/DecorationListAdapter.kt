/*
 * Feeds a RecyclerView with three fixed top rows followed by one row per decoration. Its data
 * comes from three view model streams subscribed at construction. The decoration and hot-list
 * streams replace their list and rebind everything. The banner stream stores the ad and pushes its
 * image straight into the header if one exists. Position picks the view type, which picks the
 * holder to inflate, and binding casts the holder back by position, so getItemViewType and
 * onBindViewHolder must agree. Taps leave as decoration ids on itemClicks and banner URLs on
 * actionClicks.
 */
package com.norvera.project.app.bjjz.ui.decoration

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.AdItem
import com.norvera.project.app.bjjz.model.Decoration
import com.norvera.project.app.bjjz.ui.main.TitleViewHolder
import com.norvera.project.app.bjjz.viewmodel.detail.DecorationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class DecorationListAdapter(private val viewModel: DecorationViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var decorations: List<Decoration> = listOf()
    private var hotDecorations: List<Decoration> = listOf()
    /**
     * Kept so a banner arriving later can update the header image without a rebind.
     */
    private var headerHolder: HotDecorationViewHolder? = null

    private var banner: AdItem? = null
    private val disposables = CompositeDisposable()

    init {
        viewModel.decorations.subscribe(
                {
                    result ->
                    decorations = result.decorationList.list
                    notifyDataSetChanged()
                },
                {
                    error -> error.printStackTrace()
                }
        ).addTo(disposables)

        viewModel.hotDecorations.subscribe(
                {
                    result ->
                    hotDecorations = result.queryHotList
                    notifyDataSetChanged()
                },
                {
                    error -> error.printStackTrace()
                }
        ).addTo(disposables)

        viewModel.decorationAds.subscribe(
                {
                    result ->
                    banner = result
                    // If the header has not been created yet, only the stored banner is updated,
                    // and row 1 applies it when it binds.
                    headerHolder?.hotImageView?.setImageURI("${result.coverImage}")
                },
                {
                    error -> error.printStackTrace()
                }
        ).addTo(disposables)
    }

    /**
     * Emits decoration ids, both from list rows and from the hot header's own adapter.
     */
    val itemClicks = PublishSubject.create<String>()
    /**
     * Emits the banner's url when the header image is tapped.
     */
    val actionClicks = PublishSubject.create<String>()

    // Rows 0 and 2 are section titles, row 1 is the hot decoration header, the rest are decorations.
    override fun getItemCount() = decorations.size + 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            holder as TitleViewHolder
            holder.title.text = ""
        } else if (position == 1) {
            holder as HotDecorationViewHolder
            // Copied to a local so the null check smart-casts and the click handler keeps the
            // banner seen at bind time.
            val currentBanner = banner
            if (currentBanner != null) {
                holder.hotImageView.setImageURI("${currentBanner.coverImage}")
            }
            holder.hotImageView.onClick {
                currentBanner?.let {
                    actionClicks.onNext(it.url)
                }
            }
            // Relays taps from the hot list inside the header into itemClicks, so listeners watch
            // one stream of ids.
            holder.hotAdapter?.clicks?.subscribe {
                itemClicks.onNext(it)
            }?.addTo(disposables)
        } else if (position == 2) {
            holder as TitleViewHolder
            holder.title.text = ""
        } else {
            // Rows after the three fixed ones are offset by 3, so position 3 shows decorations[0].
            val decoration = decorations[position - 3]
            holder as DecorationListViewHolder
            holder.bind(decoration)
            holder.itemView.onClick {
                itemClicks.onNext(decoration.id)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 1 gives type 0 (hot header), positions 0 and 2 give type 1 (title), and every
        // other position gives type 2 (decoration row).
        return if (position == 1) 0 else if (position == 0 || position == 2) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hotdecoration, parent, false)
            // The holder receives the hot list as it stands when the header is created.
            headerHolder = HotDecorationViewHolder(view, hotDecorations)
            return headerHolder!!
        } else if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_main_sectionheader, parent, false)
            return TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decorationlist, parent, false)
            return DecorationListViewHolder(view)
        }
    }
}
