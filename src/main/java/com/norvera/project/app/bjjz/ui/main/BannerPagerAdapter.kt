package com.norvera.project.app.bjjz.ui.main

import android.support.v4.view.aa
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.AdItem
import com.norvera.project.app.bjjz.model.Area
import com.norvera.project.app.bjjz.route.StoreHolder
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.util.Comparator

class BannerPagerAdapter(private val refreshSubject: b.a.j.b<Int>) : aa() {

    val clickSubject: b.a.j.b<String> = b.a.j.b.b()
    val itemsObservable: b.a.e<List<AdItem>>


    private var items: List<AdItem> = emptyList()
    private val disposables = b.a.b.a()

    init {
        // Reload the banner items on every refresh, using the current area's city code
        itemsObservable = b.a.e.a(
            refreshSubject,
            StoreHolder.store.areaState().areaObservable(),
            AreaCombiner)
            .b(AreaListFetcher)
        b.a.i.a.a(itemsObservable.a(
            {items = it.sortedWith(DescendingIdComparator()); c()},
            ErrorPrinter),
            disposables)
    }

    override fun a(container: ViewGroup?, position: Int): Any {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.item_pager_main, container, false)
        with(view) {
            val imageView = findViewById(R.id.imageView_pager_item) as SimpleDraweeView
            val item = items[position]
            imageView.setImageURI("http://3dshop.example/" + item.coverImage)
            container?.addView(this)
            onClick { clickSubject.a_(item.url) }
        }
        return view
    }

    override fun a(container: ViewGroup?, position: Int, obj: Any?) {
        container?.removeView(obj as View)
    }
    override fun a(view: View?, obj: Any?) = view == obj

    override fun b() = items.size


    object ErrorPrinter : b.a.d.d<Throwable> {
        override fun a(error: Throwable) {
            error.printStackTrace()
        }
    }

    class DescendingIdComparator: Comparator<AdItem> {
        override fun compare(first: AdItem, second: AdItem)
                = compareValues(-first.orderNum, -second.orderNum)
    }

    object AreaCombiner : b.a.d.b<Int, Area, Area> {
        override fun a(refreshId: Int, area: Area)
            = area
    }

    object AreaListFetcher : b.a.d.e<Area, b.a.e<List<AdItem>>> {
        override fun a(area: Area)
            = RepositoryProvider.instance.apiRepository.getPagerItems(area.cityCode)
    }
}
