/*
 * Gives web invoke parsers a base that holds one WebContext and forwards web-view access, page
 * replies and listener registration to it. Result and lifecycle callbacks default to no-ops, so a
 * subclass overrides only the ones it needs and registers itself to receive them.
 */
package com.dortefen.client.framework.hybrid.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler;
import com.dortefen.client.framework.hybrid.life.IActivityLifeHandler;
import com.dortefen.client.framework.hybrid.life.LifeType;
import com.dortefen.client.framework.jump.router.core.IRouterSource;
import com.dortefen.client.framework.jump.webviews.RichWebView;

import java.util.List;
import java.util.Map;

public abstract class AbstractWebInvokeParser<T> implements IWebInvokeParser<T>, IActivityResultHandler, IActivityLifeHandler, IWebContext {
    /**
     * Fixed at construction; every forwarding method here except the two register methods reads
     * it.
     */
    protected final WebContext context;

    public AbstractWebInvokeParser(WebContext context) {
        this.context = context;
    }

    @Override
    public void onActivityResult(WebContext context, int requestCode, int resultCode, Intent data) {
        // Do nothing by default
    }

    @Override
    public void lifeCycle(LifeType lifeType) {
        // do nothing by default
    }

    @Override
    public RichWebView getWebView() {
        return this.context.getWebView();
    }

    @Override
    public Context getContext() {
        return this.context.getContext();
    }

    @Override
    public FragmentActivity getActivity() {
        return this.context.getActivity();
    }

    public IRouterSource getRouterSource() {
        return getWebView().getRouterSource();
    }

    public void closeSourcePage() {
        getWebView().closeSourcePage();
    }

    /**
     * The map form is not part of IWebContext; WebContext serializes the map to JSON and sends it
     * as a string reply.
     */
    public boolean callbackWeb(Map<String, Object> map) {
        return this.context.callbackWeb(map);
    }

    @Override
    public boolean callbackWeb(String response) {
        return this.context.callbackWeb(response);
    }

    @Override
    public boolean callbackWebParams(List<String> response) {
        return this.context.callbackWebParams(response);
    }

    /**
     * Forwards to the context argument, not the field, so registration lands on whichever
     * WebContext the caller passes in.
     */
    @Override
    public void registerOnActivityResultListener(int requestCode, WebContext context, IActivityResultHandler parser) {
        context.registerOnActivityResultListener(requestCode, context, parser);
    }

    @Override
    public void registerOnActivityLifeListener(WebContext context, IActivityLifeHandler parser) {
        context.registerOnActivityLifeListener(context, parser);
    }
}
