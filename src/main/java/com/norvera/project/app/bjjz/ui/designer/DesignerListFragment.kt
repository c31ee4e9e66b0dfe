/*
 * Shows a filterable list of designers: onCreate builds one presenter and adapter for the
 * fragment's lifetime, and onCreateView wires each new view to them. Adapter clicks open a
 * designer's detail screen, or for preorders the preorder screen when logged in and the login
 * screen otherwise. A drop-down menu holds a style grid and a sort list; each pick stores a style
 * id or category on the presenter, then pushes 0 into filterSubject, the subject the presenter was
 * built with. onResume pushes the same signal, and view subscriptions live in disposables.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.model.FilterConditionItem
import com.norvera.project.app.bjjz.route.AccountStore
import com.norvera.project.app.bjjz.route.MainViewModelHolder
import com.norvera.project.app.bjjz.ui.PreorderActivity
import com.norvera.project.app.bjjz.ui.profile.LoginActivity
import com.norvera.project.app.bjjz.designers.DesignerListPresenter
import com.norvera.project.app.bjjz.widget.DropDownMenu.ConstellationAdapter
import com.norvera.project.app.bjjz.widget.DropDownMenu.DropDownMenu
import com.norvera.project.app.bjjz.widget.DropDownMenu.ListDropDownAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class DesignerListFragment : Fragment() {

  /**
   * Holds only subscriptions tied to the current view; it is cleared in onCreateView and
   * onDestroyView but never disposed, so it stays usable when the view is recreated.
   */
  private val disposables = CompositeDisposable()
  /**
   * Only ever fed 0 in this class, so the timing of an emission, not its value, is what the
   * presenter receives.
   */
  private val filterSubject = PublishSubject.create<Int>()
  private var presenter: DesignerListPresenter? = null
  private var adapter: DesignerAdapter? = null
  /**
   * Starts empty, matching the grid's single no-limit entry, so position 0 is the only tap
   * possible until styles arrive.
   */
  private var styles = listOf<FilterConditionItem>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The adapter outlives the view, so its click streams from an earlier view are dropped here
    // before being subscribed again below.
    disposables.clear()
    val view = inflater.inflate(R.layout.fragment_designer_tab, container, false)
    val designerRecyclerView: RecyclerView = view.findViewById(ViewIds.Id.designerRecyclerView)
    designerRecyclerView.adapter = adapter

    adapter?.clicks?.apply {
      disposables.add(subscribe {
        val intent = Intent(context, DesignerDetailActivity::class.java)
        // Each item click carries the designer id, passed on as the "id" extra.
        intent.putExtra("id", it)
        startActivity(intent)
      })
    }
    adapter?.preorderClicks?.apply {
      disposables.add(subscribe {
        // Without a login the user goes to the login screen, and nothing from this click is
        // carried over.
        if (AccountStore.isLoggedIn()) {
          val intent = Intent(context, PreorderActivity::class.java)
          intent.putExtra("type", ProductType.DESIGNER)
          intent.putExtra("id", it.id)
          intent.putExtra("title", it.name)
          startActivity(intent)
        } else {
          val intent = Intent(context, LoginActivity::class.java)
          startActivity(intent)
        }
      })
    }

    val dropDownMenu = view.findViewById(R.id.filterDropDownView) as DropDownMenu
    // Blank full-size TextView, passed as the third argument of setDropDownMenu below.
    val dummyView = TextView(context).apply {
      this.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    }
    val constellationView =
      inflater.inflate(R.layout.filter_grid, null)
    val constellationGrid = constellationView.findViewById(R.id.constellation) as GridView
    val constellationAdapter = ConstellationAdapter(
      context, listOf("不限")
    )
    constellationGrid.adapter = constellationAdapter
    com.jakewharton.rxbinding2.widget.RxAdapterView.itemClicks(constellationGrid).subscribe {
      dropDownMenu.closeMenu()
      constellationAdapter.setSelectedIndex(it)
      // Position 0 is the "no limit" entry, the others follow the styles list
      if (it == 0) {
        presenter?.setStyleId(null)
      } else {
        // Example: tapping position 3 picks styles[2], because position 0 is the extra entry.
        val style = styles[it - 1]
        presenter?.setStyleId(style.id)
      }
      // The style id is stored before the signal, so the presenter sees the new value when it
      // fires.
      filterSubject.onNext(0) }.addTo(disposables)

    val listView =
      inflater.inflate(R.layout.filter_list, null)
    val filterList = listView.findViewById(R.id.filterList) as ListView
    val sortAdapter = ListDropDownAdapter(
      context, listOf(
        "综合排序", "预约最多", "作品最多", "评价最多",
        "点赞最多", "吐槽最多"
      )
    )
    filterList.adapter = sortAdapter
    com.jakewharton.rxbinding2.widget.RxAdapterView.itemClicks(filterList).subscribe {
      sortAdapter.setSelectedIndex(it)
      // Positions follow the six labels above: 0 clears the category and 1 to 5 map to subscribe,
      // package, comment, upvote and disagree; e.g. position 2 sets "package", and any other
      // position falls back to none.
      when (it) {
        0 -> {
          presenter?.setCategory(null)
          dropDownMenu.setTabText("综合排序") }
        1 -> {
          presenter?.setCategory("subscribe")
          dropDownMenu.setTabText("预约最多") }
        2 -> {
          presenter?.setCategory("package")
          dropDownMenu.setTabText("作品最多") }
        3 -> {
          presenter?.setCategory("comment")
          dropDownMenu.setTabText("评论最多") }
        4 -> {
          presenter?.setCategory("upvote")
          dropDownMenu.setTabText("点赞最多") }
        5 -> {
          presenter?.setCategory("disagree")
          dropDownMenu.setTabText("吐槽最多") }
        else -> {
          presenter?.setCategory(null)
          dropDownMenu.setTabText("综合排序") }
      }
      dropDownMenu.closeMenu()
      filterSubject.onNext(0) }.addTo(disposables)

    // Keeps styles and the grid labels in step so grid position k maps to styles[k-1].
    presenter?.conditionList?.subscribe({
      styles = it
      constellationAdapter.setItems(listOf("不限") + it.map { it.name })
    }, StackTraceLogger)?.addTo(disposables)

    // Tab titles and views pair up in order: style grid first, sort list second.
    dropDownMenu.setDropDownMenu(
      listOf("擅长风格", "综合排序"), listOf(constellationView,
        listView), dummyView)

    return view
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // onCreate runs before onCreateView, so presenter and adapter already exist when the view is
    // wired.
    presenter = DesignerListPresenter(filterSubject, MainViewModelHolder.getMainViewModel().search.observe(), context
    )
    // presenter is non-null here because it was assigned on the previous line.
    adapter = DesignerAdapter(presenter!!)
  }

  override fun onResume() {
    super.onResume()
    // Each return to the foreground signals the presenter with the current style and category
    // already set.
    filterSubject.onNext(0)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.clear()
  }
}
