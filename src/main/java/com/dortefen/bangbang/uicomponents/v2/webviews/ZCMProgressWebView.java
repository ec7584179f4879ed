/*
 * Hosts a ZCMWebView and an IMProgressBar, both inflated from one layout into this FrameLayout,
 * and passes loading, settings, JavaScript bridge and scroll listener calls through to the web
 * view. Load progress reaches the bar through a ProgressWebChromeClient that initView attaches.
 * Navigation events go through the inner IMWebViewClient. When setWebViewClient has stored a
 * client, IMWebViewClient hands the events to it. Otherwise it opens mailto, geo and tel links
 * with the system and loads other links in place.
 */
package com.dortefen.bangbang.uicomponents.v2.webviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dortefen.bangbang.uicomponents.IMProgressBar;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.webchromeclient.ProgressWebChromeClient;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 带进度条的webview控件
 */
public class ZCMProgressWebView extends FrameLayout {

    private static final String TAG = "Web";
    /**
     * Driven by the ProgressWebChromeClient attached in initView, which shows it during a load and
     * hides it at completion.
     */
    protected IMProgressBar progressbar;
    private Context mContext;
    private ZCMWebView webView;
    private LayoutInflater mInflater;
    /**
     * Delegate read by IMWebViewClient on every navigation event; null means the built-in link
     * handling is used.
     */
    private WebViewClient webViewClient;

    public ZCMProgressWebView(Context context) {
        this(context, null);
    }

    public ZCMProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance whichever
     * constructor the inflater picks.
     */
    public ZCMProgressWebView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs);
    }

    /**
     * dp转 像素
     *
     * @param dp
     * @return
     */
    private int dip2px(float dp) {
        final float scale = this.getContext().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * scale + 0.5f);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's children directly to this FrameLayout;
        // the casts below rely on those ids holding an IMProgressBar and a ZCMWebView.
        mInflater.inflate(R.layout.zcm_progress_web_view_layout, this);

        progressbar = (IMProgressBar) this
                .findViewById(R.id.zcm_webview_progress);
        webView = (ZCMWebView) this.findViewById(R.id.zcm_webview);


        // These replace the chrome and view clients that ZCMWebView's own init installed.
        webView.setWebChromeClient(new ProgressWebChromeClient(progressbar));
        webView.setWebViewClient(new IMWebViewClient());
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    /**
     * Makes the jsOjbect instance callable from page script under the name arg1.
     */
    public void addJavascriptInterface(jsOjbect arg0, String arg1) {
        if (webView != null) {
            webView.addJavascriptInterface(arg0, arg1);
        }
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    public String getCurLoadedUrl() {
        // Returns an empty string instead of null when there is no web view.
        return webView != null ? webView.getUrl() : "";
    }


    public WebView getOrignalWebView() {
        return webView;
    }

    public WebSettings getSettings() {
        return webView != null ? webView.getSettings() : null;
    }

    public void loadDataWithBaseURL(String baseUrl, String data,
                                    String mimeType, String encoding, String historyUrl) {
        if (webView != null) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding,
                    historyUrl);
        }
    }

    public void loadUrl(String url) {
        LogProxy.d(TAG, "loadUrl==>" + url);
        if (webView != null) {
            Map<String, String> params = new HashMap<String, String>();
            // Sent as an extra request header, scanua: zcmapp, with this load only.
            params.put("scanua", "zcmapp");
            webView.loadUrl(url, params);
        }
    }

    public void loadUrlWithCookie(String url, String cookie) {
        // A null or empty cookie leads to a plain load with no extra headers, so the scanua header
        // is not sent on this path either.
        if (cookie == null || "".equals(cookie)) {
            webView.loadUrl(url);
        } else {
            // createInstance must come before the CookieSyncManager.getInstance call below, which
            // depends on it.
            CookieSyncManager.createInstance(mContext);
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            // The cookie is stored for this url in the shared CookieManager and flushed by sync,
            // and the same value is also sent as a cookie header on the load.
            cm.setCookie(url, cookie);
            CookieSyncManager.getInstance().sync();
            Map<String, String> params = new HashMap<String, String>();
            params.put("cookie", cookie);
            webView.loadUrl(url, params);
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void setWebPageScrollChangeListener(
            ZCMWebView.OnWebPageScrollChangeListener listener) {
        if (webView != null) {
            webView.setWebPageScrollChangeListener(listener);
        }
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        // The web view's client is not replaced here; the value is kept as a delegate that
        // IMWebViewClient consults, and passing null restores the built-in link handling.
        this.webViewClient = webViewClient;
    }

    /**
     * js与java 交互实现
     */
    public class jsOjbect {
        /**
         * Only methods carrying this annotation are reachable from page script; demo returns a
         * fixed marker string.
         */
        @JavascriptInterface
        public String demo() {
            return "injectedObject";
        }

        @JavascriptInterface
        public void executeCmd(String jsonStr) {
        }

        @JavascriptInterface
        public void executeGanji(String jsonStr) {
        }

        @JavascriptInterface
        public void handleJS(String jsonStr) {
        }
    }

    public class IMWebViewClient extends ZCMWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a delegate set, its answer is returned as is and no scheme handling happens
            // here.
            if (null != webViewClient) {
                return webViewClient.shouldOverrideUrlLoading(view, url);
            } else {
                // The prefix test is case-sensitive, so "TEL:123" is not matched and goes to
                // view.loadUrl instead of the dialer.
                if (url.startsWith("mailto:") || url.startsWith("geo:")
                        || url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    if (null != getContext()) {
                        getContext().startActivity(intent);
                    }
                } else {
                    view.loadUrl(url);
                }
                // True in both branches because the view has already acted on the link itself.
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Without a delegate, this callback and the two below do nothing.
            if (null != webViewClient)
                webViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (null != webViewClient)
                webViewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            if (null != webViewClient)
                webViewClient.onReceivedError(view, errorCode, description,
                        failingUrl);
        }
    }

}
