/*
 * Starts three guide requests for the settle-in flow and passes each result to a listener supplied
 * by the caller. Each method builds a new task and runs its work on the RxJava IO scheduler. It
 * then moves delivery to the Android main thread, so listener callbacks can update views, and
 * binds the subscription to the given lifecycle owner through lifeOnMain.
 */
package com.dortefen.zpb.settle.`in`.guidereply

import androidx.lifecycle.LifecycleOwner

import com.dortefen.zpb.settle.`in`.guidereply.task.JobBIMGuideInfoTask
import com.dortefen.zpb.settle.`in`.guidereply.task.JobBIMGuideReplyTask
import com.dortefen.zpb.settle.`in`.guidereply.task.JobBResultDeliveryTask
import com.dortefen.zpb.settle.`in`.util.rxlife.lifeOnMain

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description C2B 入驻引导Api 统一入口
 */
object GuideReplyEntry {
    /**
     * 获取自动回复引导
     */
    fun requestGuideReply(lifecycleOwner: LifecycleOwner, resultListener: IGuideReplyListener) {
        // A new task is created on every call, so concurrent calls run separate requests that
        // share nothing and are not deduplicated.
        var guideObserver = JobBIMGuideReplyTask().exec1().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // 随生命周期自动解除订阅
        guideObserver.lifeOnMain(lifecycleOwner).subscribe({
            resultListener.onSuccess(it)
        }, {
            // Passing an error handler keeps failures away from RxJava's global error handler, and
            // the listener receives the original Throwable.
            resultListener.onFail(it)
        })
    }

    /**
     * 获取成果交付引导
     */
    fun requestResultDelivery(lifecycleOwner: LifecycleOwner, resultListener: IResultDeliveryListener) {
        var guideObserver = JobBResultDeliveryTask().exec1().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        guideObserver.lifeOnMain(lifecycleOwner).subscribe({
            resultListener.onSuccess(it)
        }, {
            resultListener.onFail(it)
        })
    }

    /**
     * 获取IM引导内容
     */
    fun requestIMGuideInfo(lifecycleOwner: LifecycleOwner, scene: String?, resultListener: IIMGuideInfoListener) {
        // scene may be null and is passed to the task unchanged.
        var guideObserver = JobBIMGuideInfoTask(scene).exec1().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        guideObserver.lifeOnMain(lifecycleOwner).subscribe({
            resultListener.onSuccess(it)
        }, {
            resultListener.onFail(it)
        })
    }
}
