/*
 * Shows addresses in a RecyclerView and turns taps on each row's default button into address ids
 * on addressClickSubject; the list comes from outside through addresses.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.AddressModel
import com.norvera.project.app.viewmodel.DefaultAddressViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onClick

class AddressAdapter(
    viewModel: DefaultAddressViewModel
) : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Assigning a new list does not refresh the view; the caller must notify the adapter so item
     * count and bound rows stay in step.
     */
    var addresses: List<AddressModel> = emptyList()
    private val disposables = CompositeDisposable()
    private val clickPositionSubject = PublishSubject.create<Int>()

    /**
     * 点击某个 Holder 时发出对应地址的 id
     */
    val addressClickSubject: PublishSubject<String> = PublishSubject.create<String>()

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_address_item, parent, false)

        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        holder.bind(address)
        // Rebinding replaces the listener, so a recycled holder emits the id of the address it now
        // shows.
        holder.defaultButton.onClick { addressClickSubject.onNext(address.id) }
    }

}
