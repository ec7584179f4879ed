/*
 * Runs the renewal guide request and passes its outcome to an IGuideIncomePayListener, building a
 * fresh IncomeRenewGuideTask on every call.
 */
package com.dortefen.zpb.settle.`in`.business

import androidx.lifecycle.LifecycleOwner
import com.dortefen.zpb.settle.`in`.business.task.IncomeRenewGuideTask
import com.dortefen.zpb.settle.`in`.util.rxlife.lifeOnMain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object GuideIncomePayEntry {
    fun requestRenew(lifecycleOwner: LifecycleOwner, resultListener: IGuideIncomePayListener) {
        // Work runs on the io scheduler. Both callbacks arrive on the main thread and are bound to
        // lifecycleOwner through lifeOnMain.
        IncomeRenewGuideTask().exec1().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).lifeOnMain(lifecycleOwner).subscribe(Consumer {
            resultListener.onSuccess(it)
        }, Consumer {
            resultListener.onFail(it)
        })
    }
}
