/*
 * Hosts five tabbed pages in a ViewPager and keeps the shared top controls (city, search and
 * preorder buttons) in step with two shared view models. onCreate sets up Fresco and the login
 * state, inflates the layout, and then subscribes to the area list, the selected area, the search
 * map and the requested page mode. Every subscription goes into one CompositeDisposable, which
 * onDestroy clears. Tab taps and mode emissions both end in updateControlsVisibility, which moves
 * the pager and hides the top controls on the last page.
 */
package com.norvera.project.app.bjjz.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.Area
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.route.PageTab
import com.norvera.project.app.bjjz.route.MainViewModelHolder
import com.norvera.project.app.bjjz.route.AreaSelectViewModelHolder
import com.norvera.project.app.bjjz.tab.TabEntity
import com.norvera.project.app.bjjz.ui.decoration.DecorationFragment
import com.norvera.project.app.bjjz.ui.decorationPackage.DecorationPackageTabFragment
import com.norvera.project.app.bjjz.ui.designer.DesignerListFragment
import com.norvera.project.app.bjjz.ui.main.MainTabFragment
import com.norvera.project.app.bjjz.ui.profile.LoginActivity
import com.norvera.project.app.bjjz.ui.profile.ProfileTabFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_tab.*

class TabActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    object AreaSelector : Consumer<List<Area>> {
        override fun accept(result: List<Area>) {
            // When the stored city code is "132", replace the stored area with the matching loaded entry
            if (AreaSelectViewModelHolder.getAreaSelectViewModel().selectedArea.value.cityCode == "132") {
                // first() throws NoSuchElementException when the freshly loaded list has no entry
                // with that code; any other selected code is left untouched.
                val area = result.filter { it.cityCode == "132" }.first()
                AreaSelectViewModelHolder.getAreaSelectViewModel().selectedArea.value = area
            }
        }
    }

    object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            error.printStackTrace()
        }
    }

    // Switches the pager without animation and then reads the pager's current item back. Index 4,
    // the ProfileTabFragment slot in the pages list, hides all five top controls; any other index
    // shows them again.
    private fun updateControlsVisibility(index: Int) {
        viewPager.setCurrentItem(index, false)

        if (viewPager.currentItem == 4) {
            cityButton.visibility = View.INVISIBLE
            searchButton.visibility = View.INVISIBLE
            fabButton.visibility = View.INVISIBLE
            fabImageView.visibility = View.INVISIBLE
            fabTextView.visibility = View.INVISIBLE
        }
        else {
            cityButton.visibility = View.VISIBLE
            searchButton.visibility = View.VISIBLE
            fabButton.visibility = View.VISIBLE
            fabImageView.visibility = View.VISIBLE
            fabTextView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fresco has to be initialised before any of its views is inflated, so this call comes
        // before setContentView.
        Fresco.initialize(this)
        AccountStore.refreshLoginState(applicationContext)

        setContentView(R.layout.activity_tab)

        // The synthetic view properties such as cityButton and viewPager are only usable after
        // setContentView, so every listener and subscription is set up from here on.
        AreaSelectViewModelHolder.getAreaSelectViewModel().areaList.subscribe(AreaSelector, ErrorLogger).addTo(disposables)

        // City
        cityButton.setOnClickListener {
            startActivity(CityListIntents.createCityListIntent(this))
        }

        // Search
        searchButton.setOnClickListener {
            startActivity(Intent(applicationContext, SearchActivity::class.java))
        }

        // Preorder
        fabButton.setOnClickListener {
            // Login state is checked at tap time rather than at creation, so a login made after
            // onCreate is honoured. Logged-out users go to LoginActivity instead of the preorder
            // screen.
            if (AccountStore.isLoggedIn()) {
                startActivity(Intent(applicationContext, PreorderActivity::class.java))
            }
            else {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
            }
        }

        // Keeps the city button label equal to the selected area's name, including after
        // AreaSelector or a city list tap replaces the selection.
        AreaSelectViewModelHolder.getAreaSelectViewModel().selectedArea.observe().subscribe {
            cityButton.text = it.cityName
        }.addTo(disposables)

        // Tab titles
        val tabTitleList = listOf("首页", "样板间", "找装修", "攻略", "我的")

        // Tab layout
        val tabs = ArrayList<CustomTabEntity>(
            tabTitleList.map {
                // Every title in tabTitleList has a branch here, so each cast to CustomTabEntity
                // succeeds. A title with no branch would yield Unit, and the cast would throw
                // ClassCastException.
                when(it) {
                    "首页"     -> TabEntity(it, R.drawable.tabbar_main_selected, R.drawable.tabbar_main_unselected)
                    "样板间"    -> TabEntity(it, R.drawable.tabbar_package_selected, R.drawable.tabbar_package_unselected)
                    "找装修"    -> TabEntity(it, R.drawable.tabbar_designer_selected, R.drawable.tabbar_designer_unselected)
                    "攻略"    -> TabEntity(it, R.drawable.tabbar_decoration_selected, R.drawable.tabbar_decoration_unselected)
                    "我的"     -> TabEntity(it, R.drawable.tabbar_profile_selected, R.drawable.tabbar_profile_unselected)
                    else ->  Unit
                } as CustomTabEntity
            }
        )

        // Fragments in tabs
        val pages = listOf<Fragment>(MainTabFragment(),
                                     DecorationPackageTabFragment(),
                                     DesignerListFragment(),
                                     DecorationFragment(),
                                     ProfileTabFragment())
        // Tab positions are used directly as pager indices, so the order of pages must match the
        // order of tabTitleList.
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, pages)
        tabLayout.setTabData(tabs)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.d("Tab", "Select $position")
                // Only a change of selection moves the pager; reselecting the current tab only
                // logs.
                updateControlsVisibility(position)
            }

            override fun onTabReselect(position: Int) {
                Log.d("Tab", "Deselect $position")
            }
        })

        // The button shows the first value in the search map, or the placeholder prompt when the
        // map is empty. The map is read back from the view model rather than taken from the
        // emitted argument.
        MainViewModelHolder.getMainViewModel().search.observe().subscribe { _: Map<String, String> ->
            if (MainViewModelHolder.getMainViewModel().search.value.values.size > 0) {
                searchButton.text = MainViewModelHolder.getMainViewModel().search.value.values.first()
            }
            else {
                searchButton.text = "找样板间/装修公司/攻略"
            }
        }.addTo(disposables)

        // Maps a requested PageTab to its index and moves both the tab strip and the pager.
        // DESIGNER is 2 and DECORATION is 3, matching the pages list, where DesignerListFragment
        // comes before DecorationFragment.
        MainViewModelHolder.getMainViewModel().mode.observe().subscribe { tab: PageTab ->
            when(tab) {
                PageTab.MAIN -> {
                    tabLayout.currentTab = 0
                    updateControlsVisibility(0)
                }
                PageTab.PACKAGE -> {
                    tabLayout.currentTab = 1
                    updateControlsVisibility(1)
                }
                PageTab.DECORATION -> {
                    tabLayout.currentTab = 3
                    updateControlsVisibility(3)
                }
                PageTab.DESIGNER -> {
                    tabLayout.currentTab = 2
                    updateControlsVisibility(2)
                }
            }
        }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // The analytics agent is paused and resumed in step with this activity's own lifecycle
        // callbacks.
        com.umeng.analytics.MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        com.umeng.analytics.MobclickAgent.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added in onCreate, so later view model emissions no longer
        // touch this activity's views.
        disposables.clear()
    }
}
