// Stand-in for Anko's sdk25-coroutines listeners (not served): plain listeners, no coroutine scope on the lambda.
@file:Suppress("DEPRECATION") // TabHost

package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import android.widget.TabHost

fun View.onClick(handler: (View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}

fun TabHost.onTabChanged(handler: (String?) -> Unit) {
    setOnTabChangedListener { tabId -> handler(tabId) }
}
