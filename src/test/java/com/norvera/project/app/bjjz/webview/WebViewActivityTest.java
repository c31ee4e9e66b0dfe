package com.norvera.project.app.bjjz.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.norvera.project.app.bjjz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "http://m.example/wap/notice.html";

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlWithTheCityCookieAndClosesOnBack() {
        WebViewActivity page = open();
        WebView webView = page.findViewById(R.id.webview_webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("cityCode=132"));

        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void jsBridgeShowsTextAndWeixinPayGoesToTheSystem() {
        WebViewActivity page = open();
        WebView webView = page.findViewById(R.id.webview_webview);
        ((WebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("AndroidJsObject")).printStr("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        String pay = "weixin://wap/pay?prepayid=1";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pay);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(pay, next.getDataString());
    }
}
