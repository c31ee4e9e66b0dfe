/*
 * Binds an auto-scrolling pager to the banner adapter and a circle indicator to that pager. The
 * indicator takes the page count when it is bound, so it is bound again each time the adapter's
 * item stream emits.
 */
package com.norvera.project.app.bjjz.ui.main

import android.support.v7.widget.RecyclerView
import android.view.View
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager
import com.norvera.project.app.bjjz.R
import me.relex.circleindicator.CircleIndicator

class BannerViewHolder(private val root: View,
                       private val adapter: BannerPagerAdapter)
    : RecyclerView.ViewHolder(root) {

    val viewPager: AutoScrollViewPager
    val indicator: CircleIndicator

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        with(root) {
            viewPager = findViewById(R.id.view_pager_main) as AutoScrollViewPager
            viewPager.setAdapter(adapter)
            indicator = findViewById(R.id.indicator_pager_main) as CircleIndicator
            // This first binding happens before any items arrive.
            indicator.setViewPager(viewPager)
            // Rebind the indicator whenever the banner items change
            adapter.itemsObservable.subscribe(
                { indicator.setViewPager(viewPager) },
                BannerErrorPrinter)
                ?.let { disposables.add(it) }
        }
    }

    /**
     * Logs errors from the item stream used for rebinding.
     */
    object BannerErrorPrinter : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

}
