/*
 * Lists the account's delivery addresses and lets a tap make one the default.
 * DefaultAddressViewModel is fed by two subjects: refreshSubject fires on every resume and after a
 * successful default change, and each address tap forwards its value into defaultSubject. A failed
 * address load shows the error, refreshes the login state and closes the screen, while
 * default-change outcomes are reported by toasts. All subscriptions are held in disposables until
 * onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.api.Result
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.ui.ItemSpacingDecoration
import com.norvera.project.app.viewmodel.DefaultAddressViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class AddressListActivity : AppCompatActivity() {
  private val disposables: CompositeDisposable = CompositeDisposable()
  private val refreshSubject = PublishSubject.create<Int>()
  private val defaultSubject = PublishSubject.create<String>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_address_list)

    val backButton = findViewById<ImageButton>(ViewIds.Id.backButton)
    backButton.setOnClickListener { finish() }
    val addButton: Button = findViewById(ViewIds.Id.addButton)
    addButton.setOnClickListener {
      val intent = Intent(applicationContext, EditAddressActivity::class.java)
      startActivity(intent)
    }
    // The view model receives both subjects; this activity only pushes into them and reads the
    // result streams.
    val viewModel = DefaultAddressViewModel(
      refreshSubject,
      defaultSubject,
      applicationContext
    )
    val adapter = AddressAdapter(viewModel)
    val recyclerView: RecyclerView = findViewById(ViewIds.Id.addressRecyclerView)
    recyclerView.addItemDecoration(
      ItemSpacingDecoration(
        12f, applicationContext
      )
    )
    recyclerView.adapter = adapter

    viewModel.addressResults.subscribe({ result ->
      when (result) {
        is Result.Success -> {
          val addresses = result.value.result!!.deliveryAddressList
          // The whole list is replaced and redrawn on every successful load.
          adapter.addresses = addresses
          adapter.notifyDataSetChanged()
        }
        is Result.Failure -> {
          Toast.makeText(this, result.error.localizedMessage, Toast.LENGTH_SHORT).show()
          AccountStore.refreshLoginState(this)
          finish()
        }
      }
    }, EmptyErrorHandler).addTo(disposables)

    adapter.addressClickSubject.subscribe({
      // A tap's value is passed on unchanged as the address to make default.
      defaultSubject.onNext(it)
    }, {
      Toast.makeText(this, "设置默认地址失败", Toast.LENGTH_SHORT).show()
    }).addTo(disposables)

    viewModel.defaultUpdateResults.subscribe({
      when (it) {
        is Result.Success -> {
          // A Success result can still report failure in its body; then its msg is shown and no
          // reload is triggered.
          if (it.value.success) {
            Toast.makeText(this, "设置默认地址成功", Toast.LENGTH_SHORT).show()
            // Triggers another address load so the list reflects the new default.
            refreshSubject.onNext(0)
          } else {
            Toast.makeText(this, it.value.msg, Toast.LENGTH_SHORT).show()
          }
        }
        is Result.Failure -> {
          Toast.makeText(this, "设置默认地址失败", Toast.LENGTH_SHORT).show()
        }
      }
    }, {
      Toast.makeText(this, "设置默认地址失败", Toast.LENGTH_SHORT).show()
    }).addTo(disposables)

    // Second subscription to the same stream: it ignores results and only turns stream errors into
    // a toast, since the first one passes errors to EmptyErrorHandler.
    viewModel.addressResults.subscribe(IgnoreResultHandler, {
      Toast.makeText(this, "获取收货地址失败", Toast.LENGTH_SHORT).show()
    }).addTo(disposables)
  }

  override fun onResume() {
    super.onResume()
    // Also runs on first show, so this is what triggers the initial load.
    refreshSubject.onNext(0)
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.clear()
  }
}
