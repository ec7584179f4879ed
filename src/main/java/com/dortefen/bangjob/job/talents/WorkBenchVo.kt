/*
 * Holds workbench configuration: new and old workbench payloads for regular and talent users, a
 * status code that the four predicates read, a gray flag and a background image string.
 */
package com.dortefen.bangjob.job.talents

import android.net.Uri
import android.text.TextUtils
import com.dortefen.zpb.resume.talent.bean.NewTalentUserBenchVo
import com.dortefen.zpb.resume.talent.bean.OldTalentUserBenchVo

/**
 * 工作台配置bean
 */
data class WorkBenchVo(
        var newWorkbench: NewUserWorkBenchVo? = null,
    var oldWorkbench: OldUserWorkBenchVo? = null,
    var status: String? = null, // 0 新版工作台 1 老版 2 是new-person 3 为old-person
    var gray: String? = null, // 是否加入灰度
    var backgroundImg: String? = null,  // 新版背景图
    var talentNewWorkBench: NewTalentUserBenchVo? = null, // 中高端新版首页工作台
    var oldWorkbenchNew: OldTalentUserBenchVo? = null // 中高端老版首页工作台
) {

    fun isGray() = "0" == gray

    fun isNewUserState() = "0" == status

    fun isOldUserState() = "1" == status

    fun isNewTalentState() = "2" == status

    fun isOldTalentState() = "3" == status

    /**
     * Recomputed on each read: null or empty text gives null, otherwise the trimmed text is
     * parsed, and any exception is printed and turned into null.
     */
    val backgroundImgUri: Uri?
        get() = if (TextUtils.isEmpty(backgroundImg)) null else
        try {
        Uri.parse(backgroundImg.toString().trim())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

}
