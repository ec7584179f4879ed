/*
 * Renders a talent-bench card from an OldTalentUserBenchVo in one of two modes. The first is a
 * pre-check-failed panel with a title, an insurance tip and a button swept by a scan light. The
 * second is a progress panel with an animated percentage and bar, titles, a right-side avatar
 * strip or button, two bottom prompts and a top-right icon. The constructor inflates the layout
 * and caches the child views. iTracePage stays null until setLogTrace runs, so trace events sent
 * earlier get no page. Each updateUi call picks a mode and wires click handlers that route URLs,
 * send trace events and report the task id.
 */
package com.dortefen.zpb.resume.talent.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.talent.bean.InsuranceLayoutVo
import com.dortefen.zpb.resume.talent.bean.InsuranceTipsVo
import com.dortefen.zpb.resume.talent.bean.OldTalentUserBenchVo
import com.dortefen.zpb.resume.talent.helper.ScanLightAnimHelper
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.DpUtils
import com.dortefen.zpb.resume.util.JobStringUtils
import com.dortefen.zpb.resume.util.TextViewBoldUtils
import com.dortefen.zpb.resume.util.extension.setTextEmptyGone
import com.dortefen.zpb.resume.widget.ticker.TickerView

import java.lang.ref.WeakReference

class TalentOldUserCard : RelativeLayout {
    private var mContext: Context? = null
    /**
     * Page handed to every ZpTrace.build call in this view; it is assigned only by setLogTrace.
     */
    private var iTracePage: ITracePage? = null
    private var aFragmentActivity: FragmentActivity? = null
    private var aFragment: Fragment? = null
    /**
     * Weak references to the latest progress and color animators. animateProgressBar and
     * onDetachedFromWindow use them to cancel a running animation, and the progress update
     * listener compares against this reference to ignore stale animators.
     */
    private var mProcessAnimatorRef: WeakReference<ValueAnimator>? = null
    private var mColorAnimatorRef: WeakReference<ValueAnimator>? = null
    /**
     * The infoId from the last non-null updateUi call; reportTaskClick sends it together with the
     * task id.
     */
    private var mInfoId = ""

    private var conRoot: RelativeLayout? = null
    /**
     * Container for the pre-check-failed mode; updateUi always shows exactly one of rlTypeOne and
     * conTypeTwo.
     */
    private var rlTypeOne: ConstraintLayout? = null
    private var tvTypeOneTitle: TextView? = null
    private var tvTypeOneSubTitle: TextView? = null
    private var tvTypeOneInsuranceTip: TextView? = null
    private var tvTypeOneInsuranceProblem: ImageView? = null
    private var vShapeConstraintLayout: ShapeConstraintLayout? = null
    private var vInsuranceLayoutView: InsuranceLayoutView? = null
    private var tvTypeOneButton: ShapeTextView? = null
    private var imgBtnScanLight: ImageView? = null

    /**
     * Container for the progress mode, shown whenever the pre-check-failed title is missing or
     * empty.
     */
    private var conTypeTwo: ConstraintLayout? = null
    private var tvProbability: TickerView? = null
    private var tvProcess: TextView? = null
    private var progressBar: ProgressBar? = null
    private var simTopRight: JobDraweeView? = null
    private var tvMainTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var viewHorizontalLine: View? = null
    private var leftLtPrompt: NewLTextRPromptView? = null
    private var viewBottomVerticalLine: View? = null
    private var rightLtPrompt: NewLTextRPromptView? = null
    private var barrierRt: Barrier? = null
    private var loopAvatar: LoopScrollAvatar? = null
    private var rlRightBtn: ShapeTextView? = null
    private var ivRightArrow: ImageView? = null

    /**
     * Created on first use, either by the button click and delayed start in the pre-check-failed
     * mode or by onDetachedFromWindow.
     */
    private val mScanLightAnimHelper: ScanLightAnimHelper by lazy {
        ScanLightAnimHelper()
    }

    /**
     * Percentage shown by the last progress-mode update, used as the start of the next ticker and
     * bar animation. It resets to 0 whenever the pre-check-failed mode is shown, so switching back
     * animates from 0.
     */
    private var processRecruitSucPR = 0

    companion object {
        val TAG: String = TalentOldUserCard::class.java.simpleName
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Stores the trace page used by later trace calls, along with the activity and fragment.
     */
    fun setLogTrace(fragmentActivity: FragmentActivity, fragment: Fragment, iLogTrace: ITracePage) {
        iTracePage = iLogTrace
        aFragmentActivity = fragmentActivity
        aFragment = fragment
    }

    /**
     * Inflates the layout with this view as the root, so the children are attached here and
     * findViewById can resolve them. The method is public, and calling it again would inflate the
     * layout a second time into this view.
     */
    fun initView(context: Context) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_talent_old_user_card, this)
        conRoot = findViewById(R.id.con_root)
        rlTypeOne = findViewById(R.id.rl_type_one)
        tvTypeOneTitle = findViewById(R.id.tv_type_one_title)
        tvTypeOneSubTitle = findViewById(R.id.tv_type_one_sub_title)
        tvTypeOneInsuranceTip = findViewById(R.id.tv_insurance_tips)
        tvTypeOneInsuranceProblem = findViewById(R.id.iv_insurance_problem)
        vShapeConstraintLayout = findViewById(R.id.v_shape_constraint_layout)
        vInsuranceLayoutView = findViewById(R.id.v_insurance_tips)
        tvTypeOneButton = findViewById(R.id.tv_type_one_button)
        imgBtnScanLight = findViewById(R.id.img_btn_scan_light)

        conTypeTwo = findViewById(R.id.con_type_two)
        tvProbability = findViewById(R.id.tv_probability)
        tvProcess = findViewById(R.id.tv_process)
        progressBar = findViewById(R.id.progress_bar)
        simTopRight = findViewById(R.id.sim_top_right)
        tvMainTitle = findViewById(R.id.tv_main_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        viewHorizontalLine = findViewById(R.id.view_horizontal_line)
        leftLtPrompt = findViewById(R.id.left_lt_prompt)
        viewBottomVerticalLine = findViewById(R.id.view_bottom_vertical_line)
        rightLtPrompt = findViewById(R.id.right_lt_prompt)
        barrierRt = findViewById(R.id.barrier_rt)
        loopAvatar = findViewById(R.id.loop_avatar)
        rlRightBtn = findViewById(R.id.rl_right_btn)
        ivRightArrow = findViewById(R.id.iv_right_arrow)
    }

    /**
     * A null VO returns before anything changes, leaving the previous content and listeners in
     * place. Otherwise an exposure event is traced on every call.
     */
    fun updateUi(oldTalentUserBenchVo: OldTalentUserBenchVo?, infoId: String) {
        if (oldTalentUserBenchVo == null) return
        mInfoId = infoId
        ZpTrace.build(iTracePage, "zp_b_gzt_talents_expo", "zp_b_find_talents")
                .withEx1(oldTalentUserBenchVo.logParamStr)
                .trace()

        val preCheckFailedVo = oldTalentUserBenchVo.preCheckFailedDisplay
        // The pre-check-failed mode needs both a non-null display object and a non-empty title; an
        // empty title falls through to the progress mode.
        if (preCheckFailedVo != null && !TextUtils.isEmpty(preCheckFailedVo.title)) {
            rlTypeOne?.visibility = View.VISIBLE
            conTypeTwo?.visibility = View.GONE
            TextViewBoldUtils.setTextScaleX(tvTypeOneTitle)
            TextViewBoldUtils.setTextScaleX(tvTypeOneSubTitle)
            tvTypeOneTitle?.text = preCheckFailedVo.title
            tvTypeOneSubTitle?.text = preCheckFailedVo.subTitle
            updateTypeOneInsuranceTips(preCheckFailedVo.insurance, oldTalentUserBenchVo.logParamStr)
            val buttonVo = preCheckFailedVo.button
            // When button is null, tvTypeOneButton keeps whatever text and click listener an
            // earlier call gave it.
            if (buttonVo != null) {
                tvTypeOneButton?.text = buttonVo.text
                // The click routes only a non-empty url, but it always traces, reports the task
                // when id is present, and calls the helper's cancelAnimationAndSaveDate.
                tvTypeOneButton?.setOnClickListener {
                    if (!TextUtils.isEmpty(buttonVo.url)) {
                        ZPRouterProvider.jump(mContext, buttonVo.url)
                    }
                    ZpTrace.build(iTracePage, "zp_b_gzt_talents_keybanner_click", "zp_b_find_talents")
                            .withEx1(oldTalentUserBenchVo.logParamStr)
                            .trace()
                    oldTalentUserBenchVo.id?.let { reportTaskClick(it) }
                    mScanLightAnimHelper.cancelAnimationAndSaveDate()
                }
                // Local copies let the non-null check carry into the delayed lambda.
                val tvBtn = tvTypeOneButton
                val imgAnim = imgBtnScanLight
                if (tvBtn != null && imgAnim != null) {
                    // Runs after 200 ms so the widths are read later than bind time, when they may
                    // still be 0. The light starts at minus its own width, just left of the
                    // button, and the button width is passed as the travel extent.
                    tvBtn.postDelayed({
                        mScanLightAnimHelper.startAnimationIfDateValid(imgAnim, -imgAnim.width.toFloat(), tvBtn.width)
                    }, 200)
                }
            }
            // Resets the progress memory so a later progress-mode update animates from 0.
            processRecruitSucPR = 0
        } else {
            // Runs before the visibility switch; it also sets the top margin of
            // vShapeConstraintLayout for this mode.
            updateInsuranceLayoutView(oldTalentUserBenchVo.insurance, oldTalentUserBenchVo.logParamStr)
            rlTypeOne?.visibility = View.GONE
            conTypeTwo?.visibility = View.VISIBLE
            val topAreaVo = oldTalentUserBenchVo.topArea
            // A missing topArea or recruitSucPr gives 0 as the target.
            val endProgress = topAreaVo?.recruitSucPr ?: 0
            progressBar?.visibility = View.VISIBLE
            tvProbability?.setTypeface(Typeface.MONOSPACE)
            tvProbability?.setAnimationInterpolator(AccelerateDecelerateInterpolator())
            // Rolls the ticker from the previous percentage to the new one, for example from 30 to
            // 45. If the VO repeats 45, the ticker is set from 45 to 45.
            tvProbability?.setText(processRecruitSucPR, endProgress)
            tvProcess?.text = topAreaVo?.text
            // Must run before processRecruitSucPR is overwritten, because the stored value is the
            // animation start. Equal values skip the bar animation.
            animateProgressBar(progressBar, processRecruitSucPR, endProgress)
            processRecruitSucPR = endProgress
            val title = JobStringUtils.fromHtml(oldTalentUserBenchVo.title)
            tvMainTitle?.text = title
            tvSubTitle?.text = JobStringUtils.fromHtml(oldTalentUserBenchVo.subTitle)
            val rightButton = oldTalentUserBenchVo.rightButton
            // The root click does nothing when action is empty. Only a non-empty action routes the
            // user, reports the task and traces the click.
            conRoot?.setOnClickListener {
                if (!TextUtils.isEmpty(oldTalentUserBenchVo.action)) {
                    ZPRouterProvider.jump(mContext, oldTalentUserBenchVo.action)
                    oldTalentUserBenchVo.id?.let { reportTaskClick(it) }
                    ZpTrace.build(iTracePage, "zp_b_gzt_talents_keybanner_click", "zp_b_find_talents")
                            .withEx1(oldTalentUserBenchVo.logParamStr)
                            .trace()
                }
            }
            if (rightButton != null) {
                // The avatar strip needs the pics type and a non-empty list. The arrow beside it
                // depends on the raw title being non-empty, not on the HTML-parsed text.
                if (rightButton.isPicsType) {
                    val picList = rightButton.picList
                    if (ArrayUtils.notEmpty(picList)) {
                        loopAvatar?.visibility = VISIBLE
                        rlRightBtn?.visibility = GONE
                        if (!TextUtils.isEmpty(oldTalentUserBenchVo.title)) {
                            ivRightArrow?.visibility = VISIBLE
                        } else {
                            ivRightArrow?.visibility = GONE
                        }
                        // The ArrayUtils.notEmpty check above is what the !! relies on.
                        loopAvatar?.setImageUris(picList!!)
                    } else {
                        loopAvatar?.visibility = GONE
                        rlRightBtn?.visibility = GONE
                        ivRightArrow?.visibility = GONE
                    }
                } else if (rightButton.isBtnType) {
                    loopAvatar?.visibility = GONE
                    ivRightArrow?.visibility = GONE
                    rlRightBtn?.visibility = VISIBLE
                    if (!TextUtils.isEmpty(rightButton.text)) {
                        rlRightBtn?.text = rightButton.text
                        rlRightBtn?.setOnClickListener {
                            if (!TextUtils.isEmpty(rightButton.url)) {
                                ZPRouterProvider.jump(mContext, rightButton.url)
                            }
                            oldTalentUserBenchVo.id?.let { reportTaskClick(it) }
                            ZpTrace.build(iTracePage, "zp_b_gzt_talents_keybanner_click", "zp_b_find_talents")
                                    .withEx1(oldTalentUserBenchVo.logParamStr)
                                    .trace()
                        }
                    } else {
                        rlRightBtn?.visibility = GONE
                    }
                } else {
                    loopAvatar?.visibility = GONE
                    ivRightArrow?.visibility = GONE
                    rlRightBtn?.visibility = GONE
                }
            } else {
                loopAvatar?.visibility = GONE
                ivRightArrow?.visibility = GONE
                rlRightBtn?.visibility = GONE
            }
            val leftDownButton = oldTalentUserBenchVo.leftDownButton
            val rightDownButton = oldTalentUserBenchVo.rightDownButton
            if (leftDownButton != null) {
                leftLtPrompt?.visibility = View.VISIBLE
                leftLtPrompt?.setItemText(leftDownButton.text)
                // Fills the left prompt's unread count from the IM unread bean; see
                // updateUnReadNum.
                updateUnReadNum()
                leftLtPrompt?.setOnClickListener {
                    // This jump does not check url for emptiness, unlike the type-one and right
                    // buttons.
                    ZPRouterProvider.jump(mContext, leftDownButton.url)
                    ZpTrace.build(iTracePage, "zp_b_gzt_talents_hfxx_click", "zp_b_find_talents")
                            .withEx1(oldTalentUserBenchVo.logParamStr)
                            .trace()
                }
            } else {
                leftLtPrompt?.visibility = View.GONE
            }
            if (rightDownButton != null) {
                rightLtPrompt?.visibility = View.VISIBLE
                rightLtPrompt?.setItemText(rightDownButton.text)
                val resumeCount = oldTalentUserBenchVo.resumeCount
                // A null resumeCount shows 0 with the flag false, while a present count is passed
                // with true.
                if (resumeCount != null) {
                    rightLtPrompt?.setUnreadCount(resumeCount, true)
                } else {
                    rightLtPrompt?.setUnreadCount(0, false)
                }
                rightLtPrompt?.setOnClickListener {
                    ZPRouterProvider.jump(mContext, rightDownButton.url)
                    ZpTrace.build(iTracePage, "zp_b_gzt_talents_ckjl_click", "zp_b_find_talents")
                            .withEx1(oldTalentUserBenchVo.logParamStr)
                            .trace()
                }
            } else {
                rightLtPrompt?.visibility = View.GONE
            }

            val rightTopButton = oldTalentUserBenchVo.rightTopButton
            // The icon shows only when the button exists and both url and icon are non-empty.
            if (rightTopButton != null && !TextUtils.isEmpty(rightTopButton.url) && !TextUtils.isEmpty(rightTopButton.icon)) {
                simTopRight?.visibility = View.VISIBLE
                simTopRight?.setupViewAutoScale(rightTopButton.icon)
                // The lambda reads rightTopButton from the VO again at click time instead of using
                // the checked local.
                simTopRight?.setOnClickListener { ZPRouterProvider.jump(mContext, oldTalentUserBenchVo.rightTopButton?.url) }
            } else {
                simTopRight?.visibility = View.GONE
            }
        }
    }


    /**
     * A null insurance object hides both the tip and the question icon. Otherwise each view's
     * visibility follows its own text or action.
     */
    private fun updateTypeOneInsuranceTips(insuranceVo: InsuranceTipsVo?, logParamStr: String?) {
        if (insuranceVo == null) {
            tvTypeOneInsuranceTip?.visibility = GONE
            tvTypeOneInsuranceProblem?.visibility = GONE
            return
        }
        tvTypeOneInsuranceTip?.apply {
            // An absent tip becomes an empty string and is handed to setTextEmptyGone. The
            // exposure event is traced only for a non-empty tip.
            this.setTextEmptyGone(insuranceVo.insuranceTip ?: "")
            if (!TextUtils.isEmpty(insuranceVo.insuranceTip)) {
                ZpTrace.build(iTracePage, "zp_b_gzt_talents_baoxiantag_expo", "zp_b_find_talents")
                        .withEx1(logParamStr)
                        .trace()
            }
            // The listener is attached even when the tip is empty. The click trace fires every
            // time, but the route only for a non-blank action.
            setOnClickListener {
                ZpTrace.build(iTracePage, "zp_b_gzt_talents_baoxiantag_click", "zp_b_find_talents")
                        .withEx1(logParamStr)
                        .trace()
                if (!StringUtils.isTrimEmpty(insuranceVo.insuranceAction)) {
                    ZPRouterProvider.jump(context, insuranceVo.insuranceAction)
                }
            }
        }


        val queryAction = insuranceVo.queryAction
        tvTypeOneInsuranceProblem?.apply {
            // isTrimEmpty treats whitespace-only actions as absent. The icon, its exposure trace
            // and its listener exist only for a non-blank queryAction.
            if (StringUtils.isTrimEmpty(queryAction)) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                ZpTrace.build(iTracePage, "zp_b_gzt_talents_tagquery_expo", "zp_b_find_talents")
                        .withEx1(logParamStr)
                        .trace()
                setOnClickListener {
                    ZpTrace.build(iTracePage, "zp_b_gzt_talents_tagquery_click", "zp_b_find_talents")
                            .withEx1(logParamStr)
                            .trace()
                    if (!StringUtils.isTrimEmpty(queryAction)) {
                        ZPRouterProvider.jump(context, queryAction)
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the insurance banner in the progress mode and moves vShapeConstraintLayout to
     * match. The banner view gets its own event info, with the exposure and click event ids and
     * the log param.
     */
    private fun updateInsuranceLayoutView(insuranceLayoutVo: InsuranceLayoutVo?, logParamStr: String?) {
        if (insuranceLayoutVo == null) {
            vInsuranceLayoutView?.visibility = GONE
        } else {
            vInsuranceLayoutView?.updateUi(insuranceLayoutVo, InsuranceEventInfo(iTracePage, "zp_b_gzt_talents_baoxiantag_expo", "zp_b_gzt_talents_baoxiantag_click",
                    null, logParamStr))
            vInsuranceLayoutView?.visibility = VISIBLE
        }

        // The cast requires vShapeConstraintLayout's parent to be a ConstraintLayout.
        val layoutParams = vShapeConstraintLayout?.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is 16 dp without the banner and 59 dp with it, converted to pixels.
        layoutParams.topMargin = DpUtils.dp2Px(if (insuranceLayoutVo == null) 16f else 59f)
        vShapeConstraintLayout?.layoutParams = layoutParams
    }

    /**
     * Public, so callers can refresh the left prompt's count when unread data changes. A null bean
     * leaves the currently shown count as it is.
     */
    fun updateUnReadNum() {
        val imUnreadBean = ResumeApiFactory.getResumeApi().imUnreadBean
        if (imUnreadBean != null) {
            // jobTotal is narrowed with toInt before it reaches the prompt.
            leftLtPrompt?.setUnreadCount(imUnreadBean.jobTotal.toInt(), true)
        }
    }


    /**
     * 执行进度条动画
     *
     * @param currentProgress 开始进度
     * @param targetProgress  目标进度
     */
    private fun animateProgressBar(processBar: ProgressBar?, currentProgress: Int, targetProgress: Int) {
        // Equal values return early without cancelling a running animation. The first update with
        // a 0% target therefore animates nothing.
        if (currentProgress == targetProgress) {
            return
        }
        // Both ends are multiplied by 100 before reaching the bar. For example, 30 to 45 becomes
        // 3000 to 4500.
        val startProgress: Int = currentProgress * 100
        val targetValue: Int = targetProgress * 100
        // The bar jumps to the start and the secondary layer shows the target at once. The color
        // fade then tints that target region before the primary fill grows into it.
        processBar?.progress = startProgress
        processBar?.secondaryProgress = targetValue // 设置目标进度

        // Any earlier progress animator still running is cancelled before the new one is built.
        val oldProcessRef = mProcessAnimatorRef
        if (oldProcessRef != null) {
            val oldAnim = oldProcessRef.get()
            if (oldAnim != null && oldAnim.isRunning) {
                oldAnim.cancel()
            }
        }
        // 进度动画
        val processAnimator: ValueAnimator = ValueAnimator.ofInt(startProgress, targetValue).apply {
            duration = 2300
            addUpdateListener { animation ->
                // Only the latest progress animator writes the bar.
                if (mProcessAnimatorRef?.get() !== animation) return@addUpdateListener
                val animatedValue: Int = animation.animatedValue as Int
                processBar?.progress = animatedValue
            }
        }
        // Stored before the set starts, so the identity check in the update listener passes only
        // for this animator.
        mProcessAnimatorRef = WeakReference(processAnimator)

        // An earlier color animator still running is cancelled the same way.
        val oldColorRef = mColorAnimatorRef
        if (oldColorRef != null) {
            val oldAnim = oldColorRef.get()
            if (oldAnim != null && oldAnim.isRunning) {
                oldAnim.cancel()
            }
        }

        val touMingColor: Int = 0x00000000

        val borderColor: Int = 0x1AFF3C00

        // 颜色渐变动画
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), touMingColor, borderColor).apply {
            // The 700 ms fade plus the 2300 ms fill come to about 3 s per update.
            duration = 700
            addUpdateListener { animation ->
                val color: Int = animation.animatedValue as Int
                processBar?.setSecondaryProgressTintList(ColorStateList.valueOf(color))
            }
        }
        mColorAnimatorRef = WeakReference(colorAnimator)

        // 组合动画（先变色，后进度增长）
        val animatorSet = AnimatorSet()
        // The color fade plays first and the progress fill starts only after it ends.
        animatorSet.playSequentially(colorAnimator, processAnimator)
        animatorSet.start()
    }


    /**
     * Cancels both animators and the scan light when the view leaves the window. Nulling the
     * references means a later animateProgressBar finds nothing to cancel. A cancelled bar stays
     * where it stopped, while processRecruitSucPR already holds the target.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mProcessAnimatorRef?.get()?.cancel()
        mProcessAnimatorRef = null
        mColorAnimatorRef?.get()?.cancel()
        mColorAnimatorRef = null
        mScanLightAnimHelper.cancelAnimation()
    }

    /**
     * Reports the clicked task id with the infoId saved by the last updateUi call.
     */
    private fun reportTaskClick(taskId: String) {
        ResumeApiFactory.getResumeApi().newWorkBenchReportTask(taskId, mInfoId)
    }
}
