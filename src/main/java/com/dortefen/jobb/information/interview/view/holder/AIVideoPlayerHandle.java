/*
 * A Handler that turns two message codes into callbacks on a listener it holds only weakly.
 * UPDATE_PROGRESS calls updateView, UPDATE_COMPLETION_PROGRESS calls completionCurrentTime, and
 * any other code is ignored; when and how often these messages arrive is decided by whoever posts
 * them.
 */
package com.dortefen.jobb.information.interview.view.holder;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AIVideoPlayerHandle extends Handler {
    /** 刷新进度条 **/
    public static final int UPDATE_COMPLETION_PROGRESS = 16;
    public static final int UPDATE_PROGRESS = 17;
    /** 刷新间隔 **/
    public static final int UPDATE_COMPLETION_INTERVAL = 200;
    public static final int UPDATE_INTERVAL = 100;
    /**
     * Weak so that queued messages do not keep the listener alive; once it has been collected,
     * incoming messages do nothing.
     */
    private WeakReference<ProgressBarChangeListener> weakReference;

    public interface ProgressBarChangeListener {
        void updateView();

        void completionCurrentTime();
    }

    public AIVideoPlayerHandle(ProgressBarChangeListener listener) {
        weakReference = new WeakReference<ProgressBarChangeListener>(listener);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == UPDATE_PROGRESS) {
            if (weakReference.get() != null) {
                weakReference.get().updateView();
            }
        } else if (message.what == UPDATE_COMPLETION_PROGRESS) {
            // Reads the reference once into a local, so the null check and the call see the same
            // object.
            ProgressBarChangeListener listener = weakReference.get();
            if (listener != null) {
                listener.completionCurrentTime();
            }
        }

    }

}
