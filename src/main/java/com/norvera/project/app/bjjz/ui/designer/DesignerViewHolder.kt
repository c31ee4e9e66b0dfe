/*
 * Builds a designer detail page with two tabs, one for case packages and one for comments, each
 * backed by its own RecyclerView adapter. Construction wires the tabs and adapters, and showDetail
 * later pushes the response's package list into the case adapter. Every tab switch emits on
 * tabSelections, which the comment adapter receives as a trigger.
 */
package com.norvera.project.app.bjjz.ui.designer

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TabHost

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.sdk25.coroutines.onTabChanged

import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ViewIds
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.model.DesignerDetailResponse
import com.norvera.project.app.bjjz.ui.decorationPackage.CommentListAdapter

class DesignerViewHolder(
    private val view: View,
    private val id: String,
    private val designerDetail: Observable<DesignerDetailResponse>,
    private val context: Context
) : RecyclerView.ViewHolder(view) {
  private val tabSelections: PublishSubject<Int> = PublishSubject.create()
  /**
   * Assigned before the init block runs, since property initializers and init execute in
   * declaration order.
   */
  private val tabHost: TabHost = view.findViewById(ViewIds.tabhost)
  val caseAdapter: DecorationPackageAdapter
  private val commentAdapter: CommentListAdapter


  init {
    // setup() must come before addTab for a TabHost looked up by id; without it adding a tab
    // fails.
    tabHost.setup()

    tabHost.addTab(tabHost.newTabSpec("case").setIndicator("案例").setContent(R.id.designerCaseTab))
    tabHost.addTab(tabHost.newTabSpec("comment").setIndicator("评论").setContent(R.id.designerCommentTab))

    caseAdapter = DecorationPackageAdapter()
    // Shares tabSelections so each tab change reaches the comment adapter; the designer id and the
    // DESIGNER product type pick which comments belong here.
    commentAdapter = CommentListAdapter(tabSelections, id, ProductType.DESIGNER.value, context)
    view.findViewById<RecyclerView>(ViewIds.designerCommentRecyclerView).setAdapter(commentAdapter)
    view.findViewById<RecyclerView>(ViewIds.designerCaseRecyclerView).setAdapter(caseAdapter)
    tabHost.onTabChanged { tabName ->
      if (tabName != null) {
        tabSelections.onNext(0) //至于传什么值没关系，有回调就行
      }
    }
  }

  fun showDetail(response: DesignerDetailResponse) {
    // Only the case list is filled from the response; the comment adapter is given no data here.
    caseAdapter.setItems(response.packageList)
  }
}
