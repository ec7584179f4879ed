/*
 * Tells which side started an exchange; value is sent as exchangeRole in ExchangeApplyDialog
 * traces.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

enum class ExchangeApplySource(val value: String) {
    B_START("B_start"),        //B端发起
    C_START_CARD("C_start_card"), //C端点击消息卡片发起
    C_START_BTN("C_start_btn"),  //C端点聊天页面按钮发起
}
