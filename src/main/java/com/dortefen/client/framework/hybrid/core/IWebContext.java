/*
 * Defines what a web invoke handler needs from its host: the web view, context and activity,
 * replies to the page, and registration for activity results and lifecycle events.
 */
package com.dortefen.client.framework.hybrid.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler;
import com.dortefen.client.framework.hybrid.life.IActivityLifeHandler;
import com.dortefen.client.framework.jump.webviews.RichWebView;

import java.util.List;

public interface IWebContext {

    RichWebView getWebView();

    Context getContext();

    FragmentActivity getActivity();

    /**
     * Returns false when the reply could not be sent.
     */
    boolean callbackWeb(String response);

    /**
     * 返回参数列表
     */
    boolean callbackWebParams(List<String> response);

    void registerOnActivityResultListener(int requestCode, WebContext context, IActivityResultHandler parser);

    void registerOnActivityLifeListener(WebContext context, IActivityLifeHandler parser);

}
