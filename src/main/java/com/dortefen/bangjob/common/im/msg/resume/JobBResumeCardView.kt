/*
 * Shows a chat resume card: candidate details from a JobInviteOrderVo plus a phone row and one
 * action button whose role depends on chat view-model state. updateUI fills the text fields on the
 * next UI frame and tracks which resume is shown. initObserver registers one shared observer on
 * the view model's phone number, delivery-received status and phone blocking route, so a change in
 * any of them re-runs updateCallText. updateCallText picks the button state, masks the number when
 * a blocking route exists, and sends one exposure trace per resume and state. Detaching from the
 * window drops the observer and view model, so initObserver must be called again after
 * reattaching.
 */
package com.dortefen.bangjob.common.im.msg.resume

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.dortefen.bangbang.uicomponents.utils.DrawableGetUtil
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.helper.ImCardContactBlockRouteHelper
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.view.ChatViewModel
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil
import com.dortefen.zpb.resume.util.extension.getDpf

class JobBResumeCardView : ConstraintLayout {

    private var viewModel: ChatViewModel? = null
    private var observer: Observer<String>? = null
    private var lastResumeId: String? = null
    /**
     * Last state sent as an exposure trace for lastResumeId; null means the current resume has not
     * been traced yet.
     */
    private var lastExposedState: CallState? = null
    private var mChatPage: ChatPage? = null

    private enum class CallState {
        ReceiveResume,
        PhoneNumber
    }

    /**
     * Read by handleCallClick to choose the click action; stays ReceiveResume until updateCallText
     * runs with a received delivery status.
     */
    private var currentPhoneState: CallState = CallState.ReceiveResume

    private val colorPrimary: Int by lazy { ContextCompat.getColor(context, R.color.jobb_primary_color) }
    private val colorWhite: Int by lazy { ContextCompat.getColor(context, android.R.color.white) }

    // The layout has to be inflated before the view lookups below run
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_resume_card, this)
    }

    private val tvName: TextView =
        findViewById<TextView>(R.id.resume_card_name)
    private val tvJobName: TextView =
        findViewById<TextView>(R.id.resume_card_job_name)
    private val tvPersonalInfo: TextView =
        findViewById<TextView>(R.id.resume_card_personal_info)
    private val llProfessionInfo: LinearLayout =
        findViewById<LinearLayout>(R.id.resume_card_profession_info)
    private val tvProfession: TextView =
        findViewById<TextView>(R.id.resume_card_profession)
    private val tvSchool: TextView =
        findViewById<TextView>(R.id.resume_card_school)
    private val tvPhoneNumber: TextView =
        findViewById<TextView>(R.id.resume_card_phone_number)
    private val phoneBg: View =
        findViewById<View>(R.id.resume_card_phone_bg)
    private val resumeCardCall: LinearLayout =
        findViewById<LinearLayout>(R.id.resume_card_call)
    private val tvCall: TextView =
        findViewById<TextView>(R.id.tv_resume_card_call)
    private val ivResumecardCall: ImageView =
        findViewById<ImageView>(R.id.iv_resume_card_call)

    /**
     * Runs after the view lookups above, because Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        phoneBg.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(51, getDpf(8)),
            ResourcesCompat.getColor(resources, R.color.jobb_bg_color, null)
        )
        tvCall.setOnClickListener { handleCallClick() }
    }

    var onCallClick: ResumeCardListener? = null

    interface ResumeCardListener {
        fun onReceiveResumeClick(bizId: String?)
        fun onCallPhoneClick(phoneNumber: String?)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun setTextEmptyGone(textView: TextView?, s: String?) {
        if (s.isNullOrEmpty()) {
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE
        }
        textView?.text = s
    }

    /**
     * Uses only the first lastWorks entry. With company "C" and position "P" it returns "C P";
     * with a blank company it returns "P"; with both blank, or no entry, it returns an empty
     * string.
     */
    private fun getLastWork(resumeSummaryVo: JobInviteOrderVo): String {
        val lastWork = resumeSummaryVo.lastWorks?.firstOrNull() ?: return ""
        if (lastWork.companyName.isNullOrBlank() && lastWork.positionName.isNullOrBlank()) return ""
        if (lastWork.companyName.isNullOrBlank()) {
            return lastWork.positionName ?: ""
        }
        if (lastWork.positionName.isNullOrBlank()) {
            return lastWork.companyName ?: ""
        }
        return "${lastWork.companyName} ${lastWork.positionName}"
    }

    private fun getSchoolName(resumeSummaryVo: JobInviteOrderVo): String? {
        return resumeSummaryVo.lastEducation?.schoolName
    }

    fun updateUI(mCardBean: JobInviteOrderVo?, chatPage: ChatPage?) {
        mCardBean ?: return
        // The body runs later on the UI thread, so fields such as mBizId and lastResumeId are not
        // updated when this method returns.
        this.post {
            mBizId = mCardBean.bizId
            val newResumeId = mCardBean.resumeId
            // A new resume id clears lastExposedState so the new card gets its own exposure trace.
            // updateCallText runs only when an observer is registered, because without one there
            // is no view model to read.
            if (newResumeId != lastResumeId) {
                lastResumeId = newResumeId
                lastExposedState = null
                if (observer != null) updateCallText()
            }
            tvName.text = mCardBean.userName
            tvJobName.text =
                if (mCardBean.applyJob.isNullOrBlank()) "" else "投递职位-${mCardBean.applyJob}"
            // An age below 1 is treated as unknown and left out.
            val ageText = if (mCardBean.userAge >= 1) "${mCardBean.userAge}岁" else ""
            // Blank parts are dropped before joining, so an experience text, a blank education and
            // age 25 give the experience text and the age text joined by a single " | ".
            tvPersonalInfo.text = listOf(
                mCardBean.workExperience,
                mCardBean.educational,
                ageText
            ).filter { !it.isNullOrBlank() }.joinToString(" | ")
            // The whole profession block hides only when both the last-work text and the school
            // name are blank; otherwise each line hides on its own.
            llProfessionInfo.visibility = if (getLastWork(mCardBean).isBlank()
                && getSchoolName(mCardBean).isNullOrBlank()
            )
                View.GONE else View.VISIBLE
            setTextEmptyGone(tvProfession, getLastWork(mCardBean))
            setTextEmptyGone(tvSchool, getSchoolName(mCardBean))
        }
    }


    fun initObserver(chatPage: ChatPage?) {
        // Re-registers only when no view model or observer is held, so repeated calls while
        // attached do not add duplicate observers.
        if (viewModel == null || observer == null) {
            // Also clears lastResumeId and lastExposedState, so no exposure trace is sent until
            // the next updateUI sets a resume id.
            removeObserver()
            if (chatPage != null) {
                val currentViewModel = chatPage.getCurrentViewModel()
                if (currentViewModel != null) {
                    viewModel = currentViewModel
                    mChatPage = chatPage
                    // One observer instance is shared by all three LiveData sources so
                    // removeObserver can detach it from each. It ignores the value it receives and
                    // rereads all three sources.
                    observer = Observer {
                        updateCallText()
                    }
                    viewModel?.getPhoneNumber()
                        ?.observe(chatPage.getCurrentLifecycleOwner(), observer ?: return)
                    viewModel?.getDeliveryReceivedStatus()
                        ?.observe(chatPage.getCurrentLifecycleOwner(), observer ?: return)
                    viewModel?.getPhoneBlockingRoute()
                        ?.observe(chatPage.getCurrentLifecycleOwner(), observer ?: return)
                }
            }
        }
    }

    /**
     * Reads the current value of all three sources, not the value that triggered the call, so the
     * result does not depend on which source changed.
     */
    private fun updateCallText() {
        val deliveryReceived = viewModel?.getDeliveryReceivedStatus()?.value
        val phoneNumber = viewModel?.getPhoneNumber()?.value
        val newState = if (JobInterTipsVo.isDeliveryReceived(deliveryReceived)) CallState.PhoneNumber else CallState.ReceiveResume
        currentPhoneState = newState
        // The number is masked only when the delivery is received and a blocking route is present;
        // in ReceiveResume state it is shown as is.
        val shouldMaskPhone = newState == CallState.PhoneNumber &&
                !viewModel?.getPhoneBlockingRoute()?.value.isNullOrEmpty()
        if (shouldMaskPhone) {
            tvPhoneNumber.text = maskPhoneNumber(phoneNumber)
        } else {
            tvPhoneNumber.text = phoneNumber ?: ""
        }
        when (newState) {
            CallState.ReceiveResume -> {
                ivResumecardCall.visibility = View.GONE
                tvPhoneNumber.setTextColor(ResourcesCompat.getColor(resources, R.color.jobb_font_d3_color, null))
                tvCall.text = "接收简历"
                tvCall.setTextColor(colorWhite)
                tvCall.background = DrawableGetUtil.getNeedDrawable(
                    DrawableGetUtil.getCornersByType(30, getDpf(8)),
                    colorPrimary
                )
            }

            CallState.PhoneNumber -> {
                ivResumecardCall.visibility = View.VISIBLE
                tvPhoneNumber.setTextColor(Color.parseColor("#2E2E31"))
                tvCall.text = "电话联系"
                tvCall.setTextColor(colorPrimary)
                tvCall.background = DrawableGetUtil.getNeedDrawable(
                    DrawableGetUtil.getCornersByType(30, getDpf(8)),
                    ResourcesCompat.getColor(resources, R.color.jobb_secondory_3_color, null)
                )
            }
        }
        // Skips the trace when this state was already traced for the current resume, or when no
        // resume id is known yet.
        if (lastExposedState == newState || lastResumeId == null) return 
        traceExposureForState(newState)
        lastExposedState = newState
    }

    private fun maskPhoneNumber(phoneNumber: String?): String {
        if (phoneNumber.isNullOrEmpty()) return ""
        // Only digits count toward the length check and the output. "123-4567-8901" becomes
        // "123****8901"; "12345" has fewer than 7 digits and is returned unchanged, separators
        // included.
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
        // Sends "yijieshou" for the PhoneNumber state and "weijieshou" for ReceiveResume, along
        // with the current resume id.
        val receiptStatus = if (state == CallState.PhoneNumber) "yijieshou" else "weijieshou"
        val resumeId = lastResumeId ?: ""
        ZCMTrace.trace(
            mChatPage?.getPageInfo(),
            "zcm_im_detail_resume_card_show",
            TraceMapJsonUtil.createJsonString(
                "receipt_status", receiptStatus,
                "resumeId", resumeId
            )
        )
    }

    /**
     * Set in updateUI's posted block and passed to the listener when the button is in
     * ReceiveResume state.
     */
    private var mBizId: String? = null

    private fun handleCallClick() {
        when (currentPhoneState) {
            CallState.ReceiveResume -> {
                onCallClick?.onReceiveResumeClick(mBizId)
            }

            CallState.PhoneNumber -> {
                // A non-empty blocking route takes precedence: the user is sent to that route and
                // the phone-call callback is not invoked.
                val route = viewModel?.getPhoneBlockingRoute()?.value
                if (!route.isNullOrEmpty()) {
                    ImCardContactBlockRouteHelper.navigateBlockingRoute(
                        context,
                        route,
                        "im_detail_card_deliver_phone"
                    )
                    return
                }
                onCallClick?.onCallPhoneClick(viewModel?.getPhoneNumber()?.value)
            }
        }
    }

    /**
     * Clears resume tracking as well as the observer, so a later updateCallText sends no trace
     * until updateUI sets a new resume id.
     */
    private fun removeObserver() {
        observer?.let {
            viewModel?.getPhoneNumber()?.removeObserver(it)
            viewModel?.getDeliveryReceivedStatus()?.removeObserver(it)
            viewModel?.getPhoneBlockingRoute()?.removeObserver(it)
            observer = null
        }
        viewModel = null
        lastResumeId = null
        lastExposedState = null
    }

    /**
     * Prevents the observer from outliving the attached view; after reattaching, the view model is
     * null until initObserver runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObserver()
    }
}
