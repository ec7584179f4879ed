/*
 * A card view that inflates one layout holding two alternative sections and shows one of them
 * according to the bench data it receives. Each constructor calls initView, which looks up the
 * child views. updateUi then records a view event, chooses a section, fills its texts and attaches
 * click handlers that open the data's action URLs and record click events. The first section can
 * add an insurance tag with an optional question icon. The second can add a countdown row whose
 * seconds are turned into text by formatSecondsToDH.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.zpb.resume.util.extension.getSafely
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.imchatquick.utils.TextViewBoldUtils
import com.dortefen.zpb.imchatquick.utils.ZpbQuickStringUtils
import com.dortefen.zpb.resume.talent.bean.NewTalentUserBenchVo
import java.util.concurrent.TimeUnit

class TalentNewUserCard : RelativeLayout {
    private var rlTypeOne: RelativeLayout? = null
    private var tvTypeOneTitle1: TextView? = null
    private var tvTypeOneTitle2: TextView? = null
    private var tvTypeOneButton: ShapeTextView? = null
    private var consTypeTwo: LinearLayout? = null
    private var tvMainTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var simdvProduct: SimpleDraweeView? = null
    private var tvTime: TextView? = null
    private var tvRemainingTime: TextView? = null
    private var btnRightTop: ShapeTextView? = null
    private var groupBottom: Group? = null
    /**
     * Holds the context given to initView. Button jumps use it, while the insurance handlers use
     * the view's own context property.
     */
    private var mContext: Context? = null

    // 保险标签和问号图标
    private var fmTagContentView: FrameLayout? = null
    private var tvTypeOneInsuranceTag: TextView? = null
    private var imgInsuranceQuestion: ImageView? = null

    /**
     * Resolved on first use, so PageInfo is looked up from the view's context only when updateUi
     * first records an event.
     */
    private val tracePageInfo: PageInfo by lazy { PageInfo.get(context) }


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
     * Every view field stays null until this runs, and updateUi's safe calls would then quietly do
     * nothing.
     */
    fun initView(context: Context) {
        mContext = context
        // With this as root, the layout's children are attached to the card, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_talent_new_user_card, this)

        // 初始化 Type1 控件
        rlTypeOne = findViewById(R.id.rl_type_one) as RelativeLayout
        tvTypeOneTitle1 = findViewById(R.id.tv_type_one_title1) as TextView
        tvTypeOneTitle2 = findViewById(R.id.tv_type_one_title2) as TextView
        tvTypeOneButton = findViewById(R.id.tv_type_one_button) as ShapeTextView

        // 初始化 Type2 控件
        consTypeTwo = findViewById(R.id.cons_type_two) as LinearLayout
        tvMainTitle = findViewById(R.id.tv_main_title) as TextView
        tvSubTitle = findViewById(R.id.tv_sub_title) as TextView
        simdvProduct = findViewById(R.id.simdv_product) as SimpleDraweeView
        tvTime = findViewById(R.id.tv_time) as TextView
        tvRemainingTime = findViewById(R.id.tv_remaining_time) as TextView
        btnRightTop = findViewById(R.id.btn_right_top) as ShapeTextView
        groupBottom = findViewById(R.id.group_ui_bottom) as Group

        // 初始化保险标签
        fmTagContentView = findViewById(R.id.fl_tag_content_view)
        tvTypeOneInsuranceTag = findViewById(R.id.tv_type_one_insurance_tag)
        imgInsuranceQuestion = findViewById(R.id.img_insurance_question)
    }

    fun updateUi(talentUserBenchVo: NewTalentUserBenchVo?) {
        // Null data leaves the card exactly as it was and records no event.
        if (talentUserBenchVo == null) return
        
        // The exposure event fires on every call and before the type check, so data matching
        // neither type is still logged.
        ZCMTrace.trace(tracePageInfo, "zp_b_gzt_new", talentUserBenchVo.logParamStr)

        // Type one wins when both flags are true. When neither is true, the sections keep whatever
        // visibility and content an earlier call set.
        if (talentUserBenchVo.isTypeOne) {
            rlTypeOne?.visibility = View.VISIBLE
            consTypeTwo?.visibility = View.GONE
            TextViewBoldUtils.setTextScaleX(tvTypeOneTitle1)
            TextViewBoldUtils.setTextScaleX(tvTypeOneTitle2)
            // 处理换行逻辑
            splitTextIntoTwoLines(talentUserBenchVo.title ?: "", tvTypeOneTitle1, tvTypeOneTitle2)
            tvTypeOneButton?.text = talentUserBenchVo.buttonText
            // The listener captures this call's data, and a later updateUi replaces it with one
            // bound to the new data.
            tvTypeOneButton?.setOnClickListener {
                ZPRouterProvider.jump(mContext, talentUserBenchVo.buttonActionUrl)
                ZCMTrace.trace(tracePageInfo, "zp_b_gzt_new_click", talentUserBenchVo.logParamStr)
            }

            // 添加保险标签
            val insurance = talentUserBenchVo.insurance
            if (insurance != null) {
                fmTagContentView?.visibility = View.VISIBLE
                // The tag shows whenever insurance is present, but the question icon shows only if
                // queryAction is non-empty.
                imgInsuranceQuestion?.visibility = if (!insurance.queryAction.isNullOrEmpty()) View.VISIBLE else View.GONE

                tvTypeOneInsuranceTag?.text = insurance.insuranceTip

                fmTagContentView?.setOnClickListener {
                    ZPRouter.navigation(RouterSourceHelper.of(context), insurance.insuranceAction)
                    ZCMTrace.trace(tracePageInfo, "new_bx_click", talentUserBenchVo.logParamStr)
                }
                // Logged on every updateUi call that carries insurance, not once per card.
                ZCMTrace.trace(tracePageInfo, "new_bx_view", talentUserBenchVo.logParamStr)

                imgInsuranceQuestion?.setOnClickListener {
                    ZPRouter.navigation(RouterSourceHelper.of(context), insurance.queryAction)
                    ZCMTrace.trace(tracePageInfo, "new_tagquery_click", talentUserBenchVo.logParamStr)
                }

                // Reads the visibility set just above, so the query view event fires only when the
                // icon is actually shown.
                if (imgInsuranceQuestion?.visibility == View.VISIBLE) {
                    ZCMTrace.trace(tracePageInfo, "new_tagquery_view", talentUserBenchVo.logParamStr)
                }
            } else {
                fmTagContentView?.visibility = View.GONE
                imgInsuranceQuestion?.visibility = View.GONE
            }
        } else if (talentUserBenchVo.isTypeTwo) {
            rlTypeOne?.visibility = View.GONE
            consTypeTwo?.visibility = View.VISIBLE
            TextViewBoldUtils.setTextScaleX(tvMainTitle)
            // Unlike type one, the title is not split on line breaks; it is rendered as HTML in a
            // single view.
            tvMainTitle?.text = ZpbQuickStringUtils.fromHtml(talentUserBenchVo.title)
            tvSubTitle?.text = ZpbQuickStringUtils.fromHtml(talentUserBenchVo.subTitle)

            btnRightTop?.text = talentUserBenchVo.buttonText
            btnRightTop?.setOnClickListener {
                ZPRouterProvider.jump(mContext, talentUserBenchVo.buttonActionUrl)
                ZCMTrace.trace(tracePageInfo, "zp_b_gzt_new_click", talentUserBenchVo.logParamStr)
            }

            // Any one non-empty countdown field reveals the whole row. The other fields are still
            // assigned even when they are empty.
            if (!TextUtils.isEmpty(talentUserBenchVo.countDownUrl)
                || !TextUtils.isEmpty(talentUserBenchVo.countDownText)
                || !TextUtils.isEmpty(talentUserBenchVo.countDownTime)) {
                groupBottom?.visibility = View.VISIBLE
                simdvProduct?.setImageURI(talentUserBenchVo.countDownUrl)
                tvTime?.text = talentUserBenchVo.countDownText
                // A null, empty or non-numeric countDownTime leaves the text null. Otherwise the
                // string is parsed as a count of seconds.
                tvRemainingTime?.text = talentUserBenchVo.countDownTime?.toLongOrNull()?.let { formatSecondsToDH(it) }
            } else {
                groupBottom?.visibility = View.GONE
            }
        }
    }

    /**
     * 格式化秒数
     * 小于1天，显示小时或者几小时
     * 大于1天，显示天和小时，例子x天x小时
     */
    private fun formatSecondsToDH(seconds: Long): String {
        // A zero count gives an empty string, so the remaining-time text shows nothing.
        if (seconds == 0L) return ""

        val days = TimeUnit.SECONDS.toDays(seconds)
        // Hours left after whole days, with minutes and seconds dropped. For example, 90000 s
        // gives 1 day and 25 − 24 = 1 hour, which yields "1天1小时". 86400 s gives "1天", and 7199 s
        // gives "1小时".
        val hours = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(days)

        val sb = StringBuilder()
        if (days > 0) {
            sb.append(days)
            sb.append("天")
        }
        if (hours > 0) {
            sb.append(hours)
            sb.append("小时")
        } else if (days == 0L) {
            sb.append("1")
            sb.append("小时")
        }
        return sb.toString()
    }

    /**
     * 处理文本换行逻辑：如果文本包含\n则分成两行显示，否则仅显示第一个TextView
     */
    private fun splitTextIntoTwoLines(title: String, tv1: TextView?, tv2: TextView?) {
        // Only the first two segments are shown: "A\nB\nC" puts A and B on the two lines and drops
        // C. "A\n" splits into A and an empty string, so the second line is visible but blank.
        if (title.contains("\n")) {
            tv2?.visibility = View.VISIBLE
            val lines: List<String> = title.split("\n")
            lines.getSafely(0)?.apply {
                // This branch writes to the type-one title fields directly, while the else branch
                // writes to tv1 and tv2. The two branches agree only because the single caller
                // passes those same fields.
                tvTypeOneTitle1?.text = this
            }
            lines.getSafely(1)?.apply {
                tvTypeOneTitle2?.text = this
            }
        } else {
            tv1?.text = title
            tv2?.visibility = View.GONE
        }
    }
}
