/*
 * Holds the reply-rate tips content that ZpbReplyRateQueryDialog shows. Every field is nullable,
 * and Gson fills btnContent and btnJumpUrl from the JSON keys "btnName" and "replyUrl".
 */
package com.dortefen.zpb.imchatquick.dialog.replytips

import com.google.gson.annotations.SerializedName

data class ZpbReplyRateQueryBean(
    //标题
    val title: String?,
    //回复率统计Title
    val replyRateSubTitle: String?,
    //回复率统计Image
    val replyRateImage: String?,
    //回复率统计Title
    val replySeekerSubTitle: String?,
    //回复率统计Image
    val replySeekerImage: String?,
    //tips描述
    val replyRateDesc: String?,
    //辅助文案
    val replyDefiDesc: String?,
    //按钮
    @SerializedName("btnName")
    val btnContent: String?,
    //跳转链接
    @SerializedName("replyUrl")
    val btnJumpUrl: String?,
)
