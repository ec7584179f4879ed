/*
 * Hosts a RichWebView page inside an activity. onCreate reads a WebReqBean from the intent, or
 * builds one from plain URL and title extras, adjusts it from the URL's query, then calls the
 * subclass's initViews before setting up the web view and loading the URL. Lifecycle and
 * activity-result callbacks are forwarded to handlers that web invoke parsers register, and
 * lifecycle changes are also posted on RxBus. Back presses go through page callbacks and web
 * history before the system default.
 */
package com.dortefen.client.framework.jump.webviews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.hybrid.activityresult.ActivityResultHandler;
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler;
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultRegister;
import com.dortefen.client.framework.hybrid.core.WebContext;
import com.dortefen.client.framework.hybrid.life.ActivityLifeHandler;
import com.dortefen.client.framework.hybrid.life.IActivityLifeHandler;
import com.dortefen.client.framework.hybrid.life.IActivitylifeRegister;
import com.dortefen.client.framework.hybrid.life.LifeType;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdResp;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdResp;
import com.dortefen.client.framework.zlog.trace.ZCMTraceWorker;
import com.dortefen.zlog.ZLog;
import com.dortefen.zp.dataanalysis.WebPageRenderStatistic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements both register interfaces by delegating to the two handlers below.
 */
public abstract class AbsBaseWebViewActivity extends RxActivity implements
        IActivityResultRegister, IActivitylifeRegister {

    private static final String TAG = "AbsBaseWebViewActivity";
    private final ActivityLifeHandler activityLifeHandler = new ActivityLifeHandler();
    private final ActivityResultHandler activityResultHandler = new ActivityResultHandler();

    /**
     * Set in onCreate only after validation; methods such as getUrl assume onCreate got that far.
     */
    protected WebReqBean mReqBean;

    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    protected abstract RichWebView getWebView();

    protected abstract void setBarTitleText(String text);

    protected abstract void setBarVisible(boolean isBarShow, boolean isContainStatus);

    protected abstract RichWebView.ChangePageInfoInterface getBarInterface();

    public static final String KEY_WEB_REQ_BEAN = "KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before validation, so it is called even for intents that
        // finish the activity below.
        WebPageRenderStatistic.getInstance().onWebPageCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());

        Intent intent = getIntent();
        if (intent == null) {
            Logger.e(TAG, "the intent is null!!!");
            finish();
            return;
        }

        // The serialized bean takes priority; the plain extras below are read only when it is
        // absent.
        WebReqBean reqBean = (WebReqBean) intent.getSerializableExtra(KEY_WEB_REQ_BEAN);
        if (reqBean == null) {
            String url = intent.getStringExtra("KEY_URL");
            if (!TextUtils.isEmpty(url)) {
                String titleText = intent
                        .getStringExtra("KEY_TITLE");
                boolean isHide = intent.getBooleanExtra(
                        "KEY_HIDE_TITLE", false);
                reqBean = new WebReqBean(url);
                reqBean.barTitleText = titleText;
                // KEY_HIDE_TITLE defaults to false, so the bar shows unless the extra says
                // otherwise.
                reqBean.isBarShow = !isHide;
            }
        }
        if (reqBean == null) {
            Logger.e(TAG, "the reqBean is null!!!");
            finish();
            return;
        }
        // A bean with an empty URL, from either source, also finishes the activity before any view
        // setup.
        if (TextUtils.isEmpty(reqBean.url)) {
            Logger.e(TAG, "the url is empty!!!");
            finish();
            return;
        }

        // parserReqBean changes the bean in place and returns the same object.
        mReqBean = parserReqBean(reqBean);

        // Order matters: initViews must create the web view before initWebView, which throws if
        // getWebView is still null, and the URL loads only after the bar is set up.
        initViews();
        initWebView();

        onLoadUrlBefore();
        loadUrl();
        WebPageRenderStatistic.getInstance().onVesselInitSuccess(this);
    }


    private void loadUrl() {
        // Cookies are applied before loadUrl so they are in place for the first request.
        if (mReqBean.cookies != null) {
            getWebView().setCookies(mReqBean.cookies);
        }
        if (!TextUtils.isEmpty(mReqBean.webCookies)) {
            getWebView().setCookie(mReqBean.webCookies);
        }
        getWebView().loadUrl(mReqBean.url);
    }


    protected void onLoadUrlBefore() {

    }

    @Override
    public String pageName() {
        try {
            if (mReqBean != null) {
                // For a URL with host HOST and path /a/b, the name is the base name plus
                // [HOST/a/b]; any exception falls back to the base name.
                Uri uri = Uri.parse(mReqBean.url);
                if (uri != null) {
                    return super.pageName() + "[" + uri.getHost() + uri.getPath() + "]";
                } else {
                    return super.pageName();
                }
            } else {
                return super.pageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.pageName();
    }

    /**
     * 解析参数
     */
    private WebReqBean parserReqBean(WebReqBean reqBean) {
        try {
            // Query overrides apply only when the bar would show: a zcmMHideBar value of true or 1
            // hides it, and any other value leaves it shown.
            if (reqBean.isBarShow) {
                Uri uri = Uri.parse(reqBean.url);
                String h = uri.getQueryParameter("zcmMHideBar");
                if (TextUtils.equals(h, "true") || TextUtils.equals(h, "1")) {
                    reqBean.isBarShow = false;
                }
                // Runs after the hide check, so a URL that hides the bar never sets the title. An
                // empty-string title, as WebReqBean.build gives when no title key exists, is also
                // replaced, and a missing zcmMTitle leaves null.
                if (reqBean.isBarShow && TextUtils.isEmpty(reqBean.barTitleText)) {
                    // 标题为空时使用 zcmMTitle 内容作为 Title
                    reqBean.barTitleText = uri.getQueryParameter("zcmMTitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reqBean;
    }

    /**
     * 设置 WebView
     */
    private void initWebView() {
        if (getWebView() == null) {
            throw new RuntimeException(
                    "RichWebView must be create in initViews method by xml...");
        }
        getWebView().init(this);
        RichWebView.ChangePageInfoInterface iWebView = getBarInterface();
        if (iWebView != null) {
            getWebView().setChangePageInfoInterface(iWebView);
        }
        // Visibility is always set, but the title only when the bar shows and the title is
        // non-null; an empty title is still passed through.
        setBarVisible(mReqBean.isBarShow, mReqBean.isContainStatus);
        if (mReqBean.barTitleText != null && mReqBean.isBarShow) {
            // 如果描述栏显示，则设置描述栏上内容，否则这里不设置内容
            setBarTitleText(mReqBean.barTitleText);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityLifeHandler.dispatchActivityLife(LifeType.onStart);
        // Each lifecycle step first reaches registered parsers, then is posted on RxBus with a
        // fixed code, its name and a token from the web view's hashCode, so subscribers can match
        // the event to a web view instance.
        RxBus.getInstance().postEvent(new SimpleEvent<>("comm_web_page_lifecycle_event",
                new WebPageLifecycleBean(11, "onStart", WebPageLifecycleBean.getWebPageToken(getWebView()))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityLifeHandler.dispatchActivityLife(LifeType.onResume);
        RxBus.getInstance().postEvent(new SimpleEvent<>("comm_web_page_lifecycle_event",
                new WebPageLifecycleBean(10, "onResume", WebPageLifecycleBean.getWebPageToken(getWebView()))));
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityLifeHandler.dispatchActivityLife(LifeType.onPause);
        RxBus.getInstance().postEvent(new SimpleEvent<>("comm_web_page_lifecycle_event",
                new WebPageLifecycleBean(20, "onPause", WebPageLifecycleBean.getWebPageToken(getWebView()))));
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityLifeHandler.dispatchActivityLife(LifeType.onStop);
        RxBus.getInstance().postEvent(new SimpleEvent<>("comm_web_page_lifecycle_event",
                new WebPageLifecycleBean(21, "onStop", WebPageLifecycleBean.getWebPageToken(getWebView()))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is detached from its parent before destroy; the log upload and the
        // onDestroy dispatch to parsers happen only when a web view exists.
        RichWebView webView = getWebView();
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            // 关闭WebView页面上传日志
            ZLog.getInstance().upload(ZCMTraceWorker.class, 110);
            activityLifeHandler.dispatchActivityLife(LifeType.onDestroy);
        }
        // Called on every destroy, including activities that finished during onCreate validation.
        WebPageRenderStatistic.getInstance().onWebPageFinished(this);
    }

    @Override
    public void onBackPressed() {
        // Ignored once isDestroyed is set. Otherwise the resident new_back_event callback is tried
        // first, then the BACK_EVENT callback, then web history, then the default; the first step
        // that returns true ends the chain.
        if (isDestroyed) {
            return;
        }
        // h5 页面平台
        try {
            // 新的页面回调
            if (handleNewBackEventMPage()) {
                return;
            }
            // 旧的页面回调
            if (handleBackEventMPage()) {
                return;
            }
            // WebView 历史记录回退
            if (handleBackEventWebView()) {
                return;
            }
            // 系统返回事件回调
            if (handleBackEvent()) {
                return;
            }
        } catch (Exception e) {
            // handleBackEvent runs the system back and returns true, so the fallback below is
            // reached only if a step threw or a subclass override returns false.
            e.printStackTrace();
        }
        // 抛出异常后执行系统的返回事件
        super.onBackPressed();
    }

    @Override
    public void registerOnActivitylifeListener(WebContext context, IActivityLifeHandler parser) {
        activityLifeHandler.registerActivityLifeListener(context, parser);
    }

    @Override
    public void registerOnActivityResultListener(int requestCode, WebContext context, IActivityResultHandler parser) {
        activityResultHandler.registerActivityResultListener(requestCode, context, parser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the result goes to ActivityResultHandler for parsers registered
        // by request code.
        activityResultHandler.dispatchActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理平台
     */
    protected boolean handleBackEventMPage() {
        // A non-empty id means the page has a BACK_EVENT callback; the id and event name are sent
        // to the page in a JSCmdResp and the press is consumed.
        String eventCId = getWebView().obtainEventCallBack("BACK_EVENT");
        if (!TextUtils.isEmpty(eventCId)) {
            getWebView().sendCmdToJs(new JSCmdResp(eventCId, "BACK_EVENT"));
            return true;
        }
        return false;
    }

    protected boolean handleNewBackEventMPage() {
        // Uses the resident-callback lookup and replies through the new command channel with an
        // empty payload.
        String eventCId = getWebView().obtainResidentEventCallBack("new_back_event");
        if (!TextUtils.isEmpty(eventCId)) {
            getWebView().sendNewCmdToJs(new JSNewCmdResp(eventCId, ""));
            return true;
        }
        return false;
    }

    /**
     * 处理 Web 控件的历史记录回退事件
     */
    protected boolean handleBackEventWebView() {
        RichWebView wv = getWebView();
        // Steps the page back inside the web view rather than leaving the activity.
        if (wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return false;
    }

    /**
     * 最后处理的返回事件
     */
    protected boolean handleBackEvent() {
        // Always consumes the press after running the default back handling.
        super.onBackPressed();
        return true;
    }

    /**
     * 页面装载的 URL
     */
    protected String getUrl() {
        // Throws NullPointerException if called before onCreate set mReqBean.
        return mReqBean.url;
    }

    protected String getBarTitle() {
        return mReqBean.barTitleText;
    }

    public static final class WebPageLifecycleBean {

        /**
         * 当前生命周期事件代码
         */
        public int eventCode;

        /**
         * 当前生命周期事件名称，有：onResume、onPause、onStart、onStop
         */
        public String eventName;

        /**
         * 当前 WebView 实例的 hashCode
         */
        public String pageToken;

        public WebPageLifecycleBean(int eventCode, String eventName, String pageToken) {
            this.eventCode = eventCode;
            this.eventName = eventName;
            this.pageToken = pageToken;
        }

        public static String getWebPageToken(RichWebView richWebView) {
            // Pages without a web view share the token Unknown.
            return richWebView != null ? String.valueOf(richWebView.hashCode()) : "Unknown";
        }

        public String toJson() {
            return JsonUtils.toJson(this);
        }
    }

    public static class WebReqBean implements Serializable {
        /**
         * Defaults: bar shown, loading not hidden, actReqCode -1.
         */
        public boolean isBarShow = true;
        public String barTitleText;
        public boolean hideProcess = false; // 是否隐藏loading
        public final String url;
        /**
         * Must hold serializable values because the bean travels as a Serializable intent extra; a
         * HashMap of Strings does.
         */
        private final Map<String, String> cookies = new HashMap<>();
        public boolean isContainStatus;
        // 携带附加cookie信息
        public String webCookies;
        public int actReqCode = -1;

        public WebReqBean(String url) {
            this.url = url;
        }


        /**
         * 是否带有隐藏标题栏的设置
         */
        public static boolean hasHideTitleFlag(JSONObject jsonObj) {
            if (jsonObj == null) {
                return false;
            }
            // A settings object is checked when present, otherwise the top-level object; either
            // key counts whatever its value.
            JSONObject settings = jsonObj.optJSONObject("settings");
            if (settings == null) {
                settings = jsonObj;
            }
            return settings.has("hide_title_panel") || settings.has("hidetitle");
        }
        /**
         * title
         * actReqCode
         * settings
         */
        public static WebReqBean build(String url, JSONObject jsonObj) {
            // Returns null for an empty URL, and a null JSON object gives a bean with defaults
            // only.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            WebReqBean reqBean = new WebReqBean(url);
            if (jsonObj != null) {
                // optString yields an empty string when title is missing, which parserReqBean
                // later treats as no title.
                reqBean.barTitleText = jsonObj.optString("title");
                JSONObject settingsObj = jsonObj.optJSONObject("settings");
                if (settingsObj == null) {
                    settingsObj = jsonObj;
                }
                // hide_title_panel is read from settings but the hidetitle fallback from the top
                // level: with settings {hidetitle:true} and no top-level hidetitle, isBarShow
                // stays true, while top-level {hidetitle:true} with no settings gives false.
                reqBean.isBarShow = !settingsObj.optBoolean("hide_title_panel",
                        jsonObj.optBoolean("hidetitle", false));
                reqBean.hideProcess = settingsObj.optBoolean("hideProcess",
                        false);
                reqBean.isContainStatus = settingsObj.optBoolean("contain_status_bar",
                        false);
                // actReqCode is always read from the top level, never from settings.
                reqBean.actReqCode = jsonObj.optInt("actReqCode", -1);

            }
            return reqBean;
        }
    }
}
