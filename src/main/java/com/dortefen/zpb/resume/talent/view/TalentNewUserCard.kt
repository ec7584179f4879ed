/*
 * A RelativeLayout card that inflates one layout holding two alternative panels and, on updateUi,
 * shows one of them filled from a NewTalentUserBenchVo. Each constructor runs initView, which
 * looks up every child view once. setLogTrace should run before updateUi, because every trace
 * event is built with the pageType field as it stands at that moment. Type one splits its title
 * into two lines and may show an insurance tip and a query icon. Type two shows HTML text and an
 * optional countdown row whose seconds value formatSecondsToDH turns into days and hours.
 */
package com.dortefen.zpb.resume.talent.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.talent.bean.InsuranceTipsVo
import com.dortefen.zpb.resume.talent.bean.NewTalentUserBenchVo
import com.dortefen.zpb.resume.util.JobStringUtils
import com.dortefen.zpb.resume.util.TextViewBoldUtils
import com.dortefen.zpb.resume.util.extension.setTextEmptyGone
import java.util.concurrent.TimeUnit

class TalentNewUserCard : RelativeLayout {

    private var rlTypeOne: ConstraintLayout? = null
    private var tvTypeOneTitle: TextView? = null
    private var tvTypeOneSubTitle: TextView? = null
    private var tvTypeOneInsuranceTip: TextView? = null
    private var tvTypeOneInsuranceProblem: ImageView? = null
    private var tvTypeOneButton: ShapeTextView? = null

    private var consTypeTwo: ShapeConstraintLayout? = null
    private var tvMainTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var simdvProduct: SimpleDraweeView? = null
    private var tvTime: TextView? = null
    private var tvRemainingTime: TextView? = null
    private var groupBottom: Group? = null

    private var btnRightTop: ShapeTextView? = null

    private var mContext: Context? = null

    /**
     * Trace page passed to every ZpTrace.build call here; it stays null until setLogTrace runs.
     */
    private var pageType : ITracePage? = null

    private var aFragmentActivity: FragmentActivity? = null
    private var aFragment: Fragment? = null

    /**
     * Only stores its arguments. Click listeners read pageType when they fire, so a later call
     * also changes the page used for clicks on views that are already bound.
     */
    fun setLogTrace(fragmentActivity: FragmentActivity, fragment: Fragment,iLogTrace: ITracePage){
        pageType = iLogTrace

        aFragmentActivity = fragmentActivity
        aFragment = fragment
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Inflating with this as the root attaches the layout's children straight to the card. Each
     * cast to a non-null type throws if an id is missing or has a different view type.
     */
    fun initView(context: Context) {
        mContext = context
        LayoutInflater.from(context)
            .inflate(R.layout.zpb_resume_layout_talent_new_user_card, this)

        rlTypeOne = findViewById<View>(R.id.rl_type_one) as ConstraintLayout
        tvTypeOneTitle = findViewById<View>(R.id.tv_type_one_title) as TextView
        tvTypeOneSubTitle = findViewById<View>(R.id.tv_type_one_sub_title) as TextView
        tvTypeOneInsuranceTip = findViewById<View>(R.id.tv_insurance_tips) as TextView
        tvTypeOneInsuranceProblem = findViewById<View>(R.id.iv_insurance_problem) as ImageView
        tvTypeOneButton = findViewById<View>(R.id.tv_type_one_button) as ShapeTextView

        consTypeTwo = findViewById<View>(R.id.cons_type_two) as ShapeConstraintLayout
        tvMainTitle = findViewById<View>(R.id.tv_main_title) as TextView
        tvSubTitle = findViewById<View>(R.id.tv_sub_title) as TextView
        simdvProduct = findViewById<View>(R.id.simdv_product) as SimpleDraweeView
        tvTime = findViewById<View>(R.id.tv_time) as TextView
        tvRemainingTime = findViewById<View>(R.id.tv_remaining_time) as TextView

        btnRightTop = findViewById<View>(R.id.btn_right_top) as ShapeTextView

        groupBottom = findViewById<View>(R.id.group_ui_bottom) as Group
    }

    /**
     * A null value returns before the impression trace is sent. Any non-null value is traced once
     * per call, even when it is neither type.
     */
    fun updateUi(talentUserBenchVo: NewTalentUserBenchVo?) {
        if (talentUserBenchVo == null) return
        ZpTrace.build(pageType,"zp_b_gzt_new","zp_b_find_talents").withEx1(talentUserBenchVo.logParamStr).trace()
        // isTypeOne is checked first, so it wins if both flags are set. If neither is set, both
        // panels keep the visibility they already had.
        if (talentUserBenchVo.isTypeOne) {
            rlTypeOne?.visibility = VISIBLE
            consTypeTwo?.visibility = GONE
            updateTypeOneTitleUI(talentUserBenchVo.title)
            updateTypeOneInsuranceTips(talentUserBenchVo.insurance,talentUserBenchVo.logParamStr)
            tvTypeOneButton?.text = talentUserBenchVo.buttonText
            // The listener is replaced on each call, so it always captures the most recent value
            // object. A blank URL skips the jump, but the click is still traced.
            tvTypeOneButton?.setOnClickListener {
                if (!TextUtils.isEmpty(talentUserBenchVo.buttonActionUrl)) {
                    ZPRouterProvider.jump(mContext, talentUserBenchVo.buttonActionUrl)
                }
                ZpTrace.build(pageType,"zp_b_gzt_new_click","zp_b_find_talents").withEx1(talentUserBenchVo.logParamStr).trace()
            }
        } else if (talentUserBenchVo.isTypeTwo) {
            rlTypeOne?.visibility = GONE
            consTypeTwo?.visibility = VISIBLE
            tvMainTitle?.text = JobStringUtils.fromHtml(talentUserBenchVo.title)
            tvSubTitle?.text = JobStringUtils.fromHtml(talentUserBenchVo.subTitle)

            btnRightTop?.setText(talentUserBenchVo.buttonText)
            btnRightTop?.setOnClickListener {
                if (!TextUtils.isEmpty(talentUserBenchVo.buttonActionUrl)) {
                    ZPRouterProvider.jump(mContext, talentUserBenchVo.buttonActionUrl)
                }
                ZpTrace.build(pageType,"zp_b_gzt_new_click","zp_b_find_talents").withEx1(talentUserBenchVo.logParamStr).trace()
            }

            // The bottom group is hidden only when all three countdown fields are empty. If any
            // one is present, the whole group shows and the other fields may be blank.
            if (
                TextUtils.isEmpty(talentUserBenchVo.countDownUrl)
                && TextUtils.isEmpty(talentUserBenchVo.countDownText)
                && TextUtils.isEmpty(talentUserBenchVo.countDownTime)
            ) {
                groupBottom?.visibility = GONE
            } else {
                groupBottom?.visibility = VISIBLE
                simdvProduct?.setImageURI(talentUserBenchVo.countDownUrl)
                tvTime?.text = talentUserBenchVo.countDownText
                // countDownTime is a string of seconds. A null, empty or non-numeric value leaves
                // the text null.
                tvRemainingTime?.text = talentUserBenchVo.countDownTime?.toLongOrNull()?.let { formatSecondsToDH(it) }
            }
        }
    }

    /**
     * A null insurance hides both the tip and the query icon. Otherwise each view is set up on its
     * own.
     */
    private fun updateTypeOneInsuranceTips(insurance: InsuranceTipsVo?,logParamStr: String?) {
        if (insurance == null) {
            tvTypeOneInsuranceTip?.visibility = GONE
            tvTypeOneInsuranceProblem?.visibility = GONE
        } else {
            tvTypeOneInsuranceTip?.let {
                // A null tip is passed as an empty string.
                it.setTextEmptyGone(insurance.insuranceTip ?: "")

                // This view event is sent whenever insurance is non-null, even if the tip text is
                // empty.
                ZpTrace.build(pageType,"new_bx_view","zp_b_find_talents").withEx1(logParamStr).trace()
                it.setOnClickListener {

                    ZpTrace.build(pageType,"new_bx_click","zp_b_find_talents").withEx1(logParamStr).trace()
                    if (!StringUtils.isTrimEmpty(insurance.insuranceAction)) {
                        ZPRouterProvider.jump(it.context, insurance.insuranceAction)
                    }
                }
            }
            tvTypeOneInsuranceProblem?.let {
                val queryAction = insurance.queryAction
                // isTrimEmpty treats a whitespace-only action as empty, so the icon is hidden and
                // no view event is sent.
                if (StringUtils.isTrimEmpty(queryAction)) {
                    it.visibility = GONE
                } else {

                    ZpTrace.build(pageType,"new_tagquery_view","zp_b_find_talents").withEx1(logParamStr).trace()
                    it.visibility = VISIBLE
                    it.setOnClickListener {

                        ZpTrace.build(pageType,"new_tagquery_click","zp_b_find_talents").withEx1(logParamStr).trace()
                        if (!StringUtils.isTrimEmpty(queryAction)) {
                            ZPRouterProvider.jump(it.context, queryAction)
                        }
                    }
                }
            }
        }
    }

    /**
     * A blank title returns early, which leaves both title views with whatever text they showed
     * before.
     */
    private fun updateTypeOneTitleUI(title: String?) {
        if (StringUtils.isTrimEmpty(title)) {
            return
        }
        TextViewBoldUtils.setTextScaleX(tvTypeOneTitle)
        TextViewBoldUtils.setTextScaleX(tvTypeOneSubTitle)
        // For example, " Hello\nWorld\nMore " is trimmed and split into ["Hello", "World",
        // "More"]. The first line goes to the title, the second to the subtitle, and the rest is
        // dropped. split always returns at least one element, so a one-line title sets only the
        // title and leaves the subtitle unchanged.
        title!!.trim().split("\n").apply {
            size.apply {
                if (this > 0) {
                    tvTypeOneTitle?.text = get(0)
                }
                if (1 < this) {
                    tvTypeOneSubTitle?.text = get(1)
                }
            }
        }
    }

    /**
     * 格式化秒数为天小时格式
     * @param seconds 总秒数
     * @return 格式化后的字符串，例如：6天23小时
     */
    private fun formatSecondsToDH(seconds: Long): String {
        // Zero seconds gives an empty string, so the remaining-time view is blanked.
        if (seconds == 0L) return ""
        val days = TimeUnit.SECONDS.toDays(seconds)
        // Hours are the remainder after whole days. For example, 601200 s gives 6 days and 167
        // total hours, and 167 − 6×24 = 23, so the result is "6天23小时". toDays and toHours
        // truncate, so leftover minutes are dropped. Any negative input yields 0 days, and then 0
        // or negative hours, so it ends in the "1小时" branch.
        val hours = TimeUnit.SECONDS.toHours(seconds) - (days * 24)
        val sb = StringBuilder()
        if (days > 0) {
            sb.append(days).append("天")
        }
        // Under one hour in total is shown as "1小时"; whole days show no hours. For example,
        // 1800 s gives "1小时" and 86400 s gives "1天".
        if (hours > 0) {
            sb.append(hours).append("小时")
        } else if (days == 0L) {
            sb.append(1).append("小时")
        }
        return sb.toString()
    }
}
