/*
 * Runnable that replays one transfer-tel event, with its success flag, message and data, into
 * RedirectHandler.onTransferTelFinished, using the dispatcher's captured params and callback.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.model.PassportCommonBean;

class TransferTelTask implements Runnable {
    final TransferTelDispatcher dispatcher;
    final boolean success;
    final String msg;
    final PassportCommonBean data;

    TransferTelTask(TransferTelDispatcher dispatcher, boolean success, String msg, PassportCommonBean data) {
        this.dispatcher = dispatcher;
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public void run() {
        dispatcher.handler.onTransferTelFinished(dispatcher.params, dispatcher.callback,
                success, msg, data);
    }
}
