/*
 * Shows a modal guide card built from an IMGuideInfoVo, with a title, content, button text and an
 * optional Lottie animation loaded from a URL. onCreate binds and styles the views, then fills
 * them and calls the listener's onShow, then records a show trace. Tapping the outer area
 * dismisses the dialog, while taps on the card itself are consumed. The OK button first offers the
 * click to IGuideListener, and only when the listener does not claim it does the dialog route to
 * btnAction, dismiss and trace the click.
 */
package com.dortefen.zpb.settle.`in`.guidereply.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.common.view.dialog.BaseDialog
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobLottieView
import com.dortefen.zpb.settle.`in`.core.SettleInApiFactory
import com.dortefen.zpb.settle.`in`.guidereply.bean.IMGuideInfoVo
import com.dortefen.zpb.settle.`in`.util.DrawableGetUtil
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.ScreenUtils
import com.dortefen.zpb.settle.`in`.util.TextViewUtil

class JobBIMGuideInfoDialog(
    private val activity: Activity,
    private val infoVo: IMGuideInfoVo,
    private val askListener: IGuideListener?
) : BaseDialog(activity, R.style.zpb_settle_in_dialog_goku), View.OnClickListener {

    private var rootContainer: View? = null
    private var bgContainer: ViewGroup? = null
    private var lottieView: JobLottieView? = null
    private var titleTv: TextView? = null
    private var contentTv: TextView? = null
    private var okTv: TextView? = null

    /**
     * initView must run before initData because initData writes into the view fields, which stay
     * null until findViewById sets them. The show trace is sent after both have run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        ZpTrace.build(this, "im_new_certification_pop_show", "zp_b_im").withEx1(getLogEx1Param()).trace()
    }

    private fun initView() {
        setContentView(R.layout.zpb_settle_in_guide_info_dialog)
        rootContainer = findViewById(R.id.guide_info_root)
        rootContainer?.setOnClickListener(this)
        bgContainer = findViewById(R.id.guide_container)
        bgContainer?.setOnClickListener(this)
        // The card gets a white rounded background whose radius is 16dp converted to pixels for
        // the current screen density.
        bgContainer?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(
                9,
                ScreenUtils.dip2px(context, 16f),
            ),
            context.resources.getColor(R.color.zpb_settle_in_white),
        )
        lottieView = findViewById(R.id.guide_lottie_view)
        titleTv = findViewById(R.id.guide_info_tv_title)
        contentTv = findViewById(R.id.guide_info_tv_content)
        okTv = findViewById(R.id.guide_btn_ok)
        // The OK button gets a left-to-right gradient between the shared start and end button
        // colours, with a 12dp corner radius.
        okTv?.background = DrawableGetUtil.getGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            DrawableGetUtil.getCornersByType(
                0,
                ScreenUtils.dip2px(context, 12f),
            ),
            intArrayOf(
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end),
            ),
        )
        okTv?.setOnClickListener(this)
    }

    private fun initData() {
        // onShow is called after the views are bound but before any text or animation is set on
        // them.
        askListener?.onShow(infoVo)
        TextViewUtil.setText(titleTv, infoVo.title)
        TextViewUtil.setText(contentTv, infoVo.content)
        okTv?.text = infoVo.btnTitle
        // Without a lottieUrl the animation view is left untouched. A load failure is only logged
        // and does not close the dialog.
        infoVo.lottieUrl?.let {
            lottieView?.setAnimationFromUrl(it)
            lottieView?.setFailureListener { throwable -> JobLogger.e(throwable) }
            lottieView?.playAnimation()
        }
    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        when (v?.id) {
            // An outside tap dismisses the dialog without calling the listener or sending a trace.
            R.id.guide_info_root -> {
                dismiss()
            }
            R.id.guide_btn_ok -> {
                // A listener returning true handles the click itself
                askListener?.onOKBtnClick(infoVo, this)?.let {
                    // With a null listener or a false return, the code goes on to route, dismiss
                    // and trace. On true none of these happen, so the listener must dismiss the
                    // dialog through the reference it is given.
                    if (it) {
                        return
                    }
                }
                // A null or empty btnAction skips routing, but the dialog is still dismissed and
                // the click traced.
                infoVo.btnAction?.let {
                    if (TextUtils.isEmpty(it).not()) {
                        SettleInApiFactory.getSettleInApi().router(activity, it)
                    }
                }
                dismiss()
                ZpTrace.build(this, "im_new_certification_pop_gobutton_click", "zp_b_im").withEx1(getLogEx1Param()).trace()
            }
            // This empty branch still consumes taps on the card body, so they never reach the root
            // handler that dismisses.
            R.id.guide_container -> {}
        }
    }

    /**
     * When logParam is null, an empty string is used as the trace extra.
     */
    private fun getLogEx1Param(): String = infoVo.logParam.orEmpty()

    /**
     * Callbacks from the dialog to its owner. onOKBtnClick returns true to take over the OK click
     * in place of the default handling.
     */
    interface IGuideListener {
        fun onShow(infoVo: IMGuideInfoVo)
        fun onOKBtnClick(infoVo: IMGuideInfoVo, dialog: JobBIMGuideInfoDialog): Boolean
    }

    companion object {
        /**
         * Returns null instead of a dialog when no Activity is passed, so callers must check the
         * result. JvmStatic lets Java code call this without going through Companion.
         */
        @JvmStatic
        fun newDialog(activity: Activity?, replyVo: IMGuideInfoVo, listener: IGuideListener?): JobBIMGuideInfoDialog? =
            activity?.let { JobBIMGuideInfoDialog(it, replyVo, listener) }
    }
}
