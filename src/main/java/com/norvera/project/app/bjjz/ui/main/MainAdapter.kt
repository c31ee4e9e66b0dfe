/*
 * Feeds a home-screen RecyclerView: each Int pushed into refreshSubject starts two loads, one
 * replacing the package list and one replacing the recommendation list, and each result redraws
 * the whole list. Positions 0 to 4 are fixed rows and every later position shows one package, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on one position-to-type
 * mapping. Taps are not handled here; they are passed on as strings through four public
 * PublishSubjects that the adapter's owner subscribes to. The same refreshSubject is also handed
 * to the banner pager adapter.
 */
package com.norvera.project.app.bjjz.ui.main

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.DecorationPackage
import com.norvera.project.app.bjjz.ui.decorationPackage.PackageListViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class MainAdapter(private val refreshSubject: PublishSubject<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once and passed to every BannerViewHolder, so all banner rows share one pager
     * adapter.
     */
    val bannerAdapter = BannerPagerAdapter(refreshSubject)
    /**
     * Carries package ids from recommendation images and package rows; vrClicks carries vrShowUrl,
     * designerClicks carries designerId and urlClicks carries the fixed topic addresses.
     */
    val packageClicks = PublishSubject.create<String>()
    val vrClicks = PublishSubject.create<String>()
    val urlClicks = PublishSubject.create<String>()
    val designerClicks = PublishSubject.create<String>()
    /**
     * Replaced whole on each load, never appended to; it starts empty, so the list first shows
     * only the fixed rows.
     */
    private var items = listOf<DecorationPackage>()
    private var recommendItems = listOf<DecorationPackage>()
    private val disposables = CompositeDisposable()

    init {
        // flatMap does not cancel earlier loads, so the list holds whichever response arrives
        // last. An error goes to FirstLoadErrorPrinter and ends this chain, and later refresh
        // values then start no more page loads.
        refreshSubject
                .flatMap(PageOneLoader)
                .subscribe({
                    items = it.packageList.list
                    notifyDataSetChanged()
                }, FirstLoadErrorPrinter)
                .addTo(disposables)
        // Independent of the first chain, so a failure in one leaves the other running.
        refreshSubject
                .flatMap(RecommendLoader)
                .subscribe({
                    recommendItems = it.packageList.list
                    notifyDataSetChanged()
                }, SecondLoadErrorPrinter)
                .addTo(disposables)
    }

    // Five fixed rows (banner, topics, two section titles, recommendations) precede the packages.
    override fun getItemCount(): Int {
        // With no packages loaded the count is still 5, so the headers and the recommendation row
        // always show.
        return items.size + 5
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType giving the matching type; changing the mapping in
        // only one place makes a cast throw.
        if (position == 0) {
            // Nothing to bind; the banner's content comes from bannerAdapter.
            holder as BannerViewHolder
        } else if (position == 1) {
            holder as TopicViewHolder
            holder.discountImage.setActualImageResource(R.drawable.index_limited_img)
            // onClick replaces the listener from any earlier bind, so rebinding a recycled holder
            // does not stack listeners.
            holder.discountImage.onClick { urlClicks.onNext("http://portal.example/zt/tcal/index.html") }
            holder.designerImage.setActualImageResource(R.drawable.index_design_img)
            holder.designerImage.onClick { urlClicks.onNext("http://portal.example/zt/zsjs/index.html") }
            holder.goodsImage.setActualImageResource(R.drawable.index_explosion_img)
            holder.goodsImage.onClick { urlClicks.onNext("http://portal.example/wap/baokuan/baokuan.html") }
        } else if (position == 2) {
            holder as TitleViewHolder
            holder.title.setText("精品装修")
        } else if (position == 3) {
            holder as RecommendViewHolder
            // With fewer than two recommendations nothing is bound and the views keep what they
            // had; the notifyDataSetChanged after the recommendation load rebinds this row.
            if (recommendItems.size >= 2) {
                val left = recommendItems[0]
                holder.leftImage.setImageURI("http://models.example/${left.coverImage}")
                holder.leftTitle.setText(left.name)
                // A null designerEntity leaves only the label with an empty value.
                holder.leftDesignerName.setText("装修公司：${left.designerEntity?.id ?: ""}")
                // INVISIBLE keeps the button's layout space, unlike GONE.
                holder.leftVrButton.visibility = if (left.isVr == "yes") View.VISIBLE else View.INVISIBLE
                val right = recommendItems[1]
                holder.rightImage.setImageURI("http://models.example/${right.coverImage}")
                holder.rightTitle.setText(right.name)
                holder.rightDesignerName.setText("装修公司：${right.designerEntity?.id ?: ""}")
                holder.rightVrButton.visibility = if (right.isVr == "yes") View.VISIBLE else View.INVISIBLE

                // Each listener captures the left or right package of this bind, so a tap reports
                // the item shown at bind time.
                holder.leftImage
                        .onClick {
                            packageClicks.onNext(left.id)
                        }
                holder.leftVrButton
                        .onClick {
                            vrClicks.onNext(left.vrShowUrl)
                        }
                holder.rightImage
                        .onClick {
                            packageClicks.onNext(right.id)
                        }
                holder.rightVrButton
                        .onClick {
                            vrClicks.onNext(right.vrShowUrl)
                        }
            }
        } else if (position == 4) {
            holder as TitleViewHolder
            holder.title.setText("最新装修")
        } else {
            // Rows after the five fixed ones index the list from zero, e.g. position 5 gives
            // items[0] and position 7 gives items[2].
            val item = items[position - 5]
            holder as PackageListViewHolder
            holder.bind(item)
            // A tap anywhere else on the row reports the package; the VR button and designer image
            // each send to their own subject.
            holder.itemView.onClick { packageClicks.onNext(item.id) }

            holder.vrButton
                    .onClick { vrClicks.onNext(item.vrShowUrl) }

            holder.designerImage
                    .onClick { designerClicks.onNext(item.designerId) }
        }

    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when {
            position == 0 -> {
                0
            }
            position == 1 -> {
                1
            }
            // Both section titles share type 2; only the text set in onBindViewHolder differs.
            position == 2 || position == 4 -> {
                2
            }
            position == 3 -> {
                3
            }
            else -> {
                // Every position from 5 upward is a package row.
                4
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 to 3 falls through to the package row layout.
        return if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_main_pager, parent, false)

            BannerViewHolder(itemView, bannerAdapter)
        } else if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_main_topic_item, parent, false)

            TopicViewHolder(itemView)
        } else if (viewType == 2) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_main_sectionheader, parent, false)

            TitleViewHolder(itemView)
        } else if (viewType == 3) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_main_recommend, parent, false)

            RecommendViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_decorationpackage_item, parent, false)

            PackageListViewHolder(itemView)
        }
    }
}
