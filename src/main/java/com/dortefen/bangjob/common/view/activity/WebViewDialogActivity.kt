/*
 * Shows a WebviewDialog with a title and a percentage value that loads a URL. There are two paths:
 * this activity hosts the dialog when started with title, url and percentage extras, or
 * onlyShowDialog queues it through OverflowCtr.offer, which builds it on the Activity it supplies.
 * An optional FinishCallBack lives in the companion, so all instances share it, and finish() runs
 * it once.
 */
package com.dortefen.bangjob.common.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.view.actionsheet.WebviewDialog
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.dialogctr.RemoteToastCfg

class WebViewDialogActivity : RxActivity() {
    companion object {
        /**
         * Shared by all instances. A later launch with a callback replaces one still pending, and
         * the plain startActivity neither sets nor clears it.
         */
        var finishCallBack: FinishCallBack? = null
        fun startActivity(context: Context, title: String, url: String, percentage: String) {
            val i = Intent(context, WebViewDialogActivity::class.java)
            i.putExtra("title", title)
            i.putExtra("url", url)
            i.putExtra("percentage", percentage)
            context.startActivity(i)
        }

        fun startActivity(context: Context, title: String, url: String, percentage: String, finishCallBack: FinishCallBack) {
            val i = Intent(context, WebViewDialogActivity::class.java)
            i.putExtra("title", title)
            i.putExtra("url", url)
            i.putExtra("percentage", percentage)
            // Stored before the launch so that finish() can find it, but it is not tied to the
            // launched instance.
            this.finishCallBack = finishCallBack

            context.startActivity(i)
        }

        /**
         * Does not use the activity. The dialog is built only when OverflowCtr calls createView,
         * and the id, page definition and jump-control flag from cfg are passed through.
         */
        fun onlyShowDialog(title: String, url: String, percentage: String, cfg: RemoteToastCfg) {
            OverflowCtr.offer(object : IOverflowCreate {
                override fun createView(activity: Activity): IOverflow {
                    val webviewDialog = WebviewDialog(activity)
                    webviewDialog.setTitle(title)
                    webviewDialog.setPercentage(percentage)
                    webviewDialog.load(url)
                    webviewDialog.setCanceledOnTouchOutside(false)
                    return webviewDialog
                }
            }, cfg.id, cfg.getPageDefine(), cfg.isJumpCtr())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock is skipped on API 26 and 27.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        overridePendingTransition(R.anim.web_dialog_bottom_in, R.anim.web_dialog_bottom_silent)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        val percentage = intent.getStringExtra("percentage")
        // Null title and percentage extras become empty strings. Both are set before the url
        // check.
        val dialog = WebviewDialog(this)
        dialog.setTitle(if (title == null) "" else title)
        dialog.setPercentage(if (percentage == null) "" else percentage)
        // A missing or empty url finishes without showing the dialog, and finish() still fires any
        // stored callback.
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        // Not null here, because of the isEmpty check above.
        dialog.load(url!!)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun finish() {
        super.finish()
        // The exit animation pairs the silent and out animations, mirroring the in and silent pair
        // used on entry.
        overridePendingTransition(R.anim.web_dialog_bottom_silent, R.anim.web_dialog_bottom_out)
        // The callback runs at most once and is then cleared, so a later instance will not fire it
        // again.
        finishCallBack?.let {
            finishCallBack!!.onCloseClick()
            finishCallBack = null
        }

    }

    interface FinishCallBack {
        fun onCloseClick()
    }
}
