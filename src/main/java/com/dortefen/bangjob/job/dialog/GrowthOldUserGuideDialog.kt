/*
 * Shows a full-screen guide image to returning users with one button that closes it. The window is
 * set up in the constructor, while content, view lookup and image loading wait for onCreate, which
 * the dialog runs on its first show. Exposure is traced after each show and a click event is
 * traced when the button closes the dialog.
 */
package com.dortefen.bangjob.job.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.utils.DrawableGetUtil
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.bangjob.R
import com.dortefen.zpb.resume.util.SafeOperateUtil
import com.dortefen.client.framework.base.RxDialog
import com.dortefen.client.framework.component.trace.ZCMTrace

class GrowthOldUserGuideDialog(private val fragmentActivity: Activity, private val guideImgUrl: String?) : RxDialog(fragmentActivity, R.style.dialog_goku) {

    private var guideView: SimpleDraweeView? = null
    private var knowTv: TextView? = null

    /**
     * Outside touches do not close it; the back key is left at the dialog default.
     */
    init {
        initWindow()
        setCanceledOnTouchOutside(false)
    }

    /**
     * Views exist only after setContentView, so initView must run before initData, which loads the
     * image into guideView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_dialog_old_user_guide_layout)
        initView()
        initData()
    }

    /**
     * Called before any content is set because requestWindowFeature must precede adding content.
     */
    private fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView() {
        guideView = findViewById<SimpleDraweeView>(R.id.zpb_old_user_guide_iv)
        guideView = findViewById<SimpleDraweeView>(R.id.zpb_old_user_guide_iv)
        // Height follows screen width in a fixed 327:367 ratio; a 1080 px wide screen gives 1080 *
        // 327 / 367 = 962 px after integer division.
        guideView?.layoutParams?.height = ScreenUtils.getScreenWidth(context) * 327 / 367

        knowTv = findViewById<TextView>(R.id.zpb_old_user_know_it)
        knowTv?.run {
            // Background is built from a 4 dp corner value, a transparent color, 1 and a white
            // color parsed from "#ffffff".
            background = DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(4f).toFloat()), this@GrowthOldUserGuideDialog.context.resources.getColor(android.R.color.transparent), 1, SafeOperateUtil.parseColor("#ffffff"))
        }
        knowTv?.setOnClickListener {
            dismiss()
            ZCMTrace.trace(pageInfo(), "zp_b_gzt_yindao_click")
        }
    }

    private fun initData() {
        FrescoUtils.displayImageStretchHeight(guideImgUrl, guideView)
    }

    override fun show() {
        super.show()
        ZCMTrace.trace(pageInfo(), "zp_b_gzt_yindao_expo")
    }


}
