package com.norvera.project.app.bjjz.util;

import android.webkit.WebViewClient;

/**
 * Keeps the links tapped in an HTML page inside the WebView.
 */
public class HtmlWebViewClient extends WebViewClient {
}
