/*
 * Receives the login result from the web page flow, clears the handler's pending callback key, and
 * posts a task. The task hands the result, with the params and callback captured here, to the
 * handler.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 跳转登录结果的分发器：清除待处理的回调 key，并将结果包装为任务，
 * 经 TaskExecutor 投递给 RedirectHandler 处理。
 */
class LoginResultDispatcher implements ILoginCallback<PassportCommonBean> {

    final RedirectHandler handler;
    final RedirectParams params;
    final RedirectCallback callback;

    LoginResultDispatcher(RedirectHandler handler, RedirectParams params, RedirectCallback callback) {
        this.handler = handler;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onResult(PassportCommonBean data) {
        // With the key cleared, a later releaseResources skips unregistering it.
        handler.pendingKey = null;
        TaskExecutor.post(new LoginResultTask(this, data));
    }
}
