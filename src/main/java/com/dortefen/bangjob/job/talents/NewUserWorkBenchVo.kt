package com.dortefen.bangjob.job.talents

import android.net.Uri
import android.text.TextUtils

/**
 * 新版工作台（新用户引导）
 */
data class NewUserWorkBenchVo(
    var title: String? = null,
    var desc: String? = null,
    var backgroundImg: String? = null,
    var publish: CardVo? = null,
    var auth: CardVo? = null,
    var shelf: CardVo? = null,
    var button: String? = null,
    var buttonAction: String? = null,
    var buttonPointType: String? = null,
    var insurance: InsuranceVo? = null
) {

    val titleNotEmpty: String
        get() = title ?: ""

    val backgroundImgUri: Uri?
        get() = if (TextUtils.isEmpty(backgroundImg)) null else
            try {
                Uri.parse(backgroundImg.toString().trim())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
}
