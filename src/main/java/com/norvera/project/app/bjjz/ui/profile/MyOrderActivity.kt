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

        val post_fragment1 = MyOrderFragment()
        val post_fragment1_bundle = Bundle()
        post_fragment1_bundle.putString("type","inProcess")
        post_fragment1.arguments = post_fragment1_bundle

        val post_fragment2 = MyOrderFragment()
        val post_fragment2_bundle = Bundle()
        post_fragment2_bundle.putString("type","unrated")
        post_fragment2.arguments = post_fragment2_bundle

        val get_fragment3 = MyOrderFragment()
        val get_fragment3_bundle = Bundle()
        get_fragment3_bundle.putString("type","finished")
        get_fragment3.arguments = get_fragment3_bundle

        findViewById<ViewPager>(ViewIds.viewPager).adapter =
                TabPagerAdapter(
                        supportFragmentManager,
                        listOf(post_fragment1,post_fragment2,get_fragment3)
                )

        val mTitles = arrayOf("进行中","待评价","已完成")
        findViewById<SegmentTabLayout>(ViewIds.segmentTab).setTabData(mTitles)
        findViewById<SegmentTabLayout>(ViewIds.segmentTab).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.d("Tab","Select $position")
                findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(position,false)
            }
            override fun onTabReselect(position: Int) {
                Log.d("Tab","Deselect $position")
            }
        })
    }
}
