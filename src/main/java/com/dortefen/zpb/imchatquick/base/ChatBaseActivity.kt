/*
 * Base activity that collects Rx subscriptions and disposes all of them in onDestroy. It also
 * offers toast and busy-dialog helpers and names its trace page after the runtime class. The
 * subscription container is created on the first add and set to null after clearing on destroy.
 */
package com.dortefen.zpb.imchatquick.base

import androidx.fragment.app.FragmentActivity
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.zpb.imchatquick.widgets.dialog.BusyDialogHelper
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class ChatBaseActivity : FragmentActivity(), ITracePage {
    private var mRxDisposables: CompositeDisposable? = null

    fun addDisposable(disposable: Disposable) {
        if (mRxDisposables == null) {
            mRxDisposables = CompositeDisposable()
        }
        mRxDisposables?.add(disposable)
    }

    override fun onDestroy() {
        // Clearing disposes every added subscription, so their callbacks stop before the activity
        // goes away.
        mRxDisposables?.clear()
        mRxDisposables = null
        super.onDestroy()
    }

    fun showToast(msg: String) {
        ZPToast.showToast(msg)
    }

    fun showToastErr(msg: String) {
        ZPToast.netErrorTip(0, msg)
    }

    fun showLoading(){
        loading.setOnBusy(show = true, cancel = true)
    }

    fun hideLoading(){
        loading.setOnBusy(show = false, cancel = true)
    }

    /**
     * Created only on the first showLoading or hideLoading call.
     */
    private val loading: BusyDialogHelper by lazy {
        BusyDialogHelper(this)
    }

    override fun getTracePageName(): String {
        return this::class.java.simpleName
    }
}
