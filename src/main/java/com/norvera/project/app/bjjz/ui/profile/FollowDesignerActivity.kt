/*
 * Lists followed designers: a view model built on the application context backs a recycler
 * adapter, and the activity closes itself whenever the adapter's refresh subject emits. That
 * subscription is kept in a composite that is cleared in onDestroy.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.viewmodel.FollowedDesignerListViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_followdesigner.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class FollowDesignerActivity : AppCompatActivity() {
    private var disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_followdesigner)

        backButton.onClick {
            finish()
        }

        val followedDesignerViewModel = FollowedDesignerListViewModel(applicationContext)
        val adapter = FollowedDesignerAdapter(followedDesignerViewModel)
        followedDesignerRecyclerView.adapter = adapter
        adapter.refreshSubject.subscribe { finish() }.addTo(disposables)
        // The first load is started only after the adapter is attached and its refresh subject is
        // subscribed.
        followedDesignerViewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the refresh subscription, so a later emission can no longer call
        // finish on this destroyed activity.
        disposables.clear()
    }
}
