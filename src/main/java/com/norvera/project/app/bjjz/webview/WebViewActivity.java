package com.norvera.project.app.bjjz.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import kotlin.Pair;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.route.AreaSelectViewModelHolder;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {

    private WebView webView;
    private Button backButton;
    private Context context;
    /**
     * Page to open, taken from the intent; isStartHost compares every later URL's host against it,
     * so cookies only go to that site.
     */
    private String startUrl;

    /**
     * 添加、更新Cookie到WebView
     */
    static public void syncCookies(Context context, String url) {

        // Writes five cookies for url: _uToken and _sToken from the stored token pair, and
        // cityCode, cityId and cityName from the currently selected area. It requires a stored
        // token pair and a selected area; a null in either ends in a NullPointerException before
        // any new cookie is set.
        Pair<String, String> token = AccountStore.INSTANCE.loadTokens(context);
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first, so values from an earlier session are not left beside
        // the new ones.
        cookieManager.removeSessionCookie();// 移除旧的
        // 构造Cookies
        String uToken = String.format("_uToken=%s", token.getFirst().toString());
        String sToken = String.format("; _sToken=%s", token.getSecond().toString());
        Area area = AreaSelectViewModelHolder.INSTANCE.getAreaSelectViewModel().getSelectedArea().getValue();
        String cityCode = String.format("; cityCode=%s", area.getCityCode());
        String cityId = String.format("; cityId=%s", area.getCityId());
        String cityName = String.format("; cityName=%s", area.getCityName());
        // The pieces are joined into one string and split back on "; " because setCookie takes one
        // name=value pair per call; for tokens ("u","s") and city id 7 the list starts _uToken=u,
        // _sToken=s and then holds cityCode, cityId=7 and cityName.
        for (String cookie : (uToken + sToken + cityCode + cityId + cityName).split("; ")) cookieManager.setCookie(url, cookie);// 添加cookie
        // cityId is written once more as its own call, with the same value the loop already set.
        cookieManager.setCookie(url, String.format("cityId=%s", area.getCityId()));
        // Flushes the cookie store so the WebView's next request sees the new values.
        CookieSyncManager.getInstance().sync();// 同步cookie
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        context = this;
        // getExtras() must be non-null, so the launching intent has to carry extras; a missing
        // "url" key gives an empty start URL.
        startUrl = getIntent().getExtras().getString("url", "");
        webView = (WebView) findViewById(R.id.webview_webview);
        backButton = (Button) findViewById(R.id.backButton);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the page's scripts, and LOAD_NO_CACHE sends each
        // load to the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        // Registered before the first loadUrl, so page scripts can reach JsBridge as
        // AndroidJsObject from the first page on.
        webView.addJavascriptInterface(new JsBridge(), "AndroidJsObject");

        // Cookies go in before loadUrl, so the very first request already carries the tokens and
        // city.
        syncCookies(getApplicationContext(), startUrl);

        webView.loadUrl(startUrl);

        webView.setWebViewClient(new MyWebViewClient());

        // The back button pops WebView history while there is any, and finishes the activity only
        // from the first page.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页面
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    //关闭当前web页面
                    WebViewActivity.this.finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy() releases the WebView's resources; the field is then nulled so the activity no
        // longer holds the view.
        webView.destroy();
        webView = null;
    }

    /**
     * Routes every navigation: same-host URLs get fresh cookies, the payment interceptor sees each
     * URL first, and this client reloads itself any URL the interceptor does not take, with extra
     * headers.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * 登录Cookie只给打开的页面所在的站点
         */
        private boolean isStartHost(String url) {
            // Compares hosts only, so any path on the start site matches while a different
            // subdomain or site does not; TextUtils.equals also counts two null hosts as equal.
            return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(startUrl).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("referer", "http://homedecor.example");
            if (AccountStore.INSTANCE.isLoggedIn()) {
                Pair<String, String> tokens = AccountStore.INSTANCE.loadTokens(getApplicationContext());
                // The two tokens are joined without a space, so tokens ("u","s") give
                // "_uToken=u;_sToken=s".
                extraHeaders.put("Cookie", String.format("_uToken=%s;_sToken=%s", tokens.getFirst().toString(), tokens.getSecond().toString()));
            }
        }

        /**
         * 页面开始加载时同步Cookie，并交给支付宝H5支付接口拦截URL
         */
        @Override
        public void onPageStarted(final WebView webView, String url, Bitmap favicon) {
            // Cookies are refreshed only for the start host, so tokens are not written for pages
            // on other sites.
            if (isStartHost(url)) syncCookies(getApplicationContext(), url);
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("referer", "http://homedecor.example");
            // 拦截URL
            H5PayCallback callback = new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    // 判断是否成功拦截
                    if (!TextUtils.isEmpty(url)) {
                        // The SDK may report back off the main thread, so the redirect to the
                        // return URL is posted with runOnUiThread; an empty return URL means
                        // nothing was intercepted and the page is left alone.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 在这里通过拦截到的url进行处理:
                                // 1. 将webview重定向到拦截到的url
                                webView.loadUrl(url);
                            }
                        });
                    }

                }
            };
            PayTask task = new PayTask(WebViewActivity.this);
            // Offers the starting URL to the Alipay SDK interceptor, which reports a return URL
            // through callback if it takes the URL; the page load carries on in either case.
            task.payInterceptorWithUrl(url, true, callback);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 微信支付交给下面的处理
            if (request.getUrl().toString().startsWith("weixin://wap/pay?")) return shouldOverrideUrlLoading(view, request.getUrl().toString());
            if (isStartHost(request.getUrl().toString())) syncCookies(getApplicationContext(), request.getUrl().toString());
            // If true, WebViewClient should not load the URL. If false,
            // WebViews own handler loads the URL.
            PayTask task = new PayTask(WebViewActivity.this);
            H5PayCallback callback = new H5PayCallback() {

                @Override
                public void onPayResult(H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    // 判断是否成功拦截
                    if (!TextUtils.isEmpty(url)) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 在这里通过拦截到的url进行处理:
                                // 1. 将webview重定向到拦截到的url
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            };

            // If the SDK takes the URL, loading is left to its callback; otherwise this client
            // loads the URL itself.
            boolean isIntercepted = task.payInterceptorWithUrl(request.getUrl().toString(), true, callback);
            if (!isIntercepted) {// 加入cookie
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("referer", "http://homedecor.example");
                // The Cookie header is added only for a logged-in user on the start host, e.g.
                // tokens ("u","s") produce "_uToken=u;_sToken=s".
                if (AccountStore.INSTANCE.isLoggedIn() && isStartHost(request.getUrl().toString())) {
                    Pair<String, String> tokens = AccountStore.INSTANCE.loadTokens(getApplicationContext());
                    extraHeaders.put("Cookie", String.format("_uToken=%s;_sToken=%s", tokens.getFirst().toString(), tokens.getSecond().toString()));
                }
                view.loadUrl(request.getUrl().toString(), extraHeaders);
            }
            // Always true, so the WebView never loads the request on its own; each navigation goes
            // through the loadUrl call above or the callback.
            return true;
        }

        @Override
        //处理微信支付
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every path returns true, so the WebView never loads the URL itself.
            boolean handled = true;
            if (isStartHost(url)) syncCookies(getApplicationContext(), url);
            // If true, WebViewClient should not load the URL. If false,
            // WebViews own handler loads the URL.
            PayTask task = new PayTask(WebViewActivity.this);
            H5PayCallback callback = new H5PayCallback() {

                @Override
                public void onPayResult(H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    // 判断是否成功拦截
                    if (!TextUtils.isEmpty(url)) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 在这里通过拦截到的url进行处理:
                                // 1. 将webview重定向到拦截到的url
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            };

            boolean isIntercepted = task.payInterceptorWithUrl(url, true, callback);
            if (!isIntercepted) {
                // Payment links are opened with ACTION_VIEW by whichever app handles the weixin
                // scheme; with none installed, startActivity throws ActivityNotFoundException and
                // a toast is shown instead.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        WebViewActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                    }
                    handled = true;
                } else {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("referer", "http://homedecor.example");
                    // Other URLs get only the referer header here, without the Cookie header that
                    // the request-based overload adds.
                    view.loadUrl(url, extraHeaders);
                }
            }
            return handled;
        }

    }

    public class JsBridge {

        /**
         * JS接口方法 拨打某人电话
         */
        @JavascriptInterface
        public void phone(final String mobile) {
            // Opens the dialer with the number filled in, without placing the call; the string is
            // appended to "tel:" unchanged.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WebViewActivity.this.startActivity(intent);
        }

        /**
         * JS接口方法 显示Toast
         */
        @JavascriptInterface
        public void printStr(final String message) {
            // Shows the script's message as a long toast, using the activity context.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
