/*
 * Runnable that carries one login result to RedirectHandler.onResult, along with the params and
 * callback the dispatcher captured, so the handler can reject stale results.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.model.PassportCommonBean;

class LoginResultTask implements Runnable {
    final LoginResultDispatcher dispatcher;
    final PassportCommonBean data;

    LoginResultTask(LoginResultDispatcher dispatcher, PassportCommonBean data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    @Override
    public void run() {
        dispatcher.handler.onResult(dispatcher.params, dispatcher.callback, data);
    }
}
