/*
 * Tests for WebViewActivity, opened with a URL extra and inspected through Robolectric's shadow
 * WebView and the CookieManager. They cover the first load and its city cookie, the back button,
 * and how the WebViewClient handles later navigations on the same host and on another host,
 * through both the String and the WebResourceRequest overloads. They also call the JS bridge
 * object directly and check that a weixin: link goes to the system as ACTION_VIEW, with a toast
 * when nothing can open it.
 */
package com.norvera.project.app.bjjz.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "http://m.example/wap/notice.html";

    @Rule
    public final StandIn backend = new StandIn();

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** A navigation as newer WebViews report it. */
    private static WebResourceRequest request(String url) {
        // Every method called on the proxy returns the parsed Uri, so it serves only code that
        // reads getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void loadsTheUrlWithTheCityCookieAndClosesOnBack() {
        WebViewActivity page = open();
        WebView webView = page.findViewById(R.id.webview_webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // The cityCode cookie is set for the opened URL before or while it loads.
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("cityCode=132"));

        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginCookiesStayWithTheOpenedSite() {
        StandIn.logIn(RuntimeEnvironment.getApplication());
        WebViewActivity page = open();
        WebView webView = page.findViewById(R.id.webview_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A navigation on the same host adds the login token cookie for the opened site.
        client.shouldOverrideUrlLoading(webView, "http://m.example/wap/next.html");
        assertTrue(CookieManager.getInstance().getCookie(URL).contains("_uToken=" + StandIn.TOKEN));

        String other = "http://other.example/page.html";
        client.shouldOverrideUrlLoading(webView, request(other));
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
        // A page on another host is loaded without a Cookie header, and no cookie is set for that
        // host.
        assertFalse(shadowOf(webView).getLastAdditionalHttpHeaders().containsKey("Cookie"));
        client.shouldOverrideUrlLoading(webView, other);
        assertNull(CookieManager.getInstance().getCookie(other));
    }

    @Test
    public void jsBridgeShowsTextAndWeixinPayGoesToTheSystem() {
        WebViewActivity page = open();
        WebView webView = page.findViewById(R.id.webview_webview);
        ((WebViewActivity.JsBridge) shadowOf(webView).getJavascriptInterface("AndroidJsObject")).printStr("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        String pay = "weixin://wap/pay?prepayid=1";
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client returns true, so the WebView does not load the weixin: link itself, and the
        // last loaded URL stays the opened page.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(pay)));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(pay, next.getDataString());
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // without WeChat the page stays and says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric rejects an Intent that no activity resolves, so the
        // page stays and shows a toast instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, pay));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
