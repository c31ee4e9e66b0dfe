/*
 * Supplies the banner pages for a ViewPager from ad items that are reloaded per refresh and per
 * selected area. Each refresh value is combined with the latest area and triggers a fetch by city
 * code. switchMap drops an older fetch once a newer one starts. The adapter subscribes itself at
 * construction, sorts each result by orderNum from highest to lowest, replaces its list and
 * notifies the pager. A tapped page pushes its item's url on clickSubject.
 */
package com.norvera.project.app.bjjz.ui.main

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.AdItem
import com.norvera.project.app.bjjz.model.Area
import com.norvera.project.app.bjjz.route.AreaSelectViewModelHolder
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.util.Comparator

class BannerPagerAdapter(private val refreshSubject: io.reactivex.subjects.PublishSubject<Int>) : PagerAdapter() {

    /**
     * Only subscribers present at the moment of a tap receive that url, since a PublishSubject
     * does not replay.
     */
    val clickSubject: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Each subscriber gets its own combineLatest and switchMap chain, so each one runs its own
     * fetches. Nothing emits until both the refresh subject and the area stream have each emitted
     * once.
     */
    val itemsObservable: io.reactivex.Observable<List<AdItem>>


    /**
     * Stays empty until the first fetch succeeds, so getCount returns 0 and no pages are built.
     */
    private var items: List<AdItem> = emptyList()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Reload the banner items on every refresh, using the current area's city code
        itemsObservable = io.reactivex.Observable.combineLatest(
            refreshSubject,
            AreaSelectViewModelHolder.getAreaSelectViewModel().selectedArea.observe(),
            AreaCombiner)
            .switchMap(BannerItemsFetcher)
        // notifyDataSetChanged must follow the assignment so the pager rereads getCount. For
        // example, orderNum values 3, 7 and 5 become 7, 5, 3.
        disposables.add(itemsObservable.subscribe(
            {items = it.sortedWith(DescendingOrderNumComparator()); notifyDataSetChanged()},
            ErrorPrinter))
    }

    /**
     * Adds the page to the container, as PagerAdapter requires, and returns the same view as the
     * page key that isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.item_pager_main, container, false)
        with(view) {
            val imageView = findViewById(R.id.imageView_pager_item) as SimpleDraweeView
            val item = items[position]
            imageView.setImageURI("http://3dshop.example/" + item.coverImage)
            container?.addView(this)
            // The click captures this item, so it reports this page's url even after the list is
            // replaced.
            onClick { clickSubject.onNext(item.url) }
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container?.removeView(page as View)
    }
    override fun isViewFromObject(view: View, page: Any) = view == page

    override fun getCount() = items.size


    object ErrorPrinter : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Negating both values turns ascending order into descending order. For example, -7 < -5, so
     * orderNum 7 sorts before 5.
     */
    class DescendingOrderNumComparator: Comparator<AdItem> {
        override fun compare(first: AdItem, second: AdItem)
                = compareValues(-first.orderNum, -second.orderNum)
    }

    /**
     * The refresh value is discarded; a refresh only re-emits the current area.
     */
    object AreaCombiner : io.reactivex.functions.BiFunction<Int, Area, Area> {
        override fun apply(refreshId: Int, area: Area)
            = area
    }

    /**
     * A failed fetch is logged and then completes empty, so the outer stream survives and the old
     * items stay shown.
     */
    object BannerItemsFetcher : io.reactivex.functions.Function<Area, io.reactivex.Observable<List<AdItem>>> {
        override fun apply(area: Area)
            = RepositoryProvider.instance.apiRepository.getPagerItems(area.cityCode)
                .doOnError(ErrorPrinter).onErrorResumeNext(io.reactivex.Observable.empty())
    }
}
