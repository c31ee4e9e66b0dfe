/*
 * Hosts the decoration package list under a five-panel drop-down filter. Each grid panel writes
 * one filter field on the long-lived adapter and emits on refreshSubject, which the adapter turns
 * into a reload; onResume emits as well. Panel labels come from getPackageConditions. Until that
 * answers, filterData is null, so taps only close the menu and mark the cell. View-bound
 * subscriptions live in disposables and are cleared when the view is destroyed, while the adapter,
 * built once in onCreate, keeps its own subscription until detach.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.api.RepositoryProvider
import com.norvera.project.app.bjjz.model.PackageConditions
import com.norvera.project.app.bjjz.ui.designer.DesignerDetailActivity
import com.norvera.project.app.bjjz.widget.DropDownMenu.ConstellationAdapter
import com.norvera.project.app.bjjz.widget.DropDownMenu.DropDownMenu
import com.jakewharton.rxbinding2.widget.itemClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class DecorationPackageTabFragment : Fragment() {
    /**
     * Created in onCreate, so it and its loaded items outlive view recreation; it is null only
     * before that.
     */
    private var adapter: DecorationPackageListAdapter? = null
    private val disposables = CompositeDisposable()
    private val refreshSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * Loaded filter options. The click handlers look up ids in it and change no filter while it is
     * null.
     */
    private var filterData: PackageConditions? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Drops any subscriptions still held from an earlier view before new ones are added.
        disposables.clear()
        // Inflate the layout for this fragment
        val view = inflater!!.inflate(R.layout.fragment_decoration_package_tab, container, false)
        view.findViewById<RecyclerView>(R.id.decorationPackageTab_list).adapter = adapter

        // The adapter's subjects outlive the view, so these subscriptions go into disposables and
        // are renewed with each view.
        adapter?.packageClickSubject?.subscribe { id -> startActivity(Intent(context, DecorationPackageDetailActivity::class.java).apply { putExtra("id", id) }) }?.addTo(disposables)
        adapter?.designerClickSubject?.subscribe({ id ->
            startActivity(Intent(context, DesignerDetailActivity::class.java).apply { putExtra("id", id) })
        })?.addTo(disposables)

        val dropDownMenu: DropDownMenu = view.findViewById<DropDownMenu>(R.id.filterDropDownView)
        // An empty full-size TextView, passed as the menu's content view.
        val contentView = TextView(context)
        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val constellationView = inflater.inflate(R.layout.filter_grid, null)
        val constellation = constellationView.findViewById<GridView>(R.id.constellation)
        // Starts with only the no-limit entry; the real house-type labels are set when the
        // conditions load.
        val constellationAdapter = ConstellationAdapter(context, listOf("不限"))
        constellation.adapter = constellationAdapter
        constellation.itemClicks().subscribe { position ->
            dropDownMenu.closeMenu()
            constellationAdapter.setSelectedIndex(position)
            filterData?.run {
                // Cell 0 is the prepended no-limit entry, so cell n maps to bean n-1; for example,
                // cell 3 picks hxDictionaryBeans[2].
                if (position == 0) {
                    adapter?.houseType = null
                } else {
                    adapter?.houseType = hxDictionaryBeans[position - 1].id
                }
                // Emitted even when the selection is unchanged, so each tap reloads.
                refreshSubject.onNext(0)
            }
        }.addTo(disposables)

        val constellationView_fg = inflater.inflate(R.layout.filter_grid, null)
        val constellation_fg = constellationView_fg.findViewById<GridView>(R.id.constellation)
        val constellationAdapter_fg = ConstellationAdapter(context, listOf("不限"))
        constellation_fg.adapter = constellationAdapter_fg
        constellation_fg.itemClicks().subscribe { position ->
            dropDownMenu.closeMenu()
            constellationAdapter_fg.setSelectedIndex(position)
            filterData?.run {
                if (position == 0) {
                    adapter?.style = null
                } else {
                    adapter?.style = fgDictionaryBeans[position - 1].id
                }
                refreshSubject.onNext(0)
            }
        }.addTo(disposables)

        val constellationView_mj = inflater.inflate(R.layout.filter_grid, null)
        val constellation_mj = constellationView_mj.findViewById<GridView>(R.id.constellation)
        val constellationAdapter_mj = ConstellationAdapter(context, listOf("不限"))
        constellation_mj.adapter = constellationAdapter_mj
        constellation_mj.itemClicks().subscribe { position ->
            dropDownMenu.closeMenu()
            constellationAdapter_mj.setSelectedIndex(position)
            filterData?.run {
                if (position == 0) {
                    adapter?.area = null
                } else {
                    adapter?.area = mjDictionaryBeans[position - 1].id
                }
                refreshSubject.onNext(0)
            }
        }.addTo(disposables)

        val constellationView_zj = inflater.inflate(R.layout.filter_grid, null)
        val constellation_zj = constellationView_zj.findViewById<GridView>(R.id.constellation)
        val constellationAdapter_zj = ConstellationAdapter(context, listOf("不限"))
        constellation_zj.adapter = constellationAdapter_zj
        constellation_zj.itemClicks().subscribe { position ->
            dropDownMenu.closeMenu()
            constellationAdapter_zj.setSelectedIndex(position)
            filterData?.run {
                if (position == 0) {
                    adapter?.price = null
                } else {
                    adapter?.price = zjDictionaryBeans[position - 1].id
                }
                refreshSubject.onNext(0)
            }
        }.addTo(disposables)
        val constellationView_vr = inflater.inflate(R.layout.filter_grid, null)
        val constellation_vr = constellationView_vr.findViewById<GridView>(R.id.constellation)
        // Fixed labels that the conditions response never replaces.
        val constellationAdapter_vr = ConstellationAdapter(context, listOf("不限","有","无"))
        constellation_vr.adapter = constellationAdapter_vr
        constellation_vr.itemClicks().subscribe { position ->
            dropDownMenu.closeMenu()
            constellationAdapter_vr.setSelectedIndex(position)
            filterData?.run {
                if (position == 0) {
                    adapter?.vr = null
                } else {
                    // Cell 1 sends yes and cell 2 sends no. The VR tap still needs filterData to
                    // be loaded, even though it reads nothing from it.
                    adapter?.vr = if(position == 1) "yes" else "no"
                }
                refreshSubject.onNext(0)
            }
        }.addTo(disposables)

        // Fetches the filter options once per view. Results are switched to the main thread before
        // the grid adapters are touched.
        RepositoryProvider.instance.apiRepository.getPackageConditions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Set before the labels, so taps on the new cells can find their beans.
                    filterData = it
                    // Each list prepends the no-limit label, so a grid position equals the bean
                    // index plus one, as the click handlers expect.
                    val hxs = mutableListOf("不限").apply { addAll(it.hxDictionaryBeans.map { it.name }) }
                    constellationAdapter.setItems(hxs)
                    val mj = mutableListOf("不限").apply { addAll(it.mjDictionaryBeans.map { it.name }) }
                    constellationAdapter_mj.setItems(mj)
                    val fgs = mutableListOf("不限").apply { addAll(it.fgDictionaryBeans.map { it.name }) }
                    constellationAdapter_fg.setItems(fgs)
                    val zjs = mutableListOf("不限").apply { addAll(it.zjDictionaryBeans.map { it.name }) }
                    constellationAdapter_zj.setItems(zjs)
                }, DecorationTabErrorHandler)
                .addTo(disposables)

        // Titles and panels are given in matching order: house type, style, area, total price, VR.
        dropDownMenu.setDropDownMenu(listOf("户型", "风格", "面积", "总价", "VR"), listOf(constellationView, constellationView_fg, constellationView_mj, constellationView_zj, constellationView_vr), contentView)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DecorationPackageListAdapter(refreshSubject)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment resumes, using the adapter's current filter
        // fields.
        refreshSubject.onNext(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the click and filter subscriptions tied to this view; the adapter keeps its reload
        // subscription.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the adapter's reload subscription, after which this adapter no longer responds to
        // refreshSubject.
        adapter?.disposables?.clear()
    }

}
