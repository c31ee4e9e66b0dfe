package com.norvera.project.app.bjjz.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.b.k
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

class MainTabFragment : k() {


    private val disposables = b.a.b.a()

    private val refreshSubject: b.a.j.b<Int> = b.a.j.b.b()
    private val adapter: MainAdapter = MainAdapter(refreshSubject)

    override fun a(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        disposables.b()
        return inflater!!.inflate(R.layout.fragment_main_tab, container, false).apply {
            with (findViewById(R.id.list_main_tab) as RecyclerView) {
                setAdapter(this@MainTabFragment.adapter)
                // Keep no recycled views for view types 0 and 1
                recycledViewPool.a(0, 0)
                recycledViewPool.a(1, 0)


                b.a.i.a.a(
                    this@MainTabFragment.adapter.packageClicks
                        .b {id: String ->
                            val intent = Intent(this@MainTabFragment.c(), DecorationPackageDetailActivity::class.java)
                            intent.putExtra("id", id)
                            this@MainTabFragment.a(intent)
                        },
                    disposables
                )

                b.a.i.a.a(
                    this@MainTabFragment.adapter.sectionClicks
                        .b {url: String ->
                            val intent = Intent(this@MainTabFragment.c(), WebViewActivity::class.java)
                            intent.putExtra("url", url)
                            this@MainTabFragment.a(intent)
                        },
                    disposables
                )

                b.a.i.a.a(
                    this@MainTabFragment.adapter.pageClicks
                        .b {id: String ->
                            val intent = Intent(this@MainTabFragment.c(), DesignerDetailActivity::class.java)
                            intent.putExtra("id", id)
                            this@MainTabFragment.a(intent)
                        },
                    disposables
                )

                b.a.i.a.a(
                    this@MainTabFragment.adapter.bannerHelper.clickSubject
                        .b {url: String ->


                            val urlItem = UrlParser.parse(url)

                            if (urlItem.type == RouteType.DECORATION) {
                                val intent = Intent(this@MainTabFragment.c(), DecorationDetailActivity::class.java)
                                intent.putExtra("id", urlItem.param)
                                this@MainTabFragment.a(intent)
                            } else {
                                val intent = Intent(this@MainTabFragment.c(), WebViewActivity::class.java)
                                intent.putExtra("url", url)
                                this@MainTabFragment.a(intent)
                            }
                        },
                    disposables
                )

                b.a.i.a.a(
                    this@MainTabFragment.adapter.urlClicks
                        .b {url: String ->
                            val urlItem = UrlParser.parse(url)

                            if (urlItem.type == RouteType.DECORATION) {
                                val intent = Intent(this@MainTabFragment.c(), DecorationDetailActivity::class.java)
                                intent.putExtra("id", urlItem.param)
                                this@MainTabFragment.a(intent)
                            } else {
                                val intent = Intent(this@MainTabFragment.c(), WebViewActivity::class.java)
                                intent.putExtra("url", url)
                                this@MainTabFragment.a(intent)
                            }

                        },
                    disposables
                )

            }

        }
    }

    override fun a(context: Context?) {
        super.a(context)
    }

    override fun d(savedInstanceState: Bundle?) {
        super.d(savedInstanceState)
    }

    override fun l() {
        super.l()
        refreshSubject.a_(0)
    }

    override fun o() {
        super.o()
    }

    override fun r() {
        super.r()
    }


}
