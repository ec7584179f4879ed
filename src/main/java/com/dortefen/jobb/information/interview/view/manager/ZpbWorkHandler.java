/*
 * Handler that holds its activity only through a weak reference and passes a message on to the
 * base handleMessage only while that activity has not been collected.
 */
package com.dortefen.jobb.information.interview.view.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只是处理弱引用
 */
public class ZpbWorkHandler extends Handler {
    private final WeakReference<Activity> activityReference;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one, such as the main thread.
     */
    public ZpbWorkHandler(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }


    @Override
    public void handleMessage(Message msg) {
        Activity activity = activityReference.get();
        if (activity != null) {
            super.handleMessage(msg);
        }
    }
}
