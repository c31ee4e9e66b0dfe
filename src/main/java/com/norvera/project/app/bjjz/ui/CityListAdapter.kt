/*
 * Shows the area list from the shared view model as tappable rows of city names. The subscription
 * made in init replaces the whole list on each emission and redraws every row. A tap writes that
 * row's area into selectedArea, then publishes the row's position on positionSubject for any
 * listener.
 */
package com.norvera.project.app.bjjz.ui

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.Area
import com.norvera.project.app.bjjz.route.AreaSelectViewModelHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CityListAdapter : RecyclerView.Adapter<CityViewHolder>() {
    private var cities = emptyList<Area>()
    /**
     * Holds the areaList subscription made in init; disposing it stops further list updates to
     * this adapter.
     */
    val disposables = CompositeDisposable()
    val positionSubject: PublishSubject<Int> = PublishSubject.create()

    init {
        AreaSelectViewModelHolder.getAreaSelectViewModel().areaList.subscribe({ result: List<Area> ->
            cities = result
            notifyDataSetChanged()
        }, CityListErrorLogger).addTo(disposables)
    }

    object CityListErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    override fun getItemCount(): Int  = cities.size

    fun createCityViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_citylist, parent, false)
        return CityViewHolder(view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CityViewHolder {
        return createCityViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // The city and position are captured when the row is bound. Each new list calls
        // notifyDataSetChanged, which rebinds every row, so the captured values follow the current
        // list.
        val city = cities[position]
        holder.cityNameView.text = city.cityName
        holder.itemView.setOnClickListener {
            AreaSelectViewModelHolder.getAreaSelectViewModel().selectedArea.value = city
            positionSubject.onNext(position)
        }
    }
}
