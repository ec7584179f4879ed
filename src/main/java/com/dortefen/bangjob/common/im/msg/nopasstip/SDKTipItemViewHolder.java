package com.dortefen.bangjob.common.im.msg.nopasstip;

import com.dortefen.bangjob.common.im.msg.tip.TipItemViewHolder;

/**
 * 系统提示只有一行文字，没有头像、时间和发送状态：与提示消息的行相同
 */
public class SDKTipItemViewHolder extends TipItemViewHolder {
}
