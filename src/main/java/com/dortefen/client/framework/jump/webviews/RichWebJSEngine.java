/*
 * Dispatches WebView callbacks (URL loading, JS command strings, resource requests and page
 * events) through a chain of handlers: module-built engines in list order, then a default engine,
 * then a base handler. The default engine comes from the global visitor when one exists, otherwise
 * from the default main engine builder. Module engines come from the module manager's builder set
 * at construction. The class also passes page URLs to BackendUrl for rewriting, and writes common
 * cookies and caller-supplied cookies into the CookieManager returned by CookieUtils.
 */
package com.dortefen.client.framework.jump.webviews;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.GlobalVisitor;
import com.dortefen.client.framework.jump.webviews.javascript.IWebJSEngine;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.jump.webviews.javascript.WebJSEngineBase;
import com.dortefen.hrg.zrequest.BackendUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Each dispatch method asks every module engine in turn and returns at the first one that reports
 * handling, so list order decides priority.
 */
final class RichWebJSEngine implements IWebJSEngine {
    private final List<WebJSEngineBase> mModels = new ArrayList<>();

    private final BaseRichWebJSEngineHandler mBaseHandler;
    /**
     * Stays null when there is no global visitor and no default builder, which is why every
     * dispatch checks it before use.
     */
    private WebJSEngineBase mDef;
    private RichWebView mWebView;
    private Activity mCurAct;

    RichWebJSEngine(RichWebView webView, Activity curAct) {
        this.mWebView = webView;
        this.mCurAct = curAct;
        // Only one of the two sources builds the default engine, and the visitor wins whenever it
        // is non-null.
        GlobalVisitor visitor = Docker.getGlobalVisitor();
        if (visitor != null) {
            mDef = visitor.buildWebJSEngine(webView, curAct);
        } else {
            IWebJSEngineBuilder builder = Docker.getDefMainEngine();
            if (builder != null) {
                mDef = builder.buildWebJSEngine(webView, curAct);
            }
        }
        //构建模块注入器
        Set<IWebJSEngineBuilder> builders = Docker.getModuleGlobalManager().getModuleJsEngineBuilders();
        // A null builder set leaves the module list empty, so dispatch goes straight to the
        // default engine and then the base handler.
        if (builders != null) {
            for (IWebJSEngineBuilder builderItem : builders) {
                mModels.add(builderItem.buildWebJSEngine(webView, curAct));
            }
        }
        mBaseHandler = new BaseRichWebJSEngineHandler(webView, curAct);
    }

    public void addJSEngine(WebJSEngineBase jsEngine) {
        if (jsEngine == null) return;
        // Inserting at index 0 means the engine added last is asked first, ahead of the module
        // engines built in the constructor.
        mModels.add(0, jsEngine);
    }

    @Override
    public boolean shouldInterceptUrlLoading(String url, IJSEngineCallback callback) {
        // The base handler runs only when the default engine is absent or returns false: if mDef
        // returns true, the base handler is never called.
        boolean res = false;
        for (WebJSEngineBase model : mModels) {
            res = model.shouldInterceptUrlLoading(url, callback);
            if (res) return true;
        }
        if (mDef != null) {
            res = mDef.shouldInterceptUrlLoading(url, callback);
        }
        if (!res) {
            res = mBaseHandler.shouldInterceptUrlLoading(url, callback);
        }
        return res;
    }

    @Override
    public boolean executeJSCmdStr(JSCmdReq jsCmdReq, IJSEngineCallback callback) {
        // Same fall-through order as URL loading: modules first, then mDef, then the base handler
        // only if nothing has claimed the command.
        boolean res = false;
        for (WebJSEngineBase model : mModels) {
            res = model.executeJSCmdStr(jsCmdReq, callback);
            if (res) return true;
        }
        if (mDef != null) {
            res = mDef.executeJSCmdStr(jsCmdReq, callback);
        }
        if (!res) {
            res = mBaseHandler.executeJSCmdStr(jsCmdReq, callback);
        }
        return res;
    }

    @Override
    public boolean executeJSGanjiStr(JSCmdReq jsCmdReq, IJSEngineCallback callback) {
        // Same module, default and base order, applied to the other command-string entry point.
        boolean res = false;
        for (WebJSEngineBase model : mModels) {
            res = model.executeJSGanjiStr(jsCmdReq, callback);
            if (res) return true;
        }
        if (mDef != null) {
            res = mDef.executeJSGanjiStr(jsCmdReq, callback);
        }
        if (!res) {
            res = mBaseHandler.executeJSGanjiStr(jsCmdReq, callback);
        }
        return res;
    }

    /**
     * 格式化某些url
     */
    @SuppressWarnings("all")
    public String formatUrl(String url) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // javascript: URLs bypass rewriting so script text is never parsed as an address.
        if (isJavaScript(url)) {
            return url;
        }
        // the base-URL setting: a page the code names loads from the backend on this machine, its address
        // escaped as a URI (a query may carry raw JSON, whose braces that backend refuses)
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, so
        // for example "about:blank" is returned as given.
        return httpUrl == null ? url : BackendUrl.rebase(httpUrl).uri().toString();
    }

    /**
     * 是否是JavaScript
     */
    private static boolean isJavaScript(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix test is case-sensitive: "JavaScript:x()" fails it, but HttpUrl.parse then
        // returns null, so formatUrl still returns it unchanged.
        if (url.length() >= 11) {
            return "javascript:".equals(url.substring(0, 11));
        }
        return false;
    }

    /**
     * 添加业务线cookie
     */
    private void addCommCookies(String url, CookieManager cookieManager) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            // Cookies are keyed by the page host only, so they are set for that host whatever the
            // URL's path.
            String domain = uri.getHost();
            // Three cookies are written on every call: the app version name, the version code, and
            // a client-platform marker.
            cookieManager.setCookie(domain, "appVersionName=" + AndroidUtil.getVersionName(Docker.getGlobalContext()));
            cookieManager.setCookie(domain, "appVersionCode=" + AndroidUtil.getVersionCode(Docker.getGlobalContext()));
            cookieManager.setCookie(domain, "zcmClient=android");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置统一cookie
     */
    public void setCookies(String url, Map<String, String> cookies) {
        // When CookieUtils yields no manager, nothing is written at all, not even the common
        // cookies.
        CookieManager cookieManager = CookieUtils.synCookies();
        if (cookieManager == null) {
            return;
        }

        // Common cookies go in before the map check, so they are set even when cookies is null or
        // empty.
        addCommCookies(url, cookieManager);
        if (cookies == null || cookies.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            String domain = entry.getKey();
            String cookie = entry.getValue();
            if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(cookie)) {
                continue;
            }
            // A value with semicolons is split into separate setCookie calls: "a=1;b=2" becomes
            // "a=1" and "b=2". The parts are not trimmed, and empty parts such as the one from
            // "a=1;;" are skipped.
            if (!cookie.contains(";")) {
                cookieManager.setCookie(domain, cookie);
                continue;
            }
            String[] cookieList = cookie.split(";");
            for (String value : cookieList) {
                if (!TextUtils.isEmpty(value)) {
                    cookieManager.setCookie(domain, value);
                }
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Here null means "not handled": the first non-null response from a module wins, and the
        // base handler is asked only when mDef is absent or returns null.
        WebResourceResponse res = null;
        for (WebJSEngineBase model : mModels) {
            res = model.shouldInterceptRequest(view, url);
            if (res != null) return res;
        }
        if (mDef != null) {
            res = mDef.shouldInterceptRequest(view, url);
        }
        if (res == null) {
            res = mBaseHandler.shouldInterceptRequest(view, url);
        }
        return res;
    }

    /**
     * 重写onPage回调
     * <p>
     * Compatible webView's callback methods.
     *
     * @param callbackType Type of callback.
     * @param url          page url.
     * @param param        param.
     * @return true if the event was handled.
     */
    @Override
    public boolean onWebPageEvents(int callbackType, String url, Object param) {
        // Page events follow the same rule: a true result stops the chain, and the base handler
        // sees the event only if neither the modules nor mDef handled it.
        boolean res = false;
        for (WebJSEngineBase model : mModels) {
            res = model.onWebPageEvents(callbackType, url, param);
            if (res) return true;
        }
        if (mDef != null) {
            res = mDef.onWebPageEvents(callbackType, url, param);
        }
        if (!res) {
            res = mBaseHandler.onWebPageEvents(callbackType, url, param);
        }
        return res;
    }
}
