/*
 * A ConstraintLayout card that inflates its own layout into itself, fills its icon, title,
 * description and button from a TalentStrongGuideStateInfo in updateUI, and on button tap jumps to
 * the info's route and sends a click trace. The click handler reads whatever info updateUI stored
 * last. A tap before any update therefore finds mInfo null, so no jump happens, and the trace
 * still goes out with null log params. Tracing also needs the caller to set iTracePage.
 */
package com.dortefen.zpb.resume.talent.strongguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView

class TalentStrongGuideStateView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private var ivStateIcon: JobDraweeView? = null
    private var tvStateTitle: TextView? = null
    private var tvStateDesc: TextView? = null
    private var btnStateAction: ShapeTextView? = null

    /**
     * Last info given to updateUI; the click handler reads routeUrl and logParams from it at tap
     * time.
     */
    private var mInfo: TalentStrongGuideStateInfo? = null

    /**
     * Set by the host page; while it is null, taps still navigate but nothing is traced.
     */
    var iTracePage: ITracePage? = null

    init {
        initView(context)
    }

    /**
     * 初始化视图
     */
    private fun initView(context: Context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_view_strong_guide_state, this)
        // Must follow inflation, since the lookups find the children only once the layout has been
        // added.
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        ivStateIcon = findViewById<JobDraweeView>(R.id.iv_strong_guide_state_icon)
        tvStateTitle = findViewById<TextView>(R.id.tv_strong_guide_state_title)
        tvStateDesc = findViewById<TextView>(R.id.tv_strong_guide_state_desc)
        btnStateAction = findViewById<ShapeTextView>(R.id.btn_strong_guide_state_action)
        initClickListeners()
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initClickListeners() {
        btnStateAction?.setOnClickListener {
           // Null info or a null or blank route skips only the jump; the trace below still runs.
           if (!mInfo?.routeUrl.isNullOrBlank()) {
               ZPRouterProvider.jump(context, mInfo?.routeUrl)
           }
            iTracePage?.let {
                ZpTrace.build(
                    it,
                    "zp_b_find_talents_guide_mainbutton_click",
                    "zp_b_find_talents"
                ).withEx1(JsonUtils.toJson(mInfo?.logParams)).trace()
            }
        }
    }

    /**
     * 更新UI
     */
    fun updateUI(info: TalentStrongGuideStateInfo) {
        mInfo = info
        ivStateIcon?.setupViewAutoScale(info.statusIcon)
        tvStateTitle?.text = info.title
        tvStateDesc?.text = info.content
        btnStateAction?.text = info.buttonText
    }

}
