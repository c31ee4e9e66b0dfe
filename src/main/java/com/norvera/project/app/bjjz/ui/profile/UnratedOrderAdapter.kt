/*
 * Shows orders awaiting a rating, taken from the view model's evaluate results, and emits the
 * whole EvaluateOrder on orderClickSubject when a row's rate button is tapped. orders is private,
 * so the list changes only on a successful result, which replaces it and redraws every row.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.model.EvaluateOrder
import com.norvera.project.app.viewmodel.EvaluateListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class UnratedOrderAdapter(
    viewModel: EvaluateListViewModel
) : RecyclerView.Adapter<OrderViewHolder>() {

    private var orders: List<EvaluateOrder> = emptyList()
    private val disposables = CompositeDisposable()
    private val clickPositionSubject = PublishSubject.create<Int>()

    /**
     * 点击某个 Holder 时发出对应的订单
     */
    val orderClickSubject: PublishSubject<EvaluateOrder> = PublishSubject.create<EvaluateOrder>()

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Placed after orders and disposables so both are initialised before the subscription can
     * deliver a result or be added.
     */
    init {
        viewModel.evaluateResults.subscribe({ result ->
            if (result is Result.Success) {
                orders = result.value
                notifyDataSetChanged()
            } else if (result is Result.Failure) {
            }
        }, { error ->
            error.printStackTrace()
        }).addTo(disposables)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_unrated_order, parent, false)

        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.bind(order)
        // Emitting the captured order rather than a position keeps the click tied to the item
        // bound to this holder.
        holder.rateButton.onClick { orderClickSubject.onNext(order) }
    }
}
