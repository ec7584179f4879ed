/*
 * Shows a full-screen reward dialog with one background image taken from a RewardBean. The
 * constructor configures the window before any content is set; onCreate then inflates the layout,
 * wires the clicks and loads the image. Tapping the image follows routeAction when present, traces
 * a click and dismisses, while tapping the root just dismisses. An empty image URL is checked both
 * in show() and in initData, and in either case the dialog logs an error and dismisses.
 */
package com.dortefen.bangjob.job.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.helper.tasksys.bean.RewardBean
import com.dortefen.client.framework.base.RxDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.zpb.settle.`in`.util.JobLogger

class JobBRewardDialog (
    private val fragmentActivity: FragmentActivity,
    val data: RewardBean
) : RxDialog(fragmentActivity, R.style.dialog_goku) {

    private var mContainerView: View? = null
    private var mBgIv: SimpleDraweeView? = null
    private val TAG = JobBRewardDialog::class.java.simpleName

    init {
        // Runs from the constructor because a window feature must be requested before any content
        // view is set, which onCreate does later.
        initWindow()
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_dialog_gowth_rewards_layout)
        initView()
        initData()
    }

    private fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the dialog window pass to the windows behind it instead of being
            // held by this dialog.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            // Lets the dialog lay out under a translucent status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView() {
        mContainerView = findViewById(R.id.zpb_rewards_root)
        mContainerView?.setOnClickListener {
            dismiss()
        }
        mBgIv = findViewById(R.id.zpb_rewards_iv)
        mBgIv?.setOnClickListener {
            // With no route, the tap still traces the click and closes the dialog.
            if (!TextUtils.isEmpty(data.routeAction)) {
                ZPRouter.jump(context, data.routeAction)
            }
            ZCMTrace.trace(pageInfo(), "zp_b_gzt_tanchuang_click")
            dismiss()
        }
    }

    private fun initData() {
        val imgUrl = data.bgImgUrl
        // Repeats the check in show(), so onCreate also ends with a dismiss when the URL is empty.
        if (TextUtils.isEmpty(imgUrl)) {
            JobLogger.error(TAG, "图片地址为空")
            dismiss()
            return
        }
        FrescoUtils.displayImage(imgUrl, mBgIv)
    }

    override fun show() {
        // On the first show, super.show() builds the views through onCreate. The exposure is then
        // traced on every show() call that has an image to display. Without one the dialog is
        // not shown; dismiss() still runs the close listeners, so a queue waiting on it moves on.
        if (TextUtils.isEmpty(data.bgImgUrl)) {
            JobLogger.error(TAG, "图片地址为空")
            dismiss()
            return
        }
        super.show()
        ZCMTrace.trace(pageInfo(), "zp_b_gzt_tanchuang_expo")
    }
}
