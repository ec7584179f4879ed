/*
 * A full-screen guide page inflates its layout and wires the back button, the status-bar spacer
 * and the child views in init, then redraws from one bean on each updateUI call. updateUI logs an
 * exposure trace first. It then feeds the history, benefits and status child views and the top
 * image, and the emptiness of the two lists decides which sections show. The switch-role icon and
 * text depend on showSwitchToCBtn. Once hideSwitchToC has cleared that flag, both stay hidden
 * whether it runs before or after updateUI.
 */
package com.dortefen.zpb.resume.talent.strongguide

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.talent.strongguide.view.TalentBenefitsView
import com.dortefen.zpb.resume.talent.strongguide.view.TalentHistoryPositionView
import com.dortefen.zpb.resume.talent.strongguide.view.TalentStrongGuideStateView
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.ContextUtil
import com.dortefen.zpb.resume.util.DpUtils

/**
 * Serves as the trace page for its status and history child views, so their traces use this page's
 * name.
 */
class TalentStrongGuideEntryView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), ITracePage {
    private val sdvSwitchToRoleC: JobDraweeView
    private val tvSwitchToRoleC: TextView
    private val statusBarHolder: View
    private val talentTopDrawee: JobDraweeView

    //账号状态
    private val viewStatus: TalentStrongGuideStateView

    //企业认证权益
    private val viewBenefits: TalentBenefitsView

    //历史福利  招聘记录
    private val viewHistoryPosition: TalentHistoryPositionView

    /**
     * When unset, the back button falls back to the hosting Activity found from the context.
     */
    var mListener: Listener? = null
    private val backView: ImageView
    /**
     * Starts true and only hideSwitchToC sets it to false; nothing sets it back to true.
     */
    private var showSwitchToCBtn = true
    private val talentNestedScrollView: NestedScrollView

    init {
        // Must run before every findViewById below, because all the children come from this
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_layout_strong_guide, this)
        // 拦截点击，避免穿透到下层视图
        setOnClickListener { }
        viewStatus = findViewById(R.id.v_strong_guide_state_view)
        viewStatus.iTracePage = this
        viewBenefits = findViewById(R.id.v_strong_guide_benefits_view)
        viewHistoryPosition = findViewById(R.id.v_strong_guide_history_position_view)
        viewHistoryPosition.iTracePage = this
        backView = findViewById(R.id.navi_back)
        // A listener set by the host takes over completely; otherwise back is sent to the
        // Activity, and nothing happens if none is found.
        backView.setOnClickListener {
            if (mListener == null) {
                val activity = ContextUtil.getActivity(context)
                activity?.onBackPressed()
            } else {
                mListener?.onClickBack()
            }
        }
        sdvSwitchToRoleC = findViewById(R.id.sdv_navi_right_switch_to_rolec)
        tvSwitchToRoleC = findViewById(R.id.tv_navi_right_switch_to_rolec)
        statusBarHolder = findViewById(R.id.talent_status_bar_placeholder)
        // Needs statusBarHolder looked up first, since it resizes that spacer to the status bar
        // height.
        fitStatusBar()
        talentTopDrawee = findViewById(R.id.talent_top_bg)
        talentNestedScrollView = findViewById(R.id.nsv_talent_strong_guide_content)
        // With saving disabled, this scroll view keeps no saved scroll position across view
        // recreation.
        talentNestedScrollView.setSaveEnabled(false)
    }


    interface Listener {
        fun onClickBack()
    }

    /**
     * Edits the existing LayoutParams in place without calling setLayoutParams; because this runs
     * in the constructor, the new height is read at the first measure.
     */
    private fun fitStatusBar() {
        val statusBarHeight: Int = DpUtils.getStatusBarHeight(getContext())
        val layoutParams: ViewGroup.LayoutParams = statusBarHolder.getLayoutParams()
        layoutParams.height = statusBarHeight
    }

    fun updateUI(bean: TalentStrongGuideBean?) {
        // A null bean leaves the page as it was and logs no exposure.
        bean ?: return
        val logParam = bean.logParam
        // An exposure is logged on every non-null update, with logParam serialized to JSON as ex1.
        ZpTrace.build(this, "zp_b_find_talents_guide_expo", "zp_b_find_talents")
            .withEx1(JsonUtils.toJson(logParam)).trace()
        viewHistoryPosition.updateUI(bean.toStrongGuideHistoryPositionInfo())
        // History shows whenever publishRecommendList has entries.
        if ((ArrayUtils.isEmpty(bean.publishRecommendList))) { //历史权益 历史发布
            viewHistoryPosition.visibility =  View.GONE
        } else {
            viewHistoryPosition.visibility = View.VISIBLE //历史发布 历史权益
        }

        //企业认证权益，不用引导人才招聘
        viewBenefits.updateTitle(bean.expText)
        // The title is set even when the section ends up hidden. Benefits show only with
        // certifications and no history, so the two sections are never visible together. For
        // example, 3 certifications and 0 history entries show benefits, while 3 and 2 hide it.
        if (!(ArrayUtils.isEmpty(bean.certificationList)) && (ArrayUtils.isEmpty(bean.publishRecommendList))) { //历史权益 历史发布
            viewBenefits.visibility =  View.VISIBLE
            viewBenefits.updateRv(bean.certificationList)
        } else {
            viewBenefits.visibility = View.GONE //历史发布 历史权益
        }
        viewStatus.updateUI(bean.toEnterpriseCertifyStateInfo())
        talentTopDrawee.setupViewAutoScale(bean.bgimage)
        updateSwitchToRoleCUI(bean)
    }

    private fun updateSwitchToRoleCUI(bean: TalentStrongGuideBean) {
        // When the flag is off, the bean's switch-role fields are ignored entirely.
        if (showSwitchToCBtn) {
            // INVISIBLE keeps the icon's space in the nav bar, so the layout does not shift.
            if (TextUtils.isEmpty(bean.switchRolesBtnIcon)) {
                sdvSwitchToRoleC.visibility = View.INVISIBLE
            } else {
                sdvSwitchToRoleC.visibility = View.VISIBLE
                sdvSwitchToRoleC.setupViewAutoScale(bean.switchRolesBtnIcon)
                // Each call that shows the icon installs a fresh listener bound to this bean's
                // route URL.
                sdvSwitchToRoleC.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        switchToRoleC(bean.switchRolesRouteUrl)
                    }
                })
            }
            if (TextUtils.isEmpty(bean.switchRolesBtnTitle)) {
                tvSwitchToRoleC.visibility = View.INVISIBLE
            } else {
                tvSwitchToRoleC.text = bean.switchRolesBtnTitle
                tvSwitchToRoleC.visibility = View.VISIBLE
                tvSwitchToRoleC.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        switchToRoleC(bean.switchRolesRouteUrl)
                    }
                })
            }
        } else {
            hideSwitchToC()
        }
    }

    private fun switchToRoleC(jumpUrl: String?) { // 跳转招聘端
        // A null or empty route makes the tap do nothing.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ZPRouterProvider.jump(context, jumpUrl)
        }
    }

    /**
     * Public so the host can turn the switch-role entry off; the cleared flag also makes later
     * updateUI calls keep it hidden.
     */
    fun hideSwitchToC() {
        showSwitchToCBtn = false
        sdvSwitchToRoleC.visibility =  View.INVISIBLE
        tvSwitchToRoleC.visibility =  View.INVISIBLE
    }

    fun setNavBackViewVisibility(show: Boolean) {
        backView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Builds the name from the view's context; the child views reuse it for their traces.
     */
    override fun getTracePageName(): String {
        return PageInfo(mContext).toPageInfoName()
    }

}
