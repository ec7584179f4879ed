/*
 * Shows a bottom dialog with change-bind, unbind and cancel buttons in a FragmentActivity, and
 * passes the first two taps to a BottomDialogCallback. A single shared mCommonDialog field holds
 * the dialog on screen, and each call dismisses the previous one before building another. The
 * dialog's cancel and dismiss events and the activity's ON_DESTROY clear the field, but only while
 * it still points at the dialog that call created, so an older dialog's listener cannot drop a
 * newer one.
 */
package com.dortefen.loginsdk.views.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.view.LayoutInflater
import android.view.View
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.log.LOGGER

/**
 * 显示底部弹框方法封装
 */
object BottomDialogHelper {

    private const val TAG = "BottomMoreHelper"
    /**
     * Shared by all calls and null when no dialog from this helper is tracked.
     */
    private var mCommonDialog: CommonDialog? = null

    /**
     * 显示更多弹框
     *
     * @param activity Activity
     * @param callback 事件回调
     */
    @JvmStatic
    fun showMoreDialog(
        activity: FragmentActivity?,
        callback: BottomDialogCallback?
    ) {
        // A null, finishing or destroyed activity only logs, so no dialog is built and the
        // callback is never reachable.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
            return
        }
        //底部更多dialog消失
        if (mCommonDialog != null && mCommonDialog!!.isShowing) {
            mCommonDialog!!.dismiss()
        }
        val dialogView: View =
            LayoutInflater.from(activity).inflate(R.layout.loginsdk_bottom_dialog_view, null)
        val btnChangeBind = dialogView.findViewById<View>(R.id.btn_change_bind)
        val btnUnBind = dialogView.findViewById<View>(R.id.btn_unbind)
        val btnCancel = dialogView.findViewById<View>(R.id.btn_cancel)
        // The callback runs before the activity check, so it still fires if the activity has begun
        // finishing; only the dismissal is then skipped.
        btnChangeBind?.setOnClickListener {
            //换绑号码
            callback?.onChangeBind()
            try {
                if (activity.isFinishing || activity.isDestroyed) {
                    LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
                    return@setOnClickListener
                }
                if (mCommonDialog != null && mCommonDialog!!.isShowing) {
                    mCommonDialog!!.dismiss()
                }
            } catch (e: Exception) {
                LOGGER.d(TAG, "dismiss Exception ", e)
            }
        }
        // Same order as change-bind: notify the callback first, then dismiss if the activity is
        // still usable.
        btnUnBind.setOnClickListener {
            //解绑
            callback?.onUnBind()
            try {
                if (activity.isFinishing || activity.isDestroyed) {
                    LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
                    return@setOnClickListener
                }
                if (mCommonDialog != null && mCommonDialog!!.isShowing) {
                    mCommonDialog!!.dismiss()
                }
            } catch (e: Exception) {
                LOGGER.d(TAG, "dismiss Exception ", e)
            }
        }
        // Cancel has no callback method and only dismisses the dialog.
        btnCancel.setOnClickListener {
            try {
                if (activity.isFinishing || activity.isDestroyed) {
                    LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
                    return@setOnClickListener
                }
                if (mCommonDialog != null && mCommonDialog!!.isShowing) {
                    mCommonDialog!!.dismiss()
                }
            } catch (e: Exception) {
                LOGGER.d(TAG, "dismiss Exception ", e)
            }
        }
        if (activity.isFinishing || activity.isDestroyed) {
            LOGGER.d(TAG, "showMoreDialog activity is Unavailable")
            return
        }
        mCommonDialog = CommonDialog.Builder(activity).setView(dialogView).create()
        mCommonDialog?.show()
        //Dialog关闭或Activity销毁后释放引用
        val tmpDialog = mCommonDialog
        tmpDialog?.setOnCancelListener {
            // If a later call has already stored a new dialog in the field, this old dialog's
            // cancel leaves the new one tracked.
            if (tmpDialog == mCommonDialog) {
                //如果 mCommonDialog 未改变，设置成空
                mCommonDialog = null
            }
        }
        mCommonDialog?.setOnDismissListener {
            if (tmpDialog == mCommonDialog) {
                //如果 mCommonDialog 未改变，设置成空
                mCommonDialog = null
            }
        }
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (tmpDialog == mCommonDialog) {
                        //如果 mCommonDialog 未改变，设置成空
                        mCommonDialog = null
                    }
                    // The observer removes itself on destroy, so it stops holding the activity and
                    // dialog; each call registers its own observer.
                    activity.lifecycle.removeObserver(this)
                }
            }
        })

    }
}
