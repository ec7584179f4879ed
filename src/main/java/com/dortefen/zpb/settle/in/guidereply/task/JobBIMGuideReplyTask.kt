/*
 * Points a base task that yields a GuideReplyVo at the chat alert endpoint, and adds no request
 * parameters of its own.
 */
package com.dortefen.zpb.settle.`in`.guidereply.task

import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask
import com.dortefen.zpb.settle.`in`.guidereply.bean.GuideReplyVo

class JobBIMGuideReplyTask : SettleInBaseTask<GuideReplyVo>() {
    init {
        url = "https://kh.m.service.example/ruzhuC2BAiChat/getZiZhuChatAlertInfo"
    }
}
