/*
 * Listener given to TransferTelHelper for one handle call. It posts each transfer-tel event as a
 * task carrying the params and callback captured here, which the handler compares against its
 * active pair.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * onTransferTelFinished 结果的分发器：包装为任务，经 TaskExecutor 投递给 RedirectHandler 处理。
 */
class TransferTelDispatcher implements TransferTelHelper.TransferTelListener {

    final RedirectHandler handler;
    final RedirectParams params;
    final RedirectCallback callback;

    TransferTelDispatcher(RedirectHandler handler, RedirectParams params, RedirectCallback callback) {
        this.handler = handler;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onTransferTelFinished(boolean success, String msg, PassportCommonBean data) {
        TaskExecutor.post(new TransferTelTask(this, success, msg, data));
    }
}
