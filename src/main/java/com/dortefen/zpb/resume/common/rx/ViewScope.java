package com.dortefen.zpb.resume.common.rx;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * 跟随View的作用域，View从窗口移除时中断订阅
 */
public final class ViewScope implements Scope, View.OnAttachStateChangeListener {
    private final View view;
    private Disposable disposable;

    private ViewScope(View view) {
        this.view = view;
    }

    public static ViewScope from(View view) {
        return new ViewScope(view);
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        view.removeOnAttachStateChangeListener(this);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onScopeEnd() {
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        disposable.dispose();
        v.removeOnAttachStateChangeListener(this);
    }
}
