/*
 * Holds the views and bound objects for one exchange-WeChat chat item, all assigned from outside
 * since the class has no constructor. Of the shared ViewHolder lookups only the portrait is
 * exposed; time, status, send-failure and background all return null.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator

/**
 * 换微信消息 ViewHolder
 */
class IMExchangeWechatViewHolder : ItemViewGeneator.ViewHolder {

    /**
     * 绑定对象
     */
    var boundWechatMsg: IMExchangeWechatMsg? = null
    var boundChatPage: ChatPage? = null

    /**
     * 布局，UI对象
     */
    var tvTitle: TextView? = null
    var tvDesc: TextView? = null
    var tvButton1: TextView? = null
    var tvButton2: TextView? = null
    var portrait: SimpleDraweeView? = null// 头像

    var blockingRouteObserver: Observer<String>? = null

    override fun getTimeTextView(): TextView? {
        return null
    }

    override fun getOtherShowedStatus(): TextView? {
        return null
    }

    override fun getIsSendFailView(): View? {
        return null
    }

    override fun getBackground(): ViewGroup? {
        return null
    }

    override fun getHeadPortrait(): SimpleDraweeView {
        // Throws if portrait has not been assigned when the head portrait is requested, so it must
        // be set while the holder is built.
        return portrait!!
    }

}
