/*
 * Runnable that, when run, passes the boolean fixed at construction to ClientInternal's
 * setEnableMultiChat.
 */
package com.dortefen.wchat.api;

import com.dortefen.wchat.api.internal.ClientInternal;

/**
 * 设置是否支持多用户聊天
 */
final class MultiChatRunnable implements Runnable {
    final boolean enable;

    MultiChatRunnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        ClientInternal.getInstance().setEnableMultiChat(this.enable);
    }
}
