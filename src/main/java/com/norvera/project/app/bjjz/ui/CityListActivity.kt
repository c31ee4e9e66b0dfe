/*
 * Shows the city list and ends the screen when the adapter's positionSubject emits. The activity
 * and the adapter each keep a CompositeDisposable, and onDestroy clears both.
 */
package com.norvera.project.app.bjjz.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.norvera.project.app.bjjz.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_citylist.*

// 选择城市：列表由 CityListAdapter 自己加载，点击一个城市后保存并关闭
class CityListActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_citylist)

        val adapter = CityListAdapter()
        cityRecyclerView.adapter = adapter
        // The emitted position is ignored here; any emission closes the screen.
        adapter.positionSubject.subscribe { finish() }.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        (cityRecyclerView.adapter as CityListAdapter).disposables.clear()
    }
}
