/*
 * Shows an insurance tip row with a tip, a description and an optional arrow, inflated from a
 * layout onto a rounded, translucent white background. A caller passes an InsuranceLayoutVo and an
 * optional InsuranceEventInfo to updateUi. It traces a show event, fills the views, and sets a
 * click handler that traces a click event and routes to the model's action. setGradientBg can
 * replace the default background. Each traced event sends either the p1 map as JSON or the raw log
 * string as ex1, never both.
 */
package com.dortefen.zpb.resume.talent.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.talent.bean.InsuranceLayoutVo
import com.dortefen.zpb.resume.util.DpUtils
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.SafeOperateUtil
import com.dortefen.zpb.resume.util.extension.getDpf
import com.dortefen.zpb.resume.util.extension.setTextEmptyGone

class InsuranceLayoutView : ConstraintLayout {

    /**
     * These stay null until initView finds them, and all three constructors call init to do that.
     */
    private var tvInsuranceTips: TextView? = null
    private var tvInsuranceDesc: TextView? = null
    private var tvInsuranceArrow: ImageView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout inflates with this view as its root, so its children attach directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_layout_insurance_tips, this)
        //默认bg
        background = DrawableGetUtil.getRoundRectDrawable(
            DpUtils.dp2Px(12f),
            SafeOperateUtil.parseColor("#66FFFFFF"), true, 0
        )

        // These lookups only work after the inflate above; run before it, they would return null.
        tvInsuranceTips = findViewById(R.id.tv_insurance_tips)
        tvInsuranceDesc = findViewById(R.id.tv_insurance_desc)
        tvInsuranceArrow = findViewById(R.id.iv_insurance_arrow)
    }

    fun updateUi(insuranceLayoutVo: InsuranceLayoutVo?, eventInfo: InsuranceEventInfo?) {
        // A null model leaves the view as it was: no event is traced and no click listener is set.
        if (insuranceLayoutVo == null) {
            return
        }

        // The show event is traced on every updateUi call, so calling it again with the same data
        // traces it again.
        eventInfo?.apply {
            doEvent(pageType, showActionType, p1, logParamsStr)
        }

        tvInsuranceTips?.setTextEmptyGone(insuranceLayoutVo.insuranceTip)
        tvInsuranceDesc?.setTextEmptyGone(insuranceLayoutVo.insuranceDes)

        // Only a value of exactly 1 shows the arrow; any other value, such as 0 or 2, sets GONE so
        // the arrow takes no space.
        if(insuranceLayoutVo.hasArrow == 1L){
            tvInsuranceArrow?.visibility = View.VISIBLE
        }else{
            tvInsuranceArrow?.visibility = View.GONE
        }

        // Each call replaces the previous listener. The lambda captures this call's model and
        // eventInfo, so a click traces and routes with the latest data.
        setOnClickListener {
            eventInfo?.apply {
                doEvent(pageType, clickActionType, p1, logParamsStr)
            }
            // When isTrimEmpty reports the action empty, the click is still traced but no jump is
            // made.
            if (!StringUtils.isTrimEmpty(insuranceLayoutVo.insuranceAction)) {
                ZPRouterProvider.jump(context, insuranceLayoutVo.insuranceAction)
            }
        }
    }


    /**
     * Replaces the default solid background with a left-to-right gradient between two translucent
     * whites, with corners built from 12 dp. updateUi never sets the background, so this works
     * before or after it.
     */
    fun setGradientBg() {
        background = DrawableGetUtil.getGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, DrawableGetUtil.getCornersByType(0, getDpf(12)), intArrayOf(
                SafeOperateUtil.parseColor("#66FFFFFF"),
                SafeOperateUtil.parseColor("#99FFFFFF")
            )
        )
    }

    /**
     * A non-null map wins. For example, with p1 = {a=1} and a log string both set, only the map is
     * sent and logParamsStr is ignored.
     */
    fun doEvent(pageType: ITracePage?, actionType: String, map: Map<String, Any>?, logParamsStr: String?) {
        if (map != null) {
            doEventWithP1(pageType, actionType, map)
        } else {
            doEventWithParams(pageType, actionType, logParamsStr)
        }
    }

    /**
     * Serializes the map to JSON and sends it as ex1 under the zp_b_find_talents key.
     */
    private fun doEventWithP1(pageType: ITracePage?, actionType: String?, map: Map<String, Any>?) {
        ZpTrace.build(pageType, actionType, "zp_b_find_talents")
            .withEx1(JsonUtils.toJson(map ?: mutableMapOf<String, Any>())).trace()
    }

    /**
     * A null log string is sent as an empty ex1; the event is still traced.
     */
    private fun doEventWithParams(pageType: ITracePage?, actionType: String, logParamsStr: String?) {
        ZpTrace.build(pageType, actionType, "zp_b_find_talents")
            .withEx1(logParamsStr ?: "").trace()
    }
}
