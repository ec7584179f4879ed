/*
 * A chat-bubble view that shows a candidate's resume summary and a bottom action button whose mode
 * follows the delivery status held by the activity's ChatQuickVM. bind stores the chat user and
 * card, fills the static text, puts the resume info in the bottom container's tag and registers a
 * forever observer on mesFlowFastDetailUpdate. Each emission re-runs updateCallText, which picks
 * ReceiveResume or PhoneNumber state, restyles the button and sends an exposure trace when the
 * state changes for the current resume. Button taps dispatch on that state, while card taps open
 * the card's resume URL. The observer is removed on rebind and on window detach, and registered
 * again on attach while a resume is bound.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.imchatquick.utils.ScreenUtils
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity
import com.dortefen.zpb.imchatquick.ChatQuickVM
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.DrawableGetUtil
import com.dortefen.zpb.imchatquick.utils.SafeOperateUtil
import com.dortefen.zpb.imchatquick.utils.ZpbQuickTraceJsonUtil
import com.dortefen.zpb.imchatquick.utils.extension.setGradientBackground
import com.dortefen.zpb.imchatquick.utils.extension.setTextEmptyGone
import com.dortefen.zpb.imchatquick.vo.ChatUserVO
import com.dortefen.zpb.imchatquick.vo.QuickCardVO

/**
 * 即时聊天-聊天气泡简历卡片视图
 */
class QuickResumeCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region UI 控件
    private val tvName: TextView
    private val tvJobName: TextView
    private val tvPersonalInfo: TextView
    private val llProfessionInfo: LinearLayout
    private val tvProfession: TextView
    private val tvSchool: TextView
    private val tvPhoneNumber: TextView
    private val phoneBg: View
    private val tvCall: TextView
    /**
     * Besides being styled, this view's tag holds the bound ResumeCardUserInfo, which is the only
     * source handleCallClick reads and the marker onAttachedToWindow uses to decide whether to
     * reattach.
     */
    private val bgCall: View
    private val ivResumecardCall: ImageView
    // endregion

    // region 卡片代理依赖
    private var chatUser: ChatUserVO? = null
    /**
     * chatUser is the key for getMesFlowFastDetailFor, so a null user yields no detail and the
     * button stays in ReceiveResume state.
     */
    private var quickCardVO: QuickCardVO? = null
    /**
     * Passed unchanged to vm.receiveResume; cleared when a message has no resumeInfo.
     */
    private var mBizId: String? = null
    /**
     * Shared by handleCardClick and handleReceiveResumeClick, so a tap on either within 500 ms of
     * an accepted tap on the other is dropped.
     */
    private var lastClickTime = 0L
    // endregion

    private var lastResumeId: String? = null
    private var lastExposedState: CallState? = null

    // 懒加载颜色对象
    private val colorPrimary by lazy { ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color) }
    private val colorWhite by lazy { ContextCompat.getColor(context, android.R.color.white) }

    init {
        // Inflating with this as parent makes the layout's children direct children of this view,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.zpb_quick_job_b_card_resume, this)
        tvName = findViewById(R.id.resume_card_name)
        tvJobName = findViewById(R.id.resume_card_job_name)
        tvPersonalInfo = findViewById(R.id.resume_card_personal_info)
        llProfessionInfo = findViewById(R.id.resume_card_profession_info)
        tvProfession = findViewById(R.id.resume_card_profession)
        tvSchool = findViewById(R.id.resume_card_school)
        tvPhoneNumber = findViewById(R.id.resume_card_phone_number)
        phoneBg = findViewById(R.id.resume_card_phone_bg)
        tvCall = findViewById(R.id.resume_card_call)
        bgCall = findViewById(R.id.resume_card_bottom_container)
        ivResumecardCall = findViewById(R.id.iv_resume_card_call)

        val resources = context.resources
        val cornerRadius = ScreenUtils.dp2px(3f)
        val phoneCornerRadius = ScreenUtils.dp2px(8f)
        val professionInfoBgColor = SafeOperateUtil.parseColor("#F8F9FA")
        val phoneBgColor = ResourcesCompat.getColor(resources, com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color, null)

        llProfessionInfo.setGradientBackground(
            cornerRadius,
            professionInfoBgColor,
            0
        )

        phoneBg.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(51, phoneCornerRadius),
            phoneBgColor
        )

        // tvCall has its own listener, so its taps are handled there and do not also trigger the
        // card click.
        setOnClickListener { handleCardClick() }
        tvCall.setOnClickListener { handleCallClick() }
    }

    /**
     * 用于绑定卡片数据
     */
    internal fun bind(
            msg: ResumeCardMessage,
            chat: ChatUserVO?,
            quickCard: QuickCardVO?
    ) {
        // Removing the previous observer first keeps a recycled view from stacking one forever
        // observer per bind.
        detachVm()
        this.chatUser = chat
        this.quickCardVO = quickCard
        // chatUser and quickCardVO are already replaced by this point. If resumeInfo is null, the
        // view keeps its old text, the tag and business id are cleared, and no observer is attached.
        val mCardUser = msg.resumeInfo
        if (mCardUser == null) {
            bgCall.tag = null
            mBizId = null
            return
        }

        mBizId = mCardUser.bizId
        updateStaticUi(mCardUser)
        // The tag carries the bound resume to handleCallClick. Without a bind with resumeInfo, it
        // is null and call-button taps are ignored.
        bgCall.tag = mCardUser
        // Besides registering, attachVm refreshes the button immediately from the current detail.
        attachVm()
    }

    // region VM 相关
    private var detailUpdateObserver: Observer<Long>? = null

    /**
     * Returns null when the context is not a FragmentActivity; then no observer is registered and
     * most click paths return early.
     */
    private fun chatVm(): ChatQuickVM? {
        return (context as? FragmentActivity)?.let {
            ViewModelProvider(it).get(ChatQuickVM::class.java)
        }
    }

    private fun attachVm() {
        val vm = chatVm() ?: return
        detailUpdateObserver = Observer<Long> { updateCallText() }
        // observeForever is not tied to a lifecycle, so detachVm must remove this observer or the
        // view stays referenced by the ViewModel.
        vm.mesFlowFastDetailUpdate.observeForever(detailUpdateObserver!!)
        updateCallText()
    }

    private fun detachVm() {
        val vm = chatVm()
        detailUpdateObserver?.let { vm?.mesFlowFastDetailUpdate?.removeObserver(it) }
        detailUpdateObserver = null
    }
    // endregion

    // region UI 更新逻辑
    private fun updateStaticUi(mCardBean: ResumeCardUserInfo) {
        val resumeId = mCardBean.resumeid
        // Same resume on rebind keeps the exposure state, so rebinding alone does not trace again.
        if (resumeId != lastResumeId) {
            lastResumeId = resumeId
            lastExposedState = null
        }
        tvName.text = mCardBean.name

        val position = mCardBean.applyjob
        // For applyjob "Sales" this shows "投递职位-Sales"; null or blank shows an empty string.
        tvJobName.text = if (position.orEmpty().isNotBlank()) "投递职位-${mCardBean.applyjob}" else ""

        val age = mCardBean.age.takeIf { it.orEmpty().isNotBlank() }?.let { "${it}岁" } ?: ""
        // Blank parts are dropped before joining, e.g. experience "3年", educational null, age "25"
        // gives "3年 | 25岁".
        tvPersonalInfo.text = listOf(mCardBean.experience, mCardBean.educational, age)
            .filter { !it.isNullOrBlank() }
            .joinToString(" | ")

        // The container hides only when both texts are blank; each text view then hides itself if
        // its own value is empty.
        llProfessionInfo.visibility = if (mCardBean.lastWork.isNullOrBlank() && mCardBean.schoolName.isNullOrBlank()) GONE else VISIBLE
        tvProfession.setTextEmptyGone(mCardBean.lastWork)
        tvSchool.setTextEmptyGone(mCardBean.schoolName)
    }

    /**
     * 根据投递状态配置按钮样式和内容。
     */
    private fun updateCallText() {
        // With no detail, delivered is null and the state falls back to ReceiveResume.
        val detail = chatVm()?.getMesFlowFastDetailFor(chatUser)
        val delivered = detail?.deliveryReceivedStatus
        val phoneNumber = detail?.phoneNumber

        val state = if (isDeliveryReceived(delivered)) CallState.PhoneNumber else CallState.ReceiveResume
        // Stored before the early return below so handleCallClick sees the latest state even when
        // no trace is sent.
        currentPhoneState = state

        val safeRoute = detail?.phoneBlockingRoute
        // Masking applies only in PhoneNumber state with a non-empty blocking route; otherwise the
        // raw number or an empty string is shown.
        val useMasked = state == CallState.PhoneNumber && !safeRoute.isNullOrEmpty()
        tvPhoneNumber.text = if (useMasked) maskPhoneNumber(phoneNumber) else (phoneNumber ?: "")

        val corner = DrawableGetUtil.getCornersByType(30, ScreenUtils.dp2px(8f))
        if (state == CallState.ReceiveResume) {
            ivResumecardCall.visibility = GONE
            tvPhoneNumber.setTextColor(ResourcesCompat.getColor(resources, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color, null))
            tvCall.text = "接收简历"
            tvCall.setTextColor(colorWhite)
            tvCall.background = DrawableGetUtil.getNeedDrawable(corner, colorPrimary)
        } else {
            ivResumecardCall.visibility = VISIBLE
            tvPhoneNumber.setTextColor(ResourcesCompat.getColor(resources, R.color.zpb_resume_phone_number_dark, null))
            tvCall.text = "电话联系"
            tvCall.setTextColor(colorPrimary)
            val bgColor = ResourcesCompat.getColor(resources, R.color.jobb_secondory_3_color, null)
            tvCall.background = DrawableGetUtil.getNeedDrawable(corner, bgColor)
        }

        // Repeated emissions with an unchanged state restyle the button but send no duplicate
        // exposure.
        if (lastExposedState == state) return
        traceExposureForState(state)
        lastExposedState = state
    }
    // endregion

    // region 辅助方法
    private fun isDeliveryReceived(status: String?): Boolean = status == "1"

    /**
     * Non-digits are stripped before masking, e.g. "138-1234-5678" becomes "138****5678"; with
     * fewer than 7 digits the input is returned as given, separators included.
     */
    private fun maskPhoneNumber(phoneNumber: String?): String {
        if (phoneNumber.isNullOrEmpty()) return ""
        val digits = phoneNumber.filter { it.isDigit() }
        return if (digits.length >= 7) {
            val prefix = digits.substring(0, 3)
            val suffix = digits.substring(digits.length - 4)
            "$prefix****$suffix"
        } else {
            phoneNumber
        }
    }

    private fun traceExposureForState(state: CallState) {
        val receiptStatus = if (state == CallState.PhoneNumber) "yijieshou" else "weijieshou"
        // An unbound resume id is sent as an empty string.
        val resumeId = lastResumeId.orEmpty()
        ZpTrace.build(ChatQuickHandlerActivity.tracePage, "quick_resume_card_show", "b_im_quick")
            .withEx1(ZpbQuickTraceJsonUtil.createJsonString("receipt_status", receiptStatus, "resumeId", resumeId))
            .trace()
    }
    // endregion

    // region 事件处理
    private var currentPhoneState: CallState = CallState.ReceiveResume

    private fun handleCallClick() {
        // A null or non-resume tag means nothing was bound, so the tap is ignored.
        val mCardBean = bgCall.tag as? ResumeCardUserInfo ?: return
        when (currentPhoneState) {
            CallState.ReceiveResume -> handleReceiveResumeClick(mCardBean)
            CallState.PhoneNumber -> handlePhoneClick(mCardBean)
        }
    }

    private fun handleCardClick() {
        // The debounce runs before the other checks, so even a tap that later returns early still
        // refreshes lastClickTime.
        if (isFastClick()) return
        val activity = context as? FragmentActivity ?: return
        val vm = chatVm() ?: return
        val routerUrl = quickCardVO?.resumeUrl
        if (routerUrl.isNullOrBlank()) return
        vm.mSupport.router(activity, routerUrl)
    }

    /**
     * Order is debounce, then activity, VM and user checks, then the click trace, then the receive
     * request; any failed check skips both trace and request.
     */
    private fun handleReceiveResumeClick(mCardBean: ResumeCardUserInfo) {
        if (isFastClick()) return
        val activity = context as? FragmentActivity ?: return
        val vm = chatVm() ?: return
        val user = chatUser ?: return
        val map = HashMap<String, String>()
        map["btn_status"] = "jieshoujianli"
        map["resumeId"] = mCardBean.resumeid ?: ""
        ZpTrace.build(ChatQuickHandlerActivity.tracePage, "quick_resume_card_click", "b_im_quick")
            .withEx1(JsonUtils.toJson(map) ?: "").trace()
        vm.receiveResume(mBizId, activity, user)
    }

    /**
     * Unlike the receive path there is no debounce, and the click trace is sent before the VM or
     * activity is checked.
     */
    private fun handlePhoneClick(mCardBean: ResumeCardUserInfo) {
        val vm = chatVm()
        val map = HashMap<String, String>()
        map["btn_status"] = "dianhualianxi"
        map["resumeId"] = mCardBean.resumeid ?: ""
        ZpTrace.build(ChatQuickHandlerActivity.tracePage, "quick_resume_card_click", "b_im_quick")
            .withEx1(JsonUtils.toJson(map) ?: "").trace()

        val safeRoute = vm?.getMesFlowFastDetailFor(chatUser)?.phoneBlockingRoute
        // A blocking route takes precedence: the router opens it and dialing is skipped.
        if (!safeRoute.isNullOrEmpty()) {
            val activity = context as? FragmentActivity ?: return
            vm?.mSupport?.router(activity, safeRoute)
            return
        }

        // The detail is looked up again rather than reused from the route check; dialing happens
        // only for a non-blank number.
        val phone = vm?.getMesFlowFastDetailFor(chatUser)?.phoneNumber
        if (!phone.isNullOrBlank()) {
            QuickResumePhoneDial.dialPhone(context, phone)
        }
    }

    /**
     * A blocked tap does not move lastClickTime, e.g. taps at 1000, 1400 and 1500 ms: 1400 is
     * dropped and 1500 passes.
     */
    private fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 500) return true
        lastClickTime = now
        return false
    }
    // endregion

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching only when a resume is bound and no observer exists avoids registering twice
        // after bind already attached.
        if (bgCall.tag != null && detailUpdateObserver == null) attachVm()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with observeForever in attachVm so a detached view is no longer notified.
        detachVm()
    }

    // region 枚举类
    private enum class CallState {
        /**
         * ReceiveResume is also the initial value of currentPhoneState before any detail arrives.
         */
        ReceiveResume, PhoneNumber
    }
    // endregion
}
