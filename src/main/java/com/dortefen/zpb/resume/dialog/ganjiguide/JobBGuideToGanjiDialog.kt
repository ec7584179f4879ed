/*
 * Shows a bottom popup that points the user to Ganji, and decides for each source whether the
 * popup should appear. The static show wraps a bean in a dialog. The init block styles the window,
 * binds the bean and wires the close, cancel and button actions. A weak guide stores its show time
 * for each source in user storage, and checkNeedShow reads that time back against frequencyDays.
 */
package com.dortefen.zpb.resume.dialog.ganjiguide

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.storage.ZPStorager
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeShowUtil
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.util.TimeUtils
import org.json.JSONObject

/**
 * 引导赶集APP弹窗
 */
class JobBGuideToGanjiDialog(
    activity: Activity,
    private val beans: JobBGuideToGanjiBean,
    private val listener: GuideListener? = null) :
    BaseDialog(activity) {

    private val TAG = JobBGuideToGanjiDialog::class.java.simpleName
    // 弹窗类型
    enum class GuideGanjiSource(val id: Int, val eventType: String) {
        SearchClick(1, "search"),  // 搜索卡片点击
        ImList(2, "im"),           // 消息列表
        TalentResume(3, "resume") // 简历详情列表
    }

    private lateinit var bgView: JobDraweeView
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView
    private lateinit var tvBtn: TextView

    /**
     * Called when the user leaves a weak guide by close or cancel, so the caller can carry on; a
     * strong guide never calls it.
     */
    interface GuideListener {
        fun gotoNextPage()
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.zpb_resume_dialog_guide_to_ganji, null)
        setContentView(contentView)
        window?.let {
            val layoutParams = it.attributes
            // If attributes or the window manager is missing, all window styling is skipped.
            layoutParams ?: return@let
            it.windowManager ?: return@let
            it.setGravity(Gravity.BOTTOM)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.dimAmount = 0.6f
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setAttributes(layoutParams)
        }
        // An outside touch cancels the dialog, which runs the cancel listener below.
        setCanceledOnTouchOutside(true)
        bgView = contentView.findViewById(R.id.iv_guide_to_ganji_bg)
        titleView = contentView.findViewById(R.id.tv_guide_to_ganji_title)
        subTitleView = contentView.findViewById(R.id.tv_guide_to_ganji_subtitle)
        tvBtn = contentView.findViewById(R.id.btn_guide_to_ganji_primary)

        // dismiss() does not fire the cancel listener, so goNextPage runs only once here.
        contentView.findViewById<View>(R.id.iv_guide_to_ganji_close).setOnClickListener{
            goNextPage()
            doEventTrace("zp_b_gjguid_close")
            dismiss()
        }

        setOnCancelListener {
            Logger.d(TAG, "JobBGuideToGanjiDialog setOnCancelListener")
            goNextPage()
        }

        // Jumps only when a URL is present, and does not call goNextPage itself.
        tvBtn.setOnClickListener {
            if (beans.btnActionUrl.isNullOrEmpty().not()) {
                ZPRouterProvider.jump(context, beans.btnActionUrl)
            }
            ZpbResumeShowUtil.dismissDialog(this, activity)
            doEventTrace("zp_b_gjguid_button")
        }

        bindData()

    }

    private fun goNextPage() {
        if (!beans.isStrongBlocking()) {
            listener?.gotoNextPage()
        } else {
            Logger.d(JobBGuideToGanjiTask.TAG, "is blocking, can't go next page")
        }
    }

    /**
     * The show time is stored only for a weak guide; checkNeedShow returns true for a strong one
     * before it reads any time.
     */
    override fun show() {
        super.show()
        doEventTrace("zp_b_gjguid")
        if (!beans.isStrongBlocking()) {
            updateShowTime(beans.source)
        }
    }

    /**
     * A null or empty URL leaves the image unset, and a null title or subtitle becomes empty text.
     */
    private fun bindData() {
        if (beans.topBgUrl.isNullOrEmpty().not()) {
            bgView.setupViewAutoScale(beans.topBgUrl)
        }
        titleView.text = beans.title ?: ""
        subTitleView.text = beans.subTitle ?: ""
        tvBtn.text = beans.btnText
    }

    private fun doEventTrace(actionType: String) {
        // Every event uses page "zp_b_gj_guide" and an ex1 JSON; putOpt leaves out the type key
        // when source is null.
        ZpTrace.build(this as ITracePage, actionType, "zp_b_gj_guide").run {
            val ex1Json = JSONObject()
            ex1Json.putOpt("type", beans.source?.eventType)   // 来源 search im resume
            ex1Json.putOpt("strength", if (beans.isStrongBlocking()) "strong" else "weak")  // 强弱引导 strong是强引导
            ex1Json.putOpt("freq", beans.frequencyDays)    // 自然日
            withEx1(ex1Json.toString())
        }.trace()
    }

    companion object {
        const val KEY_GUIDE_SHOW_TIME = "JobBGuideToGJ_"

        /**
         * 弹窗
         */
        @JvmStatic
        fun show(activity: FragmentActivity, data: JobBGuideToGanjiBean?, listener: GuideListener? = null) {
            // Null data shows nothing; checkNeedShow is not consulted here.
            data?.let {
                ZpbResumeShowUtil.showDialog(JobBGuideToGanjiDialog(activity, it, listener), activity)
            }
        }

        fun updateShowTime(source: GuideGanjiSource?) {
            if (source == null) {
                return
            }
            // The key is the prefix plus the enum name, e.g. JobBGuideToGJ_ImList, so each source
            // keeps its own millisecond timestamp.
            ZPStorager.getUserStorage().setLong(KEY_GUIDE_SHOW_TIME + source.name, System.currentTimeMillis());
        }

        fun getShowTime(source: GuideGanjiSource): Long {
            // 0 means this source has never been shown.
            return ZPStorager.getUserStorage().getLong(KEY_GUIDE_SHOW_TIME + source.name, 0L)
        }

        // 检查是否需要弹窗
        fun checkNeedShow(guideData: JobBGuideToGanjiBean?): Boolean {
            // The checks run in order: a null bean or null source means no popup, then strong,
            // zero interval and no stored time each mean show, and otherwise TimeUtils decides.
            // For example, a stored time with frequencyDays 3 gives isNaturalDaysPassed(time, 3).
            if (guideData == null) {
                return false
            }
            val source = guideData.source
            if (source == null) {
                return false
            }
            if (guideData.isStrongBlocking()) {
                // 强引导
                return true
            }
            // A null interval counts as 0.
            val days = guideData.frequencyDays ?: 0
            // 间隔为0则每次都弹
            if (days == 0) {
                return true
            }
            val time = getShowTime(source)
            if (time == 0L) {
                // 从来没有弹出过
                return true
            }
            // 看当前时间和上次展示时间，是否已经超过天数间隔
            return TimeUtils.isNaturalDaysPassed(time, days)
        }
    }
}
