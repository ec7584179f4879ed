/*
 * Java-callable entry that ties a disposable to a context's lifecycle and ignores null
 * disposables.
 */
package com.dortefen.hrg.surveycamera.utils

import android.content.Context
import io.reactivex.disposables.Disposable

object RxLife {
    @JvmStatic
    fun life(context: Context?, disposable: Disposable?) {
        disposable ?: return
        context.life(disposable)
    }
}
