/*
 * Binds one RichWebView to a session id, so every reply it sends is tagged with that id. String,
 * map and parameter-list replies all funnel into the web view's send methods, and listener
 * registration is delegated to whatever registers the web view exposes.
 */
package com.dortefen.client.framework.hybrid.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler;
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultRegister;
import com.dortefen.client.framework.hybrid.life.IActivityLifeHandler;
import com.dortefen.client.framework.hybrid.life.IActivitylifeRegister;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.List;
import java.util.Map;

public class WebContext implements IWebContext {
    private final RichWebView webView;
    private final Context context;

    protected final String sessionId;

    public WebContext(RichWebView webView, String sessionId) {
        this.webView = webView;
        // Captured once here, so getContext keeps this activity even if the web view's handling
        // activity later changes; getActivity reads it fresh each call.
        this.context = webView.getCurrentHandleActivity();
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public RichWebView getWebView() {
        return webView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public FragmentActivity getActivity() {
        return webView.getCurrentHandleActivity();
    }


    public boolean callbackWeb(Map<String, Object> map) {
        // Map replies are serialized with JsonUtils and sent through the String path, so the same
        // null check applies.
        return callbackWeb(JsonUtils.toJson(map));
    }

    @Override
    public boolean callbackWeb(String response) {
        // False when there is no web view or the send reports failure.
        return webView != null && webView.sendNewCmdToWebPage(sessionId, response);
    }

    @Override
    public boolean callbackWebParams(List<String> response) {
        return webView != null && webView.sendParamsToWeb(sessionId, response);
    }

    @Override
    public void registerOnActivityResultListener(int requestCode, WebContext context, IActivityResultHandler parser) {
        // A web view without a result register silently drops the registration; the same holds for
        // the life register below.
        IActivityResultRegister activityResultRegister = webView.getActivityResultRegister();
        if (activityResultRegister != null) {
            activityResultRegister.registerOnActivityResultListener(requestCode, context, parser);
        }
    }

    @Override
    public void registerOnActivityLifeListener(WebContext context, IActivityLifeHandler parser) {
        IActivitylifeRegister activitylifeRegister = webView.getActivitylifeRegister();
        if (activitylifeRegister != null) {
            activitylifeRegister.registerOnActivitylifeListener(context, parser);
        }
    }
}
