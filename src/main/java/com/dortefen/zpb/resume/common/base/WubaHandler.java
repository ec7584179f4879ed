/*
 * Wraps an Android Handler so that messages and Runnables reach a host object only while it is
 * alive and not finished. The inner static handler keeps only a weak reference to the host, so
 * queued messages hold no strong reference to it through the handler. Every delivery is checked in
 * dispatchMessage: if the host was collected or isFinished returns true, it is dropped. Otherwise
 * plain messages go to the host's handleMessage and Runnables run. Subclasses supply isFinished
 * and override handleMessage, and the other public methods delegate to the single inner handler.
 */
package com.dortefen.zpb.resume.common.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WubaHandler {
    private final UnLeakHandler mHandler;

    public WubaHandler(Looper looper) {
        mHandler = new UnLeakHandler(this, looper);
    }

    /**
     * Uses the calling thread's looper, so this constructor must run on a thread that has one.
     */
    public WubaHandler() {
        mHandler = new UnLeakHandler(this);
    }

    /**
     * By default every message is ignored; override this to handle messages, which arrive on the
     * looper's thread.
     */
    public void handleMessage(Message msg) {
    }

    /**
     * Being static, it holds no implicit reference to an enclosing instance, and it reaches the
     * host only through ref.
     */
    private static class UnLeakHandler extends Handler {
        private WeakReference<WubaHandler> ref;

        public UnLeakHandler(WubaHandler host) {
            this.ref = new WeakReference(host);
        }

        public UnLeakHandler(WubaHandler host, Looper looper) {
            super(looper);
            this.ref = new WeakReference(host);
        }

        /**
         * Both messages and posted Runnables pass through here. Once the host is gone or finished,
         * they are dropped silently rather than delayed.
         */
        public void dispatchMessage(Message msg) {
            WubaHandler host = this.ref.get();
            if (host != null && !host.isFinished()) {
                super.dispatchMessage(msg);
            }
        }

        public void handleMessage(Message msg) {
            if (this.ref.get() != null) {
                this.ref.get().handleMessage(msg);
            }
        }
    }

    /**
     * Checked on every dispatch. Returning true turns each later delivery into a no-op, though
     * queued items are still taken off the queue and discarded.
     */
    public abstract boolean isFinished();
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

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return mHandler.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Messages sent straight through the returned handler still pass the same host check in
     * dispatchMessage.
     */
    public final Handler getHandler() {
        return mHandler;
    }

    public final void removeMessages(int what) {
        mHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        mHandler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }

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
