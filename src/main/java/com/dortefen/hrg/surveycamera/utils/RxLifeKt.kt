/*
 * Extension functions dispose an Rx subscription when the owning lifecycle reaches ON_DESTROY. A
 * View delegates to its context.
 */
@file:JvmName("RxLifeKt")

package com.dortefen.hrg.surveycamera.utils

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

fun View?.life(disposable: Disposable) {
    this ?: return
    this.context?.life(disposable)
}

fun Context?.life(disposable: Disposable) {
    (this as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposable.dispose()
        }
    })
}
