/*
 * Shows a dialog explaining reply rate, filled from a ZpbReplyRateQueryBean. onCreate sets the
 * layout and pins the window to the bottom at full width. It then calls initView, which looks up
 * the views and wires their clicks, and then initData, which copies the bean into them, so
 * initData must run second. Each of the two sections gets a "01" or "02" prefix whose two digits
 * are colored, and it hides its title and divider when its text is blank. The action button opens
 * the bean's link when one is present, records a click trace with the dialog as trace page, and
 * dismisses.
 */
package com.dortefen.zpb.imchatquick.dialog.replytips

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.DrawableGetUtil
import com.dortefen.zpb.imchatquick.utils.SafeOperateUtil
import com.dortefen.zpb.imchatquick.utils.ScreenUtils
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import com.dortefen.zpb.imchatquick.utils.extension.gone
import com.dortefen.zpb.imchatquick.utils.extension.setTextEmptyGone
import com.dortefen.zpb.imchatquick.utils.extension.setTextEmptyInvisible
import com.dortefen.zpb.imchatquick.utils.extension.visible
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog

/**
 * activity is the instance handed to routing and to ShowUtil for dismissal.
 */
open class ZpbReplyRateQueryDialog(
    val activity: Activity,
    val info: ZpbReplyRateQueryBean,
) : BaseDialog(activity, R.style.zpb_quick_job_dialog_common), ITracePage {

    /**
     * These view references stay null until initView assigns them from the layout.
     */
    private var rootView: ConstraintLayout? = null
    private var tvClose: ImageView? = null

    private var tvTitle: TextView? = null

    private var tvSubTitle0: TextView? = null
    private var vDividerLine0: View? = null
    private var sdImage0: JobDraweeView? = null

    private var tvSubTitle1: TextView? = null
    private var vDividerLine1: View? = null
    private var sdImage1: JobDraweeView? = null

    private var tvDesc: TextView? = null
    private var tvDefiDesc: TextView? = null
    private var tvJumpBtn: TextView? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_reply_tips_dialog)
        // Bottom gravity with MATCH_PARENT width and zero x/y offsets puts the dialog full width
        // against the bottom edge. The edited attributes are written back with setAttributes.
        val window = getWindow()
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val lp = getAttributes()
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.x = 0
            lp.y = 0
            setAttributes(lp)
        }
        // initView must come before initData, because initData writes into the views that initView
        // assigns.
        initView()
        initData()
    }

    private fun initView() {
        rootView = findViewById(R.id.cl_reply_tip_layout)
        // The root gets a white gradient background with 16dp corners chosen through
        // DrawableGetUtil's corner type argument.
        rootView?.background =
            DrawableGetUtil.getGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                DrawableGetUtil.getCornersByType(9, ScreenUtils.dp2px(16f)),
                intArrayOf(SafeOperateUtil.parseColor("#ffffff"), SafeOperateUtil.parseColor("#ffffff"))
            )


        tvClose = findViewById(R.id.iv_reply_tip_close)
        // Close only dismisses the dialog; unlike the jump button, it sends no trace.
        tvClose?.setOnClickListener {
            ShowUtil.dismissDialog(this, activity)
        }

        tvTitle = findViewById(R.id.tv_reply_tip_title)

        tvSubTitle0 = findViewById(R.id.tv_reply_tip_subtitle_0)
        vDividerLine0 = findViewById(R.id.v_reply_tip_divider_0)
        sdImage0 = findViewById(R.id.sd_reply_tip_image_0)

        tvSubTitle1 = findViewById(R.id.tv_reply_tip_subtitle_1)
        vDividerLine1 = findViewById(R.id.v_reply_tip_divider_1)
        sdImage1 = findViewById(R.id.sd_reply_tip_image_1)
        tvDesc = findViewById(R.id.tv_reply_tip_desc)
        tvDefiDesc = findViewById(R.id.tv_reply_tip_defi_desc)

        tvJumpBtn = findViewById(R.id.tv_jump_btn)
        // The primary color is used for both gradient stops, so the button renders as one flat
        // color with 12dp corners.
        tvJumpBtn?.background =
            DrawableGetUtil.getGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(12f)),
                intArrayOf(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color),
                    ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
            )
        // A blank or whitespace-only link skips the jump, but the click is still traced and the
        // dialog still dismissed.
        tvJumpBtn?.setOnClickListener {
            if (!StringUtils.isTrimEmpty(info.btnJumpUrl)) {
                ZPRouterProvider.jump(activity, info.btnJumpUrl)
            }
            // Inside this lambda, this is the dialog itself, acting as the ITracePage for the
            // event.
            ZpTrace.build(this, "zp_b_chat_list_xdtanchuang_quhuifu_button_click", "zp_b_chat_list").trace()
            ShowUtil.dismissDialog(this, activity)
        }
    }


    private fun initData() {
        tvTitle.setTextEmptyGone(info.title)

        // The image below is set only for a non-blank URL; otherwise the image view keeps whatever
        // the layout gives it.
        tvSubTitle0.updateTitleUi(vDividerLine0, info.replyRateSubTitle, "01")
        if (!StringUtils.isTrimEmpty(info.replyRateImage)) {
            sdImage0?.setupViewAutoScale(
                info.replyRateImage
            )
        }

        tvSubTitle1.updateTitleUi(vDividerLine1, info.replySeekerSubTitle, "02")
        if (!StringUtils.isTrimEmpty(info.replySeekerImage)) {
            sdImage1?.setupViewAutoScale(
                info.replySeekerImage
            )
        }

        tvDesc.setTextEmptyGone(info.replyRateDesc)
        // The definition text uses invisible rather than gone, so it keeps its space when empty.
        tvDefiDesc.setTextEmptyInvisible(info.replyDefiDesc)
        // Button visibility depends only on btnContent, so a button with text but no URL still
        // shows; tapping it only traces and dismisses.
        tvJumpBtn.setTextEmptyGone(info.btnContent)

    }

    /**
     * For blank text, the title and divider both become gone. For non-blank text, a null title
     * view leaves the divider untouched. For example, prefix "01" with "Reply rate" becomes
     * "01Reply rate".
     */
    private fun TextView?.updateTitleUi(
        vDividerLine: View?,
        titleContent: String?,
        prefix: String
    ) {
        if (StringUtils.isTrimEmpty(titleContent)) {
            this?.gone()
            vDividerLine?.gone()
        } else if (this != null) {
            text = getSpanTitle("${prefix}${titleContent}")
            visible()
            vDividerLine?.visible()
        }
    }

    // Colors the two-character numeric prefix
    private fun getSpanTitle(title: String): SpannableString {
        // The span covers indices 0 until 2, which relies on every caller starting the string with
        // a two-character prefix; on a shorter string, setSpan throws.
        val spannableString = SpannableString(title)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)),
            0,
            2,
            18
        )
        return spannableString
    }
}
