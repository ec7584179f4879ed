package com.dortefen.zpb.imchatquick.utils

import android.app.Activity
import android.app.Dialog

/**
 * 安全地显示/关闭弹窗：页面已结束时不操作
 */
object ShowUtil {

    @JvmStatic
    fun showDialog(dialog: Dialog?, activity: Activity?): Boolean =
        com.dortefen.hrg.dialogctr.utils.ShowUtil.showDialog(dialog, activity)

    @JvmStatic
    fun dismissDialog(dialog: Dialog?, activity: Activity?) =
        com.dortefen.hrg.dialogctr.utils.ShowUtil.dismissDialog(dialog, activity)
}
