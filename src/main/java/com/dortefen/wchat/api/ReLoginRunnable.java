/*
 * Runnable holding a login callback fixed at construction and handing it to ClientInternal's
 * reLoginAsync each time it runs.
 */
package com.dortefen.wchat.api;

import com.dortefen.wchat.api.internal.ClientInternal;

/**
 * sdk重新登录
 */
final class ReLoginRunnable implements Runnable {
    final Client.LoginCallback cb;

    ReLoginRunnable(Client.LoginCallback callback) {
        this.cb = callback;
    }

    @Override
    public void run() {
        ClientInternal.getInstance().reLoginAsync(cb);
    }
}
