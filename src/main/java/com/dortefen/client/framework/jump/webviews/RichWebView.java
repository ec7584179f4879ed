/*
 * Wraps an inner WebView that must be bound to an Activity through init before any page loads;
 * init builds the JS engine, web and chrome clients, page settings, four JavaScript bridge names,
 * activity-result forwarding and a default error layout. Pages call the bridge methods on a non-UI
 * thread; each call is posted to the view's queue, where the engine or a handler class built by
 * reflection runs it, and replies go back by passing a response object's string form to the base
 * loadUrl. loadUrl screens URLs against a block check, formats them through the engine and
 * attaches cookies before loading. The inner client reports start, finish and error events to the
 * engine and an optional listener, swaps between page and error layout, and can serve resources
 * from an offline package.
 */
package com.dortefen.client.framework.jump.webviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMProgressWebView;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.bangbang.uicomponents.webchromeclient.BaseRichWebChromeClient;
import com.dortefen.bangbang.uicomponents.webchromeclient.RichWebChromeClientFactory;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.hybrid.HybridMgr;
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultRegister;
import com.dortefen.client.framework.hybrid.core.IWebInvokeParser;
import com.dortefen.client.framework.hybrid.core.WebContext;
import com.dortefen.client.framework.hybrid.life.IActivitylifeRegister;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.webviews.javascript.IWebJSEngine;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdResp;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdMultiParameter;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdResp;
import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.offline_webclient.PackageManager;
import com.dortefen.hrg.offline_webclient.core.IResContext;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page view backed by getOrignalWebView(); it also acts as the IResContext handed to the offline
 * PackageManager, which releases it again in destroy.
 */
public class RichWebView extends ZCMProgressWebView implements IResContext {

    /**
     * 埋点上报使用的页面信息
     */
    private PageInfo pageInfo;
    /**
     * Null until init; loadUrl and ppuLoadUrl throw while it is null, and each parsed bridge
     * request is built with whatever activity it holds at parse time.
     */
    private Activity currentHandleActivity = null;

    private BaseRichWebChromeClient mWebChromeClient;
    /**
     * Created in init; the bridge runnables and client callbacks use it without a null check, so
     * they depend on init having run first.
     */
    private RichWebJSEngine mEngine;
    /**
     * Optional listener that gets the first say in shouldOverrideUrlLoading and a copy of the page
     * start, finish and error callbacks.
     */
    private IWebViewClient mLoadListenr;
    private IJSEngineCallback mEngineCallback;
    /**
     * One cookie string that addCookie files under every URL loaded while it is non-empty.
     */
    private String mWebCookies;
    /**
     * URL-to-cookie map given to the engine before each load; setCookies replaces it wholesale,
     * and addCookie creates it when it is still null.
     */
    private Map<String, String> mCookies;
    private final String mTag = "Web";

    public RichWebView(Context context) {
        super(context);
        // Page info taken from this view and used for the load and block traces.
        pageInfo = PageInfo.get(this);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageInfo = PageInfo.get(this);
    }

    public RichWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageInfo = PageInfo.get(this);
    }

    /**
     * One-shot callbacks: obtainEventCallBack removes the entry, so a second lookup of the same
     * event returns null.
     */
    private Map<String, String> eventCallBack = new HashMap<>();
    /**
     * Resident callbacks are read without removal and stay until the same key is overwritten.
     */
    private Map<String, String> eventResidentCallBack = new HashMap<>();

    /**
     * Single bridge object registered under several JavaScript names; its methods are called off
     * the UI thread, so each one posts its work through runInWebView.
     */
    private jsOjbect javaInterfaceObject = new jsOjbect() {

        @Override
        @JavascriptInterface
        public void executeCmd(final String jsonStr) {
            runInWebView(new Runnable() {

                @Override
                public void run() {
                    // The request is parsed inside the runnable, so it picks up the activity
                    // current when the post runs rather than when the page made the call.
                    mEngine.executeJSCmdStr(parserJsCmdReq(jsonStr),
                            mEngineCallback);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void executeGanji(final String jsonStr) {

            runInWebView(new Runnable() {

                @Override
                public void run() {
                    mEngine.executeJSGanjiStr(parserJsCmdReq(jsonStr),
                            mEngineCallback);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void handleJS(final String jsonStr) {
            // Unlike the other two methods, parsing happens on the bridge thread before posting,
            // together with fetching the registry of command names to handler classes.
            final JSNewCmdReq jsNewCmdReq = parserJsNewCmdReq(jsonStr);

            HashMap<String, Class> webInvokeParserHashMap = HybridMgr.getInstance().getWebInvokeParserHashMap();
            runInWebView(() -> {
                // With an empty command, no registry or an unregistered name, the page gets a
                // not-supported reply with code -1 for its session and the same raw string still
                // goes to the old command path, so one call can yield both replies.
                if (TextUtils.isEmpty(jsNewCmdReq.getCmd()) || webInvokeParserHashMap == null || !webInvokeParserHashMap.containsKey(jsNewCmdReq.getCmd())) {

                    RichWebView.this.sendNotSupportCmdToWebPage(jsNewCmdReq.getSessionId(), -1, "");
                    mEngine.executeJSCmdStr(parserJsCmdReq(jsonStr),
                            mEngineCallback);
                    return;
                }

                // If the registry maps the name to null, nothing runs and no reply is sent.
                Class clz = webInvokeParserHashMap.get(jsNewCmdReq.getCmd());
                if (clz != null) {
                    try {
                        Logger.td("Current invoke jsCmd:", jsNewCmdReq.toString());
                        // The handler class needs a public constructor taking a WebContext;
                        // getConstructor fails for any other signature, which lands in the catch
                        // below.
                        Constructor constructor = clz.getConstructor(WebContext.class);
                        constructor.setAccessible(true);
                        WebContext webContext = new WebContext(RichWebView.this, jsNewCmdReq.getSessionId());
                        // A fresh handler is built for every call; parse turns the request JSON
                        // into its argument and invoke receives the same WebContext that was
                        // passed to the constructor.
                        IWebInvokeParser webInvokeHandler = (IWebInvokeParser) constructor.newInstance(webContext);
                        webInvokeHandler.invoke(webContext, webInvokeHandler.parse(jsNewCmdReq.getJSONObject()));
                    } catch (Exception e) {
                        LogProxy.e("handleJS exception ", e.toString());
                        RichWebView.this.sendNotSupportCmdToWebPage(jsNewCmdReq.getSessionId(), -1, "");
                    }
                }
            });
        }
    };

    private JSCmdReq parserJsCmdReq(String jsonStr) {
        JSCmdReq jsCmdReq = new JSCmdReq(currentHandleActivity);
        jsCmdReq.parser(jsonStr);
        return jsCmdReq;
    }


    private JSNewCmdReq parserJsNewCmdReq(String jsonStr) {
        JSNewCmdReq jsNewCmdReq = new JSNewCmdReq(currentHandleActivity);
        jsNewCmdReq.parser(jsonStr);
        return jsNewCmdReq;
    }

    public interface OnActivityOperateListener {

        Boolean onContainKey(String key);

        void onOperate(String key, String resultJson);
    }

    public IWebJSEngine getJsEngine() {
        return mEngine;
    }

    public void addResidentEventCallBack(String key, String value) {
        eventResidentCallBack.put(key, value);
    }

    public void addEventCallBack(String key, String value) {
        eventCallBack.put(key, value);
    }

    /**
     * A null or empty event name returns null without touching the map.
     */
    public String obtainEventCallBack(String eventName) {
        String value = null;
        if (!TextUtils.isEmpty(eventName)) {
            value = eventCallBack.remove(eventName);
        }

        return value;
    }

    public String obtainResidentEventCallBack(String eventName) {
        String value = null;
        if (!TextUtils.isEmpty(eventName)) {
            value = eventResidentCallBack.get(eventName);
        }

        return value;
    }

    @Override
    public void loadUrl(String url) {
        LogProxy.d(mTag, "loadUrl url:" + url);
        if (currentHandleActivity == null) {
            // An Error rather than an Exception, so ordinary catch (Exception) blocks around
            // callers do not swallow a missing init.
            throw new Error("**************************  RichWebView 使用错误, 必须先调用 init 方法传入一个Activity 才可以正常使用!**********");
        }

        if(TextUtils.isEmpty(url)){
            return;
        }
        if (WebUrlWhiteListUtil.isBlockUrl(url)) {
            blockUrl(url);
            // A blocked URL is never loaded and never reaches the loaded-URL trace; blockUrl
            // reports it separately.
            return;
        }
        // Formatting comes before addCookie so the cookie map key matches the URL that is actually
        // loaded.
        url = mEngine.formatUrl(url);
        addCookie(url);
        mEngine.setCookies(url, mCookies);
        super.loadUrl(url);
        ZCMTrace.traceWithContent(pageInfo,"dev_webview_loaded_urls",url);
    }
    /**
     * 拦截外部主机域名Url
     * @param url 主机域名URL
     */
    private void blockUrl(String url) {
        // Stays empty if parsing throws; Uri.getHost can also return null for a URL without an
        // authority, and that null is what gets traced.
        String blockHost = "";
        try {
            Uri urlUri = Uri.parse(url);
            blockHost = urlUri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZCMTrace.trace(pageInfo,"dev_webview_url_blocked",url,blockHost);

        // The alert needs a live activity; before init or while the activity is finishing, the
        // block is only logged.
        if (currentHandleActivity != null && !currentHandleActivity.isFinishing()) {
            IMAlert alertDlg = new IMAlert.Builder(currentHandleActivity).
                    setTitle("已停止访问外部页面，页面地址是：\n" + url + "\n外部页面可能存在安全隐患。")
                    .setPositiveButton("知道了", (dialog, which) -> {

                    }).create();
            // Not cancelable by back press or outside touch, so the user must press the single
            // button, whose handler does nothing further.
            alertDlg.setCancelable(false);
            alertDlg.setCanceledOnTouchOutside(false);
            alertDlg.show();
        } else {
            Logger.td(mTag,"block url without dialog, url:"+url);
        }
    }

    /**
     * 加载Url地址，不打印日志也不上报加载记录
     */
    public void ppuLoadUrl(String pUrl) {
        if (currentHandleActivity == null) {
            throw new Error("**************************  RichWebView 使用错误, 必须先调用 init 方法传入一个Activity 才可以正常使用!**********");
        }
        if(TextUtils.isEmpty(pUrl)){
            return;
        }
        if (WebUrlWhiteListUtil.isBlockUrl(pUrl)) {
            blockUrl(pUrl);
            return;
        }
        pUrl = mEngine.formatUrl(pUrl);

        addCookie(pUrl);

        mEngine.setCookies(pUrl, mCookies);
        super.loadUrl(pUrl);
    }

    /**
     * History is cleared before the load and the flag makes doUpdateVisitedHistory clear it once
     * more after the new page is recorded, leaving nothing to go back to; if the load was skipped
     * as empty or blocked, the flag stays set until the next history update.
     */
    public void clearLoadUrl(String url) {
        getOrignalWebView().clearHistory();
        loadUrl(url);
        isClearHistrory = true;
    }

    private boolean isClearHistrory = false;

    private void initWebViewSetting(Activity act) {
        Context context = act.getApplicationContext();
        // Applied to the inner WebView, the one that actually renders pages.
        WebSettings webSettings = getOrignalWebView().getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setDomStorageEnabled(true);// 启用DOM存储
        webSettings.setBuiltInZoomControls(false);// 隐藏放大缩小按钮
        webSettings.setUseWideViewPort(true);// 支持viewport
        // Cache lives in a webview folder under the app's own cache directory.
        String cachePath = context.getCacheDir().getAbsolutePath() + "/webview";
        Logger.td("RichWebView", "appCachePath : " + cachePath);
        webSettings.setAppCachePath(cachePath);
        // The device brand and the app version name, each under its own tokens, are appended to
        // the system user agent followed by a trailing space, letting pages identify this client
        // from the header.
        String ua = webSettings.getUserAgentString();
        StringBuilder builder = new StringBuilder(ua);
        builder.append(" ").append("zcm_brand/").append(AndroidUtil.getDeviceBrand());
        builder.append(" ").append("bangJob-Spare").append(" ").append(AndroidUtil.getVersionName(context));
        builder.append(" ").append("bangjob").append(" ").append(AndroidUtil.getVersionName(context));
        builder.append(" ");
        webSettings.setUserAgentString(builder.toString());
        webSettings.setAllowFileAccess(false);// 禁止使用文件系统

        // Fixed at 100 so page text does not scale with the system font size setting.
        webSettings.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // 禁止file协议页面访问其他文件及跨域内容
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

        }

        // Level 17 is the API that introduced setMediaPlaybackRequiresUserGesture; false allows
        // media to start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // 支持缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    public void sendNewCmdToJs(JSNewCmdResp jsResp) {
        // Replies go through the base loadUrl, bypassing this class's init check, block check, URL
        // formatting and cookies.
        super.loadUrl(jsResp.toString());
    }

    public void sendCmdToJs(JSCmdResp jsResp) {

        super.loadUrl(jsResp.toString());
    }

    public void sendParamsCmdToJs(JSNewCmdMultiParameter multiParameter) {
        super.loadUrl(multiParameter.toString());
    }

    /**
     * The result is true in every case and reports nothing about delivery.
     */
    public boolean sendParamsToWeb(String sessionId, List<String> params) {
        sendParamsCmdToJs(new JSNewCmdMultiParameter(sessionId, params));
        return true;
    }

    public boolean sendNewCmdToWebPage(String sessionId, String objString) {
        sendNewCmdToJs(new JSNewCmdResp(sessionId, objString));

        return true;
    }

    /**
     * Also used by handleJS with code -1 and an empty description when a command cannot be
     * handled.
     */
    public boolean sendNotSupportCmdToWebPage(String sessionId, int code, String description) {
        sendNewCmdToJs(new JSNewCmdResp(sessionId, code, description));

        return true;
    }

    public void runInWebView(Runnable runnable) {
        // Posted to the inner WebView's queue, so the runnable runs later on the UI thread even
        // when called from it.
        getOrignalWebView().post(runnable);
    }


    private class RichWebViewClient extends ZCMWebViewClient {

        /**
         * Per-load flag: cleared in onPageStarted, set by onReceivedError and read in
         * onPageFinished to pick the page or error layout.
         */
        private boolean isError = false;


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Logger.d("h5OfflineDisabled", String.format("richwebview Docker.h5OfflineDisabled = %s", Docker.h5OfflineDisabled));
            // Offline resources are tried only while the global switch allows it; a null result or
            // any exception falls back to the normal network request.
            if (!Docker.h5OfflineDisabled) {
                try {
                    WebResourceResponse content = PackageManager.getInstance().getResource(RichWebView.this, request);
                    if (content != null) {
                        return content;
                    }
                } catch (Exception e) {
                    Logger.d("RichWebView", "offline sdk error:" + (e == null ? "" : e.getMessage()));
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the listener claims the URL, the engine is not consulted at all.
            if (mLoadListenr != null && mLoadListenr.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            return mEngine.shouldInterceptUrlLoading(url, mEngineCallback);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            WebUrlWhiteListUtil.INSTANCE.check(url);

            super.onPageStarted(view, url, favicon);
            // 0: 页面开始加载
            mEngine.onWebPageEvents(0, url, null);
            begintime = System.currentTimeMillis();
            if (mLoadListenr != null) {
                mLoadListenr.onPageStarted(view, url, favicon);
            }
            isError = false;
            // While true, a tap on the error layout does not reload.
            isLoadding = true;
        }

        private long begintime;
        private long endtime;

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            isLoadding = false;
            // The visibility swap needs an error layout; init installs a default one when none was
            // set.
            if (mErrorLayout != null) {
                if (isError) {
                    // 2: 页面加载出错
                    mEngine.onWebPageEvents(2, url, null);
                    getOrignalWebView().setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    if (mLoadFailedListener != null) {
                        mLoadFailedListener.onFail();
                    }
                } else {

                    getOrignalWebView().setVisibility(View.VISIBLE);
                    mErrorLayout.setVisibility(View.GONE);
                }
            }
            // Stored as elapsed milliseconds, e.g. start at 1000 and finish at 1350 gives 350.
            endtime = System.currentTimeMillis() - begintime;
            Logger.td(mTag, "loadingUrl:" + url, "loadingTime:" + Long.toString(endtime));
            if (mLoadListenr != null) {
                mLoadListenr.onPageFinished(view, url);
            }
            if (mLoadListenr != null) {
                // Receives true when no error was reported between this page's start and finish.
                mLoadListenr.onPageFinishedResult(!isError);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Set first so the coming onPageFinished shows the error layout.
            isError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
            Logger.td(mTag, "onReceivedError(), description = [" + description + "], url = [" + failingUrl + "]");
            if (mLoadListenr != null) {
                mLoadListenr.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url,
                                           boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Consumes the flag set by clearLoadUrl, so history is cleared after that one update
            // only.
            if (isClearHistrory) {
                isClearHistrory = false;
                getOrignalWebView().clearHistory();
            }
        }

    }

    public boolean canGoBack() {
        return getOrignalWebView().canGoBack();
    }

    public void goBack() {
        getOrignalWebView().goBack();
    }

    @Override
    public void destroy() {

        // Child views, the error layout among them, are removed first; then the inner WebView is
        // destroyed and the offline package manager lets go of this view as its resource context.
        removeAllViews();
        getOrignalWebView().destroy();
        PackageManager.getInstance().release(this);

    }

    /**
     * 请使用带参数的方法 {@link #init(Activity, IRouterSource)}
     */
    @Deprecated
    public void init(Activity activity) {
        // Derives the router source from the activity itself.
        init(activity, RouterSourceHelper.of(activity));
    }

    private IRouterSource mRouterSource = null;

    public void init(Activity activity, IRouterSource source) {

        mRouterSource = source;
        currentHandleActivity = activity;

        // The chrome client drives the progress bar inherited from the base view.
        mWebChromeClient = RichWebChromeClientFactory.createWebChromeClient(activity, progressbar);

        // Default proxy: when progress reaches 100, the original URL is reported as event 1; an
        // exception or null URL skips the event, and returning false leaves the rest to the
        // client.
        mWebChromeClient.setWebChromeClientProxy(new BaseRichWebChromeClient.WebChromeClientProxy() {
            @Override
            public boolean onProgressChanged(WebView view, int newProgress) {
                if (newProgress >= 100) {
                    String url = null;
                    try {
                        url = view.getOriginalUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (url != null) {

                        // 1: 页面加载完成
                        mEngine.onWebPageEvents(1, url, null);
                    }

                }
                return false;
            }
        });
        // The engine is created before the web client is set, so client callbacks can rely on it
        // once loads begin.
        mEngine = new RichWebJSEngine(this, activity);
        getOrignalWebView().setWebViewClient(new RichWebViewClient());

        getOrignalWebView().setWebChromeClient(mWebChromeClient);
        initWebViewSetting(activity);

        // One object under four names, so every name reaches the same three methods; calling init
        // again registers them again.
        addJavascriptInterface(javaInterfaceObject, "zcmMApplication");
        addJavascriptInterface(javaInterfaceObject, "ganjiMApplication");
        addJavascriptInterface(javaInterfaceObject, "zcmPipeline");
        addJavascriptInterface(javaInterfaceObject, "bangbangMApplication");

        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Lets results returned to a BaseActivity reach the chrome client through
            // onActivityResultListener.
            baseActivity.addActivityResultListner(onActivityResultListener);
        }
        if (activity instanceof IActivityResultRegister) {
            activityResultRegister = (IActivityResultRegister) activity;
        }
        if (activity instanceof IActivitylifeRegister) {
            activitylifeRegister = (IActivitylifeRegister) activity;

        }
        // The default error layout is inflated only when none was supplied earlier through
        // setRichWebErrorLayout.
        if (mErrorLayout == null) {
            mErrorLayout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.client_framework_act_comm_richweb_error_layout, null);
            setRichWebErrorLayout(mErrorLayout);
        }
        // Each init resets the shared URL check strategy to noneCheckStrategy.
        WebUrlWhiteListUtil.INSTANCE.setCheckStrategy(WebUrlWhiteListUtil.noneCheckStrategy);
    }

    private PreferenceManager.OnActivityResultListener onActivityResultListener = new PreferenceManager.OnActivityResultListener() {

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // Returns false, meaning not consumed, while no chrome client exists.
            return mWebChromeClient != null && mWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    };

    private IActivityResultRegister activityResultRegister;
    private IActivitylifeRegister activitylifeRegister;

    public IActivityResultRegister getActivityResultRegister() {
        return activityResultRegister;
    }

    public IActivitylifeRegister getActivitylifeRegister() {
        return activitylifeRegister;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setJSEngineCallback(IJSEngineCallback iJSEngineCallback) {
        this.mEngineCallback = iJSEngineCallback;
    }

    public void addJSEngine(WebJSEngineBase jsEngine) {
        // Extra engines passed in before init are ignored, not queued.
        if (mEngine == null)
            return;

        this.mEngine.addJSEngine(jsEngine);
    }

    public void setCookie(String cook) {
        mWebCookies = cook;
    }

    public void setCookies(Map<String, String> cookies) {
        this.mCookies = cookies;
    }

    /**
     * 添加cookie
     *
     * @param url 进行加载的url
     */
    private void addCookie(String url) {
        // Runs only for a non-empty cookie string; each distinct URL loaded adds its own entry
        // holding the same string, so the map grows with every new URL.
        if (!TextUtils.isEmpty(mWebCookies)) {
            if (mCookies == null) {
                mCookies = new HashMap<>();
            }
            mCookies.put(url, mWebCookies);

        }
    }

    public void addJavascriptInterface(String name) {
        addJavascriptInterface(javaInterfaceObject, name);
    }

    public interface IOnLoadPageFailedListener {
        void onFail();
    }

    private ViewGroup mErrorLayout;
    boolean isLoadding = false;
    private IOnLoadPageFailedListener mLoadFailedListener;

    public void setOnLoadFailedListener(IOnLoadPageFailedListener listenr) {
        this.mLoadFailedListener = listenr;
    }

    public void setWebViewClientListener(IWebViewClient webListener) {
        this.mLoadListenr = webListener;
    }

    public void setWebChromeClientProxy(BaseRichWebChromeClient.WebChromeClientProxy proxy) {
        if (mWebChromeClient == null) {
            return;
        }
        mWebChromeClient.setWebChromeClientProxy(proxy);
    }

    public void setRichWebErrorLayout(ViewGroup layout) {
        // The previous error layout is dropped from this container before the new one takes its
        // place.
        this.removeView(this.mErrorLayout);
        this.mErrorLayout = layout;
        // A view can have only one parent, so the new layout is detached from any earlier parent
        // before addView, which would otherwise throw.
        if (mErrorLayout.getParent() != null) {
            ((ViewGroup)mErrorLayout.getParent()).removeView(mErrorLayout);
        }
        // Inserted at child index 1 with the inner WebView's layout params so it covers the same
        // area when shown in place of the page.
        this.addView(this.mErrorLayout, 1, getOrignalWebView().getLayoutParams());
        this.mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reloading is skipped while a load is in progress, so repeated taps cannot
                // restart it.
                if (!isLoadding) {
                    reload();
                } else {
                    Logger.td(mTag, "isLoading...");
                }
            }
        });
    }

    public IRouterSource getRouterSource() {
        return this.mRouterSource;
    }

    public void closeSourcePage(){
        // A router source, when present, decides how to close; otherwise the bound activity is
        // finished, and with neither nothing happens.
        IRouterSource source = getRouterSource();
        if(source != null){
            source.sourceClose();
        }else{
            if(currentHandleActivity != null){
                currentHandleActivity.finish();
            }
        }
    }

    public void setChangePageInfoInterface(ChangePageInfoInterface pageInfoInterface) {
        this.mPageInfoInterface = pageInfoInterface;
    }

    public ChangePageInfoInterface getChangePageInfoInterface() {
        return this.mPageInfoInterface;
    }

    public FragmentActivity getCurrentHandleActivity(){
        // Null before init; throws ClassCastException if init was given an activity that is not a
        // FragmentActivity.
        return (FragmentActivity) currentHandleActivity;
    }


    @Override
    public void scrollTo(int x, int y) {
        // Scrolling is applied to the inner WebView, not to this container.
        WebView webView = this.getOrignalWebView();
        if (webView != null) {
            webView.scrollTo(x, y);
        }
    }

    private ChangePageInfoInterface mPageInfoInterface;

    public interface ChangePageInfoInterface {

        void initHeaderBarRightImage(String imgUrl, boolean canRedDotShow, boolean canLightImageShow, IMHeadBar.IOnRightBtnClickListener listener);

        void initHeaderBarRightText(String rightText, IMHeadBar.IOnRightBtnClickListener listener);

        void setHeaderBarRightTextVisible(int position);

        void setHeaderBarRightImageInfo(String imgUrl, boolean canRedDotShow, boolean canLightImageShow);

        void setHeaderBarVisible(int position);

        void changeTitle(String title);

        void doHeaderBarBackClick();
    }
}
