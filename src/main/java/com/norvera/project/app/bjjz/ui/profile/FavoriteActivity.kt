/*
 * Shows favorites on two pages, one fragment each, inside a view pager that is switched by a
 * segmented tab bar. The back button closes the screen.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ui.TabPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.activity_favorite.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class FavoriteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)

        backButton.onClick {
            finish()
        }

        viewPager.adapter = TabPagerAdapter(supportFragmentManager, listOf(FavoritePackageFragment(), FavoriteDecorationFragment()))
        // The labels are listed in the same order as the fragments given to the adapter, so a
        // tab's position is also its page index.
        val tabs = arrayOf("样板间", "攻略")
        segmentTab.setTabData(tabs)
        segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.d("Tab", "Select $position")
                // Passing false jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(position, false)
            }

            // Reselecting the current tab only logs, because no page change is needed.
            override fun onTabReselect(position: Int) {
                Log.d("Tab", "Deselect $position")
            }
        })


    }

}
