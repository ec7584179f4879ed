/*
 * Shows the renewal guide panel for one IncomeGuidanceBean and, if its expiry is positive, counts
 * it down each second. onCreate binds the views, then fills them and starts the timer. The timer
 * is the only running state, and both dismiss and detach cancel it. At zero the panel closes and
 * opens BusinessTipsBottomDialog. OK reports to IResultListener, jumps to buttonJump and closes.
 */
package com.dortefen.zpb.settle.`in`.business.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout
import com.dortefen.hrg.zpwidgets.ShapeRelativeLayout
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.business.bean.IncomeGuidanceBean
import com.dortefen.zpb.settle.`in`.common.view.dialog.BaseDialog
import com.dortefen.zpb.settle.`in`.util.JobStringUtils
import com.dortefen.zpb.settle.`in`.util.TextViewUtil
import com.dortefen.zpb.settle.`in`.util.ZpbSettleTvBoldUtils
import com.dortefen.zpb.settle.`in`.util.ZpbTimeUtils

/**
 * 续费引导面板
 */
class BusinessRenewalDialog(mContext: Context, incomeGuidanceBean: IncomeGuidanceBean, resultListener: IResultListener?) : BaseDialog(mContext, R.style.zpb_settle_in_dialog_goku),
        View.OnClickListener {

    /**
     * Used for the OK jump and for opening the tips dialog.
     */
    private val mContext: Context

    private var replyRootContainer: RelativeLayout? = null
    private var businessContainer: ShapeConstraintLayout? = null
    private var tvMainTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var tvSubTitle: TextView? = null
    private var rlDesc: ShapeRelativeLayout? = null
    private var tvDesc: TextView? = null
    private var rlDiscount: ShapeRelativeLayout? = null
    private var tvDiscount: TextView? = null
    private var btnOk: ShapeTextView? = null
    private var tvCountdown: TextView? = null

    private val incomeGuidanceBean: IncomeGuidanceBean

    /**
     * Non-null only while a countdown is running; cancelDownLoad cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    private val resultListener : IResultListener?

    init {
        this.mContext = mContext
        this.incomeGuidanceBean = incomeGuidanceBean
        this.resultListener = resultListener
    }

    /**
     * initView must run first, because initData writes into the views it looks up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Each id must exist in the layout with the cast type, or the cast throws.
     */
    private fun initView() {
        setContentView(R.layout.zpb_settle_in_business_renewal_dialog)
        replyRootContainer = findViewById<View>(R.id.reply_root_container) as RelativeLayout
        businessContainer = findViewById(R.id.business_container)

        tvMainTitle = findViewById<View>(R.id.tv_main_title) as TextView
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        tvSubTitle = findViewById<View>(R.id.tv_sub_title) as TextView
        rlDesc = findViewById<View>(R.id.rl_desc) as ShapeRelativeLayout
        tvDesc = findViewById<View>(R.id.tv_desc) as TextView
        rlDiscount = findViewById<View>(R.id.rl_discount) as ShapeRelativeLayout
        tvDiscount = findViewById<View>(R.id.tv_discount) as TextView
        btnOk = findViewById<View>(R.id.btn_ok) as ShapeTextView
        tvCountdown = findViewById<View>(R.id.tv_countdown) as TextView
    }

    private fun initData() {
        if (incomeGuidanceBean == null) {
            return
        }
        ivClose?.setOnClickListener(this)
        // Root taps dismiss the dialog. A panel tap reaches the empty business_container branch
        // and leaves the dialog open.
        replyRootContainer?.setOnClickListener(this)
        businessContainer?.setOnClickListener(this)

        ZpbSettleTvBoldUtils.setTextScaleX(tvMainTitle)

        btnOk?.setText(incomeGuidanceBean.buttonText)
        btnOk?.setOnClickListener(this)


        TextViewUtil.setText(tvMainTitle, incomeGuidanceBean.title)
        TextViewUtil.setText(tvSubTitle, incomeGuidanceBean.expireTitle)
        // effectTip and commonTip may carry HTML and go through fromHtml; title and expireTitle
        // are set as plain text.
        TextViewUtil.setText(tvDesc, JobStringUtils.fromHtml(incomeGuidanceBean.effectTip))
        startCountDown(incomeGuidanceBean.expireTimeMills)
        TextViewUtil.setText(tvDiscount, JobStringUtils.fromHtml(incomeGuidanceBean.commonTip))


    }

    /**
     * Treated as seconds: 90 gives a 90,000 ms timer ticking every 1,000 ms. Zero or less hides
     * the countdown while keeping its space and starts no timer, so the tips dialog never opens.
     */
    private fun startCountDown(expireTimeMills: Long) {
        if (expireTimeMills <= 0) {
            tvCountdown?.visibility = View.INVISIBLE
            return
        }
        countDownTimer = object : CountDownTimer(expireTimeMills * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val str: String = ZpbTimeUtils.formatTimestamp(millisUntilFinished)
                // 时:分:秒
                TextViewUtil.setText(tvCountdown, str);
            }

            // dismiss also clears this finished timer; the tips dialog then opens on the same
            // context.
            override fun onFinish() {
                dismiss()
                //弹窗二
                val dialog = BusinessTipsBottomDialog.newDialog(mContext);
                dialog.show()
            }

        }
        countDownTimer?.start()
    }

    /**
     * Every click is reported to WmdaAgent before any branch runs.
     */
    override fun onClick(v: View) {
        WmdaAgent.onViewClick(v)
        when (v.id) {
            R.id.iv_close -> {
                ZpTrace.build(this as ITracePage, "zp_b_prompt_close_click", "zp_b_prompt").trace()
                dismiss()
            }

            // The listener sees the bean first. Then the click is traced, the router jumps to
            // buttonJump, and the dialog closes last.
            R.id.btn_ok -> {
                resultListener?.onOKBtnClick(incomeGuidanceBean, this)
                ZpTrace.build(this as ITracePage, "zp_b_prompt_click", "zp_b_prompt").trace()
                if (incomeGuidanceBean!=null){
                    ZPRouterProvider.jump(mContext, incomeGuidanceBean.buttonJump)
                }
                dismiss()
            }

            R.id.reply_root_container -> {
                dismiss()
            }

            R.id.business_container -> {
            }

        }
    }

    /**
     * The trace and onShow run after super.show on every call, so showing twice reports twice.
     */
    override fun show() {
        super.show()
        ZpTrace.build(this as ITracePage, "zp_b_prompt_show", "zp_b_prompt").trace()
        resultListener?.onShow(incomeGuidanceBean)
    }

    /**
     * Cancelled here and in dismiss, so no tick or tips dialog follows once the window is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelDownLoad()
    }

    override fun dismiss() {
        super.dismiss()
        cancelDownLoad()
    }

    /**
     * A repeat call does nothing once the timer is null.
     */
    fun cancelDownLoad() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    companion object {
        @JvmStatic
         fun newDialog(context: Context, incomeGuidanceBean : IncomeGuidanceBean, listener: IResultListener?): BusinessRenewalDialog {
            return BusinessRenewalDialog(context, incomeGuidanceBean, listener)
        }
    }

    /**
     * onOKBtnClick fires before the jump and dismiss; onShow fires after each show.
     */
    interface IResultListener {
        fun onOKBtnClick(incomeGuidanceBean : IncomeGuidanceBean?, dialog : BusinessRenewalDialog?):Boolean

        fun onShow(incomeGuidanceBean : IncomeGuidanceBean?)
    }
}
