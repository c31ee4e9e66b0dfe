/*
 * Lists the user's in-process orders from the view model's orderResults stream. Each row has
 * contact, pay and dispute buttons. Their taps are forwarded to observers through three public
 * subjects: the order's phone for contact, and the order id for pay and dispute. As with the other
 * list adapters, each Success replaces the whole list and redraws it. A Failure keeps the current
 * rows, and a stream error is only printed.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.model.Order
import com.norvera.project.app.viewmodel.InProcessOrderListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class InProcessOrderAdapter(viewModel: InProcessOrderListViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole on each Success; positions index it directly.
     */
    private var items: List<Order> = emptyList()
    private val disposables = CompositeDisposable()
    private val countSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Carries obj.phone of the order whose contact button was tapped.
     */
    val contactSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Pay and dispute both carry the order id, so observers can tell the action only by which
     * subject fired.
     */
    val paySubject: PublishSubject<String> = PublishSubject.create()
    val disputeSubject: PublishSubject<String> = PublishSubject.create()

    init {
        disposables.add(
                viewModel.orderResults.subscribe(
                        {
                            // Failure is matched but does nothing, so the previous list stays on
                            // screen.
                            when (it) {
                                is Result.Success -> {
                                    items = it.value
                                    notifyDataSetChanged()
                                }
                                is Result.Failure -> {
                                }
                            }
                        },
                        { error: Throwable ->
                            error.printStackTrace()
                        }
                ))
    }

    override fun getItemCount() = items.size

    fun createInProcessOrderViewHolder(parent: ViewGroup, viewType: Int): InProcessOrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_inprocess_order, parent, false)
        return InProcessOrderViewHolder(view)
    }

    fun bindInProcessOrder(holder: InProcessOrderViewHolder, position: Int) {
        items[position].apply {
            holder.bind(this)
            // All three listeners are reattached on each bind, which overwrites those left from
            // the row this holder showed before.
            holder.contactButton.onClick {

                // Inside the Anko coroutine onClick lambda, `this` is the coroutine scope, so the
                // order must be reached as this@apply.
                contactSubject.onNext(this@apply.obj.phone)
            }

            holder.payButton.onClick {

                paySubject.onNext(this@apply.id)
            }

            holder.unsatisfyButton.onClick {

                disputeSubject.onNext(this@apply.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createInProcessOrderViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder always returns InProcessOrderViewHolder.
        bindInProcessOrder(holder as InProcessOrderViewHolder, position)
    }
}
