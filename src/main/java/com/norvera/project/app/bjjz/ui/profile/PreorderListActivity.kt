/*
 * Shows a back button and a segmented tab control that switches a view pager among three preorder
 * fragments. The tab labels and the fragment list are given in the same order, so tab position N
 * selects page N.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ui.TabPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.activity_preorder.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class PreorderListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preorder)

        backButton.onClick {
            finish()
        }
        // The order of these fragments must match the three labels passed to setTabData below,
        // because the selected tab position is used directly as the page index.
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, listOf(PreorderDesignerFragment(), PreorderPackageFragment(), PreorderGoodsFragment()))
        segmentTab.setTabData(listOf("装修公司", "样板间", "爆款报名").toTypedArray())
        segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.d("Tab", "Select $position")
                // Passing false jumps straight to the page without the scroll animation.
                viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
               Log.d("Tab", "Deselect $position")
            }

        })

    }
}
