/*
 * Base for disposables that register themselves with a Scope. addObserver passes this object to
 * scope.onScopeStart, and removeObserver calls scope.onScopeEnd. For a LifecycleScope, both calls
 * are moved to the main thread when they are made from another thread.
 */
package com.dortefen.zpb.resume.common.rx;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractLifecycle<T> extends AtomicReference<T> implements Disposable {
    private final Scope scope;

    /**
     * Set on the main thread once registration is done; it is read and written only while holding
     * mObject's lock.
     */
    private boolean isAddObserver;
    private final Object mObject = new Object();

    public AbstractLifecycle(Scope scope) {
        this.scope = scope;
    }

    protected final void addObserver() throws Exception {
        if (!isMainThread() && scope instanceof LifecycleScope) {
            Object object = mObject;
            // The caller blocks until the main thread has run onScopeStart, so registration is
            // complete when addObserver returns. An interrupt is printed and the wait goes on.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                addObserverOnMain();
                synchronized (object) {
                    isAddObserver = true;
                    object.notifyAll();
                }
            });
            synchronized (object) {
                while (!isAddObserver) {
                    try {
                        object.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            addObserverOnMain();
        }
    }

    private void addObserverOnMain() {
        scope.onScopeStart(this);
    }

    final void removeObserver() {
        if (!isMainThread() && scope instanceof LifecycleScope) {
            // Unlike addObserver, this posts itself to the main thread and returns without
            // waiting.
            AndroidSchedulers.mainThread().scheduleDirect(this::removeObserver);
        } else {
            scope.onScopeEnd();
        }
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
