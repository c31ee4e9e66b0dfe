/*
 * Hosts the main tab list and turns clicks from its adapter into activity launches. One
 * MainAdapter and one refresh subject live as long as the fragment and survive view recreation.
 * Each onResume pushes 0 into the subject, and streams built on it reload, such as the banner
 * fetch. onCreateView clears the old subscriptions and then subscribes to five click streams.
 * Package and designer ids open detail screens, VR urls open a web view, and banner and list urls
 * are routed through UrlParser.
 */
package com.norvera.project.app.bjjz.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.route.RouteType
import com.norvera.project.app.bjjz.route.UrlParser
import com.norvera.project.app.bjjz.ui.decoration.DecorationDetailActivity
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageDetailActivity
import com.norvera.project.app.bjjz.ui.designer.DesignerDetailActivity
import com.norvera.project.app.bjjz.webview.WebViewActivity

class MainTabFragment : Fragment() {


    /**
     * Holds the click subscriptions of the current view. It is cleared, not disposed, so the same
     * container can be reused after the view is recreated.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Refresh values go only to subscribers present at the moment of each onResume; nothing is
     * replayed.
     */
    private val refreshSubject: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()
    private val adapter: MainAdapter = MainAdapter(refreshSubject)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this clear, a recreated view would add a second handler, and one click would
        // launch two activities.
        disposables.clear()
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater!!.inflate(R.layout.fragment_main_tab, container, false).apply {
            with (findViewById(R.id.list_main_tab) as RecyclerView) {
                setAdapter(this@MainTabFragment.adapter)
                // Keep no recycled views for view types 0 and 1
                recycledViewPool.setMaxRecycledViews(0, 0)
                // With a pool size of 0, views of these two types are not kept for reuse. They are
                // created new each time they are needed.
                recycledViewPool.setMaxRecycledViews(1, 0)


                disposables.add(
                    this@MainTabFragment.adapter.packageClicks
                        .subscribe {id: String ->
                            val intent = Intent(this@MainTabFragment.context, DecorationPackageDetailActivity::class.java)
                            // The package id is passed under the key "id".
                            intent.putExtra("id", id)
                            this@MainTabFragment.startActivity(intent)
                        }
                )

                disposables.add(
                    this@MainTabFragment.adapter.vrClicks
                        .subscribe {url: String ->
                            val intent = Intent(this@MainTabFragment.context, WebViewActivity::class.java)
                            // The VR link opens as is in the web view under the key "url".
                            intent.putExtra("url", url)
                            this@MainTabFragment.startActivity(intent)
                        }
                )

                disposables.add(
                    this@MainTabFragment.adapter.designerClicks
                        .subscribe {id: String ->
                            val intent = Intent(this@MainTabFragment.context, DesignerDetailActivity::class.java)
                            intent.putExtra("id", id)
                            this@MainTabFragment.startActivity(intent)
                        }
                )

                // A banner url parsed as a DECORATION route opens the decoration detail with the
                // parsed param. Any other type opens the raw url in the web view.
                disposables.add(
                    this@MainTabFragment.adapter.bannerAdapter.clickSubject
                        .subscribe {url: String ->


                            val urlItem = UrlParser.parse(url)

                            if (urlItem.type == RouteType.DECORATION) {
                                val intent = Intent(this@MainTabFragment.context, DecorationDetailActivity::class.java)
                                intent.putExtra("id", urlItem.param)
                                this@MainTabFragment.startActivity(intent)
                            } else {
                                val intent = Intent(this@MainTabFragment.context, WebViewActivity::class.java)
                                intent.putExtra("url", url)
                                this@MainTabFragment.startActivity(intent)
                            }
                        }
                )

                // Uses the same routing as banner clicks, for urls tapped inside the list.
                disposables.add(
                    this@MainTabFragment.adapter.urlClicks
                        .subscribe {url: String ->
                            val urlItem = UrlParser.parse(url)

                            if (urlItem.type == RouteType.DECORATION) {
                                val intent = Intent(this@MainTabFragment.context, DecorationDetailActivity::class.java)
                                intent.putExtra("id", urlItem.param)
                                this@MainTabFragment.startActivity(intent)
                            } else {
                                val intent = Intent(this@MainTabFragment.context, WebViewActivity::class.java)
                                intent.putExtra("url", url)
                                this@MainTabFragment.startActivity(intent)
                            }

                        }
                )

            }

        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The value is ignored by the combiners and loaders shown. It only triggers a reload each
        // time the tab returns to the foreground.
        refreshSubject.onNext(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
