/*
 * Builds and binds the chat card for a WeChat exchange message. create picks the right or left
 * layout by whether the current user sent the message and caches the card's views in a holder;
 * bindView fills the title, the description and up to two buttons from the message's
 * exchangeWechatMsg. Each button acts on its bizID: it copies the WeChat ID, agrees, or refuses,
 * and the agree and refuse callbacks mark the payload as sent, save it locally and collapse the
 * buttons into one disabled status label. Unsent copy cards observe the view model's
 * wxBlockingRoute so the description is masked while a route is set, and the observer is removed
 * on rebind or when the view detaches. chatPage and recordId live on the generator and are shared
 * by every card it binds, so the latest bind and the latest click decide their values.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.bangjob.App
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.core.IMMessageMgr
import com.dortefen.bangjob.common.im.helper.ImCardContactBlockRouteHelper
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.wand.spi.android.ServiceProvider
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * 会话卡片：交换微信
 */
class IMExchangeWechatGen : ItemViewGeneator<IMExchangeWechatMessage, IMExchangeWechatViewHolder> {

    /**
     * Set on each bindView and read by click handlers, traces and getDisplayDesc. While it is
     * null, clicks return early and no trace is sent.
     */
    var chatPage: ChatPage? = null
    /**
     * Created on the first copy from the application's clipboard service and reused after that.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Record id of the most recently clicked card. setButtonDisabled only updates a card when the
     * id passed to it equals this field.
     */
    var recordId: String? = null

    override fun create(
        pageInfo: PageInfo?,
        context: Context?,
        inflater: LayoutInflater,
        viewgroup: ViewGroup,
        message: IMExchangeWechatMessage?
    ): View {
        // message must be non-null here, because the !! throws otherwise. The layout choice
        // matches getViewType: 44 for self-sent (right) and 43 for received (left).
        val isRightMessage = message!!.isSelfSendMsg()
        val layout = if (isRightMessage) {
            R.layout.job_im_exchangewx_card_right
        } else {
            R.layout.job_im_exchangewx_card_left
        }
        val convertView = inflater.inflate(layout, viewgroup, false)
        val imExchangeWXViewHolder = IMExchangeWechatViewHolder().apply {
            portrait = convertView.findViewById(R.id.head_portrait)
            tvTitle = convertView.findViewById(R.id.tv_exchangewx_title)
            tvDesc = convertView.findViewById(R.id.tv_exchangewx_desc)
            tvButton1 = convertView.findViewById(R.id.tv_exchangewx1)
            tvButton2 = convertView.findViewById(R.id.tv_exchangewx2)
        }
        // Stores the holder on the root view so it can be retrieved from the view later.
        convertView.tag = imExchangeWXViewHolder
        convertView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {

            }

            // Unregisters the wxBlockingRoute observer when the card leaves the window, so an
            // off-screen card is not updated and the holder drops its chatPage reference.
            override fun onViewDetachedFromWindow(v: View) {
                removeBlockingRouteObserver(imExchangeWXViewHolder)
            }

        })

        return convertView
    }

    override fun bindView(
        chatPage: ChatPage,
        holder: IMExchangeWechatViewHolder?,
        message: IMExchangeWechatMessage?
    ) {
        // A null message or holder skips binding, and the view keeps whatever it showed before.
        message ?: return
        holder ?: return
        this.chatPage = chatPage
        // 设置交换微信任务卡片view
        try {
            setViewData(message, holder)
            message.exchangeWechatMsg?.let {
                initBlockingRouteObserver(chatPage, holder, it)
            }
        } catch (e: Exception) {
            // swallow
        }
    }

    /**
     * A null TextView does nothing. Null or empty content sets the text but hides the view.
     */
    private fun setTextAndVisibility(tv: TextView?, content: String?) {
        if (tv == null) return
        try {
            tv.text = content
            tv.visibility = if (content.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    // 设置交换微信任务卡片view
    private fun setViewData(message: IMExchangeWechatMessage, viewHolder: IMExchangeWechatViewHolder) {
        val data = message.exchangeWechatMsg ?: return
        setTextAndVisibility(viewHolder.tvTitle, data.title)
        setTextAndVisibility(viewHolder.tvDesc, getDisplayDesc(data))
        // Only the first two entries of buttons are used, mapped to tvButton1 and tvButton2. With
        // a one-element list, tvButton2 is hidden.
        var wxBtnBean1: IMExchangeWechatMsg.ExchangeWechatBtnBean? = null
        if (data.buttons != null && data.buttons.size > 0) {
            wxBtnBean1 = data.buttons[0]
        }
        var wxBtnBean2: IMExchangeWechatMsg.ExchangeWechatBtnBean? = null
        if (data.buttons != null && data.buttons.size > 1) {
            wxBtnBean2 = data.buttons[1]
        }
        // setButtonEnable first makes both buttons visible and enabled, which clears a disabled
        // label left from an earlier bind of the same view. Visibility is then narrowed to the
        // buttons that actually exist.
        if (!data.hasSend) {
            setButtonEnable(viewHolder)
            viewHolder.tvButton1?.visibility = if (wxBtnBean1 == null) View.GONE else View.VISIBLE
            viewHolder.tvButton2?.visibility = if (wxBtnBean2 == null) View.GONE else View.VISIBLE
            setupButton(viewHolder, viewHolder.tvButton1, wxBtnBean1, data)
            setupButton(viewHolder, viewHolder.tvButton2, wxBtnBean2, data)
        } else {
            // For a copy card, setButtonDisable returns without touching the buttons.
            setButtonDisable(viewHolder, data, data.isAgree)
        }
        // for 曝光log打点
        reportShowLogSpeed(data)
    }

    /**
     * 曝光log打点
     */
    private fun reportShowLogSpeed(jobExchangeWXBean: IMExchangeWechatMsg) {
        // Copy cards send the copy exposure event and other cards send the apply event. This runs
        // on every bind, so rebinding the same card traces it again.
        if (jobExchangeWXBean.isCopyCard()) {//复制微信 代表式复制状态
            chatPage?.let {
                ZCMTrace.trace(
                    PageInfo.get(it.context()),
                    "b_chat_detail_exchange_wechat_cv_expo",
                    jobExchangeWXBean.track
                )


            }
        } else {
            chatPage?.let {
                ZCMTrace.trace(
                    PageInfo.get(it.context()),
                    "b_chat_detail_apply_exchange_wechat_cv_expo",
                    jobExchangeWXBean.track
                )
            }

        }

    }

    /**
     * 设置按钮
     */
    private fun setupButton(
        viewHolder: IMExchangeWechatViewHolder,
        tvButton: TextView?,
        wxBtnBean: IMExchangeWechatMsg.ExchangeWechatBtnBean?,
        exchangeWXBean: IMExchangeWechatMsg
    ) {
        // Text and visibility are set again here, so a bean with empty text ends up hidden even
        // though the caller just made it visible.
        setTextAndVisibility(tvButton, wxBtnBean?.text)
        setButtonViewStyle(tvButton, wxBtnBean)
        // The listener is replaced on every bind and captures this bind's bean, holder and
        // payload.
        tvButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                WmdaAgent.onViewClick(v)
                if (wxBtnBean == null) {
                    return
                }
                if (chatPage == null) {
                    return
                }
                // Set before the request so the agree and refuse callbacks can pass a record id
                // that setButtonDisabled will match.
                recordId = exchangeWXBean.recordId

                // If the view model holds a non-empty wxBlockingRoute, the copy button opens that
                // route instead of copying. Otherwise it shows a toast and copies wechatID. The
                // click is traced in both cases.
                if (ID_COPY == wxBtnBean.bizID) {
                    val viewModel = chatPage?.currentViewModel
                    val wxBlockingRoute = viewModel?.wxBlockingRoute?.value
                    if (!wxBlockingRoute.isNullOrEmpty()) {
                        ImCardContactBlockRouteHelper.navigateBlockingRoute(
                            chatPage?.context(),
                            wxBlockingRoute,
                            "im_detail_card_exchange_wchat"
                        )
                    } else {
                        IMCustomToast.show(App.getApp(), "复制成功")
                        copyChatId(exchangeWXBean.wechatID)
                    }
                    reportClickLogSpeed(exchangeWXBean, "b_chat_detail_exchange_wechat_cv_copy_click")
                } else if (ID_AGREE == wxBtnBean.bizID) {
                    // C端接口-            同意微信换微信
                    JobBChangeWeChatHelper.agree(chatPage?.context(), exchangeWXBean.recordId, exchangeWXBean.wechatID, null, ExchangeApplySource.C_START_CARD, JobBChangeWeChatHelper.buildSessionInfoParam(chatPage)) {
                        // 回调中禁用按钮
                        setButtonDisabled(exchangeWXBean, viewHolder, true, recordId?:"")
                    }
                    // Traced right after the agree request is issued, without waiting for its
                    // callback.
                    reportClickLogSpeed(exchangeWXBean, "b_chat_detail_apply_exchange_wechat_cv_yes_click")
                } else if (ID_REFUSE == wxBtnBean.bizID) {
                    // C端接口-            拒绝换微信
                    JobBChangeWeChatHelper.rejectWechat(recordId, JobBChangeWeChatHelper.buildSessionInfoParam(chatPage)) {
                        // The label is only disabled if the activity is not destroyed. A null
                        // context still goes on to setButtonDisabled.
                        val activity = chatPage?.context() as Activity?
                        if (activity != null && activity.isDestroyed) {
                            return@rejectWechat
                        }
                        // 回调中禁用按钮
                        setButtonDisabled(exchangeWXBean, viewHolder, false, recordId?:"")
                    }
                    // Traced right after the refuse request is issued.
                    reportClickLogSpeed(exchangeWXBean, "b_chat_detail_apply_exchange_wechat_cv_no_click")
                }
            }
        })
    }

    /**
     * 点击log上报
     */
    private fun reportClickLogSpeed(wxBtnBean: IMExchangeWechatMsg, event: String) {
        chatPage?.let {
            ZCMTrace.trace(
                PageInfo.get(it.context()),
                event,
                wxBtnBean.track
            )
        }
    }

    /**
     * Copy and agree map to fill true and refuse to false. A null bean or an unknown bizID leaves
     * the button's current style unchanged.
     */
    private fun setButtonViewStyle(tvButton: TextView?, wxBtnBean: IMExchangeWechatMsg.ExchangeWechatBtnBean?) {
        if (wxBtnBean == null) {
            return
        }
        if (ID_COPY == wxBtnBean.bizID) {
            setButtonFill(tvButton, true)
        } else if (ID_AGREE == wxBtnBean.bizID) {
            setButtonFill(tvButton, true)
        } else if (ID_REFUSE == wxBtnBean.bizID) {
            setButtonFill(tvButton, false)
        }
    }

    private fun setButtonFill(tvButton: TextView?, isFill: Boolean) {
        if (tvButton != null) {
            // Applies the grey rounded background together with the colour state list from
            // color_chat_exchange_wx_des_text.
            val colorStateList = ContextCompat.getColorStateList(tvButton.context, R.color.color_chat_exchange_wx_des_text)
            tvButton.setBackgroundResource(R.drawable.bg_f5f5f5_8_radius)
            tvButton.setTextColor(colorStateList)
        }
    }

    /**
     * Copy cards are ignored. When recordId matches the stored one, it sets hasSend and isAgree,
     * saves the message through IMMessageMgr only if the message and its msgContent are non-null,
     * then shows the disabled label.
     */
    fun setButtonDisabled(
        exchangeWXBean: IMExchangeWechatMsg,
        viewHolder: IMExchangeWechatViewHolder,
        isAgree: Boolean,
        recordId: String
    ) {
        if (exchangeWXBean.isCopyCard()) {
            return
        }
        if(TextUtils.equals(recordId, this.recordId)){
            exchangeWXBean.hasSend = true
            exchangeWXBean.isAgree = isAgree
            if (exchangeWXBean.message != null && exchangeWXBean.message?.msgContent != null) {
                IMMessageMgr.updateLocalMessage(exchangeWXBean.message)
            }
            setButtonDisable(viewHolder, exchangeWXBean, isAgree)
        }

    }

    /**
     * Collapses the card to a single disabled tvButton1 reading agreed or refused, and hides
     * tvButton2. A null payload or a copy card is a no-op.
     */
    private fun setButtonDisable(
        viewHolder: IMExchangeWechatViewHolder,
        data: IMExchangeWechatMsg?,
        isAgree: Boolean
    ) {
        if (data == null || data.isCopyCard()) {
            return
        }
        viewHolder.tvButton2?.visibility = View.GONE
        setButtonFill(viewHolder.tvButton1, false)
        viewHolder.tvButton1?.visibility = View.VISIBLE
        viewHolder.tvButton1?.isEnabled = false
        if (isAgree) {
            viewHolder.tvButton1?.text = "您已同意"
        } else {
            viewHolder.tvButton1?.text = "您已拒绝"
        }
    }

    /**
     * Undoes setButtonDisable on a reused view before setupButton applies the real text and
     * visibility.
     */
    private fun setButtonEnable(viewHolder: IMExchangeWechatViewHolder) {
        viewHolder.tvButton1?.visibility = View.VISIBLE
        viewHolder.tvButton2?.visibility = View.VISIBLE
        viewHolder.tvButton1?.isEnabled = true
        viewHolder.tvButton2?.isEnabled = true
    }

    /**
     * Uses the application context, so the clipboard manager does not hold the chat activity. A
     * null wxId is passed to the clip as is.
     */
    fun copyChatId(wxId: String?) {
        if (clipboardManager == null) {
            clipboardManager = ServiceProvider.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("Label", wxId))
    }

    /**
     * A null message maps to the self-sent type 44, while create requires a non-null message.
     */
    override fun getViewType(message: IMExchangeWechatMessage?): Int {
        return if (message == null) {
            44
        } else if (message.isSelfSendMsg()) {
            44
        } else {
            43
        }
    }

    /**
     * Only unsent copy cards observe the route. Any other card drops an observer left from an
     * earlier bind of the same holder.
     */
    private fun initBlockingRouteObserver(
        chatPage: ChatPage,
        viewHolder: IMExchangeWechatViewHolder,
        wechatMsg: IMExchangeWechatMsg
    ) {
        if (!wechatMsg.isCopyCard() || wechatMsg.hasSend) {
            removeBlockingRouteObserver(viewHolder)
            return
        }
        // With no view model, the earlier observer stays registered.
        val viewModel = chatPage.currentViewModel ?: return
        // Removing before adding keeps observers from stacking when a holder is rebound.
        // boundChatPage is kept so removal later uses the same view model even after the
        // generator's chatPage changes.
        removeBlockingRouteObserver(viewHolder)
        viewHolder.boundWechatMsg = wechatMsg
        viewHolder.boundChatPage = chatPage
        // Recomputes the description whenever the route changes, and stops changing it once the
        // card is marked sent.
        val blockingRouteObserver = Observer<String> {
            if (!wechatMsg.hasSend) {
                setTextAndVisibility(viewHolder.tvDesc, getDisplayDesc(wechatMsg))
            }
        }
        viewHolder.blockingRouteObserver = blockingRouteObserver
        viewModel.wxBlockingRoute.observe(chatPage.currentLifecycleOwner, blockingRouteObserver)
    }

    private fun removeBlockingRouteObserver(viewHolder: IMExchangeWechatViewHolder) {
        // Nothing is registered on this holder, so there is nothing to remove.
        val observer = viewHolder.blockingRouteObserver ?: return
        viewHolder.boundChatPage?.currentViewModel?.wxBlockingRoute?.removeObserver(observer)
        viewHolder.blockingRouteObserver = null
        viewHolder.boundChatPage = null
        viewHolder.boundWechatMsg = null
    }

    /**
     * Masking applies only to unsent copy cards while the generator's current chatPage has a
     * non-empty wxBlockingRoute. In every other case desc is returned unchanged.
     */
    private fun getDisplayDesc(wechatMsg: IMExchangeWechatMsg): String? {
        val desc = wechatMsg.desc
        if (!wechatMsg.isCopyCard() || wechatMsg.hasSend) {
            return desc
        }
        val wxBlockingRoute = chatPage?.currentViewModel?.wxBlockingRoute?.value
        if (wxBlockingRoute.isNullOrEmpty()) {
            return desc
        }
        return maskWechatDesc(desc)
    }

    /**
     * Keeps the prefix and the first character of the ID and stars the rest. For example, prefix +
     * "abc123" becomes prefix + "a*****". A one-character ID, or text without the prefix, is
     * returned unchanged.
     */
    private fun maskWechatDesc(desc: String?): String? {
        if (desc.isNullOrEmpty() || !desc.startsWith(WECHAT_DESC_PREFIX)) {
            return desc
        }
        val wechatId = desc.substring(WECHAT_DESC_PREFIX.length)
        if (wechatId.isEmpty()) {
            return desc
        }
        return WECHAT_DESC_PREFIX + if (wechatId.length == 1) {
            wechatId
        } else {
            wechatId.first() + "*".repeat(wechatId.length - 1)
        }
    }

    /**
     * The ID_ constants are compared with each button bean's bizID to decide both the click action
     * and the style.
     */
    companion object {
        const val TAG = "IMExchangeWechatGen"
        const val ID_COPY = "copyWeChatID"
        const val ID_AGREE = "agreeWeChatID"
        const val ID_REFUSE = "refuseWeChatID"
        private const val WECHAT_DESC_PREFIX = "我的微信号："
    }
}
