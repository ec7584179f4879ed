/*
 * Shows a full-screen reward image from an OldWorkBenchRewardBean and traces its exposure and
 * clicks. The constructor sets up the window. onCreate then inflates the layout, binds the click
 * handlers and loads bgImgUrl with Fresco. A tap on the root closes the dialog. A tap on the image
 * also routes to routeAction when one is present and logs a click trace.
 */
package com.dortefen.bangjob.job.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.task.vo.OldWorkBenchRewardBean
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.RxDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter

class RewardImgPopDialog(private val fragmentActivity: Activity, val data: OldWorkBenchRewardBean) :
    RxDialog(fragmentActivity, R.style.dialog_goku) {
    private val TAG = RewardImgPopDialog::class.java.simpleName

    private var mContainerView: View? = null
    private var mBgIv: SimpleDraweeView? = null

    init {
        initWindow()
        // Back still cancels, because setCancelable keeps its default. Only outside touches are
        // ignored.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_dialog_gowth_rewards_layout)
        initView()
        initData()
    }

    private fun initWindow() {
        // Called from init because the no-title feature must be requested before setContentView
        // runs in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val wlp = window.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView(){
        mContainerView = findViewById(R.id.zpb_rewards_root)
        // Any tap on the root that the image does not consume closes the dialog.
        mContainerView?.setOnClickListener { dismiss() }

        mBgIv = findViewById(R.id.zpb_rewards_iv)
        mBgIv?.setOnClickListener {
            // A null or empty routeAction skips navigation, but the click is still traced and the
            // dialog still dismisses.
            if(!TextUtils.isEmpty(data.routeAction)){
                ZPRouter.jump(context,data.routeAction)
            }
            ZCMTrace.trace(pageInfo(),"zp_b_gzt_tanchuang_click")
            dismiss()
        }
    }

    private fun initData(){
        val bgImgUrl = data.bgImgUrl
        // An empty image URL dismisses from onCreate. The show() override records no exposure
        // in that case.
        if(TextUtils.isEmpty(bgImgUrl)){
            Logger.e(TAG,"图片地址为空")
            dismiss()
            return
        }
        // Fresco loads the URL into mBgIv.
        FrescoUtils.displayImage(bgImgUrl, mBgIv)
    }

    override fun show() {
        super.show()
        // Traced after the window has been created, only when there is an image to display.
        if (TextUtils.isEmpty(data.bgImgUrl)) {
            return
        }
        ZCMTrace.trace(pageInfo(),"zp_b_gzt_tanchuang_expo")
    }
}
