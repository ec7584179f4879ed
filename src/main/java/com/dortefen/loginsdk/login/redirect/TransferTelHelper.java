/*
 * Subscribes one fixed inner callback to LoginEventManager between start and stop, and forwards
 * its transfer-tel events to the listener given at construction.
 */
package com.dortefen.loginsdk.login.redirect;

import com.dortefen.loginsdk.internal.LoginEventCallback;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 监听 onTransferTelFinished 事件，并转发给指定的监听者。
 */
final class TransferTelHelper {

    interface TransferTelListener {
        void onTransferTelFinished(boolean success, String msg, PassportCommonBean data);
    }

    private final TransferTelListener listener;
    /**
     * Guards both start and stop, so repeated calls neither add the callback twice nor remove it
     * when it was never added.
     */
    private boolean started;

    /**
     * A single instance is kept so that removeCallback gets the same object that addCallback
     * received.
     */
    private final LoginEventCallback internalListener = new LoginEventCallback() {
        @Override
        public void onTransferTelFinished(boolean success, String msg, PassportCommonBean data) {
            if (listener != null) {
                listener.onTransferTelFinished(success, msg, data);
            }
        }
    };

    TransferTelHelper(TransferTelListener listener) {
        this.listener = listener;
    }

    void start() {
        if (started) {
            return;
        }
        started = true;
        LoginEventManager.addCallback(internalListener);
    }

    void stop() {
        if (!started) {
            return;
        }
        started = false;
        LoginEventManager.removeCallback(internalListener);
    }
}
