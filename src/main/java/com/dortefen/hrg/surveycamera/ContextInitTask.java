/*
 * Runnable that initialises ConfigHelper with the given context and, once that call returns,
 * notifies the optional callback.
 */
package com.dortefen.hrg.surveycamera;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final Context context;
    public final ConfigHelper.FilterCallback callback;

    public ContextInitTask(Context context, ConfigHelper.FilterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        ConfigHelper.init(context);
        ConfigHelper.FilterCallback callback = this.callback;
        // A null callback simply skips the notification after init.
        if (null != callback) {
            callback.onFinish();
        }
    }
}
