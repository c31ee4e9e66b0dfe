/*
 * Binds a package detail item with two tabs. One tab holds a WebView for HTML content, and the
 * other holds a comment list backed by CommentListAdapter. The holder creates the refresh subject,
 * passes it to the adapter and emits on it at every tab change. So switching to either tab sends
 * the comment view model the same refresh signal. loadContent adds an image-sizing style in front
 * of the HTML before loading it.
 */
package com.norvera.project.app.bjjz.ui.decorationPackage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TabHost
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.ResourceIds.ViewIds
import com.norvera.project.app.bjjz.api.ProductType
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse
import com.norvera.project.app.bjjz.util.HtmlWebViewClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PackageContentViewHolder(private val view: View, private val itemId: String, private val context: Context) : RecyclerView.ViewHolder(view) {

    private val refreshSubject: PublishSubject<Int> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    private val tabHost: TabHost
    private val webView: WebView
    private val commentAdapter: CommentListAdapter

    init {
        tabHost = view.findViewById(ViewIds.tabhost)
        webView = view.findViewById(ViewIds.contentWebView)
        webView.webViewClient = HtmlWebViewClient()

        // A TabHost that is not inside a TabActivity needs setup() before addTab, or adding tabs
        // fails.
        tabHost.setup()
        tabHost.addTab(tabHost.newTabSpec("content").setIndicator("样板间详情").setContent(R.id.packageContentTab))
        tabHost.addTab(tabHost.newTabSpec("comment").setIndicator("评论").setContent(R.id.packageCommentTab))

        // Built once per holder. The item id is fixed at construction, and the product type always
        // comes from ProductType.PACKAGE.
        commentAdapter = CommentListAdapter(refreshSubject, itemId, ProductType.PACKAGE.value, context)
        view.findViewById<RecyclerView>(ViewIds.commentRecyclerView).adapter = commentAdapter

        // Reload comments whenever a tab is selected
        tabHost.setOnTabChangedListener {
            if (it != null) {
                // The emitted value is always 0, so selecting either tab sends the same signal.
                refreshSubject.onNext(0)
            }
        }
    }

    fun showResponse(response: DecorationPackageDetailResponse) {
    }

    fun loadContent(content: String) {
        // The rule keeps images within the page width and scales their height to keep the aspect
        // ratio.
        val html = """<style>img{display: inline;height: auto;max-width: 100%;}</style>""" + content
        webView.loadDataWithBaseURL("http://home.example", html, "text/html; charset=utf-8", "UTF-8", "")
    }
}
