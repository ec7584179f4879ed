/*
 * Provides a bottom sheet dialog base with a fixed style. It collects RxJava disposables and
 * disposes all of them when its window detaches.
 */
package com.dortefen.zpb.resume.common.view.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortefen.zpb.resume.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseBottomDialog(context: Context) :
    BottomSheetDialog(context, R.style.zpb_resume_dialog_style) {

    private var mCompositeDisposable: CompositeDisposable? = null

    fun addDisposable(disposable: Disposable?) {
        if (disposable == null) {
            return
        }
        // The container is created lazily on the first non-null add, so a dialog that never
        // subscribes allocates none.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    override fun onDetachedFromWindow() {

        try {
            // Setting the field to null after dispose lets a later addDisposable create a fresh
            // container. A disposed CompositeDisposable would dispose anything added to it at
            // once.
            mCompositeDisposable?.dispose()
            mCompositeDisposable = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }
}
