/*
 * Runs one redirect login at a time: handle opens a web page for the given URL and waits for a
 * login result, and, when finishOnSuccess is set, also for a transfer-tel event. Both sources post
 * back into onResult or onTransferTelFinished. These deliver only while the handler is not
 * released, the activity is not finishing, no outcome has yet been delivered, and the params and
 * callback match the active pair. Delivering any outcome marks the handler busy and releases the
 * registry key and event listener, so the first of the two sources to arrive wins.
 */
package com.dortefen.loginsdk.login.redirect;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.internal.LoginCallbackRegistry;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.utils.UrlUtils;

/**
 * 处理服务端返回页面跳转的登录完成路径。
 * <p>
 * 典型用法：
 * <pre>
 * RedirectHandler module = new RedirectHandler(activity);
 * module.handle(new RedirectParams.Builder(url).setRequest(request).setFinishOnSuccess(true).build(),
 *         new RedirectCallback() {
 *     public void onStart() { ... }
 *     public void onSuccess(PassportCommonBean data, Request request) { ... }
 *     public void onFailure(PassportCommonBean data, Request request) { ... }
 *     public void onError(String msg, Request request) { ... }
 * });
 * // 页面销毁时：
 * module.release();
 * </pre>
 * <p>
 * 流程：打开 H5 页面 -> 等待登录结果回调，可选地同时监听 onTransferTelFinished 事件。
 */
public final class RedirectHandler {

    private final Activity activity;
    private boolean released;
    /**
     * Set after the first outcome of a handle call so later results from either source are
     * ignored; handle resets it.
     */
    private boolean busy;
    private TransferTelHelper helper;
    private RedirectParams activeParams;
    private RedirectCallback activeCallback;

    /**
     * Key returned by LoginCallbackRegistry for the current request; LoginResultDispatcher clears
     * it directly when its result arrives.
     */
    String pendingKey;

    public RedirectHandler(Activity activity) {
        this.activity = activity;
    }

    public void handle(RedirectParams params, RedirectCallback callback) {
        if (released) {
            if (callback != null) {
                callback.onError("模块已释放", params != null ? params.getRequest() : null);
            }
            return;
        }
        if (params == null || TextUtils.isEmpty(params.getUrl())) {
            if (callback != null) {
                callback.onError("跳转地址无效", params != null ? params.getRequest() : null);
            }
            return;
        }

        // A new call supersedes the previous one: busy is reset and the old key and listener are
        // released. Replacing activeParams and activeCallback then makes late results from the old
        // call fail the identity check.
        busy = false;
        releaseResources();
        activeParams = params;
        activeCallback = callback;

        if (callback != null) {
            callback.onStart();
        }

        if (params.isFinishOnSuccess()) {
            helper = new TransferTelHelper(new TransferTelDispatcher(this, params, callback));
            helper.start();
        }

        // Registered after the listener starts; the returned key is passed to the web activity
        // started next.
        pendingKey = LoginCallbackRegistry.register(new LoginResultDispatcher(this, params, callback));
        UserCommonWebActivity.start(activity, "", UrlUtils.formatUrl(params.getUrl()), "handle_business", pendingKey);
    }

    public void release() {
        released = true;
        busy = false;
        releaseResources();
    }

    // =================================================================
    // 回调执行
    // =================================================================

    final void onResult(RedirectParams params, RedirectCallback callback, PassportCommonBean data) {
        if (!isActive() || params != activeParams || callback != activeCallback) {
            return;
        }
        if (data == null) {
            deliverFailure(params, callback, null);
            return;
        }
        // Code 101 is checked before isSucc, so it always goes to onRelogin rather than to success
        // or failure.
        if (data.getCode() == 101) {
            deliverRelogin(params, callback);
            return;
        }
        if (data.isSucc()) {
            deliverSuccess(params, callback, data);
        } else {
            deliverFailure(params, callback, data);
        }
    }

    final void onTransferTelFinished(RedirectParams params, RedirectCallback callback,
                                     boolean success, String msg, PassportCommonBean data) {
        if (!isActive() || params != activeParams || callback != activeCallback) {
            return;
        }
        // A success event without data still reaches onSuccess, with a new bean carrying the event
        // message.
        if (success) {
            PassportCommonBean result = data;
            if (result == null) {
                result = new PassportCommonBean();
                result.setMsg(msg);
            }
            deliverSuccess(params, callback, result);
        } else {
            deliverFailure(params, callback, ensureBean(msg, data));
        }
    }

    // =================================================================
    // 内部
    // =================================================================

    private void deliverRelogin(RedirectParams params, RedirectCallback callback) {
        markBusy();
        if (callback != null) {
            callback.onRelogin(params.getRequest());
        }
    }

    private void deliverFailure(RedirectParams params, RedirectCallback callback, PassportCommonBean data) {
        markBusy();
        if (callback != null) {
            callback.onFailure(data, params.getRequest());
        }
    }

    private void deliverSuccess(RedirectParams params, RedirectCallback callback, PassportCommonBean data) {
        markBusy();
        if (callback != null) {
            callback.onSuccess(data, params.getRequest());
        }
    }

    private boolean isActive() {
        return !released && !activity.isFinishing() && !busy;
    }

    private void markBusy() {
        busy = true;
        releaseResources();
    }

    private void releaseResources() {
        if (!TextUtils.isEmpty(pendingKey)) {
            LoginCallbackRegistry.unregister(pendingKey);
            pendingKey = null;
        }
        if (helper != null) {
            helper.stop();
            helper = null;
        }
    }

    /**
     * Prefers the event's data, otherwise wraps a non-empty message in a new bean; with neither,
     * onFailure receives null.
     */
    private PassportCommonBean ensureBean(String msg, PassportCommonBean data) {
        if (data != null) {
            return data;
        }
        if (!TextUtils.isEmpty(msg)) {
            PassportCommonBean bean = new PassportCommonBean();
            bean.setMsg(msg);
            return bean;
        }
        return null;
    }
}
