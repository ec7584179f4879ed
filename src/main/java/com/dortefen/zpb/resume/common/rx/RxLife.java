package com.dortefen.zpb.resume.common.rx;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * 把Observable绑定到页面或View的生命周期：回调在主线程，页面销毁或View移除后不再回调
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return as(LifecycleScope.from(owner), true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(View view) {
        return as(ViewScope.from(view), true);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return as(LifecycleScope.from(owner), false);
    }

    private static <T> ObservableConverter<T, ObservableLife<T>> as(Scope scope, boolean onMain) {
        return upstream -> new ObservableLife<>(upstream, scope, onMain);
    }
}
