package com.dortefen.zpb.settle.`in`.util.rxlife

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableConverter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 随 LifecycleOwner 销毁自动解除订阅
 */
object RxLife {

    @JvmStatic
    fun <T : Any> `as`(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> bind(upstream, owner) }

    @JvmStatic
    fun <T : Any> asOnMain(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> bind(upstream.observeOn(AndroidSchedulers.mainThread()), owner) }

    /** 随视图从窗口移除自动解除订阅 */
    @JvmStatic
    fun <T : Any> `as`(view: View): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> bind(upstream, view) }

    @JvmStatic
    fun <T : Any> asOnMain(view: View): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream -> bind(upstream.observeOn(AndroidSchedulers.mainThread()), view) }

    internal fun <T : Any> bind(upstream: Observable<T>, view: View): Observable<T> =
        Observable.create { emitter ->
            val disposable = upstream.subscribe(
                { if (!emitter.isDisposed) emitter.onNext(it) },
                { if (!emitter.isDisposed) emitter.tryOnError(it) },
                { if (!emitter.isDisposed) emitter.onComplete() })
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    disposable.dispose()
                }
            }
            view.addOnAttachStateChangeListener(listener)
            emitter.setCancellable {
                disposable.dispose()
                view.removeOnAttachStateChangeListener(listener)
            }
        }

    internal fun <T : Any> bind(upstream: Observable<T>, owner: LifecycleOwner): Observable<T> =
        Observable.create { emitter ->
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                emitter.onComplete()
                return@create
            }
            val disposable = upstream.subscribe(
                { if (!emitter.isDisposed) emitter.onNext(it) },
                { if (!emitter.isDisposed) emitter.tryOnError(it) },
                { if (!emitter.isDisposed) emitter.onComplete() })
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
            }
            AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.addObserver(observer) }
            emitter.setCancellable {
                disposable.dispose()
                AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.removeObserver(observer) }
            }
        }
}

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): Observable<T> =
    RxLife.bind(observeOn(AndroidSchedulers.mainThread()), owner)
