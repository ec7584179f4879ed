/*
 * An activity that hosts a RichWebView page, overriding hooks of AbsBaseWebViewActivity:
 * initViews, getWebView, onLoadUrlBefore, the bar callbacks and back handling. After the base
 * onCreate it installs a chrome client proxy that moves HTML5 full-screen video into a separate
 * container, reports page completion to the JS engine and fills the header title. When the loaded
 * URL contains screenshot=1, it also listens for screenshots and shares an image of the web view
 * together with the URL. The pause, resume and destroy callbacks drive that listener. Static
 * startActivity overloads pack their arguments into a WebReqBean extra and launch the activity.
 */
package com.dortefen.client.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.webchromeclient.BaseRichWebChromeClient;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.TimeUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.client.framework.jump.webviews.AndroidBug5497Workaround;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.RichWebViewChangePageSimpleImpl;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.share.router.ScreenShotShareRouter;
import com.dortefen.client.framework.service.notify.CFAwakeModel;
import com.dortefen.client.framework.utils.screenshot.ScreenShotListenManager;
import com.dortefen.client.framework.utils.screenshot.ScreenShotSaveUitl;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import java.util.Map;

/**
 * 通用 H5 页面容器
 *
 */
public class CommonWebViewActivity extends AbsBaseWebViewActivity implements IMHeadBar.IOnBackClickListener, IViewScreenAnomalyMonitor {


    private static final String TAG = "CommonWebViewActivity";

    protected IMHeadBar imHeadBar;

    protected RichWebView mWebView;

    /**
     * Substring of the loaded URL that turns on screenshot listening.
     */
    private final static String SCREENSHOT_KEYWORD = "screenshot=1";

    /**
     * Null unless the URL opted in or newInstance failed; each lifecycle use checks for null
     * first.
     */
    ScreenShotListenManager screenManager;

    /**
     * Boolean extra written by every startActivity overload.
     */
    protected static final String KEY_SHOW_CLOSE_BTN = "KEY_SHOW_CLOSE_BTN";

    private FrameLayout webVideoContainer;

    /**
     * True while full-screen video is showing; handleBackEventWebView checks it.
     */
    private boolean mIsShowVideo = false;

    /**
     * Created with this activity at field initialization and handed out through getMonitorAction.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("web_common_page", this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZCMTrace.trace(pageInfo(),"bjob_web_common_page");

        // Both initializers return early when mWebView is null, so they depend on what the base
        // onCreate has already set up.
        initWebviewVideo();
        initScreenShot();
    }

    private void initScreenShot() {
        if(mWebView!=null ){
            // Only a URL that contains screenshot=1 when onCreate runs starts listening; a later
            // navigation to such a URL does not.
            String curUrl = mWebView.getCurLoadedUrl();
            if(!TextUtils.isEmpty(curUrl) && curUrl.contains(SCREENSHOT_KEYWORD)){
                startContentObserver();
            }
        }
    }

    private void startContentObserver() {
        //监听截屏，截屏后分享当前页面截图和地址
        screenManager = ScreenShotListenManager.newInstance(this);
        if( screenManager == null){
            return ;
        }

        screenManager.setListener(new ScreenShotListenManager.OnScreenShotListener(){

            @Override
            public void onShot(String imagePath) {
                // Each screenshot saves the web view's own content and passes that path, not the
                // reported imagePath, to the share router along with the current URL.
                String curScreenShot = getCurScreenShot();
                String curUrl = getCurUrl();

                APIFactory.api(ScreenShotShareRouter.class).startCompanyActivityTemplate(curScreenShot, curUrl);
            }
        });
        screenManager.startListen();
    }

    /**
     * 获取当前webview 截屏
     */
    private String getCurScreenShot(){
        return ScreenShotSaveUitl.screenShotSave(this,mWebView);
    }

    private String getCurUrl(){
        return  mWebView.getCurLoadedUrl();
    }

    private void initWebviewVideo(){
        // The container is also looked up in initViews; this lookup runs before the null check so
        // it happens even without a web view.
        webVideoContainer = (FrameLayout) findViewById(R.id.fl_web_video_container);
        if(mWebView == null){
            return;
        }
        mWebView.setWebChromeClientProxy(new BaseRichWebChromeClient.WebChromeClientProxy() {
            @Override
            public void onHideCustomView() {
                LogProxy.d(TAG, " onHideCustomView");
                hideVideo();
                // The flag stays true for 800 ms after hiding, so a back press in that window is
                // still taken by handleBackEventWebView, which calls hideVideo again and clears
                // the flag.
                new Handler().postDelayed(() -> mIsShowVideo = false, 800);
                super.onHideCustomView();
            }

            @Override
            public boolean onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the page's original URL is sent to the JS engine with event code
                // 1. A failure inside getOriginalUrl only skips that report.
                if (newProgress >= 100) {
                    String url = null;
                    try {
                        url = view.getOriginalUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (url != null) {
                        mWebView.getJsEngine().onWebPageEvents(1, url, null);
                    }
                }
                // The request's hideProcess flag is returned to the proxy.
                return mReqBean.hideProcess;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-blank caller title wins over the page title only while the bar is shown;
                // otherwise the page title replaces it, and setBarTitleText ignores empty titles.
                if (mReqBean != null && mReqBean.barTitleText != null && !mReqBean.barTitleText.trim()
                        .isEmpty() && mReqBean.isBarShow) {
                    return;
                }
                setBarTitleText(title);
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                LogProxy.d(TAG, " onShowCustomView");
                showVideo(view);
                super.onShowCustomView(view, callback);
            }
        });
    }

    private void showVideo(final View customView) {
        // Switches to landscape full screen, hides the head bar and web view, and shows the chrome
        // client's video view in the container; hideVideo reverses each of these steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // 全屏基本代码
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imHeadBar.setVisibility(View.GONE);
        getWebView().setVisibility(View.GONE);
        webVideoContainer.setVisibility(View.VISIBLE);// CustomView容器
        webVideoContainer.addView(customView);
        mIsShowVideo = true;
    }

    private void hideVideo() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 退出全屏的基本代码
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imHeadBar.setVisibility(View.VISIBLE);
        getWebView().setVisibility(View.VISIBLE);
        webVideoContainer.setVisibility(View.GONE);// CustomView容器
        // Emptying the container lets the next showVideo add a fresh view. hideVideo never changes
        // mIsShowVideo, so its callers clear the flag.
        webVideoContainer.removeAllViews();
    }

    @Override
    protected void onLoadUrlBefore() {
        super.onLoadUrlBefore();
        // If the requested URL equals one of the two guide push keys, a show event is traced and a
        // date string with prefix "2-" or "3-" is stored under login_guide_push_click_time; any
        // other URL changes nothing here.
        if (CFAwakeModel.GuidePushKey.STATIC1.getValue().equals(mReqBean.url)) {
            ZCMTrace.trace(pageInfo(),"bjob_login_guide_push_m_show_2");
            SpManager.getSP().setString("login_guide_push_click_time", TimeUtil.getCurrentYearMonthDay("2-"));
        } else if (CFAwakeModel.GuidePushKey.STATIC2.getValue().equals(mReqBean.url)) {
            ZCMTrace.trace(pageInfo(),"bjob_login_guide_push_m_show_3");
            SpManager.getSP().setString("login_guide_push_click_time", TimeUtil.getCurrentYearMonthDay("3-"));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.client_framework_activity_static_web_view;
    }

    @Override
    protected void initViews() {
        // These views are assigned here rather than in onCreate, and the video callbacks, bar
        // methods and getWebView all read them.
        imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
        mWebView = (RichWebView) findViewById(R.id.common_operations_web_view);

        AndroidBug5497Workaround.assistActivity(this);

        webVideoContainer = (FrameLayout) findViewById(R.id.fl_web_video_container);

        imHeadBar.setOnBackClickListener(this);
    }

    @Override
    protected void setBarTitleText(String title) {
        // An empty title leaves the current header title in place.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        imHeadBar.setTitle(title);
    }

    @Override
    protected void setBarVisible(boolean isShow, boolean isShowStatusBar) {
        // When isShow is false, the title bar is hidden and the head bar itself is left as it was;
        // isShowStatusBar true hides the status bar area, false keeps it visible.
        if (isShow) {
            imHeadBar.setVisibility(View.VISIBLE);
            imHeadBar.setStatusBarVisibility(View.VISIBLE);
            imHeadBar.setTitleBarVisibility(View.VISIBLE);

        } else {
            imHeadBar.setTitleBarVisibility(View.GONE);
            if (isShowStatusBar) {
                imHeadBar.setStatusBarVisibility(View.GONE);
            } else {
                imHeadBar.setStatusBarVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK, so a caller that used startActivityForResult gets OK
        // however the page closes.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Screenshot listening is paused while the page is not in the foreground and resumed on
        // return.
        if(screenManager != null){
            screenManager.setState(ScreenShotListenManager.State.PAUSE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if( screenManager != null){
            screenManager.setState(ScreenShotListenManager.State.RESUME);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( screenManager != null){
            // Stops the screenshot listener after the base teardown.
            screenManager.stopListen();
        }
    }

    @Override
    protected RichWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onBackClick(View View) {
        // The head bar's back button takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    protected boolean handleBackEventWebView() {
        // While video is full screen, back only leaves the video and consumes the event instead of
        // letting the web view navigate.
        if(mIsShowVideo){
            hideVideo();
            mIsShowVideo = false;
            return true;
        }
        return super.handleBackEventWebView();
    }

    @Override
    protected boolean handleBackEvent() {
        boolean isBack = super.handleBackEvent();
        // When the base returns true, the URL is posted on the RxBus under base_web_finish_url.
        if(isBack) {
            SimpleEvent event = new SimpleEvent<>("base_web_finish_url", getUrl());
            RxBus.getInstance().postEvent(event);
        }
        return isBack;
    }
    @Override
    protected RichWebView.ChangePageInfoInterface getBarInterface() {
        // Extends the simple implementation so that VISIBLE also restores the status and title
        // parts, and any other value hides the whole head bar.
        return new RichWebViewChangePageSimpleImpl(imHeadBar) {
            @Override
            public void setHeaderBarVisible(int barVisibility) {
                super.setHeaderBarVisible(barVisibility);
                if( imHeadBar != null){
                    if(barVisibility == View.VISIBLE){
                        imHeadBar.setVisibility(View.VISIBLE);
                        imHeadBar.setStatusBarVisibility(View.VISIBLE);
                        imHeadBar.setTitleBarVisibility(View.VISIBLE);
                    }else{
                        imHeadBar.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * 打开通用 WebView 页面，requestCode 大于 0 时以 startActivityForResult 方式打开
     */
    public static void startActivity(Context context, String title, String url, String cookies, int requestCode, int loadingTimeOut, boolean showCloseBtn, boolean hideTitle) {
        // Null context or empty url does nothing. FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context. A
        // requestCode above 0 requires the context to be a BaseActivity because of the cast; 0 or
        // -1 starts it without a result.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        WebReqBean reqBean = new WebReqBean(url);
        // hideTitle is inverted into isBarShow, and title becomes the bar text that
        // onReceivedTitle keeps while the bar is shown.
        reqBean.isBarShow = !hideTitle;
        reqBean.barTitleText = title;
        reqBean.webCookies = cookies;
        intent.putExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN", reqBean);
        intent.putExtra(KEY_SHOW_CLOSE_BTN, showCloseBtn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode > 0) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void startActivity(Context context, WebReqBean reqBean){
        startActivity(context, reqBean, false);
    }


    public static void startActivity(Context context, WebReqBean reqBean, boolean showCloseBtn) {
        // A result is requested only when actReqCode is not -1 and the context is an Activity; a
        // non-Activity context starts the page normally even with a request code, for example 5.
        if (context == null || reqBean == null || TextUtils.isEmpty(reqBean.url)) {
            return;
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN", reqBean);
        intent.putExtra(KEY_SHOW_CLOSE_BTN, showCloseBtn);
        if (reqBean.actReqCode != -1 && isActivity ) {
            ((Activity) context).startActivityForResult(intent, reqBean.actReqCode);
        } else {
            context.startActivity(intent);
        }
    }


    public static void startActivityWithoutTitle(Context context, String url) {
        // A request code of -1 starts the page without expecting a result.
        startActivity(context, "", url, null, -1, -1, false, true);
    }

    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, null, -1, -1, false, false);
    }

    public static void startActivity(Context context, String url) {
        startActivity(context, "", url, null, -1, -1, false, false);
    }

    public static void startActivity(Context context, String title, String url, boolean showCloseBtn) {
        startActivity(context, title, url, null, -1, -1, showCloseBtn, false);
    }

    public static void startActivity(Context context, String title, String url, Map<String, String> cookies) {
        // Entries are joined as key=value; with no spaces, in the map's iteration order, so {a=1,
        // b=2} gives "a=1;b=2;". A null or empty map passes null cookies.
        StringBuilder sb = null;
        if (cookies != null && !cookies.isEmpty()) {
            sb = new StringBuilder();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
            }
        }
        startActivity(context, title, url, sb != null ? sb.toString() : null, -1, -1, false, false);
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        // Returns the monitor created at field initialization for this page.
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        // The whole content root is the view the monitor scans, not only the web view.
        return findViewById(android.R.id.content);
    }
}
