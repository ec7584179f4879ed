/*
 * Wraps an Android Handler so a subclass gets messages through its own handleMessage while the
 * inner handler holds only a weak reference to its owner. Every post, send, obtain and remove call
 * goes to that one inner handler, so all messages and runnables share its looper's queue. Before
 * any message or runnable runs, the inner handler checks that the owner still exists and that
 * isFinished returns false, and drops the work otherwise. Exceptions thrown while dispatching are
 * logged and swallowed, so one failing message does not stop later ones.
 */
package com.dortefen.jobb.information.interview.wrtc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortefen.hrg.utils.log.Logger;

import java.lang.ref.WeakReference;

public abstract class AiHandler {

    private static final String TAG = "AiHandler";
    /**
     * Created once in a constructor and never replaced, so messages sent and removed through any
     * method refer to the same queue.
     */
    private final UnLeakHandler mHandler;

    /**
     * Static nested class, so it holds no hidden reference to the owner; the weak reference lets
     * the owner be collected while messages are still queued.
     */
    private static class UnLeakHandler extends Handler {

        private WeakReference<AiHandler> ref;

        /**
         * Handler() binds to the looper of the calling thread, so this constructor must run on a
         * thread that has one.
         */
        public UnLeakHandler(AiHandler handler) {
            super();
            ref = new WeakReference<>(handler);
        }

        public UnLeakHandler(AiHandler handler, Looper looper) {
            super(looper);
            ref = new WeakReference<>(handler);
        }

        @Override
        public void dispatchMessage(Message msg) {

            // dispatchMessage handles both posted runnables and sent messages, so this check stops
            // both kinds once the owner is gone or finished.
            AiHandler activity = ref.get();
            if (activity == null || activity.isFinished()) {
                return;

            }
            // Catching here keeps an exception in a subclass handler from reaching the looper and
            // ending its thread.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                com.dortefen.hrg.utils.log.Logger.e(TAG, "dispatchMessage error", e);
            }
        }

        @Override
        public void handleMessage(Message msg) {

            // Checked again because the owner can be collected between dispatch and this call.
            if (ref.get() == null) {
                return;

            }
            ref.get().handleMessage(msg);
        }
    }

    /**
     * Returning true makes every pending and later message or runnable be dropped silently.
     */
    public abstract boolean isFinished();

    public AiHandler(Looper looper) {
        mHandler = new UnLeakHandler(this, looper);
    }

    public AiHandler() {
        mHandler = new UnLeakHandler(this);

    }

    /**
     * Empty default, so subclasses that only post runnables need not override it.
     */
    public void handleMessage(Message msg) {

    }

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return mHandler.postAtTime(r, uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mHandler.postAtTime(r, token, uptimeMillis);
    }

    public final boolean hasMessages(int what) {
        return mHandler.hasMessages(what);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public final void removeCallbacks(Runnable r, Object token) {
        mHandler.removeCallbacks(r, token);
    }

    //-------- mHandler的其他方法 --------
    public final boolean sendMessage(Message msg) {
        return mHandler.sendMessage(msg);
    }


    public final boolean sendEmptyMessage(int what) {
        return mHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return mHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return mHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Unlike its neighbours this one is not final and can be overridden.
     */
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return mHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Messages sent directly on the returned handler still pass through the same owner checks.
     */
    public final Handler getHandler() {
        return mHandler;
    }

    public final void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object obj) {
        mHandler.removeMessages(what, obj);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }

    /**
     * The message targets the inner handler, so sendToTarget also goes through the owner checks.
     */
    public Message obtainMessage() {
        return mHandler.obtainMessage();
    }

    public final Message obtainMessage(int what) {
        return mHandler.obtainMessage(what);
    }

    public final Message obtainMessage(int what, Object obj) {
        return mHandler.obtainMessage(what, obj);
    }

    public final Message obtainMessage(int what, int arg1, int arg2) {
        return mHandler.obtainMessage(what, arg1, arg2);
    }

}
