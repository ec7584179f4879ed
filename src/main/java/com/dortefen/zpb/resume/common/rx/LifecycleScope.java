package com.dortefen.zpb.resume.common.rx;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/**
 * 跟随Lifecycle的作用域，到达指定事件（默认ON_DESTROY）时中断订阅
 */
public final class LifecycleScope implements Scope, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final Lifecycle.Event event;
    private Disposable disposable;

    private LifecycleScope(Lifecycle lifecycle, Lifecycle.Event event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    public static LifecycleScope from(LifecycleOwner owner) {
        return new LifecycleScope(owner.getLifecycle(), Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onScopeStart(Disposable d) {
        this.disposable = d;
        onScopeEnd();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new OutsideScopeException("Lifecycle is destroyed");
        }
        lifecycle.addObserver(this);
    }

    @Override
    public void onScopeEnd() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event e) {
        if (e.equals(event)) {
            disposable.dispose();
            source.getLifecycle().removeObserver(this);
        }
    }
}
