/*
 * Builds the chat page's top area as a vertical stack. It holds a row of equal-width buttons, then
 * either a recommendation banner or a collapsible position card. update stores the page info and
 * close listener, then posts a rebuild that clears all children, adds the button row, and picks
 * the banner when recTipsIMData is non-null or the position card otherwise; the widget is GONE
 * when nothing was added. The card's expanded state is shared by the arrow, the keyboard callbacks
 * and setPositionVisibility through isPositionExpanded and hasClickArrow. Closing the banner
 * appends a position card built from the same associatedInfo.
 */
package com.dortefen.bangjob.job.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo
import com.dortefen.bangjob.module.companydetail.view.widgets.KeyboardStateObserver
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast

class ChatTopWidgets : LinearLayout {
    /**
     * Whether the position detail row is shown; it starts true, the arrow flips it, and
     * togglePositionVisibility overwrites it while hasClickArrow is false.
     */
    var isPositionExpanded: Boolean = true
    /**
     * Set when the user taps the arrow; while true, togglePositionVisibility ignores the requested
     * state and keeps isPositionExpanded. onKeyboardShow clears it again when the card is
     * expanded.
     */
    private var hasClickArrow = false
    private var horizontalLayout: LinearLayout? = null
    private var additionalLayout: RelativeLayout? = null
    private var rlPositionInfo: RelativeLayout? = null
    private var ivRlPositionArrow: ImageView? = null
    private var conTopRecommend: ConstraintLayout? = null
    var keyboardStateObserver: KeyboardStateObserver? = null
    /**
     * Records whether the card was expanded when the keyboard appeared, so hiding the keyboard
     * re-expands it only in that case.
     */
    var keyBoardShowState = false
    private var mPageInfo: PageInfo? = null
    var mCloseButtonClickListener: CloseButtonClickListener? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        isPositionExpanded = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        isPositionExpanded = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        isPositionExpanded = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        orientation = VERTICAL
        isPositionExpanded = true
    }

    /**
     * Invoked only for enabled buttons, with the tapped view and the TopButtons read back from its
     * tag.
     */
    var onBtnItemClick: ((View, JobInterTipsVo.TopButtons) -> Unit)? = null

    /**
     * Receives the position info view and an infoId that is not empty.
     */
    var onPositionClick: ((View?, String)->Unit)? = null

    fun update(
        buttons: List<JobInterTipsVo.TopButtons?>?,
        associatedInfo: JobInterTipsVo.AssociatedInfo?,
        recTipsIMData: JobInterTipsVo.RecTipsIMData?,
        pageInfo: PageInfo?,
        closeButtonClickListener: CloseButtonClickListener
    ) {
        mPageInfo = pageInfo
        mCloseButtonClickListener = closeButtonClickListener
        // The rebuild runs later on the UI thread. If update is called twice before it runs, both
        // rebuilds run in order and the second one's views remain.
        post {
            // 移除所有旧的视图
            removeAllViews()
            addButtonsLayout(buttons)
            if (recTipsIMData != null) {
                addTopRecommend(recTipsIMData, associatedInfo)
            }else{
                addPositionLayout(associatedInfo)
            }
            // childCount counts the button row plus whichever card was added. With no shown
            // buttons and no card (banner data null and position info null or in an unknown
            // state), the whole widget is GONE.
            visibility = if (childCount > 0) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    /**
     * Fills a horizontal row with one inflated card per shown button and adds the row only if at
     * least one button is shown. horizontalLayout is replaced even when the row is not added.
     */
    private fun addButtonsLayout(buttons: List<JobInterTipsVo.TopButtons?>?) {
        val buttonLayout = LinearLayout(context)
        horizontalLayout = buttonLayout
        horizontalLayout?.orientation = HORIZONTAL
        // Null entries and entries whose isShow is not true are dropped; a null list yields null,
        // which the check below treats as empty.
        val filterButtons = buttons?.filter { it?.isShow == true }
            ?.filterNotNull()
        if (filterButtons.isNullOrEmpty()) {
            return
        }
        for (button in filterButtons) {
            val buttonItem = LayoutInflater.from(context)
                .inflate(R.layout.item_im_chat_top_card, this, false)
            val img = buttonItem.findViewById<SimpleDraweeView>(R.id.item_sdv)
            if (img != null) {
                // A non-zero local resource takes precedence over the icon URL.
                if (button.localIconRes != 0) {
                    img.setActualImageResource(button.localIconRes)
                }else{
                    img.setImageURI(button.icon)
                }
            }
            val nameTxt = buttonItem.findViewById<TextView>(R.id.item_tv)
            nameTxt?.text = button.name
            // Width 0 with weight 1 splits the row equally; for example, three shown buttons each
            // get a third of the width.
            val tempParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
            buttonItem.layoutParams = tempParams
            buttonItem.tag = button
            // A disabled button only shows its toast, when that text is non-empty, and never
            // reaches onBtnItemClick.
            buttonItem.setOnClickListener { view: View ->
                if (!button.enable) {
                    if (!TextUtils.isEmpty(button.toast)) {
                        IMCustomToast.show(context, button.toast)
                    }
                    return@setOnClickListener
                }
                onBtnItemClick?.invoke(view, view.tag as JobInterTipsVo.TopButtons)

            }
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            horizontalLayout?.layoutParams = params
            horizontalLayout?.addView(buttonItem)
        }
        addView(horizontalLayout)
    }

    /**
     * Fills the position card by state. State "2" shows only the label and hides the detail row;
     * "1" shows the label, name and details; "0" is the same without the label. Any other state,
     * or null info, returns before listeners are wired or the card is added, though the card
     * fields are already replaced. On success it wires the clicks and keyboard listener, applies
     * the current expanded state, logs an exposure and adds the card.
     */
    private fun addPositionLayout(associatedInfo: JobInterTipsVo.AssociatedInfo?) {
        if (associatedInfo == null) return
        additionalLayout = LayoutInflater.from(context).inflate(R.layout.item_chat_top_positon, this, false) as RelativeLayout
        ivRlPositionArrow = additionalLayout?.findViewById(R.id.iv_rl_position_arrow)
        rlPositionInfo = additionalLayout?.findViewById(R.id.rl_position_info)
        val tvPositionName = additionalLayout?.findViewById<TextView>(R.id.tv_position_name)
        val tvPositionAbnormal = additionalLayout?.findViewById<TextView>(R.id.tv_position_abnormal)
        val llPositionDesc = additionalLayout?.findViewById<LinearLayout>(R.id.ll_position_desc)
        val ivExperience = additionalLayout?.findViewById<ImageView>(R.id.iv_experience)
        val tvExperience = additionalLayout?.findViewById<TextView>(R.id.tv_experience)
        val ivIncome = additionalLayout?.findViewById<ImageView>(R.id.iv_income)
        val tvIncome = additionalLayout?.findViewById<TextView>(R.id.tv_income)
        val ivAddress = additionalLayout?.findViewById<ImageView>(R.id.iv_address)
        val tvAddress = additionalLayout?.findViewById<TextView>(R.id.tv_address)
        when {
            associatedInfo.state == "2" -> {
                tvPositionAbnormal?.visibility = View.VISIBLE
                tvPositionAbnormal?.text = associatedInfo.label
                llPositionDesc?.visibility = View.GONE
            }

            associatedInfo.state == "1" || associatedInfo.state == "0" -> {
                if (associatedInfo.state == "1") {
                    tvPositionAbnormal?.visibility = View.VISIBLE
                    tvPositionAbnormal?.text = associatedInfo.label
                } else {
                    tvPositionAbnormal?.visibility = View.GONE
                }
                if (!associatedInfo.infoName.isNullOrBlank()) {
                    tvPositionName?.visibility = View.VISIBLE
                    tvPositionName?.text = associatedInfo.infoName
                } else {
                    tvPositionName?.visibility = View.GONE
                }
                // When address, salary and experience are all blank, only the detail row is
                // hidden; the card is still added with its name and label.
                if (associatedInfo.address.isNullOrBlank() &&
                    associatedInfo.salary.isNullOrBlank() &&
                    associatedInfo.experience.isNullOrBlank()
                ) {
                    llPositionDesc?.visibility = View.GONE
                } else {
                    llPositionDesc?.visibility = View.VISIBLE
                    // Each icon follows its text: for example, a blank salary with a non-blank
                    // address shows only the address icon and text.
                    ivAddress?.visibility = setVisibility(tvAddress, associatedInfo.address)
                    ivExperience?.visibility = setVisibility(tvExperience, associatedInfo.experience)
                    ivIncome?.visibility = setVisibility(tvIncome, associatedInfo.salary)
                }
            }

            else -> return
        }
        // Without an infoId, a tap shows infoTip as a toast instead of calling onPositionClick.
        rlPositionInfo?.setOnClickListener { _ ->
            if (TextUtils.isEmpty(associatedInfo.infoId)) {
                ZPToast.showToast(associatedInfo.infoTip)
            } else {
                onPositionClick?.invoke(rlPositionInfo, associatedInfo.infoId)
            }
        }
        // The traced value is "1" when collapsing and "2" when expanding. hasClickArrow is set
        // before the flip, so later togglePositionVisibility calls keep the user's choice.
        ivRlPositionArrow?.setOnClickListener { _ ->
            hasClickArrow = true
            ZCMTrace.trace(
                mPageInfo,
                "b_chat_detail_newpositiontooltiparrow_cv_click",
                if (isPositionExpanded) "1" else "2"
            )
            isPositionExpanded = !isPositionExpanded
            togglePositionVisibility(isPositionExpanded)
        }
        // The listener is registered on every card build; the following toggle passes the current
        // flag, so a rebuilt card keeps the existing expanded state.
        initKeyboardState()
        // 初始化状态
        togglePositionVisibility(isPositionExpanded)
        ZCMTrace.trace(mPageInfo, "b_chat_detail_newpositiontooltip_cv_expo")
        addView(additionalLayout)
    }

    /**
     * Shows tv with value, or hides it when value is null or blank, and returns the resulting
     * visibility so the caller can apply it to the matching icon.
     */
    private fun setVisibility(tv: TextView?, value: String?): Int {
        return if (value.isNullOrBlank()) {
            tv?.visibility = View.GONE
            View.GONE
        } else {
            tv?.visibility = View.VISIBLE
            tv?.text = value
            View.VISIBLE
        }
    }

    /**
     * Once the arrow has been tapped, this only re-applies the current state. For example, after
     * the arrow collapses the card, passing true leaves it collapsed.
     */
    fun setPositionVisibility(show: Boolean) {
        togglePositionVisibility(show)
    }

    /**
     * Both branches set the row visibility and arrow icon from isPositionExpanded (up arrow when
     * expanded, down arrow when collapsed). The only difference is whether show overwrites the
     * flag first.
     */
    private fun togglePositionVisibility(show: Boolean) {
        // 如果没有手动点击过箭头，根据传入状态显示
        if (!hasClickArrow) {
            isPositionExpanded = show
            rlPositionInfo?.visibility = if (isPositionExpanded) View.VISIBLE else View.GONE
            ivRlPositionArrow?.setImageResource(
                if (isPositionExpanded)
                    R.drawable.icon_job_top_position_up_arrow
                else R.drawable.icon_job_top_position_down_arrow
            )
        } else {
            // 如果点过箭头，按当前展开状态显示
            rlPositionInfo?.visibility = if (isPositionExpanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivRlPositionArrow?.setImageResource(
                if (isPositionExpanded)
                    R.drawable.icon_job_top_position_up_arrow
                else R.drawable.icon_job_top_position_down_arrow
            )
        }
    }

    /**
     * Only an RxActivity context gets a keyboard observer; for any other context the card does not
     * react to the keyboard.
     */
    private fun initKeyboardState() {
        if (context == null) {
            return
        }
        if (context is RxActivity) {
            keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(context as RxActivity)
            keyboardStateObserver?.setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    // If the card is expanded, this clears hasClickArrow so the forced collapse
                    // takes effect. If it is collapsed, nothing changes, and the stored false
                    // stops onKeyboardHide from expanding it.
                    keyBoardShowState = isPositionExpanded
                    if (isPositionExpanded) {
                        hasClickArrow = false
                        togglePositionVisibility(false)
                    }
                }

                override fun onKeyboardHide() {
                    // Re-expands only if the card was expanded when the keyboard appeared. If the
                    // arrow was tapped while the keyboard was up, hasClickArrow is true again and
                    // the user's state is kept.
                    if (keyBoardShowState) {
                        togglePositionVisibility(true)
                    }
                }
            })
        }
    }

    /**
     * Unregisters the keyboard listener when the widget leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (keyboardStateObserver != null) {
            keyboardStateObserver?.unRegisKeyboardVisibilityListener()
        }
    }

    /**
     * Inflates the banner with its text and button. Style 1 hides the close icon; any other style
     * makes close hide the banner, log, add the position card and notify the close listener. The
     * banner button logs and routes to btnUrl, and an exposure is logged after the banner is
     * added.
     */
    private fun addTopRecommend(recTipsIMData: JobInterTipsVo.RecTipsIMData, associatedInfo: JobInterTipsVo.AssociatedInfo?) {
        conTopRecommend = LayoutInflater.from(context)
            .inflate(R.layout.item_chat_detail_top_recommend, this, false) as ConstraintLayout
        val iv_close = conTopRecommend?.findViewById<ImageView>(R.id.iv_close)
        val tv_content = conTopRecommend?.findViewById<TextView>(R.id.tv_content)
        val stv_views = conTopRecommend?.findViewById<ShapeTextView>(R.id.stv_views)
        if (recTipsIMData.style == 1) {
            iv_close?.visibility = GONE
        } else {
            iv_close?.visibility = VISIBLE
            iv_close?.setOnClickListener(OnClickListener {
                // The banner is hidden, not removed, so childCount stays positive and the widget
                // stays visible. The position card, if its state is valid, is appended below the
                // banner.
                conTopRecommend?.visibility = GONE
                ZCMTrace.trace(mPageInfo, "zp_b_jianlituijian_weiliao_close_click", recTipsIMData.logParam)
                addPositionLayout(associatedInfo)
                mCloseButtonClickListener?.onCloseButtonClicked()
            })
        }
        tv_content?.text = recTipsIMData.text
        stv_views?.text = recTipsIMData.btnText
        stv_views?.setOnClickListener(OnClickListener {
            ZCMTrace.trace(mPageInfo, "zp_b_jianlituijian_weiliao_click", recTipsIMData.logParam)
            ZPRouter.jump(context, recTipsIMData.btnUrl)
        })
        addView(conTopRecommend)
        ZCMTrace.trace(mPageInfo, "zp_b_jianlituijian_weiliao_expo", recTipsIMData.logParam)
    }

    /**
     * Called after the banner is hidden and the position card has been attempted.
     */
    interface CloseButtonClickListener {
        fun onCloseButtonClicked()
    }
}
