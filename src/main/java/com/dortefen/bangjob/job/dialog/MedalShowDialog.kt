/*
 * Shows a medal award: a Lottie animation above the medal's title, description, time and count
 * text, all from zpb_dialog_medal_layout. The constructor prepares a transparent full-screen
 * window. onCreate inflates the layout, binds the views in initView and then fills them in
 * initData, which needs the views bound first. The dialog closes itself when the animation reaches
 * its end, fails to load, or has no URL. Outside touches do not close it.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.tencent.bugly.crashreport.CrashReport
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.task.MedalBean
import com.dortefen.client.framework.base.RxDialog
import com.dortefen.hrg.utils.ui.ScreenUtils

class MedalShowDialog(context: Context?, private val data: MedalBean?) :
    RxDialog(context, R.style.dialog_goku) {

    private var mContainerView: View? = null
    private var mLottieView: ZLottieView? = null
    private var mNameTv: TextView? = null
    private var mDescTv: TextView? = null
    private var mTimeTv: TextView? = null
    private var mCountTv: TextView? = null

    init {
        initWindow()
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_dialog_medal_layout)
        initView()
        initData()
    }

    private fun initWindow() {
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
        mContainerView = findViewById(R.id.zpb_medal_content)
        val layoutParams = mContainerView?.layoutParams
        layoutParams?.let {
            // Sizes the container from the screen width at a 375:550 width-to-height ratio.
            // Multiplying before dividing keeps integer precision: a width of 1080 gives
            // 1080*550/375 = 1584.
            it.height = ScreenUtils.getScreenWidth(context)*550/375
        }
        mLottieView = findViewById(R.id.zpb_medal_lottie_view)
        mNameTv = findViewById(R.id.zpb_medal_name_tv)
        mDescTv = findViewById(R.id.zpb_medal_desc_tv)
        mTimeTv = findViewById(R.id.zpb_medal_get_time_tv)
        mCountTv = findViewById(R.id.zpb_medal_count_tv)
    }

    private fun initData(){
        val lottieUrl = data?.lottieUrl
        // A null or empty URL closes the dialog before any text is set.
        if(TextUtils.isEmpty(lottieUrl)){
            dismiss()
            return
        }
        mLottieView?.visibility = View.VISIBLE
        mLottieView?.setAnimationFromUrl(lottieUrl)
        mLottieView?.repeatCount = 1

        // Load failures are reported to Bugly through CrashReport, and then the dialog closes.
        mLottieView?.setFailureListener { e ->
            CrashReport.postCatchedException(e)
            dismiss()
        }
        mLottieView?.addAnimatorUpdateListener { animator ->
            if (animator.animatedFraction == 1f){
                dismiss()
            }
        }
        mLottieView?.playAnimation()

        // These lines run only when lottieUrl was non-empty, which means data is non-null here.
        mNameTv?.text = data?.medalTitle
        mDescTv?.text = data?.medalDesc
        mTimeTv?.text = data?.getTimeFormatter
        mCountTv?.text = data?.totalTriggerTips
    }
}
