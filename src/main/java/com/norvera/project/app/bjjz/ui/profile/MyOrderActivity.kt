/*
 * Shows the user's orders in three tabs: in progress, awaiting rating and finished. Each tab is a
 * MyOrderFragment told its kind through a "type" argument. A TabPagerAdapter feeds the fragments
 * to a ViewPager, and a tab selection moves the pager to the same index. So the order of the
 * fragment list and the order of the titles must match.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.ImageButton
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.ui.TabPagerAdapter
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import org.jetbrains.anko.sdk25.coroutines.onClick

class MyOrderActivity :AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myorder)
        findViewById<ImageButton>(ViewIds.backButton).onClick { finish() }

        val inProcessFragment = MyOrderFragment()
        val inProcessArguments = Bundle()
        inProcessArguments.putString("type","inProcess")
        inProcessFragment.arguments = inProcessArguments

        val unratedFragment = MyOrderFragment()
        val unratedArguments = Bundle()
        unratedArguments.putString("type","unrated")
        unratedFragment.arguments = unratedArguments

        val finishedFragment = MyOrderFragment()
        val finishedArguments = Bundle()
        finishedArguments.putString("type","finished")
        finishedFragment.arguments = finishedArguments

        findViewById<ViewPager>(ViewIds.viewPager).adapter =
                TabPagerAdapter(
                        supportFragmentManager,
                        listOf(inProcessFragment,unratedFragment,finishedFragment)
                )

        // Index 0, 1, 2 lines up with the fragments above; picking tab 1 shows the "unrated" list.
        val titles = arrayOf("进行中","待评价","已完成")
        findViewById<SegmentTabLayout>(ViewIds.segmentTab).setTabData(titles)
        findViewById<SegmentTabLayout>(ViewIds.segmentTab).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.d("Tab","Select $position")
                // false jumps straight to the page with no scroll animation.
                findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(position,false)
            }
            override fun onTabReselect(position: Int) {
                // Reselecting the current tab only logs; the page stays as it is.
                Log.d("Tab","Deselect $position")
            }
        })
    }
}
